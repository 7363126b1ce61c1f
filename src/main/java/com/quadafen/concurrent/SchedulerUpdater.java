/*
 * Calls update() on each registered Updatable, repeating once per interval through a Scheduler.
 * start runs the first pass at once on the calling thread, and each pass reschedules itself with
 * postDelayed while running is set; stop and close clear running, so the next pass ends the loop.
 * running and looping together keep at most one loop chain: if start comes while a stopped chain
 * is still scheduled, it only sets running again and that chain carries on.
 */
package com.quadafen.concurrent;

import com.quadafen.log.PLog;
import com.quadafen.mgmt.Updatable;
import com.quadafen.util.Utils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SchedulerUpdater implements Updater {

	private final String TAG = Utils.generateTagFor(this);
	
	private final Scheduler scheduler;
	private final long updateInterval;

	public SchedulerUpdater(Scheduler scheduler, long interval,
			TimeUnit timeUnit) {
		super();
		this.scheduler = scheduler;
		// Stored in milliseconds for postDelayed; 2 seconds becomes 2000.
		this.updateInterval = TimeUnit.MILLISECONDS.convert(interval, timeUnit);
	}

	private final Set<Updatable> updatables = new HashSet<Updatable>();

	private volatile boolean running;

	// True while a loop run is executing or scheduled; guarded by this.
	private boolean looping;

	private final Runnable updateLooper = new Runnable() {
		@Override
		public void run() {
			synchronized (SchedulerUpdater.this) {
				if (!running) {
					looping = false;
					return;
				}
			}

			try {
				Set<Updatable> updateSet;
				synchronized (updatables) {
					// Updates run on a copy, so delegates can register or unregister during an
					// update without disturbing the iteration.
					updateSet = new HashSet<Updatable>(updatables);
				}
				for (Updatable updatable : updateSet) {
					try {
						updatable.update();
					} catch (RuntimeException runtimeException) {
						// A failing delegate is logged and the rest still update.
						PLog.w(TAG, String.format("update() for %s failed", updatable.toString()), runtimeException);
					}
				}
			} finally {
				// The finally block reschedules even if something escapes the loop, so the chain
				// does not stop unless running is cleared.
				synchronized (SchedulerUpdater.this) {
					if (running) {
						scheduler.postDelayed(updateLooper, updateInterval);
					} else {
						looping = false;
					}
				}
			}
		}
	};

	@Override
	public void start() {
		synchronized (this) {
			if (this.running) {
				return;
			}
			this.running = true;
			// A pass is still pending from before a stop; it will see running and continue, so
			// starting another would double the loop.
			if (this.looping) {
				return;
			}
			this.looping = true;
		}
		// Runs outside the lock, so the first pass happens synchronously on the caller's thread.
		this.updateLooper.run();
	}

	public void stop() {
		this.running = false;
	}

	@Override
	public void registerDelegate(Updatable updatable) {
		synchronized (updatables) {
			updatables.add(updatable);
		}
	}

	@Override
	public void unregisterDelegate(Updatable updatable) {
		synchronized (updatables) {
			updatables.remove(updatable);
		}
	}

	@Override
	public void close() {
		running = false;
		synchronized (updatables) {
			// Unlike stop, close also drops every delegate.
			updatables.clear();
		}
	}

	@Override
	public String toString() {
		return TAG;
	}
}
