/*
 * Idle state: callbacks get only the base class's logging and bookkeeping.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import com.quadafen.android.tveauthcomponent.component.PassController;

class ReadyState extends State {
    ReadyState(PassController controller, TVEAdobePass pass) {
        super(controller, pass);
    }
}
