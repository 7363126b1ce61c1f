/*
 * Binds a DelegateManager and, for each PlayableClip it accepts, unregisters that clip from the
 * manager as a Delegator.
 */
package com.quadafen.android.player;

import com.quadafen.functional.Consumer;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Delegator;

final class UnregisterClipConsumer implements Consumer {
    private final DelegateManager manager;

    private UnregisterClipConsumer(DelegateManager manager) {
        this.manager = manager;
    }

    public static Consumer lambdaFactory$(DelegateManager manager) {
        return new UnregisterClipConsumer(manager);
    }

    @Override
    public void accept(Object clip) {
        // The clip is cast first to PlayableClip and then to Delegator; if either cast fails,
        // ClassCastException is thrown before unregister runs.
        this.manager.unregister((Delegator) ((PlayableClip) clip));
    }
}
