/*
 * Handles clicks on a GuideActivity: values 0 to 4 each advance the viewpager_lunbo pager by one
 * page, and 5 clears the first-open flag, starts MainActivity and finishes the guide. target must
 * be that GuideActivity, since every branch casts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.auto.skip.activities.guide.GuideActivity;
import com.auto.skip.activities.main.MainActivity;

import app.cleaner.PrefsStore;
import app.resources.ResIds;

public final class PageClickListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    public PageClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Boolean isFirstOpen;
        // Valid values are 0 to 5; anything else reaches throw null and raises
        // NullPointerException.
        switch (this.which) {
            case 0:
                ViewPager viewPager = (ViewPager) ((GuideActivity) this.target).getCachedView(ResIds.viewpager_lunbo);
                // ViewPager clamps an index past the last page, so with 5 pages and the current
                // index at 4, the request for 5 settles back on 4 and the click does nothing
                // visible.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            case 1:
                // Cases 1 to 4 repeat case 0 exactly.
                ViewPager viewPager2 = (ViewPager) ((GuideActivity) this.target).getCachedView(ResIds.viewpager_lunbo);
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
            case 2:
                ViewPager viewPager3 = (ViewPager) ((GuideActivity) this.target).getCachedView(ResIds.viewpager_lunbo);
                viewPager3.setCurrentItem(viewPager3.getCurrentItem() + 1);
                return;
            case 3:
                ViewPager viewPager4 = (ViewPager) ((GuideActivity) this.target).getCachedView(ResIds.viewpager_lunbo);
                viewPager4.setCurrentItem(viewPager4.getCurrentItem() + 1);
                return;
            case 4:
                ViewPager viewPager5 = (ViewPager) ((GuideActivity) this.target).getCachedView(ResIds.viewpager_lunbo);
                viewPager5.setCurrentItem(viewPager5.getCurrentItem() + 1);
                return;
            case 5:
                isFirstOpen = Boolean.valueOf(false);
                // KEY_isFirstOpen is written false before MainActivity starts; finish then drops
                // the guide, so Back from MainActivity does not return to it.
                PrefsStore.put("KEY_isFirstOpen", isFirstOpen);
                ((GuideActivity) this.target).startActivity(new Intent((GuideActivity) this.target, MainActivity.class));
                ((GuideActivity) this.target).finish();
                return;
            default:
                throw null;
        }
    }
}
