/*
 * Supplies the NickUser dependency as a VimnNickUser wired with the given locale code provider and
 * REST API client.
 */
package com.obvitro.blue.application.di.user;

import com.obvitro.blue.user.NickUser;
import com.obvitro.blue.user.VimnNickUser;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;

public class NickUserModule {

    public NickUser providesNickUser(
            LocaleCodeProvider localeCodeProvider,
            NickApi nickApi) {
        return new VimnNickUser(localeCodeProvider, nickApi);
    }
}
