package com.garlator.hdbid.activity.home.unit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.model.UnitMgr;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.widget.SuccessAlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

/** Screens of the unit jobs as the app opens them, and the photo picker's answer. */
final class UnitFixture {

    private UnitFixture() {
    }

    /**
     * A pause between taps: the app's double-tap guards (ButtonUtil, PictureSelector's DoubleUtils)
     * time taps by the wall clock, so their last-tap time is cleared instead of waiting.
     */
    static void later() {
        try {
            for (Class<?> guard : new Class<?>[]{ButtonUtil.class, DoubleUtils.class}) {
                Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** My units, as HomeFragment opens it (cached list dropped first), once the list has loaded. */
    static UnitListActivity openList() {
        UnitMgr.getInstance().clearUnitList();
        UnitListActivity list = Robolectric.buildActivity(UnitListActivity.class).setup().get();
        StandIn.await(() -> list.findViewById(R.id.home_unit_loading_iv).getVisibility() == View.GONE);
        return list;
    }

    /** Taps row position of a list screen's RecyclerView. */
    static void tapRow(Activity a, int rvId, int position) {
        later();
        RecyclerView rv = a.findViewById(rvId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        later();
        v.performClick();
    }

    /** The screen a started next, built from the intent it was started with. */
    static <T extends Activity> T next(Activity a, Class<T> cls) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The text of the app's success dialog, once it shows. */
    static String successMessage() {
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof SuccessAlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_tip_tv)).getText().toString();
    }

    /** Taps a photo slot and answers the picker with a small real JPEG, as PictureSelector 2.x returns it. */
    static void pick(Activity a, View slot) throws Exception {
        later();
        slot.performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        File jpeg = File.createTempFile("pick", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(jpeg.toPath(), Base64.getDecoder().decode(StandIn.jpegBase64()));
        LocalMedia media = new LocalMedia();
        media.setPath(jpeg.getPath());
        media.setCompressed(true);
        media.setCompressPath(jpeg.getPath());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
