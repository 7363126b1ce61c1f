/*
 * Assigns a model into a provider's protected model field, which it can reach from the same
 * package.
 */
package com.obvitro.blue.common.contentproviders;

import com.obvitro.blue.common.contentproviders.di.NickBaseContentProviderComponent;
import com.obvitro.blue.ui.common.mvp.NickModel;

public final class NickBaseContentProvider_MembersInjector<M extends NickModel,
	C extends NickBaseContentProviderComponent> {
    
    public static <M extends NickModel, C extends NickBaseContentProviderComponent>
    	void injectModel(NickBaseContentProvider<M, C> instance, M model) {
        // There is no null check, so passing null leaves the field null.
        instance.model = model;
    }
    
}
