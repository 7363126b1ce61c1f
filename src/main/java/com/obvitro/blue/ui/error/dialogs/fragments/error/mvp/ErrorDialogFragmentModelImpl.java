/*
 * Model with no members of its own; the module creates one per request.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.mvp;

public class ErrorDialogFragmentModelImpl implements ErrorDialogFragmentModel {
}
