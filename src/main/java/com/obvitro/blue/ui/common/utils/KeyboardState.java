package com.obvitro.blue.ui.common.utils;

/**
 * Tracks soft-keyboard visibility from repeated height readings and reports each change through
 * the callback. setCallback must be called before updateState.
 */
public class KeyboardState {

  private int keyboardHeight;
  private boolean isKeyboardOpened;
  private Callback callback;

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void updateState(int windowHeight, int screenHeight) {
    if (isKeyboardOpened) {
      // While open, a reading equal to the stored height is taken as closing, and any other value
      // as a resize.
      if (keyboardHeight != screenHeight) {
        // changed height
        keyboardHeight = screenHeight;
        callback.onKeyboardResized(keyboardHeight);
      } else {
        // closed
        isKeyboardOpened = false;
        keyboardHeight = 0;
        callback.onKeyboardHidden(keyboardHeight);
      }
    } else {
      /**
       * Threshold decision based on the assumption that the keyboard covers
       * more than 25% of the screen.
       */
      if (screenHeight > windowHeight / 4) {
        // opened
        isKeyboardOpened = true;
        keyboardHeight = screenHeight;
        callback.onKeyboardShown(keyboardHeight);
      }
    }
  }

  public interface Callback {
    void onKeyboardShown(int keyboardHeight);
    void onKeyboardHidden(int keyboardHeight);
    void onKeyboardResized(int keyboardHeight);
  }
}
