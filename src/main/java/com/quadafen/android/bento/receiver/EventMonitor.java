/*
 * Logs every event bundle this observer receives, writing the event's name and the string form of
 * its data.
 */
package com.quadafen.android.bento.receiver;

import com.quadafen.android.bento.event.EventBundle;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.util.Observable;

public class EventMonitor extends EventReceiver {
    
	private final String TAG = Utils.generateTagFor(EventMonitor.class);
    
    public EventMonitor() { } 
    
    @Override
    public void update(Observable observable, Object data) {
    	
    	final EventBundle bundle = (EventBundle)data;
    	
    	if (bundle != null) {
    		// Used when the bundle carries no data, so a null payload still gets a log line
    		// instead of being skipped; a null bundle logs nothing.
    		String contentString = "NO DATA";
        	if (bundle.getData() != null) {
        		contentString = bundle.getData().toString();
        	}
        	
        	
            PLog.i(TAG, "Received event: " + bundle.getEvent().name() +  " with data = " + contentString);
    	}
    }
}
