/*
 * Contract for recording terms acceptance and deciding whether to check for a new notification.
 */
package com.obvitro.olmec.bala;

import java.util.Locale;

public interface BalaNotifierUtil {

    Locale LOCALE = Locale.US;

    void setLastAcceptanceDateToNow();

    boolean shouldCheckForNewBalaNotification();
}
