/*
 * Contract for reporting back ends: init with a Context, send parameter maps, and attach a type-T
 * player context.
 */
package com.obvitro.olmec.metrics.reporting;

import android.content.Context;

import java.util.HashMap;

public interface ReportDelegate<T> {
    public void init(Context context);

    public void report(HashMap<String, Object> contextData);

    public void setupVideoReporting(T playerContext);
}
