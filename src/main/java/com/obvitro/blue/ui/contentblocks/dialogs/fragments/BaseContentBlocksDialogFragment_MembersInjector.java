/*
 * Stores dependencies into a BaseContentBlocksDialogFragment one field at a time. Each static
 * method takes the fragment and one value and assigns that value to the matching field. There is
 * no check, so a null argument leaves the field null. The methods share no state and never call
 * one another, so any subset can run in any order. Until they run, the fields keep whatever they
 * held before. Every method repeats the fragment's three type parameters, so the same methods
 * serve each subclass, ContentBlocksDialogFragment among them.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments;

import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksAvailableContentTypes;
import com.obvitro.blue.ui.contentblocks.ContentBlocksCache;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpDataManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksPollsPositioningManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.FeaturedContentAndPollsZip;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.BaseContentBlocksDialogFragmentView;
import com.obvitro.blue.ui.contentblocks.items.SimpleContentBlockItemVisitor;
import com.obvitro.blue.ui.contentblocks.utils.ContentBlocksConverter;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;

import dagger.Lazy;

/**
 * Holds no fields and only static methods. Each method declares its own type parameters, so the
 * class-level V, C and CB are never used to type a call, and callers don't need an instance.
 */
public final class BaseContentBlocksDialogFragment_MembersInjector<V extends BaseContentBlocksDialogFragmentView,
                                                  C extends NickBaseDialogFragmentComponent,
                                                  CB extends BaseContentBlocksDialogFragment.Callback>
   {

  /**
   * A second call overwrites the first, so only the last adapter is kept. Subclass code such as
   * ContentBlocksDialogFragment's header insert and flump swap, or
   * GamesContentBlocksDialogFragment's header prepend, works on whatever adapter this call stored.
   */
  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectAdapter(BaseContentBlocksDialogFragment<V,C,CB> instance,
          ContentBlocksAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The parameter type is VideoActivity.Launcher, and ContentBlocksVideoActivityLaunchHelper
   * extends that class. So either a plain launcher or that hub-aware wrapper can be stored here,
   * and the fragment can't tell them apart.
   */
  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectVideoActivityLauncher(BaseContentBlocksDialogFragment<V,C,CB> instance,
          VideoActivity.Launcher videoActivityLauncher) {
    instance.videoActivityLauncher = videoActivityLauncher;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectGameActivityLauncher(BaseContentBlocksDialogFragment<V,C,CB> instance,
          GameActivity.Launcher gameActivityLauncher) {
    instance.gameActivityLauncher = gameActivityLauncher;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectSpanSizeLookup(BaseContentBlocksDialogFragment<V,C,CB> instance,
          ContentBlocksSpanSizeLookup spanSizeLookup) {
    instance.spanSizeLookup = spanSizeLookup;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectContentBlocksClickVisitor(BaseContentBlocksDialogFragment<V,C,CB> instance,
          SimpleContentBlockItemVisitor contentBlocksClickVisitor) {
    instance.contentBlocksClickVisitor = contentBlocksClickVisitor;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectLockedContentHelper(BaseContentBlocksDialogFragment<V,C,CB> instance,
          LockedContentHelper lockedContentHelper) {
    instance.lockedContentHelper = lockedContentHelper;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectTveAuthManager(BaseContentBlocksDialogFragment<V,C,CB> instance,
          TVEAuthManager tveAuthManager) {
    instance.tveAuthManager = tveAuthManager;
  }

  /**
   * ContentBlocksDialogFragment reads this field in onFetchContentPropertyThemeSuccess to build
   * the header block. It has to be set before a theme fetch succeeds on a theme with header
   * images.
   */
  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectContentBlocksConverter(BaseContentBlocksDialogFragment<V,C,CB> instance,
          ContentBlocksConverter contentBlocksConverter) {
    instance.contentBlocksConverter = contentBlocksConverter;
  }

  /**
   * Stores a dagger.Lazy wrapper rather than the manager itself. The manager is only created on
   * the first get() call on the wrapper, and later get() calls return that same instance. Code
   * reading the field must go through get().
   */
  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectFlumpAnimationManager(BaseContentBlocksDialogFragment<V,C,CB> instance,
          Lazy<BaseContentBlocksFlumpAnimationManager> flumpAnimationManager) {
    instance.flumpAnimationManager = flumpAnimationManager;
  }

  /**
   * ContentBlocksDialogFragment calls setRecyclerViewScrolled on this field from
   * onRecycleViewScrolled, so a list scroll before this is set would find the field unset.
   */
  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectContentBlocksReportingHelper(BaseContentBlocksDialogFragment<V,C,CB> instance,
          ContentBlocksReportingHelper contentBlocksReportingHelper) {
    instance.contentBlocksReportingHelper = contentBlocksReportingHelper;
  }

  /**
   * The parameter is typed by CB, the fragment's own third type parameter, so the stored callback
   * always matches the callback type the concrete fragment declares. ContentBlocksDialogFragment
   * fixes CB to BaseContentBlocksDialogFragment.Callback.
   */
  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectCallback(BaseContentBlocksDialogFragment<V,C,CB> instance, CB callback) {
    instance.callback = callback;
  }

  /**
   * The type checker sees only GridPznUseCase here. Any subclass of it is accepted and stored
   * unchanged.
   */
  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectGridPznUseCase(BaseContentBlocksDialogFragment<V,C,CB> instance, GridPznUseCase gridPznUseCase) {
    instance.gridPznUseCase = gridPznUseCase;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectContentBlocksCache(BaseContentBlocksDialogFragment<V,C,CB> instance, ContentBlocksCache contentBlocksCache) {
    instance.contentBlocksCache = contentBlocksCache;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectFeaturedContentAndPollsZip(BaseContentBlocksDialogFragment<V,C,CB> instance,
          FeaturedContentAndPollsZip featuredContentAndPollsZip) {
    instance.featuredContentAndPollsZip = featuredContentAndPollsZip;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectPollsPositioningManager(BaseContentBlocksDialogFragment<V,C,CB> instance,
          ContentBlocksPollsPositioningManager pollsPositioningManager) {
    instance.pollsPositioningManager = pollsPositioningManager;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectAvailableContentTypes(BaseContentBlocksDialogFragment<V,C,CB> instance,
          ContentBlocksAvailableContentTypes availableContentTypes) {
    instance.availableContentTypes = availableContentTypes;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectContentPortability(BaseContentBlocksDialogFragment<V,C,CB> instance,
          ContentPortability contentPortability) {
    instance.contentPortability = contentPortability;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectContentBlocksFlumpDataManager(BaseContentBlocksDialogFragment<V,C,CB> instance,
          ContentBlocksFlumpDataManager contentBlocksFlumpDataManager) {
    instance.contentBlocksFlumpDataManager = contentBlocksFlumpDataManager;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectTveDialogHelper(BaseContentBlocksDialogFragment<V,C,CB> instance,
          TVEDialogHelper tveDialogHelper) {
    instance.tveDialogHelper = tveDialogHelper;
  }

  public static <V extends BaseContentBlocksDialogFragmentView, C
        extends NickBaseDialogFragmentComponent, CB
        extends BaseContentBlocksDialogFragment.Callback>
      void injectTveOriginTracker(BaseContentBlocksDialogFragment<V,C,CB> instance,
          TVEOriginTracker tveOriginTracker) {
    instance.tveOriginTracker = tveOriginTracker;
  }
}
