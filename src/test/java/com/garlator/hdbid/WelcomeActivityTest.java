/*
 * Checks where WelcomeActivity sends the user on launch. With no login status saved in SPMgr, the
 * next started activity is LoginNew2Activity. After SPMgr.setLoginStatus(true) it is MainActivity.
 */
package com.garlator.hdbid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garlator.hdbid.activity.WelcomeActivity;
import com.garlator.hdbid.activity.login.LoginNew2Activity;
import com.garlator.hdbid.activity.main.MainActivity;
import com.garlator.hdbid.model.SPMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Builds and fully sets up WelcomeActivity, then returns the class name of the first activity
     * it started. Robolectric returns null when nothing was started, so that case ends in a
     * NullPointerException, not a failed assert.
     */
    private String routeFromLauncher() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutSavedLoginOpensLogin() {
        assertEquals(LoginNew2Activity.class.getName(), routeFromLauncher());
    }

    @Test
    public void savedSupplierLoginOpensMainScreen() {
        SPMgr.setLoginStatus(true);
        assertEquals(MainActivity.class.getName(), routeFromLauncher());
    }
}
