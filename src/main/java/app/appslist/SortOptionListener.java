package app.appslist;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.auto.skip.activities.userdefined.AppRuleActivity;

import app.resources.ResIds;
import app.cleaner.PrefsStore;

/**
 * Handles a tap on one sort option in the popup: resets the option views, marks the chosen one,
 * copies its label to the header and stores its index under "KEY_selectedSort".
 */
public final class SortOptionListener implements View.OnClickListener {

    /**
     * 0 to 3 are the option rows and 4 to 7 the radio buttons for the same options; for example 1
     * and 5 both store 1.
     */
    public final int option;
    /**
     * Must be the SortPopupListener that built the popup; every case casts it to that type.
     */
    public final Object owner;
    /**
     * Must be the inflated popup content view; every case casts it to View and looks up option
     * views inside it.
     */
    public final Object popup;

    @SuppressWarnings("ConstantConditions")
    public final void onClick(View v) {
        // Boxed values written to preferences: 0 all rules, 1 once per launch, 2 once per day, 3
        // every time the page is entered.
        int i = option;
        Integer num = 0;
        Integer num2 = 2;
        Integer num3 = 3;
        Integer num4 = 1;
        switch (i) {
            case 0:
                AppRuleActivity activity = ((SortPopupListener) owner).activity;
                View view = (View) popup;
                // Clear every option's selection and color before marking the new one, so only one
                // option is highlighted.
                AppRuleActivity.resetRuleViews(activity, view);
                View view2 = (View) popup;
                RadioButton rb_all_rules = (RadioButton) view2.findViewById(ResIds.rb_all_rules);
                rb_all_rules.setSelected(true);
                TextView tv_rank_sort = (TextView) ((SortPopupListener) owner).activity.findViewCached(ResIds.tv_rank_sort);
                View view3 = (View) popup;
                TextView tv_all_rules = (TextView) view3.findViewById(ResIds.tv_all_rules);
                // The header copies the popup label's text, so it follows the layout string rather
                // than the fixed strings used when the popup opens.
                tv_rank_sort.setText(tv_all_rules.getText());
                View view4 = (View) popup;
                ((TextView) view4.findViewById(ResIds.tv_all_rules)).setTextColor(Color.parseColor("#8ACF84"));
                // Saving last means the next popup opens with this option highlighted; the popup
                // itself stays open.
                PrefsStore.putInteger("KEY_selectedSort", num);
                return;
            case 1:
                AppRuleActivity activity2 = ((SortPopupListener) owner).activity;
                View view5 = (View) popup;
                AppRuleActivity.resetRuleViews(activity2, view5);
                View view6 = (View) popup;
                RadioButton rb_start_1_time = (RadioButton) view6.findViewById(ResIds.rb_start_1_time);
                rb_start_1_time.setSelected(true);
                TextView tv_rank_sort2 = (TextView) ((SortPopupListener) owner).activity.findViewCached(ResIds.tv_rank_sort);
                View view7 = (View) popup;
                TextView tv_start_1_time = (TextView) view7.findViewById(ResIds.tv_start_1_time);
                tv_rank_sort2.setText(tv_start_1_time.getText());
                View view8 = (View) popup;
                ((TextView) view8.findViewById(ResIds.tv_start_1_time)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", num4);
                return;
            case 2:
                AppRuleActivity activity3 = ((SortPopupListener) owner).activity;
                View view9 = (View) popup;
                AppRuleActivity.resetRuleViews(activity3, view9);
                View view10 = (View) popup;
                RadioButton rb_start_1_day = (RadioButton) view10.findViewById(ResIds.rb_start_1_day);
                rb_start_1_day.setSelected(true);
                TextView tv_rank_sort3 = (TextView) ((SortPopupListener) owner).activity.findViewCached(ResIds.tv_rank_sort);
                View view11 = (View) popup;
                TextView tv_start_1_day = (TextView) view11.findViewById(ResIds.tv_start_1_day);
                tv_rank_sort3.setText(tv_start_1_day.getText());
                View view12 = (View) popup;
                ((TextView) view12.findViewById(ResIds.tv_start_1_day)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", num2);
                return;
            case 3:
                AppRuleActivity activity4 = ((SortPopupListener) owner).activity;
                View view13 = (View) popup;
                AppRuleActivity.resetRuleViews(activity4, view13);
                View view14 = (View) popup;
                RadioButton rb_start_every_times = (RadioButton) view14.findViewById(ResIds.rb_start_every_times);
                rb_start_every_times.setSelected(true);
                TextView tv_rank_sort4 = (TextView) ((SortPopupListener) owner).activity.findViewCached(ResIds.tv_rank_sort);
                View view15 = (View) popup;
                TextView tv_start_every_times = (TextView) view15.findViewById(ResIds.tv_start_every_times);
                tv_rank_sort4.setText(tv_start_every_times.getText());
                View view16 = (View) popup;
                ((TextView) view16.findViewById(ResIds.tv_start_every_times)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", num3);
                return;
            // Cases 4 to 7 repeat cases 0 to 3 for taps that land on the radio button rather than
            // the row; any change to one case must be mirrored in its pair.
            case 4:
                AppRuleActivity activity5 = ((SortPopupListener) owner).activity;
                View view17 = (View) popup;
                AppRuleActivity.resetRuleViews(activity5, view17);
                View view18 = (View) popup;
                RadioButton rb_all_rules2 = (RadioButton) view18.findViewById(ResIds.rb_all_rules);
                rb_all_rules2.setSelected(true);
                TextView tv_rank_sort5 = (TextView) ((SortPopupListener) owner).activity.findViewCached(ResIds.tv_rank_sort);
                View view19 = (View) popup;
                TextView tv_all_rules2 = (TextView) view19.findViewById(ResIds.tv_all_rules);
                tv_rank_sort5.setText(tv_all_rules2.getText());
                View view20 = (View) popup;
                ((TextView) view20.findViewById(ResIds.tv_all_rules)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", num);
                return;
            case 5:
                AppRuleActivity activity6 = ((SortPopupListener) owner).activity;
                View view21 = (View) popup;
                AppRuleActivity.resetRuleViews(activity6, view21);
                View view22 = (View) popup;
                RadioButton rb_start_1_time2 = (RadioButton) view22.findViewById(ResIds.rb_start_1_time);
                rb_start_1_time2.setSelected(true);
                TextView tv_rank_sort6 = (TextView) ((SortPopupListener) owner).activity.findViewCached(ResIds.tv_rank_sort);
                View view23 = (View) popup;
                TextView tv_start_1_time2 = (TextView) view23.findViewById(ResIds.tv_start_1_time);
                tv_rank_sort6.setText(tv_start_1_time2.getText());
                View view24 = (View) popup;
                ((TextView) view24.findViewById(ResIds.tv_start_1_time)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", num4);
                return;
            case 6:
                AppRuleActivity activity7 = ((SortPopupListener) owner).activity;
                View view25 = (View) popup;
                AppRuleActivity.resetRuleViews(activity7, view25);
                View view26 = (View) popup;
                RadioButton rb_start_1_day2 = (RadioButton) view26.findViewById(ResIds.rb_start_1_day);
                rb_start_1_day2.setSelected(true);
                TextView tv_rank_sort7 = (TextView) ((SortPopupListener) owner).activity.findViewCached(ResIds.tv_rank_sort);
                View view27 = (View) popup;
                TextView tv_start_1_day2 = (TextView) view27.findViewById(ResIds.tv_start_1_day);
                tv_rank_sort7.setText(tv_start_1_day2.getText());
                View view28 = (View) popup;
                ((TextView) view28.findViewById(ResIds.tv_start_1_day)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", num2);
                return;
            case 7:
                AppRuleActivity activity8 = ((SortPopupListener) owner).activity;
                View view29 = (View) popup;
                AppRuleActivity.resetRuleViews(activity8, view29);
                View view30 = (View) popup;
                RadioButton rb_start_every_times2 = (RadioButton) view30.findViewById(ResIds.rb_start_every_times);
                rb_start_every_times2.setSelected(true);
                TextView tv_rank_sort8 = (TextView) ((SortPopupListener) owner).activity.findViewCached(ResIds.tv_rank_sort);
                View view31 = (View) popup;
                TextView tv_start_every_times2 = (TextView) view31.findViewById(ResIds.tv_start_every_times);
                tv_rank_sort8.setText(tv_start_every_times2.getText());
                View view32 = (View) popup;
                ((TextView) view32.findViewById(ResIds.tv_start_every_times)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", num3);
                return;
            // Codes outside 0 to 7 are never assigned by SortPopupListener; throw null raises a
            // NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * Arguments are option code, owning SortPopupListener and popup content view, in that order.
     */
    public SortOptionListener(int i, Object obj, Object obj2) {
        option = i;
        owner = obj;
        popup = obj2;
    }
}
