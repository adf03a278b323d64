package app.ui.switches;

import android.app.Activity;

import app.cleaner.PrefsStore;
import app.resources.ResIds;
import app.ui.util.DialogWindowHelper;

import com.suke.widget.SwitchButton;

/**
 * Listener for the voice-trans switch. Turning it on must pass the service and login checks, and
 * any failure flips the switch back to off. Turning it off is always stored directly.
 */
public final class VoiceTransSwitchListener implements SwitchButton.OnCheckedChangeListener {
  public final MainStreamFragment fragment;

  @Override
  public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
    if (isChecked) {
      MainStreamFragment.updateVipState(fragment);
      MainStreamFragment mainStreamFragment = fragment;
      SwitchButton voiceTransButton;
      VoiceTransRunnable runnable;
      if (mainStreamFragment.accessibilityEnabled) {
        MainStreamFragment.promptEnableService(mainStreamFragment);
        // promptEnableService does not block, so the service is usually still off here and the
        // first attempt is rolled back.
        if (!fragment.isAccessibilityServiceEnabled()) {
          // The option cannot be turned on yet, so the switch is set back to off
          voiceTransButton = (SwitchButton) fragment.findCachedView(ResIds.sb_voice_trans_text);
          runnable = new VoiceTransRunnable(0, this);
          // The reset is posted rather than applied here, so the switch is not changed again while
          // its own change callback is still running.
          voiceTransButton.post(runnable);
          return;
        }
      } else {
        // When this flag is set, only the dialog is shown and the switch is reverted without being
        // stored.
        if (DialogWindowHelper.containsVipFlag("t", false, 2)) {
          Activity activity = fragment.activity;
          if (activity != null) {
            DialogWindowHelper.showVipDialog(activity);
          }
          voiceTransButton = (SwitchButton) fragment.findCachedView(ResIds.sb_voice_trans_text);
          runnable = new VoiceTransRunnable(1, this);
          voiceTransButton.post(runnable);
          return;
        }
        mainStreamFragment = fragment;
        // Once jumpCount reaches freeCountBeforeLogin (for example 3 >= 3), turning it on is
        // refused. The comparison is >=, so a limit of 0 refuses every attempt.
        if (mainStreamFragment.jumpCount >= mainStreamFragment.freeCountBeforeLogin) {
          Activity activity = mainStreamFragment.activity;
          if (activity != null) {
            DialogWindowHelper.showVipDialog(activity);
          }
          voiceTransButton = (SwitchButton) fragment.findCachedView(ResIds.sb_voice_trans_text);
          runnable = new VoiceTransRunnable(2, this);
          voiceTransButton.post(runnable);
          return;
        }
        MainStreamFragment.promptEnableService(mainStreamFragment);
        if (!fragment.isAccessibilityServiceEnabled()) {
          voiceTransButton = (SwitchButton) fragment.findCachedView(ResIds.sb_voice_trans_text);
          runnable = new VoiceTransRunnable(3, this);
          voiceTransButton.post(runnable);
          return;
        }
      }
    }
    // Reached only by turning it off or by an accepted turn-on. A rejected attempt returns early
    // and leaves the stored value unchanged.
    PrefsStore.putBoolean("KEY_isVoiceTransText", Boolean.valueOf(isChecked));
  }

  public VoiceTransSwitchListener(MainStreamFragment fragment) {
    this.fragment = fragment;
  }
}
