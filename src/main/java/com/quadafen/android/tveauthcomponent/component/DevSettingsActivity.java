/*
 * Developer screen with two buttons for resetting local state. It takes the preferences helper and
 * the Elvis and free-preview managers from the controller held by TVEComponent's singleton. Either
 * manager may be null when that feature is not configured, and the buttons then only show a toast.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;

public class DevSettingsActivity extends AppCompatActivity {

    static final String TAG = DevSettingsActivity.class.getSimpleName();
    private SharedPreferencesUtils prefsHelper;
    private ElvisManager elvisManager;
    private FreePreviewManager fpManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tve_dev_settings);
        // Dependencies are read once in onCreate, so later changes to the controller's features
        // are not picked up while this screen is open.
        PassController controller = TVEComponent.getInstance().getController();
        initializeDependencies(controller);
        updateView();
    }

    private void initializeDependencies(final PassController controller) {
        prefsHelper = controller.getPrefs();
        elvisManager = controller.getElvisFeature();
        fpManager = controller.getFreePreviewFeature();
    }

    private void updateView() {
        // Holds the activity so the click lambdas can finish it and show toasts against it.
        final DevSettingsActivity activity = this;

        final Button clearFREButton = (Button) findViewById(R.id.clear_fp_button);
        clearFREButton.setOnClickListener(v -> {
            // Clears free-preview state and closes the screen; without the manager the screen
            // stays open.
            if (fpManager != null) {
                fpManager.clear();
                activity.finish();
            } else {
                Toast.makeText(activity,
                        "Free preview is not available in current configuration.",
                        Toast.LENGTH_LONG).show();
            }
        });

        final Button clearButton = (Button) findViewById(R.id.clear_database_button);
        clearButton.setOnClickListener(v -> {
            if (elvisManager != null) {
                // The clear call is asynchronous and its listener only logs. The preference resets
                // below run and the screen closes without waiting for the result.
                elvisManager.clear(new ElvisManager.IElvisListener() {
                    @Override
                    public void onActionCompleted(AuthorizationStatus authorizationStatus) {
                        Log.d(TAG, "Elvis session successfully cleared.");
                    }

                    @Override
                    public void onError() {
                        Log.d(TAG, "Failed to clear user's Elvis session.");
                    }
                });
                // Resets the stored Elvis flags and finish time, using -1 as the stored time, then
                // resets the Elvis screens. The toast asks for a restart, since the state in
                // memory is not reloaded here.
                prefsHelper.writeBoolean("IS_ELVIS_TERMINATED", false);
                prefsHelper.writeBoolean("IS_ELVIS_ENDED", false);
                prefsHelper.writeLong("ELVIS_FINISH_DATE", -1L);
                prefsHelper.resetElvisScreens();
                Toast.makeText(v.getContext(), "Restart the app", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                Toast.makeText(activity,
                        "Elvis is not available in current configuration.",
                        Toast.LENGTH_LONG).show();
            }
        });
    }
}
