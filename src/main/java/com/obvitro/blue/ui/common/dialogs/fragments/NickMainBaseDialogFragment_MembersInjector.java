/*
 * Assigns injected dependencies to the protected fields of NickMainBaseDialogFragment, with one
 * static method per field that simply stores the given value on the instance. The fragment's
 * setup() calls injectDaggerComponent and then immediately calls keyboardState.setCallback. Its
 * other callbacks use view, dialogManager, clickTracker, clickableFactory and tapAwayClickTracker.
 * So every one of these assignments has to run before setup() continues.
 */
package com.obvitro.blue.ui.common.dialogs.fragments;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.clicks.TapAwayClickTracker;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.utils.KeyboardState;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

/**
 * The type parameters mirror the fragment's own, so each method accepts any
 * NickMainBaseDialogFragment together with a model or view of the matching type.
 */
public final class NickMainBaseDialogFragment_MembersInjector<M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent> {
  public static <M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectModel(
      NickMainBaseDialogFragment<M, V, C> instance, M model) {
    // There is no null check here, so whatever is passed, including null, replaces the field.
    instance.model = model;
  }

  public static <M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectView(
      NickMainBaseDialogFragment<M, V, C> instance, V view) {
    instance.view = view;
  }

  public static <M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectDialogManager(
      NickMainBaseDialogFragment<M, V, C> instance, NickDialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static <M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectClickTracker(
      NickMainBaseDialogFragment<M, V, C> instance, ClickTracker clickTracker) {
    instance.clickTracker = clickTracker;
  }

  public static <M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectClickableFactory(
      NickMainBaseDialogFragment<M, V, C> instance, ClickableFactory clickableFactory) {
    instance.clickableFactory = clickableFactory;
  }

  public static <M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectKeyboardState(
      NickMainBaseDialogFragment<M, V, C> instance, KeyboardState keyboardState) {
    // setup() calls setCallback on this value right after injection, so it must be non-null by
    // then.
    instance.keyboardState = keyboardState;
  }

  public static <M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectTapAwayClickTracker(
      NickMainBaseDialogFragment<M, V, C> instance, TapAwayClickTracker tapAwayClickTracker) {
    instance.tapAwayClickTracker = tapAwayClickTracker;
  }
}
