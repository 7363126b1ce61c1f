/*
 * Serializable key of a dialog, whose dialog() returns its NickDialog.
 */
package com.obvitro.olmec.ui.dialogs;

import java.io.Serializable;

public interface NickDialogId extends Serializable {
    public NickDialog dialog();
}
