package com.quadafen.android.player.plugin.captions.model;

import java.io.Serializable;

/**
 * An element of a caption document, with the id the document gives it (xml:id in TTML).
 */
public class Element implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
