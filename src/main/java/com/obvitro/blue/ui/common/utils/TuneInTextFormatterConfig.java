/*
 * Holds the strings and app configuration that TuneInTextFormatter reads; AutoParcel generates the
 * Parcelable implementation and the builder.
 */
package com.obvitro.blue.ui.common.utils;

import android.os.Parcelable;

import com.obvitro.blue.config.NickAppConfig;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class TuneInTextFormatterConfig implements Parcelable {

  /**
   * Accessors are package-private, so only code in this package, such as the formatter, reads
   * them.
   */
  abstract String appName();
  abstract String defaultBaseText();
  abstract String originalsBasedFormatting();
  abstract String seriesTitleFormatting();
  abstract String multiPropertySeriesDefault();
  abstract NickAppConfig appConfig();

  /**
   * The returned builder already has appConfig set, leaving the text fields for the caller.
   */
  public static Builder builder(NickAppConfig appConfig) {
    return new AutoParcel_TuneInTextFormatterConfig.Builder()
        .appConfig(appConfig);
  }

  @AutoParcel.Builder
  public abstract static class Builder {
    public abstract Builder appName(String appName);
    public abstract Builder defaultBaseText(String defaultBaseText);
    public abstract Builder originalsBasedFormatting(String originalsBasedFormatting);
    public abstract Builder seriesTitleFormatting(String seriesTitleFormatting);
    public abstract TuneInTextFormatterConfig build();
  }
}
