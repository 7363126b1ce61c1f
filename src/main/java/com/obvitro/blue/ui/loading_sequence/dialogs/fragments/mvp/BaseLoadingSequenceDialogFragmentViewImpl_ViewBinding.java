/*
 * Butterknife binding for the loading-sequence view. The constructor looks up the video and skip
 * views in the inflated layout, stores them on the target, and routes skip clicks to onSkipClicked
 * through a debouncing listener. unbind reverses this and then lets the parent binding clear its
 * own fields.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class BaseLoadingSequenceDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {

    private View skipButtonView;
    private BaseLoadingSequenceDialogFragmentViewImpl target;

    public BaseLoadingSequenceDialogFragmentViewImpl_ViewBinding(final BaseLoadingSequenceDialogFragmentViewImpl target, View source) {
        super(target, source);

        this.target = target;

        target.textureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'textureView'", TextureView.class);
        View skipButtonView = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipClicked'");
        target.skipButton = Utils.castView(skipButtonView, R.id.skip_button, "field 'skipButton'", Button.class);
        this.skipButtonView = skipButtonView;
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has just
        // handled, so a quick double tap reaches onSkipClicked once.
        skipButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onSkipClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BaseLoadingSequenceDialogFragmentViewImpl binding = this.target;
        // A second unbind throws instead of clearing again, because the first one set target to
        // null.
        if (binding == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        binding.textureView = null;
        binding.skipButton = null;
        this.skipButtonView.setOnClickListener(null);
        this.skipButtonView = null;

        super.unbind();
    }
}
