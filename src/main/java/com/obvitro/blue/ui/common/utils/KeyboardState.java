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
      // While open, a reading at or below the threshold is taken as closing, a different value
      // above it as a resize, and a repeated value is ignored.
      if (screenHeight > windowHeight / 4 && keyboardHeight != screenHeight) {
        // changed height
        keyboardHeight = screenHeight;
        callback.onKeyboardResized(keyboardHeight);
      } else if (screenHeight <= windowHeight / 4) {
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
