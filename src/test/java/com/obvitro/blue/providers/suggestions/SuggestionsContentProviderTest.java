/*
 * Starts the manifest's application after Host.prepare and reads the searchable configuration of
 * MainLobbyActivity's manifest entry. It asks SearchManager for suggestions for the term bubble.
 * Each cursor row becomes title, show, card image and intent data joined by bars, and the rows are
 * compared in order.
 */
package com.obvitro.blue.providers.suggestions;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Process;

import com.nickappintl.android.nickjr.Host;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * The search suggestions provider of the manifest answers a search term with the server
 * stand-in's matching content: title, show, card image and the deeplink that opens it. It is asked
 * as the platform asks it, with the searchable configuration of the launcher's manifest entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsContentProviderTest {

    @BeforeClass
    public static void prepareHost() {
        // Starts StubServer, the source of the provider's answers, before the application is
        // created.
        Host.prepare();
    }

    @Test
    public void aSearchTermGetsTheMatchingContentWithItsDeeplinks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Without GET_META_DATA the ActivityInfo holds no meta-data, so there would be no
        // searchable resource to read.
        SearchableInfo searchable = SearchableInfo.getActivityMetaData(app,
                app.getPackageManager().getActivityInfo(new ComponentName(app, MainLobbyActivity.class),
                        PackageManager.GET_META_DATA),
                Process.myUserHandle().getIdentifier());
        SearchManager searchManager = (SearchManager) app.getSystemService(Context.SEARCH_SERVICE);
        List<String> rows = new ArrayList<>();
        // getSuggestions queries the provider named by the searchable's authority;
        // try-with-resources closes the cursor when reading ends or throws.
        try (Cursor cursor = searchManager.getSuggestions(searchable, "bubble")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)) + " | "
                        + cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)) + " | "
                        + cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE)) + " | "
                        + cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA)));
            }
        }
        // Three matches, in the provider's order; each intent data link repeats the item id in its
        // path and in itemId, and carries the xrs campaign value.
        assertEquals(asList(
                "The Bubble Song | Bubble Pals | http://127.0.0.1:8095/images/vid301.png?width=120 | blue://video/vid301?type=video&itemId=vid301&xrs=GoogleSearch",
                "Bubble Trouble | Bubble Pals | http://127.0.0.1:8095/images/ep102.png?width=120 | blue://episode/ep102?type=episode&itemId=ep102&xrs=GoogleSearch",
                "The Big Bubble | Bubble Pals | http://127.0.0.1:8095/images/ep101.png?width=120 | blue://episode/ep101?type=episode&itemId=ep101&xrs=GoogleSearch"),
                rows);
    }
}
