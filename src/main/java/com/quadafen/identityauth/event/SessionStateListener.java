package com.quadafen.identityauth.event;

import com.quadafen.identityauth.Session;
import com.quadafen.identityauth.SessionState;

/**
 * Told of every change of a session's state.
 */
public interface SessionStateListener {

    void update(Session session, SessionState state);
}
