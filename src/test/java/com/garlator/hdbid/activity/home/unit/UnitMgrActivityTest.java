/*
 * Drives the unit management hub end to end under Robolectric, against a StandInServer that is
 * started before each test and stopped after it. setUp builds the state every test relies on: an
 * approved unit with one verified staff member already joined by invite code, and its admin logged
 * in and verified. hub() then walks from the unit list into the hub, and changeScreen() continues
 * from there into the information change form. Some tests call UnitService and OrderServer
 * directly through callbacks, to put the server into a state the screens would take many steps to
 * reach or to check what the screens changed.
 */
package com.garlator.hdbid.activity.home.unit;

import static com.garlator.hdbid.StandIn.next;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.openList;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.pick;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.tap;
import static com.garlator.hdbid.activity.home.unit.UnitFixture.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.cert.CertBuyActivity;
import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.service.UnitService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** The unit hub: staff, certificate entry, information change (free or paid), bills. */
@RunWith(RobolectricTestRunner.class)
public class UnitMgrActivityTest {
    /**
     * CODE is the unit's code on the server and also the key passed to UnitService, OrderServer
     * and server.orderNos, so every test works on this one unit.
     */
    private static final String CODE = "91110000MA0000M001";
    private static final String NAME = "管理测试有限公司";
    private static final String ADMIN = "13900001301";
    private static final String STAFF = "13900001302";
    private StandInServer server;

    /** An active unit (created by letter, approved) with one joined staff member; the admin is logged in. */
    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps units, orders and sessions from leaking between tests.
        server = StandIn.start();
        String invite = server.addUnit(NAME, CODE, ADMIN, "王五");
        // The staff member logs in, verifies and joins first, and the admin logs in last, so the
        // admin's session is the one the screens open with.
        StandIn.login(server, STAFF);
        StandIn.verify("赵六", "110101199003070011");
        StandIn.ok(cb -> UnitService.joinUnit(CODE, invite, cb));
        StandIn.login(server, ADMIN);
        StandIn.verify("王五", "110101198501010025");
        // Completing the unit with the same invite code activates it, which is what lets the hub's
        // rows lead anywhere.
        StandIn.createUnit(server, CODE, invite);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** My units -> the unit -> the hub; returns the hub. */
    private UnitMgrActivity hub() {
        UnitListActivity list = openList();
        tapRow(list, R.id.home_unit_list_rv, 0);
        // next returns the activity the list just started, built as the given class.
        return next(list, UnitMgrActivity.class);
    }

