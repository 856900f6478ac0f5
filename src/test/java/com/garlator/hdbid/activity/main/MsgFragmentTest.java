/*
 * Robolectric tests of the main screen's messages tab, each run against the StandInServer that
 * setUp starts and tearDown stops. They cover the usage log's paging and its detail screen, a
 * detail request made with an expired token, and an admin approving or refusing a member's
 * certificate-permission request. setUp registers one unit whose invite code pendingRequests needs
 * so the member can join it. Each test logs in and seeds server data through the services before
 * openMessages builds MainActivity, so the tab's first load already finds that data. Waits are
 * polled conditions through StandIn's await helpers rather than fixed sleeps.
 */
package com.garlator.hdbid.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.msg.MsgDetailActivity;
import com.garlator.hdbid.bean.QrcodeDataBean;
import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.service.UnitService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandIn.RealTabHost.class, StandIn.RealTabSpec.class})
public class MsgFragmentTest {

    private static final String ADMIN = "13900000010";
    private static final String MEMBER = "13900000011";
    // Unit code shared by addUnit, joinUnit and certApplyRequest; all three must name the same
    // unit for the member's request to reach ADMIN's list.
    private static final String UNIT = "91110000MA0000010X";
    private StandInServer server;
    // Returned by addUnit in setUp and used by pendingRequests when MEMBER joins the unit.
    private String inviteCode;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // The unit is tied to ADMIN's phone, which is what lets ADMIN see and decide the member's
        // request later.
        inviteCode = server.addUnit("消息测试单位", UNIT, ADMIN, "王五");
        // Granted before any activity is built, so the screens under test find the storage
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity openMessages() {
        // setup() runs create, start and resume; tab index 1 is then selected, and the looper is
        // idled so the tab's fragment transaction runs and its views exist before callers use
        // findViewById.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.main_tab_host)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The unit's member asks for certificate permission, then the admin opens the requests on the messages tab. */
    private RecyclerView pendingRequests() {
        // The order matters: the member must log in, verify, join and apply before ADMIN logs in,
        // because the admin's list loads only when the messages tab opens afterwards.
        StandIn.login(server, MEMBER);
        StandIn.verify("李四", "110101199001011237");
        StandIn.ok(cb -> UnitService.joinUnit(UNIT, inviteCode, cb));
        StandIn.ok(cb -> CertService.certApplyRequest(UNIT, 2, "投标文件签章", cb));
        StandIn.login(server, ADMIN);
        MainActivity main = openMessages();
        // The header click brings up the request list that is read on the next line.
        main.findViewById(R.id.msg_auth_header_rl).performClick();
        RecyclerView list = main.findViewById(R.id.auth_msg_recycler_view);
        // Exactly one row is expected, the request made above.
        StandIn.awaitRunning(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    /** The view id of the list's first row, once the list has settled. */
    private static TextView firstRow(RecyclerView list, int id) {
        // Idling first applies pending layout and adapter updates; without it the view holder at
        // position 0 can be missing after a click. Callers fetch the row again after each action
        // because it is rebound.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** The usage log gets one record per QR confirmation the user makes (/qrcode/userid). */
    private void confirmQrcodes(int count) {
        // A one-element array lets the callbacks, which must capture an effectively final
        // variable, count successes.
        int[] done = {0};
        // The first unit in the list is ADMIN's unit from setUp; it is set before the loop so
        // every confirmation in it runs with that sign unit.
        AppMgr.getInstance().setSignUnitInfo(((List<UnitInfo>) StandIn.value(UnitService::getUnitList)).get(0));
        for (int i = 0; i < count; i++) {
            // Each round makes a new QR code named by its index (合同0, 合同1, ...) and posts the scan
            // only from inside the getQrcodeData callback, so the data exists first. The loop
            // itself does not wait; only code2 == 0 counts.
            CertService.getQrcodeData(server.newSignQrcode("合同" + i, "1", "2", false), (code, msg, data) ->
                    CertService.postScanUserId((QrcodeDataBean) data, (code2, msg2) -> done[0] += code2 == 0 ? 1 : 0));
        }
        // A single failed confirmation leaves done[0] below count, so this wait does not return
        // true.
        StandIn.await(() -> done[0] == count);
    }

    @Test
    public void usageLogLoadsPageByPageUntilTheLastAndOpensItsDetail() {
        StandIn.login(server, ADMIN);
        // 11 records with a first page of 10 rows (checked below) split into page one with 10 rows
        // and page two with 1.
        confirmQrcodes(11);
        MainActivity main = openMessages();
        RecyclerView list = main.findViewById(R.id.use_msg_recycler_view);
        SmartRefreshLayout refresh = main.findViewById(R.id.use_msg_smart_refresh_layout);
        StandIn.awaitRunning(() -> list.getAdapter().getItemCount() == 10);
        // The user pulls up for more: the layout takes the pull once the first page's refresh has closed.
        StandIn.awaitRunning(refresh::autoLoadMore);
        StandIn.awaitRunning(() -> list.getAdapter().getItemCount() == 11);
        // The classic footer's title view; seeing the library's "no more data" string in it shows
        // the list accepted the 1-row page as the last.
        TextView footer = refresh.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        String nothing = main.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        StandIn.awaitRunning(() -> nothing.equals(footer.getText().toString()));

        // Which record sits first is not asserted, so the source text is matched by pattern rather
        // than by a fixed index.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MsgDetailActivity screen = StandIn.next(main, MsgDetailActivity.class);
        TextView src = screen.findViewById(R.id.msg_sign_src_tv);
        StandIn.await(() -> src.isShown());
        assertTrue(src.getText().toString().matches("合同\\d+"));
        // The type label that the detail screen shows for a QR confirmation.
        assertEquals("扫码确认", ((TextView) screen.findViewById(R.id.msg_sign_type_tv)).getText().toString());
    }

    @Test
    public void expiredTokenIsRefusedWithTheServersMessage() {
        StandIn.login(server, ADMIN);
        // Tokens are expired after login, so the next request carries a token the server refuses.
        server.expireTokens();
        // The detail screen is opened directly with a logId extra, so its own request is the first
        // one made with the expired token.
        MsgDetailActivity screen = Robolectric.buildActivity(MsgDetailActivity.class,
                new Intent().putExtra("logId", "1")).setup().get();
        // The screen closes itself and the toast carries the server's message, asserted next.
        StandIn.await(screen::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminApprovesARequest() {
        RecyclerView list = pendingRequests();
        firstRow(list, R.id.msg_auth_item_auth_agree_btn).performClick();
        StandIn.awaitToast("审核通过");
        TextView tip = firstRow(list, R.id.msg_auth_item_auth_tip_tv);
        // After approval the row shows the result tip and hides the agree button.
        assertTrue(tip.isShown());
        assertEquals("审核通过", tip.getText().toString());
        assertFalse(firstRow(list, R.id.msg_auth_item_auth_agree_btn).isShown());
    }

    @Test
    public void adminRefusesARequestOnlyWithAReason() {
        RecyclerView list = pendingRequests();
        firstRow(list, R.id.msg_auth_item_auth_refuse_btn).performClick();
        // The refuse click opens a reason prompt; confirming it while the input is still empty is
        // refused with a toast asking for a reason.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_pos).performClick();
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());

        // The latest dialog is looked up again after the empty submit, and the reason is typed
        // into that one.
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.input_et)).setText("材料不全");
        again.findViewById(R.id.btn_pos).performClick();
        StandIn.awaitToast("审核拒绝");
        TextView tip = firstRow(list, R.id.msg_auth_item_auth_tip_tv);
        assertTrue(tip.isShown());
        assertEquals("审核拒绝", tip.getText().toString());
        // After refusal the row shows both the result tip and the reason that was entered.
        TextView reason = firstRow(list, R.id.msg_auth_item_refuse_reason_tv);
        assertTrue(reason.isShown());
        assertEquals("材料不全", reason.getText().toString());
    }
}
