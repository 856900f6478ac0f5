/*
 * Drives server selection from the login screen. A click on the login page's server link must open
 * SwitchServerActivity, whose list holds the server_urls array. Clicking the second row must store
 * that URL through SPMgr and move the selection mark from the first row to it.
 */
package com.garlator.hdbid.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.activity.login.LoginNew2Activity;
import com.garlator.hdbid.model.SPMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchServerActivityTest {

    @Test
    public void loginLinkOpensTheListAndAPickedServerIsSavedAndMarked() {
        SPMgr.setUserAccount("13900000003");
        LoginNew2Activity login = Robolectric.buildActivity(LoginNew2Activity.class).setup().get();
        login.binding.tvLoginServerUrl.performClick();
        SwitchServerActivity switcher = StandIn.next(login, SwitchServerActivity.class);
        RecyclerView list = switcher.findViewById(R.id.switch_server_rv);
        String[] servers = switcher.getResources().getStringArray(R.array.server_urls);
        list.getChildAt(1).performClick();
        // Runs the pending main-looper work so the click's effects are applied before anything is
        // read back.
        shadowOf(Looper.getMainLooper()).idle();
        // A measure and layout pass rebinds the RecyclerView's rows, so their select icons reflect
        // the newly picked server when their visibility is checked below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(servers[1], SPMgr.getServerUrl());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.switch_server_select_iv).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.switch_server_select_iv).getVisibility());
    }
}
