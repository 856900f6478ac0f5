/*
 * Exercises the three tabs of OrderListNewActivity (待处理, 开发票, 已完成), each backed by its own
 * RecyclerView, against orders created through OrderFixture and the app's service calls. Each test
 * sets the order states on the server first (unpaid, paid, refunded, or a unit change awaiting
 * payment). It then opens the screen and checks which tab lists which order, in what order, and
 * where the row buttons lead. The h1200dp qualifier gives a tall screen, so every expected row is
 * laid out as a child view, which rows() depends on.
 */
package com.garlator.hdbid.activity.home.order;

import static com.garlator.hdbid.activity.home.order.OrderFixture.CHANGED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.cert.CertApplyActivity;
import com.garlator.hdbid.activity.cert.CertBuyActivity;
import com.garlator.hdbid.activity.home.unit.UnitChangePayActivity;
import com.garlator.hdbid.activity.home.unit.UnitListActivity;
import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.OrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OrderListNewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderFixture.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The tab's list once it shows count rows. */
    private RecyclerView rows(OrderListNewActivity a, int rvId, int count) {
        StandIn.await(() -> {
            RecyclerView rv = a.findViewById(rvId);
            return rv != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count;
        });
        return a.findViewById(rvId);
    }

    /**
     * The child index matches the adapter position here only because all rows are laid out from
     * the top with no scrolling.
     */
    private static String orderNo(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.item_tv_order_no)).getText().toString();
    }

    @Test
    public void tabsListTodoInvoiceAndDoneOrders() {
        // The refunded order is built first: it is paid, then refunded by the orderId taken from
        // the first entry of getOrderList (the only order so far), then approved on the server, so
        // it belongs in 已完成.
        String refunded = OrderFixture.certOrder(server, false);
        server.markPaid(refunded);
        String orderId = ((List<OrderListResponse.OrderInfo>) StandIn.value(OrderServer::getOrderList)).get(0).getOrderId();
        StandIn.value(cb -> OrderServer.refundApply(orderId, "不需要了", cb));
        server.approveRefund(refunded);
        // An unpaid new certificate order and a paid renewal, both of which belong in 待处理.
        String unpaid = OrderFixture.certOrder(server, false);
        String paid = OrderFixture.certOrder(server, true);
        server.markPaid(paid);

        OrderListNewActivity a = Robolectric.buildActivity(OrderListNewActivity.class).setup().get();
        assertEquals(Arrays.asList("待处理", "开发票", "已完成"), StandIn.shownTexts(a.findViewById(R.id.rg_order)));
        RecyclerView todo = rows(a, R.id.rv_order_todo, 2);
        // The paid renewal, created after the unpaid order, is listed above it.
        assertEquals(paid, orderNo(todo, 0));
        assertEquals(unpaid, orderNo(todo, 1));
        assertEquals(View.VISIBLE, todo.getChildAt(0).findViewById(R.id.item_btn_order_refund).getVisibility());
        todo.getChildAt(1).findViewById(R.id.item_btn_order_pay).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(CertBuyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("intoType", 0));
        assertEquals("300.00", pay.getStringExtra("certPrice"));

        // The paid order also appears under 开发票, while the refunded one appears only under 已完成.
        a.findViewById(R.id.rb_orderInvoice).performClick();
        assertEquals(paid, orderNo(rows(a, R.id.rv_order_invoice, 1), 0));
        a.findViewById(R.id.rb_orderDone).performClick();
        assertEquals(refunded, orderNo(rows(a, R.id.rv_order_done, 1), 0));
    }

    @Test
    public void paidCertificateIsDownloadedFromTodoAndLeavesIt() {
        StandIn.verify("张三", "110101198501010025");
        StandIn.createUnit(server, CHANGED, server.addUnit("证书下载有限公司", CHANGED, "13800000000", "张三"));
        StandIn.value(cb -> CertService.certBuyPay(CHANGED, 1, CHANGED, "a@example.com", "", "", "", "", "", cb));
        server.markPaid(server.orderNos(CHANGED).get(0));
        ActivityController<OrderListNewActivity> list = Robolectric.buildActivity(OrderListNewActivity.class).setup();
        rows(list.get(), R.id.rv_order_todo, 1).getChildAt(0).findViewById(R.id.item_btn_cert_download).performClick();
        StandIn.next(list.get(), CertApplyActivity.class).findViewById(R.id.cert_apply_submit_tv).performClick();
        StandIn.enterPin("246810");
        StandIn.enterPin("246810");
        StandIn.awaitToast("证书申请成功");

        // Pausing and resuming makes the screen load its lists again, and the downloaded order has
        // then left 待处理.
        list.pause().resume();
        // With no rows, going two parents up from the RecyclerView reaches the tab container that
        // holds the empty-state image order_list_tip_iv.
        View todo = (View) rows(list.get(), R.id.rv_order_todo, 0).getParent().getParent();
        assertTrue(todo.findViewById(R.id.order_list_tip_iv).isShown());
        assertFalse(StandIn.shownTexts(todo).contains("温馨提示"));
    }

    @Test
    public void unpaidUnitChangeIsPaidFromTodoAndStaysThereWhenBillingSaysUnpaid() throws Exception {
        // The unit change has been submitted, but its /unit/changepay order is never paid.
        String orderNo = OrderFixture.unitChangeOrder(server);
        OrderListNewActivity list = Robolectric.buildActivity(OrderListNewActivity.class).setup().get();
        RecyclerView todo = rows(list, R.id.rv_order_todo, 1);
        // Row texts in display order: the unit's name before the change, the order number, the
        // order type, the price with 元, the payment status and the button label.
        assertEquals(Arrays.asList("变更前有限公司", orderNo, "信息变更", "100.00元", "未支付", "去支付"), StandIn.shownTexts(todo.getChildAt(0)));
        todo.getChildAt(0).findViewById(R.id.item_btn_order_pay).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CHANGED, next.getStringExtra("unitCode"));

        // Robolectric only records the started intent, so it is replayed into a newly built
        // UnitChangePayActivity.
        UnitChangePayActivity pay = Robolectric.buildActivity(UnitChangePayActivity.class, next).setup().get();
        assertEquals("100.00", ((TextView) pay.findViewById(R.id.order_buy_invoice_price_tv)).getText().toString());
        ((EditText) pay.findViewById(R.id.order_buy_invoice_email_et)).setText("a@example.com");
        pay.findViewById(R.id.order_buy_ok_btn).performClick();
        // The server never marks this order paid, so confirming the dialog gives the toast
        // 没有查询到支付信息 and moves on to UnitListActivity.
        StandIn.payInDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(UnitListActivity.class.getName(), StandIn.nextIntent(pay).getComponent().getClassName());
        assertEquals("没有查询到支付信息", ShadowToast.getTextOfLatestToast());
        // A freshly built list still shows the unpaid order in 待处理.
        assertEquals(orderNo, orderNo(rows(Robolectric.buildActivity(OrderListNewActivity.class).setup().get(), R.id.rv_order_todo, 1), 0));
    }
}
