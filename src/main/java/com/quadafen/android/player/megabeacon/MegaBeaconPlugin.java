package com.quadafen.android.player.megabeacon;

import com.quadafen.android.R;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.android.player.VMNPlayerPlugin;
import com.quadafen.android.player.VMNPlayerPluginBase;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.log.PLog;
import com.quadafen.net.HttpService;
import com.quadafen.net.URIBuilder;
import com.quadafen.util.IORuntimeException;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Sends the player's MegaBeacon beacons for a topic: registers a
 * {@link MegaBeaconInstrumentationAggregator} with the context's instrumentation, which posts the
 * beacons to the collector (R.string.megabeacon_collector_url, with the topic as __t).
 */
public class MegaBeaconPlugin extends VMNPlayerPluginBase<Void> {
    private static final String TAG = "MegaBeaconPlugin";

    private MegaBeaconPlugin(AndroidPlayerContext playerContext) {
        super(playerContext.getAppContext());
    }

    /** The context's plugin; the first call registers the aggregator, so beacons go out once. */
    public static MegaBeaconPlugin bindPlugin(AndroidPlayerContext playerContext, String topic) {
        return playerContext.findPlugin(MegaBeaconPlugin.class).orElseGet(() -> {
            URI collector = new URIBuilder(playerContext.getResources().getString(R.string.megabeacon_collector_url))
                    .param("__t", topic)
                    .build();
            playerContext.getInstrumentationService().registerSessionFactory(new MegaBeaconInstrumentationAggregator(
                    playerContext.getBackgroundExecutor(),
                    new HttpMessenger(playerContext.getHttpService(), collector),
                    playerContext.timeSupplier(),
                    playerContext.getPlayerResources(),
                    playerContext.getConnectionTypeSupplier(),
                    playerContext.getBandwidthEstimator()));
            MegaBeaconPlugin plugin = new MegaBeaconPlugin(playerContext);
            playerContext.registerPlugin(plugin);
            return plugin;
        });
    }

    @Override
    public VMNPlayerPlugin.PlayerPluginBinding<Void> playerCreated(VMNVideoPlayerImpl player, VMNPlayerDelegate delegate, PlayerPluginManager manager) {
        // The beacons come from the instrumentation sessions, so a player needs nothing more.
        return new PlayerPluginBindingBase<Void>() {
            @Override
            public void close() {
            }
        };
    }

    @Override
    public void close() {
    }

    /** Posts each beacon as JSON to the collector; the aggregator calls it off the player's threads. */
    static final class HttpMessenger implements MegaBeaconMessenger {
        private final HttpService httpService;
        private final URI collector;

        HttpMessenger(HttpService httpService, URI collector) {
            this.httpService = httpService;
            this.collector = collector;
        }

        @Override
        public void deliverBeacon(JSONObject beacon) {
            try {
                httpService.post(collector)
                        .header("Content-Type", "application/json")
                        .body(new ByteArrayInputStream(beacon.toString().getBytes(StandardCharsets.UTF_8)))
                        .asString();
            } catch (IORuntimeException e) {
                PLog.w(TAG, "Beacon not delivered to " + collector, e);
            }
        }
    }
}
