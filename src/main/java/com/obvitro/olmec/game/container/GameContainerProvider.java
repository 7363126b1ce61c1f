package com.obvitro.olmec.game.container;

/**
 * Hands out the view wrapper that hosts an HTML game.
 */
public interface GameContainerProvider {

  HtmlGameViewWrapper getGameContainer();
}
