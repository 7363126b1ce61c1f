// Gives the game one call per milestone: gamesSDK.onLoadingStart(), gamesSDK.onLevelStart(), ...
['onLoadingStart', 'onLoadingEnd', 'onTitleScreenStart', 'onTitleScreenEnd',
    'onLevelStart', 'onLevelComplete', 'onGameOver'].forEach(function (name) {
  window.gamesSDK[name] = function (data) {
    window.gamesSDK.trigger(name, data);
  };
});
