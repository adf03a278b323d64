/*
 * Dispatches clicks from a MainActivity by the which index: most values start another activity
 * with an explicit Intent, while others write the cover-shown flag to PrefsStore or flip a cached
 * switch. Views come from the activity's getCachedView with ResIds ids, so target must be that
 * MainActivity. Values 0, 4, 5 and 6 all open AboutActivity; 2 and 9 both open PermissionActivity,
 * but only 2 also marks the cover as shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.auto.skip.activities.about.AboutActivity;
import com.auto.skip.activities.main.MainActivity;
import com.auto.skip.activities.permission.PermissionActivity;
import com.auto.skip.activities.detection.DetectionActivity;
import com.auto.skip.activities.viprights.VipRightsActivity;
import com.suke.widget.SwitchButton;

import app.cleaner.PrefsStore;
import app.resources.ResIds;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Valid range is 0 to 10; other values reach throw null and raise NullPointerException.
     */
    public final int which;
    public final Object target;

    public ClickRouter(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Boolean coverShowed;
        switch (this.which) {
            case 0:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, AboutActivity.class));
                return;
            case 1:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, DetectionActivity.class));
                return;
            case 2:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, PermissionActivity.class));
                // startActivity does not wait for the new screen, so this flag is written while
                // the current activity is still in front.
                PrefsStore.put("KEY_isCoverShowed", Boolean.TRUE);
                return;
            case 3:
                // Case 3 records the cover as shown and hides it; View.GONE also frees its
                // layout space.
                coverShowed = true;
                PrefsStore.put("KEY_isCoverShowed", coverShowed);
                // The cast assumes rl_permission_setting_cover is a RelativeLayout; a different
                // view type under that id makes this case throw ClassCastException.
                RelativeLayout cover = (RelativeLayout) ((MainActivity) this.target).getCachedView(ResIds.rl_permission_setting_cover);
                cover.setVisibility(View.GONE);
                return;
            case 4:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, AboutActivity.class));
                return;
            case 5:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, AboutActivity.class));
                return;
            case 6:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, AboutActivity.class));
                return;
            case 7:
                // Both lookups return the same cached switch, so it is set to the inverse of its
                // own checked state.
                SwitchButton coverSwitch = (SwitchButton) ((MainActivity) this.target).getCachedView(ResIds.sb_start_service_new_cover);
                SwitchButton sameCoverSwitch = (SwitchButton) ((MainActivity) this.target).getCachedView(ResIds.sb_start_service_new_cover);
                coverSwitch.setChecked(!sameCoverSwitch.isChecked());
                return;
            case 8:
                SwitchButton serviceSwitch = (SwitchButton) ((MainActivity) this.target).getCachedView(ResIds.sb_start_service_new);
                SwitchButton sameServiceSwitch = (SwitchButton) ((MainActivity) this.target).getCachedView(ResIds.sb_start_service_new);
                // Same inversion as case 7, applied to the sb_start_service_new switch instead of
                // the cover switch.
                serviceSwitch.setChecked(!sameServiceSwitch.isChecked());
                return;
            case 9:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, PermissionActivity.class));
                return;
            case 10:
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, VipRightsActivity.class));
                return;
            default:
                throw null;
        }
    }
}
