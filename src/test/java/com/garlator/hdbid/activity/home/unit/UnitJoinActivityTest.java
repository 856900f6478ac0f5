/*
 * Checks joining through the unit list: joinScreen opens the list, follows nav_right_iv to
 * UnitJoinActivity, types a code and submits it. A staff member who joins with the code from
 * addUnit is then routed by the list to UnitMgrActivity with userType 2 and the unit code. A wrong
 * code is refused with a toast. The unit's admin, whose unit is not yet created, is sent to the
 * join screen and can have the invite code sent by SMS.
 */
package com.garlator.hdbid.activity.home.unit;

import static com.garlator.hdbid.StandIn.next;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.openList;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.successMessage;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.tap;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** My units and its routing, joining by invite code, the forgotten-code SMS. */
@RunWith(RobolectricTestRunner.class)
public class UnitJoinActivityTest {
    private static final String CODE = "91110000MA0000J001";
    private static final String ADMIN = "13900001101";
    private static final String STAFF = "13900001102";
    private StandInServer server;
    private String inviteCode;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        inviteCode = server.addUnit("加入测试有限公司", CODE, ADMIN, "王五");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only submits the code; each caller reads the outcome itself, from the success dialog or a
     * toast.
     */
    private UnitJoinActivity joinScreen(String code) {
        UnitListActivity list = openList();
        StandIn.tap(list.nav_right_iv);
        UnitJoinActivity join = next(list, UnitJoinActivity.class);
        ((EditText) join.findViewById(R.id.join_unit_invite_code_et)).setText(code);
        tap(join, R.id.join_unit_btn);
        return join;
    }

    @Test
    public void staffJoinsByInviteCodeAndTheListRoutesToTheHub() {
        StandIn.login(server, STAFF);
        StandIn.verify("赵六", "110101199003070011");
        UnitJoinActivity join = joinScreen(inviteCode);
        assertEquals("您加入企业成功", successMessage());

        UnitListActivity list = openList();
        tapRow(list, R.id.home_unit_list_rv, 0);
        Intent hub = shadowOf(list).getNextStartedActivity();
        assertEquals(UnitMgrActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(2, hub.getIntExtra("userType", 0));
        assertEquals(CODE, hub.getStringExtra("unitCode"));
    }

    @Test
    public void wrongInviteCodeIsRefused() {
        StandIn.login(server, STAFF);
        StandIn.verify("赵六", "110101199003070011");
        // 00000000 is not the code that addUnit returned, so the server answers 邀请码不存在.
        joinScreen("00000000");
        StandIn.awaitToast("邀请码不存在");
    }

    @Test
    public void adminOfUninitialisedUnitIsSentToJoinAndCanHaveTheCodeTexted() {
        StandIn.login(server, ADMIN);
        StandIn.verify("王五", "110101198501010025");
        UnitListActivity list = openList();
        tapRow(list, R.id.home_unit_list_rv, 0);
        UnitJoinActivity join = next(list, UnitJoinActivity.class);
        tap(join, R.id.join_unit_forget_code_btn);
        UnitInviteCodeForgotActivity forgot = next(join, UnitInviteCodeForgotActivity.class);
        EditText license = forgot.findViewById(R.id.unit_invite_unit_code_et);
        // The forgotten-code form is prefilled with the unit code minus its first three
        // characters, so 91110000MA0000J001 shows as 10000MA0000J001, and the field is disabled.
        assertEquals(CODE.substring(3), license.getText().toString());
        assertFalse(license.isEnabled());
        tap(forgot, R.id.unit_invite_code_btn);
        // The screen finishes once the SMS request has been answered, and the latest toast
        // confirms it was sent.
        StandIn.await(forgot::isFinishing);
        assertEquals("邀请码已短信发送，请注意查收", ShadowToast.getTextOfLatestToast());
    }
}
