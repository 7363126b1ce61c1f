package com.quadafen.android.bento.receiver;

import com.quadafen.android.bento.constants.AriaVars;
import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.bento.util.VUIDUtil;
import com.quadafen.android.bento.vo.PlayerVO;
import com.quadafen.android.util.NetworkUtil;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.net.AsyncHttpHandler;
import com.quadafen.net.HttpService;
import com.quadafen.util.Io;
import com.quadafen.util.Utils;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON events, posts them to the collector, and turns failed playhead posts into error
 * events.
 */
public class MegaBacon extends EventReceiver {

	private final String TAG = Utils.generateTagFor(this);

	@Override
	public void onMegabaconDataReady(final HashMap<String, Object> megaBaconVO) {
		
		// If the mega bacon is null or does not contain a beacon type or has an empty beacon type then we will throw this request away, could not possibly send without a valid beacon type
		if (megaBaconVO == null || megaBaconVO.containsKey("beaconType") == false || megaBaconVO.get("beaconType") == null || StringUtil.isDefined(megaBaconVO.get("beaconType").toString()) == false) {
			return;
		}

		// final json event object
		final JSONObject event = new JSONObject();

		// topic json object we send to mega bacon server
		final JSONObject topic = new JSONObject();

		// get the beacon type and remove from the data hashmap
		final String beaconType = megaBaconVO.remove("beaconType").toString();

		// try to build the json object from the megabacon datamap that was passed in
		try {
			// add in our appId + client type
			event.put("appId", Facade.getInstance().getAppIdWithCountryCode());
			// If any put throws, the request below is still sent, with whatever topic holds at
			// that point.
			event.put("client", Facade.getInstance().getTargetOS());

			// add in our beacon information
			event.put("beaconType", beaconType);
			event.put("beaconVersion", "1.0");

			// add in our ad provider version
			event.put("adProviderVersion", Facade.getInstance().getAdProviderVersion());

			// attach our arguments map as an object to the bigger json object
			event.put("data", new JSONObject(megaBaconVO));

			// instantiate a json array
			final JSONArray events = new JSONArray();

			// add the event to the array of events
			events.put(event);

			// attach the events array object to the topic object
			topic.put("events", events);

		} catch (JSONException e) {
			// fan out an exception notification to any listening receivers
			Facade.getInstance().handleException(e);
		}

		// Default to vmn_bento if no megabacon topic set
		final String megabaconTopic = StringUtil.isDefined(Facade.getInstance().getAppConfig().megabaconTopic) ?  Facade.getInstance().getAppConfig().megabaconTopic : "vmn_bento";
		
		// build the uri that we will make the request with, use ssl if necessary
		final String urlString = (Facade.getInstance().getAppConfig().sslEnabled ? "https://" : "http://") + AriaVars.MEGABACON_COLLECTOR.replace("{topic}",  megabaconTopic);

		final HttpService.Request request = NetworkUtil.getHttpService().post(URI.create(urlString));
		request.header("Content-Type", "application/json");
		// The body is the topic JSON encoded as UTF-8, matching the JSON content type above.
		request.body(new ByteArrayInputStream(topic.toString().getBytes(Charset.forName("UTF-8"))));
        AsyncHttpHandler.getInstance().asResponse(request, "BentoMegaBacon").notify(new Consumer<Supplier<HttpService.Response>>() {
            @Override
            public void accept(Supplier<HttpService.Response> dataSupplier) {
                final HttpService.Response response = dataSupplier.get();
                if (response == null || response.status == -1) {
                    // Failure: Io should have cleaned itself up
                } else {
                    // Only 2xx counts as success. Any other status goes to onMegaBaconError with
                    // the drained response body.
                    if (response.status >= HttpURLConnection.HTTP_OK && response.status < 300) {
                        // Success: Release data
                        PLog.i(TAG, "Megabacon request successful");
                    } else {
                        // Failure: Io should have cleaned itself up
                        // Send notification of error, this way other receivers can pick up the error if they should want to
                        onMegaBaconError(beaconType, response.status, Io.drainStream(response.body));
                    }
                }
            }
        });
	}
	
	@Override
	public void onTimedVideoPlayheadUpdate(final PlayerVO playerVO) {
		if (playerVO == null || playerVO.playheadVO == null || playerVO.vmnContentItemVO == null) {
			return;
		}

		// ensure App is not coppa compliant && vuid is valid, if so then we allow. otherwise we will not process
		if (Facade.getInstance().getAppConfig().isCoppaCompliant || StringUtil.isDefined(VUIDUtil.getVUID()) == false) {
			PLog.d(TAG, "Invalid vuid or App is Coppa compliant, playhead update was not sent");
			return;
		}
		
		// This anonymous subclass fills the map in its initializer and sends it back through
		// onMegabaconDataReady, which removes beaconType.
		onMegabaconDataReady(new HashMap<String, Object>() {
			{
				put("timeStamp", Facade.getInstance().getCurrentTimeUTC());
				if (Facade.getInstance().getAppConfig().isCoppaCompliant == false) {
					put("vuid", VUIDUtil.getVUID());
				} 
				else if (StringUtil.isDefined(Facade.getInstance().getBrandUserId())) {
					put("coppa_vuid", Facade.getInstance().getBrandUserId());
				} 
				// The playhead is scaled by 1000, e.g. 42 becomes 42000.
				put("absolutePosition", playerVO.playheadVO.getFullEpPlayhead() * 1000L);
				put("mgid", playerVO.vmnContentItemVO.mgid);
				put("beaconType", "playheadPosition");
			}
		});
	}
	
	private void onMegaBaconError(final String beaconType, final int errorResponseCode, final String errorResponseMessage) {
		//If the original megabacon was a timed 'Playhead' event then handle the error
		if ("playheadPosition".equals(beaconType) && errorResponseCode != 200) {

			// Error events are built only for failed playhead posts.
			final HashMap<String, Object> megabaconError = new HashMap<String, Object>() {
				{
					put("beaconErrorOnType", "playheadPosition");
					put("errorResponseCode", errorResponseCode);
					put("errorResponseMessage", errorResponseMessage);
					if (Facade.getInstance().getAppConfig().isCoppaCompliant == false) {
						put("vuid", VUIDUtil.getVUID());
					} 
					else if (StringUtil.isDefined(Facade.getInstance().getBrandUserId())) {
						put("coppa_vuid", Facade.getInstance().getBrandUserId());
					} 
					put("timeStamp", Facade.getInstance().getCurrentTimeUTC());
					put("beaconType", "beaconError");
				}
			};

			// Its beaconType is "beaconError", so a failed send of this event does not create
			// another error event here.
			Facade.getInstance().sendNotification(Event.MEGABACON_DATA_READY, megabaconError);
		}
	}
}
