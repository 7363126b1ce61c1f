/*
 * Runs the flow for playing content that needs TV provider sign-in. unlockContent stores the
 * content, forces a dialog-friendly orientation and opens the sign-in dialog; TVE auth events and
 * the dialog's detach callback then decide what OnLockedContentFlowListener is told. The pending
 * item lives in lockedContent and is cleared once reported, so each stored item is reported ready
 * at most once. startListeningForTveEvents and stopListeningForTveEvents bracket when auth events
 * are seen, and setListener must be called before unlockContent or any dialog detach.
 */
package com.obvitro.blue.ui.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEAuthUtil;
import com.obvitro.blue.tve.TVEEventListenerWrapper;
import com.obvitro.blue.tve.TVESubscriberExtensionsKt;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

import javax.inject.Provider;

/**
 * The constructor is protected, so instances come from Builder or a subclass of AbstractBuilder,
 * which check every dependency first.
 */
public class LockedContentHelper {

    private final ViewSettings viewSettings;
    private final FragmentActivity hostActivity;
    private final NickDialogManager dialogManager;
    private final NickDialog lockedContentFlowNickDialog;
    private final TVEAuthManager tveAuthManager;
    private final LockedContentDialogArgumentsExtender argumentsExtender;
    private final Provider<Bundle> bundleProvider;
    /**
     * Captured once at construction and put back on every dialog detach, so any orientation the
     * activity requests later is overwritten when a flow ends.
     */
    private final int originHostActivityScreenOrientation;
    private OnLockedContentFlowListener listener;
    /**
     * Present only from unlockContent (or a restore that found saved content) until the flow
     * reports ready or the dialog detaches.
     */
    private Optional<NickContent> lockedContent = Optional.absent();

    private static final String ARG_LOCKED_CONTENT = "LockedContentHelper.arg_locked_content";

    /**
     * Reads the builder's private fields directly, which the nested class allows; hostActivity
     * must be non-null because it is queried here, and build() guarantees that.
     */
    protected LockedContentHelper(
            AbstractBuilder<? extends AbstractBuilder<?, ?>, ? extends LockedContentHelper> builder) {
        this.dialogManager = builder.dialogManager;
        this.tveAuthManager = builder.tveAuthManager;
        this.viewSettings = builder.viewSettings;
        this.hostActivity = builder.hostActivity;
        this.lockedContentFlowNickDialog = builder.lockedContentFlowNickDialog;
        this.argumentsExtender = builder.argumentsExtender;
        this.bundleProvider = builder.bundleProvider;
        this.originHostActivityScreenOrientation = hostActivity.getRequestedOrientation();
    }

    public void startListeningForTveEvents() {
        tveAuthManager.subscribeListener(tveEventListener);
    }

    public void stopListeningForTveEvents() {
        tveAuthManager.unsubscribeListener(tveEventListener);
    }

    /**
     * An absent subscriber counts as not logged in, so this returns false before the auth manager
     * has any subscriber; subscriberIsAuthorized below works the same way.
     */
    public boolean subscriberIsLoggedIn() {
        return tveAuthManager.getLatestSubscriber().transform(new Function<TVESubscriber, Boolean>() {
            @Override
            public Boolean apply(TVESubscriber subscriber) {
                return subscriber.isLoggedIn();
            }
        }).or(false);
    }

    public boolean subscriberIsAuthorized() {
        return tveAuthManager.getLatestSubscriber().transform(new Function<TVESubscriber, Boolean>() {
            @Override
            public Boolean apply(TVESubscriber subscriber) {
                return subscriber.isAuthorized();
            }
        }).or(false);
    }

