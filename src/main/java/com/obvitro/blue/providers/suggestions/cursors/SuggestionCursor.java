/*
 * Exposes a list of ContentValues to the search framework as a cursor with a row id plus
 * SearchManager's two text lines, result card image and intent data columns, in that order.
 */
package com.obvitro.blue.providers.suggestions.cursors;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.ContentValues;

import com.obvitro.blue.common.cursors.SimpleCursor;

import java.util.List;

@TargetApi(21)
public class SuggestionCursor extends SimpleCursor {
    private static final String[] COLUMN_NAMES = new String[]{
            "_id",
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA,
    };

    public SuggestionCursor(List<ContentValues> contentValues) {
        super(contentValues, COLUMN_NAMES);
    }
}
