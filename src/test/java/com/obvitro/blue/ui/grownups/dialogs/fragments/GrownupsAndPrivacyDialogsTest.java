/*
 * Drives the lobby's navbar into the grown-ups and privacy dialogs through two helpers: tapRow
 * opens a dialog and taps one of its rows, and open then reads the article that row brings up. The
 * contact test goes on through the age gate and reads the support conversation's config from a
 * static field on Support. The last test opens an article directly through the activity's private
 * dialog manager.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.helpshift.support.ApiConfig;
import com.helpshift.support.Support;
import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.R;
import com.nickappintl.android.nickjr.Screens;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.views.legal.NickLegalView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleType;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lobby navbar's grown-ups and privacy dialogs: each lists its served articles (the grown-ups
 * one after its own rows), and a row opens the served article's text; the grown-ups' Contact us
 * opens the support conversation once the age gate has the right year.
 */
@RunWith(RobolectricTestRunner.class)
public class GrownupsAndPrivacyDialogsTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    /** Taps the navbar button, then the row of the dialog's list; answers the rows. */
    private static List<String> tapRow(MainLobbyActivity lobby, int navbarButton, String dialogTag, String row) {
        lobby.findViewById(navbarButton).performClick();
        assertTrue(dialogTag, Screens.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(dialogTag) != null, 10));
        RecyclerView list = ((DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(dialogTag))
                .getDialog().findViewById(R.id.legal_fragment_recycler);
        assertTrue(Screens.until(() -> list.getChildCount() > 0, 10));
        List<String> rows = new ArrayList<>();
        TextView tapped = null;
        // Only the list's attached children are read, each by the first TextView found in it. The
        // row whose text equals row is the one tapped, and if several match, the last one wins. If
        // none matches, tapped stays null and the parent walk below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView button = Screens.find(list.getChildAt(i), TextView.class);
            rows.add(button.getText().toString());
            tapped = row.equals(button.getText().toString()) ? button : tapped;
        }
        // Climbs from the label to its nearest clickable ancestor, so the tap reaches the view
        // that holds the click handler.
        View target = tapped;
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        return rows;
    }

    /** Taps the navbar button, then the row of the dialog's list; answers the rows and the article. */
    private static String open(int navbarButton, String dialogTag, String row) {
        MainLobbyActivity lobby = Screens.lobby();
        List<String> rows = tapRow(lobby, navbarButton, dialogTag, row);
        // The article opens in its own dialog fragment under this tag, whichever list row led to
        // it.
        String articleTag = "dialog.settings.article";
        assertTrue(Screens.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(articleTag) != null, 10));
        WebView text = Screens.find(((DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(articleTag))
                .getDialog().getWindow().getDecorView(), WebView.class);
        ShadowWebView shadowText = shadowOf(text);
        assertTrue(Screens.until(() -> shadowText.getLastLoadDataWithBaseURL() != null, 10));
        // Answers the list form of the rows, a space, then the article's HTML, for example
        // "[Privacy Policy, Terms of Use] " followed by the data. That is why the tests check the
        // list with startsWith and the text with contains.
        return rows + " " + shadowText.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theGrownupsDialogListsItsRowsThenTheServedArticles() {
        String shown = open(R.id.main_navbar_grownups_hit_area, "dialog.grownups", "Questions");
        // The grown-ups dialog's own four rows come first, and Questions, the first served
        // article, follows them.
        assertTrue(shown, shown.startsWith("[Enjoy more free episodes, Change language, Contact us, Questions"));
        assertTrue(shown, shown.contains("Pick a show, then pick an episode or a video."));
    }

    @Test
    public void theRightYearAtContactUsOpensTheSupportConversationWithTheAppsData() {
        MainLobbyActivity lobby = Screens.lobby();
        // lastConversationConfig is static and keeps the value from earlier calls, so it is
        // cleared to let the wait below see only this tap's conversation.
        Support.lastConversationConfig = null;
        tapRow(lobby, R.id.main_navbar_grownups_hit_area, "dialog.grownups", "Contact us");
        FragmentManager dialogs = lobby.getSupportFragmentManager();
        assertTrue(Screens.until(() -> dialogs.findFragmentByTag("dialog.age.gate") != null, 10));
        Dialog ageGate = ((DialogFragment) dialogs.findFragmentByTag("dialog.age.gate")).getDialog();
        ((EditText) ageGate.findViewById(R.id.age_gate_edit_text)).setText("1980");
        ageGate.findViewById(R.id.age_gate_submit_button).performClick();

        // All three must hold: a new config, and both the age gate and the grown-ups dialog gone.
        assertTrue(Screens.until(() -> Support.lastConversationConfig != null
                && dialogs.findFragmentByTag("dialog.age.gate") == null && dialogs.findFragmentByTag("dialog.grownups") == null, 10));
        ApiConfig conversation = Support.lastConversationConfig;
        // This test never signs in to a TV provider. The metadata reports False and None, and the
        // issue field tve_authorized holds the pair b and false.
        assertEquals("False", conversation.customMetadata.data.get("TVE Authorized"));
        assertEquals("None", conversation.customMetadata.data.get("TVE Provider"));
        assertArrayEquals(new String[]{"b", "false"}, conversation.customIssueFields.get("tve_authorized"));
        assertTrue(conversation.customIssueFields.keySet().toString(), conversation.customIssueFields.containsKey("appversion"));
        // enableContactUs is cast to int for the comparison with the Support constant.
        assertEquals(Support.EnableContactUs.AFTER_MARKING_ANSWER_UNHELPFUL, (int) conversation.enableContactUs);
    }

    @Test
    public void thePrivacyDialogListsTheServedPrivacyArticles() {
        String shown = open(R.id.main_navbar_legal_hit_area, "dialog.legal", "Privacy Policy");
        // The trailing space in the prefix shows the privacy list holds exactly these two rows.
        assertTrue(shown, shown.startsWith("[Privacy Policy, Terms of Use] "));
        assertTrue(shown, shown.contains("We collect what the app needs to work and nothing more."));
    }

    @Test
    public void anArticleThatFailsToLoadStopsItsSpinner() throws Exception {
        MainLobbyActivity lobby = Screens.lobby();
        // dialogManager is declared private on NickAppBaseActivity, so it is read by reflection
        // from the lobby. The test then uses it to show an article that no list row leads to.
        Field dialogs = NickAppBaseActivity.class.getDeclaredField("dialogManager");
        dialogs.setAccessible(true);
        // The served settings hold no closed-captions article, so its fetch fails.
        DialogFragment article = ((NickDialogManager) dialogs.get(lobby)).show(NickAppDialogId.getSettingsArticle().dialog(),
                SettingsArticleDialogFragment.makeArgs(Bundle::new, GrownupsArticleType.CC_CONTACT));
        Screens.idle(1000);
        NickLegalView legal = article.getDialog().findViewById(R.id.legal_view);

        // The test takes displayed child 1 of the legal view as the sign that the spinner has
        // stopped after the failed fetch.
        assertTrue(Screens.until(() -> legal.getDisplayedChild() == 1, 10));
    }
}
