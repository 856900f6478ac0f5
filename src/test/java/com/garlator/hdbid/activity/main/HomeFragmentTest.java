/*
 * Exercises the home screen's scan button inside MainActivity, first for a member of two units and
 * then for an admin whose unit has paid for a certificate. activeUnit creates and activates
 * ADMIN's unit and logs ADMIN in, which both tests start from. scan builds the main screen and
 * taps the scan button once; the first test goes through the unit choice and the certificate
 * permission request. The second activates a certificate with a PIN, then feeds the scanner result
 * back and checks where each kind of code is routed.
 */
package com.garlator.hdbid.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.cert.CertApplyActivity;
import com.garlator.hdbid.activity.cert.CertBatchSignActivity;
import com.garlator.hdbid.activity.cert.CertSignActivity;
import com.garlator.hdbid.activity.common.WebViewActivity;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.UnitService;
import com.garlator.zxing.QRScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandIn.RealTabHost.class, StandIn.RealTabSpec.class})
public class HomeFragmentTest {

    private static final String ADMIN = "13900000030";
    private static final String MEMBER = "13900000031";
    private static final String UNIT = "91110000MA0000030X";
    private static final String UNIT_NAME = "扫码测试单位";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // Storage and camera permissions are granted before any activity starts, for the scan path
        // the tests drive.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** ADMIN's unit, created and through its audit; returns the invite code. */
    private String activeUnit() {
        // Returns the invite code, which the member test needs to join the unit.
        String invite = server.addUnit(UNIT_NAME, UNIT, ADMIN, "王五");
        StandIn.login(server, ADMIN);
        StandIn.verify("王五", "110101199001011237");
        StandIn.createUnit(server, UNIT, invite);
        return invite;
    }

    private static MainActivity scan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_scan_fl).performClick();
        return main;
    }

    @Test
    public void memberChoosesAUnitAndIsOfferedToAskForCertificatePermission() throws IOException {
        String invite = activeUnit();
        StandIn.login(server, MEMBER);
        StandIn.verify("李四", "11010519491231002X");
        // The member also owns a unit, so with the joined one there are two to choose from when
        // scanning.
        server.addUnit("李四自己的单位", "91110000MA0000031X", MEMBER, "李四");
        StandIn.ok(cb -> UnitService.joinUnit(UNIT, invite, cb));

        scan();
        // The dialog is found by the member's own unit name; its list holds both units, with the
        // joined one first.
        Dialog menu = StandIn.dialogWith("李四自己的单位");
        ListView units = menu.findViewById(R.id.pop_list);
        assertEquals(2, units.getAdapter().getCount());
        assertEquals(UNIT_NAME, units.getAdapter().getItem(0));
        // The joined unit has not yet given this member certificate permission, so picking it
        // offers to apply for it.
        units.performItemClick(null, 0, 0);

        StandIn.dialogWith("申请证书使用权限").findViewById(R.id.btn_pos).performClick();
        Dialog done = StandIn.dialogWith("您已申请证书使用权限，请等待贵单位授权联系人审核");
        // Sized as the app's other dialogs: most of the screen wide.
        assertTrue(done.getWindow().getDecorView().getWidth() > RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels * 0.8);
    }

    @Test
    public void withAValidCertificateTheScannerOpensAndItsResultIsRouted() throws IOException {
        activeUnit();
        // certBuyPay creates an order for the unit, and the last order number in the list is
        // marked paid.
        StandIn.value(cb -> CertService.certBuyPay(UNIT, 1, UNIT, "", "", "", "", "", "127.0.0.1", cb));
        List<String> orders = server.orderNos(UNIT);
        server.markPaid(orders.get(orders.size() - 1));

        // No certificate yet: permission granted, so the app offers to activate one.
        MainActivity main = scan();
        StandIn.dialogWith("是否现在激活证书").findViewById(R.id.btn_pos).performClick();
        StandIn.next(main, CertApplyActivity.class).findViewById(R.id.cert_apply_submit_tv).performClick();
        // The PIN is entered twice, the second time to confirm it.
        StandIn.enterPin("111111");
        StandIn.enterPin("111111");
        StandIn.awaitToast("证书申请成功");

        // Now each scan checks the certificate (/cert/status) and opens the scanner; its result is routed.
        String[][] routes = {{"ztb-0001", CertSignActivity.class.getName()},
                {"batch-ztb-0002", CertBatchSignActivity.class.getName()},
                {"https://example.com/login", WebViewActivity.class.getName()}};
        for (String[] route : routes) {
            StandIn.tap(main.findViewById(R.id.home_scan_fl));
            // A one-slot array holds the intent, because the lambda cannot assign a local
            // variable.
            Intent[] scanner = new Intent[1];
            StandIn.await(() -> (scanner[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(QRScanActivity.class.getName(), scanner[0].getComponent().getClassName());
            // The scanner's answer comes back as a "code" extra on a RESULT_OK intent.
            shadowOf(main).receiveResult(scanner[0], Activity.RESULT_OK, new Intent().putExtra("code", route[0]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(route[1], next.getComponent().getClassName());
            // The web screen gets the scanned value as "url"; both signing screens get it as
            // "qrcodeId".
            assertEquals(route[0], next.getStringExtra(route[1].equals(WebViewActivity.class.getName()) ? "url" : "qrcodeId"));
        }
    }
}
