/*
 * Holds the caption style and the captions-on flag as sticky signals that other code can read or
 * observe. The constructor loads the style from shared preferences, and setStyle writes it back
 * each time it is called. initializeCaptionStyleViews looks up the style editor view and the
 * dialog container inside a player layout, hides both on the main thread, and builds a popup
 * presenter when the container exists. The editor methods delegate to that presenter, so they do
 * nothing before initialization, after release, or when the layout has no container.
 */
package com.quadafen.android.player.plugin.captions.nonnative;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.quadafen.android.concurrent.WeakHandler;
import com.quadafen.android.player.captions.R;
import com.quadafen.android.player.plugin.captions.CaptionsConfigurator;
import com.quadafen.android.player.plugin.captions.CaptionsPlayerBinding;
import com.quadafen.android.player.plugin.captions.view.CaptionStyle;
import com.quadafen.concurrent.SignallingReference;
import com.quadafen.concurrent.StickySignal;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;

import static com.quadafen.android.util.AndroidUtil.findOptionalChildById;
import static com.quadafen.functional.Optional.empty;
import static com.quadafen.functional.Optional.of;
import static com.quadafen.functional.Optional.ofNullable;

public class NonnativeCaptionManager extends CaptionsConfigurator.Base implements CaptionPopupPresenter.CaptionStateManager, CaptionStyleView.StyleManager {
	public static final String TAG = NonnativeCaptionManager.class.getSimpleName();

	private final Context mContext;
	private Optional<FrameLayout> popupDialogContainer = empty();
	private Optional<CaptionStyleView> styleConfigView = empty();

	@Owned
	private Optional<CaptionPopupPresenter> popupPresenter = empty();

	private final SignallingReference<CaptionStyle> styleSignal;
	/**
	 * Starts as false on every construction and is never written to preferences, so captions begin
	 * disabled each time.
	 */
	private final SignallingReference<Boolean> stateSignal;

	@Owned
	private final WeakHandler uiScheduler = new WeakHandler(Looper.getMainLooper());

	@Override
	public StickySignal<CaptionStyle> getStyleSignal() {
		return styleSignal;
	}

	@Override
	public StickySignal<Boolean> getCaptionsEnabledStateSignal() {
		return stateSignal;
	}

	public NonnativeCaptionManager(final Context context) {
		mContext = context;

		// Styles are read from "CaptionStyle"; if that collection is empty,
		// fall back to the older "CaptionsStyle" collection.
		PLog.d(TAG, String.format("Loading CaptionStyle from %s or %s", "CaptionStyle", "CaptionsStyle"));
		SharedPreferences styles = mContext.getSharedPreferences("CaptionStyle", Context.MODE_PRIVATE);
		// After the first setStyle, "CaptionStyle" is no longer empty, so the older collection is
		// read only until a style has been saved. The older collection names the window colour
		// "BackgroundColor".
		String windowColorKey = "WindowColor";
		if(styles.getAll().isEmpty()) {
			styles = mContext.getSharedPreferences("CaptionsStyle", Context.MODE_PRIVATE);
			windowColorKey = "BackgroundColor";
		}

		CaptionStyle.TextScale textScale = CaptionStyle.TextScale.P100;
		// A missing key reads as 100. Any stored value outside 50, 75, 100, 150 and 200 (for
		// example 120) also falls to the default and gives P100.
		switch(styles.getInt("TextSizeMultiplier", CaptionStyle.TextScale.P100.percentage)) {
			case 50:
				textScale = CaptionStyle.TextScale.P50;
				break;
			case 75:
				textScale = CaptionStyle.TextScale.P75;
				break;
			case 100:
				textScale = CaptionStyle.TextScale.P100;
				break;
			case 150:
				textScale = CaptionStyle.TextScale.P150;
				break;
			case 200:
				textScale = CaptionStyle.TextScale.P200;
				break;
			default:
				textScale = CaptionStyle.TextScale.P100;
		};

		// Absent keys fall back to the literal defaults given here. Typeface.defaultFromStyle
		// restores only the stored style bits onto the default family. The stored EdgeAttribute
		// value must be a valid ordinal, because it indexes values() directly.
		CaptionStyle.Builder builder = new CaptionStyle.Builder()
				.setWindowColor(styles.getInt(windowColorKey, 0))
				.setTextHighlight(styles.getInt("HighlightColor", 0))
				.setTypeface(Typeface.defaultFromStyle(styles.getInt("Typeface", CaptionStyle.DEFAULT_TYPEFACE.getStyle())))
				.setTextColor(styles.getInt("TextColor", -1))
				.setTextScale(textScale)
				.setEdgeAttribute(CaptionStyle.EdgeAttribute.values()[styles.getInt("EdgeAttribute", CaptionStyle.DEFAULT_EDGE_ATTRIBUTE.ordinal())])
				.setEdgeColor(styles.getInt("EdgeColor", 0));

		styleSignal = new SignallingReference<>(builder.build());
		stateSignal = new SignallingReference<>(false);
	}

