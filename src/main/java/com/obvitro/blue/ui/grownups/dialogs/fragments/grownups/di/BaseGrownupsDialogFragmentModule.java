/*
 * Dagger module that builds the grownups dialog's article adapter, MVP model and view, dialog
 * helper and contact-us policy. The model, the view and the item factory are tied to one
 * GrownupsDialogFragment. That fragment must be set through withGrownupsFragment before the graph
 * asks for them, because those providers pass the stored field straight into constructors. The
 * adapter is assembled from the two factories provided here, and the view wraps that adapter. The
 * contact-us policy is built from the dialog helper, which combines the dialog manager with the
 * grownups reporter.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.ContactUsPolicy;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.ContactUsPolicyImplKt;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterItemFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterViewHolderFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentModelImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentViewImpl;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.Module;
import dagger.Provides;

/**
 * T is the concrete subclass, which lets withGrownupsFragment return that subtype so setup calls
 * can be chained.
 */
@Module
public abstract class BaseGrownupsDialogFragmentModule<T extends BaseGrownupsDialogFragmentModule<T>>
  extends NickBaseDialogFragmentModule {

  /**
   * Null until withGrownupsFragment runs. The item factory, model and view providers read it at
   * provision time, not when the module is built.
   */
  private GrownupsDialogFragment fragment;

  @SuppressWarnings("unchecked")
  public T withGrownupsFragment(GrownupsDialogFragment fragment) {
    this.fragment = fragment;
    // The unchecked cast holds only when each subclass names itself as T.
    return (T) this;
  }

  /**
   * None of these providers has a scope annotation, so each request builds a new object.
   */
  @Provides
  public GrownupsArticleAdapterItemFactory provideGrownupsArticleAdapterItemFactory() {
    return new GrownupsArticleAdapterItemFactory(fragment);
  }

  @Provides
  public GrownupsArticleAdapterViewHolderFactory provideGrownupsArticleAdapterViewHolderFactory() {
    return new GrownupsArticleAdapterViewHolderFactory();
  }

  @Provides
  public GrownupsArticleAdapter provideGrownupsArticleAdapter(GrownupsArticleAdapterItemFactory itemFactory,
                                                              GrownupsArticleAdapterViewHolderFactory viewHolderFactory) {
    return new GrownupsArticleAdapter(itemFactory, viewHolderFactory);
  }

  @Provides
  public GrownupsDialogFragmentModel provideGrownupsFragmentModel(GrownupsArticleDataRepo repo) {
    return new GrownupsDialogFragmentModelImpl(fragment, repo);
  }

  @Provides
  public GrownupsDialogFragmentView provideGrownupsFragmentView(GrownupsArticleAdapter articleAdapter) {
    return new GrownupsDialogFragmentViewImpl(fragment, articleAdapter);
  }

  @Provides
  public GrownupsDialogHelper provideGrownupsDialogHelper(NickDialogManager dialogManager,
                                                          GrownupsReporter regionalConfigurationReporter) {
    // The argument order is swapped here: the reporter goes first, then the dialog manager.
    return new GrownupsDialogHelper(regionalConfigurationReporter, dialogManager);
  }

  @Provides
  public ContactUsPolicy provideContactUsPolicy(GrownupsDialogHelper grownupsDialogHelper) {
    return ContactUsPolicyImplKt.createContactUsPolicy(grownupsDialogHelper);
  }
}
