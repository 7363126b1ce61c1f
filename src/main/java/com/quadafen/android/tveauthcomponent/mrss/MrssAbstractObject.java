/*
 * Base for MRSS item data: holds an item title, a guid and an optional media rating, and renders
 * them as labelled lines for logging.
 */
package com.quadafen.android.tveauthcomponent.mrss;

import com.quadafen.android.tveauthcomponent.mrss.rating.IMediaRating;

import java.io.Serializable;

public abstract class MrssAbstractObject implements Serializable {

    private String itemTitle;
    private String guid;
    private IMediaRating mediaRating;


     public String getItemTitle() {
        return itemTitle;
    }

    public String getGuid() {
        return guid;
    }

    public IMediaRating getMediaRating() {
        return mediaRating;
    }

    /**
     * Title and guid are printed even when null, showing the text null; the rating line is added
     * only when a rating is present, using the rating's own toString.
     */
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("Item title: ")
                .append(getItemTitle())
                .append("\n")
                .append("Guid: ")
                .append(getGuid());

        if(mediaRating != null){
            sb.append("\n")
                    .append("Media Rating: ")
                    .append(mediaRating.toString());
        }

        return sb.toString();
    }
}
