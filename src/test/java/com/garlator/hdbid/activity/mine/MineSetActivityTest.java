/*
 * Tests of the settings screen and the screens it opens: phone change, protocol and filing pages,
 * the update check with and without a newer release, account revocation and logout. setUp starts a
 * fresh server, logs PHONE in and builds MineSetActivity, so every test begins on the settings
 * screen as a logged-in user. tap clicks a row and returns the intent it started; tests either
 * assert on that intent or pass it to buildActivity to open the target screen with the same
 * extras.
 */
package com.garlator.hdbid.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.common.WebViewActivity;
import com.garlator.hdbid.activity.login.LoginNew2Activity;
import com.garlator.hdbid.model.SPMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.service.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineSetActivityTest {

    private static final String PHONE = "13900000020";
    private StandInServer server;
    private MineSetActivity set;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        StandIn.login(server, PHONE);
        set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent tap(int id) {
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // one; it returns null when the click started nothing.
        set.findViewById(id).performClick();
        return shadowOf(set).getNextStartedActivity();
    }

    @Test
    public void changesThePhoneWithAnSmsCodeToTheNewNumber() {
        String newPhone = "13900000021";
        Intent next = tap(R.id.set_change_phone_tv);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next).setup().get();
        // The screen is built from the intent the settings row started and shows the current
        // phone.
        assertEquals(PHONE, ((TextView) change.findViewById(R.id.old_phone_tv)).getText().toString());
        ((EditText) change.findViewById(R.id.new_phone_et)).setText(newPhone);
        change.findViewById(R.id.new_phone_code_btn).performClick();
        StandIn.awaitToast("短信验证码发送成功");
        ((EditText) change.findViewById(R.id.new_code_et)).setText(server.lastSmsCode(newPhone));
        change.findViewById(R.id.change_phone_btn).performClick();
        StandIn.awaitToast(change.getString(R.string.mine_phone_success));
        // The stored user info now carries the new phone.
        assertEquals(newPhone, UserMgr.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void protocolAndFilingsPages() {
        Intent protocol = tap(R.id.set_protocol_tv);
        assertEquals(WebViewActivity.class.getName(), protocol.getComponent().getClassName());
        // The protocol row opens the shared web page screen on a bundled asset.
        assertEquals("file:///android_asset/server_protocol.html", protocol.getStringExtra("url"));

        Intent filings = tap(R.id.set_filings_tv);
        MineFilingsActivity page = Robolectric.buildActivity(MineFilingsActivity.class, filings).setup().get();
        assertEquals(page.getString(R.string.mine_filings_no), ((TextView) page.findViewById(R.id.tv_filings_no)).getText().toString());
    }

    @Test
    public void updateCheckSaysWhenNoNewerVersionExists() {
        set.findViewById(R.id.set_update_tv).performClick();
        // The server's default latest version is not newer than the app, so only the up-to-date
        // toast appears.
        StandIn.awaitToast(set.getString(R.string.update_already_latest));
    }

    @Test
    public void updateCheckDownloadsANewerVersionForTheInstaller() throws IOException {
        // A temporary file stands for the release; the test checks its bytes arrive unchanged in
        // the downloaded copy.
        File apk = File.createTempFile("hdbid-9.9", ".apk");
        Files.write(apk.toPath(), "new release".getBytes());
        // Version code 99 makes the server's release newer, so the update dialog appears and its
        // positive button starts the download.
        server.setLatestVersion(99, "9.9", apk.getPath());
        set.findViewById(R.id.set_update_tv).performClick();
        StandIn.dialogView(R.id.btn_pos).performClick();
        // A one-element array lets the waiting lambda store the intent it finds.
        Intent[] install = new Intent[1];
        StandIn.await(() -> (install[0] = shadowOf(set).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri uri = install[0].getData();
        // The APK is handed over as a FileProvider content URI, so the read-permission flag must
        // be set for the installer to open it.
        assertEquals("com.garlator.hdbid.zhuanjiaban.fileprovider", uri.getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(apk.getName(), uri.getLastPathSegment());
        // The download lands in external storage under the same file name as the release.
        File saved = new File(Environment.getExternalStorageDirectory(), apk.getName());
        assertEquals("new release", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void revokingTheAccountEndsItAndReturnsToLogin() {
        // Verifying first gives the account a non-zero auth status, so the 0 seen after logging in
        // again shows revocation reset it.
        StandIn.verify("张三", "11010519491231002X");
        // The row opens a confirmation dialog rather than another screen, so the returned intent
        // is ignored.
        tap(R.id.set_revoke_account_tv);
        StandIn.dialogView(R.id.btn_pos).performClick();
        StandIn.awaitToast("注销成功");
        assertEquals(LoginNew2Activity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPMgr.getLoginStatus());
        StandIn.login(server, PHONE);
        assertEquals(0, (int) UserMgr.getInstance().getUserInfo().getAuthStatus());
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheToken() {
        // The token is kept so it can be put back after logout and checked against the server.
        String token = SPMgr.getUserToken();
        tap(R.id.set_logout_btn);
        StandIn.dialogView(R.id.btn_pos).performClick();
        StandIn.await(() -> set.isFinishing());
        assertEquals(LoginNew2Activity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPMgr.getLoginStatus());
        // Restoring the old token locally and getting 401 shows the server ended the token, not
        // only the app's stored login state.
        SPMgr.setUserToken(token);
        // -1 marks "no reply yet" for the wait below.
        int[] ret = {-1};
        UserService.getUserInfo((code, msg) -> ret[0] = code);
        StandIn.await(() -> ret[0] != -1);
        assertEquals(401, ret[0]);
    }
}
