package com.quadafen.android.tveauthcomponent.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.TVEToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVEComponentSignInTest {

    private SignInRig rig;

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void signsInWithAProviderGetsAMediaTokenAndSignsOut() throws Exception {
        rig = new SignInRig();
        assertFalse(rig.initialize().isAuthorized());

        TVESubscriber subscriber = (TVESubscriber) rig.login("StubCable");
        assertTrue(subscriber.isAuthorized());
        assertEquals("StubCable", subscriber.getProvider().getId());

        TVEToken token = (TVEToken) rig.mediaToken();
        assertFalse(TextUtils.isEmpty(token.getMediaToken()));
        assertTrue(((TVESubscriber) rig.checkStatus()).isAuthorized());

        rig.logout();
        TVESubscriber after = (TVESubscriber) rig.checkStatus();
        assertFalse(after.isAuthorized());
        assertNull(after.getProvider());
    }

    @Test
    public void statusAfterTheSignInExpiredIsSignedOut() throws Exception {
        rig = new SignInRig();
        rig.initialize();
        rig.login("StubCable");

        rig.app.getSharedPreferences("adobepass_standin", Context.MODE_PRIVATE).edit()
                .putLong("authn_expires", System.currentTimeMillis() - 1).commit();

        TVESubscriber subscriber = (TVESubscriber) rig.checkStatus();
        assertFalse(subscriber.isAuthorized());
        assertNull(subscriber.getProvider());
    }
}
