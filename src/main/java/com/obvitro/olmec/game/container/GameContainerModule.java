/*
 * Dagger module binding GameContainerProvider to a new GameContainerProviderImpl built from the
 * injected Activity.
 */
package com.obvitro.olmec.game.container;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class GameContainerModule {
  @Provides public GameContainerProvider provideGameContainerProvider(Activity activity) {
    return new GameContainerProviderImpl(activity);
  }
}
