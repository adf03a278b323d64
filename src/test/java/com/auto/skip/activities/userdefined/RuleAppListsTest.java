package com.auto.skip.activities.userdefined;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.greenskipad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.PrefsStore;
import testing.Host;
import testing.PhoneApps;

/** The user-defined rule screens: the app lists to pick from, and the rule list's two sort popups. */
@RunWith(RobolectricTestRunner.class)
public class RuleAppListsTest {

    /** Shows the tab (0: the user apps shown at the start) once loaded and returns the names the list shows. */
    private static List<String> tab(CreateRuleActivity screen, int tab) {
        // Tab 0 means no click; any other value is the id of the tab view to tap.
        if (tab != 0) {
            screen.findViewById(tab).performClick();
        }
        // A load is finished only when pb_apps is GONE; reading earlier can return a stale or
        // empty list.
        Host.waitFor(() -> screen.findViewById(R.id.pb_apps).getVisibility() == View.GONE);
        return shown(screen);
    }

    private static List<String> shown(CreateRuleActivity screen) {
        PhoneApps.settle();
        RecyclerView list = screen.findViewById(R.id.rv_apps);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void createRuleListsUserAndSystemAppsAndSearchesThem() throws Exception {
        PhoneApps.installSome();
        CreateRuleActivity screen = Robolectric.buildActivity(CreateRuleActivity.class).setup().get();
        List<String> user = tab(screen, 0);
        // 设置 appears in both the user and the system tab, so the tabs may overlap.
        assertEquals(List.of("视频播放器", "地图导航", "设置"), user.subList(0, 3));
        assertFalse(user.contains("电话"));
        List<String> system = tab(screen, R.id.tv_sysapp);
        assertEquals(List.of("电话", "设置"), system.subList(0, 2));
        assertFalse(system.contains("视频播放器"));
        int count = screen.adapter.getItemCount();
        // two quick taps: two loads, one list
        screen.findViewById(R.id.tv_sysapp).performClick();
        screen.findViewById(R.id.tv_sysapp).performClick();
        // The sleep lets both loads start; tab 0 then just waits for the progress bar without
        // tapping again.
        Thread.sleep(500);
        assertEquals(system, tab(screen, 0));
        // A doubled load would show here as a larger item count.
        assertEquals(count, screen.adapter.getItemCount());

        ((EditText) screen.findViewById(R.id.edittext_searchappname)).setText("电");
        assertEquals(List.of("电话"), shown(screen));
        ((EditText) screen.findViewById(R.id.edittext_searchappname)).setText("没有这个应用");
        assertEquals(List.of(), shown(screen));
    }

    @Test
    public void bothSortPopupsStoreAndShowTheChosenSort() {
        // A stored sort of 2 must show as 一天执行一次 on opening.
        PrefsStore.put("KEY_selectedSort", 2);
        AppRuleActivity screen = Robolectric.buildActivity(AppRuleActivity.class).setup().get();
        TextView rank = screen.findViewById(R.id.tv_rank_hot_or_time);
        TextView sort = screen.findViewById(R.id.tv_rank_sort);
        assertEquals("按热度排序 一天执行一次", rank.getText() + " " + sort.getText());

        screen.findViewById(R.id.ll_rank_hot_or_time).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Opening the popup marks both the stored choice and the row that opened it.
        assertTrue(popup.findViewById(R.id.rb_rank_hot).isSelected() && screen.findViewById(R.id.ll_rank_hot_or_time).isSelected());
        popup.findViewById(R.id.ll_rank_time).performClick();
        assertEquals("按时间排序", rank.getText().toString());
        // The time sort is stored as 1.
        assertEquals(1, PrefsStore.get("KEY_selectedHotOrTime", 0));

        screen.findViewById(R.id.ll_rank_sort).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(popup.findViewById(R.id.rb_start_1_day).isSelected());
        // Opening the second popup clears the first row's selected mark.
        assertFalse(screen.findViewById(R.id.ll_rank_hot_or_time).isSelected());
        popup.findViewById(R.id.rb_start_every_times).performClick();
        assertEquals("进入页面都执行", sort.getText().toString());
        // 进入页面都执行 is stored as 3, and the earlier radio loses its mark.
        assertEquals(3, PrefsStore.get("KEY_selectedSort", 0));
        assertFalse(popup.findViewById(R.id.rb_start_1_day).isSelected());

        // opened again, the hot/time popup marks the stored choice
        Robolectric.buildActivity(AppRuleActivity.class).setup().get().findViewById(R.id.ll_rank_hot_or_time).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_rank_time).isSelected());
    }
}
