/*
 * Marks a context map as a non-page-view pagination action and stamps a running page number on it.
 */
package com.obvitro.blue.metrics.reporting;

import java.util.HashMap;

class PaginationHelperImpl implements PaginationHelper {

    /**
     * Starts at zero and only grows. The first call stores 1 and the second stores 2, and the
     * count is shared by every caller of this instance.
     */
    private int pagination;

    @Override
    public HashMap<String, Object> generatePaginationContextData(HashMap<String, Object> contextData) {
        contextData.put("v.pv", "FALSE");
        contextData.put("a.action", "pagination");
        return insertAndIncrementPagination(contextData);
    }

    private HashMap<String, Object> insertAndIncrementPagination(HashMap<String, Object> contextData) {
        pagination++;
        contextData.put("v.paginationnumber", pagination);
        return contextData;
    }

}
