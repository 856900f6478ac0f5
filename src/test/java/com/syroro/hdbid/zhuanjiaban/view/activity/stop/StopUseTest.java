/*
 * Drives the expert's pause screens under Robolectric against a StandInServer that each test
 * starts in setUp and stops in tearDown. openStopUse opens the pause list and waits until its
 * quota has loaded, and openApply reaches the form from the list's button. pick sets a date field
 * through its wheel dialog, and ymd and date build the day strings and calendars that the
 * assertions compare with. Each test fills in and submits the form, then reopens the list and the
 * detail screen to check what was recorded.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.stop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garlator.hdbid.StandIn;
import com.syroro.hdbid.zhuanjiaban.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import standin.StandInServer;

/**
 * Pausing (停用管理) from the expert home: status and quotas (60 days a year in the stand-in's
 * seed), the records, applying (dates, reason, the quota check, an attachment when over it) and
 * revoking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp", shadows = {StandIn.RealTabHost.class, StandIn.RealTabSpec.class})
public class StopUseTest {

    private static final String PHONE = "13700000023";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test assumes a fresh server and a fresh login: pauseToday expects the full quota,
        // and each test expects exactly one record after one application.
        server = StandIn.start();
        StandIn.loginExpert(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static StopUseActivity openStopUse() {
        // The status loads asynchronously, so nothing is read until the yearly quota text ends in
        // 天 (days).
        StopUseActivity stopUse = Robolectric.buildActivity(StopUseActivity.class, StandIn.openExpertApp("停用管理")).setup().get();
        StandIn.awaitRunning(() -> stopUse.binding.tvYearCanStop.getText().toString().endsWith("天"));
        return stopUse;
    }

    private static StopUseApplyActivity openApply(StopUseActivity stopUse) {
        // The same button applies; while paused it only shows a toast (see pauseToday), so this is
        // called only when applying is allowed.
        stopUse.binding.btnStopOrUse.performClick();
        return StandIn.next(stopUse, StopUseApplyActivity.class);
    }

    /** Sets the date picker's year, month and day wheels to c as a user would, and confirms. */
    private static void pick(View field, Calendar c) {
        // The dialog's wheels sit in the second child of the content's first child, in year,
        // month, day order, and the loop relies on that order.
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The labels must match the wheels' displayed values, and Calendar months are 0-based, so
        // March (MONTH 2) gives "3月".
        String[] labels = {c.get(Calendar.YEAR) + "年", (c.get(Calendar.MONTH) + 1) + "月", c.get(Calendar.DAY_OF_MONTH) + "日"};
        for (int i = 0; i < labels.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            // The label's position among the displayed values is handed to the change listener as
            // the new value. The call itself never changes the wheel, so only what the listener
            // does takes effect.
            int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(labels[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), index);
        }
        // The form checks the date when the dialog is confirmed, so the date toasts in
        // datesMustBeOrderedWithinOneYear appear right after this click.
        StandIn.inDialog("确定").performClick();
    }

    private static String ymd(Calendar c) {
        // The same yyyy-MM-dd form that the record rows and the detail screen show.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    // Keeps the current time of day and sets only the year, the 0-based month and the day, so
    // date(1, Calendar.JANUARY, 2) is 2 January next year.
    private static Calendar date(int yearsFromNow, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR) + yearsFromNow, month, day);
        return c;
    }

    @Test
    public void pauseToday() {
        StopUseActivity stopUse = openStopUse();
        // A fresh account is 正常 (normal), and its whole quota remains.
        assertEquals("正常", stopUse.binding.tvStopState.getText().toString());
        assertEquals("60天", stopUse.binding.tvYearCanStop.getText().toString());
        assertEquals("60天", stopUse.binding.tvCanStop.getText().toString());

        StopUseApplyActivity apply = openApply(stopUse);
        // Start and end on the same day count as 1天, so both ends are counted.
        Calendar today = Calendar.getInstance();
        pick(apply.binding.tvStopStart, today);
        pick(apply.binding.tvStopEnd, today);
        assertEquals("1天", apply.binding.etStopDays.getText().toString());
        apply.binding.tvStopReason.setText("外出学习");
        apply.binding.btnStopOrUse.performClick();
        // The confirmation dialog appears only once the form's checks pass, and within the quota
        // the attachment section stays hidden.
        StandIn.awaitRunning(() -> StandIn.inDialog("停用期间将不会被抽取参加评标，确定提交停用申请吗？") != null);
        assertEquals(View.GONE, apply.binding.llStopFileUpload.getVisibility());
        StandIn.inDialog("确定").performClick();
        StandIn.awaitRunning(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Back on the list: paused today, one day used, the record listed.
        StopUseActivity paused = openStopUse();
        // The pause starts today, so the state turns to 停用 (paused) and 60 − 1 = 59 days remain.
        StandIn.awaitRunning(() -> "停用".equals(paused.binding.tvStopState.getText().toString()));
        assertEquals("1天", paused.binding.tvStopAlready.getText().toString());
        assertEquals("59天", paused.binding.tvCanStop.getText().toString());
        StandIn.awaitRunning(() -> paused.binding.rvStopRecord.getAdapter().getItemCount() == 1);
        // While paused, the button refuses a new application with a toast and opens nothing.
        paused.binding.btnStopOrUse.performClick();
        assertEquals("当前处于停用状态，暂不可申请", ShadowToast.getTextOfLatestToast());

        StandIn.settle();
        // Rows read start至end; the click goes to the text's parent, which is the row.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
        ((View) StandIn.withText(paused.binding.rvStopRecord, day + "至" + day).getParent()).performClick();
        StopUseDetailActivity detail = StandIn.next(paused, StopUseDetailActivity.class);
        StandIn.awaitRunning(() -> "外出学习".equals(detail.binding.tvStopReason.getText().toString()));
        assertEquals("未撤销", detail.binding.tvStopRevokeFlag.getText().toString());
        // A pause that has begun can't be revoked.
        assertEquals(View.GONE, detail.binding.llStopRevoke.getVisibility());
    }

    @Test
    public void pauseTomorrowThenRevoke() {
        StopUseApplyActivity apply = openApply(openStopUse());
        // Starting tomorrow means the pause has not yet begun, and that is what lets the detail
        // offer a revoke.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pick(apply.binding.tvStopStart, tomorrow);
        pick(apply.binding.tvStopEnd, tomorrow);
        apply.binding.tvStopReason.setText("外出学习");
        apply.binding.btnStopOrUse.performClick();
        StandIn.awaitRunning(() -> StandIn.inDialog("确定") != null);
        StandIn.inDialog("确定").performClick();
        StandIn.awaitRunning(apply::isFinishing);

        StopUseActivity listed = openStopUse();
        StandIn.awaitRunning(() -> listed.binding.rvStopRecord.getAdapter().getItemCount() == 1);
        StandIn.settle();
        String day = ymd(tomorrow);
        ((View) StandIn.withText(listed.binding.rvStopRecord, day + "至" + day).getParent()).performClick();
        StopUseDetailActivity detail = StandIn.next(listed, StopUseDetailActivity.class);
        StandIn.awaitRunning(() -> "外出学习".equals(detail.binding.tvStopReason.getText().toString()));
        assertEquals(View.VISIBLE, detail.binding.llStopRevoke.getVisibility());
        detail.binding.btnStopRevoke.performClick();
        // Revoking first asks for a reason in a dialog: et_reason, then btn_pos.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) reason.findViewById(R.id.et_reason)).setText("行程取消");
        reason.findViewById(R.id.btn_pos).performClick();
        StandIn.awaitRunning(detail::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());

        StopUseActivity again = openStopUse();
        // After the revoke, the remaining quota is the full 60 days again, so the revoked pause is
        // not counted.
        StandIn.awaitRunning(() -> "正常".equals(again.binding.tvStopState.getText().toString()));
        assertEquals("60天", again.binding.tvCanStop.getText().toString());
    }

    @Test
    public void overQuotaNeedsOneAttachment() throws Exception {
        StopUseApplyActivity apply = openApply(openStopUse());
        // 90 days next year: more than the 60 a year.
        pick(apply.binding.tvStopStart, date(1, Calendar.APRIL, 1));
        // 1 April to 29 June inclusive is 30 + 31 + 29 = 90 days, all within one year.
        pick(apply.binding.tvStopEnd, date(1, Calendar.JUNE, 29));
        apply.binding.tvStopReason.setText("长期外派");
        // Over the quota, the first submit is refused with a toast asking for proof, and the
        // upload section appears.
        apply.binding.btnStopOrUse.performClick();
        StandIn.awaitRunning(() -> "请上传证明材料".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, apply.binding.llStopFileUpload.getVisibility());

        apply.binding.tvStopFileUpload.performClick();
        // Upload leads to a list dialog whose item at position 1 is taken; StandIn.answerPicker
        // then answers the pick for the activity.
        StandIn.inDialog("上传").performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_list)).performItemClick(null, 1, 1);
        StandIn.answerPicker(apply);
        StandIn.awaitRunning(() -> apply.binding.rvStopFileUpload.getAdapter().getItemCount() == 1);
        StandIn.settle();
        // The file name is read from the first row, so the section's texts can be checked in
        // order: header, that name, delete.
        String file = ((TextView) apply.binding.rvStopFileUpload.getChildAt(0).findViewById(R.id.item_tv_file_name)).getText().toString();
        assertEquals(Arrays.asList("上传附件", file, "删除"), StandIn.shownTexts(apply.binding.llStopFileUpload));
        // A second upload is refused, so the limit is one attachment.
        apply.binding.tvStopFileUpload.performClick();
        assertEquals("附件上传数量已达上限", ShadowToast.getTextOfLatestToast());

        // With the attachment in place, the same submit now reaches the confirmation dialog.
        apply.binding.btnStopOrUse.performClick();
        StandIn.awaitRunning(() -> StandIn.inDialog("停用期间将不会被抽取参加评标，确定提交停用申请吗？") != null);
        StandIn.inDialog("确定").performClick();
        StandIn.awaitRunning(apply::isFinishing);

        // Over the quota the application waits for review, so it cannot be revoked yet.
        StopUseActivity stopUse = openStopUse();
        StandIn.awaitRunning(() -> stopUse.binding.rvStopRecord.getAdapter().getItemCount() == 1);
        // The record is opened through item_ll_stop_record in the first row rather than by its
        // date text.
        StandIn.settle();
        ((View) stopUse.binding.rvStopRecord.getChildAt(0)).findViewById(R.id.item_ll_stop_record).performClick();
        StopUseDetailActivity detail = StandIn.next(stopUse, StopUseDetailActivity.class);
        StandIn.awaitRunning(() -> "90天".equals(detail.binding.tvStopDays.getText().toString()));
        StandIn.settle();
        // The texts in screen order: title, start, end, 90天, reason, revoke flag, the attachment
        // header and the file.
        assertEquals(Arrays.asList("停用详情", ymd(date(1, Calendar.APRIL, 1)), ymd(date(1, Calendar.JUNE, 29)), "90天", "长期外派",
                "未撤销", "上传附件", file), StandIn.shownTexts(detail.binding.getRoot()));
    }

    @Test
    public void datesMustBeOrderedWithinOneYear() {
        StopUseApplyActivity apply = openApply(openStopUse());
        // With nothing picked, the start date is the first thing checked.
        apply.binding.btnStopOrUse.performClick();
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        pick(apply.binding.tvStopStart, date(1, Calendar.JANUARY, 2));
        // An end before the start is refused as soon as it is confirmed.
        pick(apply.binding.tvStopEnd, date(1, Calendar.JANUARY, 1));
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        // An end in the following year is refused too, and a refused end is not kept: the next
        // submit asks for an end date.
        pick(apply.binding.tvStopEnd, date(2, Calendar.JANUARY, 3));
        assertEquals("申请的起止时间不能跨年", ShadowToast.getTextOfLatestToast());
        apply.binding.btnStopOrUse.performClick();
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        pick(apply.binding.tvStopEnd, date(1, Calendar.JANUARY, 3));
        // 2 and 3 January count as 2天; subList(1, 4) skips the first shown text and keeps start,
        // end and the day count.
        assertEquals(Arrays.asList(ymd(date(1, Calendar.JANUARY, 2)), ymd(date(1, Calendar.JANUARY, 3)), "2天"),
                StandIn.shownTexts(apply.binding.getRoot()).subList(1, 4));
        // Valid dates are not enough on their own; the reason is checked next.
        apply.binding.btnStopOrUse.performClick();
        assertEquals("请输入停用原因", ShadowToast.getTextOfLatestToast());
    }
}
