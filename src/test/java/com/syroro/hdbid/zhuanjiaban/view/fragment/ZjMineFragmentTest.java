/*
 * Checks the scan and mine tabs of ZjMainActivity, then logging out. setUp logs one expert in
 * against a fresh StandInServer before it builds the activity. mine() switches to tab index 4 and
 * idles the main looper, so the fragment exists under its tag before it is read. The logout test
 * goes past the screen: it puts the old token back and queries the server with it, to show the
 * session has ended there too.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garlator.hdbid.StandIn;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.view.activity.AboutUsActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.PersonalAccountActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.SafeSettingActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ZjMineFragmentTest {

    private static final String PHONE = "13700000005";
    private StandInServer server;
    private ZjMainActivity main;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.loginExpert(server, PHONE);
        // Built after the login, so the activity starts with that session.
        main = Robolectric.buildActivity(ZjMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ZjMineFragment mine() {
        // switchToFragment takes the tab index; idling runs the transaction so that
        // findFragmentByTag finds it.
        main.switchToFragment(4);
        shadowOf(Looper.getMainLooper()).idle();
        return (ZjMineFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
    }

    @Test
    public void scanTabShowsItsPageAndMineShowsTheExpertWithItsEntries() {
        // Index 2 is the scan tab; its view is shown and carries its own title text.
        main.switchToFragment(2);
        shadowOf(Looper.getMainLooper()).idle();
        ZjScanFragment scan = (ZjScanFragment) main.getSupportFragmentManager().findFragmentByTag("扫一扫");
        assertTrue(scan.getView().isShown());
        assertNotNull(StandIn.withText(scan.getView(), "扫一扫"));

        ZjMineFragment mine = mine();
        assertEquals("张三", mine.getBinding().tvMineName.getText().toString());
        // Only the first three and the last four digits stay visible: 13700000005 shows as
        // 137****0005.
        assertEquals("137****0005", mine.getBinding().tvMineMobile.getText().toString());
        // The texts beside the auth mark, read from its parent view.
        assertEquals(Arrays.asList("已认证", "专家认证"), StandIn.shownTexts((View) mine.getBinding().tvMineAuth.getParent()));
        mine.getBinding().llMineSetting.performClick();
        // Each entry starts its own activity, and StandIn.started names the one just started.
        assertEquals(SafeSettingActivity.class.getName(), StandIn.started(main));
        mine.getBinding().llMineAccount.performClick();
        assertEquals(PersonalAccountActivity.class.getName(), StandIn.started(main));
        mine.getBinding().llMineAbout.performClick();
        assertEquals(AboutUsActivity.class.getName(), StandIn.started(main));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        // Kept before the logout so it can be put back below.
        String token = SPManager.getUserToken();
        mine().getBinding().llMineLogout.performClick();
        // Confirming starts the login screen by action, finishes main, and clears the login state
        // and the token.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals("com.garlator.hdbid.activity.login.LoginNew2Activity", login.getAction());
        assertTrue(main.isFinishing());
        assertFalse(SPManager.getLoginState());
        assertEquals("", SPManager.getUserToken());

        // The old token no longer works (asked again while the logout may still be on its way).
        SPManager.setUserToken(token);
        // A one-element array lets the callback write the answer; starting it at ok makes the loop
        // run at least once.
        String[] answer = {"ok"};
        AppNetUtil.userQueryCallBack check = new AppNetUtil.userQueryCallBack() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                answer[0] = "ok";
            }

            @Override
            public void onFailure(String msg) {
                answer[0] = msg;
            }
        };
        // Up to five queries, each reset to null and then awaited. The loop stops at the first
        // answer that is not ok, so if all five succeed the assertion sees ok.
        for (int i = 0; i < 5 && "ok".equals(answer[0]); i++) {
            answer[0] = null;
            AppNetUtil.userQuery(check);
            StandIn.await(() -> answer[0] != null);
        }
        assertEquals("登录已失效，请重新登录", answer[0]);
    }
}
