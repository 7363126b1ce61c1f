/*
 * Accumulates the content types seen so far and tells an optional listener whenever the set grows;
 * types are never removed.
 */
package com.obvitro.blue.ui.contentblocks;

import com.obvitro.olmec.rest.models.NickContentType;

import java.util.Collection;
import java.util.EnumSet;

public class ContentBlocksAvailableContentTypes {

    private final EnumSet<NickContentType> availableContentTypes = EnumSet.noneOf(NickContentType.class);
    private AvailableContentTypesListener listener;

    public void setListener(AvailableContentTypesListener listener) {
        this.listener = listener;
    }

    public void addAvailableContentTypes(Collection<NickContentType> contentTypes) {
        // addAll returns true only when a type was new, so repeated types notify no one; the
        // listener receives the live set, not a copy.
        if (availableContentTypes.addAll(contentTypes)) {
            notifyListener();
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onAvailableContentTypesChanged(availableContentTypes);
        }
    }

    public interface AvailableContentTypesListener {
        void onAvailableContentTypesChanged(Collection<NickContentType> availableContentTypes);
    }
}
