/*
 * Exercises the expert certificate screens: applying for a certificate, showing its details,
 * verifying and changing the PIN, renewing, revoking and signing a request. Each test starts a
 * StandInServer and logs in an expert. Most tests go through apply(), which saves a handwritten
 * seal, ticks the agreement, taps apply and enters the PIN twice before the success toast. A
 * freshly built ZjCertDetailActivity then reads the certificate. Server hooks such as setCertDays
 * and newSignQrcode set up the condition each case checks.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.cert;

import static com.garlator.hdbid.StandIn.awaitToast;
import static com.garlator.hdbid.StandIn.enterPin;
import static com.garlator.hdbid.StandIn.finished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.syroro.hdbid.zhuanjiaban.model.SealModel;
import com.syroro.hdbid.zhuanjiaban.view.activity.seal.SealManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

/** Expert certificate screens against the stand-in's expert API and key server. */
@RunWith(RobolectricTestRunner.class)
public class ZjCertTest {
    /**
     * Every PIN step uses this value unless a test has changed the PIN; entered twice during
     * apply, it becomes the certificate PIN.
     */
    private static final String PIN = "135790";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.loginExpert(server, "13700000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Saves a handwritten signature as the seal screen does (SealModel, /user/update). */
    private static void saveSeal() throws Exception {
        // StandIn.reply runs the SealModel upload with a callback, so the seal is stored through
        // the same call the seal screen makes.
        StandIn.reply(cb -> new SealModel().sealUpload(StandIn.jpegBase64(), cb));
    }

    private static ZjCertApplyActivity clickApply() {
        ZjCertApplyActivity a = Robolectric.buildActivity(ZjCertApplyActivity.class).setup().get();
        // The agreement is ticked before apply is tapped; the screen's dialogs and PIN prompts
        // follow from that tap.
        a.binding.checkboxCertAgreement.setChecked(true);
        a.binding.btnCertApply.performClick();
        return a;
    }

    private static void apply() throws Exception {
        saveSeal();
        clickApply();
        // The PIN is entered twice, the second time as confirmation, before the success toast.
        enterPin(PIN);
        enterPin(PIN);
        awaitToast("证书申请成功");
    }

    private static ZjCertDetailActivity detail() {
        return Robolectric.buildActivity(ZjCertDetailActivity.class).setup().get();
    }

    @Test
    public void applyAsksForSealFirst() throws Exception {
        ZjCertApplyActivity a = clickApply();
        // The agreement shows once, under the name the app opens, just above the apply button.
        assertEquals(Arrays.asList("我已阅读并同意《数字证书应用服务协议》", "申请证书"), StandIn.shownTexts(a.binding.getRoot()).subList(4, 6));
        // With no seal saved, the dialog's positive button sends the user to SealManageActivity,
        // which is checked as the next started activity.
        StandIn.dialogView(R.id.btn_pos).performClick();
        assertEquals(SealManageActivity.class.getName(), StandIn.nextIntent(a).getComponent().getClassName());

        // Once the seal exists, the same apply button goes on to PIN entry; on success the screen
        // starts the detail screen and finishes.
        saveSeal();
        a.binding.btnCertApply.performClick();
        enterPin(PIN);
        enterPin(PIN);
        awaitToast("证书申请成功");
        assertEquals(ZjCertDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Without the real-name check the apply tap is turned back, and the button works again. */
    @Test
    public void applyWithoutRealNameCanBeTappedAgain() {
        // The false argument logs this second number in without the real-name check.
        StandIn.loginExpert(server, "13700000002", false);
        ZjCertApplyActivity a = clickApply();
        StandIn.dialogWith("您未实名认证，请先实名认证");
        // The button is still enabled after the refusal, so the user can tap it again.
        assertTrue(a.binding.btnCertApply.isEnabled());
    }

    @Test
    public void detailShowsCertificate() throws Exception {
        apply();
        ZjCertDetailActivity d = detail();
        // The serial number fills in once the certificate has loaded, and the other fields are
        // read only after that.
        StandIn.await(() -> d.binding.tvCertSn.getText().length() > 0);
        assertEquals("张三", d.binding.tvCertOwner.getText().toString());
        assertEquals("Stand-in SM2 CA", d.binding.tvCertSubject.getText().toString());
        assertEquals("正常", d.binding.tvCertStates.getText().toString());
    }

    @Test
    public void verifyAndChangePin() throws Exception {
        apply();
        ZjCertDetailActivity d = detail();
        d.binding.llCertVerify.performClick();
        enterPin(PIN);
        awaitToast("证书密码正确");
        d.binding.llCertChange.performClick();
        enterPin(PIN);
        // Changing the PIN takes the old PIN and then the new one twice; the final verify shows
        // the new PIN is in force.
        enterPin("246802");
        enterPin("246802");
        awaitToast("修改证书密码成功");
        d.binding.llCertVerify.performClick();
        enterPin("246802");
        awaitToast("证书密码正确");
    }

    @Test
    public void wrongPinCountsDownThenLocks() throws Exception {
        apply();
        ZjCertDetailActivity d = detail();
        // Five wrong tries give toasts counting the remaining tries down from 5 to 1. The toast is
        // reset each round so that the await sees the new toast rather than the previous one.
        for (int left = 5; left >= 1; left--) {
            d.binding.llCertVerify.performClick();
            enterPin("000000");
            StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("证书密码错误，剩余输入" + left + "次"));
            ShadowToast.reset();
        }
        // After those five tries even the correct PIN gets the locked message, so the lock does
        // not depend on which PIN is entered.
        for (String pin : new String[]{"000000", PIN}) {
            d.binding.llCertVerify.performClick();
            enterPin(pin);
            StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("证书密码锁死"));
            ShadowToast.reset();
        }
    }

    @Test
    public void renewInLast30Days() throws Exception {
        // The certificate is issued with 20 days left, inside the 30-day window, so the expiry
        // notice shows. Setting 365 afterwards makes the renewed certificate fall outside that
        // window.
        server.setCertDays(20);
        apply();
        server.setCertDays(365);
        ZjCertDetailActivity d = detail();
        StandIn.await(() -> d.binding.tvCertSn.getText().length() > 0);
        String oldSn = d.binding.tvCertSn.getText().toString();
        assertTrue(d.binding.tvCertDetailExpired.isShown());
        d.binding.llCertUpdate.performClick();
        enterPin(PIN);
        awaitToast("证书更新成功");
        // Renewal issues a new certificate, seen as a changed serial number with the expiry notice
        // hidden.
        StandIn.await(() -> !oldSn.equals(d.binding.tvCertSn.getText().toString()));
        assertEquals("正常", d.binding.tvCertStates.getText().toString());
        assertFalse(d.binding.tvCertDetailExpired.isShown());
    }

    @Test
    public void renewRefusedBeforeLast30Days() throws Exception {
        apply();
        ZjCertDetailActivity d = detail();
        StandIn.await(() -> d.binding.tvCertSn.getText().length() > 0);
        d.binding.llCertUpdate.performClick();
        // A freshly applied certificate is not in its last 30 days, so renewal is refused with a
        // toast.
        awaitToast("证书过期前30天才能进行更新!");
    }

    /** Revoke: PIN, a test signature that must verify, then the key server revokes and the local copy goes. */
    @Test
    public void revoke() throws Exception {
        apply();
        ZjCertDetailActivity d = detail();
        StandIn.await(() -> d.binding.tvCertSn.getText().length() > 0);
        d.binding.llCertRevoke.performClick();
        // The revoke dialog is confirmed before the PIN is asked for.
        StandIn.dialogView(R.id.btn_pos).performClick();
        enterPin(PIN);
        awaitToast("证书注销成功");
        assertTrue(d.isFinishing());
        // After revoking, the local key store holds no certificate under the ID number joined with
        // Config.SERVER_CODE.
        assertNull(com.garlator.certificate.KSCertificate.getInstance(d, "1").getCert("11010519491231002X" + com.syroro.hdbid.zhuanjiaban.config.Config.SERVER_CODE));
    }

    /** Opens the signing screen with a request's data as a business system hands it over. */
    private static ZjCertSignActivity openSign(String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjCertSignActivity.class);
        // The request travels in the "data" extra, which the signing screen reads during setup.
        intent.putExtra("data", data);
        return Robolectric.buildActivity(ZjCertSignActivity.class, intent).setup().get();
    }

