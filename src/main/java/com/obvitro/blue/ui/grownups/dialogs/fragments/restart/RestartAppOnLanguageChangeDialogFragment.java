/*
 * Dialog that counts down and then restarts the app unless the user cancels first. The fragment is
 * its own presenter. Cancel disposes the countdown and dismisses the dialog. Restart-now disposes
 * it, confirms and restarts through AppRestart, and the countdown's completion runs restart-now
 * too. The countdown starts in onViewCreated, is disposed in onPause, and resumes in onResume from
 * the last tick stored in elapsedTime. Its Dagger component is built from the activity's component
 * and injects the scheduler wrapper, restart action and intent factory.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart;

import android.os.Bundle;
import android.view.View;

import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp.RestartAppOnLanguageChangeDialogFragmentPresenter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp.RestartAppOnLanguageChangeDialogFragmentView;
import com.obvitro.olmec.common.application.AppRestart;
import com.obvitro.olmec.common.application.IntentFactory;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RestartAppOnLanguageChangeDialogFragment
        extends NickMainBaseDialogFragment<
                NickModel,
                RestartAppOnLanguageChangeDialogFragmentView,
                RestartAppOnLanguageChangeDialogFragmentComponent>
        implements RestartAppOnLanguageChangeDialogFragmentPresenter {

    /**
     * Used both as the number of ticks to request and as the exclusive upper bound a tick may
     * reach.
     */
    private static final Long TIMER_EVENTS_TOTAL_COUNT = 5L;

    protected SchedulersWrapper schedulersWrapper;
    protected AppRestart restart;
    protected IntentFactory intentFactory;

    private Disposable timer;
    /**
     * Last tick value seen. It survives a pause, so a resumed countdown continues instead of
     * starting over.
     */
    private Long elapsedTime = 0L;

    @Override
    protected RestartAppOnLanguageChangeDialogFragmentComponent onBuildDaggerComponent(
            NickBaseActivityComponent activityComponent) {
        // The activity component must expose this subcomponent's parent interface. Otherwise a
        // ClassCastException with an explanatory message is thrown before the cast.
        if (!(activityComponent instanceof RestartAppOnLanguageChangeDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException(
                    "activityComponent must implement RestartAppOnLanguageChangeDialogFragmentComponent.ParentComponent");
        }
        RestartAppOnLanguageChangeDialogFragmentComponent.ParentComponent parentComponent =
                (RestartAppOnLanguageChangeDialogFragmentComponent.ParentComponent) activityComponent;
        return parentComponent.plus(parentComponent.restartAppOnLanguageChangeFragmentModule()
                .withRestartAppOnLanguageChangeFragment(this));
    }

    @Override
    protected void injectDaggerComponent(RestartAppOnLanguageChangeDialogFragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startTimer(elapsedTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that is no longer live, for example after onPause disposed it.
        // The first onResume finds the one from onViewCreated still running.
        if (timer.isDisposed()) {
            startTimer(elapsedTime);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        timer.dispose();
    }

    @Override
    public void onCancelButtonClicked() {
        timer.dispose();
        dismiss();
    }

    @Override
    public void onRestartNowButtonClicked() {
        timer.dispose();
        onConfirmPressed();
        restartApp();
    }

    /**
     * Emits elapsedTime, elapsedTime + 1, and so on, one second apart and starting at once. The
     * ticks run on the io scheduler and are delivered on the ui scheduler. takeWhile ends the
     * stream at the first value of 5 or more, and completion triggers the restart. From 0, ticks 0
     * to 4 arrive over four seconds, then the app restarts. From 2 after a pause, ticks 2, 3 and 4
     * arrive, then value 5 ends the stream about three seconds later.
     */
    public void startTimer(Long elapsedTime) {
        RestartAppOnLanguageChangeDialogFragment fragment = this;
        timer = Observable.intervalRange(
                elapsedTime,
                TIMER_EVENTS_TOTAL_COUNT,
                0,
                1,
                TimeUnit.SECONDS)
                .subscribeOn(schedulersWrapper.io())
                .observeOn(schedulersWrapper.ui())
                .takeWhile(count -> count < TIMER_EVENTS_TOTAL_COUNT)
                .doOnNext(count -> fragment.setElapsedTime(count))
                .doOnComplete(this::onRestartNowButtonClicked)
                .subscribe();
    }

    private void setElapsedTime(Long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    private void restartApp() {
        restart.execute(intentFactory, false);
    }
}
