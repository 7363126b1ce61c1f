/*
 * Initializes Fresco with the given context on each construction, then keeps the global image
 * pipeline and AsyncTask's shared thread pool in fields.
 */
package com.obvitro.olmec.media.imaging;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.concurrent.Executor;

public class NickFrescoImageManager {

    private Executor dataSubscriberExecutor;
    private ImagePipeline imagePipeline;

    public NickFrescoImageManager(Context context) {
        // Must come before getImagePipeline, which needs Fresco to be initialized.
        Fresco.initialize(context);
        imagePipeline = Fresco.getImagePipeline();
        dataSubscriberExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