    /**
     * The order matters: the listener is told first, then orientation is forced, the content is
     * stored, and the dialog is shown with a fresh Bundle from the provider.
     */
    public void unlockContent(NickContent content) {
        listener.onLockedContentFlowWillStart(content.type());
        hostActivity.setRequestedOrientation(viewSettings.shouldShowDialogWithLockedContentInPortrait()
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        lockedContent = Optional.of(content);
        Bundle args = bundleProvider.get();
        buildLockedContentDialogArgs(args);
        // The cast requires the dialog manager to return a NickMainBaseDialogFragment; the detach
        // listener is attached right after showing so that closing the dialog ends the flow.
        NickMainBaseDialogFragment fragment = (NickMainBaseDialogFragment) dialogManager.show(lockedContentFlowNickDialog, args);
        fragment.setEventsListener(lockedContentFlowFragmentDetachedListener);
    }

    /**
     * Nothing is written when no flow is pending, and the restore side then reads an absent value.
     */
    public void onSaveInstanceState(final Bundle outState) {
        if (lockedContent.isPresent()) {
            outState.putParcelable(ARG_LOCKED_CONTENT, lockedContent.get());
        }
    }

    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        // A missing key yields null, which fromNullable turns into absent, so a restore with no
        // pending flow reattaches nothing.
        lockedContent = Optional.fromNullable((NickContent) savedInstanceState.getParcelable(ARG_LOCKED_CONTENT));
        if (lockedContent.isPresent()) {
            Optional<DialogFragment> lockedContentFlowDialog = dialogManager.getOpenDialog(lockedContentFlowNickDialog);
            if (lockedContentFlowDialog.isPresent()) {
                NickMainBaseDialogFragment lockedContentFlowFragment = (NickMainBaseDialogFragment) lockedContentFlowDialog.get();
                // The framework recreates the dialog without this helper's listener, so it is
                // attached again, or the flow would never report its end after a rotation.
                lockedContentFlowFragment.setEventsListener(lockedContentFlowFragmentDetachedListener);
            }
        }
    }

