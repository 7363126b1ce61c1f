// Games SDK: a game reports a milestone with gamesSDK.trigger(name, data); handlers added
// with gamesSDK.on(name, handler) ("*" for every name) receive (name, data).
window.gamesSDK = window.gamesSDK || (function () {
  var handlers = {};
  return {
    on: function (name, handler) {
      (handlers[name] = handlers[name] || []).push(handler);
    },
    trigger: function (name, data) {
      (handlers[name] || []).concat(handlers['*'] || []).forEach(function (handler) {
        handler(name, data);
      });
    }
  };
})();
