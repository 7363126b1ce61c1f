/*
 * Passes an activity result to registered handlers until one claims it. Handlers are kept in a
 * HashSet, so adding an equal handler again has no effect and the order in which handlers are
 * asked is not defined.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.content.Intent;

import com.quadafen.android.tveauthcomponent.utils.IActivityResultHandler;
import com.quadafen.android.tveauthcomponent.utils.IActivityResultHandlerComposite;

import java.util.HashSet;
import java.util.Set;

public class ActivityResultHandlerComposite implements IActivityResultHandlerComposite {

    public static final String TAG = ActivityResultHandlerComposite.class.getSimpleName();

    private final Set<IActivityResultHandler> handlers = new HashSet<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns at the first handler that answers true, so the handlers after it never receive
        // the result.
        for (IActivityResultHandler handler : handlers) {
            if (handler.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void add(IActivityResultHandler handler) {
        handlers.add(handler);
    }
}
