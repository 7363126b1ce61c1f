package com.obvitro.blue.ui.contentblocks;

import android.os.Bundle;

import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModelHelperFactory;

import javax.inject.Provider;

/**
 * Keeps content blocks data in separate bundles for the lobby and the hub dialog,
 * chosen by the dialog type found in the given arguments.
 */
public class ContentBlocksCache {

    private final Bundle lobbyCache;
    private final Bundle hubCache;

    /**
     * The provider is asked twice, once per dialog type.
     */
    public ContentBlocksCache(Provider<Bundle> provider) {
        lobbyCache = provider.get();
        hubCache = provider.get();
    }

    public Bundle obtain(Bundle arguments) {
        // type 0 is the lobby, anything else uses the hub cache
        boolean isLobby = ContentBlocksDialogFragmentModelHelperFactory.getType(arguments) == 0;
        return isLobby ? lobbyCache : hubCache;
    }

    /**
     * True only when neither the lobby nor the hub bundle holds anything.
     */
    public boolean isEmpty() {
        return lobbyCache.isEmpty() && hubCache.isEmpty();
    }
}
