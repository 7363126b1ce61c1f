package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups;

import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import io.reactivex.Single;

import java.util.List;

/**
 * Repository that is responsible for fetching grownups articles and their content.
 */
public interface GrownupsArticleDataRepo {
  /**
   * methods for ArticleList
   */
  Single<List<SettingsArticle>> fetchGrownupsArticleCollection();

  /**
   * methods for ArticleDetail
   */
  Single<SettingsArticle> fetchGrownupsArticle(final GrownupsArticleType grownupsArticleType);
  /**
   * Returns only the article's content as a String, unlike fetchGrownupsArticle, which returns the
   * whole entry.
   */
  Single<String> fetchGrownupsArticleContent(final GrownupsArticleType grownupsArticleType);
  void reload();

}
