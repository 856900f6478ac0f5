/*
 * Walks UnitCreateActivity from the unit list through the invite code into its three-step form,
 * then completes it once for each authorisation: a letter, a bank transfer confirmed by the
 * received amount, and the legal person's ID card plus face check, with a refused bank request as
 * a fourth case. setUp registers a unit with ADMIN as its admin on a new server, logs that admin
 * in and verifies the name. toAuthStep then fills steps 1 and 2 and checks the toast for each
 * missing upload. Success is read from the SuccessAlertDialog text, and approval, amount and legal
 * person are read from StandInServer queries.
 */
package com.garlator.hdbid.activity.home.unit;

import static com.garlator.hdbid.StandIn.next;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.openList;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.pick;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.successMessage;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.tap;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.mine.MineAuthActivity;
import com.garlator.hdbid.activity.mine.MineAuthFaceActivity;
import com.garlator.hdbid.model.AppMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

/** Creating a unit: info and contact ID photos, licence and seal, then one of the three authorisations. */
@RunWith(RobolectricTestRunner.class)
public class UnitCreateActivityTest {
    private static final String CODE = "91110000MA0000C001";
    private static final String ADMIN = "13900001201";
    private StandInServer server;
    private String inviteCode;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // addUnit returns the unit's invite code, which toAuthStep types into the join screen.
        inviteCode = server.addUnit("创建测试有限公司", CODE, ADMIN, "王五");
        StandIn.login(server, ADMIN);
        StandIn.verify("王五", "110101198501010025");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** My units -> the unit to create -> its invite code -> steps 1 and 2 filled, step 3 shown. */
    private UnitCreateActivity toAuthStep() throws Exception {
        UnitListActivity list = openList();
        // Row 0 is the only unit, and since this admin has not yet created it, the tap leads to
        // UnitJoinActivity.
        tapRow(list, R.id.home_unit_list_rv, 0);
        UnitJoinActivity join = next(list, UnitJoinActivity.class);
        ((EditText) join.findViewById(R.id.join_unit_invite_code_et)).setText(inviteCode);
        tap(join, R.id.join_unit_btn);
        UnitCreateActivity create = next(join, UnitCreateActivity.class);

        ((EditText) create.findViewById(R.id.create_unit_address_et)).setText("示例市示例路2号");
        // Step 1 needs the address and the contact's ID front photo; once both are given, next
        // shows the licence view of step 2.
        pick(create, create.findViewById(R.id.create_unit_id_front_iv));
        tap(create, R.id.next_step_btn);
        assertEquals(View.VISIBLE, create.findViewById(R.id.create_unit_license_view).getVisibility());

        // Each tap with a photo missing names that photo in a toast, first the licence and then
        // the seal.
        tap(create, R.id.next_step_btn);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pick(create, create.findViewById(R.id.create_unit_yyzz_rl));
        tap(create, R.id.next_step_btn);
        assertEquals("请上传单位公章", ShadowToast.getTextOfLatestToast());
        pick(create, create.findViewById(R.id.create_unit_seal_rl));
        tap(create, R.id.next_step_btn);
        assertEquals(View.VISIBLE, create.findViewById(R.id.create_unit_auth_view).getVisibility());
        return create;
    }

