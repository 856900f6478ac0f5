/*
 * Checks the study tab of ZjMainActivity: filtering courses by type, a course that opens straight
 * as a link, and a course whose detail screen opens its video link and downloads an attachment.
 * setUp logs in, switches to tab index 3 and waits until 3 tags and 3 courses have loaded, rows
 * are laid out and no refresh is running. Both tests start from that state. course finds a shown
 * row by its title so it can be clicked.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.StandIn;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.view.activity.StudyDetailActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ZjStudyFragmentTest {

    private static final String PHONE = "13700000004";
    private StandInServer server;
    private ZjMainActivity main;
    private ZjStudyFragment study;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.loginExpert(server, PHONE);
        main = Robolectric.buildActivity(ZjMainActivity.class).setup().get();
        main.switchToFragment(3);
        shadowOf(Looper.getMainLooper()).idle();
        study = (ZjStudyFragment) main.getSupportFragmentManager().findFragmentByTag("学习");
        StandIn.awaitRunning(() -> study.tags.size() == 3 && study.videos.size() == 3
                && study.getBinding().rlVideos.getChildCount() > 0 && study.getBinding().smartRefreshLayout.getState() == RefreshState.None);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The shown row of the course with this title. */
    private View course(String title) {
        // Rows are tried in order until one holds the title, so the title must be on a laid-out
        // row.
        RecyclerView list = study.getBinding().rlVideos;
        for (int i = 0; ; i++) {
            if (StandIn.withText(list.getChildAt(i), title) != null) {
                return list.getChildAt(i);
            }
        }
    }

    @Test
    public void courseTypeFilterAndStudyingACourseByItsLink() {
        ((View) StandIn.withText(study.getBinding().recyclerView, "业务培训")).performClick();
        // Clicking the 业务培训 tag above reloads the list, which then holds its one course.
        StandIn.awaitRunning(() -> study.videos.size() == 1 && study.getBinding().smartRefreshLayout.getState() == RefreshState.None);
        assertEquals("电子评标系统操作", study.videos.get(0).getTitle());
        // Idling lays out the reloaded rows before course() searches them.
        shadowOf(Looper.getMainLooper()).idle();

        // This course opens in a viewer through an ACTION_VIEW intent that carries its link, not
        // in StudyDetailActivity.
        course("电子评标系统操作").performClick();
        Intent browse = StandIn.nextIntent(main);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://www.example.com/course/3", browse.getDataString());
        // A refresh fetches the course again. Once its getLeaningStatus is 1, the row reads 1/1,
        // so opening the link counted as studying it.
        study.getBinding().smartRefreshLayout.autoRefresh();
        StandIn.awaitRunning(() -> study.videos.get(0).getLeaningStatus() == 1 && study.getBinding().smartRefreshLayout.getState() == RefreshState.None);
        shadowOf(Looper.getMainLooper()).idle();
        TextView learners = course("电子评标系统操作").findViewById(R.id.tv_video_zan);
        assertEquals("1/1", learners.getText().toString());
    }

    @Test
    public void courseWithAttachmentsOpensItsDetailForTheVideoAndTheDownload() throws IOException {
        // This course opens StudyDetailActivity, which is built here from the intent main sent.
        course("招标投标法解读").performClick();
        Intent open = StandIn.nextIntent(main);
        assertEquals(StudyDetailActivity.class.getName(), open.getComponent().getClassName());
        StudyDetailActivity detail = Robolectric.buildActivity(StudyDetailActivity.class, open).setup().get();

        detail.binding.llStudyVideo.performClick();
        // The video entry opens the course link.
        assertEquals("https://www.example.com/course/1", StandIn.nextIntent(detail).getDataString());

        ((View) StandIn.withText(detail.binding.rvStudyFujian, "招标投标法解读.txt").getParent()).performClick();
        // Tapping the attachment saves it under public Downloads as course1.txt and asks for a
        // file through ACTION_GET_CONTENT; the saved text begins with the course title.
        Intent pick = StandIn.nextIntent(detail);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "course1.txt");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("招标投标法解读"));

        // The picked text file is offered to viewers as plain text.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
        // The saved file's Uri is fed back as the picker's result.
        assertEquals("text/plain", StandIn.nextIntent(detail).getType());
    }
}
