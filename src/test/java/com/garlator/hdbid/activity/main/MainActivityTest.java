/*
 * Checks MainActivity's three tabs and where the home and mine entries lead, with PHONE logged in
 * on a per-test StandInServer and storage and camera permissions granted. open always starts the
 * screen with intoType 1. Tests switch tabs through the FragmentTabHost and idle the main looper
 * before reading the tab's views. Tests that need a verified identity verify before opening, so
 * the mine tab shows the name and verified status.
 */
package com.garlator.hdbid.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.common.WebViewActivity;
import com.garlator.hdbid.activity.home.order.OrderListNewActivity;
import com.garlator.hdbid.activity.home.unit.UnitListActivity;
import com.garlator.hdbid.activity.mine.MineAboutActivity;
import com.garlator.hdbid.activity.mine.MineServerActivity;
import com.garlator.hdbid.activity.mine.MineUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandIn.RealTabHost.class, StandIn.RealTabSpec.class})
public class MainActivityTest {

    private static final String PHONE = "13900000004";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        // The user is logged in but not verified, which is what the first test expects to see.
        StandIn.login(server, PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intoType", 1)).setup().get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void threeTabsShowHomeMessagesAndTheUnverifiedUser() {
        MainActivity main = open();
        FragmentTabHost tabs = main.findViewById(R.id.main_tab_host);
        assertEquals(3, tabs.getTabWidget().getTabCount());
        assertTrue(main.findViewById(R.id.home_scan_fl).isShown());

        tabs.setCurrentTab(1);
        // Idling the main looper runs the tab switch, so the selected tab's views exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.msg_use_view).getVisibility());

        tabs.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.mine_not_name), text(main, R.id.mine_name_tv));
        // The phone number is shown in groups of three, four and four digits.
        assertEquals("139 0000 0004", text(main, R.id.mine_phone_tv));
        assertEquals("未认证", text(main, R.id.mine_auth_tv));
    }

    @Test
    public void homeOpensUnitsOrdersAndTheHelpPage() {
        StandIn.verify("张三", "11010519491231002X");
        MainActivity main = open();
        main.findViewById(R.id.home_unit_fl).performClick();
        // started gives the class name of the activity the main screen started last.
        assertEquals(UnitListActivity.class.getName(), StandIn.started(main));
        main.findViewById(R.id.home_order_fl).performClick();
        assertEquals(OrderListNewActivity.class.getName(), StandIn.started(main));

        main.findViewById(R.id.home_help_fl).performClick();
        Intent[] help = new Intent[1];
        // The help page opens asynchronously, so the test polls until an activity has been
        // started.
        StandIn.await(() -> (help[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), help[0].getComponent().getClassName());
        // The help URL is built on the server's base URL.
        assertEquals(server.baseUrl() + "/main/res/helpUrl.html", help[0].getStringExtra("url"));
    }

    @Test
    public void mineOpensUserInfoServicePagesAndAbout() {
        StandIn.verify("张三", "11010519491231002X");
        MainActivity main = open();
        ((FragmentTabHost) main.findViewById(R.id.main_tab_host)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", text(main, R.id.mine_name_tv));
        assertEquals("已认证", text(main, R.id.mine_auth_tv));

        main.findViewById(R.id.mine_user_ll).performClick();
        MineUserActivity user = StandIn.next(main, MineUserActivity.class);
        // The identity number is masked, showing only its first four and last four characters.
        assertEquals("1101**********002X", ((TextView) user.findViewById(R.id.mine_user_id_tv)).getText().toString());

        main.findViewById(R.id.mine_server_tv).performClick();
        MineServerActivity service = StandIn.next(main, MineServerActivity.class);
        service.findViewById(R.id.mine_kefu_wenzi).performClick();
        Intent[] page = new Intent[1];
        StandIn.await(() -> (page[0] = shadowOf(service).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(server.baseUrl() + "/main/res/wordUrl.html", page[0].getStringExtra("url"));

        // The installed build's version.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "2.3.4";
        // The version is set before About opens, so the screen reads the new value.
        main.findViewById(R.id.mine_about_tv).performClick();
        MineAboutActivity about = StandIn.next(main, MineAboutActivity.class);
        // About shows the installed version after a fixed label.
        assertEquals("当前版本：2.3.4", ((TextView) about.findViewById(R.id.about_version_tv)).getText().toString());
    }
}
