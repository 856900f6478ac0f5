/*
 * Drives the expert's basic-info screen end to end in Robolectric, against a StandInServer started
 * fresh for each test and logged in as one expert number. setUp builds BasicInfoActivity and holds
 * until the profile name "张三" appears, so each test begins from a loaded profile; tearDown stops
 * the server. The tests tap rows to reach the avatar popup, UnitChangeActivity and
 * RankTitleActivity. Edits go to review, so the tests call server.approveExpertChanges and then
 * build a fresh BasicInfoActivity to read the approved value.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.basicInfo;

import static com.garlator.hdbid.StandIn.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.garlator.hdbid.StandIn;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.io.IOException;
import java.util.Base64;

import standin.StandInServer;

/** Basic info: avatar, work unit (UnitChangeActivity) and rank/title (RankTitleActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BasicInfoActivityTest {

    /**
     * The same number goes to both loginExpert and approveExpertChanges, so the changes approved
     * are the ones this login submitted.
     */
    private static final String PHONE = "13700000006";
    private StandInServer server;
    private BasicInfoActivity info;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        StandIn.loginExpert(server, PHONE);
        info = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        // The tests read binding fields directly; without this wait they could see the views
        // before the profile reply fills them.
        StandIn.await(() -> "张三".equals(info.binding.tvBasicInfoName.getText().toString()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Reloads the profile (the screen re-queries it after each change). */
    private BasicInfoActivity reopen() {
        // A new activity is built instead of reusing info, because info's views still hold the
        // values loaded at setUp.
        BasicInfoActivity again = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        StandIn.await(() -> "张三".equals(again.binding.tvBasicInfoName.getText().toString()));
        return again;
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws IOException {
        // The seeded rank "其他" is checked first, so the test starts from a known profile.
        assertEquals("其他", info.binding.tvBasicInfoRank.getText().toString());
        // Opens the avatar popup; the next line picks position 1 of its pop_list, and
        // StandIn.answerPicker then supplies the picture.
        info.binding.llBasicUserInfo.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_list)).performItemClick(null, 1, 1);
        StandIn.answerPicker(info);
        StandIn.awaitToast("修改成功");
        StandIn.await(() -> SPManager.getUserInfo().avatar != null);
        // Both sides are decoded first, so the check compares image bytes rather than Base64 text.
        assertArrayEquals(Base64.getDecoder().decode(StandIn.jpegBase64()), Base64.getDecoder().decode(SPManager.getUserInfo().avatar));
    }

    @Test
    public void workUnitIsSearchedAndPickedOrTyped() {
        info.binding.llBasicInfoWork.performClick();
        UnitChangeActivity unit = next(info, UnitChangeActivity.class);
        // Advances the main looper clock by a second so that delayed work posted by the unit
        // screen runs before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Four rows and an enabled submit button mark the unit list as loaded.
        StandIn.await(() -> unit.binding.rvUnit.getChildCount() == 4 && unit.binding.btnUnitSubmit.isEnabled());
        // The selection icon is icon-sized (24dp, the tests' mdpi), so the rows fit a screen.
        assertEquals(24, unit.binding.rvUnit.getChildAt(0).findViewById(R.id.item_iv_unit_select).getHeight());
        unit.binding.svUnitSearch.setQuery("电力", false);
        unit.binding.btnUnitSearch.performClick();
        // Searching "电力" narrows the adapter to one unit; the idle that follows lays that row out,
        // so getChildAt(0) has a view to click.
        StandIn.await(() -> unit.binding.rvUnit.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        unit.binding.rvUnit.getChildAt(0).findViewById(R.id.item_ll_unit_change).performClick();
        unit.binding.etUnitName.setText("自填单位");
        unit.binding.btnUnitSubmit.performClick();
        // A picked system unit plus a typed name is refused with this toast; clearing the text
        // lets the submit through.
        assertEquals("您已经选择系统单位,无需填写非系统单位名称", ShadowToast.getTextOfLatestToast());
        unit.binding.etUnitName.setText("");
        unit.binding.btnUnitSubmit.performClick();
        StandIn.await(unit::isFinishing);
        // The change stays under review until it is approved, so approval must come before reopen
        // reads the work unit.
        server.approveExpertChanges(PHONE);
        assertEquals("示例电力设计院", reopen().binding.tvBasicInfoWork.getText().toString());

        // Second round: no unit is picked, only a typed name, and after approval that name becomes
        // the work unit.
        info.binding.llBasicInfoWork.performClick();
        UnitChangeActivity typed = next(info, UnitChangeActivity.class);
        StandIn.await(typed.binding.btnUnitSubmit::isEnabled);
        typed.binding.etUnitName.setText("自填单位");
        typed.binding.btnUnitSubmit.performClick();
        StandIn.await(typed::isFinishing);
        server.approveExpertChanges(PHONE);
        assertEquals("自填单位", reopen().binding.tvBasicInfoWork.getText().toString());
    }

    @Test
    public void rankIsPickedAndSubmitted() {
        info.binding.llBasicInfoRank.performClick();
        RankTitleActivity rank = next(info, RankTitleActivity.class);
        // Before any choice is made, the rank screen shows the current rank "其他".
        assertEquals("其他", rank.binding.tvType.getText().toString());
        StandIn.await(() -> rank.binding.btnRankSubmit.isEnabled());
        rank.binding.llRankTitle.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker dialog's content is walked by index: child 1 of its root holds the
        // NumberPicker that the next line sets to 5, which the following assertion expects to read
        // "正厂处级".
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(5);
        StandIn.withText(root, "确定").performClick();
        assertEquals("正厂处级", rank.binding.tvType.getText().toString());
        rank.binding.btnRankSubmit.performClick();
        StandIn.await(rank::isFinishing);

        // Under review: the profile keeps the old rank and the rank screen shows the review.
        BasicInfoActivity reviewed = reopen();
        assertEquals("其他", reviewed.binding.tvBasicInfoRank.getText().toString());
        reviewed.binding.llBasicInfoRank.performClick();
        RankTitleActivity again = next(reviewed, RankTitleActivity.class);
        // Waits until OkHttp has no calls running and then idles the main looper, so the
        // review-status reply has been applied before the button is checked.
        StandIn.await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("变更审核中", again.binding.btnRankSubmit.getText().toString());
        assertFalse(again.binding.btnRankSubmit.isEnabled());

        // Only after approval does the reopened profile show the new rank.
        server.approveExpertChanges(PHONE);
        assertEquals("正厂处级", reopen().binding.tvBasicInfoRank.getText().toString());
    }
}