    public void setListener(OnLockedContentFlowListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is written before the extender runs, so the extender can add further arguments or
     * overwrite it.
     */
    void buildLockedContentDialogArgs(Bundle lockedContentArgs) {
        lockedContentArgs.putBoolean("NickMainBaseDialogFragment.shouldCloseAllDialogs", false);
        argumentsExtender.putInto(lockedContentArgs);
    }

    /**
     * Clearing the content after notifying stops a second report: after watchNowButtonClicked, a
     * later detach finds it absent and neither reports ready again nor reports the flow as
     * unfinished.
     */
    private void notifyOnLockedContentReadyToBePlayed() {
        if (lockedContent.isPresent()) {
            listener.onLockedContentReadyToBePlayed(lockedContent.get());
            lockedContent = Optional.absent();
        }
    }

    /**
     * Only closes the open dialog when a flow is pending and the subscriber has a valid provider
     * and is logged in and authorized; it tells the listener nothing itself.
     */
    private void handleValidSubscriber(TVESubscriber subscriber) {
        if (lockedContent.isPresent() && TVEAuthUtil.isProviderValid(subscriber)
                && TVESubscriberExtensionsKt.isLoggedInAndAuthorized(subscriber)) {
            Optional<DialogFragment> lockedContentFlowDialog = dialogManager.getOpenDialog(lockedContentFlowNickDialog);
            if (lockedContentFlowDialog.isPresent()) {
                lockedContentFlowDialog.get().dismiss();
            }
        }
    }

    /**
     * Decides the outcome when the dialog goes away. Logged in and authorized reports ready and
     * clears the content, so no unfinished call follows. Logged in but not authorized reports
     * onUserNotAuthorized and then, because the content is still held,
     * onLockedContentFlowNotFinished. Not logged in reports only the unfinished call. State and
     * orientation are reset in every case.
     */
    private final NickMainBaseDialogFragment.EventsListener lockedContentFlowFragmentDetachedListener = new NickMainBaseDialogFragment.EventsListener() {
        @Override
        public void onFragmentDetached(NickDialog nickDialog) {
            if (subscriberIsLoggedIn() && subscriberIsAuthorized()) {
                notifyOnLockedContentReadyToBePlayed();
            } else if (subscriberIsLoggedIn() && !subscriberIsAuthorized()) {
                listener.onUserNotAuthorized();
            }
            if (lockedContent.isPresent()) {
                listener.onLockedContentFlowNotFinished();
            }
            lockedContent = Optional.absent();
            hostActivity.setRequestedOrientation(originHostActivityScreenOrientation);
        }
    };

    /**
     * Receives events only between startListeningForTveEvents and stopListeningForTveEvents. The
     * three status events share handleValidSubscriber, while the watch-now click reports readiness
     * directly.
     */
    private final TVEEventListenerWrapper tveEventListener = new TVEEventListenerWrapper() {
        @Override
        public void watchNowButtonClicked() {
            notifyOnLockedContentReadyToBePlayed();
        }

        @Override
        public void checkStatusCompleted(TVESubscriber subscriber) {
            handleValidSubscriber(subscriber);
        }

        @Override
        public void loginCompleted(TVESubscriber subscriber) {
            handleValidSubscriber(subscriber);
        }

        @Override
        public void initializationCompleted(TVESubscriber subscriber) {
            handleValidSubscriber(subscriber);
        }
    };

    public interface OnLockedContentFlowListener {
        void onLockedContentFlowWillStart(NickContentType lockedContentType);
        void onLockedContentReadyToBePlayed(NickContent lockedContent);
        void onUserNotAuthorized();
        void onLockedContentFlowNotFinished();
    }

    /**
     * Self-typed builder: each with method returns B through builder(), so chained calls keep the
     * concrete subclass type.
     */
    public static abstract class AbstractBuilder<B extends AbstractBuilder<B, T>, T extends LockedContentHelper> {
        private NickDialogManager dialogManager;
        private NickDialog lockedContentFlowNickDialog;
        private TVEAuthManager tveAuthManager;
        private ViewSettings viewSettings;
        private FragmentActivity hostActivity;
        private LockedContentDialogArgumentsExtender argumentsExtender;
        private Provider<Bundle> bundleProvider;

        public B withDialogManager(NickDialogManager dialogManager) {
            this.dialogManager = dialogManager;
            return builder();
        }

        public B withLockedContentFlowNickDialog(NickDialog lockedContentFlowNickDialog) {
            this.lockedContentFlowNickDialog = lockedContentFlowNickDialog;
            return builder();
        }

        public B withTVEAuthManager(TVEAuthManager tveAuthManager) {
            this.tveAuthManager = tveAuthManager;
            return builder();
        }

        public B withViewSettings(ViewSettings viewSettings) {
            this.viewSettings = viewSettings;
            return builder();
        }

        public B withHostActivity(FragmentActivity hostActivity) {
            this.hostActivity = hostActivity;
            return builder();
        }

        public B withArgumentsExtender(LockedContentDialogArgumentsExtender argumentsExtender) {
            this.argumentsExtender = argumentsExtender;
            return builder();
        }

        public B withBundleProvider(Provider<Bundle> bundleProvider) {
            this.bundleProvider = bundleProvider;
            return builder();
        }

        public final void validate() {
            Preconditions.checkNotNull(dialogManager, "Dialog Manager cannot be null");
            Preconditions.checkNotNull(lockedContentFlowNickDialog, "Locked content flow dialog cannot be null");
            Preconditions.checkNotNull(tveAuthManager, "TVE Auth Manager cannot be null");
            Preconditions.checkNotNull(viewSettings, "View Settings cannot be null");
            Preconditions.checkNotNull(hostActivity, "Host Activity cannot be null");
            Preconditions.checkNotNull(argumentsExtender, "Arguments Extender cannot be null");
            Preconditions.checkNotNull(bundleProvider, "Bundle Provider cannot be null");
        }

        /**
         * validate() throws NullPointerException naming the first unset dependency, so
         * createObject() only ever sees a builder with all seven fields set.
         */
        public final T build() {
            validate();
            return createObject();
        }

        protected abstract T createObject();

        protected abstract B builder();
    }

    public static final class Builder extends AbstractBuilder<Builder, LockedContentHelper> {
        @Override
        protected LockedContentHelper createObject() {
            return new LockedContentHelper(this);
        }

        @Override
        protected Builder builder() {
            return this;
        }
    }
}
