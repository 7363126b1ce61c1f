/*
 * Handles a targeting VO by sending an Adobe Target request built from its name, default content
 * and parameters. The response string is relayed through the facade as
 * ADMS_TARGETING_RESPONSE_READY. The relay happens inside the Target callback, not in
 * onMakeTargetingCall itself.
 */
package com.quadafen.android.bento.receiver;

import com.adobe.mobile.Target;
import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.vo.AdobeTargetingVO;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.util.HashMap;

public class AdobeTargeting extends EventReceiver {

    private final String TAG = Utils.generateTagFor(this);

    @Override
    protected void onMakeTargetingCall(AdobeTargetingVO adobeTargetingVO) {
        // The VO's getters are called directly, so the event must carry a non-null VO.
        String name = adobeTargetingVO.getName();

        String defaultContent = adobeTargetingVO.getDefaultContent();

        HashMap<String, Object> parameters = adobeTargetingVO.getParameters();

        // Every response string the library passes to this callback is logged and forwarded
        // unchanged to receivers of ADMS_TARGETING_RESPONSE_READY.
        Target.TargetCallback<String> callback = new Target.TargetCallback<String>() {
            @Override
            public void call(String response) {
                PLog.d(TAG, "makeTargetingCall callback - response = " + response);
                Facade.getInstance().sendNotification(Event.ADMS_TARGETING_RESPONSE_READY, response);
            }
        };

        PLog.d(TAG, "makeTargetingCall for AdobeTargeting, name = " + name + ", defaultContent = " + defaultContent);
        Target.loadRequest(Target.createRequest(name, defaultContent, parameters), callback);
    }
}
