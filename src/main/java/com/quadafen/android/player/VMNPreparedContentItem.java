/*
 * Holds one content session while its content item loads, and manages a single pre-buffered clip
 * for it. When the ContentLoader's future finishes, the constructor wraps the item in a Data
 * object and completes futureData with it, or completes it with the loader's exception. Data keeps
 * at most one PlayableClipController under mutex. It reuses or repositions that clip when asked
 * for a position in it, replaces it for another clip, and passes ownership to the caller in
 * getClipFor. setBufferingActive records requests and applies them once Data exists, preparing at
 * the session's position or releasing the clip. close and finalize close Data once it is
 * available.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.concurrent.FutureStream;
import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Function3;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VMNPreparedContentItem implements PreparedContentItem  {
    private final String TAG = Utils.generateTagFor(this);
    private final VMNContentSession session;
    private final Properties properties;
    private boolean closed;
    /**
     * Completed exactly once, from the loader callback, with either Data or the loader's
     * RuntimeException. Later notify and stream calls run against that result.
     */
    @Owned private final SettableSignallingFuture<Data> futureData = new SettableSignallingFuture<>();
    /**
     * Guards Data's clip field, which prepareAt, getClipFor and close reach from different
     * callers.
     */
    @Owned private final Object mutex = new Object();
    @Owned private final UUID instanceId = UUID.randomUUID();
    /**
     * Buffering state as last applied to Data. It changes only inside futureData callbacks.
     */
    private boolean bufferingActive = false;
    private final int BUFFER_STATUS_NONE = -1;
    private final int BUFFER_STATUS_FALSE = 0;
    private final int BUFFER_STATUS_TRUE = 1;
    // Pending buffering request: -1 when none, otherwise 0 (off) or 1 (on)
    private AtomicInteger desiredBufferingActive = new AtomicInteger(-1);
    @Owned private final ContentLoader contentLoader;
    private final boolean shouldUseLegacyBuffering;

    public VMNPreparedContentItem(VMNContentSession session, ContentLoader contentLoader, Properties properties, Function3<PreparedContentItem, PlayheadPosition, VMNContentItem, PlayableClipController> clipLoader) {
        this.session = session;
        this.properties = properties;
        this.contentLoader = contentLoader;
        // Runs when the content item future completes. A RuntimeException from supplier.get()
        // completes futureData exceptionally, so waiters are not left hanging.
        contentLoader.getFutureContentItem().notify(supplier -> {
            try {
                VMNContentItem item = supplier.get();
                final Data data = new Data() {
                    @Owned private PlayableClipController clip;

                    @Override
                    public VMNContentItem getContentItem() {
                        return item;
                    }

                    @Override
                    public PlayableClipController getClipFor(PlayheadPosition position) {
                        // First ensures a clip is prepared at position, then hands that clip to
                        // the caller and clears the field. The caller now owns it, and the next
                        // call has to prepare again.
                        prepareAt(position);
                        synchronized (mutex) {
                            PlayableClipController clip = this.clip;
                            this.clip = null;
                            return clip;
                        }
                    }

                    // Keeps the prepared clip when it is the clip containing position and only
                    // seeks it when the offset differs. For example, a clip prepared at 0 ms,
                    // asked for 5000 ms inside it, is moved to 5000 ms. A position in another clip
                    // closes the old one and loads a new one through clipLoader.
                    private void maybePrepare(PlayheadPosition position) {
                        VMNClip containing = item.getClipContaining(position);
                        synchronized (mutex) {
                            PlayheadPosition.Indexed indexed = position.asIndexed(item);
                            if (clip != null) {
                                if (!clip.getClip().equals(containing) ) {
                                    PLog.d(TAG, "Releasing previously prepared clip " + clip);
                                    clip.close();
                                    clip = null;
                                } else if(clip.getPosition(TimeUnit.MILLISECONDS) != indexed.getOffset(TimeUnit.MILLISECONDS)){
                                    PLog.i(TAG, "Updating prepared position of " + containing + " to " + indexed);
                                    clip.setPosition(indexed.getOffset(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS);
                                }
                            }

                            if(clip == null) {
                                PLog.i(TAG, "Preparing " + containing + " at position " + indexed);
                                // The loaded controller is owned by this Data until getClipFor
                                // hands it out or it is closed.
                                clip = clipLoader.apply(VMNPreparedContentItem.this, position, item);
                            }
                        }
                    }

                    @Override
                    public void prepareAt(PlayheadPosition position) {
                        // A null position means stop buffering: release the prepared clip, and
                        // prepare nothing.
                        if (position == null) {
                            synchronized (mutex) {
                                Generics.with(clip, SafeCloseable::close);
                                clip = null;
                            }
                        } else {
                            maybePrepare(position);
                        }
                    }

                    @Override
                    public PreparedContentItem getPreparedContentItem() {
                        return VMNPreparedContentItem.this;
                    }

                    @Override
                    public void close() {
                        synchronized (mutex) {
                            // Closes any prepared clip under the same lock that prepareAt and
                            // getClipFor use.
                            Generics.with(clip, SafeCloseable::close);
                        }
                    }
                };
                futureData.set(data);
            } catch (RuntimeException error) {
                futureData.setException(error);
            }});
        this.shouldUseLegacyBuffering = session.useLegacyBuffering();
        // In legacy buffering mode, buffering is requested at once, so the clip starts preparing
        // as soon as the item loads.
        if(shouldUseLegacyBuffering) {
            this.setBufferingActive(true);
        }
    }

    @Override
    public String toString() {
        return "PreparedContentItem{" +
                "session=" + session +
                ", position=" + session.getPosition() +
                '}';
    }

    @Override
    public VMNContentSession getSession() {
        return session;
    }

    @Override
    public PropertyProvider getProperties() {
        return properties;
    }

    @Override
    public void setBufferingActive(boolean bufferingActive) {
        PLog.v(TAG, "Setting bufferingActive (old: " + !bufferingActive + ") to " + bufferingActive);
        // The request is stored before scheduling, so whichever callback runs first applies the
        // newest value. If true and then false are set before loading ends, desired is 0 and false
        // is applied. The second callback then reads -1 and returns.
        desiredBufferingActive.set(bufferingActive ? 1 : 0);
        futureData.notify(data -> {
            try {
                int desired = desiredBufferingActive.getAndSet(-1);
                if(desired == -1) {
                    return;
                }
                boolean next = desired == BUFFER_STATUS_TRUE;
                // Acts only on a real change, so repeated true requests do not re-prepare.
                if(next != VMNPreparedContentItem.this.bufferingActive) {
                    // True prepares at the session's current position, and false releases the
                    // clip, with null as the release signal to prepareAt.
                    data.get().prepareAt(next ? session.getPosition() : null);
                    VMNPreparedContentItem.this.bufferingActive = next;
                }
            } catch (RuntimeException e) {
                PLog.e(TAG, "Failed to modify buffer status (desired status: " + bufferingActive + ") for " + session.getContentMgid().toString() + ": " + e.toString());
            }
        });
    }

    @Override
    public PlayerException exceptionWithContext(ErrorCode code, Throwable inner) {
        return PlayerException.make(code, inner, properties);
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public SignallingFuture<Data> getData() {
        return futureData;
    }

    @Override
    public void close() {
        PLog.i(TAG,"Closed");
        // Closes Data whenever it becomes available, so a close made before loading still releases
        // the clip later.
        FutureStream.stream(futureData).after(Data::close);
        this.closed = true;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Closing at finalization catches items never closed, and the stack trace is logged as
            // a leak.
            if(!closed) {
                PLog.e(TAG, "Releasing to avoid memory leak.", new RuntimeException("Released without closing"));
                this.close();
            }
        } finally {
            super.finalize();
        }
    }
}
