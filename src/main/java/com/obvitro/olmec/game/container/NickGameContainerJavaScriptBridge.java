/*
 * Registers a named bridge on a container of type T; messages arrive at Callback as maps.
 */
package com.obvitro.olmec.game.container;

import java.util.HashMap;

public interface NickGameContainerJavaScriptBridge<T> {
    void create(T container, String handlerName);
    void setReceiverCallback(Callback callback);

    public interface Callback {
        void receive(HashMap data);
    }
}
