package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class NewThrowableConsumer implements Consumer {
    /**
     * Keeps no fields, so one shared instance serves every lambdaFactory$ caller.
     */
    private static final NewThrowableConsumer instance = new NewThrowableConsumer();

    private NewThrowableConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        CaptionsPlayerBinding._lambda$new$16((Throwable)obj);
    }
}
