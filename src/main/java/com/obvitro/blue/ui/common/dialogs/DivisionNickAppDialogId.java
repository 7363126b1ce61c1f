/*
 * Static factories for the app's dialog identities. Each call builds a new
 * NickMainBaseDialogIdSpec from a tag, a NickDialog.Builder configured with layout, style, text,
 * sound and back or cancel options, and an anonymous subclass whose newFragment returns the
 * fragment that shows it. The spec's constructor builds the NickDialog immediately, so each call
 * also produces a fresh dialog configuration. Several error dialogs share ErrorDialogFragment and
 * differ only in builder settings, so callers tell them apart by the spec rather than by the
 * fragment type. NickAppDialogId extends this class with more factories.
 */
package com.obvitro.blue.ui.common.dialogs;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment;
import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.GamesContentBlocksDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.CCDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.ContactUsDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.LoadingSequenceDialogFragment;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.TVEFirstLaunchDialogFragment;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;

public abstract class DivisionNickAppDialogId {

    /**
     * Grownups dialog with its own style and title and no back button. newFragment supplies
     * GrownupsDialogFragment.
     */
    public static NickMainBaseDialogIdSpec getGrownups() {
        return new NickMainBaseDialogIdSpec(
                ".grownups",
                new NickDialog.Builder()
                        .layoutId(R.layout.legal_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Grownups)
                        .title(R.string.grownups)
                        .hasBackButton(false)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new GrownupsDialogFragment();
            }
        };
    }

    /**
     * More-episodes dialog titled with the TVE flow title string, with a back button. Its tag is
     * the value that tag() and toString() return.
     */
    public static NickMainBaseDialogIdSpec getMoreEpisodes() {
        return new NickMainBaseDialogIdSpec(
                ".more.episodes",
                new NickDialog.Builder()
                        .layoutId(R.layout.more_episodes_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_MoreEpisodes)
                        .title(R.string.tve_flow_title)
                        .hasBackButton(true)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new MoreEpisodesDialogFragment();
            }
        };
    }

    /**
     * Contact-us dialog with a back button. Of getGrownups through getSettingsArticle, only this
     * one sets a sound, the just-for-grownups voice over.
     */
    public static NickMainBaseDialogIdSpec getContactUs() {
        return new NickMainBaseDialogIdSpec(
                ".contact.us",
                new NickDialog.Builder()
                        .layoutId(R.layout.contact_us_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_ContactUs)
                        .title(R.string.contact_us)
                        .hasBackButton(true)
                        .sound(NickAppSoundId.VOICE_OVER_JUST_FOR_GROWNUPS.sound())
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ContactUsDialogFragment();
            }
        };
    }

    /**
     * Titled with the closed captioning contact string, with a back button, and shown by
     * CCDialogFragment.
     */
    public static NickMainBaseDialogIdSpec getCc() {
        return new NickMainBaseDialogIdSpec(
                ".cc",
                new NickDialog.Builder()
                        .layoutId(R.layout.cc_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_CC)
                        .title(R.string.closed_captioning_contact)
                        .hasBackButton(true)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new CCDialogFragment();
            }
        };
    }

    /**
     * Privacy-titled dialog with no back button. It uses the Legal style, while getSettingsArticle
     * uses the Legal_View variant with a back button.
     */
    public static NickMainBaseDialogIdSpec getLegal() {
        return new NickMainBaseDialogIdSpec(
                ".legal",
                new NickDialog.Builder()
                        .layoutId(R.layout.legal_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Legal)
                        .title(R.string.privacy)
                        .hasBackButton(false)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new LegalDialogFragment();
            }
        };
    }

    /**
     * Sets no title on the builder, only layout, style and back button.
     */
    public static NickMainBaseDialogIdSpec getSettingsArticle() {
        return new NickMainBaseDialogIdSpec(
                ".settings.article",
                new NickDialog.Builder()
                        .layoutId(R.layout.legal_view_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Legal_View)
                        .hasBackButton(true)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new SettingsArticleDialogFragment();
            }
        };
    }

    /**
     * The builder gets only a layout. Style, title, sound, back-button and cancel options are left
     * unset here.
     */
    public static NickMainBaseDialogIdSpec getContentBlocks() {
        return new NickMainBaseDialogIdSpec(
                ".content.blocks",
                new NickDialog.Builder()
                        .layoutId(R.layout.content_blocks_dialog_fragment)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ContentBlocksDialogFragment();
            }
        };
    }

    /**
     * Same builder settings as getContentBlocks, including the layout. Only the tag and the
     * fragment class, GamesContentBlocksDialogFragment, differ.
     */
    public static NickMainBaseDialogIdSpec getGamesContentBlocks() {
        return new NickMainBaseDialogIdSpec(
                ".games.content.blocks",
                new NickDialog.Builder()
                        .layoutId(R.layout.content_blocks_dialog_fragment)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new GamesContentBlocksDialogFragment();
            }
        };
    }

    /**
     * Non-cancelable error dialog that uses the non-dismissible layout, with title, description
     * and the critical-feed voice over. It shares ErrorDialogFragment with the other error
     * factories here.
     */
    public static NickMainBaseDialogIdSpec getCriticalFeedError() {
        return new NickMainBaseDialogIdSpec(
                ".critical.feed.error",
                new NickDialog.Builder()
                        .layoutId(R.layout.generic_non_dismissible_error_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .title(R.string.error_nickjr_unavailable)
                        .description(R.string.we_are_working_on_to_resolve_the_issue)
                        .sound(NickAppSoundId.VOICE_OVER_CRITICAL_FEED_ERROR.sound())
                        .isCancelable(false)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }

    /**
     * Frameless style with no background dim, and no text set on the builder.
     * NickAppDialogId.getTveSomethingWrongDialog returns the same fragment class and style, and
     * differs in tag and layout.
     */
    public static NickMainBaseDialogIdSpec getTveNotAuthorizedDialog() {
        return new NickMainBaseDialogIdSpec(
                ".tve.not.authorized",
                new NickDialog.Builder()
                        .layoutId(R.layout.tve_auth_error_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_NoFrame_NoBackgroundDim)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new TVEAuthErrorDialogFragment();
            }
        };
    }

    /**
     * Counterpart of getCriticalFeedError. It uses the dismissible layout and its own title,
     * description and voice over, and it does not call isCancelable.
     */
    public static NickMainBaseDialogIdSpec getFeedError() {
        return new NickMainBaseDialogIdSpec(
                ".feed.error",
                new NickDialog.Builder()
                        .layoutId(R.layout.generic_dismissible_error_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .title(R.string.what_you_are_looking_for_isnt_available)
                        .description(R.string.lets_choose_something_else)
                        .sound(NickAppSoundId.VOICE_OVER_FEED_ERROR.sound())
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }

    /**
     * Same shape as getCriticalFeedError, with the non-dismissible layout and isCancelable(false),
     * but with the no-connection title, description and voice over.
     */
    public static NickMainBaseDialogIdSpec getNoInternetError() {
        return new NickMainBaseDialogIdSpec(
                ".no.internet.error",
                new NickDialog.Builder()
                        .layoutId(R.layout.generic_non_dismissible_error_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .title(R.string.error_no_connection_to_internet)
                        .description(R.string.please_check_your_connection)
                        .sound(NickAppSoundId.VOICE_OVER_NO_INTERNET_ERROR.sound())
                        .isCancelable(false)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }

    /**
     * Uses the dismissible error layout and error style with game-unavailable text and its own
     * voice over. It does not call isCancelable.
     */
    public static NickMainBaseDialogIdSpec getCriticalGameError() {
        return new NickMainBaseDialogIdSpec(
                ".critical.game.error",
                new NickDialog.Builder()
                        .layoutId(R.layout.generic_dismissible_error_dialog_fragment)
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .title(R.string.error_game_isnt_availale_atm)
                        .description(R.string.choose_another_one_to_play)
                        .sound(NickAppSoundId.VOICE_OVER_CRITICAL_GAME_ERROR.sound())
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }

    /**
     * Loading-screen style and layout with no back button and no text, shown by
     * LoadingSequenceDialogFragment.
     */
    public static NickMainBaseDialogIdSpec getLoadingSequence() {
        return new NickMainBaseDialogIdSpec(
                ".loading.sequence",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Nick_Dialog_LoadingScreen)
                        .layoutId(R.layout.loading_sequence_dialog_fragment)
                        .hasBackButton(false)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new LoadingSequenceDialogFragment();
            }
        };
    }

    /**
     * Uses the error dialog style but its own layout and fragment, with the welcome title, the TVE
     * provider description and no sound.
     */
    public static NickMainBaseDialogIdSpec getTveFirstLaunchDialog() {
        return new NickMainBaseDialogIdSpec(
                ".tve.first.launch",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .layoutId(R.layout.tve_first_launch_dialog_fragment)
                        .title(R.string.welcome_to_nickjr)
                        .description(R.string.tve_mvpd_description)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new TVEFirstLaunchDialogFragment();
            }
        };
    }

    /**
     * Reuses the dismissible error layout and error style for a storage warning. Its sound is the
     * get-grownup voice over.
     */
    public static NickMainBaseDialogIdSpec getLowStorageNotificationDialog() {
        return new NickMainBaseDialogIdSpec(
                ".low.storage.notification",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .layoutId(R.layout.generic_dismissible_error_dialog_fragment)
                        .title(R.string.your_device_is_low_on_storage)
                        .description(R.string.free_up_space_for_improved_video)
                        .sound(NickAppSoundId.VOICE_OVER_GET_GROWNUP.sound())
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }

    /**
     * Sign-in failure dialog on the dismissible error layout, with no sound. Its title and
     * description come from the sso strings.
     */
    public static NickMainBaseDialogIdSpec getTVEResponseGenericErrorDialog() {
        return new NickMainBaseDialogIdSpec(
                ".tve.response.generic.error",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .layoutId(R.layout.generic_dismissible_error_dialog_fragment)
                        .title(R.string.sso_unsuccessful_sign_in_title)
                        .description(R.string.sso_unsuccessful_sign_in_message)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }

    /**
     * Same settings as getTVEResponseGenericErrorDialog except the tag and the
     * contact-service-provider title and description.
     */
    public static NickMainBaseDialogIdSpec getTVEResponseWhitelistErrorDialog() {
        return new NickMainBaseDialogIdSpec(
                ".tve.response.whitelist.error",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .layoutId(R.layout.generic_dismissible_error_dialog_fragment)
                        .title(R.string.sso_contact_service_provider_title)
                        .description(R.string.sso_contact_service_provider_message)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }

    /**
     * Full-screen banner style, no back button and explicitly cancelable, shown by
     * TVESignInSuccessDialogFragment.
     */
    public static NickMainBaseDialogIdSpec getTVEResponseSuccessDialog() {
        return new NickMainBaseDialogIdSpec(
                ".tve.response.success",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Nick_Dialog_FullScreen_Banner)
                        .layoutId(R.layout.tve_sign_in_success_dialog_fragment)
                        .hasBackButton(false)
                        .isCancelable(true)
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new TVESignInSuccessDialogFragment();
            }
        };
    }

    /**
     * The only factory in this class that takes an argument. The title text is read from
     * tveMessage once, at construction, through titleString instead of a resource id, so a null
     * tveMessage throws NullPointerException here rather than later.
     */
    public static NickMainBaseDialogIdSpec getMinorTveErrorDialog(final TVEMessage tveMessage) {
        return new NickMainBaseDialogIdSpec(
                "tve.minor.error",
                new NickDialog.Builder()
                        .styleId(R.style.Theme_Nick_Dialog_Error)
                        .layoutId(R.layout.generic_dismissible_error_dialog_fragment)
                        .titleString(tveMessage.getLocalizedMessage())
        ) {
            @Override
            public NickMainBaseDialogFragment newFragment() {
                return new ErrorDialogFragment();
            }
        };
    }
}
