/*
 * Binds the main lobby navigation bar to a MainLobbyActivityViewImpl. The constructor looks up
 * each required view in the source hierarchy and assigns it to the target's fields. It also wires
 * click and touch listeners on four tappable views to target methods, and reads two translation
 * thresholds from dimension resources. Views that carry listeners are also kept in private fields
 * so unbind can detach those listeners later. The base binding runs first on construction and last
 * on unbind, and unbind may run only once per instance.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class MainLobbyActivityViewImpl_ViewBinding extends BaseMainLobbyActivityViewImpl_ViewBinding {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private MainLobbyActivityViewImpl target;

  /**
   * These are the views with listeners attached, kept so unbind can remove those listeners; the
   * two hit areas are held only here and not on the target.
   */
  private View homeButtonView;
  private View gamesButtonView;
  private View grownupsHitAreaView;
  private View legalHitAreaView;

  @SuppressLint("ClickableViewAccessibility")
  public MainLobbyActivityViewImpl_ViewBinding(MainLobbyActivityViewImpl target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source hierarchy, and the quoted
    // text names the field and methods in that error, so the layout ids and target fields must
    // stay in step.
    target.mainNavBarTopPart = Utils.findRequiredViewAsType(source, R.id.main_nav_bar_top_part, "field 'mainNavBarTopPart'", ViewGroup.class);
    target.navBarGamesButtonContainer = Utils.findRequiredView(source, R.id.main_navbar_games_button_container, "field 'navBarGamesButtonContainer'");
    view = Utils.findRequiredView(source, R.id.main_navbar_home_button, "field 'navBarHomeButton', method 'onHomeButtonClicked', and method 'onHomeButtonTouched'");
    target.navBarHomeButton = view;
    homeButtonView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeButtonClicked();
      }
    });
    // If onHomeButtonTouched returns true, the event counts as consumed and the view's own click
    // handling, including the click listener above, does not see it; returning false lets both
    // run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onHomeButtonTouched(p1);
      }
    });
    target.navBarHomeButtonIcon = Utils.findRequiredView(source, R.id.main_navbar_home_button_icon, "field 'navBarHomeButtonIcon'");
    view = Utils.findRequiredView(source, R.id.main_navbar_games_button, "field 'navBarGamesButton', method 'onGamesButtonClicked', and method 'onGamesButtonTouched'");
    target.navBarGamesButton = view;
    gamesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGamesButtonClicked();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onGamesButtonTouched(p1);
      }
    });
    target.navBarLogoView = Utils.findRequiredView(source, R.id.main_navbar_logo, "field 'navBarLogoView'");
    target.navBarGrownupsView = Utils.findRequiredView(source, R.id.main_navbar_grownups_button, "field 'navBarGrownupsView'");
    target.navBarNotificationBadge = Utils.findRequiredView(source, R.id.main_navbar_helpshift_badge, "field 'navBarNotificationBadge'");
    target.navBarLegalView = Utils.findRequiredView(source, R.id.main_navbar_legal_button, "field 'navBarLegalView'");
    target.navBarDropShadowView = Utils.findRequiredView(source, R.id.main_navbar_drop_shadow, "field 'navBarDropShadowView'");
    // This hit area has no field on the target, so only its two listeners tie it to the target.
    view = Utils.findRequiredView(source, R.id.main_navbar_grownups_hit_area, "method 'onShowGrownupsButtonClicked' and method 'onShowGrownupsButtonTouched'");
    grownupsHitAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowGrownupsButtonClicked();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onShowGrownupsButtonTouched(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_navbar_legal_hit_area, "method 'onShowPrivacyButtonClicked' and method 'onShowPrivacyButtonTouched'");
    legalHitAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPrivacyButtonClicked();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onShowPrivacyButtonTouched(p1);
      }
    });

    // Both thresholds are read once at bind time as whole pixel sizes for the current
    // configuration.
    Resources resources = source.getContext().getResources();
    target.mainNavBarTopPartTranslationThreshold = resources.getDimensionPixelSize(R.dimen.main_navbar_top_part_translation_threshold);
    target.mainNavBarBottomPartTranslationThreshold = resources.getDimensionPixelSize(R.dimen.main_navbar_bottom_part_translation_threshold);
  }

  @Override
  public void unbind() {
    MainLobbyActivityViewImpl target = this.target;
    // A second unbind throws instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainNavBarTopPart = null;
    target.navBarGamesButtonContainer = null;
    target.navBarHomeButton = null;
    target.navBarHomeButtonIcon = null;
    target.navBarGamesButton = null;
    target.navBarLogoView = null;
    target.navBarGrownupsView = null;
    target.navBarNotificationBadge = null;
    target.navBarLegalView = null;
    target.navBarDropShadowView = null;

    // Removing the listeners drops the anonymous listeners, which capture the target, so the views
    // stop referencing it.
    homeButtonView.setOnClickListener(null);
    homeButtonView.setOnTouchListener(null);
    homeButtonView = null;
    gamesButtonView.setOnClickListener(null);
    gamesButtonView.setOnTouchListener(null);
    gamesButtonView = null;
    grownupsHitAreaView.setOnClickListener(null);
    grownupsHitAreaView.setOnTouchListener(null);
    grownupsHitAreaView = null;
    legalHitAreaView.setOnClickListener(null);
    legalHitAreaView.setOnTouchListener(null);
    legalHitAreaView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
