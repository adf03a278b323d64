/*
 * Handles a tap on one option of the pw_rank_sort popup. Codes 0–3 come from the option rows and
 * codes 4–7 from their radio buttons, which repeat 0–3. Each branch resets the popup through
 * AppRuleActivity.resetRuleViews and marks the chosen radio button selected. It then copies the
 * option's label into the activity's tv_rank_sort, colors that label with the highlight color and
 * saves the choice under KEY_selectedSort. SortPopupListener reads that value back the next time
 * it opens the popup.
 */
package app.appslist;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.auto.skip.activities.userdefined.AppRuleActivity;

import app.resources.ResIds;
import app.cleaner.PrefsStore;

public final class SortOptionListener implements View.OnClickListener {

    /**
     * This code is set by SortPopupListener and runs from 0 to 7; a code and that code plus 4
     * select the same option.
     */
    public final int option;
    /**
     * Must be the SortPopupListener that built the popup; onClick casts it to that type.
     */
    public final Object owner;
    /**
     * Must be the inflated popup content view; onClick casts it to View and looks up option
     * views inside it.
     */
    public final Object popup;

    @SuppressWarnings("ConstantConditions")
    public final void onClick(View v) {
        int code = option;
        // The saved value equals the code modulo 4. For example, code 6 goes to the rb_start_1_day
        // branch and saves oncePerDay, which is 2, and SortPopupListener maps 2 back to
        // rb_start_1_day.
        Integer allRules = 0;
        Integer oncePerDay = 2;
        Integer everyTime = 3;
        Integer oncePerLaunch = 1;
        // The activity is reached through the popup listener. tv_rank_sort is looked up in the
        // activity, while the option views are looked up in the popup.
        AppRuleActivity activity = ((SortPopupListener) owner).activity;
        View popupView = (View) popup;
        switch (code) {
            case 0:
                // The reset comes first, so the selection and color applied below are set after it
                // and are the ones left on the popup.
                AppRuleActivity.resetRuleViews(activity, popupView);
                RadioButton rb_all_rules = (RadioButton) popupView.findViewById(ResIds.rb_all_rules);
                rb_all_rules.setSelected(true);
                TextView tv_rank_sort = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                TextView tv_all_rules = (TextView) popupView.findViewById(ResIds.tv_all_rules);
                // The activity's label takes the popup's own text for the option, so it matches
                // the popup's wording.
                tv_rank_sort.setText(tv_all_rules.getText());
                ((TextView) popupView.findViewById(ResIds.tv_all_rules)).setTextColor(Color.parseColor("#8ACF84"));
                // Saving 0 makes SortPopupListener show this option as selected the next time it
                // opens.
                PrefsStore.putInteger("KEY_selectedSort", allRules);
                return;
            case 1:
                // Same steps as case 0 for the rb_start_1_time option, saving 1.
                AppRuleActivity.resetRuleViews(activity, popupView);
                RadioButton rb_start_1_time = (RadioButton) popupView.findViewById(ResIds.rb_start_1_time);
                rb_start_1_time.setSelected(true);
                TextView tv_rank_sort2 = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                TextView tv_start_1_time = (TextView) popupView.findViewById(ResIds.tv_start_1_time);
                tv_rank_sort2.setText(tv_start_1_time.getText());
                ((TextView) popupView.findViewById(ResIds.tv_start_1_time)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", oncePerLaunch);
                return;
            case 2:
                // Same steps for the rb_start_1_day option, saving 2.
                AppRuleActivity.resetRuleViews(activity, popupView);
                RadioButton rb_start_1_day = (RadioButton) popupView.findViewById(ResIds.rb_start_1_day);
                rb_start_1_day.setSelected(true);
                TextView tv_rank_sort3 = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                TextView tv_start_1_day = (TextView) popupView.findViewById(ResIds.tv_start_1_day);
                tv_rank_sort3.setText(tv_start_1_day.getText());
                ((TextView) popupView.findViewById(ResIds.tv_start_1_day)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", oncePerDay);
                return;
            case 3:
                // Same steps for the rb_start_every_times option, saving 3.
                AppRuleActivity.resetRuleViews(activity, popupView);
                RadioButton rb_start_every_times = (RadioButton) popupView.findViewById(ResIds.rb_start_every_times);
                rb_start_every_times.setSelected(true);
                TextView tv_rank_sort4 = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                TextView tv_start_every_times = (TextView) popupView.findViewById(ResIds.tv_start_every_times);
                tv_rank_sort4.setText(tv_start_every_times.getText());
                ((TextView) popupView.findViewById(ResIds.tv_start_every_times)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", everyTime);
                return;
            // Codes 4–7 come from taps on the radio buttons themselves and repeat cases 0–3
            // exactly, so a tap on a row and a tap on its button have the same effect.
            case 4:
                AppRuleActivity.resetRuleViews(activity, popupView);
                RadioButton rb_all_rules2 = (RadioButton) popupView.findViewById(ResIds.rb_all_rules);
                rb_all_rules2.setSelected(true);
                TextView tv_rank_sort5 = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                TextView tv_all_rules2 = (TextView) popupView.findViewById(ResIds.tv_all_rules);
                tv_rank_sort5.setText(tv_all_rules2.getText());
                ((TextView) popupView.findViewById(ResIds.tv_all_rules)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", allRules);
                return;
            // Radio-button tap for the rb_start_1_time option; same as case 1.
            case 5:
                AppRuleActivity.resetRuleViews(activity, popupView);
                RadioButton rb_start_1_time2 = (RadioButton) popupView.findViewById(ResIds.rb_start_1_time);
                rb_start_1_time2.setSelected(true);
                TextView tv_rank_sort6 = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                TextView tv_start_1_time2 = (TextView) popupView.findViewById(ResIds.tv_start_1_time);
                tv_rank_sort6.setText(tv_start_1_time2.getText());
                ((TextView) popupView.findViewById(ResIds.tv_start_1_time)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", oncePerLaunch);
                return;
            // Radio-button tap for the rb_start_1_day option; same as case 2.
            case 6:
                AppRuleActivity.resetRuleViews(activity, popupView);
                RadioButton rb_start_1_day2 = (RadioButton) popupView.findViewById(ResIds.rb_start_1_day);
                rb_start_1_day2.setSelected(true);
                TextView tv_rank_sort7 = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                TextView tv_start_1_day2 = (TextView) popupView.findViewById(ResIds.tv_start_1_day);
                tv_rank_sort7.setText(tv_start_1_day2.getText());
                ((TextView) popupView.findViewById(ResIds.tv_start_1_day)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", oncePerDay);
                return;
            // Radio-button tap for the rb_start_every_times option; same as case 3.
            case 7:
                AppRuleActivity.resetRuleViews(activity, popupView);
                RadioButton rb_start_every_times2 = (RadioButton) popupView.findViewById(ResIds.rb_start_every_times);
                rb_start_every_times2.setSelected(true);
                TextView tv_rank_sort8 = (TextView) activity.findViewCached(ResIds.tv_rank_sort);
                TextView tv_start_every_times2 = (TextView) popupView.findViewById(ResIds.tv_start_every_times);
                tv_rank_sort8.setText(tv_start_every_times2.getText());
                ((TextView) popupView.findViewById(ResIds.tv_start_every_times)).setTextColor(Color.parseColor("#8ACF84"));
                PrefsStore.putInteger("KEY_selectedSort", everyTime);
                return;
            // Only codes 0–7 are created; any other code throws a NullPointerException through
            // throw null.
            default:
                throw null;
        }
    }

    public SortOptionListener(int optionCode, Object popupListener, Object contentView) {
        option = optionCode;
        owner = popupListener;
        popup = contentView;
    }
}
