/*
 * Default mapper: getMap returns a new empty HashMap on each call, and postProcess leaves the map
 * unchanged.
 */
package com.obvitro.olmec.metrics.reporting;

import java.util.HashMap;

public abstract class ReportingDataMapper {

    public HashMap<String, Object> getMap() {
        return new HashMap<>();
    }

    public void postProcess(HashMap<String, Object> analytics) {
    }

}
