/*
 * Produces the tune-in text for a content item by choosing one template from the configured
 * strings and then substituting the app name into it. A null template string disables its branch.
 */
package com.obvitro.blue.ui.common.utils;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.extra.FormatString;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.models.NickContent;

public class TuneInTextFormatter {

  private String defaultBaseText;
  private String originalsBasedFormatting;
  private String seriesTitleFormatting;
  private String appName;
  private String multiPropertySeriesDefault;
  private NickAppConfig appConfig;

  public TuneInTextFormatter(TuneInTextFormatterConfig config) {
    this.appName = config.appName();
    this.seriesTitleFormatting = config.seriesTitleFormatting();
    this.originalsBasedFormatting = config.originalsBasedFormatting();
    this.multiPropertySeriesDefault = config.multiPropertySeriesDefault();
    this.defaultBaseText = config.defaultBaseText();
    this.appConfig = config.appConfig();
  }

  /**
   * Templates are tried in order: the originals text when the content's series URL key equals the
   * configured originals key, the multi-property default when the content has related series, the
   * series-title template when a title exists, and otherwise the default base text. For example, a
   * template "Watch SERIES_TITLE" with series title "Rex" gives "Watch Rex".
   */
  public String getFormattedTuneInText(NickContent nickContent) {
    String formattedText = defaultBaseText;
    if (isOriginalsBasedFormattingEnabled() &&
        appConfig.getApiOriginalsSeriesUrlKey().equals(nickContent.seriesUrlKey())) {
      formattedText = originalsBasedFormatting;
    } else if (isMultiProperty(nickContent) && multiPropertySeriesDefault != null) {
      formattedText = multiPropertySeriesDefault;
    } else if (isSeriesTitleBasedFormattingEnabled() &&
        !TextUtils.isEmpty(nickContent.seriesTitle())) {
      formattedText = FormatString.from(seriesTitleFormatting)
          .replace("SERIES_TITLE", nickContent.seriesTitle())
          .format();
    }

    // Runs after the choice, so APP_NAME is replaced in whichever text was chosen, including the
    // default and originals texts.
    if (isAppNameBasedFormattingEnabled()) {
      formattedText = FormatString.from(formattedText)
          .replace("APP_NAME", appName)
          .format();
    }

    return formattedText;
  }

  private boolean isOriginalsBasedFormattingEnabled() {
    return originalsBasedFormatting != null;
  }

  private boolean isSeriesTitleBasedFormattingEnabled() {
    return seriesTitleFormatting != null;
  }

  private boolean isMultiProperty(NickContent nickContent) {
    return !nickContent.relatedSeries().isEmpty();
  }

  private boolean isAppNameBasedFormattingEnabled() {
    return appName != null;
  }
}
