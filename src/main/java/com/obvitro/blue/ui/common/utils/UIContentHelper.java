/*
 * Fills a tune-in config builder with the default, originals and series-title strings and the app
 * name from resources, builds a TuneInTextFormatter from it and hands that to the base helper.
 */
package com.obvitro.blue.ui.common.utils;

import android.content.Context;

import com.quadafen.android.R;

public class UIContentHelper extends BaseUIContentHelper {

  public UIContentHelper(TuneInTextFormatterConfig.Builder tuneInTextFormatterConfigBuilder, Context context) {
    // The caller's builder is filled in and built here; the app name comes from a different R
    // class than the three tune-in strings.
    super(new TuneInTextFormatter(
        tuneInTextFormatterConfigBuilder
            .defaultBaseText(context.getString(com.nickappintl.android.nickjr.R.string.video_player_tunein_default))
            .originalsBasedFormatting(context.getString(com.nickappintl.android.nickjr.R.string.video_player_tunein_originals))
            .seriesTitleFormatting(context.getString(com.nickappintl.android.nickjr.R.string.video_player_tunein_with_show))
            .appName(context.getString(R.string.app_name))
            .build()));
  }
}
