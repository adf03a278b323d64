package com.auto.skip.activities.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.greenskipad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testing.Host;
import testing.PhoneApps;

/** The search screen over the installed user apps. */
@RunWith(RobolectricTestRunner.class)
public class SearchAppsActivityTest {

    /** The names the list shows on the screen. */
    private static List<String> shown(SearchAppsActivity screen) {
        // getChildCount counts only the rows laid out now, so names scrolled out of view are not
        // included.
        PhoneApps.settle();
        RecyclerView list = screen.findViewById(R.id.recyclerview_searchapps);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheUserAppsFiltersThemByTheTypedTextAndLaunchesATappedOne() {
        PhoneApps.installSome();
        SearchAppsActivity screen = Robolectric.buildActivity(SearchAppsActivity.class).setup().get();
        // The apps load after setup, so the list is read only once getAllApps has entries.
        Host.waitFor(() -> !screen.getAllApps().isEmpty());
        List<String> all = shown(screen);
        // Only the first two rows are fixed, as other installed apps may follow; system apps such
        // as 设置 and 电话 must never appear.
        assertEquals(List.of("视频播放器", "地图导航"), all.subList(0, 2));
        assertTrue(!all.contains("设置") && !all.contains("电话"));
        EditText search = screen.findViewById(R.id.edittext_searchappname);
        search.setText("地图");
        assertEquals(List.of("地图导航"), shown(screen));
        search.setText("没有这个应用");
        assertEquals(List.of(), shown(screen));
        search.setText("");
        // Clearing the filter must restore the full list in its first order.
        assertEquals(all, shown(screen));

        RecyclerView list = screen.findViewById(R.id.recyclerview_searchapps);
        // Row 0 is 视频播放器, per the order checked above.
        list.getChildAt(0).performClick();
        assertEquals("com.example.video", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        // 地图导航 has no launcher entry
        list.getChildAt(1).performClick();
        assertEquals("当前应用不支持打开", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.textview_cancel).performClick();
        assertTrue(screen.isFinishing());
    }
}
