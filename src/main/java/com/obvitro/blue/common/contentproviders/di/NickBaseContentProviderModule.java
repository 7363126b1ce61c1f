/*
 * Dagger module declaring no provider methods and only an empty constructor.
 */
package com.obvitro.blue.common.contentproviders.di;

import dagger.Module;

@Module
public class NickBaseContentProviderModule {
    
    public NickBaseContentProviderModule() {

    }
    
}
