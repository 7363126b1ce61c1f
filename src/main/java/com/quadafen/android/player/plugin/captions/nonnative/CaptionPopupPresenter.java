/*
 * Runs a captions settings popup. The constructor finds the popup's child views and throws a
 * nonfatal PlayerException if the OK button or either radio button is missing. It then wires the
 * radio buttons to write the enabled flag through CaptionStateManager, the optional link to swap
 * the popup for the style editor, and OK to ask the binding to hide the editor. showPopup syncs
 * the controls to the current state before showing the root view.
 */
package com.quadafen.android.player.plugin.captions.nonnative;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quadafen.android.player.captions.R;
import com.quadafen.android.player.plugin.captions.CaptionsPlayerBinding;
import com.quadafen.android.player.plugin.captions.CaptionsPlugin;
import com.quadafen.android.util.BasePresenter;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.util.PlayerException;

public class CaptionPopupPresenter extends BasePresenter {

    private final Optional<TextView> captionDialogMessage;
    private final RadioButton enableCaptionsButton;
    private final RadioButton disableCaptionsButton;
    /**
     * May be empty, in which case showing or hiding the style editor changes no view.
     */
    private final Optional<CaptionStyleView> optStyleConfigView;
    private final CaptionsPlayerBinding pluginBinding;
    private final CaptionStateManager captionStateManager;

    public CaptionPopupPresenter(CaptionsPlayerBinding pluginBinding, final View view, Optional<CaptionStyleView> optStyleConfigView, CaptionStateManager captionStateManager) {
        super(view, view.getContext().getResources());
        this.pluginBinding = pluginBinding;
        this.captionStateManager = captionStateManager;
        this.optStyleConfigView = optStyleConfigView;

        // The message view and options link come back as Optional and may be absent, unlike the
        // three buttons checked below.
        captionDialogMessage = getChildView(R.id.captions_dialog_msg);
        Button okButton = (Button) view.findViewById(R.id.captions_popup_ok_btn);
        enableCaptionsButton = (RadioButton) view.findViewById(R.id.enable_captions_btn);
        disableCaptionsButton = (RadioButton) view.findViewById(R.id.disable_captions_btn);
        Optional<TextView> advancedLink = getChildView(R.id.captions_dialog_options_link);

        // Checked before any listener is attached, so a missing mandatory view fails here rather
        // than as a NullPointerException later.
        if ((okButton == null) || (enableCaptionsButton == null) || (disableCaptionsButton == null)) {
            throw PlayerException.make(CaptionsPlugin.CAPTION_VIEW_ERROR).setLevel(PlayerException.Level.NONFATAL).addMessage("Missing one or more mandatory caption popup IDs (R.id.captions_popup_ok_btn, R.id.enable_captions_btn, or R.id.disable_captions_btn)");
        }

        enableCaptionsButton.setOnClickListener(v -> captionStateManager.setEnabled(true));
        disableCaptionsButton.setOnClickListener(v -> captionStateManager.setEnabled(false));
        // The advanced options link hides this popup and opens the style editor instead
        advancedLink.with(v -> v.setOnClickListener(view1 -> {
            PLog.i(TAG, "Advanced Options in closed caption dialog displayed.");
            view.setVisibility(View.GONE);
            showStyleConfig();
        }));

        okButton.setOnClickListener(v -> pluginBinding.hideCaptionsOptionsEditor());
    }

    public void showPopup() {
        PLog.i(TAG,"Closed caption dialog displayed.");
        // Both buttons take their state from the same flag, so exactly one shows as checked; an
        // enabled state checks the enable button and unchecks the other.
        enableCaptionsButton.setChecked(captionStateManager.isEnabled());
        disableCaptionsButton.setChecked(!captionStateManager.isEnabled());
        captionDialogMessage.with(v -> v.setText( pluginBinding.areCaptionsAvailable() ? R.string.captions_available : R.string.captions_unavailable));
        getRootView().setVisibility(View.VISIBLE);
    }

    public void hidePopup() {
        // Hiding the popup also closes the style editor, which forces a sidecar caption refresh.
        hideStyleConfig();
        getRootView().setVisibility(View.GONE);
    }

    public boolean isEditorShowing() {
        // Only the root view counts, so this returns false after the options link has hidden the
        // root, even while the style editor is visible.
        return getRootView().getVisibility() == View.VISIBLE;
    }

    public void showStyleConfig() {
        optStyleConfigView.with(view -> {
            view.setSampleText(captionStateManager.isEnabled());
            view.setVisibility(View.VISIBLE);
        });
    }

    public void hideStyleConfig() {
        // The refresh happens even when no style view exists.
        pluginBinding.forceUpdateSideCarCaption();
        optStyleConfigView.with(view -> view.setVisibility(View.GONE));
    }

    /**
     * Read when the popup or style editor opens, and written by the two radio buttons.
     */
    public interface CaptionStateManager {
        boolean isEnabled();
        void setEnabled(boolean enabled);
    }
}
