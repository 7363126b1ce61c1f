/*
 * Milestone-tracking contract; injection receives a JavascriptEvaluator, so it can run script
 * without a reference to the view.
 */
package com.obvitro.olmec.game.container;

public interface InGameMilestoneReportingHelper {
    public interface JavascriptEvaluator {
        void evaluateJavascript(String script);
    }
    
    void startTrackingMilestones();
    void stopTrackingMilestones();
    void injectReportingJavascript(JavascriptEvaluator javascriptEvaluator);

}
