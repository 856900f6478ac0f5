/*
 * Runs the expert attendance screens under Robolectric at a 360x1200dp screen with the StandIn tab
 * host shadows, against a server started and logged in as an expert before each test. openList
 * builds the list screen from the intent StandIn.openExpertApp gives for a named app. openRow
 * finds a row by its text, taps it, and hands the started intent to openDetail. openDetail builds
 * the detail screen and waits until its state label is filled. To check what the server kept,
 * tests reopen the detail from the original intent. The date checks use day and tapDay, which
 * count from today to match the seeded project dates.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.attend;

import static com.garlator.hdbid.StandIn.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.util.JsonUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.bean.NoticeListBean;
import com.syroro.hdbid.zhuanjiaban.model.NoticeModel;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.MonthView;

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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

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
        // Every test starts as a logged-in expert with the seeded projects.
        StandIn.loginExpert(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static AttendListActivity openList(String appName) {
        // The app name picks the list's mode: 评标考勤 gives the attendance list and 费用报销 the
        // expense-claim list, as their titles below show.
        AttendListActivity list = Robolectric.buildActivity(AttendListActivity.class, StandIn.openExpertApp(appName)).setup().get();
        StandIn.settle();
        return list;
    }

    /** Searches once the list's last refresh has ended (a refresh under way ignores the tap). */
    private static void search(AttendListActivity list, int expectedRows) {
        StandIn.awaitRunning(() -> list.binding.smartRefreshLayout.getState() == RefreshState.None);
        list.binding.btnAttendSearch.performClick();
        // With expectedRows 0 the wait ends once the filtered adapter is empty.
        StandIn.awaitRunning(() -> list.binding.rvAttendProject.getAdapter().getItemCount() == expectedRows);
    }

    /** Taps the list row showing text and opens the detail screen it starts. */
    private static AttendDetailActivity openRow(AttendListActivity list, String text) {
        StandIn.awaitRunning(() -> list.binding.rvAttendProject.getAdapter().getItemCount() > 0);
        StandIn.settle();
        View row = StandIn.withText(list.binding.rvAttendProject, text);
        // Climbs from the matched text view up to the row layout, which is the view the test
        // clicks.
        while (row.getId() != R.id.item_ll_attendList) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The tap only records the started intent; the detail screen is built from it separately.
        return openDetail(shadowOf(list).getNextStartedActivity());
    }

    private static AttendDetailActivity openDetail(Intent intent) {
        AttendDetailActivity detail = Robolectric.buildActivity(AttendDetailActivity.class, intent).setup().get();
        // Every state seen here starts with 已 (已邀请, 已参加, 已拒绝…), so this waits for the detail's
        // data to load.
        StandIn.awaitRunning(() -> detail.binding.tvAttendState.getText().toString().startsWith("已"));
        return detail;
    }

    /** Accepts the invitation on its detail screen and opens the detail again. */
    private static AttendDetailActivity attend(AttendDetailActivity detail) {
        detail.binding.tvAttendJoinYes.performClick();
        awaitToast("提交成功");
        // Reopens from the same intent so the returned screen shows the state the server now
        // holds.
        return openDetail(detail.getIntent());
    }

    /** Asks for lodging from today + from to today + to and confirms; returns the calendar. */
    private static PopupWindow lodging(AttendDetailActivity detail, int from, int to) {
        // Opens the calendar popup; from is tapped first as check-in and to second as check-out,
        // then the choice is confirmed.
        detail.binding.tvAttendStayApply.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapDay(popup, from);
        tapDay(popup, to);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        return popup;
    }

    @Test
    public void listFiltersByStateDateAndInvoice() {
        // Two seeded projects at first.
        AttendListActivity list = openList("评标考勤");
        assertEquals("出席情况", ((android.widget.TextView) list.findViewById(R.id.fragment_name)).getText().toString());
        StandIn.awaitRunning(() -> list.binding.rvAttendProject.getAdapter().getItemCount() == 2);
        // A row shows the project manager once bids are open, the extractor before.
        StandIn.settle();
        assertEquals(Arrays.asList("【项目名称】示例变电站设备采购项目", "已邀请", "周经理", "13900000001",
                "【抽取编号】" + FUTURE, "已邀请", day(7), "孙老师13900000004"), StandIn.shownTexts(list.binding.rvAttendProject));
        // State "已参加": nothing attended yet.
        list.binding.spAttendState.getOnItemSelectedListener().onItemSelected(list.binding.spAttendState, null, 2, 2);
        // The spinner listener is called directly at position 2 rather than through the dropdown.
        search(list, 0);
        // All states, bid opening from today on (the picker opens at today): only the coming project.
        list.binding.spAttendState.getOnItemSelectedListener().onItemSelected(list.binding.spAttendState, null, 0, 0);
        // Position 0 resets to all states; confirming the date dialog unchanged sets today as the
        // start, which drops PAST.
        list.binding.tvAttendStart.performClick();
        StandIn.inDialog("确定").performClick();
        search(list, 1);
        // Attending FUTURE here is what puts one project on the expense list below.
        attend(openRow(list, "【抽取编号】" + FUTURE));

        // Expense claims list the attended projects only.
        AttendListActivity invoice = openList("费用报销");
        assertEquals("个人报销", ((android.widget.TextView) invoice.findViewById(R.id.fragment_name)).getText().toString());
        StandIn.awaitRunning(() -> invoice.binding.rvAttendProject.getAdapter().getItemCount() == 1);
        assertNotNull(StandIn.withText(invoice.binding.rvAttendProject, "已参加"));
    }

    @Test
    public void attendThenLodgingWithinAllowedDates() {
        // Before attending, the reminder block is absent from the detail.
        AttendDetailActivity invited = openRow(openList("评标考勤"), "【抽取编号】" + FUTURE);
        assertEquals("已邀请", invited.binding.tvAttendState.getText().toString());
        assertFalse(StandIn.shownTexts(invited.binding.getRoot()).contains("【温馨提示】"));
        AttendDetailActivity attended = attend(invited);
        // The first screen hides its yes/no row after accepting, while the reopened one shows 已参加
        // and a lodging apply button.
        assertEquals(View.GONE, invited.binding.rlJoinOrNot.getVisibility());
        assertEquals("已参加", attended.binding.tvAttendState.getText().toString());
        assertEquals("申请", attended.binding.tvAttendStayApply.getText().toString());
        // Evaluation days are today+7 and today+8; one day either side is allowed.
        lodging(attended, 6, 9);
        // Days 6 to 9 lie within the allowed range, so the request submits with no dialog and the
        // button turns to 审核中.
        StandIn.awaitRunning(() -> "审核中".equals(attended.binding.tvAttendStayApply.getText().toString()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        AttendDetailActivity detail = openDetail(invited.getIntent());
        assertEquals("审核中", detail.binding.tvAttendStayApply.getText().toString());
        // Saved dates show check-in above check-out, joined by a newline.
        assertEquals(day(6) + "\n" + day(9), detail.binding.tvAttendCheckTime.getText().toString());
        detail.binding.tvAttendStayApply.performClick();
        // While a request is pending, tapping apply again is refused with a toast.
        assertEquals("请勿重复提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lodgingOutsideAllowedDatesAsksFirst() {
        AttendDetailActivity detail = attend(openRow(openList("评标考勤"), "【抽取编号】" + FUTURE));
        // Day 5 is two days before the first evaluation day, outside the one-day margin, so
        // confirming asks first. 重新选择 closes only the dialog and leaves the calendar open;
        // confirming again and then 确定 submits the dates anyway.
        PopupWindow popup = lodging(detail, 5, 8);
        assertNotNull(StandIn.inDialog("请确认入住和离店日期"));
        StandIn.inDialog("重新选择").performClick();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        StandIn.inDialog("确定").performClick();
        StandIn.awaitRunning(() -> "审核中".equals(detail.binding.tvAttendStayApply.getText().toString()));
        assertEquals(day(5) + "\n" + day(8), openDetail(detail.getIntent()).binding.tvAttendCheckTime.getText().toString());
    }

    @Test
    public void declineHidesActions() {
        AttendDetailActivity detail = openRow(openList("评标考勤"), "【抽取编号】" + FUTURE);
        Intent intent = detail.getIntent();
        // Declining hides the action row at once; the reopened screen shows the declined state
        // with the actions still hidden.
        detail.binding.tvAttendJoinNo.performClick();
        awaitToast("提交成功");
        assertEquals(View.GONE, detail.binding.llAttendAction.getVisibility());
        detail = openDetail(intent);
        assertEquals("已拒绝(专家拒绝/满员)", detail.binding.tvAttendState.getText().toString());
        assertEquals(View.GONE, detail.binding.llAttendAction.getVisibility());
    }

    @Test
    public void appealOnce() {
        // The past project shows its evaluation block and can be appealed once; a second tap gets
        // the duplicate-submission toast.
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
        // PAST is accepted through the notices API first, since the expense list shows attended
        // projects only.
        answerInvitation(PAST);
        AttendDetailActivity detail = openRow(openList("费用报销"), "【项目名称】示例变电站设备采购项目");
        Intent intent = detail.getIntent();
        // Five picks, each awaited until the upload list holds i files; count copies i because the
        // lambda needs an effectively final value.
        for (int i = 1; i <= 5; i++) {
            pickImage(detail);
            int count = i;
            StandIn.awaitRunning(() -> detail.binding.rvAttendFileUpload.getAdapter().getItemCount() == count);
        }
        // A sixth image is refused before the picker opens.
        Dialog menu = ShadowDialog.getLatestDialog();
        // The latest dialog was noted before this tap; finding it unchanged afterwards shows the
        // picker menu did not open.
        detail.binding.tvAttendFileUpload.performClick();
        assertEquals("附件上传数量已达上限", ShadowToast.getTextOfLatestToast());
        assertEquals(menu, ShadowDialog.getLatestDialog());

        StandIn.settle();
        RecyclerView files = detail.binding.rvAttendFileUpload;
        // The status control on the first file removes it, taking the list from 5 to 4 before
        // submitting.
        files.getChildAt(0).findViewById(R.id.item_tv_file_states).performClick();
        StandIn.awaitRunning(() -> files.getAdapter().getItemCount() == 4);
        detail.binding.tvAttendFileSubmit.performClick();
        StandIn.awaitRunning(() -> "已上传".equals(detail.binding.tvAttendFileSubmitFlag.getText().toString()));

        // Reopened: the submitted flag is kept, 4 files are listed, the upload button is hidden
        // and a score of 92 is shown.
        AttendDetailActivity again = openDetail(intent);
        assertEquals("已上传", again.binding.tvAttendFileSubmitFlag.getText().toString());
        assertEquals(4, again.binding.rvAttendFileUpload.getAdapter().getItemCount());
        assertEquals(View.GONE, again.binding.tvAttendFileUpload.getVisibility());
        assertEquals("92", again.binding.tvAttendScore.getText().toString());
    }

    @Test
    public void invitationLetterOfAttendedProject() {
        AttendDetailActivity detail = openRow(openList("评标考勤"), "【抽取编号】" + FUTURE);
        // Before attending there is no letter; afterwards the letter names the project and the
        // evaluation date, today + 7.
        detail.binding.tvAttendInvitation.performClick();
        assertEquals("暂无邀请函", ShadowToast.getTextOfLatestToast());
        AttendDetailActivity attended = attend(detail);
        attended.binding.tvAttendInvitation.performClick();
        AttendInvitationActivity letter = StandIn.next(attended, AttendInvitationActivity.class);
        String text = letter.binding.tvAttendInvitationContent.getText().toString();
        assertTrue(text, text.contains("示例办公楼施工项目") && text.contains(day(7)));
    }

    // ------------------------------------------------------------------ helpers

    /** today + days as yyyy-MM-dd */
    private static String day(int days) {
        // Adding days rolls the month and year over: 3 days after the 30th of a 31-day month is
        // the 2nd of the next.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Taps today + days on the lodging calendar. Its first month is the one before the evaluation
     * start (today + 7).
     */
    private static void tapDay(PopupWindow popup, int days) {
        StandIn.settle();
        RecyclerView months = popup.getContentView().findViewById(R.id.calendar_view);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 7);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // The month's list position is its offset in months from the evaluation month plus 1,
        // since the calendar starts a month earlier. For an evaluation in March and a target in
        // April: (April − March) + 1 = 2.
        int position = (c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH)) - (start.get(Calendar.YEAR) * 12 + start.get(Calendar.MONTH)) + 1;
        months.scrollToPosition(position);
        StandIn.settle();
        // Each month block holds a title with this yyyy年MM月 text.
        String title = new SimpleDateFormat("yyyy年MM月").format(c.getTime());
        View month = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            if (StandIn.withText(months.getChildAt(i), title) != null) {
                // Child 1 of the matched block is its day grid.
                month = ((ViewGroup) months.getChildAt(i)).getChildAt(1);
            }
        }
        MonthView view = (MonthView) month;
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index in a 7-column grid starting on Sunday: the blanks before the 1st are its
        // DAY_OF_WEEK minus SUNDAY, then day − 1 is added. A month whose 1st is a Wednesday (4),
        // day 10: 4 − 1 + 10 − 1 = 12, so row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + c.get(Calendar.DAY_OF_MONTH) - 1;
        float density = view.getResources().getDisplayMetrics().density;
        // Taps the cell centre: x is the middle of its column; y skips a 32dp header, then steps
        // through rows 44dp high, both scaled by density.
        float x = view.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = 32 * density + 44 * density * (cell / 7 + 0.5f);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make one tap for the view's touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps upload, picks "相册选择" and answers the picker with an image. */
    private static void pickImage(Activity screen) {
        // Item 1 of the upload menu is the album pick; answerPicker then hands the screen an image
        // result.
        StandIn.tap(screen.findViewById(R.id.tv_attend_fileUpload));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_list)).performItemClick(null, 1, 1);
        StandIn.answerPicker(screen);
    }

    /** Accepts the invitation notice of a project through the notices API, as MessageDetailActivity does. */
    private static void answerInvitation(String extractNo) throws Exception {
        // Fetches up to 20 notices from page 1 with an empty filter and keeps the id of the last
        // one whose content names extractNo.
        String list = StandIn.reply(cb -> new NoticeModel().noticeListQuery("", 1, 20, cb));
        String noticeId = null;
        for (NoticeListBean.NoticeBean n : JsonUtil.toObject(list, NoticeListBean.class).getRows()) {
            if (n.getContent().contains(extractNo)) {
                noticeId = n.getId();
            }
        }
        String id = noticeId;
        // id copies noticeId so the lambda gets an effectively final value; the answer 1 accepts
        // the invitation, and the reply must carry code 200.
        assertTrue(StandIn.reply(cb -> new NoticeModel().noticeAttendOrNot(id, "1", cb)).contains("\"code\":200"));
    }
}
