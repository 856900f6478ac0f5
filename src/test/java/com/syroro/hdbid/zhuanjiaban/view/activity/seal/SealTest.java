/*
 * Tests the handwritten signature screen with native graphics, so the drawn strokes reach the
 * saved image. The test opens SealManageActivity from the expert home and follows its make button
 * to SealSignatureActivity. There it draws one stroke in each of the three pen colours and saves.
 * It then decodes the expert's stored seal and checks that all three colours are present. Resuming
 * the manage screen shows the saved seal, and deleting it clears the stored seal.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garlator.hdbid.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import standin.StandInServer;

/**
 * The handwritten signature (签章管理) from the expert home: drawn in black, blue and red, saved
 * as a PNG to the server, shown, then deleted. Real graphics, so the saved PNG holds the strokes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp", shadows = {StandIn.RealTabHost.class, StandIn.RealTabSpec.class})
public class SealTest {

    private static final String PHONE = "13700000043";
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

    /** One stroke across the pad at height y (a fraction of its height). */
    private static void stroke(View pad, float y) {
        // All events share one down time t; move times step 10 ms apart, and the up comes at
        // t+220.
        long t = SystemClock.uptimeMillis();
        float py = pad.getHeight() * y;
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, py, 0));
        for (int i = 1; i <= 20; i++) {
            // Move i of 20 steps x in equal parts from 20 to width-20 and alternates y by 6
            // pixels, so the stroke is a zigzag. On a 360-pixel-wide pad, for example, each step
            // is (360-40)/20 = 16 pixels.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * (pad.getWidth() - 40) / 20f, py + (i % 2) * 6, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, pad.getWidth() - 20, py, 0));
    }

    /** An opaque pixel of about the pen colour. */
    private static boolean near(int argb, int pen) {
        // Sums the absolute differences of the blue, green and red bytes (shifts 0, 8 and 16);
        // alpha is left out of this sum.
        int d = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            d += Math.abs(((argb >> shift) & 0xFF) - ((pen >> shift) & 0xFF));
        }
        // Alpha above 0xC0 counts as opaque, and a channel total under 60 counts as the pen. For
        // example, 0x1E40AF against itself gives 0.
        return (argb >>> 24) > 0xC0 && d < 60;
    }

    @Test
    public void drawInThreeColoursSaveShowDelete() throws Exception {
        ActivityController<SealManageActivity> controller =
                Robolectric.buildActivity(SealManageActivity.class, StandIn.openExpertApp("签章管理")).setup();
        SealManageActivity manage = controller.get();
        // A new expert has no seal yet, so the manage screen reports none and offers to make one.
        StandIn.awaitRunning(() -> "未查询到手写签名,请先制作签名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("制作签名", manage.binding.btnSealMake.getText().toString());

        manage.binding.btnSealMake.performClick();
        // The signature screen is built from the intent that the manage screen started.
        SealSignatureActivity sign = Robolectric.buildActivity(SealSignatureActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("黑色", "蓝色", "红色", "取消", "清除", "保存"), StandIn.shownTexts(sign.binding.getRoot()));
        sign.binding.tvSealSave.performClick();
        // Saving an empty pad is refused.
        assertEquals("手写签名不能为空", ShadowToast.getTextOfLatestToast());
        View pad = sign.binding.sealSignaturePad;
        stroke(pad, 0.25f);
        // A colour is chosen before each stroke, so each of the three heights gets its own pen.
        sign.binding.rbSealBlue.performClick();
        stroke(pad, 0.5f);
        sign.binding.rbSealRed.performClick();
        stroke(pad, 0.75f);
        sign.binding.tvSealSave.performClick();
        StandIn.awaitRunning(sign::isFinishing);
        assertEquals("签名保存成功", ShadowToast.getTextOfLatestToast());

        BufferedImage png = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(StandIn.expertUser().seal)));
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                // Each pixel is tested against all three pens, and colours collects every pen
                // matched at least once.
                for (int pen : new int[]{0x000000, 0x1E40AF, 0xE53935}) {
                    if (near(png.getRGB(x, y), pen)) {
                        colours.add(pen);
                    }
                }
            }
        }
        assertEquals(3, colours.size());

        // Pausing and resuming the manage screen makes it show the seal just saved.
        controller.pause().resume();
        StandIn.awaitRunning(() -> manage.binding.llSealMine.getVisibility() == View.VISIBLE);
        assertEquals("修改签名", manage.binding.btnSealMake.getText().toString());
        manage.binding.ivSealDelete.performClick();
        StandIn.awaitRunning(() -> manage.binding.llSealMine.getVisibility() == View.GONE);
        assertEquals("制作签名", manage.binding.btnSealMake.getText().toString());
        // Deleting clears the expert's stored seal.
        assertNull(StandIn.expertUser().seal);
    }
}
