package com.obvitro.olmec.rest.settings;

import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.rest.tasks.NickApiTask;

import java.util.List;

/**
 * Performs requests to pull various settings from the Nick backend
 */
public interface NickApiSettingsSynchronousModule {

  /**
   * Each method returns a task that has not run yet; performTask makes the request.
   */
  public NickApiTask<String> getArticle(String articleID);

  public NickApiTask<List<SettingsArticle>> getPrivacyArticles();

  public NickApiTask<List<SettingsArticle>> getSettingsArticles();
}
