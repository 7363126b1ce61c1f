/*
 * Callbacks for confirming a language choice and for pressing restart now.
 */
package com.obvitro.blue.metrics.reporting;

public interface ChangeLanguageReporter {
    void onConfirmButtonClicked(String selectedLanguage);
    void onRestartNowButtonClicked();
}
