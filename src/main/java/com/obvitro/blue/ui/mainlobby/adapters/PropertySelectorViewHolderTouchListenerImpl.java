/*
 * Plays a press-down sound on touch down and a press-up sound on touch up for property items. Both
 * sounds are precached when the listener is built.
 */
package com.obvitro.blue.ui.mainlobby.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundManager;

public class PropertySelectorViewHolderTouchListenerImpl implements PropertySelectorViewHolderTouchListener {

  private final NickSoundManager soundManager;
  private final NickSound buttonPressDown;
  private final NickSound buttonPressUp;

  public PropertySelectorViewHolderTouchListenerImpl(NickSoundManager soundManager) {
    this.soundManager = soundManager;
    buttonPressDown = NickAppSoundId.BUTTON_PRESS_DOWN.sound();
    buttonPressUp = NickAppSoundId.BUTTON_PRESS_UP.sound();
    soundManager.precacheSound(buttonPressDown);
    soundManager.precacheSound(buttonPressUp);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        soundManager.enqueueSound(buttonPressDown);
        break;
      case MotionEvent.ACTION_UP:
        soundManager.enqueueSound(buttonPressUp);
        break;
      default:
        break;
    }
    // Returning false leaves the event unconsumed, so the view's own click handling still runs;
    // cancel and move events play no sound.
    return false;
  }

}
