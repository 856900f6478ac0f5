package com.garlator.hdbid.activity.home.order;

import static com.garlator.hdbid.activity.home.order.OrderFixture.CODE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        server.markPaid(server.orderNos(CODE).get(0));
        confirm.findViewById(R.id.btn_pos).performClick();
        StandIn.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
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
        Intent next = shadowOf(a).getNextStartedActivity();
        OrderInvoiceActivity invoice = Robolectric.buildActivity(OrderInvoiceActivity.class, next).setup().get();
        assertEquals(orderNo, ((TextView) invoice.findViewById(R.id.order_invoice_no_tv)).getText().toString());
    }
}
