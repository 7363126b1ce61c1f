package com.quadafen.android.bento;

import android.content.Context;

import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.facade.IExceptionCallback;
import com.quadafen.android.bento.report.BasicPageReport;
import com.quadafen.android.player.AndroidPlayerContext;

/**
 * The app's entry point to the reporting hub: each call goes to the process-wide Facade.
 */
public class Bento {

    public static void setExceptionHandler(IExceptionCallback exceptionHandler) {
        Facade.getInstance().setExceptionHandler(exceptionHandler);
    }

    public static void addObserver(EventReceiver receiver) {
        Facade.getInstance().addObserver(receiver);
    }

    /**
     * Finds the app id, applies the Adobe config and loads the app config, from storage or from
     * the config service; the receivers start once it is loaded.
     */
    public static void init(Context context) {
        Facade.getInstance().init(context);
    }

    public static void setPlayerContext(AndroidPlayerContext playerContext) {
        Facade.getInstance().setPlayerContext(playerContext);
    }

    public static void report(BasicPageReport report) {
        Facade.getInstance().report(report);
    }
}