    @Test
    public void byLetterGoesToAuditThenTheHubOpens() throws Exception {
        UnitCreateActivity create = toAuthStep();
        // No authorisation button is tapped, so the letter path is taken, and next without a photo
        // asks for the authorisation letter.
        tap(create, R.id.next_step_btn);
        assertEquals("请上传授权书", ShadowToast.getTextOfLatestToast());
        pick(create, create.findViewById(R.id.create_unit_auth_sqs_iv));
        tap(create, R.id.next_step_btn);
        assertEquals("已提交审核，请等待审核结果", successMessage());

        UnitListActivity list = openList();
        tapRow(list, R.id.home_unit_list_rv, 0);
        // While the audit is pending, tapping the unit only shows tip_wait_for_audit; after
        // approveUnit and a fresh list, the same tap starts UnitMgrActivity.
        assertEquals(list.getString(R.string.tip_wait_for_audit), ShadowToast.getTextOfLatestToast());
        server.approveUnit(CODE);
        list = openList();
        tapRow(list, R.id.home_unit_list_rv, 0);
        assertEquals(UnitMgrActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void byBankTransferWithTheAmountReceived() throws Exception {
        UnitCreateActivity create = toAuthStep();
        // Bank transfer: the account, a bank picked from the pop_list dialog (item 1) and the
        // branch, then the amount is requested and read back from the server.
        tap(create, R.id.create_unit_auth_dgzz_rb);
        ((EditText) create.findViewById(R.id.unit_auth_bank_account_et)).setText("6222000011112222");
        tap(create, R.id.unit_auth_bank_name_et);
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pop_list) != null);
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.pop_list);
        banks.performItemClick(null, 1, 1);
        ((EditText) create.findViewById(R.id.unit_auth_bank_branch_et)).setText("示例支行");
        tap(create, R.id.unit_auth_bank_money_get_btn);
        // bankAmount stays null until the amount request reaches the server, so this wait keeps
        // the amount from being read too early.
        StandIn.await(() -> server.bankAmount(CODE) != null);
        ((EditText) create.findViewById(R.id.unit_auth_bank_money_et)).setText(server.bankAmount(CODE));
        tap(create, R.id.next_step_btn);
        assertEquals("创建成功", successMessage());
    }

    /** The transfer request is refused (an account of blanks) after the 60 s countdown ran out. */
    @Test
    public void aBankRefusalAnsweredAfterTheCountdownIsShown() throws Exception {
        UnitCreateActivity create = toAuthStep();
        tap(create, R.id.create_unit_auth_dgzz_rb);
        ((EditText) create.findViewById(R.id.unit_auth_bank_account_et)).setText("   ");
        tap(create, R.id.unit_auth_bank_name_et);
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pop_list) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_list)).performItemClick(null, 1, 1);
        ((EditText) create.findViewById(R.id.unit_auth_bank_branch_et)).setText("示例支行");
        // The server answers only once it is let go, after the countdown has finished.
        synchronized (server) {
            // 61 seconds is one more than the 60 s countdown, so the timer has certainly run out
            // while the reply is still held back by the lock.
            tap(create, R.id.unit_auth_bank_money_get_btn);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        // Leaving the synchronized block lets the server answer, and the refusal must still reach
        // the user as a toast.
        StandIn.awaitToast("银行账户信息不完整");
    }

    @Test
    public void byLegalPersonReadFromTheIdCardAndFaceCheck() throws Exception {
        UnitCreateActivity create = toAuthStep();
        // Choosing the legal-person way keeps the name and ID fields hidden until the ID front has
        // been read.
        tap(create, R.id.create_unit_auth_frrz_rb);
        View person = create.findViewById(R.id.create_Unit_auth_user_ll);
        assertEquals(View.GONE, person.getVisibility());
        pick(create, create.findViewById(R.id.create_unit_auth_sfzzm_iv));
        // The ID front is read: the legal person's name and ID number show, and stay editable.
        StandIn.await(() -> person.getVisibility() == View.VISIBLE);
        EditText name = create.findViewById(R.id.create_unit_auth_name_et);
        EditText idNo = create.findViewById(R.id.create_unit_auth_id_et);
        assertFalse(name.getText().toString().isEmpty());
        // The ID number read must be 17 digits followed by a digit or X; on failure the message
        // shows the value that was read.
        assertTrue(idNo.getText().toString(), idNo.getText().toString().matches("\\d{17}[\\dX]"));
        assertTrue(name.isEnabled() && idNo.isEnabled());
        pick(create, create.findViewById(R.id.create_unit_auth_sfzfm_iv));
        tap(create, R.id.next_step_btn);
        // Here next does not finish the creation but starts MineAuthFaceActivity.
        Intent face = shadowOf(create).getNextStartedActivity();
        assertEquals(MineAuthFaceActivity.class.getName(), face.getComponent().getClassName());

        // The face check's outcome (its photo), then the screen it opens.
        AppMgr.getInstance().setAuthUserPhoto(StandIn.jpegBase64());
        // Instead of running the face screen, the test stores a photo in AppMgr as its result and
        // opens MineAuthActivity directly, whose confirm completes the creation.
        MineAuthActivity auth = Robolectric.buildActivity(MineAuthActivity.class).setup().get();
        tap(auth, R.id.auth_ok_btn);
        assertEquals("创建成功", successMessage());
        // The server must hold exactly the name and ID number shown in the fields.
        assertArrayEquals(new String[]{name.getText().toString(), idNo.getText().toString()}, server.legalPerson(CODE));
    }
}
