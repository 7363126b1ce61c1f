/*
 * Detects a device shake from accelerometer readings and, outside production, opens
 * DevSettingsActivity. One process-wide instance listens to the accelerometer and magnetic sensors
 * while an activity is resumed, driven by application lifecycle callbacks. Each changed
 * accelerometer reading is stored as a pooled DataPoint holding its difference from the previous
 * reading. At most every 100 ms, if the device is steeply tilted, checkForShake counts direction
 * reversals among the buffered points. A detected shake empties the buffer, blocks detection for
 * one second and calls triggerShakeDetected.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quadafen.android.tveauthcomponent.component.DevSettingsActivity;
import com.quadafen.android.tveauthcomponent.utils.pool.Pool;
import com.quadafen.android.tveauthcomponent.utils.pool.PoolObjectFactory;

import java.util.LinkedList;
import java.util.List;

public class ShakeListener implements SensorEventListener {
    private static final String LOG_TAG = ShakeListener.class.getSimpleName();
    /**
     * The pool is built with 90 and a factory that creates blank DataPoints; its invalidate resets
     * every field to zero.
     */
    private static final Pool<DataPoint> pool = new Pool<>(90, new PoolObjectFactory<DataPoint>() {
        @Override
        public DataPoint create() {
            return new DataPoint();
        }
        @Override
        public void invalidate(DataPoint obj) {
            obj.atTimeMilliseconds = 0;
            obj.x = 0;
            obj.y = 0;
            obj.z = 0;
        }
    });

    /**
     * The process-wide instance holds the Application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static ShakeListener instance;

    /**
     * Recent deltas, oldest first. Each point is borrowed from the pool when added and returned to
     * it when removed.
     */
    List<DataPoint> dataPoints = new LinkedList<>();
    long lastUpdate;
    long lastShake = 0;
    /**
     * The previous accelerometer reading. If any component is zero, the reading counts as absent
     * and the next event only reseeds it.
     */
    float last_x = 0, last_y = 0, last_z = 0;
    /**
     * The latest raw sensor values, plus scratch arrays for the rotation matrix and orientation,
     * reused on every event.
     */
    private final float[] mValuesMagnet = new float[3];
    private final float[] mValuesAccel = new float[3];
    private final float[] mValuesOrientation = new float[3];
    private final float[] mRotationMatrix = new float[9];

    private Context context;
    private boolean isProduction;

    /**
     * Creates the instance on the first call only. Later calls ignore their argument and return
     * that first instance.
     */
    public static synchronized ShakeListener getInstance(Application application) {
        if (instance == null) {
            instance = new ShakeListener(application);
        }

        return instance;
    }

    public void updateEnvironment(boolean isProduction) {
        this.isProduction = isProduction;
    }

    /**
     * Construction only registers the lifecycle callbacks; sensors are attached once an activity
     * resumes.
     */
    ShakeListener(Application application) {
        this.context = application;

        SensorManager sensorMgr   = (SensorManager) context.getSystemService(Application.SENSOR_SERVICE);
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(sensorMgr, this));
    }

    static class DataPoint {
        float x, y, z;
        long atTimeMilliseconds;

        public void update(float x, float y, float z, long time){
            this.x = x;
            this.y = y;
            this.z = z;
            this.atTimeMilliseconds = time;
        }
    }

    static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private final SensorManager sensorManager;
        private final ShakeListener shakeListener;

        LifecycleCallbacks(SensorManager sensorManager, ShakeListener shakeListener) {
            this.sensorManager = sensorManager;
            this.shakeListener = shakeListener;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The accelerometer runs at game rate, which feeds the shake deltas. The magnetic
            // field runs at normal rate, since it only feeds the orientation check.
            sensorManager.registerListener(
                    shakeListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(
                    shakeListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Detaches this listener from both sensors on every pause, so no readings arrive while
            // no activity is in the foreground.
            sensorManager.unregisterListener(shakeListener);
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Magnetic readings are only stored; all detection happens on accelerometer events.
        switch(event.sensor.getType()){
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, mValuesMagnet, 0, 3);
                break;

            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, mValuesAccel, 0, 3);
                long currentTime = System.currentTimeMillis();

                // ignore readings for one second after a detected shake
                if (lastShake == 0 || (currentTime - lastShake) >= 1000) {
                    final float x = event.values[0];
                    final float y = event.values[1];
                    final float z = event.values[2];

                    // The first reading after a start or after a shake only seeds last_x, last_y
                    // and last_z. So does any reading whose stored previous value has a zero
                    // component.
                    if (last_x == 0 || last_y == 0 || last_z == 0) {
                        last_x = x;
                        last_y = y;
                        last_z = z;
                        return;
                    }

                    // A reading identical to the previous one records nothing. Each delta is the
                    // previous value minus the current one.
                    if (last_x != x || last_y != y || last_z != z) {
                        DataPoint point = pool.borrow();
                        point.update(last_x - x, last_y - y, last_z - z, currentTime);
                        dataPoints.add(point);

                        // A delta is recorded on every change, but the orientation check, the
                        // shake check and the pruning of old points run at most once per 100 ms.
                        if ((currentTime - lastUpdate) > 100) {
                            lastUpdate = currentTime;

                            // Builds the device orientation from the latest accelerometer and
                            // magnetic values. Index 1 is pitch and index 2 is roll, both in
                            // radians, and they are converted to degrees below.
                            SensorManager.getRotationMatrix(mRotationMatrix, null, mValuesAccel, mValuesMagnet);
                            SensorManager.getOrientation(mRotationMatrix, mValuesOrientation);

                            // Checks for a shake only when pitch exceeds 75 degrees either way, or
                            // roll lies between 75 and 115 degrees either way. For example, a
                            // pitch of -1.4 rad is about 80 degrees and qualifies.
                            if (Math.abs(mValuesOrientation[1])* 180/Math.PI > 75) {
                                checkForShake();
                            } else if (Math.abs(mValuesOrientation[2])* 180/Math.PI > 75 && Math.abs(mValuesOrientation[2])* 180/Math.PI < 115) {
                                checkForShake();
                            }
                            // remove from the tail old data points (older than 1.5 seconds)
                            long timeThreshold = currentTime - 1500;
                            // Drops points older than 1.5 s from the head and returns each to the
                            // pool. This runs only inside the 100 ms branch, so older points can
                            // linger briefly.
                            while (dataPoints.size() > 0 && dataPoints.get(0).atTimeMilliseconds < timeThreshold) {
                                pool.returnObject(dataPoints.get(0));
                                dataPoints.remove(0);
                            }
                        }
                    }

                    last_x = x;
                    last_y = y;
                    last_z = z;
                }
        }
    }

    /**
     * Counts sign changes per axis with hysteresis. A delta above 2 counts as an up move only if
     * the last counted move was not up, and a delta below -2 counts as a down move likewise;
     * values between -2 and 2 change nothing. For example, x deltas 3,-3,3,-3,3,-3,3,-3 give xUp=4
     * and xDown=4, which is a shake. Only x and y are examined.
     */
    void checkForShake(){
        int xUp = 0, xDown = 0, lastXSign=0;
        int yUp = 0, yDown = 0, lastYSign=0;
        float xThreshold = 2;

        for (DataPoint point : dataPoints) {

            if(point.x > xThreshold && lastXSign <1){
                xUp++;
                lastXSign=1;
            }
            if(point.x < -xThreshold && lastXSign > -1){
                xDown++;
                lastXSign=-1;
            }

            if(point.y > xThreshold && lastYSign <1){
                yUp++;
                lastYSign=1;
            }
            if(point.y < -xThreshold && lastYSign > -1){
                yDown++;
                lastYSign=-1;
            }
        }

        boolean shake = (xUp >= 4 && xDown >= 4) ||
                (yUp >= 4 && yDown >= 4);

        if (!shake) {
            return;
        }
        // Starts the one-second quiet period and zeroes the previous reading, so the next accepted
        // event reseeds it.
        lastShake = System.currentTimeMillis();
        last_x = 0;
        last_y = 0;
        last_z = 0;

        // Returns every buffered point to the pool before clearing the list.
        for (DataPoint point: dataPoints) {
            pool.returnObject(point);
        }

        dataPoints.clear();
        triggerShakeDetected();
    }

    /**
     * Outside production, shows a toast and starts DevSettingsActivity. If the activity is not
     * declared, the failure is logged rather than thrown. In production it only logs.
     */
    void triggerShakeDetected(){
        if (!isProduction) {
            if (context != null) {
                Toast.makeText(context, "Opening Dev Settings...", Toast.LENGTH_SHORT).show();
                // FLAG_ACTIVITY_NEW_TASK is required because the context is the Application, not
                // an Activity. CLEAR_TOP closes any activities above an existing
                // DevSettingsActivity in its task.
                Intent intent = new Intent(context, DevSettingsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w(LOG_TAG, "Couldn't start dev settings activity. Did you declare it in AndroidManifest.xml?", e);
                }
            } else {
                Log.e(LOG_TAG, "Context is null. Impossible to display Dev Settings activity.");
            }
        } else {
            Log.e(LOG_TAG, "Dev Settings activity is not available in production environment");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
