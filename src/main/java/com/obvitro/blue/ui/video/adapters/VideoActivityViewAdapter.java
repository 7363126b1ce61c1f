/*
 * Maps content events onto the video screen's view and its related tray. Showing regular content
 * fills the title, description, tune-in text and rating, marks that content as selected in the
 * tray, refreshes the tray and scrolls to the selection. Simulcast content switches to the
 * simulcast view and sets only the rating, leaving the tray unchanged. Related content is appended
 * in batches, and the tray scrolls only after the first batch. Auth changes are passed to the tray
 * as a lock-only partial update.
 */
package com.obvitro.blue.ui.video.adapters;

import com.obvitro.blue.ui.common.utils.UIContentHelper;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.obvitro.olmec.rest.models.NickContent;

import java.util.List;

public class VideoActivityViewAdapter {

    private final VideoActivityView view;
    private final RelatedTrayAdapter relatedTrayAdapter;
    private final UIContentHelper uiContentHelper;
    private final RelatedTrayScroller relatedTrayScroller;

    public VideoActivityViewAdapter(VideoActivityView view, RelatedTrayAdapter relatedTrayAdapter,
                                    UIContentHelper uiContentHelper, RelatedTrayScroller relatedTrayScroller) {
        this.view = view;
        this.relatedTrayAdapter = relatedTrayAdapter;
        this.uiContentHelper = uiContentHelper;
        this.relatedTrayScroller = relatedTrayScroller;
    }

    public void displayNickContent(NickContent nickContent) {
        view.displayRegularView();

        view.setTitle(nickContent.shortTitle());
        view.setDescription(nickContent.description());
        view.setTuneInText(uiContentHelper.getFormattedTuneInText(nickContent));
        view.setTVRating(nickContent.rating());

        // The selection must be set before the notify and the scroll, because the scroller reads
        // the selected position from the adapter.
        relatedTrayAdapter.setSelectedItem(nickContent);
        relatedTrayAdapter.notifyItemsSelectedItemChanged();
        relatedTrayScroller.performScrolling();
    }

    public void displaySimulcastNickContent(NickContent nickContent) {
        view.displaySimulcastView();

        view.setTVRating(nickContent.rating());
    }

    public void addRelatedTrayContent(List<NickContent> relatedTrayContent) {
        // The count is taken before adding, so only the first non-empty batch into an empty tray
        // scrolls, and later batches do not move the tray.
        int relatedTrayItemCount = relatedTrayAdapter.getItemCount();

        relatedTrayAdapter.addItems(relatedTrayContent);
        // addItems does not notify, so this full refresh is required for the new items to appear.
        relatedTrayAdapter.notifyItemSetChanged();

        if(relatedTrayItemCount == 0) {
            // This scrolls to content selected before the tray had any items, and does nothing if
            // that content is not among them.
            relatedTrayScroller.performScrolling();
        }
    }

    public void setIsLoggedInAndAuthorized(boolean isLoggedInAndAuthorized) {
        relatedTrayAdapter.setLoggedInAndAuthorized(isLoggedInAndAuthorized);

        // The flag is stored before notifying, so the partial rebind reads the new value.
        relatedTrayAdapter.notifyItemsAuthChanged();
    }

    public interface RelatedTrayScroller {
        void performScrolling();
    }
}
