package com.quadafen.android.tveauthcomponent.utils;

/**
 * Interface which allows to get notification when data set will be changed
 */
public interface IObservable<T> {

    interface IObserver<T> {
        // Is called when data set is changed on current object
        void onDataSetChanged(T observable);
    }

    void registerObserver(IObserver<T> observer);

    void unregisterObserver(IObserver<T> observer);

    void notifyDataSetChanged();
}
