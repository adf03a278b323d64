package app.ui;

import android.widget.Toast;

import com.auto.skip.mefragment.MeFragment;

import app.session.UserSession;

/**
 * 注销账号 confirmed: the account's session and stored login are cleared and the me page shows
 * the logged-out state.
 */
public final class MeWriteOffListener implements WriteOffDialog.WriteOffListener {
    public final MeFragment fragment;

    public MeWriteOffListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWriteOff() {
        UserSession.getInstance().clear();
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "账号已注销", Toast.LENGTH_SHORT).show();
        }
        if (fragment.getView() != null) {
            MeFragment.refreshUserInfo(fragment);
        }
    }
}
