/*
 * Covers the order screens opened from the order centre, using one certificate order of the seed
 * unit that setUp creates and marks paid before each test. Tests read the order back through
 * OrderServer.getOrderListNew with filter "1" or "2" to pick up server-side changes. They check
 * that a refund needs a reason, that the invoice email can be edited only until the invoice is
 * issued, and that both detail screens show the order whether it comes from the intent or is
 * fetched by id.
 */
package com.garlator.hdbid.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.bean.response.OrderListResponse.OrderInfo;
import com.garlator.hdbid.service.OrderServer;
import com.garlator.hdbid.widget.SuccessAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderFixture.start();
        server.markPaid(OrderFixture.certOrder(server, false));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The paid order as the order centre's tab with this filter lists it. */
    @SuppressWarnings("unchecked")
    private OrderInfo order(String filter) {
        return ((List<OrderInfo>) StandIn.value(cb -> OrderServer.getOrderListNew(filter, cb))).get(0);
    }

    @Test
    public void refundNeedsReasonThenAsksServer() {
        OrderInfo info = order("1");
        // Passes the extras the refund screen is opened with: the order id and number, plus the
        // stored reason and refund audit.
        Intent intent = new Intent().putExtra("orderId", info.getOrderId()).putExtra("orderNo", info.getOrderNo())
                .putExtra("reason", info.getReason()).putExtra("opinion", info.getRefundAudit());
        OrderRefundActivity a = Robolectric.buildActivity(OrderRefundActivity.class, intent).setup().get();
        // With the reason empty, the tap only produces the toast asking for a reason.
        a.findViewById(R.id.order_refund_btn).performClick();
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.order_refund_reason_et)).setText("重复购买");
        a.findViewById(R.id.order_refund_btn).performClick();
        // The request is confirmed by polling the listing until the refund audit reads "1", after
        // which the stored reason must be the one typed.
        StandIn.await(() -> "1".equals(order("1").getRefundAudit()));
        assertEquals("重复购买", order("1").getReason());
    }

    @Test
    public void invoiceEditableUntilIssued() {
        OrderInvoiceActivity a = Robolectric.buildActivity(OrderInvoiceActivity.class,
                new Intent().putExtra("orderInfo", order("2"))).setup().get();
        assertTrue(a.findViewById(R.id.order_invoice_email_et).isFocusableInTouchMode());
        ((EditText) a.findViewById(R.id.order_invoice_email_et)).setText("b@example.com");
        a.findViewById(R.id.order_invoice_btn).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof SuccessAlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_ok_btn).performClick();
        // The issued order is re-read from the server, so the second screen is built from the
        // updated OrderInfo carrying the new email.
        OrderInfo issued = order("2");
        assertEquals("b@example.com", issued.getEmail());

        a = Robolectric.buildActivity(OrderInvoiceActivity.class, new Intent().putExtra("orderInfo", issued)).setup().get();
        // Reopened for the issued order, the email field no longer takes touch focus, so it cannot
        // be edited.
        assertFalse(a.findViewById(R.id.order_invoice_email_et).isFocusableInTouchMode());
    }

    @Test
    public void detailsFromListAndById() {
        OrderInfo info = order("1");
        // OrderDetailNewActivity renders straight from the passed OrderInfo, so no loading image
        // shows; OrderDetailActivity gets only orderId and fetches the order, hence the wait on
        // its number.
        OrderDetailNewActivity n = Robolectric.buildActivity(OrderDetailNewActivity.class,
                new Intent().putExtra("orderInfo", info)).setup().get();
        assertEquals(info.getOrderNo(), ((TextView) n.findViewById(R.id.order_detail_sn_tv)).getText().toString());
        assertEquals("证书申请", ((TextView) n.findViewById(R.id.order_detail_type_tv)).getText().toString());
        assertEquals("300.00元", ((TextView) n.findViewById(R.id.order_detail_price_tv)).getText().toString());
        assertFalse(n.findViewById(R.id.order_detail_loading_iv).isShown());

        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", info.getOrderId())).setup().get();
        StandIn.await(() -> info.getOrderNo().equals(((TextView) d.findViewById(R.id.order_detail_sn_tv)).getText().toString()));
        assertEquals("a@example.com", ((TextView) d.findViewById(R.id.order_detail_email_tv)).getText().toString());
    }
}
