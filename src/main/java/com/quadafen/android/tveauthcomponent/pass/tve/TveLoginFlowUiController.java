/*
 * Calls the login flow makes to drive its UI: opening the picker, login, activation and success
 * screens, and showing a typed message from a resource id or text.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;

public interface TveLoginFlowUiController {
    void openLoginScreen(String selectedProvider);

    void openPickerScreen();

    void openActivationScreen(String regCode);

    void openSuccessScreen(MvpdExt selectedMvpd);

    void openActivationSuccessScreen();

    void displayMessage(TVEMessage.MessageType messageType, int resMeessageId);

    void displayMessage(TVEMessage.MessageType messageType, String message);
}
