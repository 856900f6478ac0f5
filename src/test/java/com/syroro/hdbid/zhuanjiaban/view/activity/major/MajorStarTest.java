/*
 * Tests the profession-and-star screen opened from the expert home. open builds MajorStarActivity
 * from the intent returned by StandIn.openExpertApp. edit switches the screen into profession-edit
 * mode and waits until the FragmentMajorEdit at tag "f0" lists all 9 professions and the 3 tree
 * roots. row scrolls a RecyclerView so that a given position has a bound view. Submitted changes
 * go under review: chosenStars reads the server's saved professions and stars through
 * MajorStarModel, and server.approveExpertChanges ends the review.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.major;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.util.JsonUtil;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionStarBean;
import com.syroro.hdbid.zhuanjiaban.model.MajorStarModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/**
 * Professions and stars (专业星级) from the expert home. The stand-in's seed has 9 leaf
 * professions under 工程类 (A), 货物类 (B) and 服务类 (C); a new expert has none chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp", shadows = {StandIn.RealTabHost.class, StandIn.RealTabSpec.class})
public class MajorStarTest {

    // This number also goes to approveExpertChanges, which approves what this login submitted.
    private static final String PHONE = "13700000033";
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

    private static MajorStarActivity open() {
        MajorStarActivity activity = Robolectric.buildActivity(MajorStarActivity.class, StandIn.openExpertApp("专业星级")).setup().get();
        // Settling lets the screen's initial loading finish before the test uses it.
        StandIn.settle();
        return activity;
    }

    /** Taps "专业变更" and waits for the edit page with the full flat list and tree. */
    private static FragmentMajorEdit edit(MajorStarActivity activity) {
        activity.binding.cbMajorStarEdit.performClick();
        // The button text turning to "完成" marks that edit mode is on.
        StandIn.awaitRunning(() -> "完成".equals(activity.binding.cbMajorStarEdit.getText().toString()));
        StandIn.settle();
        // Pager fragments are found by tag: "f0" is the profession page, and "f1", used later, is
        // the star page.
        FragmentMajorEdit edit = (FragmentMajorEdit) activity.getSupportFragmentManager().findFragmentByTag("f0");
        StandIn.awaitRunning(() -> edit.getBinding().rvMajorAll.getAdapter().getItemCount() == 9
                && edit.getBinding().rvMajorTree.getAdapter().getItemCount() == 3);
        return edit;
    }

    private static View row(RecyclerView list, int position) {
        // The scroll comes first because a RecyclerView binds views only near the visible area;
        // without it, findViewHolderForAdapterPosition can return null for distant rows.
        list.scrollToPosition(position);
        StandIn.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chosenProfessionsAtMostEightAtLeastOne() {
        MajorStarActivity activity = open();
        // The two modes in page order: professions (page 0), then stars (page 1).
        assertEquals(Arrays.asList("专业变更", "星级变更"), StandIn.shownTexts(activity.binding.getRoot()).subList(1, 3));
        FragmentMajorEdit edit = edit(activity);
        RecyclerView all = edit.getBinding().rvMajorAll;
        RecyclerView chosen = edit.getBinding().rvMajorSelect;
        // Tapping all 9 rows adds the first 8, and the ninth is refused with the cap toast.
        for (int i = 0; i < 9; i++) {
            row(all, i).performClick();
        }
        assertEquals("最多选择8个专业", ShadowToast.getTextOfLatestToast());
        assertEquals(8, chosen.getAdapter().getItemCount());
        // Tapping a row that is already chosen leaves the count at 8.
        row(all, 0).performClick();
        assertEquals(8, chosen.getAdapter().getItemCount());
        // Each delete removes the first chosen row, seven times over, which leaves the last of the
        // 8 chosen; the test expects that to be "仪器仪表".
        for (int i = 0; i < 7; i++) {
            row(chosen, 0).findViewById(R.id.item_iv_major_delete).performClick();
        }
        assertEquals(1, chosen.getAdapter().getItemCount());
        // Deleting the last remaining profession is refused, so at least one always stays.
        row(chosen, 0).findViewById(R.id.item_iv_major_delete).performClick();
        assertEquals("至少保留1个专业", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chosen.getAdapter().getItemCount());
        assertEquals("仪器仪表", ((TextView) row(chosen, 0).findViewById(R.id.item_tv_major_name)).getText().toString());
        // Row icons are icon-sized (24dp, the tests' mdpi).
        assertEquals(24, row(chosen, 0).findViewById(R.id.item_iv_major_delete).getHeight());
    }

    @Test
    public void unsavedChoiceKeptWhenTheAppComesBack() throws Exception {
        ActivityController<MajorStarActivity> screen = Robolectric.buildActivity(MajorStarActivity.class, StandIn.openExpertApp("专业星级")).setup();
        StandIn.settle();
        FragmentMajorEdit edit = edit(screen.get());
        row(edit.getBinding().rvMajorAll, 0).performClick();
        // Takes the screen through the background and back without submitting; the chosen row must
        // survive inside the fragment.
        screen.pause().stop().restart().start().resume();
        // Not submitted, so the server still has none; its answer also comes after any query sent on resume.
        assertEquals(0, chosenStars().size());
        StandIn.settle();
        // After settling, the choice made before leaving is still shown.
        assertEquals(1, edit.getBinding().rvMajorSelect.getAdapter().getItemCount());
    }

    @Test
    public void treeSearchThenSubmitAwaitsReview() throws Exception {
        MajorStarActivity activity = open();
        FragmentMajorEdit edit = edit(activity);
        // An empty query is refused with a toast before any search runs.
        edit.getBinding().btnMajorSearch.performClick();
        assertEquals("请输入专业名称", ShadowToast.getTextOfLatestToast());
        edit.getBinding().svMajor.setQuery("设备", false);
        edit.getBinding().btnMajorSearch.performClick();
        RecyclerView tree = edit.getBinding().rvMajorTree;
        StandIn.awaitRunning(() -> tree.getAdapter().getItemCount() == 1);
        // Searching "设备" leaves one root; tapping it expands to three rows, and row 2 is the leaf
        // "B02  通信设备" that is picked next.
        row(tree, 0).performClick();
        assertEquals(3, tree.getAdapter().getItemCount());
        assertEquals(Arrays.asList("B02  通信设备"), StandIn.shownTexts(row(tree, 2)));
        row(tree, 2).performClick();
        // Together with the first profession in the flat list, this makes two chosen.
        row(edit.getBinding().rvMajorAll, 0).performClick();
        assertEquals(2, edit.getBinding().rvMajorSelect.getAdapter().getItemCount());
        // Clearing the search brings back the whole tree (its three roots).
        edit.getBinding().svMajor.setQuery("", false);
        assertEquals(3, tree.getAdapter().getItemCount());

        // Tapping the mode button again, now showing "完成", asks for confirmation of the submit.
        activity.binding.cbMajorStarEdit.performClick();
        StandIn.awaitRunning(() -> StandIn.inDialog("确定提交专业修改吗？") != null);
        StandIn.inDialog("确定").performClick();
        StandIn.awaitRunning(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.inDialog("我知道了").performClick();
        StandIn.settle();
        // After the review notice the pager is on page 1, the stars page.
        assertEquals(1, activity.binding.vpMajorStar.getCurrentItem());
        Map<Long, Integer> stars = chosenStars();
        assertEquals(2, stars.size());
        // The two submitted professions, ids 6 and 2, are each saved with star 1.
        assertEquals(Integer.valueOf(1), stars.get(6L));
        assertEquals(Integer.valueOf(1), stars.get(2L));

        // Under review: no further change.
        activity.binding.cbMajorStarEdit.performClick();
        StandIn.awaitRunning(() -> "您有流程审核中,请审核后再行变更".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.binding.vpMajorStar.getCurrentItem());
    }

    @Test
    public void starChangeForChosenRows() throws Exception {
        // Sets professions 2 and 5 directly through the model and approves them, so the star page
        // starts with two rows.
        StandIn.reply(cb -> new MajorStarModel().professionChange(Arrays.asList(2L, 5L), cb));
        server.approveExpertChanges(PHONE);

        MajorStarActivity activity = open();
        FragmentStarApply stars = (FragmentStarApply) activity.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = stars.getBinding().rvMajorStarApply;
        StandIn.awaitRunning(() -> list.getAdapter().getItemCount() == 2);
        activity.binding.cbMajorStarApply.performClick();
        StandIn.awaitRunning(() -> "提交申请".equals(activity.binding.cbMajorStarApply.getText().toString()));
        // In apply mode, tapping row 0 selects it; the submit then raises that profession (id 2)
        // from star 1 to 2, while id 5 stays at 1.
        row(list, 0).performClick();
        assertEquals(24, row(list, 0).findViewById(R.id.item_iv_major_starSelect).getHeight());
        activity.binding.cbMajorStarApply.performClick();
        StandIn.awaitRunning(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("星级变更", activity.binding.cbMajorStarApply.getText().toString());
        Map<Long, Integer> chosen = chosenStars();
        assertEquals(Integer.valueOf(2), chosen.get(2L));
        assertEquals(Integer.valueOf(1), chosen.get(5L));

        // Any further change is refused while the star change is under review.
        activity.binding.cbMajorStarApply.performClick();
        StandIn.awaitRunning(() -> "您有流程审核中,请审核后再行变更".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The chosen professions' stars as the app reads them (/user/selectedProfession/list). */
    private static Map<Long, Integer> chosenStars() throws Exception {
        Map<Long, Integer> stars = new HashMap<>();
        // The reply JSON is parsed as ProfessionStarBean, and each entry maps its profession
        // config id to getStarts.
        String reply = StandIn.reply(cb -> new MajorStarModel().selectedProfession(cb));
        for (ProfessionStarBean.Data d : JsonUtil.toObject(reply, ProfessionStarBean.class).getData()) {
            stars.put(d.getBidProfessionConfig().getId(), d.getStarts());
        }
        return stars;
    }
}
