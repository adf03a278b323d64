package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.auto.skip.activities.PrivacyActivity;
import com.auto.skip.activities.buy.BuyActivity;
import com.auto.skip.activities.feedback.FeedbackActivity;
import com.auto.skip.activities.login.LoginWechatActivity;
import com.auto.skip.mefragment.MeFragment;

import app.dialog2.CheckVersionDialog;
import app.dialog2.ReviewDialog;
import app.session.UserSession;

/**
 * Handles the clicks of the me page, chosen by index: 0, 11, 12 logout; 1 open VIP, 2 renew; 3
 * write-off; 4 share; 5 after-sale; 6 login; 7 privacy; 8 feedback; 9 check version; 10 give a like.
 */
public final class MeFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final MeFragment fragment;

    public MeFragmentClickListener(int index, MeFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        switch (index) {
            case 0:
            case 11:
            case 12:
                MeFragment.showLogoutDialog(fragment);
                return;
            case 1:
            case 2:
                activity.startActivity(new Intent(activity, BuyActivity.class));
                return;
            case 3:
                if (UserSession.getInstance().isLoggedIn()) {
                    MeFragment.showWriteOffDialog(fragment);
                } else {
                    Toast.makeText(activity, "您还未登录", Toast.LENGTH_SHORT).show();
                }
                return;
            case 4:
                MeFragment.showShareDialog(fragment);
                return;
            case 5:
                // 售后: the customer service group, copied for the user to join.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("service", "123456789"));
                Toast.makeText(activity, "售后请加群123456789 联系客服(群号已复制)", Toast.LENGTH_LONG).show();
                return;
            case 6:
                activity.startActivity(new Intent(activity, LoginWechatActivity.class));
                return;
            case 7:
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
                return;
            case 8:
                if (MeFragment.checkNetworkAndToast(fragment, activity)) {
                    activity.startActivity(new Intent(activity, FeedbackActivity.class));
                }
                return;
            case 9:
                if (MeFragment.checkNetworkAndToast(fragment, activity)) {
                    new CheckVersionDialog(activity).show();
                }
                return;
            case 10:
                new ReviewDialog(activity).show();
                return;
            default:
                throw new IllegalArgumentException("index " + index);
        }
    }
}
