/*
 * Opens under Robolectric the screens that no other screen launches, and checks that each builds
 * and shows its first content against a StandIn server started per test. The open helper runs an
 * activity through its setup lifecycle, then advances the main looper 2 seconds before anything is
 * read. The title, list and rows helpers read views by id. Two tests cover the older expert login
 * screen: one logs in by SMS code, the other hands over to the enterprise login. The rest log in
 * an expert and check titles, row counts, search and taps that start detail screens, ending with
 * the test screens.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.login.LoginActivity;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.test.Test3Activity;
import com.syroro.hdbid.zhuanjiaban.test.Test5Activity;
import com.syroro.hdbid.zhuanjiaban.test.TreeTest.TreeListActivity;
import com.syroro.hdbid.zhuanjiaban.test.TreeTest2.TreeList2Activity;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.MajorExpertActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.yearly.YearlyEvaluation2Activity;
import com.syroro.hdbid.zhuanjiaban.view.activity.yearly.YearlyEvaluationDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;

import standin.StandInServer;

/** The screens no other screen starts: each opens on its own and shows its first content. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * The phone for the SMS logins and the expert login in this class.
     */
    private static final String PHONE = "13700000014";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the screen and lets its pull-to-refresh animations run. */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Two seconds of main-looper time lets posted work and animations run, so the checks see
        // the screen after its first load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static String title(Activity activity) {
        // Every screen checked here carries a title TextView with id fragment_name; a screen
        // without one would throw NullPointerException at getText.
        return ((TextView) activity.findViewById(R.id.fragment_name)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static int rows(Activity activity, int id) {
        // Counts adapter items, not laid-out children, so rows off screen are included; list and
        // rows need the id to name a RecyclerView with an adapter set.
        return list(activity, id).getAdapter().getItemCount();
    }

    @Test
    public void oldExpertLoginLogsInByPhoneCode() {
        LoginNewActivity login = open(LoginNewActivity.class);
        login.binding.etAccount.setText(PHONE);
        login.binding.cbReadPolicy.setChecked(true);
        login.binding.tvLoginGetVerify.performClick();
        // Waits until the server holds a code for the phone, rather than on a toast.
        StandIn.await(() -> server.lastSmsCode(PHONE) != null);
        login.binding.etVerifyCode.setText(server.lastSmsCode(PHONE));
        login.binding.btnPbLogin.performClick();
        StandIn.await(login::isFinishing);
        // A successful login finishes the screen, starts role selection, and stores both the
        // account and a non-empty token.
        assertEquals(RoleSelectActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, SPManager.getUserAccount());
        assertFalse(SPManager.getUserToken().isEmpty());
    }

    @Test
    public void enterpriseLoginFromItClosesIt() {
        LoginNewActivity expert = open(LoginNewActivity.class);
        // The started intent is resolved through the package manager to check that it targets
        // LoginActivity, and that same intent then builds the enterprise screen.
        expert.binding.btnUserLogin.performClick();
        Intent action = shadowOf(expert).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), action.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, action).setup().get();
        ((EditText) login.findViewById(com.garlator.hdbid.R.id.login_phone_et)).setText(PHONE);
        login.findViewById(com.garlator.hdbid.R.id.login_code_btn).performClick();
        StandIn.await(() -> server.lastSmsCode(PHONE) != null);
        ((EditText) login.findViewById(com.garlator.hdbid.R.id.login_code_et)).setText(server.lastSmsCode(PHONE));
        login.findViewById(com.garlator.hdbid.R.id.login_privacy_cb).performClick();
        login.findViewById(com.garlator.hdbid.R.id.login_ok_btn).performClick();
        // Logging in raises a dialog; the expert screen stays open until its negative button is
        // tapped, and that tap finishes it.
        View no = StandIn.dialogView(com.garlator.hdbid.R.id.btn_neg);
        assertFalse(expert.isFinishing());
        no.performClick();
        assertTrue(expert.isFinishing());
    }

    @Test
    public void expertScreensShowTheirFirstPage() {
        // These screens need a logged-in expert; the counts below follow the server's seeded data.
        StandIn.loginExpert(server, PHONE);
        QAListActivity qa = open(QAListActivity.class);
        assertEquals("QA专栏", title(qa));
        RecyclerView questions = list(qa, R.id.rv_qa_list);
        // Three questions at first; the query 证书 narrows them to the one containing it, and an
        // empty query brings all three back.
        StandIn.awaitRunning(() -> questions.getChildCount() == 3);
        assertTrue(StandIn.withText(questions, "如何更换绑定手机号？") != null);
        qa.binding.svQa.setQuery("证书", false);
        StandIn.awaitRunning(() -> questions.getChildCount() == 1);
        assertTrue(StandIn.withText(questions, "证书密码忘记怎么办？") != null);
        qa.binding.svQa.setQuery("", false);
        StandIn.awaitRunning(() -> questions.getChildCount() == 3);
        // Tapping the first question starts the detail screen.
        questions.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(QADetailActivity.class.getName(), StandIn.started(qa));

        ActionLogActivity log = open(ActionLogActivity.class);
        assertEquals("操作记录", title(log));
        // The action log shows 15 rows at first.
        assertEquals(15, rows(log, R.id.rl_action_log));

        assertEquals("年度考核", title(open(YearlyEvaluationActivity.class)));

        YearlyEvaluation2Activity yearly = open(YearlyEvaluation2Activity.class);
        // The yearly screen fills two lists, 9 projects and 20 records; the stop control on the
        // first record opens its detail, which has 4 projects.
        assertEquals(9, rows(yearly, R.id.rv_yearly_project));
        assertEquals(20, rows(yearly, R.id.rv_yearly_record));
        list(yearly, R.id.rv_yearly_record).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ll_stop_record).performClick();
        YearlyEvaluationDetailActivity detail = StandIn.next(yearly, YearlyEvaluationDetailActivity.class);
        assertEquals("申请详情", title(detail));
        assertEquals(4, rows(detail, R.id.rv_yearly_appeal_project));
        // Appeal mode shows the rows' selection icons, icon-sized (24dp at mdpi).
        yearly.findViewById(R.id.tv_yearly_appeal).performClick();
        // The height is read only after settling, once the switched rows have been laid out again.
        StandIn.settle();
        assertEquals(24, list(yearly, R.id.rv_yearly_project).getChildAt(0).findViewById(R.id.item_iv_yearly_projectSelect).getHeight());

        MajorExpertActivity major = open(MajorExpertActivity.class);
        // The label is the current calendar year followed by 年度, computed the same way at test
        // time.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年度", major.binding.tvMajorYear.getText().toString());
    }

    @Test
    public void testScreensOpen() {
        TestActivity test = open(TestActivity.class);
        // The result is URL-decoded as UTF-8 before the search, so an encoded reply still matches
        // code 200.
        StandIn.await(() -> URLDecoder.decode(test.binding.tvResult.getText().toString(), StandardCharsets.UTF_8).contains("\"code\":200"));

        assertEquals(1, rows(open(Test3Activity.class), R.id.rv_pic));
        ExpandableListView groups = open(Test5Activity.class).findViewById(R.id.ex_lv);
        // 19 groups; expanding group 0 leaves the visible count at 19, which means the first group
        // has no children.
        assertEquals(19, groups.getExpandableListAdapter().getGroupCount());
        assertTrue(groups.expandGroup(0));
        assertEquals(19, groups.getCount());
        // The two tree screens show 1 and 6 rows at first.
        assertEquals(1, rows(open(TreeListActivity.class), R.id.mTreeListRecy));
        assertEquals(6, rows(open(TreeList2Activity.class), R.id.mTreeListRecy));
    }
}
