/*
 * Handles clicks on the VIP rights screen's three tabs and its close control, choosing the action
 * by the fixed index. For a tab index it first calls clearTabSelection and then marks the chosen
 * tab selected. It widens the chosen tab to a quarter of the screen width and resets the other two
 * to WRAP_CONTENT. Finally it moves the ViewPager to the matching page: tv_hot is page 0,
 * tv_special page 1 and tv_main page 2. Index 3 finishes the activity instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.resources.ResIds;

import com.auto.skip.activities.viprights.VipRightsActivity;

public final class VipTabClickListener implements View.OnClickListener {
    // Selects which tab (0-2) gets selected, or 3 to close the screen
    public final int index;
    /**
     * Cast to VipRightsActivity on each click without a type check, so any other type fails with
     * ClassCastException.
     */
    public final Object activity;


    /**
     * Stores both values without validation; an index above 3 is only rejected when a click
     * arrives.
     */
    public VipTabClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Each tab case sets the widths of all three tabs, not only the selected one, so a tab widened
     * by an earlier click shrinks back to its natural width.
     */
    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0:
                // clearTabSelection runs before the new tab is marked, so the setSelected(true)
                // that follows is not undone by it.
                VipRightsActivity.clearTabSelection((VipRightsActivity)activity);
                TextView textView3 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_hot);
                textView3.setSelected(true);
                TextView textView4 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_hot);
                ViewGroup.LayoutParams layoutParams3 = textView4.getLayoutParams();
                int i3 = VipRightsActivity.getDisplayMetrics((VipRightsActivity)activity).widthPixels;
                // Uses integer division of the screen width. A width of 1080 px gives 270, and
                // 1081 px also gives 270.
                layoutParams3.width = i3 / 4;
                TextView textView5 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_hot);
                // The edited params are passed back through setLayoutParams so the view lays
                // itself out again with the new width; editing the returned object alone does not
                // request a layout.
                textView5.setLayoutParams(layoutParams3);
                TextView textView6 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_special);
                ViewGroup.LayoutParams layoutParams4 = textView6.getLayoutParams();
                // WRAP_CONTENT returns an unselected tab to its natural width.
                layoutParams4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                TextView textView7 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_special);
                textView7.setLayoutParams(layoutParams4);
                TextView textView8 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_main);
                ViewGroup.LayoutParams layoutParams5 = textView8.getLayoutParams();
                layoutParams5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                TextView textView9 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_main);
                textView9.setLayoutParams(layoutParams5);
                ViewPager viewPager2 = (ViewPager) ((VipRightsActivity)activity).findCachedView(ResIds.viewpager);
                // The page index follows the tab order, so selecting tv_hot shows page 0.
                viewPager2.setCurrentItem(0);
                return;
            case 1:
                // Same sequence as case 0, with tv_special as the selected tab.
                VipRightsActivity.clearTabSelection((VipRightsActivity)activity);
                TextView textView10 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_special);
                textView10.setSelected(true);
                TextView textView11 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_hot);
                ViewGroup.LayoutParams layoutParams6 = textView11.getLayoutParams();
                layoutParams6.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                TextView textView12 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_hot);
                textView12.setLayoutParams(layoutParams6);
                TextView textView13 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_special);
                ViewGroup.LayoutParams layoutParams7 = textView13.getLayoutParams();
                int i4 = VipRightsActivity.getDisplayMetrics((VipRightsActivity)activity).widthPixels;
                // Here tv_special gets the quarter width while tv_hot and tv_main are reset.
                layoutParams7.width = i4 / 4;
                TextView textView14 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_special);
                textView14.setLayoutParams(layoutParams7);
                TextView textView15 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_main);
                ViewGroup.LayoutParams layoutParams8 = textView15.getLayoutParams();
                layoutParams8.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                TextView textView16 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_main);
                textView16.setLayoutParams(layoutParams8);
                ViewPager viewPager3 = (ViewPager) ((VipRightsActivity)activity).findCachedView(ResIds.viewpager);
                viewPager3.setCurrentItem(1);
                return;
            case 2:
                // Same sequence again, with tv_main as the selected tab.
                VipRightsActivity.clearTabSelection((VipRightsActivity)activity);
                TextView textView17 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_main);
                textView17.setSelected(true);
                TextView textView18 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_hot);
                ViewGroup.LayoutParams layoutParams9 = textView18.getLayoutParams();
                layoutParams9.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                TextView textView19 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_hot);
                textView19.setLayoutParams(layoutParams9);
                TextView textView20 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_special);
                ViewGroup.LayoutParams layoutParams10 = textView20.getLayoutParams();
                layoutParams10.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                TextView textView21 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_special);
                textView21.setLayoutParams(layoutParams10);
                TextView textView22 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_main);
                ViewGroup.LayoutParams layoutParams11 = textView22.getLayoutParams();
                int i5 = VipRightsActivity.getDisplayMetrics((VipRightsActivity)activity).widthPixels;
                // tv_main is widened last, after both other tabs have been set to WRAP_CONTENT.
                layoutParams11.width = i5 / 4;
                TextView textView23 = (TextView) ((VipRightsActivity)activity).findCachedView(ResIds.tv_main);
                textView23.setLayoutParams(layoutParams11);
                ViewPager viewPager4 = (ViewPager) ((VipRightsActivity)activity).findCachedView(ResIds.viewpager);
                // Page 2 matches tv_main, the third tab.
                viewPager4.setCurrentItem(2);
                return;
            case 3:
                ((VipRightsActivity)activity).finish();
                return;
            default:
                // throw null raises a NullPointerException for any index other than 0 to 3.
                throw null;
        }

    }
}
