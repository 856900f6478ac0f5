/*
 * Checks that LoginActivity can be reached through its intent action, and that an SMS login by a
 * user with no verified identity passes the privacy dialog and ends at the identity check. Each
 * test gets a fresh StandInServer, which records the SMS codes it sends.
 */
package com.garlator.hdbid.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.mine.MineAuthOCRActivity;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.SPMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13900000002";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsLoginOfAnUnverifiedUserLeadsToTheIdentityCheck() {
        // Reached from the expert login screen by its intent action.
        Intent action = new Intent("com.garlator.hdbid.activity.login.LoginActivity").addCategory(Intent.CATEGORY_DEFAULT);
        // Resolving the action with the default category against the package manager proves the
        // manifest maps it to LoginActivity.
        assertEquals(LoginActivity.class.getName(), action.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        // A saved account is in place before the activity is built.
        SPMgr.setUserAccount(PHONE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, action).setup().get();

        ((EditText) login.findViewById(R.id.login_phone_et)).setText(PHONE);
        login.findViewById(R.id.login_code_btn).performClick();
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // this phone.
        StandIn.await(() -> server.lastSmsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.login_code_et)).setText(server.lastSmsCode(PHONE));
        login.findViewById(R.id.login_ok_btn).performClick();
        // Unticked, the privacy terms come first, sized as the other dialogs; agreeing goes on with the login.
        Dialog privacy = ShadowDialog.getLatestDialog();
        // settle lets the dialog lay out; before that its width would be zero and the size check
        // meaningless.
        StandIn.settle();
        assertTrue(privacy.getWindow().getDecorView().getWidth() > login.getResources().getDisplayMetrics().widthPixels * 0.8);
        privacy.findViewById(R.id.privacy_ok_btn).performClick();

        // Agreeing continues the login; this user has no verified identity, so the server's answer
        // leads to this prompt.
        StandIn.dialogWith("您未实名认证，请先实名认证").findViewById(R.id.btn_pos).performClick();
        assertEquals(MineAuthOCRActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The identity check is opened with auth type 1 set on AppMgr.
        assertEquals(1, (int) AppMgr.getInstance().getAuthType());
    }
}
