/*
 * Opens the pw_rank_sort popup when ll_rank_sort is tapped. It marks ll_rank_sort selected and
 * inflates the popup. It then pre-selects and highlights the option saved under KEY_selectedSort
 * and sets tv_rank_sort to match. Next it wires each option row and radio button to a
 * SortOptionListener and shows the popup below ll_rank_sort. The iv_rank_sort arrow is swapped
 * while the popup is open and restored when it is dismissed.
 */
package app.appslist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.activities.userdefined.AppRuleActivity;

import app.resources.ResIds;
import app.cleaner.PrefsStore;

public final class SortPopupListener implements View.OnClickListener {

    public final AppRuleActivity activity;

    public SortPopupListener(AppRuleActivity appRuleActivity) {
        activity = appRuleActivity;
    }

    @SuppressWarnings("ConstantConditions")
    public final void onClick(View v) {
        AppRuleActivity.resetRankViews(activity);
        LinearLayout ll_rank_sort = (LinearLayout) activity.findViewCached(ResIds.ll_rank_sort);
        ll_rank_sort.setSelected(true);
        ((ImageView) activity.findViewCached(ResIds.iv_rank_sort)).setImageResource(R.mipmap.triangle_bottom);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // PopupWindow sizes are in pixels, so the popup is 600 px wide at any screen density.
        int width = 600;
        // The view is inflated without a parent because the PopupWindow supplies the container.
        View view = inflater.inflate(R.layout.pw_rank_sort, null, false);
        PopupWindow popWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The saved choice comes back as an Object and is compared with equals against boxed
        // Integers 0–3. A value of another type, or one outside that range, matches none of them,
        // which leaves no option highlighted and tv_rank_sort unchanged.
        Object prefsData = PrefsStore.get("KEY_selectedSort", 0);
        if (prefsData.equals(0)) {
            RadioButton rb_all_rules = (RadioButton) view.findViewById(ResIds.rb_all_rules);
            rb_all_rules.setSelected(true);
            ((TextView) view.findViewById(ResIds.tv_all_rules)).setTextColor(Color.parseColor("#8ACF84"));
            TextView tv_rank_sort = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
            // Here the label is a fixed string, while SortOptionListener copies the text from the
            // popup's own TextView.
            tv_rank_sort.setText("全部规则");
        } else {
            if (prefsData.equals(1)) {
                RadioButton rb_start_1_time = (RadioButton) view.findViewById(ResIds.rb_start_1_time);
                rb_start_1_time.setSelected(true);
                ((TextView) view.findViewById(ResIds.tv_start_1_time)).setTextColor(Color.parseColor("#8ACF84"));
                TextView tv_rank_sort = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                tv_rank_sort.setText("启动只执行一次");
            } else {
                if (prefsData.equals(2)) {
                    RadioButton rb_start_1_day = (RadioButton) view.findViewById(ResIds.rb_start_1_day);
                    rb_start_1_day.setSelected(true);
                    ((TextView) view.findViewById(ResIds.tv_start_1_day)).setTextColor(Color.parseColor("#8ACF84"));
                    TextView tv_rank_sort = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                    tv_rank_sort.setText("一天执行一次");
                } else if (prefsData.equals(Integer.valueOf(3))) {
                    RadioButton rb_start_every_times = (RadioButton) view.findViewById(ResIds.rb_start_every_times);
                    rb_start_every_times.setSelected(true);
                    ((TextView) view.findViewById(ResIds.tv_start_every_times)).setTextColor(Color.parseColor("#8ACF84"));
                    TextView tv_rank_sort = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                    tv_rank_sort.setText("进入页面都执行");
                }
            }
        }
        // Codes 0–3 go to the option rows and codes 4–7 to their radio buttons. Each listener gets
        // this listener and the popup view, so it can reach the activity and update the same
        // popup.
        view.findViewById(ResIds.rl_all_rules).setOnClickListener(new SortOptionListener(0, this, view));
        view.findViewById(ResIds.rl_start_1_time).setOnClickListener(new SortOptionListener(1, this, view));
        view.findViewById(ResIds.rl_start_1_day).setOnClickListener(new SortOptionListener(2, this, view));
        view.findViewById(ResIds.rl_start_every_times).setOnClickListener(new SortOptionListener(3, this, view));
        view.findViewById(ResIds.rb_all_rules).setOnClickListener(new SortOptionListener(4, this, view));
        view.findViewById(ResIds.rb_start_1_time).setOnClickListener(new SortOptionListener(5, this, view));
        view.findViewById(ResIds.rb_start_1_day).setOnClickListener(new SortOptionListener(6, this, view));
        view.findViewById(ResIds.rb_start_every_times).setOnClickListener(new SortOptionListener(7, this, view));
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public final void onDismiss() {
                ((ImageView) activity.findViewCached(ResIds.iv_rank_sort)).setImageResource(R.mipmap.triangle_top);
            }
        });
        // The popup is anchored below ll_rank_sort, shifted 100 px left and 6 px down.
        popWindow.showAsDropDown(activity.findViewCached(ResIds.ll_rank_sort), -100, 6);
    }
}
