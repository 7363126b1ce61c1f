/*
 * Turns login-flow UI requests into either a delegate call that prepares the login form or a local
 * broadcast to a flow fragment that is already running. openScreen holds the choice: when either
 * the auth-flow or the clientless-flow fragment is alive, it broadcasts the action with its
 * extras, and otherwise it asks the delegate to prepare the form with the same extras. The picker
 * and activation calls act only when their own fragment is not alive, and the activation-success
 * call always broadcasts. Messages are wrapped in a TVEMessage and passed to the delegate.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.component.TVEClientlessFlowFragment;
import com.quadafen.android.tveauthcomponent.delegate.DelegateUtils;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;

public class TveLoginFlowUiControllerImpl implements TveLoginFlowUiController {

    private final LocalBroadcastManager localBroadcastManager;
    private final DelegateUtils delegateUtils;
    private final ConfigManager configManager;
    private final Resources resources;


    /**
     * Resolves the broadcast manager and Resources from the Context once; the constructor is
     * private, so this is the way to build an instance.
     */
    public static TveLoginFlowUiControllerImpl newInstance(Context context, DelegateUtils delegateUtils, ConfigManager configManager) {

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Resources resources = context.getResources();
        return new TveLoginFlowUiControllerImpl(
                localBroadcastManager, delegateUtils, configManager, resources);
    }

    private TveLoginFlowUiControllerImpl(LocalBroadcastManager localBroadcastManager,
                                         DelegateUtils delegateUtils,
                                         ConfigManager configManager,
                                         Resources resources) {
        this.localBroadcastManager = localBroadcastManager;
        this.delegateUtils = delegateUtils;
        this.configManager = configManager;
        this.resources = resources;
    }

    /**
     * Resolves the string resource first, so an unknown id throws Resources.NotFoundException
     * before any message is sent.
     */
    @Override
    public void displayMessage(TVEMessage.MessageType messageType, int resMessageId) {
        String message = resources.getString(resMessageId);
        displayMessage(messageType, message);
    }

    @Override
    public void displayMessage(TVEMessage.MessageType messageType, String message) {
        TVEMessage tveMessage = new TVEMessage(message, messageType);
        delegateUtils.sndDisplayMessage(tveMessage);
    }

    /**
     * Does nothing when the clientless fragment is already alive; otherwise the registration code
     * goes to the delegate under "ClientlessRegistrationCode".
     */
    @Override
    public void openActivationScreen(String regCode) {
        if (!TVEClientlessFlowFragment.isAlive()) {
            Bundle extras = createActivationScreenArguments(regCode);
            delegateUtils.sndLoginFormPrepared(extras);
        }
    }

    private Bundle createActivationScreenArguments(String regCode) {
        Bundle extras = new Bundle();
        extras.putString("ClientlessRegistrationCode", regCode);
        return extras;
    }

    /**
     * Uses the same guard with the auth-flow fragment, and the delegate receives an empty bundle.
     */
    @Override
    public void openPickerScreen() {
        if (!TVEAuthFlowFragment.isAlive()) {
            Bundle extras = new Bundle();
            delegateUtils.sndLoginFormPrepared(extras);
        }
    }

    private void openScreen(String broadcastAction, Bundle extras) {
        if (TVEAuthFlowFragment.isAlive() || TVEClientlessFlowFragment.isAlive()) {
            sendBroadcastWithActionAndExtras(broadcastAction, extras);
        } else {
            delegateUtils.sndLoginFormPrepared(extras);
        }
    }

    private void sendBroadcastWithActionAndExtras(String broadcastAction, Bundle extras) {
        Intent broadcast = new Intent(broadcastAction).putExtras(extras);
        localBroadcastManager.sendBroadcast(broadcast);
    }

    @Override
    public void openLoginScreen(String selectedProvider) {
        openScreen("TVELoginPageLoad",
                createLoginScreenArguments(selectedProvider));
    }

    private Bundle createLoginScreenArguments(String selectedProvider) {
        Bundle extras = new Bundle();
        extras.putString("url", "fake url");
        extras.putString("selected_provider", selectedProvider);
        return extras;
    }

    /**
     * With the success screen enabled, routing follows openScreen. Without it, the broadcast is
     * sent even when no flow fragment is alive, so the selected MVPD is still announced under that
     * action.
     */
    @Override
    public void openSuccessScreen(MvpdExt selectedMvpd) {
        Bundle extras = createSuccessScreenArguments(selectedMvpd);
        if (configManager.isSuccessScreenAvailable()) {
            openScreen("TVESuccessScreenLoad", extras);
        } else {
            sendBroadcastWithActionAndExtras("TVESuccessScreenLoad", extras);
        }
    }

    private Bundle createSuccessScreenArguments(MvpdExt selectedMvpd) {
        Bundle extras = new Bundle();
        extras.putParcelable("mvpd", selectedMvpd);
        return extras;
    }

    /**
     * Shares the success action but sends an empty bundle, so receivers find no "mvpd" extra.
     */
    @Override
    public void openActivationSuccessScreen() {
        Bundle extras = new Bundle();
        sendBroadcastWithActionAndExtras("TVESuccessScreenLoad", extras);
    }
}
