package app.ui.switches;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.resources.ResIds;

import com.auto.skip.activities.viprights.VipRightsActivity;

/**
 * Page listener for the rights screen. It marks the tab for the current page as selected and
 * widens that tab.
 */
public final class VipRightsPageListener implements ViewPager.OnPageChangeListener {
  public final VipRightsActivity activity;

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

  @Override
  public void onPageSelected(int position) {
    // Selection is cleared first so that only the current page's tab stays selected.
    VipRightsActivity.clearTabSelection(activity);
    ViewGroup.LayoutParams mainParams;
    ViewGroup.LayoutParams specialParams;
    // Pages map to tabs as 0 to tv_hot, 1 to tv_special and 2 to tv_main. Any other position
    // returns right after the clear, with no tab selected and widths unchanged.
    if (position != 0) {
      if (position != 1) {
        if (position != 2) {
          return;
        }
        TextView mainTab = (TextView)activity.findCachedView(ResIds.tv_main);
        mainTab.setSelected(true);
        TextView hotTab = (TextView)activity.findCachedView(ResIds.tv_hot);
        ViewGroup.LayoutParams hotParams = hotTab.getLayoutParams();
        // Every tab that is not current goes back to its natural width.
        hotParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        hotTab = (TextView)activity.findCachedView(ResIds.tv_hot);
        hotTab.setLayoutParams(hotParams);
        TextView specialTab = (TextView)activity.findCachedView(ResIds.tv_special);
        ViewGroup.LayoutParams specialTabParams = specialTab.getLayoutParams();
        specialTabParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        specialTab = (TextView)activity.findCachedView(ResIds.tv_special);
        specialTab.setLayoutParams(specialTabParams);
        mainTab = (TextView)activity.findCachedView(ResIds.tv_main);
        mainParams = mainTab.getLayoutParams();
        // The current tab gets a fixed quarter of the screen width, for example 1080 / 4 = 270 px.
        // Integer division drops any remainder.
        mainParams.width = VipRightsActivity.getDisplayMetrics(activity).widthPixels / 4;
        mainTab = (TextView)activity.findCachedView(ResIds.tv_main);
        mainTab.setLayoutParams(mainParams);
        // Page 2 sets all three widths itself and returns, so it skips the shared reset of tv_main
        // below.
        return;
      }
      TextView specialTab = (TextView)activity.findCachedView(ResIds.tv_special);
      specialTab.setSelected(true);
      TextView hotTab = (TextView)activity.findCachedView(ResIds.tv_hot);
      ViewGroup.LayoutParams hotParams = hotTab.getLayoutParams();
      hotParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      hotTab = (TextView)activity.findCachedView(ResIds.tv_hot);
      hotTab.setLayoutParams(hotParams);
      specialTab = (TextView)activity.findCachedView(ResIds.tv_special);
      specialParams = specialTab.getLayoutParams();
      specialParams.width = VipRightsActivity.getDisplayMetrics(activity).widthPixels / 4;
    } else {
      TextView hotTab = (TextView)activity.findCachedView(ResIds.tv_hot);
      hotTab.setSelected(true);
      hotTab = (TextView)activity.findCachedView(ResIds.tv_hot);
      ViewGroup.LayoutParams hotParams = hotTab.getLayoutParams();
      hotParams.width = VipRightsActivity.getDisplayMetrics(activity).widthPixels / 4;
      hotTab = (TextView)activity.findCachedView(ResIds.tv_hot);
      hotTab.setLayoutParams(hotParams);
      TextView specialTab = (TextView)activity.findCachedView(ResIds.tv_special);
      specialParams = specialTab.getLayoutParams();
      specialParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    // Pages 0 and 1 both reach this point. specialParams was set in each branch but is only
    // applied here, and tv_main is reset to wrap for both pages.
    TextView tab = (TextView)activity.findCachedView(ResIds.tv_special);
    tab.setLayoutParams(specialParams);
    tab = (TextView)activity.findCachedView(ResIds.tv_main);
    mainParams = tab.getLayoutParams();
    mainParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    tab = (TextView)activity.findCachedView(ResIds.tv_main);
    tab.setLayoutParams(mainParams);
  }

  public VipRightsPageListener(VipRightsActivity activity) {
    this.activity = activity;
  }
}
