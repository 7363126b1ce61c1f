/*
 * Opens the property and games hubs from the lobby and reads each hub's tiles through tiles(),
 * which turns the adapter's items into strings. The tests sort every entry after the first into a
 * TreeSet, so the served order does not matter and a repeated title counts once.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.R;
import com.nickappintl.android.nickjr.Screens;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GamesHeaderContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.PropertyHeaderImageContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The lobby's ways into its hubs: a property in the selector opens its page with the show's items,
 * and the games button the games hub, each from the server stand-in over the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyHubsTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    /** The hub's tiles once it has loaded: a header's class name, then content titles. */
    private static List<String> tiles(MainLobbyActivity lobby, String tag) {
        // Waits for the hub fragment and then for more than two adapter items, and idles before
        // reading them.
        assertTrue(tag, Screens.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(tag) != null, 10));
        Fragment hub = lobby.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView grid = hub.getView().findViewById(R.id.content_blocks_recycler_view);
        assertTrue(Screens.until(() -> grid.getAdapter().getItemCount() > 2, 10));
        Screens.idle(1000);
        List<String> tiles = new ArrayList<>();
        ContentBlocksAdapter adapter = (ContentBlocksAdapter) grid.getAdapter();
        // Video tiles give their title, and game tiles give "game " plus the title. Any other item
        // is kept only at index 0, as its class name, and dropped elsewhere. For the games hub
        // this gives, for example, [GamesHeaderContentBlockItem, game Drum Along, ...].
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ContentBlockItem item = adapter.getItem(i);
            if (item instanceof VideoContentBlockItem) {
                tiles.add(((VideoContentBlockItem) item).getNickContent().title());
            } else if (item instanceof GameContentBlockItem) {
                tiles.add("game " + ((GameContentBlockItem) item).getNickContent().title());
            } else if (i == 0) {
                tiles.add(item.getClass().getSimpleName());
            }
        }
        return tiles;
    }

    @Test
    public void aPropertyInTheSelectorOpensItsPageWithItsItems() {
        MainLobbyActivity lobby = Screens.lobby();
        RecyclerView selector = lobby.findViewById(R.id.main_navbar_property_selector);
        PropertySelectorAdapter properties = (PropertySelectorAdapter) selector.getAdapter();
        // Only the selector's attached children are searched, each mapped to its adapter item.
        // Bubble Pals must be laid out; otherwise nothing is clicked and the wait in tiles times
        // out.
        for (int i = 0; i < selector.getChildCount(); i++) {
            View child = selector.getChildAt(i);
            if (properties.getItem(selector.getChildAdapterPosition(child)).title().equals("Bubble Pals")) {
                child.findViewById(R.id.property_selector_item_main_image).performClick();
                break;
            }
        }

        List<String> tiles = tiles(lobby, "MainLobbyActivity.Tag.Property_Hub");
        // Index 0 must be the property header, and the rest, sorted, are the show's three videos
        // and its game.
        assertEquals(PropertyHeaderImageContentBlockItem.class.getSimpleName(), tiles.get(0));
        assertEquals("[Bubble Trouble, The Big Bubble, The Bubble Song, game Pop the Bubbles]",
                new TreeSet<>(tiles.subList(1, tiles.size())).toString());
    }

    @Test
    public void theGamesButtonOpensTheGamesHub() {
        MainLobbyActivity lobby = Screens.lobby();
        lobby.findViewById(R.id.main_navbar_games_button).performClick();

        List<String> tiles = tiles(lobby, "MainLobbyActivity.Tag.Games_Hub");
        assertEquals(GamesHeaderContentBlockItem.class.getSimpleName(), tiles.get(0));
        // After its header, the games hub lists only games.
        assertEquals("[game Drum Along, game Pop the Bubbles, game Rocket Quiz]",
                new TreeSet<>(tiles.subList(1, tiles.size())).toString());
    }
}
