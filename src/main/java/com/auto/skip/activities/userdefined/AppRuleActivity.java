package com.auto.skip.activities.userdefined;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.auto.greenskipad.R;

import java.util.HashMap;

import app.appslist.RankSortClickListener;
import app.appslist.SortPopupListener;
import app.cleaner.PrefsStore;
import app.ui.util.StatusBarHelper;

/**
 * The rule list's two sort bars: "按热度/按时间排序" (RankSortClickListener, stored under
 * KEY_selectedHotOrTime) and "全部规则/启动只执行一次/一天执行一次/进入页面都执行" (SortPopupListener,
 * stored under KEY_selectedSort). Each opens its popup; the bars show the stored choices.
 */
public class AppRuleActivity extends AppCompatActivity {
    private static final int[] RANK_LABELS = {R.string.pw_rank_hot, R.string.pw_rank_time};
    private static final int[] SORT_LABELS = {R.string.pw_all_rules, R.string.pw_start_1_time, R.string.pw_start_1_day, R.string.pw_start_every_times};
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_rule);
        StatusBarHelper.darkFont(this);
        int rank = (int) PrefsStore.get("KEY_selectedHotOrTime", 0);
        if (rank >= 0 && rank < RANK_LABELS.length) {
            ((TextView) findViewCached(R.id.tv_rank_hot_or_time)).setText(RANK_LABELS[rank]);
        }
        int sort = (int) PrefsStore.get("KEY_selectedSort", 0);
        if (sort >= 0 && sort < SORT_LABELS.length) {
            ((TextView) findViewCached(R.id.tv_rank_sort)).setText(SORT_LABELS[sort]);
        }
        findViewCached(R.id.ll_rank_hot_or_time).setOnClickListener(new RankSortClickListener(this));
        findViewCached(R.id.ll_rank_sort).setOnClickListener(new SortPopupListener(this));
        findViewCached(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** Before the hot/time popup opens: the rule-sort bar is no longer the selected one. */
    public static void resetSortViews(AppRuleActivity activity) {
        activity.findViewCached(R.id.ll_rank_sort).setSelected(false);
        ((ImageView) activity.findViewCached(R.id.iv_rank_sort)).setImageResource(R.mipmap.triangle_top);
    }

    /** Before the rule-sort popup opens: the hot/time bar is no longer the selected one. */
    public static void resetRankViews(AppRuleActivity activity) {
        activity.findViewCached(R.id.ll_rank_hot_or_time).setSelected(false);
        ((ImageView) activity.findViewCached(R.id.iv_rank_hot_or_time)).setImageResource(R.mipmap.triangle_top);
    }

    /** Unmarks all four options of the rule-sort popup before the chosen one is marked. */
    public static void resetRuleViews(AppRuleActivity activity, View popup) {
        int[] buttons = {R.id.rb_all_rules, R.id.rb_start_1_time, R.id.rb_start_1_day, R.id.rb_start_every_times};
        int[] labels = {R.id.tv_all_rules, R.id.tv_start_1_time, R.id.tv_start_1_day, R.id.tv_start_every_times};
        for (int i = 0; i < buttons.length; i++) {
            popup.findViewById(buttons[i]).setSelected(false);
            ((TextView) popup.findViewById(labels[i])).setTextColor(Color.BLACK);
        }
    }
}
