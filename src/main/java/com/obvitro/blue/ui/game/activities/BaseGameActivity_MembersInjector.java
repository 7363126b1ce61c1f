/*
 * Sets the collaborators of a BaseGameActivity, one static method per field, 15 in all. Each
 * method writes its argument straight into the matching field of the given instance with no null
 * check, so the field holds exactly what was passed, null included. The fields are reached by
 * direct access, which works because this class shares BaseGameActivity's package. The methods do
 * not depend on one another, so this code imposes no order on them. The three type parameters only
 * mirror the activity's, so any parameterised subclass, such as GameActivity, can be passed in.
 */
package com.obvitro.blue.ui.game.activities;

import android.os.Handler;

import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.GameReporter;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.utils.OrientationHelper;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;
import com.obvitro.blue.ui.game.activities.mvp.BaseGameActivityModel;
import com.obvitro.blue.ui.game.activities.mvp.BaseGameActivityView;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.game.container.GameContainerProvider;
import com.obvitro.olmec.game.container.InGameMilestoneReportingHelper;

/**
 * Holds no state and only groups the static setters; each method repeats the type parameters
 * because static methods cannot use the class's own.
 */
public final class BaseGameActivity_MembersInjector<M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> {
  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectMainLobbyLauncher(
      BaseGameActivity<M,V,C> instance, BaseMainLobbyActivity.Launcher mainLobbyLauncher) {
    // Stores the launcher used to open the main lobby; a later call replaces any launcher set
    // before.
    instance.mainLobbyLauncher = mainLobbyLauncher;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectHandler(
      BaseGameActivity<M,V,C> instance, Handler handler) {
    // The Handler is stored as given; the thread it posts to is decided by whoever created it.
    instance.handler = handler;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectInGameMilestoneReportingHelper(
      BaseGameActivity<M,V,C> instance,
      InGameMilestoneReportingHelper inGameMilestoneReportingHelper) {
    // Any InGameMilestoneReportingHelper fits here, for example
    // InGameMilestoneReportingHelperImpl, which reports milestones received as local broadcasts.
    instance.inGameMilestoneReportingHelper = inGameMilestoneReportingHelper;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectCrashManager(
      BaseGameActivity<M,V,C> instance, NickCrashManager crashManager) {
    // Keeps the crash manager the activity uses; nothing here checks it.
    instance.crashManager = crashManager;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectGameReporter(
      BaseGameActivity<M,V,C> instance, GameReporter gameReporter) {
    instance.gameReporter = gameReporter;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectTveDisplayMessageProcessor(
      BaseGameActivity<M,V,C> instance, TVEDisplayMessageProcessor tveDisplayMessageProcessor) {
    instance.tveDisplayMessageProcessor = tveDisplayMessageProcessor;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectErrorReporter(
      BaseGameActivity<M,V,C> instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectGameContainerProvider(
      BaseGameActivity<M,V,C> instance, GameContainerProvider gameContainerProvider) {
    instance.gameContainerProvider = gameContainerProvider;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectBreadcrumbs(
      BaseGameActivity<M,V,C> instance, Breadcrumbs breadcrumbs) {
    instance.breadcrumbs = breadcrumbs;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectAppIndexHelper(
      BaseGameActivity<M,V,C> instance, AppIndexHelper appIndexHelper) {
    instance.appIndexHelper = appIndexHelper;
  }

  /**
   * The field name differs from the type: a TVEResponseDialogHelper is stored under
   * ssoDialogHelper, so search for that name when tracing its use.
   */
  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectSsoDialogHelper(
      BaseGameActivity<M,V,C> instance, TVEResponseDialogHelper ssoDialogHelper) {
    instance.ssoDialogHelper = ssoDialogHelper;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectTveAuthErrorDialogHelper(
      BaseGameActivity<M,V,C> instance, TVEAuthErrorDialogHelper tveAuthErrorDialogHelper) {
    instance.tveAuthErrorDialogHelper = tveAuthErrorDialogHelper;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectLockedContentHelper(
      BaseGameActivity<M,V,C> instance, LockedContentHelper lockedContentHelper) {
    instance.lockedContentHelper = lockedContentHelper;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectTveOriginTracker(
      BaseGameActivity<M,V,C> instance, TVEOriginTracker tveOriginTracker) {
    instance.tveOriginTracker = tveOriginTracker;
  }

  public static <M extends BaseGameActivityModel, V extends BaseGameActivityView, C extends NickBaseActivityComponent> void injectOrientationHelper(
      BaseGameActivity<M,V,C> instance, OrientationHelper orientationHelper) {
    // Like the other setters it overwrites the field unconditionally, so calling it twice keeps
    // only the second helper.
    instance.orientationHelper = orientationHelper;
  }
}
