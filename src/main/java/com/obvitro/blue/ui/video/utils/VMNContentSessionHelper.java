/*
 * Static helpers linking NickContent items to player content. One builds an MGID from a content
 * item's type and id through the API config. The other checks whether an optional current player
 * item refers to the same content by comparing its MGID content identifier with the content id.
 */
package com.obvitro.blue.ui.video.utils;

import com.obvitro.blue.config.NickApiConfigUtils;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.rest.models.NickContent;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Optional;

public final class VMNContentSessionHelper {
    public static MGID makeMGIDFromNickContent(NickAppApiConfig nickAppApiConfig, NickContent nickContent) {
        String mgid;
        switch (nickContent.type()) {
            case EPISODE:
                mgid = NickApiConfigUtils.getEpisodeMGID(nickAppApiConfig, nickContent.id());
                break;
            case VIDEO:
                mgid = NickApiConfigUtils.getVideoMGID(nickAppApiConfig, nickContent.id());
                break;
            default:
                // Only EPISODE and VIDEO map to an MGID; any other type fails here instead of
                // producing an id.
                throw new IllegalArgumentException("Unknown Video Type");
        }
        return MGID.make(mgid);
    }

    public static boolean nickContentMatchesVMNContentItem(NickContent nickContent, Optional<VMNContentItem> vmnContentItemOptional) {
        // An absent player item never matches any content.
        if (!vmnContentItemOptional.isPresent()) {
            return false;
        }
        VMNContentItem vmnContentItem = vmnContentItemOptional.get();
        return vmnContentItem.getMgid().getContentIdentifier().equals(nickContent.id());
    }
}
