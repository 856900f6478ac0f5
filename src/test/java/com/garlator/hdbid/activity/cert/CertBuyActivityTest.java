/*
 * Tests CertBuyActivity's purchase and renewal flow against a StandInServer, logged in with one
 * account. open builds the screen with unit extras, a price and intoType, which is 1 in the buy
 * cases and 2 in the renewal case, and fills in the invoice e-mail. pay taps OK and goes through
 * the PayDialog with StandIn.payInDialog. The tests check the WeChat pay intent and the follow-on
 * CertApplyActivity, the unpaid renewal that leaves an order with pay status 0, and the form's
 * checks on credit-code length and e-mail.
 */
package com.garlator.hdbid.activity.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.bean.response.OrderListResponse.OrderInfo;
import com.garlator.hdbid.service.OrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CertBuyActivityTest {
    /**
     * An 18-character credit code, used as the unit code and in two tests also as the tax number.
     */
    private static final String CODE = "91110000MA00000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login(server, "13800000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen as HomeFragment (buy) or the renewal entries do, and fills the e-mail. */
    private CertBuyActivity open(int intoType, String taxNo) {
        Intent intent = new Intent()
                .putExtra("unitName", "示例科技有限公司")
                .putExtra("unitCode", CODE)
                .putExtra("userType", Integer.valueOf(1))
                .putExtra("taxNo", taxNo)
                .putExtra("certPrice", "300.00")
                .putExtra("intoType", intoType);
        CertBuyActivity a = Robolectric.buildActivity(CertBuyActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.cert_buy_invoice_email_et)).setText("a@example.com");
        return a;
    }

    /** Taps OK, then pay in the PayDialog, and waits for the "paid?" dialog shown 2 s later. */
    private Dialog pay(CertBuyActivity a) {
        a.findViewById(R.id.cert_buy_ok_btn).performClick();
        return StandIn.payInDialog();
    }

    @Test
    public void buyPaysThroughWeChatThenOpensCertApply() throws Exception {
        StandIn.installWeChat();
        CertBuyActivity a = open(1, CODE);
        Dialog confirm = pay(a);
        // The pay request leaves as an intent to WeChat's package, made available by
        // StandIn.installWeChat. Only the shape of its prepay id and app id extras is checked.
        Intent wx = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertTrue(wx.getStringExtra("_wxapi_payreq_prepayid").startsWith("wx"));
        assertTrue(wx.getStringExtra("_wxapi_payreq_appid").matches("wx[0-9a-f]{16}"));

        // The newest order for this code is marked paid before the dialog's OK is tapped, so the
        // screen goes on to CertApplyActivity and does not take the unpaid path.
        server.markPaid(server.orderNos(CODE).get(0));
        confirm.findViewById(R.id.btn_pos).performClick();
        Intent next = StandIn.nextIntent(a);
        assertEquals(CertApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CODE, next.getStringExtra("unitCode"));
        assertEquals("示例科技有限公司", next.getStringExtra("unitName"));
        // The tax number passed on is the one given to open, here equal to the unit code.
        assertEquals(CODE, next.getStringExtra("taxNo"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void unpaidRenewalIsSaidAndStaysInTodo() {
        CertBuyActivity a = open(2, CODE);
        // Confirming without marking the order paid shows a toast. The screen finishes only after
        // a delay, so the looper is advanced one second before isFinishing is checked.
        pay(a).findViewById(R.id.btn_pos).performClick();
        StandIn.awaitToast("没有查询到支付信息");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());

        // The renewal order still exists on the server as type 2 with pay status 0, so it remains
        // open to be paid.
        OrderInfo order = ((List<OrderInfo>) StandIn.value(cb -> OrderServer.getOrderListNew("1", cb))).get(0);
        assertEquals(Integer.valueOf(2), order.getOrderType());
        assertEquals("0", order.getPayStatus());
    }

    /** Taps OK with this credit code. */
    private String tapOk(CertBuyActivity a, String code) {
        ((EditText) a.findViewById(R.id.cert_buy_invoice_license_et)).setText(code);
        StandIn.tap(a.findViewById(R.id.cert_buy_ok_btn));
        // Returns the latest toast, so a tap that raises no new toast yields the previous toast's
        // text.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formNeedsCreditCodeOf15To20AndEmail() {
        CertBuyActivity a = open(1, null);
        // With 订单发票信息 open, the OK button is scrolled to and then shows whole.
        StandIn.tap(a.findViewById(R.id.order_invoice_more_ll));
        StandIn.settle();
        View ok = a.findViewById(R.id.cert_buy_ok_btn);
        // Asks the scroll parent to bring the whole button into view. The settle calls let the
        // scroll and layout finish before the visible rect is measured.
        ok.requestRectangleOnScreen(new Rect(0, 0, ok.getWidth(), ok.getHeight()), true);
        StandIn.settle();
        Rect shown = new Rect();
        assertTrue(ok.getGlobalVisibleRect(shown) && shown.height() == ok.getHeight());
        // 14 characters is below the accepted 15 to 20 and the next code's 21 is above it, so both
        // give the same error.
        assertEquals("请输入正确的纳税人识别号", tapOk(a, "91110000MA0000"));
        assertEquals("请输入正确的纳税人识别号", tapOk(a, "91110000MA00000000001"));
        ((EditText) a.findViewById(R.id.cert_buy_invoice_email_et)).setText("");
        // A 20-character code in lower case passes the length check, so the empty e-mail is the
        // error reported and no pay dialog opens.
        assertEquals("请输入接收发票邮箱", tapOk(a, "91110000ma0000000001"));
        assertEquals(null, ShadowDialog.getLatestDialog());
        ((EditText) a.findViewById(R.id.cert_buy_invoice_email_et)).setText("a@example.com");
        // 15 characters, the lowest length accepted, reaches the PayDialog. Closing it and idling
        // the looper must leave no order on the server for this code.
        tapOk(a, "91110000MA00000");
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_close_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.orderNos(CODE).isEmpty());
    }
}
