/*
 * Builds the coloured games header off the UI thread. start reads the current text of the
 * games_header TextView and turns it into a per-character coloured SpannableString on the io
 * scheduler. It then sets that string back on the view and fires the callback on the ui scheduler.
 * stop clears pending subscriptions, so a result that arrives after stop is not delivered.
 */
package com.obvitro.blue.ui.contentblocks.items;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class CreateGamesHeaderTaskImpl implements CreateGamesHeaderTask {
    private final SchedulersWrapper schedulersWrapper;
    private final GamesHeaderSpannableStringCreator gamesHeaderSpannableStringCreator;
    /**
     * Holds the subscription of each start. clear disposes them but leaves the container usable
     * for a later start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CreateGamesHeaderTaskImpl(GamesHeaderSpannableStringCreator gamesHeaderSpannableStringCreator,
                                     SchedulersWrapper schedulersWrapper) {
        this.gamesHeaderSpannableStringCreator = gamesHeaderSpannableStringCreator;
        this.schedulersWrapper = schedulersWrapper;
    }
    @Override
    public void start(Callback callback, View rootView) {
        // Single.just takes the text right away on the calling thread, before any scheduler
        // switch, so start must run where view access is allowed.
        final TextView textView = (TextView) rootView.findViewById(R.id.games_header);
        disposables.add(Single.just(textView.getText())
                .map(gamesHeaderSpannableStringCreator::createSpannableString)
                .subscribeOn(schedulersWrapper.io())
                .observeOn(schedulersWrapper.ui())
                .subscribe(spannableString -> updateView(callback, textView, spannableString)));
    }

    @Override
    public void stop() {
        disposables.clear();
    }

    /**
     * Runs on the ui scheduler after the io work finishes, and only if stop has not cleared the
     * subscription first.
     */
    private void updateView(Callback callback, TextView textView, SpannableString spannableString) {
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        callback.onGamesHeaderReady();
    }
}
