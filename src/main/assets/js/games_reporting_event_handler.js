// Hands every milestone to the app as {"eventName": name} through its webViewBridge interface.
window.gamesSDK.on('*', function (name) {
  if (window.webViewBridge) {
    window.webViewBridge.nativeCall(JSON.stringify({ eventName: name }));
  }
});