	@Override
	public void setStyle(CaptionStyle style) {
		// The signal is updated before the preferences are written, so observers see the new style
		// at once. apply() then commits the preferences asynchronously.
		styleSignal.set(style);
		Log.d(TAG, String.format("Writing CaptionStyle to %s", "CaptionStyle"));
		SharedPreferences styles = mContext.getSharedPreferences("CaptionStyle", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = styles.edit();
		editor.putInt("WindowColor", styleSignal.get().windowColor);
		editor.putInt("HighlightColor", styleSignal.get().textHighlight);
		editor.putInt("Typeface", styleSignal.get().typeface.getStyle());
		editor.putInt("TextColor", styleSignal.get().textColor);
		editor.putInt("TextSizeMultiplier", styleSignal.get().textScale.percentage);
		editor.putInt("EdgeAttribute", styleSignal.get().edgeAttribute.ordinal());
		editor.putInt("EdgeColor", styleSignal.get().edgeColor);
		editor.apply();
	}

	@Override
	public CaptionStyle getStyle() {
		return styleSignal.get();
	}

	@Override
	public boolean isEnabled() {
		return stateSignal.get();
	}

	@Override
	public void setEnabled(boolean enabled) {
		stateSignal.set(enabled);
	}

	@Override
	public void initializeCaptionStyleViews(final View parent, final CaptionsPlayerBinding playerBinding) {

		// ofNullable leaves the Optional empty when the layout has no caption_style_config view,
		// and every later use is then skipped.
		styleConfigView = ofNullable((CaptionStyleView) parent.findViewById(R.id.caption_style_config));
		// The view receives hideStyleConfig as its close callback, so a close request from the
		// editor is routed through the presenter.
		styleConfigView.with(csv -> uiScheduler.post(() -> {
			csv.initialize(NonnativeCaptionManager.this, playerBinding, NonnativeCaptionManager.this::hideStyleConfig);
			csv.setVisibility(View.GONE);
		}));

		popupDialogContainer = findOptionalChildById(parent, R.id.vmn_caption_dialog_container);
		popupDialogContainer.with(fl -> {
			uiScheduler.post(() -> fl.setVisibility(View.GONE));
			// The presenter is built immediately rather than inside the posted task, so showEditor
			// works right after this call. It captures styleConfigView, which must therefore be
			// assigned first.
			popupPresenter = of(new CaptionPopupPresenter(playerBinding, fl, styleConfigView, NonnativeCaptionManager.this));
		});
	}

	final void hideStyleConfig() {
		popupPresenter.with(CaptionPopupPresenter::hideStyleConfig);
	}

	@Override
	public void releaseCaptionStyleViews() {
		popupDialogContainer = empty();
		popupPresenter = empty();
		// The style view is closed while its reference is still held, and only then cleared.
		styleConfigView.with(CaptionStyleView::close);
		styleConfigView = empty();
	}

	@Override
	public void showEditor() {
		popupPresenter.with(CaptionPopupPresenter::showPopup);
	}

	@Override
	public void hideEditor() {
		popupPresenter.with(CaptionPopupPresenter::hidePopup);
	}

	@Override
	public boolean isEditorShown() {
		// Reports false when no presenter exists.
		return popupPresenter.transform(CaptionPopupPresenter::isEditorShowing).orElse(false);
	}
}
