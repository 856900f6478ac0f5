/*
 * Covers a unit certificate after payment: issuing it with CertFixture.apply, reading it in
 * CertDetailActivity, changing and verifying its PIN, reissuing it after a forgotten PIN, renewal,
 * expiry and PIN lockout. Each test starts from a StandInServer where the admin owns an active
 * unit with a paid certificate order. Most tests then call apply, so a certificate is stored
 * locally and CertUtil can read it back by unit code. Calling setCertDays before apply sets the
 * validity, which decides the status, tip and renewal path the detail screen shows.
 */
package com.garlator.hdbid.activity.cert;

import static com.garlator.hdbid.StandIn.awaitToast;
import static com.garlator.hdbid.StandIn.enterPin;
import static com.garlator.hdbid.activity.cert.CertFixture.UNIT_CODE;
import static com.garlator.hdbid.activity.cert.CertFixture.UNIT_NAME;
import static com.garlator.hdbid.activity.cert.CertFixture.apply;
import static com.garlator.hdbid.activity.cert.CertFixture.unitIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.bean.response.OrderListResponse.OrderInfo;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.util.CertUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CertManageTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        CertFixture.paidAdmin(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** CertDetailActivity as UnitMgrActivity opens it. */
    private static CertDetailActivity detail() {
        Intent intent = unitIntent(CertDetailActivity.class);
        intent.putExtra("userType", 1);
        return Robolectric.buildActivity(CertDetailActivity.class, intent).setup().get();
    }

    /**
     * Reads a view's current text; the cast fails if the id names something other than a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void applyIssuesAndSavesUnitCertificate() {
        apply("135790");
        assertTrue(CertUtil.isCertExist(UNIT_CODE));
        // The stored serial number is checked only for its length of 16.
        assertEquals(16, CertUtil.getCertSn(UNIT_CODE).length());
    }

    @Test
    public void detailShowsStoredCertificate() {
        apply("135790");
        CertDetailActivity a = detail();
        assertEquals(UNIT_NAME, text(a, R.id.cert_detail_subject_tv));
        assertEquals("Stand-in SM2 CA", text(a, R.id.cert_detail_issuer_tv));
        // The serial shown must equal the one CertUtil stored. The hidden tip row means this
        // freshly issued certificate gets no expiry warning.
        assertEquals(CertUtil.getCertSn(UNIT_CODE), text(a, R.id.cert_detail_sn_tv));
        assertEquals("正常", text(a, R.id.cert_detail_status_tv));
        assertEquals(View.GONE, a.findViewById(R.id.cert_detail_tip_rl).getVisibility());
    }

    @Test
    public void changePinThenNewPinVerifies() {
        apply("135790");
        CertDetailActivity a = detail();
        a.findViewById(R.id.cert_modify_ll).performClick();
        // The change flow takes the old PIN once and then the new PIN twice, in that order.
        enterPin("135790");
        enterPin("246802");
        enterPin("246802");
        awaitToast("修改密码成功");
        a.findViewById(R.id.cert_verify_ll).performClick();
        enterPin("246802");
        awaitToast("验证密码成功");
    }

    /** Forgotten PIN: the certificate is revoked and issued again under a new PIN. */
    @Test
    public void reactivateRevokesAndReissues() {
        apply("135790");
        String oldSn = CertUtil.getCertSn(UNIT_CODE);
        CertDetailActivity a = detail();
        a.findViewById(R.id.cert_forgot_ll).performClick();
        // The confirm dialog opened by forgot must be accepted before the new PIN is asked for
        // twice.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        enterPin("112233");
        enterPin("112233");
        awaitToast("重新激活成功");
        String newSn = CertUtil.getCertSn(UNIT_CODE);
        // Reissue yields a new serial, which the screen already open shows without being rebuilt.
        assertNotEquals(oldSn, newSn);
        assertEquals(newSn, text(a, R.id.cert_detail_sn_tv));
        a.findViewById(R.id.cert_verify_ll).performClick();
        enterPin("112233");
        awaitToast("验证密码成功");
    }

    /** A refused revoke (the certificate was revoked already) is reported, and the stored certificate stays. */
    @Test
    public void reactivateStopsWhenRevokeFails() {
        apply("135790");
        // Revoking the serial directly through CertService first makes the screen's own revoke
        // fail. The flow then stops at that error toast and the stored certificate is kept.
        StandIn.ok(cb -> CertService.revokeCert(CertUtil.getCertSn(UNIT_CODE), cb));
        CertDetailActivity a = detail();
        a.findViewById(R.id.cert_forgot_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        awaitToast("证书已注销");
        assertTrue(CertUtil.isCertExist(UNIT_CODE));
    }

    /** Within the last 30 days a paid renewal opens CertApplyActivity, which renews the stored certificate. */
    @Test
    public void renewInLast30Days() {
        // The certificate is issued with 20 days left. The server is then set to 365 so the
        // renewed certificate is not near expiry and the tip row hides afterwards.
        server.setCertDays(20);
        apply("135790");
        server.setCertDays(365);
        String oldSn = CertUtil.getCertSn(UNIT_CODE);
        // A renewal order against the old serial is created and paid, so the update entry opens
        // CertApplyActivity rather than the buy screen.
        CertFixture.pay(server, oldSn);
        CertDetailActivity a = detail();
        // The pattern accepts either 19 or 20 days remaining for a certificate issued with 20.
        assertTrue(text(a, R.id.cert_detail_tip_tv).matches("证书还有(19|20)天失效，请及时进行证书更新"));
        a.findViewById(R.id.cert_update_ll).performClick();
        CertApplyActivity renew = StandIn.next(a, CertApplyActivity.class);
        renew.findViewById(R.id.cert_apply_submit_tv).performClick();
        // Renewal asks for the current PIN once, not a new one twice.
        enterPin("135790");
        awaitToast("证书更新成功");
        assertNotEquals(oldSn, CertUtil.getCertSn(UNIT_CODE));
        assertEquals("正常", text(detail(), R.id.cert_detail_status_tv));
        // Each detail() call builds a new screen, so status and tip here come from the renewed
        // certificate.
        assertEquals(View.GONE, detail().findViewById(R.id.cert_detail_tip_rl).getVisibility());
    }

    @Test
    public void renewRefusedBeforeLast30Days() {
        apply("135790");
        // Without setCertDays the certificate is not in its last 30 days, so the update entry only
        // shows a toast.
        detail().findViewById(R.id.cert_update_ll).performClick();
        assertEquals("证书过期前30天才能进行更新", ShadowToast.getTextOfLatestToast());
    }

    /** An expired certificate shows as expired and renewal goes to buying it (nothing paid yet), billed at the price shown. */
    @SuppressWarnings("unchecked")
    @Test
    public void expiredCertificateAsksForRenewal() {
        // A validity of -1 day issues a certificate that is already expired.
        server.setCertDays(-1);
        apply("135790");
        CertDetailActivity a = detail();
        assertEquals("过期", text(a, R.id.cert_detail_status_tv));
        assertEquals("证书已经失效，请进行证书更新", text(a, R.id.cert_detail_tip_tv));
        a.findViewById(R.id.cert_update_ll).performClick();
        Intent next = StandIn.nextIntent(a);
        assertEquals(CertBuyActivity.class.getName(), next.getComponent().getClassName());
        // intoType 2 is the value CertBuyActivityTest also opens its renewal case with.
        assertEquals(2, next.getIntExtra("intoType", 0));
        CertBuyActivity buy = Robolectric.buildActivity(CertBuyActivity.class, next).setup().get();
        // The renewal price shown is 200.00, and the order created through the pay dialog must
        // carry the same price.
        assertEquals("200.00", text(buy, R.id.cert_buy_price_tv));
        ((EditText) buy.findViewById(R.id.cert_buy_invoice_email_et)).setText("a@example.com");
        buy.findViewById(R.id.cert_buy_ok_btn).performClick();
        StandIn.payInDialog();
        OrderInfo order = ((List<OrderInfo>) StandIn.value(cb -> OrderServer.getOrderListNew("1", cb))).get(0);
        assertEquals("200.00", order.getPrice());
    }

    /** Wrong PINs count down the tries left; the sixth locks the PIN, which then refuses the right one too. */
    @Test
    public void wrongPinCountsDownThenLocks() {
        apply("135790");
        CertDetailActivity a = detail();
        // Wrong PINs with left at 5, 3 and 1 go through verify, and those at 4 and 2 go through
        // modify. Each toast names the tries still left.
        for (int left = 5; left >= 1; left--) {
            // verify and change both check the PIN; alternating them avoids the double-tap guard
            a.findViewById(left % 2 == 1 ? R.id.cert_verify_ll : R.id.cert_modify_ll).performClick();
            enterPin("000000");
            assertEquals("证书密码错误，剩余输入" + left + "次", ShadowToast.getTextOfLatestToast());
        }
        // Modify is used for the sixth try because the loop's last pass, with left at 1, used
        // verify.
        a.findViewById(R.id.cert_modify_ll).performClick();
        enterPin("000000");
        assertEquals("证书密码锁死", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.cert_verify_ll).performClick();
        enterPin("135790");
        assertEquals("证书密码锁死", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyRefusesMismatchedConfirmation() {
        // No certificate exists yet, and a mismatched second PIN must stop issuing so none gets
        // stored.
        CertApplyActivity a = Robolectric.buildActivity(CertApplyActivity.class, unitIntent(CertApplyActivity.class)).setup().get();
        a.findViewById(R.id.cert_apply_submit_tv).performClick();
        enterPin("135790");
        enterPin("135791");
        assertEquals(a.getString(R.string.tip_pwd_twice_error), ShadowToast.getTextOfLatestToast());
        assertFalse(CertUtil.isCertExist(UNIT_CODE));
    }
}
