/*
 * Sets the injected sound player straight into the fragment's protected field, with no checks on
 * the value.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error;

import com.obvitro.blue.ui.common.utils.SoundPlayer;

public final class ErrorDialogFragment_MembersInjector {

  public static void injectSoundPlayer(ErrorDialogFragment instance, SoundPlayer soundPlayer) {  
    instance.soundPlayer = soundPlayer;
  }

}
