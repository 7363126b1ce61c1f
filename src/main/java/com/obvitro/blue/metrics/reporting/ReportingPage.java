/*
 * Immutable value describing a reported page or action, built through an AutoParcel-generated
 * builder with two preset starting points.
 */
package com.obvitro.blue.metrics.reporting;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class ReportingPage {

    public abstract String name();
    public abstract String type();
    public abstract String action();
    public abstract String activity();
    public abstract boolean isPageView();

    /**
     * Starts from buildAction, then sets activity to pageview and flips isPageView to true over
     * the false preset.
     */
    public static Builder buildPageView() {
        return buildAction()
                .activity("pageview")
                .isPageView(true);
    }

    /**
     * Presets name, type and action to empty strings and isPageView to false. Activity has no
     * preset, so callers of this method must set it before build.
     */
    public static Builder buildAction() {
        return new AutoParcel_ReportingPage.Builder()
                .name("")
                .type("")
                .action("")
                .isPageView(false);
    }

    @AutoParcel.Builder
    public static abstract class Builder {

        public abstract Builder name(String pageName);
        public abstract Builder type(String pageType);
        public abstract Builder action(String action);
        public abstract Builder activity(String activity);
        public abstract Builder isPageView(boolean isPageView);
        public abstract ReportingPage build();

    }

}
