/*
 * View.OnClickListener bound to a CaptionsPlayerBinding. It forwards each click, with the clicked
 * view, to the binding's _lambda$null$6, letting the binding react to taps on its views.
 */
package com.quadafen.android.player.plugin.captions;

import android.view.View;

final class NullViewClickListener implements View.OnClickListener {
    private final CaptionsPlayerBinding binding;

    private NullViewClickListener(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    public static View.OnClickListener lambdaFactory$(CaptionsPlayerBinding captionsPlayerBinding) {
        return new NullViewClickListener(captionsPlayerBinding);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        binding._lambda$null$6(view);
    }
}
