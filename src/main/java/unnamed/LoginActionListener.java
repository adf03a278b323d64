/*
 * Handles three clicks on a LoginWechatActivity chosen by which: 0 opens PrivacyActivity, 2 flips
 * the selected state of the agree icon, and 1 saves the launching intent's type extra, starts
 * login and finishes the activity. Views come from the activity's findViewCached with ResIds ids.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.auto.skip.activities.login.LoginWechatActivity;
import com.auto.skip.activities.PrivacyActivity;

import app.cleaner.PrefsStore;
import app.resources.ResIds;

public final class LoginActionListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    public LoginActionListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        if (which == 0) {
            ((LoginWechatActivity) this.target).startActivity(new Intent((LoginWechatActivity) this.target, PrivacyActivity.class));
        } else if (which != 1) {
            // Values other than 0, 1 and 2 reach throw null and raise NullPointerException.
            if (which != 2) {
                throw null;
            }
            LoginWechatActivity loginWechatActivity = (LoginWechatActivity) this.target;
            ImageView agreeIcon = (ImageView) loginWechatActivity.findViewCached(ResIds.iv_agree_yinsizhengce);
            ImageView sameAgreeIcon = (ImageView) ((LoginWechatActivity) this.target).findViewCached(ResIds.iv_agree_yinsizhengce);
            // Both lookups use the same id, so the icon's selection is set to the opposite of its
            // current value.
            agreeIcon.setSelected(!sameAgreeIcon.isSelected());
        } else {
            // getIntExtra returns 0 when the launching intent has no type extra, so KEY_isGoToBuy
            // is then stored as 0; the write comes before login starts and the activity finishes.
            PrefsStore.put("KEY_isGoToBuy", Integer.valueOf(((LoginWechatActivity) this.target).getIntent().getIntExtra("type", 0)));
            LoginWechatActivity.startWechatLogin((LoginWechatActivity) this.target);
            ((LoginWechatActivity) this.target).finish();
        }
    }
}
