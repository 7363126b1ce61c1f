/*
 * Builds settings-request tasks without running them: each public method wraps the shared
 * attributes, plus an id for articles, in a task, then passes it through onNewTaskCreated before
 * returning it. The caller makes the request later by calling performTask, and can still replace
 * policies before that.
 */
package com.obvitro.olmec.rest.settings;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.rest.tasks.GetArticleTask;
import com.obvitro.olmec.rest.tasks.GetPrivacyArticlesTask;
import com.obvitro.olmec.rest.tasks.GetSettingsArticlesTask;
import com.obvitro.olmec.rest.tasks.NickApiTask;

import java.util.List;

/**
 * Performs requests to pull various settings from the Nick backend
 *
 * All requests in this class use the default cache policy and the default timeoutPolicy
 */
public class NickApiSettingsSynchronousModuleImpl implements NickApiSettingsSynchronousModule {
  private final SharedAttributes sharedAttributes;
  private final NickApiHttpPolicies httpPolicies;

  public NickApiSettingsSynchronousModuleImpl(
      SharedAttributes sharedAttributes,
      NickApiHttpPolicies httpPolicies) {
    this.sharedAttributes = sharedAttributes;
    this.httpPolicies = httpPolicies;
  }

  @Override
  public NickApiTask<String> getArticle(String articleID) {
    return onNewTaskCreated(new GetArticleTask(sharedAttributes, articleID));
  }

  @Override
  public NickApiTask<List<SettingsArticle>> getPrivacyArticles() {
    return onNewTaskCreated(new GetPrivacyArticlesTask(sharedAttributes));
  }

  @Override
  public NickApiTask<List<SettingsArticle>> getSettingsArticles() {
    return onNewTaskCreated(new GetSettingsArticlesTask(sharedAttributes));
  }

  /**
   * Chains the two setters, which relies on each returning the task; the retry policy is not
   * touched here, and the generic T keeps the caller's result type, for example String for
   * articles.
   */
  private <T> NickApiTask<T> onNewTaskCreated(NickApiTask<T> task) {
    return task.setCachePolicy(httpPolicies.defaultCachePolicy())
        .setTimeoutPolicy(httpPolicies.defaultTimeoutPolicy());
  }
}
