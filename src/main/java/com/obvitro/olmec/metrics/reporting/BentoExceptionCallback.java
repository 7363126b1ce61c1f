/*
 * Receives exceptions reported by the Bento SDK, logs them with Timber and, when a crash manager
 * is present, records them under the "REPORTING" tag.
 */
package com.obvitro.olmec.metrics.reporting;

import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.quadafen.android.bento.facade.IExceptionCallback;

import timber.log.Timber;

public class BentoExceptionCallback implements IExceptionCallback {

    private final NickCrashManager nickCrashManager;

    public BentoExceptionCallback(NickCrashManager nickCrashManager) {
        this.nickCrashManager = nickCrashManager;
    }

    @Override
    public void handleException(Throwable throwable) {
        handleBentoError(throwable);
    }

    private void handleBentoError(Throwable bentoException) {
        Timber.e(bentoException, "Bento Exception: %s", bentoException.getMessage());
        if (nickCrashManager != null) {
            // A Throwable that is not an Exception, such as an Error, is wrapped as the cause of a
            // new Exception so the crash manager can still record it.
            Exception toRecord = bentoException instanceof Exception
                    ? (Exception) bentoException
                    : new Exception(bentoException);
            nickCrashManager.saveCaughtException(toRecord, "REPORTING");
        }
    }
}
