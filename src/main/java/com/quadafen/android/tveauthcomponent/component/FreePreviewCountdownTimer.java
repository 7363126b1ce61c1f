/*
 * Counts down the free-preview time with 1-second ticks, writing the remaining hours and minutes
 * into two TextViews of the attached view. When it finishes, it reports the expiry to the tracker
 * and clears the environment's MVPD and user id. It then marks the manager EXPIRED, runs a check
 * whose result is only logged, swaps the footer views, notifies callbacks and records a past
 * login. The CountDownTimer start() call begins the countdown.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadafen.android.tveauthcomponent.core.R;

/**
 * Controls free preview timer behavior: the countdown and the end of the FP session.
 */
public class FreePreviewCountdownTimer extends CountDownTimer {

    private static final String TAG = FreePreviewCountdownTimer.class.getSimpleName();

    private View view;

    private PassController controller;

    private TextView minutes; // time before expiration - minutes
    private TextView hours; // hours time before expiration - hours
    private FreePreviewManager manager;

    /**
     * C'tor
     * @param attachedTo the clock UI to update
     * @param controller
     */
    public FreePreviewCountdownTimer(View attachedTo, PassController controller) {
        // The duration is read once here, so later changes to the manager's time do not affect a
        // running countdown.
        super(controller.getFreePreviewFeature().getTime(), 1000);
        this.controller = controller;
        this.view = attachedTo;
        this.manager = controller.getFreePreviewFeature();

        // Either view may be missing from the layout; onTick then skips all updates.
        this.hours = (TextView) attachedTo
                .findViewById(R.id.tve_fp_countdown_hours);
        this.minutes = (TextView) attachedTo
                .findViewById(R.id.tve_fp_countdown_minutes);
    }

    @Override
    public void onFinish() {
        // The tracked name is the environment's reporting name with ":fps" appended.
        controller.getTracker().trackFPSExpired(
                (String) TextUtils.concat(
                        this.controller.environment().getReportingName(),
                        ":fps"));
        controller.environment().setCurrentMvpd(null);
        controller.environment().setUserId(null);
        manager.setState(FPState.EXPIRED);
        // Refreshes the manager after expiry; both outcomes are only logged and change nothing
        // else here.
        manager.check(new FreePreviewManager.IFPActionListener() {

            @Override
            public void onError() {
                Log.d(TAG,"Free preview check after expiration completed with error.");
            }

            @Override
            public void onActionCompleted(AuthorizationStatus status) {
                Log.d(TAG,"Free preview check after expiration completed with status: " + status );
            }
        });
        ViewGroup started = (ViewGroup) view
                .findViewById(R.id.tve_fp_footer_started_container);
        View expired = view.findViewById(R.id.tve_fp_footer_expired_text);
        // The started-footer container is hidden, and the expired text is shown only if the layout
        // has one.
        started.setVisibility(View.GONE);
        if (expired != null) {
            expired.setVisibility(View.VISIBLE);
        }
        controller.getCallbackHelper().sndFreePreviewHasJustExpired();
        controller.getPrefs().setWasEverLoggedIn();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.minutes != null && this.hours != null) {
            // Example: 5,430,000 ms gives hrs = 1; in seconds that is 5430, and min = (5430 −
            // 3600) / 60 = 30, shown as "1" and "30".
            int hrs = (int)(millisUntilFinished / 3600000);
            millisUntilFinished /= 1000;
            int min = (int) ((millisUntilFinished - hrs * 60 * 60) / 60);

            String hrsString = String.valueOf(hrs);

            if(min == 60) {
                min = 59; // minutes are never shown as 60
            }

            String minString = String.valueOf(min);

            this.minutes.setText(minString);
            this.hours.setText(hrsString);

        }

    }

}
