/*
 * Base for helpers that turn content into UI text. getFormattedTuneInText passes the content
 * straight to the TuneInTextFormatter supplied by the subclass, which subclasses can also reach
 * directly through the protected field.
 */
package com.obvitro.blue.ui.common.utils;

import com.obvitro.olmec.rest.models.NickContent;

/**********************************************************************************************************************
 * Base Helper to get content and data for UI components (e.g. TuneIn text).
 **********************************************************************************************************************/
public abstract class BaseUIContentHelper {

    protected final TuneInTextFormatter tuneInTextFormatter;

    protected BaseUIContentHelper(TuneInTextFormatter tuneInTextFormatter) {
        this.tuneInTextFormatter = tuneInTextFormatter;
    }

    public String getFormattedTuneInText(NickContent content) {
        return tuneInTextFormatter.getFormattedTuneInText(content);
    }
}
