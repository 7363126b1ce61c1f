/*
 * Builds player content sessions for content items. The constructor fixes the session app name
 * once, as the configured player app name, a dot and the locale's country code. Regular sessions
 * use that name, and simulcast sessions add ".Livestream". Both kinds go through one private
 * helper, which derives an MGID from the content, hands it to the player context's session builder
 * with the app name and the COPPA flag, and copies the content's auth requirement. The helper
 * reads the language from the locale provider on every call, while the country is read only once,
 * so a later locale change alters the language but not the app name.
 */
package com.obvitro.blue.ui.video.activties.mvp;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.video.activities.mvp.VideoSessionFactory;
import com.obvitro.blue.ui.video.utils.VMNContentSessionHelper;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.models.NickContent;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNContentSession;

public class VideoSessionFactoryImpl implements VideoSessionFactory {

    private final AndroidPlayerContext playerContext;
    private final NickAppApiConfig nickApiConfig;

    private final String appName;
    private final boolean isVideoCoppaCompliant;

    private final LocaleCodeProvider localeCodeProvider;

    public VideoSessionFactoryImpl(NickAppConfig nickAppConfig,
                                   NickAppApiConfig nickController,
                                   AndroidPlayerContext playerContext,
                                   BaseVideoPlayerAppNamePolicy appNamePolicy,
                                   LocaleCodeProvider localeCodeProvider) {
        this.nickApiConfig = nickController;
        this.playerContext = playerContext;

        // With a player app name of "Player" and a country of "GB", this gives "Player.GB".
        this.appName = nickAppConfig.getVideoPlayerAppName() + "." + localeCodeProvider.getLocaleCode().country();
        // The COPPA flag is captured once and passed to every session this factory builds.
        this.isVideoCoppaCompliant = nickAppConfig.isVideoCoppaCompliant();
        this.localeCodeProvider = localeCodeProvider;
    }

    @Override
    public VMNContentSession createVMNContentSession(NickContent nickContent) {
        return createVmnContentSessionForAppName(nickContent, appName);
    }

    @Override
    public VMNContentSession createVMNSimulcastContentSession(NickContent nickContent) {
        // Continuing the example, a simulcast session is named "Player.GB.Livestream".
        return createVmnContentSessionForAppName(nickContent, appName + ".Livestream");
    }

    /**
     * The appName parameter shadows the field, so the name passed in by the caller is the one
     * used, not the stored base name.
     */
    private VMNContentSession createVmnContentSessionForAppName(NickContent nickContent, String appName) {
        MGID mgid = VMNContentSessionHelper.makeMGIDFromNickContent(nickApiConfig, nickContent);

        // The builder takes the MGID, name and COPPA flag up front, then the auth flag and the
        // current language code, before build() produces the session.
        return playerContext.buildSession(mgid, appName, isVideoCoppaCompliant)
                .authRequired(nickContent.authRequired())
                .language(localeCodeProvider.getLocaleCode().language())
                .build();
    }

}
