/*
 * Immutable, serializable description of one dialog: layout and style resource ids, title and
 * description string resources, an optional literal title, an optional sound, and back-button and
 * cancelable flags. Values are collected on the nested Builder, which starts from defaults, and
 * build(id) copies them into final fields of a new NickDialog bound to that id. NickDialogManager
 * reads getId() to tag the fragment that shows the dialog.
 */
package com.obvitro.olmec.ui.dialogs;

import com.obvitro.olmec.R;
import com.obvitro.olmec.media.sound.NickSound;

import java.io.Serializable;

public class NickDialog implements Serializable {
    public static String EXTRA_DIALOG_ID = "com.obvitro.olmec.dialog.id";
    public static String EXTRA_NEXT_DIALOG_ID = "com.obvitro.olmec.next.dialog.id";
    public static String EXTRA_PREV_DIALOG_ID = "com.obvitro.olmec.prev.dialog.id";

    /**
     * NickDialogManager rebuilds the fragment tag from this id at show, lookup and dismiss, so the
     * id's string form must stay the same while the dialog is open.
     */
    private final NickDialogId id;
    private final int layoutId;
    private final int title;
    private final int description;
    private final NickSound sound;
    private final boolean hasBackButton;
    private final boolean isCancelable;
    private final int styleId;
    private final String titleString;

    /**
     * Each builder field is copied once, so changing the builder afterwards leaves this dialog
     * unchanged; the NickSound object itself is shared, not copied.
     */
    protected NickDialog(NickDialogId id, Builder builder) {
        this.id = id;
        layoutId = builder.layoutId;
        styleId = builder.styleId;
        title = builder.title;
        description = builder.description;
        sound = builder.sound;
        hasBackButton = builder.hasBackButton;
        isCancelable = builder.isCancelable;
        titleString = builder.titleString;
    }

    public NickSound getSound() {
        return sound;
    }

    public NickDialogId getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getStyleId() {
        return styleId;
    }

    public boolean hasBackButton() {
        return hasBackButton;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    /**
     * Defaults are no layout (0), the platform Theme_Dialog style, R.string.empty for both texts,
     * an empty title string and no sound, with a back button on a cancelable dialog.
     */
    public static class Builder {
        private int layoutId = 0;
        private int styleId = android.R.style.Theme_Dialog;
        private int title = R.string.empty;
        private int description = R.string.empty;
        private String titleString = "";
        private NickSound sound = null;
        private boolean hasBackButton = true;
        private boolean isCancelable = true;

        public Builder layoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder styleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder description(int description) {
            this.description = description;
            return this;
        }

        public Builder sound(NickSound sound) {
            this.sound = sound;
            return this;
        }

        public Builder hasBackButton(boolean hasBackButton) {
            this.hasBackButton = hasBackButton;
            return this;
        }

        public Builder isCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder titleString(String titleString) {
            this.titleString = titleString;
            return this;
        }

        /**
         * The id is supplied here instead of being stored in the builder, so one configured
         * builder can produce dialogs for several ids.
         */
        public NickDialog build(NickDialogId id) {
            return new NickDialog(id, this);
        }
    }

    public String getTitleString() {
        return titleString;
    }
}
