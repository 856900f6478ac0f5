package com.syroro.hdbid.zhuanjiaban.view.activity.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.util.JsonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.bean.NoticeListBean;
import com.syroro.hdbid.zhuanjiaban.model.NoticeModel;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.MonthView;
import com.zhy.http.okhttp.callback.StringCallback;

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

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;

import okhttp3.Call;
import standin.StandInServer;

/**
 * Attendance from the expert home: the list and its filters, a project's detail (attend or
 * decline, lodging dates, appeal, expense images, invitation letter). The stand-in's seed gives
 * each expert a project evaluated 10 days ago (CQ-2024-001) and one in 7 days (CQ-2024-002).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp", shadows = {StandIn.RealTabHost.class, StandIn.RealTabSpec.class})
public class AttendTest {

    private static final String PHONE = "13700000013";
    private static final String PAST = "CQ-2024-001";
    private static final String FUTURE = "CQ-2024-002";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.loginExpert(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs delayed work (the refresh layout's auto refresh, layout passes) and waits for replies. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static AttendListActivity openList(String appName) {
        AttendListActivity list = Robolectric.buildActivity(AttendListActivity.class, StandIn.openExpertApp(appName)).setup().get();
        settle();
        return list;
    }

    private static void search(AttendListActivity list, int expectedRows) {
        list.binding.btnAttendSearch.performClick();
        settle();
        StandIn.awaitRunning(() -> list.binding.rvAttendProject.getAdapter().getItemCount() == expectedRows);
    }

    /** Taps the list row showing text and opens the detail screen it starts. */
    private static AttendDetailActivity openRow(AttendListActivity list, String text) {
        StandIn.awaitRunning(() -> list.binding.rvAttendProject.getAdapter().getItemCount() > 0);
        settle();
        View row = StandIn.withText(list.binding.rvAttendProject, text);
        while (row.getId() != R.id.item_ll_attendList) {
            row = (View) row.getParent();
        }
        row.performClick();
        return openDetail(shadowOf(list).getNextStartedActivity());
    }

    private static AttendDetailActivity openDetail(Intent intent) {
        AttendDetailActivity detail = Robolectric.buildActivity(AttendDetailActivity.class, intent).setup().get();
        StandIn.awaitRunning(() -> detail.binding.tvAttendState.getText().toString().startsWith("已"));
        return detail;
    }

    private static void awaitToast(String text) {
        StandIn.awaitRunning(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listFiltersByStateDateAndInvoice() {
        AttendListActivity list = openList("评标考勤");
        assertEquals("出席情况", ((android.widget.TextView) list.findViewById(R.id.fragment_name)).getText().toString());
        StandIn.awaitRunning(() -> list.binding.rvAttendProject.getAdapter().getItemCount() == 2);
        // State "已参加": nothing attended yet.
        list.binding.spAttendState.getOnItemSelectedListener().onItemSelected(list.binding.spAttendState, null, 2, 2);
        search(list, 0);
        // All states, bid opening from today on (the picker opens at today): only the coming project.
        list.binding.spAttendState.getOnItemSelectedListener().onItemSelected(list.binding.spAttendState, null, 0, 0);
        list.binding.tvAttendStart.performClick();
        StandIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        search(list, 1);
        AttendDetailActivity detail = openRow(list, "【抽取编号】" + FUTURE);
        detail.binding.tvAttendJoinYes.performClick();
        awaitToast("提交成功");

        // Expense claims list the attended projects only.
        AttendListActivity invoice = openList("费用报销");
        assertEquals("个人报销", ((android.widget.TextView) invoice.findViewById(R.id.fragment_name)).getText().toString());
        StandIn.awaitRunning(() -> invoice.binding.rvAttendProject.getAdapter().getItemCount() == 1);
        assertNotNull(StandIn.withText(invoice.binding.rvAttendProject, "已参加"));
    }

    @Test
    public void attendThenLodgingWithinAllowedDates() {
        AttendListActivity list = openList("评标考勤");
        AttendDetailActivity detail = openRow(list, "【抽取编号】" + FUTURE);
        assertEquals("已邀请", detail.binding.tvAttendState.getText().toString());
        Intent intent = detail.getIntent();
        detail.binding.tvAttendJoinYes.performClick();
        awaitToast("提交成功");
        assertEquals(View.GONE, detail.binding.rlJoinOrNot.getVisibility());

        detail = openDetail(intent);
        assertEquals("已参加", detail.binding.tvAttendState.getText().toString());
        assertEquals("申请", detail.binding.tvAttendStayApply.getText().toString());
        // Evaluation days are today+7 and today+8; one day either side is allowed.
        detail.binding.tvAttendStayApply.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapDay(popup, 6);
        tapDay(popup, 9);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        AttendDetailActivity applied = detail;
        StandIn.awaitRunning(() -> "审核中".equals(applied.binding.tvAttendStayApply.getText().toString()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        detail = openDetail(intent);
        assertEquals("审核中", detail.binding.tvAttendStayApply.getText().toString());
        assertEquals(day(6) + "\n" + day(9), detail.binding.tvAttendCheckTime.getText().toString());
        detail.binding.tvAttendStayApply.performClick();
        assertEquals("请勿重复提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lodgingOutsideAllowedDatesAsksFirst() {
        AttendDetailActivity detail = openRow(openList("评标考勤"), "【抽取编号】" + FUTURE);
        Intent intent = detail.getIntent();
        detail.binding.tvAttendJoinYes.performClick();
        awaitToast("提交成功");
        detail = openDetail(intent);
        detail.binding.tvAttendStayApply.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapDay(popup, 5);
        tapDay(popup, 8);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(StandIn.withText(ask.getWindow().getDecorView(), "请确认入住和离店日期"));
        StandIn.withText(ask.getWindow().getDecorView(), "重新选择").performClick();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        StandIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AttendDetailActivity applied = detail;
        StandIn.awaitRunning(() -> "审核中".equals(applied.binding.tvAttendStayApply.getText().toString()));
        assertEquals(day(5) + "\n" + day(8), openDetail(intent).binding.tvAttendCheckTime.getText().toString());
    }

    @Test
    public void declineHidesActions() {
        AttendDetailActivity detail = openRow(openList("评标考勤"), "【抽取编号】" + FUTURE);
        Intent intent = detail.getIntent();
        detail.binding.tvAttendJoinNo.performClick();
        awaitToast("提交成功");
        assertEquals(View.GONE, detail.binding.llAttendAction.getVisibility());
        detail = openDetail(intent);
        assertEquals("已拒绝(专家拒绝/满员)", detail.binding.tvAttendState.getText().toString());
        assertEquals(View.GONE, detail.binding.llAttendAction.getVisibility());
    }

    @Test
    public void appealOnce() {
        AttendDetailActivity detail = openRow(openList("评标考勤"), "【项目名称】示例变电站设备采购项目");
        Intent intent = detail.getIntent();
        assertEquals(View.VISIBLE, detail.binding.llAttendKhpj.getVisibility());
        detail.binding.tvAttendAppeal.performClick();
        awaitToast("提交成功");
        assertEquals("已申诉", openDetail(intent).binding.tvAttendAppeal.getText().toString());
        detail.binding.tvAttendAppeal.performClick();
        assertEquals("请勿重复提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expenseImagesAtMostFiveThenSubmitted() throws Exception {
        answerInvitation(PAST);
        AttendDetailActivity detail = openRow(openList("费用报销"), "【项目名称】示例变电站设备采购项目");
        Intent intent = detail.getIntent();
        File image = image();
        for (int i = 1; i <= 5; i++) {
            pickImage(detail, image);
            int count = i;
            StandIn.awaitRunning(() -> detail.binding.rvAttendFileUpload.getAdapter().getItemCount() == count);
        }
        // A sixth image is refused before the picker opens.
        Dialog menu = ShadowDialog.getLatestDialog();
        detail.binding.tvAttendFileUpload.performClick();
        assertEquals("附件上传数量已达上限", ShadowToast.getTextOfLatestToast());
        assertEquals(menu, ShadowDialog.getLatestDialog());

        settle();
        RecyclerView files = detail.binding.rvAttendFileUpload;
        files.getChildAt(0).findViewById(R.id.item_tv_file_states).performClick();
        StandIn.awaitRunning(() -> files.getAdapter().getItemCount() == 4);
        detail.binding.tvAttendFileSubmit.performClick();
        StandIn.awaitRunning(() -> "已上传".equals(detail.binding.tvAttendFileSubmitFlag.getText().toString()));

        AttendDetailActivity again = openDetail(intent);
        assertEquals("已上传", again.binding.tvAttendFileSubmitFlag.getText().toString());
        assertEquals(4, again.binding.rvAttendFileUpload.getAdapter().getItemCount());
        assertEquals(View.GONE, again.binding.tvAttendFileUpload.getVisibility());
    }

    @Test
    public void invitationLetterOfAttendedProject() {
        AttendDetailActivity detail = openRow(openList("评标考勤"), "【抽取编号】" + FUTURE);
        detail.binding.tvAttendInvitation.performClick();
        assertEquals("暂无邀请函", ShadowToast.getTextOfLatestToast());
        Intent intent = detail.getIntent();
        detail.binding.tvAttendJoinYes.performClick();
        awaitToast("提交成功");

        detail = openDetail(intent);
        detail.binding.tvAttendInvitation.performClick();
        AttendInvitationActivity letter = Robolectric.buildActivity(AttendInvitationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        String text = letter.binding.tvAttendInvitationContent.getText().toString();
        assertTrue(text, text.contains("示例办公楼施工项目") && text.contains(day(7)));
    }

    // ------------------------------------------------------------------ helpers

    /** today + days as yyyy-MM-dd */
    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Taps today + days on the lodging calendar. Its first month is the one before the evaluation
     * start (today + 7).
     */
    private static void tapDay(PopupWindow popup, int days) {
        settle();
        RecyclerView months = popup.getContentView().findViewById(R.id.calendar_view);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 7);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        int position = (c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH)) - (start.get(Calendar.YEAR) * 12 + start.get(Calendar.MONTH)) + 1;
        months.scrollToPosition(position);
        settle();
        String title = new SimpleDateFormat("yyyy年MM月").format(c.getTime());
        View month = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            if (StandIn.withText(months.getChildAt(i), title) != null) {
                month = ((ViewGroup) months.getChildAt(i)).getChildAt(1);
            }
        }
        MonthView view = (MonthView) month;
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + c.get(Calendar.DAY_OF_MONTH) - 1;
        float density = view.getResources().getDisplayMetrics().density;
        float x = view.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = 32 * density + 44 * density * (cell / 7 + 0.5f);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A small real JPEG file for the picker to return. */
    private static File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(StandIn.jpegBase64()));
        }
        return file;
    }

    /**
     * Taps upload, picks "相册选择" and answers the picker with the compressed image, as
     * PictureSelector does.
     */
    private static void pickImage(Activity screen, File image) {
        // The picker ignores a second opening within 800 ms.
        long opened = System.currentTimeMillis();
        StandIn.awaitRunning(() -> System.currentTimeMillis() - opened > 800);
        screen.findViewById(R.id.tv_attend_fileUpload).performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.pop_list);
        menu.performItemClick(null, 1, 1);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        LocalMedia media = new LocalMedia();
        media.setPath(image.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setCompressed(true);
        media.setCompressPath(image.getAbsolutePath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Accepts the invitation notice of a project through the notices API, as MessageDetailActivity does. */
    private static void answerInvitation(String extractNo) throws Exception {
        String[] reply = new String[1];
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                reply[0] = "error";
            }

            @Override
            public void onResponse(String response, int id) {
                reply[0] = response;
            }
        };
        new NoticeModel().noticeListQuery("", 1, 20, callback);
        StandIn.awaitRunning(() -> reply[0] != null);
        String noticeId = null;
        for (NoticeListBean.NoticeBean n : JsonUtil.toObject(URLDecoder.decode(reply[0], "UTF-8"), NoticeListBean.class).getRows()) {
            if (n.getContent().contains(extractNo)) {
                noticeId = n.getId();
            }
        }
        reply[0] = null;
        new NoticeModel().noticeAttendOrNot(noticeId, "1", callback);
        StandIn.awaitRunning(() -> reply[0] != null && URLDecoder.decode(reply[0], java.nio.charset.StandardCharsets.UTF_8).contains("\"code\":200"));
    }
}
