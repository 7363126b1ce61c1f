package com.obvitro.blue.ui.grownups.dialogs.fragments;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.R;
import com.nickappintl.android.nickjr.Screens;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lobby navbar's grown-ups and privacy dialogs: each lists its served articles (the grown-ups
 * one after its own rows), and a row opens the served article's text.
 */
@RunWith(RobolectricTestRunner.class)
public class GrownupsAndPrivacyDialogsTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    /** Taps the navbar button, then the row of the dialog's list; answers the rows and the article. */
    private static String open(int navbarButton, String dialogTag, String row) {
        MainLobbyActivity lobby = Screens.lobby();
        lobby.findViewById(navbarButton).performClick();
        assertTrue(dialogTag, Screens.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(dialogTag) != null, 10));
        RecyclerView list = ((DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(dialogTag))
                .getDialog().findViewById(R.id.legal_fragment_recycler);
        assertTrue(Screens.until(() -> list.getChildCount() > 0, 10));
        List<String> rows = new ArrayList<>();
        TextView tapped = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView button = Screens.find(list.getChildAt(i), TextView.class);
            rows.add(button.getText().toString());
            tapped = row.equals(button.getText().toString()) ? button : tapped;
        }
        tapped.performClick();

        String articleTag = "dialog.settings.article";
        assertTrue(Screens.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(articleTag) != null, 10));
        WebView text = Screens.find(((DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(articleTag))
                .getDialog().getWindow().getDecorView(), WebView.class);
        ShadowWebView shadowText = shadowOf(text);
        assertTrue(Screens.until(() -> shadowText.getLastLoadDataWithBaseURL() != null, 10));
        return rows + " " + shadowText.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theGrownupsDialogListsItsRowsThenTheServedArticles() {
        String shown = open(R.id.main_navbar_grownups_hit_area, "dialog.grownups", "Questions");
        assertTrue(shown, shown.startsWith("[Enjoy more free episodes, Change language, Questions, About Blue] "));
        assertTrue(shown, shown.contains("Pick a show, then pick an episode or a video."));
    }

    @Test
    public void thePrivacyDialogListsTheServedPrivacyArticles() {
        String shown = open(R.id.main_navbar_legal_hit_area, "dialog.legal", "Privacy Policy");
        assertTrue(shown, shown.startsWith("[Privacy Policy, Terms of Use] "));
        assertTrue(shown, shown.contains("We collect what the app needs to work and nothing more."));
    }
}
