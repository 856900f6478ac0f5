/*
 * Drives OrderListActivity with one order seeded per test and reads the order_item_btn label on
 * its single row to see which action the list offers for that order's state. Paying an unpaid
 * certificate order through the payment dialog should turn the label from 去支付 to 去下载. A
 * unit-change order that was paid beforehand should show 去开票, and tapping it opens
 * OrderInvoiceActivity for that order number.
 */
package com.garlator.hdbid.activity.home.order;

import static com.garlator.hdbid.activity.home.order.OrderFixture.CODE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderFixture.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list's only row once loaded: its main button. */
    private Button rowButton(OrderListActivity a) {
        RecyclerView rv = a.findViewById(R.id.order_list_rv);
        StandIn.await(() -> rv.getChildCount() == 1);
        return rv.getChildAt(0).findViewById(R.id.order_item_btn);
    }

    @Test
    public void miniProgramPaymentConfirmedMarksRowPaid() {
        OrderFixture.certOrder(server, false);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Button btn = rowButton(a);
        assertEquals("去支付", btn.getText().toString());
        btn.performClick();
        Dialog confirm = StandIn.payInDialog();
        // The order is marked paid between opening the dialog and confirming it, so confirmation
        // finds the payment; when an order stays unpaid, the same step gives 没有查询到支付信息 instead.
        server.markPaid(server.orderNos(CODE).get(0));
        confirm.findViewById(R.id.btn_pos).performClick();
        StandIn.awaitToast("支付成功");
        // Runs pending main-looper work so that the list shows the paid state before the row is
        // read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("去下载", rowButton(a).getText().toString());
    }

    @Test
    public void paidUnitChangeOrderOpensItsInvoiceForm() throws Exception {
        String orderNo = OrderFixture.unitChangeOrder(server);
        server.markPaid(orderNo);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Button btn = rowButton(a);
        assertEquals("去开票", btn.getText().toString());
        btn.performClick();
        OrderInvoiceActivity invoice = StandIn.next(a, OrderInvoiceActivity.class);
        assertEquals(orderNo, ((TextView) invoice.findViewById(R.id.order_invoice_no_tv)).getText().toString());
    }
}
