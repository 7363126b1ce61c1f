/*
 * Builds the provider list the same way as the domestic filter, but keeps only entries whose auth
 * standard appears in StandardManager.SUPPORTED_STANDARDS, and copies that standard onto each
 * MvpdExt. Matching ignores letter case, and no mirroring flag or ElvisFields are set here.
 */
package com.quadafen.android.tveauthcomponent.providers.filters;

import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.gson.MvpdResponse;
import com.quadafen.android.tveauthcomponent.pass.international.StandardManager;
import com.quadafen.android.tveauthcomponent.utils.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

public class InternationalProvidersFilter implements ProvidersFilter {

    @Override
    public List<MvpdExt> getSupportedProviders(List<MvpdResponse> mvpdResponses) {
        List<MvpdExt> mvpds = new LinkedList<>();

        for (MvpdResponse mvpdResponse : CollectionUtils.safe(mvpdResponses)) {
            // Unsupported entries are skipped silently, so the result can be shorter than the
            // input while still keeping the input order.
            if (isSupportedProvider(mvpdResponse)) {
                mvpds.add(buildMvpd(mvpdResponse));
            }
        }
        return mvpds;
    }

    private MvpdExt buildMvpd(MvpdResponse mvpdResponse) {
        MvpdExt.Builder builder =
                new MvpdExt.Builder(mvpdResponse.getId(), mvpdResponse.getDisplayName())
                        .setAtlName(mvpdResponse.getAltName())
                        .setDefaultLogoUrl(mvpdResponse.getDefaultLogoUrl())
                        .setCobrandingLogoUrl(mvpdResponse.getCobrandingLogoUrl())
                        .setLogoutLogoUrl(mvpdResponse.getLogoutLogoUrl())
                        .setStandard(mvpdResponse.getAuthStandard())
                        .setCustomAuthZErrorMessageEnabled(
                                mvpdResponse.isCustomAuthZErrorMessageEnabled());
        // Same picker-logo rule as the domestic filter: both logo slots take the picker URL only
        // when it is non-null.
        if (mvpdResponse.getPickerLogoUrl() != null) {
            builder.setPickerLogoUrl(mvpdResponse.getPickerLogoUrl())
                    .setLogoUrl(mvpdResponse.getPickerLogoUrl());
        }
        return builder.build();
    }

    private boolean isSupportedProvider(MvpdResponse mvpdResponse) {
        for (String supportedStandard : StandardManager.SUPPORTED_STANDARDS) {
            // equalsIgnoreCase returns false for a null argument, so an entry with no auth
            // standard never matches and is dropped.
            if (supportedStandard.equalsIgnoreCase(mvpdResponse.getAuthStandard())) {
                return true;
            }
        }
        return false;
    }
}
