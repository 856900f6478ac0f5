/*
 * Runs a certificate-permission request between a unit member and its admin against a
 * StandInServer. Set-up builds an active unit through CertFixture, logs in and verifies the
 * member, joins the unit with the returned invite code, and submits a request through
 * CertAuthApplyActivity. Each test then switches to the admin, opens the request in
 * CertCheckActivity, agrees or refuses, and reads the member's code back from
 * CertService.applyCertAuth. The logged-in account is shared state, so each helper calls
 * StandIn.login before its own service calls.
 */
package com.garlator.hdbid.activity.cert;

import static com.garlator.hdbid.StandIn.awaitToast;
import static com.garlator.hdbid.activity.cert.CertFixture.ADMIN_PHONE;
import static com.garlator.hdbid.activity.cert.CertFixture.UNIT_CODE;
import static com.garlator.hdbid.activity.cert.CertFixture.UNIT_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.bean.response.ApplyCertAuthResponse;
import com.garlator.hdbid.bean.response.UnitUserListResponse;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.UnitService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

/** A member asks the unit's admin for use of the certificate; the admin agrees or refuses. */
@RunWith(RobolectricTestRunner.class)
public class CertAuthTest {
    /**
     * The member's login phone, distinct from CertFixture.ADMIN_PHONE so the tests can switch
     * between the two accounts.
     */
    private static final String MEMBER_PHONE = "13900000002";
    /**
     * Started in setUp and stopped in tearDown around every test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        String invite = CertFixture.activeUnit(server);
        StandIn.login(server, MEMBER_PHONE);
        StandIn.verify("李娜", "110101198511204560");
        // Joins with the invite code that activeUnit returned, so the request below is made by a
        // member of the unit.
        StandIn.ok(cb -> UnitService.joinUnit(UNIT_CODE, invite, cb));
        askAdmin("需要投标签章");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** CertAuthApplyActivity as UnitMgrActivity opens it for code 1084. */
    private static void askAdmin(String reason) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertAuthApplyActivity.class);
        intent.putExtra("unitCode", UNIT_CODE);
        intent.putExtra("unitName", UNIT_NAME);
        intent.putExtra("userType", 2);
        intent.putExtra("adminName", "王伟");
        CertAuthApplyActivity a = Robolectric.buildActivity(CertAuthApplyActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.cert_auth_apply_reason_et)).setText(reason);
        a.findViewById(R.id.cert_auth_apply_submit_tv).performClick();
        // Both the confirmation toast and the finished screen are asserted here, so set-up itself
        // fails if submitting the request breaks.
        awaitToast("申请已提交，请等待管理员审核");
        assertTrue(StandIn.finished(a));
    }

    /** The admin opens the request from the unit's member list, as UnitUserListActivity does. */
    private CertCheckActivity openRequestAsAdmin() {
        StandIn.login(server, ADMIN_PHONE);
        // The result of StandIn.value is cast to the member list. The first entry must be the
        // requesting member, or the reason check fails and the wrong logId is passed on.
        List<UnitUserListResponse.UnitUserInfo> users = (List<UnitUserListResponse.UnitUserInfo>)
                StandIn.value(cb -> UnitService.getUnitUserList(UNIT_CODE, cb));
        UnitUserListResponse.UnitUserInfo info = users.get(0);
        assertEquals("需要投标签章", info.getApplyReason());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertCheckActivity.class);
        intent.putExtra("logId", info.getLogId());
        intent.putExtra("unitCode", UNIT_CODE);
        intent.putExtra("userName", info.getUserName());
        intent.putExtra("unitName", UNIT_NAME);
        intent.putExtra("reason", info.getApplyReason());
        return Robolectric.buildActivity(CertCheckActivity.class, intent).setup().get();
    }

    /** The member's certificate permission as /cert/auth reports it. */
    private int memberAuthCode() {
        // Logs back in as the member, so the /cert/auth call is made for the member and not for
        // the admin who acted last.
        StandIn.login(server, MEMBER_PHONE);
        return ((ApplyCertAuthResponse.AuthData) StandIn.value(cb -> CertService.applyCertAuth(UNIT_CODE, 2, cb))).getCode();
    }

    @Test
    public void adminAgrees() {
        // Before the admin acts, the member's code is 1083; approval below changes it to 1080.
        assertEquals(1083, memberAuthCode());
        CertCheckActivity a = openRequestAsAdmin();
        a.findViewById(R.id.cert_check_agree_btn).performClick();
        awaitToast("审核通过");
        assertTrue(StandIn.finished(a));
        // permission granted: the member goes on to pay for the certificate
        assertEquals(1080, memberAuthCode());
    }

    @Test
    public void adminRefusesWithReason() {
        CertCheckActivity a = openRequestAsAdmin();
        a.findViewById(R.id.cert_check_refuse_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_et)).setText("不是本单位经办人");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        awaitToast("审核拒绝");
        assertTrue(StandIn.finished(a));
        // A refusal leaves the member with code 1082, not the 1080 that an approval gives.
        assertEquals(1082, memberAuthCode());
    }
}
