/*
 * Wraps NickBaseAppModule.provideTVERelatedTrayContentReportingHelper, which needs no inputs, as a
 * Dagger Factory for TVERelatedTrayContentReportingHelper. The factory is built through create
 * with the module; get() then delegates through provideInstance to
 * proxyProvideTVERelatedTrayContentReportingHelper.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.TVERelatedTrayContentReportingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideTVERelatedTrayContentReportingHelperFactory implements Factory<TVERelatedTrayContentReportingHelper> {
    private final NickBaseAppModule module;

    public NickBaseAppModule_ProvideTVERelatedTrayContentReportingHelperFactory(NickBaseAppModule module) {
        this.module = module;
    }

    @Override
    public TVERelatedTrayContentReportingHelper get() {
        return provideInstance(this.module);
    }

    public static TVERelatedTrayContentReportingHelper provideInstance(NickBaseAppModule module) {
        return proxyProvideTVERelatedTrayContentReportingHelper(module);
    }

    public static NickBaseAppModule_ProvideTVERelatedTrayContentReportingHelperFactory create(NickBaseAppModule module) {
        return new NickBaseAppModule_ProvideTVERelatedTrayContentReportingHelperFactory(module);
    }

    public static TVERelatedTrayContentReportingHelper proxyProvideTVERelatedTrayContentReportingHelper(NickBaseAppModule instance) {
        // A null return raises NullPointerException carrying this message, because the provides
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideTVERelatedTrayContentReportingHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