    /** The server checks the signature over the request's own message: one made over a changed message is refused. */
    @Test
    public void signScannedRequest() throws Exception {
        apply();
        String qr = server.newSignQrcode("bid-document-001", "2", "3", false);
        // The request message is altered before signing. The screen still toasts success, but
        // server.signer stays null because the signature does not verify over the request's own
        // message.
        ZjCertSignActivity changed = openSign(server.signRequest(qr).replace("bid-document-001", "bid-document-009"));
        enterPin(PIN);
        awaitToast("签名成功");
        assertTrue(finished(changed));
        assertNull(server.signer(qr));

        ZjCertSignActivity s = openSign(server.signRequest(qr));
        enterPin(PIN);
        awaitToast("签名成功");
        assertTrue(finished(s));
        // The unchanged request is accepted, and the server records a signer that starts with
        // "expert:".
        assertTrue(server.signer(qr).startsWith("expert:"));
    }

    /** Signing stops once the end date is a whole day past (days < 0). */
    @Test
    public void expiredCertificateDoesNotSign() throws Exception {
        // With -2 days the end date is more than a whole day past, so the signing screen shows the
        // expired text and the renewal toast instead of signing.
        server.setCertDays(-2);
        apply();
        ZjCertSignActivity s = openSign(server.signRequest(server.newSignQrcode("bid-document-002", "2", "3", false)));
        awaitToast("证书即将过期，请及时更新");
        assertEquals("证书已经失效，请进行证书更新!", s.binding.certSignExpiredTv.getText().toString());
    }
}
