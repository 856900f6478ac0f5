/*
 * Checks the message tab of ZjMainActivity: four notices split across read-state tabs, opening an
 * invitation, answering it once, and a plain notice. row finds a shown row by part of its message.
 * showTab selects a tab and waits until the list holds the expected count with no refresh running.
 * The invitation's detail is built from the intent the list sent, so the same intent can be opened
 * twice to try a second answer.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.StandIn;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.view.activity.MessageDetailActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ZjNoticeFragmentTest {

    private static final String PHONE = "13700000003";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.loginExpert(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first shown row whose message contains text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row must be on screen to be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_message)).getText().toString().contains(text)) {
                return row;
            }
        }
        return null;
    }

    private static void showTab(ZjNoticeFragment notices, int tab, int rows) {
        notices.getBinding().tabLayout.getTabAt(tab).select();
        // The count alone is not enough: selecting tab 0 after tab 2 expects 4 rows, which the
        // list already holds before its reload ends.
        StandIn.awaitRunning(() -> notices.getBinding().smartRefreshLayout.getState() == RefreshState.None
                && notices.getBinding().rvNotice.getAdapter().getItemCount() == rows);
    }

    @Test
    public void noticesByReadStateAndAnsweringAnInvitation() {
        ZjMainActivity main = Robolectric.buildActivity(ZjMainActivity.class).setup().get();
        main.switchToFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        ZjNoticeFragment notices = (ZjNoticeFragment) main.getSupportFragmentManager().findFragmentByTag("消息");
        RecyclerView list = notices.getBinding().rvNotice;
        // The list opens on tab 0 with all four notices.
        StandIn.awaitRunning(() -> list.getAdapter().getItemCount() == 4 && notices.getBinding().smartRefreshLayout.getState() == RefreshState.None);
        // At first tab 2 has all 4 rows and tab 1 none; after the answer, tab 1 has 1 and tab 2
        // has 3. So tab 1 lists read notices and tab 2 unread ones.
        showTab(notices, 2, 4);
        showTab(notices, 1, 0);
        showTab(notices, 0, 4);
        StandIn.settle();
        // A row: type, release time, the unread mark, then the message.
        List<String> invitation = StandIn.shownTexts(row(list, "请确认是否参加"));
        assertEquals(Arrays.asList("【消息通知】", "未读"), Arrays.asList(invitation.get(0), invitation.get(2)));
        assertTrue(invitation.size() == 4 && invitation.get(3).endsWith("请确认是否参加。"));

        // The intent sent by the click is kept so the detail can be built from it twice.
        row(list, "请确认是否参加").findViewById(R.id.rl_item_notice).performClick();
        Intent open = StandIn.nextIntent(main);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        assertTrue(detail.binding.tvNoticeDetail.getText().toString().contains("请确认是否参加"));
        // An invitation shows the join buttons, and answering yes finishes the detail with 操作成功.
        assertEquals(View.VISIBLE, detail.binding.messageRlJoin.getVisibility());
        detail.binding.tvJoinYes.performClick();
        StandIn.await(detail::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // A second answer to the same invitation, here no, is refused because it has already been
        // answered.
        MessageDetailActivity again = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        again.binding.tvJoinNo.performClick();
        StandIn.awaitToast("操作失败:已回复过该邀请");

        showTab(notices, 1, 1);
        assertTrue(row(list, "请确认是否参加") != null);
        showTab(notices, 2, 3);
        // A plain notice is opened through StandIn.next rather than built from its intent.
        row(list, "欢迎使用").findViewById(R.id.rl_item_notice).performClick();
        MessageDetailActivity plain = StandIn.next(main, MessageDetailActivity.class);
        // A plain notice offers no answer.
        assertEquals(Arrays.asList("消息详情", "欢迎使用评标专家服务。请先完成实名认证并设置手写签名。"), StandIn.shownTexts(plain.binding.getRoot()));
    }
}
