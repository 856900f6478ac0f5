/*
 * Drives the expert side of login end to end under Robolectric, against a StandIn server started
 * before each test and stopped after it. Each test opens the login screen on its expert tab and
 * logs in by SMS code or by fingerprint. It then follows the chain of started activities: role
 * selection, real-name authentication and the expert home, checking what SPManager holds at each
 * step. SMS codes are read back from the server by phone number. The last test checks only the
 * launcher's routing when a login state is already saved.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import static com.garlator.hdbid.StandIn.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.WelcomeActivity;
import com.garlator.hdbid.activity.login.LoginNew2Activity;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** The expert tab of the login screen, role choice, real-name check and the launcher's routing. */
@RunWith(RobolectricTestRunner.class)
public class ExpertLoginTest {

    /**
     * The phone used for every request in this class; the server's SMS codes and expert roles are
     * looked up by it.
     */
    private static final String PHONE = "13700000001";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // Sets the secure ANDROID_ID to a fixed value before any screen is built, so every test
        // sees the same device identifier.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp so the next test gets a newly started one.
        server.stop();
    }

    /** The login screen on its expert tab, phone typed and the policy ticked. */
    private LoginNew2Activity expertTab() {
        LoginNew2Activity login = Robolectric.buildActivity(LoginNew2Activity.class).setup().get();
        // Selects the second tab, which this class treats as the expert tab.
        login.binding.tabAppTypeLayout.getTabAt(1).select();
        login.binding.etAccount.setText(PHONE);
        // Every flow built on this helper starts with the policy box already ticked.
        login.binding.cbReadPolicy.setChecked(true);
        return login;
    }

    /**
     * Requests a code, then enters the code the server issued or one that surely differs from it,
     * and taps login. With rightCode false, an issued 000000 gives 000001 and any other code gives
     * 000000, so the wrong code can never match by chance.
     */
    private LoginNew2Activity smsLogin(boolean rightCode) {
        LoginNew2Activity login = expertTab();
        login.binding.tvLoginGetVerify.performClick();
        // The code is read only after the send-success toast, so the server has recorded one for
        // this phone.
        StandIn.awaitToast(login.getString(com.garlator.hdbid.R.string.send_success));
        String code = server.lastSmsCode(PHONE);
        login.binding.etVerifyCode.setText(rightCode ? code : code.equals("000000") ? "000001" : "000000");
        login.binding.btnLoginCommon.performClick();
        return login;
    }

    @Test
    public void newExpertLogsInChoosesRoleVerifiesAndReachesHome() {
        // A phone with no roles set on the server: the login screen finishes and opens role
        // selection.
        LoginNew2Activity login = smsLogin(true);
        StandIn.await(login::isFinishing);
        RoleSelectActivity role = next(login, RoleSelectActivity.class);
        // With no roles set, the first role button comes pre-checked, so confirming needs no
        // choice.
        assertTrue(role.binding.rbPbzj.isChecked());
        role.binding.btnRoleLogin.performClick();
        // The login flag is saved as soon as a role is confirmed, before real-name checking.
        assertTrue(SPManager.getLoginState());
        AuthenticationActivity auth = next(role, AuthenticationActivity.class);
        assertEquals("评标专家", auth.binding.tvAuthType.getText().toString());

        // The first ID number differs from the accepted one only in its last character; it is
        // refused with a failure toast and no screen starts.
        auth.binding.etAuthName.setText("李四");
        auth.binding.etAuthId.setText("110105194912310021");
        auth.binding.btnAuthNext.performClick();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast().startsWith("实名认证失败"));
        assertNull(shadowOf(auth).getNextStartedActivity());

        // The same number ending in X is accepted: home opens, the stored authStatus becomes 1,
        // and role selection is already finishing.
        auth.binding.etAuthId.setText("11010519491231002X");
        auth.binding.btnAuthNext.performClick();
        next(auth, ZjMainActivity.class);
        assertEquals(1, (int) SPManager.getUserInfo().authStatus);
        assertTrue(role.isFinishing());
    }

    @Test
    public void verifiedExpertWithTwoRolesMustPickOneAndGoesStraightHome() {
        // Starts from an expert already logged in on the server, gives the phone roles 1 and 2,
        // and clears the local login flag so the SMS flow runs again.
        StandIn.loginExpert(server, PHONE);
        server.setExpertRoles(PHONE, "1,2");
        SPManager.setLoginState(false);
        LoginNew2Activity login = smsLogin(true);
        StandIn.await(login::isFinishing);
        RoleSelectActivity role = next(login, RoleSelectActivity.class);
        // Roles 1 and 2 show one more role button and keep another hidden; nothing is pre-checked,
        // so confirming without a choice only shows a toast.
        assertEquals(View.VISIBLE, role.binding.rbJdzj.getVisibility());
        assertEquals(View.GONE, role.binding.rbQbry.getVisibility());
        role.binding.btnRoleLogin.performClick();
        assertEquals("请先选择您的角色", ShadowToast.getTextOfLatestToast());

        role.binding.rbJdzj.setChecked(true);
        role.binding.btnRoleLogin.performClick();
        // This expert skips authentication and lands on home, and the chosen role's label is
        // saved.
        next(role, ZjMainActivity.class);
        assertEquals("监督专家", SPManager.getRoleSelected());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginNew2Activity login = smsLogin(false);
        // A refused code leaves the screen open and the saved token empty.
        StandIn.awaitToast("验证码错误或已过期");
        assertFalse(login.isFinishing());
        assertEquals("", SPManager.getUserToken());
    }

    @Test
    public void fingerprintLoginWhenSwitchedOn() {
        // Robolectric's fingerprint shadow is given detected hardware and one enrolled print.
        ShadowFingerprintManager fingers = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        fingers.setIsHardwareDetected(true);
        fingers.setDefaultFingerprints(1);
        StandIn.loginExpert(server, PHONE);
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class).setup().get();
        // Switching fingerprint lock on needs a successful scan; the flag is awaited only after
        // it.
        safe.binding.btnSafeSetting.performClick();
        fingers.authenticationSucceeds();
        StandIn.await(SPManager::getFingerLockStatus);
        // Clears the login flag while leaving the fingerprint flag set.
        SPManager.setLoginState(false);

        LoginNew2Activity login = expertTab();
        assertEquals(View.VISIBLE, login.binding.llFingerLogin.getVisibility());
        login.binding.llFingerLogin.performClick();
        // A successful scan logs in like the SMS path and reaches role selection.
        fingers.authenticationSucceeds();
        StandIn.await(login::isFinishing);
        next(login, RoleSelectActivity.class);
    }

    @Test
    public void fingerprintLoginStopsListeningAfterThreeMisses() {
        ShadowFingerprintManager fingers = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        fingers.setIsHardwareDetected(true);
        fingers.setDefaultFingerprints(1);
        StandIn.loginExpert(server, PHONE);
        // Sets the fingerprint flag directly instead of going through the settings screen.
        SPManager.setFingerLockStatus(true);
        SPManager.setLoginState(false);

        LoginNew2Activity login = expertTab();
        login.binding.llFingerLogin.performClick();
        // After three failed scans and 3 seconds of main-looper time, the test expects the shadow
        // to have no pending authentication, so a success call throws IllegalStateException and
        // the screen stays open.
        for (int i = 0; i < 3; i++) {
            fingers.authenticationFails();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertThrows(IllegalStateException.class, fingers::authenticationSucceeds);
        assertFalse(login.isFinishing());
    }

    @Test
    public void launcherOpensExpertHomeForSavedExpertLogin() {
        // Only the saved login flag is set, with no server login, yet the launcher is expected to
        // start the expert home.
        SPManager.setLoginState(true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(ZjMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
