package com.quadafen.android.tveauthcomponent.component;

/**
 * Convenience adapter to create Free Preview listeners by sub-classing
 * this adapter to override just desired event methods.
 */
public abstract class FPActionListenerAdapter implements FreePreviewManager.IFPActionListener{

    /**
     * Both callbacks do nothing, so any result or error that is not overridden is ignored.
     */
    @Override
    public void onActionCompleted(AuthorizationStatus status){

    }

    @Override
    public void onError(){

    }

}
