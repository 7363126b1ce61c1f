/*
 * Assigns the four helper fields of ContentBlocksDialogFragment, one static method per field,
 * storing each value unchecked. The inherited fields are set through
 * BaseContentBlocksDialogFragment_MembersInjector instead. The methods share no state, so their
 * order doesn't matter.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments;

import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.blue.ui.contentblocks.ContentBlocksTopListPaddingHolder;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

public final class ContentBlocksDialogFragment_MembersInjector {

  public static void injectProviderLogoHelper(ContentBlocksDialogFragment instance,
      ProviderLogoHelper providerLogoHelper) {
    instance.providerLogoHelper = providerLogoHelper;
  }

  public static void injectTopListPaddingHolder(ContentBlocksDialogFragment instance,
      ContentBlocksTopListPaddingHolder topListPaddingHolder) {
    instance.topListPaddingHolder = topListPaddingHolder;
  }

  public static void injectSoundPlayer(ContentBlocksDialogFragment instance,
      ContentBlocksSoundPlayer soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }

  public static void injectImageSpecHelper(ContentBlocksDialogFragment instance,
      NickImageSpecHelper imageSpecHelper) {
    instance.imageSpecHelper = imageSpecHelper;
  }
}
