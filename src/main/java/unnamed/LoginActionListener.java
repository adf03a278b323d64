package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.auto.skip.activities.login.LoginWechatActivity;
import com.auto.skip.activities.PrivacyActivity;

import app.cleaner.PrefsStore;
import app.resources.ResIds;

/**
 * Handles three login-screen clicks; target must be a LoginWechatActivity.
 */
public final class LoginActionListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    public LoginActionListener(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 opens the privacy page, 1 starts WeChat login, 2 toggles the agreement icon; anything
        // else throws.
        int i = this.which;
        if (i == 0) {
            ((LoginWechatActivity) this.target).startActivity(new Intent((LoginWechatActivity) this.target, PrivacyActivity.class));
        } else if (i != 1) {
            if (i != 2) {
                throw null;
            }
            LoginWechatActivity loginWechatActivity = (LoginWechatActivity) this.target;
            // Both lookups use the same id, so this flips the icon's own selected state.
            ImageView imageView = (ImageView) loginWechatActivity.findViewCached(ResIds.iv_agree_yinsizhengce);
            ImageView imageView2 = (ImageView) ((LoginWechatActivity) this.target).findViewCached(ResIds.iv_agree_yinsizhengce);
            imageView.setSelected(!imageView2.isSelected());
        } else {
            // Saves the launching type extra, 0 when absent, before login starts and this screen
            // closes.
            PrefsStore.put("KEY_isGoToBuy", Integer.valueOf(((LoginWechatActivity) this.target).getIntent().getIntExtra("type", 0)));
            LoginWechatActivity.startWechatLogin((LoginWechatActivity) this.target);
            ((LoginWechatActivity) this.target).finish();
        }
    }
}
