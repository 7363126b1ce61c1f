package com.quadafen.android.bento.receiver;

import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.HashMapUtil;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.bento.vo.AdobeContextDataVO;
import com.quadafen.android.bento.vo.PlayerVO;
import com.quadafen.android.player.model.VMNBeacon;
import com.quadafen.android.util.NetworkUtil;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.net.AsyncHttpHandler;
import com.quadafen.net.HttpService;
import com.quadafen.util.Utils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Fires a clip's beacon URLs for each player id: untimed ones at play start, timed ones once the
 * clip playhead reaches their start value.
 */
public class Beacon extends EventReceiver {
	
	public class TimedValue {
		public boolean 	isProcessed 	= false;
		public long 	playHeadValue	= 0;
		
		public TimedValue(boolean isProcessed, long playHeadValue) {
			this.isProcessed 	= isProcessed;
			this.playHeadValue 	= playHeadValue;
		}		
	}
	
	private final String TAG = Utils.generateTagFor(this);
	/**
	 * Player id to its pending timed beacons. A key with a null value means every timed beacon for
	 * that player has already fired.
	 */
	private final Map<String, Map<VMNBeacon, TimedValue>> beaconPlayerTimedHashmap 		= new HashMap<String, Map<VMNBeacon, TimedValue>>();
	/**
	 * Video context data per player id, used to fill {...} tokens in beacon URLs.
	 */
	private final Map<String, HashMap<String, String>> videoContextDataHashmap 	= new HashMap<String, HashMap<String, String>>();

	public Beacon() {
		
	}
	
	@Override
	protected void onVideoPlayStart(PlayerVO playerVO) {
		if (playerVO == null || playerVO.vmnClipVO == null || playerVO.vmnClipVO.clip == null) {
			return;
		}

		// put the video metadata in the map only if the player is not null
		videoContextDataHashmap.put(playerVO.getId(), HashMapUtil.objectToStringHashmap(AdobeContextDataVO.getVideoContextDataHashMap(playerVO)));
		
		processBeacons(playerVO);
	}

	@Override
	protected void onVideoPlayheadUpdate(PlayerVO playerVO) {
		if (playerVO == null || playerVO.playheadVO == null) {
			return;
		}
		
		// Skips players that never got timed beacons and players whose value was set to null after
		// all beacons fired.
		if (beaconPlayerTimedHashmap.containsKey(playerVO.getId()) && beaconPlayerTimedHashmap.get(playerVO.getId()) != null) {
			triggerTimedBeacon(playerVO);
		}
	}

	@Override
	protected void onDisableReporting() {
		// nullify all our tracking data
		beaconPlayerTimedHashmap.clear();
		videoContextDataHashmap.clear();
	}
	
	private void triggerTimedBeacon(PlayerVO playerVO) {
		final Map<VMNBeacon, TimedValue> beaconsTimedHashmap = beaconPlayerTimedHashmap.get(playerVO.getId());
		
		if(beaconsTimedHashmap == null){
			return;			
		}

		// stays true only if all the beacons in this map have been fired
		boolean isAllProcessed = true;

		// iterate through all the beacons in this map
		for (Map.Entry<VMNBeacon, TimedValue> entry : beaconsTimedHashmap.entrySet()) {

			// check to see if this beacon has already been previously fired, if not we will fire it here
			if (!entry.getValue().isProcessed) {
				// Uses "reached or passed", so a beacon still fires when updates jump over its
				// value, e.g. a start of 30 fires on the first update at 31.
				if(entry.getValue().playHeadValue <= playerVO.playheadVO.getClipPlayhead()){
					makeHttpRequest(entry.getKey().getUrl(), playerVO);
					// setValue changes only the value, so iteration continues. The processed flag
					// keeps this beacon from firing again on later updates.
					entry.setValue(new TimedValue(true, 0));
				}
			}
			
			if(!entry.getValue().isProcessed){
				isAllProcessed = false;
			}
		}
		
		// all the beacons for this clip have been previously processed...we do not need the associated
		// player active in the hashmap anymore and will remove it
		if (isAllProcessed) {			
			// Keeps the key but drops the map, so later playhead updates for this player skip
			// triggerTimedBeacon.
			beaconPlayerTimedHashmap.put(playerVO.getId(), null);
		}
	}
	
