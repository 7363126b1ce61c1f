/*
 * Keeps a list of weakly held callbacks and calls them with a value when raised. notify adds a
 * binding, and OneShot bindings are removed after the first raise that reaches them. unbind
 * removes the first binding whose callback is the same object. raise calls each live callback
 * while holding the list lock, logging and swallowing any Throwable, and logs bindings whose
 * callback has been garbage collected. Because callbacks are held only weakly, a caller must keep
 * its own strong reference or the callback can silently stop firing.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.log.PLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BasicSignal<O>  implements Signal<O> {

    private static final String TAG = BasicSignal.class.getSimpleName();

    public enum RetentionPolicy {OneShot, MultiShot}

    static class SignalBinding<O> {
        private final WeakReference<Consumer<O>> callback;
        private final boolean oneShot;
        SignalBinding(Consumer<O> callback, boolean oneShot) {
            // Only a weak reference is stored, so a binding does not keep its callback alive.
            this.callback = new WeakReference<Consumer<O>>(callback);
            this.oneShot = oneShot;
        }
    }


    private final List<SignalBinding<O>> bindings;

    public BasicSignal() {
        this.bindings = new LinkedList<SignalBinding<O>>();
    }
    
    public void notify(Consumer<O> callback, RetentionPolicy retentionPolicy) {
        SignalBinding<O> binding = new SignalBinding<O>(callback, retentionPolicy == RetentionPolicy.OneShot);
        synchronized (bindings) {
            bindings.add(binding);
        }
    }

	@Override
	public Signal<O> notify(Consumer<O> callback) {
		// Returns this so calls can be chained.
		this.notify(callback, RetentionPolicy.MultiShot);
        return this;
	}

	public void unbind(Consumer<O> callback) {
		synchronized (bindings) {
            Iterator<SignalBinding<O>> i = bindings.iterator();
            while(i.hasNext()) {
                SignalBinding<O> binding = i.next();
                Consumer<O> bindingCallback = binding.callback.get();
                // Matching is by identity, not equals, and the loop stops at the first match, so a
                // callback bound twice keeps one binding.
                if(null != bindingCallback && bindingCallback == callback) {
                    i.remove();
                    break;
                }
            }
        }
	}

    public void raise(O o) {
        synchronized (bindings) {
            // Iterates a copy, so a callback may bind or unbind on this signal.
            for (SignalBinding<O> binding : new ArrayList<SignalBinding<O>>(bindings)) {
                Consumer<O> bindingCallback = binding.callback.get();
                if(null == bindingCallback) {
                    PLog.i(TAG, "Weak signalling binding dropped when attempting to raise basic signal.");
                } else try {
                    bindingCallback.accept(o);
                } catch (Throwable error) {
                    PLog.i(TAG, "Uncaught exception while handling signal callbacks", error);
                }

                // A one-shot binding is removed even when its callback threw or had been
                // collected.
                if(binding.oneShot) {
                    bindings.remove(binding);
                }
            }
        }
    }

}