    private static String[] rows(UnitMgrActivity hub) {
        RecyclerView rv = hub.findViewById(R.id.unit_mgr_recyclerview);
        // Measuring and laying the list out in a 1080x1920 frame makes it bind view holders;
        // without a layout, findViewHolderForAdapterPosition returns null for every position.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        String[] out = new String[rv.getAdapter().getItemCount()];
        for (int i = 0; i < out.length; i++) {
            // This assumes every row fits in that frame, since a row off screen would have no view
            // holder to read.
            out[i] = ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.unit_mgr_item_title_tv)).getText().toString();
        }
        return out;
    }

    @Test
    public void staffAreListedShownAndRemovedWithAReason() {
        UnitMgrActivity hub = hub();
        // The row order fixes the positions the later tests tap: 0 staff, 1 certificate, 2
        // invoices, 3 information change.
        assertArrayEquals(new String[]{"人员管理", "证书管理", "发票管理", "信息变更"}, rows(hub));
        tapRow(hub, R.id.unit_mgr_recyclerview, 0);
        UnitUserListActivity staff = next(hub, UnitUserListActivity.class);
        // The loading indicator leaves view once the staff list has arrived, so row 0 exists only
        // after this wait.
        StandIn.await(() -> staff.findViewById(R.id.unit_user_loading_iv).getVisibility() != android.view.View.VISIBLE);
        tapRow(staff, R.id.unit_user_rv, 0);
        UnitUserDetailActivity detail = next(staff, UnitUserDetailActivity.class);
        // The detail screen fills in the name asynchronously, hence the wait on the text itself.
        StandIn.await(() -> "赵六".equals(((TextView) detail.findViewById(R.id.unit_user_name_tv)).getText().toString()));

        // The staff list stays open beneath the detail screen, so its row 0 still carries the
        // remove button.
        RecyclerView rv = staff.findViewById(R.id.unit_user_rv);
        StandIn.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unit_user_item_remove_btn));
        UnitUserRemoveActivity remove = next(staff, UnitUserRemoveActivity.class);
        tap(remove, R.id.user_remove_ok_btn);
        // An empty reason is refused with a toast, and the remove screen stays open for a second
        // try.
        assertEquals("请输入移除原因", ShadowToast.getTextOfLatestToast());
        ((EditText) remove.findViewById(R.id.user_remove_content_et)).setText("已离职");
        tap(remove, R.id.user_remove_ok_btn);
        StandIn.awaitToast("移除成功");
        // Asking the server directly confirms the removal: the only joined member is gone, so the
        // list comes back empty.
        assertTrue(((List<?>) StandIn.value(cb -> UnitService.getUnitUserList(CODE, cb))).isEmpty());
    }

    @Test
    public void certificateEntryLeadsAnUnpaidUnitToPurchase() {
        UnitMgrActivity hub = hub();
        tapRow(hub, R.id.unit_mgr_recyclerview, 1);
        // With no certificate paid for, the certificate row starts the purchase screen, passing
        // the unit code and the price as a two-decimal string.
        Intent buy = StandIn.nextIntent(hub);
        assertEquals(CertBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(CODE, buy.getStringExtra("unitCode"));
        assertEquals("300.00", buy.getStringExtra("certPrice"));
    }

    /** The hub's change entry, confirmed; returns the change screen once its form shows. */
    private UnitChangeActivity changeScreen() {
        UnitMgrActivity hub = hub();
        tapRow(hub, R.id.unit_mgr_recyclerview, 0);
        // Once the platform holds a pending change, the hub blocks staff management with this
        // toast until the change is done.
        assertEquals("请先完成企业信息变更", ShadowToast.getTextOfLatestToast());
        tapRow(hub, R.id.unit_mgr_recyclerview, 3);
        // The change entry asks for confirmation first; only the positive button leads to the
        // form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        UnitChangeActivity change = next(hub, UnitChangeActivity.class);
        // The submit button shows only after the form has loaded from the platform, so later taps
        // never hit an empty form.
        StandIn.await(() -> change.findViewById(R.id.unit_change_ok_btn).getVisibility() == android.view.View.VISIBLE);
        return change;
    }

    @Test
    public void legalPersonChangeIsFree() throws Exception {
        // A null name with a new legal person makes the change legal-person-only, which is the
        // free path.
        server.changeOnPlatform(CODE, null, "孙七", "110101198005120030");
        UnitChangeActivity change = changeScreen();
        // Only the legal person's form shows, filled from the platform, with its submit button.
        assertEquals(Arrays.asList("返回", "信息变更", "孙七", "110101198005120030", "提交变更"), StandIn.shownTexts(change.getWindow().getDecorView()));
        tap(change, R.id.unit_change_ok_btn);
        // Submitting before any licence image is picked is refused with a toast.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pick(change, change.findViewById(R.id.unit_change_legal_license_rl));
        assertTrue(change.findViewById(R.id.unit_change_legal_license_iv).isShown());
        pick(change, change.findViewById(R.id.unit_change_legal_legal_rl));
        tap(change, R.id.unit_change_ok_btn);
        // A free change succeeds at once and returns to the unit list.
        assertEquals(UnitListActivity.class.getName(), StandIn.nextIntent(change).getComponent().getClassName());
        assertEquals("变更成功", ShadowToast.getTextOfLatestToast());
        // getBooleanExtra defaults to true here, so false proves the hub was given the extra and
        // that it says no change is pending.
        assertFalse(hub().getIntent().getBooleanExtra("isUnitChange", true));
    }

    @Test
    public void nameAndLegalPersonChangeIsPaid() throws Exception {
        // A new name together with a new legal person takes the combined form, which also needs
        // the unit seal and leads to payment.
        server.changeOnPlatform(CODE, "新名称有限公司", "孙七", "110101198005120030");
        UnitChangeActivity change = changeScreen();
        pick(change, change.findViewById(R.id.unit_change_all_license_rl));
        pick(change, change.findViewById(R.id.unit_change_all_legal_rl));
        tap(change, R.id.unit_change_ok_btn);
        // With licence and legal person images picked but no seal, the submit is refused with this
        // toast.
        assertEquals("请上传单位公章", ShadowToast.getTextOfLatestToast());
        pick(change, change.findViewById(R.id.unit_change_all_seal_rl));
        tap(change, R.id.unit_change_ok_btn);
        UnitChangePayActivity pay = next(change, UnitChangePayActivity.class);
        assertEquals("100.00", ((TextView) pay.findViewById(R.id.order_buy_invoice_price_tv)).getText().toString());

        ((EditText) pay.findViewById(R.id.order_buy_invoice_email_et)).setText("a@example.com");
        tap(pay, R.id.order_buy_ok_btn);
        // The order is marked paid on the server before the dialog is confirmed, so the
        // confirmation finds it paid and the change goes through.
        Dialog confirm = StandIn.payInDialog();
        server.markPaid(server.orderNos(CODE).get(0));
        confirm.findViewById(R.id.btn_pos).performClick();
        assertEquals(UnitListActivity.class.getName(), StandIn.nextIntent(pay).getComponent().getClassName());
        assertEquals("新名称有限公司", hub().getIntent().getStringExtra("unitName"));

        // The order the first change used does not pay for the next one.
        server.changeOnPlatform(CODE, "再次变更有限公司", "周八", "110101198005120030");
        UnitChangeActivity again = changeScreen();
        pick(again, again.findViewById(R.id.unit_change_all_license_rl));
        pick(again, again.findViewById(R.id.unit_change_all_legal_rl));
        pick(again, again.findViewById(R.id.unit_change_all_seal_rl));
        tap(again, R.id.unit_change_ok_btn);
        // The second change again ends on the payment screen, and the unit keeps the first
        // change's name until it is paid for.
        next(again, UnitChangePayActivity.class);
        assertEquals("新名称有限公司", hub().getIntent().getStringExtra("unitName"));
    }

    @Test
    public void billsAreShownAndEmailed() throws Exception {
        // A name change bought through the app's calls, paid and invoiced.
        server.changeOnPlatform(CODE, "新名称有限公司", null, null);
        // One JPEG serves as both uploaded images; the calls run in order: change request, payment
        // order, paid mark, order lookup, invoice.
        String jpeg = StandIn.jpegBase64();
        StandIn.value(cb -> UnitService.getUnitInfoChange(CODE, 1, "新名称有限公司", "", "", jpeg, jpeg, "", cb));
        StandIn.value(cb -> UnitService.unitInfoChangePay(CODE, CODE, "a@example.com", "", "", "", "", "127.0.0.1", cb));
        String orderNo = server.orderNos(CODE).get(0);
        server.markPaid(orderNo);
        // The first order in the list requested with "2" is the one just paid, and its id is what
        // the invoice call takes.
        String orderId = ((List<OrderListResponse.OrderInfo>) StandIn.value(cb -> OrderServer.getOrderListNew("2", cb))).get(0).getOrderId();
        StandIn.ok(cb -> OrderServer.makeOrderInvoice(orderId, CODE, "a@example.com", "", "", "", "", cb));

        UnitMgrActivity hub = hub();
        tapRow(hub, R.id.unit_mgr_recyclerview, 2);
        UnitBillListActivity bills = next(hub, UnitBillListActivity.class);
        // The bill list becomes visible only once its data has loaded.
        StandIn.await(() -> bills.findViewById(R.id.unit_bill_rv).getVisibility() == android.view.View.VISIBLE);
        tapRow(bills, R.id.unit_bill_rv, 0);
        UnitBillDetailActivity detail = next(bills, UnitBillDetailActivity.class);
        // The detail screen saves the invoice in the app's files directory, named after the order
        // number.
        File pdf = new File(detail.getFilesDir(), orderNo + ".pdf");
        // ISO-8859-1 maps each byte to one char, so the binary file can be read as text and
        // checked for the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // The right navigation button opens the email dialog, prefilled with the address the
        // invoice was made out to.
        StandIn.tap(detail.nav_right_btn);
        Dialog email = ShadowDialog.getLatestDialog();
        assertEquals("a@example.com", ((EditText) email.findViewById(R.id.input_et)).getText().toString());
        email.findViewById(R.id.btn_pos).performClick();
        // Confirming the dialog sends the invoice, and the toast names the address it went to.
        StandIn.awaitToast("发票已发送到a@example.com邮箱");
    }
}
