package app.ui.switches;

import app.resources.ResIds;

import com.suke.widget.SwitchButton;

/**
 * Posted by VoiceTransSwitchListener to uncheck the voice-trans switch after a rejected turn-on.
 * Types 0 to 3 only record which check failed, and every type does the same thing.
 */
public final class VoiceTransRunnable implements Runnable {
  public final int type;
  /**
   * Always a VoiceTransSwitchListener, because each branch casts it to that type. Any other object
   * throws ClassCastException.
   */
  public final Object owner;

  @Override
  public final void run() {
    if (type != 0) {
      SwitchButton switchButton1;
      SwitchButton switchButton2;
      SwitchButton switchButton3;
      if (type != 1) {
        if (type != 2) {
          // Any type outside 0 to 3 throws a NullPointerException here, so new callers must use
          // only these four values.
          if (type != 3)
            throw null;
          MainStreamFragment fragment = ((VoiceTransSwitchListener)owner).fragment;
          switchButton3 = (SwitchButton)fragment.findCachedView(ResIds.sb_voice_trans_text);
          // Setting the switch to false calls the listener again with isChecked false, which
          // stores false under KEY_isVoiceTransText.
          switchButton3.setChecked(false);
          return;
        }
        MainStreamFragment fragment = ((VoiceTransSwitchListener)owner).fragment;
        switchButton2 = (SwitchButton)fragment.findCachedView(ResIds.sb_voice_trans_text);
        switchButton2.setChecked(false);
        return;
      } 
      MainStreamFragment fragment = ((VoiceTransSwitchListener)owner).fragment;
      switchButton1 = (SwitchButton)fragment.findCachedView(ResIds.sb_voice_trans_text);
      switchButton1.setChecked(false);
      return;
    } 
    MainStreamFragment fragment = ((VoiceTransSwitchListener)owner).fragment;
    SwitchButton switchButton = (SwitchButton)fragment.findCachedView(ResIds.sb_voice_trans_text);
    switchButton.setChecked(false);
  }

  public VoiceTransRunnable(int type, Object owner) {
    this.type = type;
    this.owner = owner;
  }
}
