/*
 * Writes the given GameSoundPlayer into GameActivity's soundPlayer field without any check.
 */
package com.obvitro.blue.ui.game.activities;

public final class GameActivity_MembersInjector {
  public static void injectSoundPlayer(GameActivity instance, GameSoundPlayer soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }
}
