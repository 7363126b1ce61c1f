package com.obvitro.blue.contentportability

import com.obvitro.blue.tve.TVEEventListenerWrapper

import io.reactivex.subjects.PublishSubject

import kotlin.Unit

abstract class ContentPortability(private val feedReloadObservable: PublishSubject<Unit>) : TVEEventListenerWrapper() {

    /**
     * @return the subject that emits whenever the feed should be reloaded.
     */
    open fun watchForFeedReload(): PublishSubject<Unit> {
        // Every call returns the same subject, so all callers share one stream.
        return feedReloadObservable
    }

    /**
     * Does nothing by default. Subclasses override it.
     */
    open fun checkUserLocationHasChanged() {}
}
