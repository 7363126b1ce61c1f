/*
 * Creates instrumentation sessions that pass each milestone on to one sub-session per registered
 * aggregator factory. Each live session is indexed by its prepared content item so that sessionFor
 * can find it. Factories must be registered before newSession runs, because a session only gets
 * sub-sessions from the factories present at that moment. The index holds its keys weakly, and a
 * session removes its own entry when closed. Each update() call sends OneSecondPassed to every
 * indexed session.
 */
package com.quadafen.android.player.instrumentation;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.mgmt.Updatable;
import com.quadafen.util.Generics;
import com.quadafen.util.JavaTimeSource;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public class InstrumentationService implements InstrumentationSessionFinder, SafeCloseable, Updatable {

	public static final InstrumentationSession.MilestoneType OneSecondPassed = new InstrumentationSession.MilestoneType("OneSecondPassed");
	private final String TAG = Utils.generateTagFor(this);
	/**
	 * An entry vanishes once its content item is otherwise unreachable. An item maps to at most
	 * one session, the one most recently made for it.
	 */
	@Owned
	private final Map<PreparedContentItem, InstrumentationSession> contentItemInstrumentationMap = new WeakHashMap<>();
	/**
	 * Keeps insertion order, so sub-sessions are created in registration order; registering an
	 * equal factory twice keeps it only once.
	 */
	@Owned
	private final Set<InstrumentationAggregatorSessionFactory> aggregatorSessionFactories = new LinkedHashSet<>();
	private final JavaTimeSource timeSource;

	public InstrumentationService(JavaTimeSource timeSource) {
		this.timeSource = Utils.requireArgument("timeSource", timeSource);
	}

	public void registerSessionFactory(InstrumentationAggregatorSessionFactory sessionFactory) {
		aggregatorSessionFactories.add(sessionFactory);
	}

	public void unregisterSessionFactory(InstrumentationAggregatorSessionFactory sessionFactory) {
		aggregatorSessionFactories.remove(sessionFactory);
	}

	/**
	 * Replaces any earlier index entry for the same item. The sessionProperties object is shared
	 * with the caller and changed by setProperty and removeProperty, so later milestones carry
	 * those changes.
	 */
	public InstrumentationSession newSession(final UUID id, PreparedContentItem preparedItem, final Properties sessionProperties) {
		final Set<InstrumentationAggregatorSession> subsessions = new LinkedHashSet<>();
		for (InstrumentationAggregatorSessionFactory sessionFactory : aggregatorSessionFactories) {
			subsessions.add(sessionFactory.newSession(id, preparedItem));
		}

		// The session holds the item only weakly, so the session stored as a map value does not
		// keep its own key alive.
		final WeakReference<PreparedContentItem> weakPreparedItem = new WeakReference<>(preparedItem);
		InstrumentationSession instrumentationSession = new InstrumentationSession() {

			@Override
			public void milestoneReached(MilestoneType milestone) {
				milestoneReached(milestone, Properties.EMPTY);
			}

			@Override
			public void milestoneReached(MilestoneType milestone, Properties additionalProperties) {

				// One timestamp is taken per milestone, so every sub-session records the same
				// time.
				long time = timeSource.getJavaTime();
				for (InstrumentationAggregatorSession socialSession : subsessions) {
					// Each sub-session gets a fresh Properties built from this call's extra
					// properties and the shared session properties.
					socialSession.milestoneReached(milestone, new Properties(additionalProperties, sessionProperties), time);
				}
			}

			@Override
			public <T extends Serializable> void setProperty(PropertyProvider.Key<T> key, T value) {
				sessionProperties.put(key, value);
			}

			@Override
			public <T extends Serializable> void removeProperty(PropertyProvider.Key<T> key) {
				sessionProperties.remove(key);
			}

			@Override
			public void close() {
				for (InstrumentationAggregatorSession socialSession : subsessions) {
					socialSession.close();
				}
				PreparedContentItem pi = weakPreparedItem.get();
				// Removes the entry only if it still points at this session. Closing an older
				// session for an item therefore leaves a newer session for the same item
				// registered.
				if (pi != null && contentItemInstrumentationMap.get(pi) == this) {
					contentItemInstrumentationMap.remove(pi);
				}
			}

		};
		PLog.d(TAG, "Registering instrumentation session for content item " + preparedItem);
		contentItemInstrumentationMap.put(preparedItem, instrumentationSession);
		return instrumentationSession;
	}


	@Override
	public Optional<InstrumentationSession> sessionFor(PreparedContentItem contentItem) {
		return Optional.from(contentItemInstrumentationMap, contentItem);
	}

	@Override
	public Optional<InstrumentationSession> sessionFor(PreparedContentItem.Data contentItem) {
		return sessionFor(contentItem.getPreparedContentItem());
	}

	/**
	 * Only forgets the factories; existing sessions and the index stay as they are.
	 */
	@Override
	public void close() {
		aggregatorSessionFactories.clear();
	}

	@Override
	public void update() {
		// Iterates a copy of the index, so a session that closes, and thereby removes its entry,
		// while handling the milestone does not disturb iteration of the live map.
		Map<PreparedContentItem, InstrumentationSession> synchronizedMap = new WeakHashMap<>();
		for (Map.Entry<PreparedContentItem, InstrumentationSession> entry : contentItemInstrumentationMap.entrySet()) {
			synchronizedMap.put(entry.getKey(), entry.getValue());
		}
		for (InstrumentationSession pis : Collections.synchronizedMap(synchronizedMap).values()) {
			pis.milestoneReached(OneSecondPassed);
		}
	}

}