	private void makeHttpRequest(String beaconUrl, PlayerVO playerVO){
		// run the following substitutions on our beacon url before we make the request
		// substitute {ord} with a 10 digit random number
		beaconUrl = beaconUrl.replaceAll("\\{ord\\}", StringUtil.getTenDigitRandomNumber());
		
		// replace {ref} with our app package name
		beaconUrl = beaconUrl.replaceAll("\\{ref\\}", ((Facade.getInstance().getContext() != null && Facade.getInstance().getContext().getPackageName() != null) ? Facade.getInstance().getContext().getPackageName() : ""));

		// substitute any dynamic values from data key/s if the beacon url has any
		String parsedUrl = beaconUrl;
		
		// check if the beacon url contains any dynamic variables i.e. must match format {...}, if not simply use beacon with no changes
		java.util.regex.Pattern p = java.util.regex.Pattern.compile("\\{.*\\}");
		// {ord} and {ref} are already replaced, so this only finds other {...} tokens left in the
		// URL.
		if(p.matcher(beaconUrl).find() == true){
			// if we have any video context data then we will substitute it, pass null otherwise
			parsedUrl = StringUtil.replaceTokens(beaconUrl, videoContextDataHashmap.containsKey(playerVO.getId()) ? videoContextDataHashmap.get(playerVO.getId()) : null);
		}
		
		// URI.create throws IllegalArgumentException if the substituted URL is not a valid URI.
		final HttpService.Request request = NetworkUtil.getHttpService().get(URI.create(parsedUrl));
		AsyncHttpHandler.getInstance().asResponse(request, "BentoBeacon").notify(new Consumer<Supplier<HttpService.Response>>() {
            @Override
            public void accept(Supplier<HttpService.Response> dataSupplier) {
                final HttpService.Response response = dataSupplier.get();
                // A status of -1 means no HTTP response came back. Other outcomes are not
                // reported.
                if (response != null && response.status != -1) {
                    PLog.i(TAG, "Beacon request success");
                }
            }
        });
	}

	/**
	 * Sends untimed beacons now and stores timed ones for this player, replacing any map from an
	 * earlier play start.
	 */
	private void processBeacons(final PlayerVO playerVO) {
		// get the beacons off the clip
		final Set<VMNBeacon> beacons = playerVO.vmnClipVO.clip.getBeacons();
		
		// ensure we have some beacons to work with
		if(beacons == null){
			return;
		}
		
		// instantiate our hash map of beacon url/s that we need to fire at a given playhead time
		final HashMap<VMNBeacon, TimedValue> beaconTimedHashmap = new HashMap<VMNBeacon, TimedValue>();

		for(final VMNBeacon beacon : beacons){
			// ensure beacon url is valid && don't process .swf beacons && don't process beacons whose start time starts with 'end'
			if (StringUtil.isDefined(beacon.getUrl()) && beacon.getUrl().contains(".swf") == false && beacon.getStartTime().orElse("0").startsWith("end") == false) {
				long playHeadValue = 0;
				
				// check if the start time value is an integer
				if(StringUtil.isNumber(beacon.getStartTime().orElse("0"))){
					// If parsing fails, playHeadValue stays 0, so the beacon is treated as untimed
					// unless elapsed is positive.
					try {
						playHeadValue = Long.parseLong(beacon.getStartTime().orElse("0"));
					} catch (NumberFormatException e) {
						Facade.getInstance().handleException(e);
					}
				}
				
				// check if this beacon is a timed beacon
				if(playHeadValue > 0 || beacon.getElapsed().orElse(0l) > 0){
					beaconTimedHashmap.put(beacon, new TimedValue(false, playHeadValue > 0 ? playHeadValue : beacon.getElapsed().orElse(0l)));
				}
				else if ((beacon.getElapsed().orElse(0l) == 0 || playHeadValue == 0)) {
					makeHttpRequest(beacon.getUrl(), playerVO);
				}
			}
		}
		
		// An empty map is stored too. The first playhead update then finds everything processed
		// and sets the value to null.
		beaconPlayerTimedHashmap.put(playerVO.getId(), beaconTimedHashmap);
	}
}
