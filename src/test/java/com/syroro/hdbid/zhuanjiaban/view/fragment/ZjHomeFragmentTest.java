/*
 * Checks the expert home tab of ZjMainActivity: the banner, the app grids for the chosen role,
 * where each app entry leads, and the real-name prompt for an unverified expert. Storage
 * permissions are granted in setUp. Each test logs in before home() builds the activity. home()
 * and tap() idle the main looper after acting, so pending fragment work and clicks run before
 * anything is read.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlator.hdbid.StandIn;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.view.activity.AuthenticationActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.ChangePhoneNumberActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.PersonalAccountActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.QADetailActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjMainActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.basicInfo.BasicInfoActivity;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ZjHomeFragmentTest {

    private static final String PHONE = "13700000002";
    private StandInServer server;
    private ZjMainActivity main;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // Granted before any activity exists, so the screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ZjHomeFragment home() {
        // setup() runs the activity to resumed; idling then runs its fragment transactions, so the
        // home fragment can be found under the tag 首页.
        main = Robolectric.buildActivity(ZjMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ZjHomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
    }

    private static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_tv_appName)).getText().toString());
        }
        return out;
    }

    /**
     * Clicks the text's parent, the grid item, then returns what StandIn.started reports for main;
     * the assertions show this is null when the entry started no activity.
     */
    private String tap(String appName) {
        ((View) StandIn.withText(main.getWindow().getDecorView(), appName).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return StandIn.started(main);
    }

    @Test
    public void bannerAndAppGridsFollowTheChosenRole() {
        // Two roles for this account, so the role switcher has 监督专家 to offer.
        server.setExpertRoles(PHONE, "1,2");
        StandIn.loginExpert(server, PHONE);
        ZjHomeFragment home = home();
        // The banner's first child is a ViewPager of 5 pages. After 5 seconds of idle time the
        // page has changed with no input, so the banner turns pages on a timer.
        ViewPager pages = (ViewPager) home.getBinding().homeTopBanner.getChildAt(0);
        int page = pages.getCurrentItem();
        assertEquals(5, pages.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals(page, pages.getCurrentItem());

        // With no choice made, 评标专家 is shown; it gives these four shortcuts and 10 managed apps.
        assertEquals("评标专家", home.getBinding().homeTvRoleSelected.getText().toString());
        assertEquals(List.of("评标考勤", "费用报销", "停用管理", "学习中心"), names(home.getBinding().rvAppTop));
        assertEquals(10, home.getBinding().rvAppManage.getAdapter().getItemCount());

        home.getBinding().homeLlRoleSelected.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The role list is a popup window, and a role is chosen by clicking the parent of its
        // text.
        View roles = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        ((View) StandIn.withText(roles, "监督专家").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is saved through SPManager, and both grids are rebuilt for 监督专家.
        assertEquals("监督专家", SPManager.getRoleSelected());
        assertEquals("监督专家", home.getBinding().homeTvRoleSelected.getText().toString());
        assertEquals(List.of("基本信息", "学习中心", "常见问题", "更换手机号"), names(home.getBinding().rvAppTop));
        assertEquals(List.of("基本信息", "学习中心", "签章管理", "个人账户", "更换手机号", "常见问题", "全部应用"),
                names(home.getBinding().rvAppManage));
    }

    @Test
    public void eachAppOpensItsScreenOrSaysItIsNotOpenYet() {
        StandIn.loginExpert(server, PHONE);
        home();
        // Entries that have a screen return the class they started.
        assertEquals(BasicInfoActivity.class.getName(), tap("基本信息"));
        assertEquals(PersonalAccountActivity.class.getName(), tap("个人账户"));
        assertEquals(ChangePhoneNumberActivity.class.getName(), tap("更换手机号"));
        assertEquals(QADetailActivity.class.getName(), tap("常见问题"));
        // Entries without a screen start nothing and show a toast instead.
        assertEquals(null, tap("年度考评"));
        assertEquals("功能待开放,敬请期待", ShadowToast.getTextOfLatestToast());
        assertEquals(null, tap("全部应用"));
        assertEquals("已加载全部应用", ShadowToast.getTextOfLatestToast());
        // 学习中心 switches main to its study tab, index 3, rather than starting an activity.
        assertEquals(null, tap("学习中心"));
        assertEquals(3, ((TabHost) main.findViewById(R.id.main_tab_host_zj)).getCurrentTab());
        assertEquals(ZjStudyFragment.class, main.getSupportFragmentManager().findFragmentByTag("学习").getClass());
    }

    @Test
    public void unverifiedExpertIsSentToTheRealNameCheck() {
        // The false flag gives an expert who, by the assertions below, must pass the real-name
        // check first.
        StandIn.loginExpert(server, PHONE, false);
        home();
        // The entry starts nothing and asks in a dialog; the positive button opens
        // AuthenticationActivity.
        assertEquals(null, tap("基本信息"));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_pos).performClick();
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
