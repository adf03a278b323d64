package app.ui;

import com.auto.skip.mefragment.MeFragment;

/**
 * After logout the me page shows the logged-out state.
 */
public final class MeLogoutListener implements LogoutDialog.LogoutListener {
    public final MeFragment fragment;

    public MeLogoutListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogout() {
        if (fragment.getView() != null) {
            MeFragment.refreshUserInfo(fragment);
        }
    }
}
