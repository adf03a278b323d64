/*
 * Routes clicks on a MobileBrandActivity to one of its static helpers, chosen by the which index.
 * Five values open a course for a brand string, four open the no-match page with a brand string,
 * and 1 simply finishes the activity. target must be that MobileBrandActivity, since every branch
 * casts it.
 */
package unnamed;

import android.view.View;

import com.auto.skip.activities.course.MobileBrandActivity;

public final class BrandClickListener implements View.OnClickListener {
    /**
     * Valid values are 0 to 9; anything else reaches throw null and raises NullPointerException.
     */
    public final int which;
    public final Object target;

    public BrandClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                // Brand strings are passed verbatim and their letter case differs between
                // branches, so changing a spelling changes exactly what the helper receives.
                MobileBrandActivity.openCourse((MobileBrandActivity) this.target, "OnePlus");
                return;
            case 1:
                ((MobileBrandActivity) this.target).finish();
                return;
            case 2:
                // Values 2 to 5 go to openNoMatch rather than openCourse, differing only in the
                // string passed.
                MobileBrandActivity.openNoMatch((MobileBrandActivity) this.target, "Meizu");
                return;
            case 3:
                MobileBrandActivity.openNoMatch((MobileBrandActivity) this.target, "samsung");
                return;
            case 4:
                MobileBrandActivity.openNoMatch((MobileBrandActivity) this.target, "smartisan");
                return;
            case 5:
                MobileBrandActivity.openNoMatch((MobileBrandActivity) this.target, "other");
                return;
            case 6:
                MobileBrandActivity.openCourse((MobileBrandActivity) this.target, "Huawei");
                return;
            case 7:
                MobileBrandActivity.openCourse((MobileBrandActivity) this.target, "Xiaomi");
                return;
            case 8:
                MobileBrandActivity.openCourse((MobileBrandActivity) this.target, "OPPO");
                return;
            case 9:
                MobileBrandActivity.openCourse((MobileBrandActivity) this.target, "vivo");
                return;
            default:
                throw null;
        }
    }
}
