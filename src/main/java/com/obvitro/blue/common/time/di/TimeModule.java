/*
 * Dagger module that builds a new Clock each time one is requested.
 */
package com.obvitro.blue.common.time.di;

import com.obvitro.blue.common.time.Clock;

import dagger.Module;
import dagger.Provides;

@Module
public class TimeModule {
    @Provides
    public Clock provideClock() {
        return new Clock();
    }
}
