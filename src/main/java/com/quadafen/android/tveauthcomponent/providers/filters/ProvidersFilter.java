/*
 * Contract for turning raw provider responses into the MvpdExt list the component may offer.
 */
package com.quadafen.android.tveauthcomponent.providers.filters;

import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.gson.MvpdResponse;

import java.util.List;

public interface ProvidersFilter {

    List<MvpdExt> getSupportedProviders(List<MvpdResponse> mvpdResponses);
}
