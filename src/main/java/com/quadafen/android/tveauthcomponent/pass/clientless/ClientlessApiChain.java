/*
 * The common contract for the clientless request chains, which start from execute and report
 * through the listener given at creation. The nested Factory builds a chain from its class object
 * and hands every chain the same ConfigManager and BackEnd.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless;

import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.mrss.MrssFullObject;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;

public interface ClientlessApiChain<ListenerT> {
    
    void execute();
    
    void execute(MrssFullObject mrssFullObject);
    
    /**
     * Receives the status code of a failed request that carried an HTTP response.
     */
    interface HttpCodeHandler {
        void handleCode(int httpCode);
    }

    class Factory {
        private final ConfigManager configManager;
        private final BackEnd backEnd;

        public Factory(ConfigManager configManager, BackEnd backEnd) {
            this.configManager = configManager;
            this.backEnd = backEnd;
        }

        /**
         * The casts are unchecked. The listener must be a PassCheckStatusListener for the first
         * two chains and a PassLoginListener for CheckAuthLoginChain, or the cast on the listener
         * throws ClassCastException here.
         */
        @SuppressWarnings("unchecked")
        <ResultT extends ClientlessApiChain<ListenerT>, ListenerT> ClientlessApiChain<ListenerT> create(
                TVEClientlessPass pass, Class<ResultT> chainType, ListenerT listener) {
            if (chainType == GetMediaTokenChain.class) {
                return (ClientlessApiChain<ListenerT>) new GetMediaTokenChain(pass, backEnd, configManager, (TVEPass.PassCheckStatusListener) listener);
            } else if (chainType == CheckAuthenticationChain.class) {
                return (ClientlessApiChain<ListenerT>) new CheckAuthenticationChain(pass, backEnd, configManager, (TVEPass.PassCheckStatusListener) listener);
            } else if (chainType == CheckAuthLoginChain.class) {
                return (ClientlessApiChain<ListenerT>) new CheckAuthLoginChain(pass, backEnd, configManager, (TVEPass.PassLoginListener) listener);
            } else {
                // Matching is by exact class identity, so any other class, including a subclass of
                // these three, is rejected.
                throw new IllegalArgumentException("Only GetMediaToken, CheckAuthentication and Login chain currently exists.");
            }
        }
    }
}
