/*
 * Downloads one Flump animation and writes its parts to the animation cache at NETWORK priority.
 * The constructor builds three HTTP clients, for the library, the atlases and the sound, all from
 * the same configuration, OkHttp client and time-travel repo. doInBackground first applies the
 * WiFi-only rule, then fetches the library from the animation's location. It then stores each
 * atlas, the sound, the first image, the remote index, the title and finally the library, in that
 * order. Each run reports through exactly one callback method unless an exception it does not
 * catch escapes.
 */
package com.obvitro.olmec.media.flump.managing.async;

import android.util.Log;

import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.http.GetFlumpAtlasRetrofitHttpClient;
import com.obvitro.olmec.media.flump.managing.http.GetFlumpLibraryRetrofitHttpClient;
import com.obvitro.olmec.media.flump.managing.http.GetFlumpSoundRetrofitHttpClient;
import com.obvitro.olmec.media.flump.managing.http.interfaces.GetFlumpAtlasHttpClient;
import com.obvitro.olmec.media.flump.managing.http.interfaces.GetFlumpLibraryHttpClient;
import com.obvitro.olmec.media.flump.managing.http.interfaces.GetFlumpSoundHttpClient;
import com.obvitro.olmec.media.flump.models.FlumpAnimationInfo;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpStoreException;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import java.io.InputStream;

public class DownloadAndStoreFlumpDataTask extends NickAsyncTask {

    private static final String TAG = DownloadAndStoreFlumpDataTask.class.getSimpleName();

    private final FlumpConfiguration flumpConfiguration;
    private final FlumpAnimationCache animationCache;
    private final FlumpAnimationInfo animationInfo;
    private final GetFlumpLibraryHttpClient getFlumpLibraryHttpClient;
    private final GetFlumpAtlasHttpClient getAtlasHttpClient;
    private final GetFlumpSoundHttpClient getFlumpSoundHttpClient;
    private final NickConnectivityManager connectivityManager;
    private final DownloadAndStoreFlumpDataTask.Callback callback;

    public DownloadAndStoreFlumpDataTask(FlumpAnimationInfo flumpAnimationInfo,
                                         OkHttpClient okHttpClient,
                                         DownloadAndStoreFlumpDataTask.Callback callback,
                                         FlumpAnimationCache animationCache,
                                         FlumpConfiguration flumpConfiguration,
                                         NickConnectivityManager connectivityManager,
                                         NickApiTimeTravelDataRepo timeTravel) {
        super(Priority.NETWORK);

        this.animationInfo = flumpAnimationInfo;
        this.callback = callback;
        this.animationCache = animationCache;
        this.flumpConfiguration = flumpConfiguration;
        this.connectivityManager = connectivityManager;

        this.getFlumpLibraryHttpClient = new GetFlumpLibraryRetrofitHttpClient(
                flumpConfiguration, okHttpClient, timeTravel);
        this.getAtlasHttpClient = new GetFlumpAtlasRetrofitHttpClient(
                flumpConfiguration, okHttpClient, timeTravel);
        this.getFlumpSoundHttpClient = new GetFlumpSoundRetrofitHttpClient(
                flumpConfiguration, okHttpClient, timeTravel);
    }

    @Override
    protected void doInBackground() {
        String id = animationInfo.id();

        // When the configuration allows downloads only on WiFi and the device is on neither WiFi
        // nor ethernet, the task reports an error and returns before any request, so nothing is
        // written to the cache.
        if (flumpConfiguration.downloadFlumpDataOnlyOnWifi()
                && !connectivityManager.isConnectedWiFiOrEthernet()) {
            Log.e(TAG, "No WiFi or ethernet. Cannot download animation with id: " + id);
            callback.onFlumpDataDownloadAndStoreError(animationInfo);
            return;
        }

        Log.d(TAG, "Starting to download data for animation with id: " + id);

        try {
            // The location is the base for every download in this task: the library, each atlas
            // named in it, and the sound.
            String location = animationInfo.location();

            // obtain metadata for this flump animation
            FlumpLibrary flumpLibrary = getFlumpLibraryHttpClient.getFlumpLibrary(location);

            // download and store each atlas
            for (String atlas : flumpLibrary.getAtlases()) {
                // Atlases are fetched and stored one at a time, in the order the library lists
                // them, each stored under its atlas name for this animation id.
                InputStream atlasInputStream = getAtlasHttpClient.getAtlas(location, atlas);
                animationCache.storeAtlas(id, atlas, atlasInputStream);
            }

            // download and store the sound file
            InputStream soundInputStream = getFlumpSoundHttpClient.getSound(location);
            // The sound is requested for every animation without any check, so if getSound or
            // storeSound throws, all the steps after it are skipped.
            animationCache.storeSound(id, soundInputStream);

            // store the first image for this animation, if any
            if (!animationInfo.images().isEmpty()) {
                // Only the first image of the info is stored; an empty image list skips this step
                // without error.
                animationCache.storeImage(id, animationInfo.images().get(0));
            }

            // store remote index
            animationCache.storeRemoteIndex(id, animationInfo.remoteIndex());

            // store title
            animationCache.storeTitle(id, animationInfo.title());

            // store the metadata about this animation
            animationCache.storeLibrary(id, flumpLibrary);

            // callback to let clients know data has been downloaded and stored successfully
            callback.onFlumpDataDownloadedAndStored(animationInfo);
        } catch (NickHttpException | FlumpStoreException e) {
            // A failure at any step stops the sequence. Whatever was stored before it stays in the
            // cache, and storeLibrary, the final step, never runs. Only NickHttpException and
            // FlumpStoreException are caught here.
            Log.e(TAG, "error while downloading and storing animation with id: " + id, e);
            callback.onFlumpDataDownloadAndStoreError(animationInfo);
        }
    }

    /**
     * Both methods receive the same info object the task was built with, so the listener can tell
     * which animation succeeded or failed.
     */
    public interface Callback {
        public void onFlumpDataDownloadedAndStored(FlumpAnimationInfo animationInfo);

        public void onFlumpDataDownloadAndStoreError(FlumpAnimationInfo animationInfo);
    }
}
