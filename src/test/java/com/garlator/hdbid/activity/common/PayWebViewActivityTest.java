/*
 * Checks that PayWebViewActivity loads the URL from its "url" extra into the pay_web_view WebView.
 * It also checks that the back button finishes the screen with RESULT_OK and hands the "position"
 * extra back in the result intent. Each test starts a StandInServer and logs in first, and stops
 * the server afterwards, so the page URL points at that server.
 */
package com.garlator.hdbid.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayWebViewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login(server, "13800000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsPageAndBackReturnsPosition() {
        String url = server.baseUrl() + "/main/res/helpUrl";
        // Position 3 differs from the default 0 given to getIntExtra below, so the final check
        // passes only if the value really travelled back.
        PayWebViewActivity a = Robolectric.buildActivity(PayWebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("position", 3)).setup().get();
        assertEquals(url, ((WebView) a.findViewById(R.id.pay_web_view)).getUrl());
        a.nav_back_btn.performClick();
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(3, shadow.getResultIntent().getIntExtra("position", 0));
        assertTrue(a.isFinishing());
    }
}
