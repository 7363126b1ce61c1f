/*
 * Turns every provider entry from the parsed provider response into an MvpdExt, keeping input
 * order and dropping none. For each entry, buildMvpd copies the id, names, logo URLs and flags
 * into an MvpdExt.Builder. getElvisFields packs the service-end and warning settings into an
 * ElvisFields, which is attached only when the entry is marked as a special provider.
 */
package com.quadafen.android.tveauthcomponent.providers.filters;

import com.quadafen.android.tveauthcomponent.model.ElvisFields;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.gson.MvpdResponse;
import com.quadafen.android.tveauthcomponent.utils.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

public class DomesticProvidersFilter implements ProvidersFilter {

    @Override
    public List<MvpdExt> getSupportedProviders(List<MvpdResponse> mvpdResponses) {
        List<MvpdExt> mvpds = new LinkedList<>();
        // Each response yields exactly one MvpdExt, so the output has the same length and order as
        // the input.
        for (MvpdResponse mvpdResponse : CollectionUtils.safe(mvpdResponses)) {
            mvpds.add(buildMvpd(mvpdResponse));
        }
        return mvpds;
    }

    private MvpdExt buildMvpd(MvpdResponse mvpdResponse) {
        // Built for every entry, but used below only when isSpecialProvider is true; other
        // providers get no ElvisFields set on the builder.
        ElvisFields elvisFields = getElvisFields(mvpdResponse);
        MvpdExt.Builder builder =
                new MvpdExt.Builder(mvpdResponse.getId(), mvpdResponse.getDisplayName())
                        .setAtlName(mvpdResponse.getAltName())
                        .setDefaultLogoUrl(mvpdResponse.getDefaultLogoUrl())
                        .setCobrandingLogoUrl(mvpdResponse.getCobrandingLogoUrl())
                        .setLogoutLogoUrl(mvpdResponse.getLogoutLogoUrl())
                        .setCustomAuthZErrorMessageEnabled(
                                mvpdResponse.isCustomAuthZErrorMessageEnabled())
                        .setShouldRespectMirroringEnabledFlag(
                                mvpdResponse.shouldRespectMirroringEnabledFlag());
        // The picker logo URL fills both the picker slot and the general logo slot; when it is
        // null neither setter runs, and the builder keeps whatever it already holds for them.
        if (mvpdResponse.getPickerLogoUrl() != null) {
            builder.setPickerLogoUrl(mvpdResponse.getPickerLogoUrl())
                    .setLogoUrl(mvpdResponse.getPickerLogoUrl());
        }
        if (mvpdResponse.isSpecialProvider()) {
            builder.setElvisFields(elvisFields);
        }
        return builder.build();
    }

    private ElvisFields getElvisFields(MvpdResponse mvpdResponse) {
        return new ElvisFields(
                mvpdResponse.isActive(),
                mvpdResponse.getDuration(),
                mvpdResponse.getEndDate(),
                mvpdResponse.isAdvancedWarningAvailable(),
                mvpdResponse.getWarningDaysPriorToEnd(),
                mvpdResponse.isEndServiceMessageAvailable(),
                mvpdResponse.getEndServiceMaxDaysToShow(),
                mvpdResponse.isEndServiceDisplaySocial(),
                mvpdResponse.isTerminatedServiceMessageAvailable(),
                mvpdResponse.getTerminatedServiceMaxDaysToShow(),
                mvpdResponse.isTerminatedServiceDisplaySocial()
        );
    }
}
