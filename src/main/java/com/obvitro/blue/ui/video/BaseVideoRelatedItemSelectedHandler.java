/*
 * Remembers the content item most recently clicked. When the player next sets its current content
 * and it equals that item, the handler calls the subclass hook for a related-tray selection.
 * Setting any content clears the remembered item, whether or not it matched. The item is saved in
 * and restored from the instance-state bundle so it survives activity recreation.
 */
package com.obvitro.blue.ui.video;

import android.os.Bundle;

import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.olmec.rest.models.NickContent;

public abstract class BaseVideoRelatedItemSelectedHandler {

    private static final String RECENTLY_CLICKED_CONTENT_KEY =
            "LockedContentHelper.state_recently_clicked_content";
    protected final VideoActivityModel model;
    protected final RelatedTrayAdapter relatedTrayAdapter;

    private NickContent recentlyClickedContent;

    public BaseVideoRelatedItemSelectedHandler(VideoActivityModel model,
                                               RelatedTrayAdapter relatedTrayAdapter) {
        this.model = model;
        this.relatedTrayAdapter = relatedTrayAdapter;
    }

    /**
     * Remembers the last content item that the user clicked, so that a following
     * onSetCurrentVideoContent for the same item is handled as a selection from the related tray.
     **/
    public void setRecentlyClickedContent(NickContent recentlyClickedContent) {
        this.recentlyClickedContent = recentlyClickedContent;
    }

    public void onSetCurrentVideoContent(NickContent nickContent) {
        // nickContent must not be null. When no click is pending, equals against null gives false
        // and the hook is not called.
        if(nickContent.equals(recentlyClickedContent)) {
            onSetCurrentVideoContentFromRelatedTray(recentlyClickedContent);
        }
        // Cleared in both cases, so a click counts only for the very next content change.
        recentlyClickedContent = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        // The stored value may be null; in that case restoring also gives null.
        outState.putParcelable(RECENTLY_CLICKED_CONTENT_KEY, this.recentlyClickedContent);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        this.recentlyClickedContent = savedInstanceState.getParcelable(RECENTLY_CLICKED_CONTENT_KEY);
    }

    protected abstract void onSetCurrentVideoContentFromRelatedTray(NickContent recentlyClickedContent);
}
