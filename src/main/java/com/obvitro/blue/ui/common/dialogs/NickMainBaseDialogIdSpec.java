/*
 * Dialog identity that pairs a tag with a NickDialog built once in the constructor. Subclasses
 * supply the fragment through newFragment.
 */
package com.obvitro.blue.ui.common.dialogs;

import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogId;

public abstract class NickMainBaseDialogIdSpec implements NickDialogId {

    private final String tag;
    private final NickDialog dialog;

    protected NickMainBaseDialogIdSpec(String tag, NickDialog.Builder builder) {
        this.tag = tag;
        // Hands this spec to the builder while it is still being constructed. dialog() then
        // returns this same instance on every call.
        dialog = builder.build(this);
    }

    public String tag() {
        return tag;
    }

    @Override
    public NickDialog dialog() {
        return dialog;
    }

    @Override
    public String toString() {
        // Returns the tag, so getLegal's spec prints as ".legal".
        return tag();
    }

    public abstract NickMainBaseDialogFragment newFragment();
}
