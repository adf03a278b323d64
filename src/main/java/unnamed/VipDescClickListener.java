package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.auto.skip.activities.introduce.VipDescActivity;

/**
 * The controls of VipDescActivity's video: which 0 is the player's full-screen button (turns the
 * screen to landscape and back), 1 the player's back button (leaves as Back does, releasing the
 * video), 2 "稍后观看" (closes the introduction for now).
 */
public final class VipDescClickListener implements View.OnClickListener {
    public final int which;
    public final VipDescActivity target;

    public VipDescClickListener(int which, VipDescActivity target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.which) {
            case 0:
                if (this.target.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    this.target.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    this.target.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                return;
            case 1:
                this.target.onBackPressed();
                return;
            case 2:
                this.target.finish();
                return;
            default:
                throw new NullPointerException();
        }
    }
}
