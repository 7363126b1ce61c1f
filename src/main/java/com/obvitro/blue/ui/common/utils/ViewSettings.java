package com.obvitro.blue.ui.common.utils;

import android.content.res.Resources;

/**
 * Class used to provide some configurations on specifics/behavior on an app by app basis.
 */
public class ViewSettings extends BaseMobileViewSettings {

  /**
   * All behaviour comes from BaseMobileViewSettings.
   */
  public ViewSettings(Resources resources) {
    super(resources);
  }
}
