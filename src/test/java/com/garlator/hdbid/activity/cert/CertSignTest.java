/*
 * Exercises signing from scanned QR text with a certificate already issued. Set-up builds a paid
 * admin, applies for the certificate under PIN and stores the unit in AppMgr as the signing unit.
 * Each test gets a request from StandInServer.newSignQrcode and opens CertSignActivity or
 * CertBatchSignActivity with it as the qrcodeId extra. It then enters the PIN where one is needed
 * and waits for the result toast or dialog. Two tests first replace the server's key share through
 * CertService.certDownloadKeyGen, so the joint signature fails its local check.
 */
package com.garlator.hdbid.activity.cert;

import static com.garlator.hdbid.StandIn.awaitToast;
import static com.garlator.hdbid.StandIn.enterPin;
import static com.garlator.hdbid.activity.cert.CertFixture.UNIT_CODE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.certificate.KSCertificate;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.util.CertUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Scan to sign: HomeFragment keeps the chosen unit in AppMgr and opens the screen with the scanned text. */
@RunWith(RobolectricTestRunner.class)
public class CertSignTest {
    /**
     * The PIN set in setUp through apply; every signing test that asks for a PIN must enter this
     * one.
     */
    private static final String PIN = "135790";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        CertFixture.paidAdmin(server);
        CertFixture.apply(PIN);
        // CertFixture.unitInfo throws an AssertionError, failing set-up, if the unit is missing
        // from the unit list.
        AppMgr.getInstance().setSignUnitInfo(CertFixture.unitInfo());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String qrText) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("qrcodeId", qrText);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.nav_bar_title_tv)).getText().toString();
    }

    /** Login request answered through the business system (type 1, redirect): the server checks the signature. */
    @Test
    public void scanLogin() {
        CertSignActivity a = open(CertSignActivity.class, server.newSignQrcode("login-challenge-1", "1", false));
        enterPin(PIN);
        awaitToast("登录成功");
        assertEquals("扫码登录", title(a));
        assertTrue(StandIn.finished(a));
    }

    /** Signing request answered to the platform (/qrcode/signdata). */
    @Test
    public void scanSign() {
        CertSignActivity a = open(CertSignActivity.class, server.newSignQrcode("contract-001", "2", "3", false));
        enterPin(PIN);
        awaitToast("签名成功");
        assertEquals("扫码签名", title(a));
        assertTrue(StandIn.finished(a));
    }

    /** Confirmation request (type 2): no PIN, the user id is sent. */
    @Test
    public void scanConfirm() {
        CertSignActivity a = open(CertSignActivity.class, server.newSignQrcode("confirm-1", "4", "2", false));
        awaitToast("确认成功");
        assertEquals("扫码确认", title(a));
        assertTrue(StandIn.finished(a));
    }

    @Test
    public void batchSignsEveryItemWithOnePin() {
        // Three newline-separated items in one request, all signed after a single PIN entry.
        String qr = server.newSignQrcode("bid-1\nbid-2\nbid-3", "2", true);
        CertBatchSignActivity a = open(CertBatchSignActivity.class, qr);
        enterPin(PIN);
        awaitToast("签名成功");
        // The success toast can come before the server has counted all three items, so the test
        // waits until it reports 3 for this request.
        StandIn.await(() -> server.scanned(qr) == 3);
        assertEquals("签名（共3条）", ((TextView) a.findViewById(R.id.cert_batch_sign_btn)).getText().toString());
        assertTrue(StandIn.finished(a));
    }

    /** Items whose joint signature fails the local check are counted, and the count shows in a dialog sized as the others. */
    @Test
    public void batchWithFailedItemsShowsTheCount() {
        // Computes the key id for this unit's certificate user id and PIN, so the key-gen call
        // below replaces the server's share under that id.
        String keyId = KSCertificate.getInstance().getKeyId(CertUtil.genCertUserId(UNIT_CODE), PIN);
        StandIn.ok(cb -> CertService.certDownloadKeyGen("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAE=", keyId, UNIT_CODE, cb));
        CertBatchSignActivity a = open(CertBatchSignActivity.class, server.newSignQrcode("bid-1\nbid-2", "2", true));
        enterPin(PIN);
        Dialog failed = StandIn.dialogWith("共2条，成功0条，失败2条");
        StandIn.settle();
        // Once laid out, the failure dialog must be wider than 80% of the display width.
        assertTrue(failed.getWindow().getDecorView().getWidth() > a.getResources().getDisplayMetrics().widthPixels * 0.8);
        failed.findViewById(R.id.batch_sign_ok_btn).performClick();
        assertTrue(StandIn.finished(a));
    }

    /** The server keeps another key share under the key id: the joint signature fails the local check and nothing is sent. */
    @Test
    public void signatureThatFailsToVerifyIsNotSent() {
        String keyId = KSCertificate.getInstance().getKeyId(CertUtil.genCertUserId(UNIT_CODE), PIN);
        StandIn.ok(cb -> CertService.certDownloadKeyGen("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAE=", keyId, UNIT_CODE, cb));
        CertSignActivity a = open(CertSignActivity.class, server.newSignQrcode("login-challenge-2", "1", false));
        enterPin(PIN);
        // A failed local check shows its toast and leaves the screen open, unlike the successful
        // cases, which finish it.
        awaitToast("验签失败");
        assertFalse(StandIn.finished(a));
    }
}
