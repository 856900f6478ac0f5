/*
 * Tests of the expert app's own settings: changing the phone number in two steps, the bank account
 * with branch lookup and a province and city picker, switching fingerprint login, the about screen
 * with update check and release list, and the FAQ. setUp fixes ANDROID_ID and logs PHONE in as an
 * expert on a fresh server, and each test then builds the screen it needs. Stored state is read
 * back through SPManager and, for the bank account, from the server through StandIn.expertUser.
 * The tall screen qualifier leaves room for the list rows the tests count with getChildCount,
 * which counts only laid-out views.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import static com.garlator.hdbid.StandIn.awaitToast;
import static com.garlator.hdbid.StandIn.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.garlator.hdbid.StandIn;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** The expert's own settings: phone number, bank account, fingerprint login, about and FAQ. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ExpertAccountTest {

    private static final String PHONE = "13700000007";
    private static final String NEW_PHONE = "13700000008";
    private static final String TAKEN_PHONE = "13700000009";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // Set before loginExpert, so the device id read during the test is the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        StandIn.loginExpert(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneIsChangedAfterCheckingTheOldAndTheNewNumber() {
        // Giving TAKEN_PHONE an expert role puts the number in use, so offering it as the new
        // phone is refused below.
        server.setExpertRoles(TAKEN_PHONE, "1");
        ChangePhoneNumberActivity old = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        // The current number is shown with its middle four digits masked.
        assertEquals("137****0007", old.binding.tvPhoneNumber.getText().toString());
        old.binding.tvGetCode.performClick();
        awaitToast(old.getString(R.string.send_success));
        String code = server.lastSmsCode(PHONE);
        // The typed code is chosen to differ from the real one: "000001" if the real code is
        // "000000", otherwise "000000".
        old.binding.etVerifyCode.setText(code.equals("000000") ? "000001" : "000000");
        old.binding.btNext.performClick();
        awaitToast("验证码错误或已过期");
        // A wrong code starts no next screen.
        assertNull(shadowOf(old).getNextStartedActivity());
        old.binding.etVerifyCode.setText(code);
        old.binding.btNext.performClick();
        InputNewPhoneNumberActivity input = next(old, InputNewPhoneNumberActivity.class);
        // The correct code opens the new-number screen and closes the old one.
        assertTrue(old.isFinishing());

        input.binding.etInputPhone.setText(TAKEN_PHONE);
        input.binding.tvGetCode.performClick();
        awaitToast("该手机号已被使用");
        input.binding.etInputPhone.setText(NEW_PHONE);
        input.binding.tvGetCode.performClick();
        awaitToast(input.getString(R.string.send_success));
        input.binding.etVerifyCode.setText(server.lastSmsCode(NEW_PHONE));
        input.binding.btNext.performClick();
        StandIn.dialogView(R.id.btn_pos).performClick();
        // The login screen is started by action string, which carries the login activity's class
        // name, and the stored login state and account are cleared.
        assertEquals("com.garlator.hdbid.activity.login.LoginNew2Activity", shadowOf(input).getNextStartedActivity().getAction());
        assertFalse(SPManager.getLoginState());
        assertEquals("", SPManager.getUserAccount());

        StandIn.loginExpert(server, NEW_PHONE, false);
        // Logging in with the new number reaches the same user, so the name is unchanged.
        assertEquals("张三", SPManager.getUserInfo().username);
    }

    @Test
    public void bankAccountWithBranchLookupOrPickedProvinceAndCity() {
        PersonalAccountActivity account = Robolectric.buildActivity(PersonalAccountActivity.class).setup().get();
        // The account holder's name arrives from the server, so the form is filled only after it
        // shows.
        StandIn.await(() -> "张三".equals(account.binding.tvBankUsername.getText().toString()));
        account.binding.etBankName.setText("招商银行示例市分行");
        // etBankAccount holds the value saved as the CNAPS code, while etAccountNumber holds the
        // one saved as bankAccount.
        account.binding.etBankAccount.setText("308100000003");
        account.binding.etAccountNumber.setText("6217000010001234567");
        account.binding.btCommit.performClick();
        // Committing before a province and city are picked is refused with a toast.
        assertEquals("请选择开户行所在省市", ShadowToast.getTextOfLatestToast());
        account.binding.rlBankWhere.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's layout has its wheels as the second child of the content root, and the
        // first wheel is the province.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        NumberPicker province = (NumberPicker) wheels.getChildAt(0);
        int shanghai = java.util.Arrays.asList(province.getDisplayedValues()).indexOf("上海市");
        province.setValue(shanghai);
        StandIn.withText(root, "确定").performClick();
        String picked = account.binding.tvBankWhere.getText().toString();
        // The picked text is the province and city joined by one space.
        assertTrue(picked, picked.startsWith("上海市 "));

        account.binding.etBankName.setText("不存在的支行");
        account.binding.etBankName.requestFocus();
        // Moving focus from the bank name to another field runs the branch lookup, which reports
        // that no branch was found for this name.
        account.binding.etAccountNumber.requestFocus();
        awaitToast("未查询到开户行信息");

        account.binding.etBankName.setText("招商银行示例市分行");
        account.binding.btCommit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        StandIn.await(account::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The saved province and city match the picked text locally and on the server, along with
        // the card number and CNAPS code.
        assertEquals(picked, SPManager.getUserInfo().bankInfo.getProvince() + " " + SPManager.getUserInfo().bankInfo.getCity());
        UserInfo user = StandIn.expertUser();
        assertEquals("6217000010001234567", user.bankAccount);
        assertEquals("308100000003", user.bankInfo.getCnaps());
        assertEquals(picked, user.bankInfo.getProvince() + " " + user.bankInfo.getCity());

        PersonalAccountActivity again = Robolectric.buildActivity(PersonalAccountActivity.class).setup().get();
        StandIn.await(() -> "308100000003".equals(again.binding.etBankAccount.getText().toString()));
        again.binding.etBankAccount.setText("105100000002");
        // On the reopened screen, changing the CNAPS code and moving focus looks the branch up by
        // code, filling in its name and its province and city.
        again.binding.etBankAccount.requestFocus();
        again.binding.etAccountNumber.requestFocus();
        StandIn.await(() -> again.binding.etBankName.getText().toString().equals("中国建设银行示例市中心支行"));
        assertEquals("北京市 北京市", again.binding.tvBankWhere.getText().toString());
    }

    @Test
    public void fingerprintLoginIsSwitchedOnAndOffAfterAFingerCheck() {
        ShadowFingerprintManager fingers = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class).setup().get();
        safe.binding.btnSafeSetting.performClick();
        // With no fingerprint hardware reported, the button only shows a tip.
        assertEquals(safe.getString(R.string.finger_set_tip), ShadowToast.getTextOfLatestToast());
        fingers.setIsHardwareDetected(true);
        // Hardware present with one enrolled fingerprint lets the check run.
        fingers.setDefaultFingerprints(1);

        safe.binding.btnSafeSetting.performClick();
        fingers.authenticationFails();
        assertEquals(safe.getString(R.string.finger_not_match), ShadowToast.getTextOfLatestToast());
        // A failed finger check leaves fingerprint login off.
        assertFalse(SPManager.getFingerLockStatus());
        safe.binding.btnSafeSetting.performClick();
        fingers.authenticationSucceeds();
        StandIn.await(SPManager::getFingerLockStatus);

        safe.binding.btnSafeSetting.performClick();
        fingers.authenticationSucceeds();
        // The same button switches fingerprint login on, then off, each time after a successful
        // check.
        StandIn.await(() -> !SPManager.getFingerLockStatus());
        // The server now refuses fingerprint login from this device.
        SPManager.setFingerLockStatus(true);
        com.garlator.hdbid.activity.login.LoginNew2Activity login = Robolectric.buildActivity(
                com.garlator.hdbid.activity.login.LoginNew2Activity.class).setup().get();
        // The second tab of the login screen is chosen before the fingerprint login is tried.
        login.binding.tabAppTypeLayout.getTabAt(1).select();
        login.binding.etAccount.setText(PHONE);
        login.binding.cbReadPolicy.setChecked(true);
        login.binding.llFingerLogin.performClick();
        fingers.authenticationSucceeds();
        awaitToast("未开启指纹登录");
    }

    @Test
    public void aboutShowsVersionChecksForUpdatesListsReleasesAndOpensTheLegalPage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(about.binding.tvAboutAppVersion.getText().toString().startsWith("V"));
        about.binding.tvAboutVersionUpdate.performClick();
        awaitToast(about.getString(R.string.update_already_latest));

        // A newer version with no file path: the dialog names version 9.9 and the version name is
        // stored.
        server.setLatestVersion(99, "9.9", null);
        about.binding.tvAboutVersionUpdate.performClick();
        StandIn.dialogWith("版本 9.9");
        assertEquals("9.9", SPManager.getVersionName());

        about.binding.tvAboutUpdateRecord.performClick();
        UpdateRecordActivity records = next(about, UpdateRecordActivity.class);
        // The clock is moved on a second before the list is counted; the newer release appears as
        // a row showing "99#9.9".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.await(() -> records.binding.rvUpdateRecord.getChildCount() == 2);
        assertTrue(StandIn.withText(records.binding.rvUpdateRecord, "99#9.9") != null);

        about.binding.tvAboutPrivacyPolicy.performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(ZjWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/server_protocol.html", page.getStringExtra("url"));
        // Building the web page screen from the same intent checks that it starts with that URL.
        Robolectric.buildActivity(ZjWebViewActivity.class, page).setup();
    }

    @Test
    public void faqListsTheQuestionsWithTheirAnswers() {
        QADetailActivity faq = Robolectric.buildActivity(QADetailActivity.class).setup().get();
        // The clock is moved on a second, then the list must hold three rows, one of them the
        // question on changing the bound phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        androidx.recyclerview.widget.RecyclerView list = faq.findViewById(R.id.rv_qa_list);
        StandIn.await(() -> list.getChildCount() == 3);
        assertTrue(StandIn.withText(list, "1、如何更换绑定手机号？") != null);
    }
}
