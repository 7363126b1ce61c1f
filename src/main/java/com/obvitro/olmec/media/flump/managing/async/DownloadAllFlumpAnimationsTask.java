/*
 * Fetches the list of available Flump animations over the network at NETWORK priority and hands it
 * to a callback. The constructor builds a Retrofit-based HTTP client from the configuration, the
 * OkHttp client and the time-travel repo. doInBackground requests the configured list path,
 * unwraps the results and reports either the list together with the configuration, or a bare
 * error.
 */
package com.obvitro.olmec.media.flump.managing.async;

import android.util.Log;

import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.http.GetAllFlumpAnimationsRetrofitHttpClient;
import com.obvitro.olmec.media.flump.managing.http.interfaces.GetAllFlumpAnimationsHttpClient;
import com.obvitro.olmec.media.flump.models.FlumpAnimationInfo;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;

/**
 * Async task for downloading the list of available Flump animations
 */
public class DownloadAllFlumpAnimationsTask extends NickAsyncTask {

    private static final String TAG = DownloadAllFlumpAnimationsTask.class.getSimpleName();

    private final FlumpConfiguration flumpConfiguration;
    private final GetAllFlumpAnimationsHttpClient getAllFlumpsHttpClient;
    private final Callback callback;

    public DownloadAllFlumpAnimationsTask(FlumpConfiguration flumpConfiguration,
                                          OkHttpClient okHttpClient, Callback callback,
                                          NickApiTimeTravelDataRepo timeTravel) {
        super(Priority.NETWORK);

        this.flumpConfiguration = flumpConfiguration;
        this.callback = callback;
        // Each task instance builds its own list client around the given OkHttpClient and
        // configuration.
        this.getAllFlumpsHttpClient = new GetAllFlumpAnimationsRetrofitHttpClient(
                flumpConfiguration, okHttpClient, timeTravel);
    }

    @Override
    protected void doInBackground() {
        try {
            List<FlumpAnimationInfo> allAnimationInfo = getAllFlumpsHttpClient
                    .getFlumpAnimationList(flumpConfiguration.flumpListPath())
                    .getResults();
            // The configuration is passed back with the list, so the callback receives the
            // settings the list was fetched with.
            callback.onFlumpAnimationsDownloaded(flumpConfiguration, allAnimationInfo);
        } catch (NickHttpException e) {
            // Only NickHttpException is caught; its details go only to the log, since the error
            // callback takes no arguments.
            Log.e(TAG, "Error while fetching list: ", e);
            callback.onFlumpAnimationsDownloadError();
        }
    }

    public interface Callback {

        void onFlumpAnimationsDownloaded(FlumpConfiguration flumpConfiguration,
                                         List<FlumpAnimationInfo> flumpAnimations);

        void onFlumpAnimationsDownloadError();
    }


}
