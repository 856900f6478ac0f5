/*
 * Drives one app start under Robolectric for inspection. StandIn.start resets static state and
 * starts the local test server, then the launcher activity is set up and the activity it asks to
 * start is built from that intent. After the main looper idles, the visible texts are printed and
 * the decor view is drawn to a PNG, and the latest dialog gets the same if it is showing. The
 * server is stopped in a finally block, so it stops even when a step throws.
 */
package com.garlator.hdbid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlator.hdbid.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The README's start command (not part of the test run): starts the stand-in server, points the
 * app at it, opens the launcher as the user meets it, prints the screen it leads to and writes
 * target/start.png (and target/start-dialog.png when a dialog is up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandIn.start();
        try {
            System.out.println("Stand-in server: " + server.baseUrl());
            Activity launcher = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // WelcomeActivity only hands off to the next screen; its started intent names that
            // screen, and getNextStartedActivity takes it off the queue.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            Class<? extends Activity> shownClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(shownClass, next).setup().get();
            // Replies and posted work wait on the paused main looper, so it is idled before the
            // screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Showing: " + shown.getClass().getName());
            printTexts(shown.getWindow().getDecorView());
            shot(shown.getWindow().getDecorView(), "target/start.png");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView());
                shot(dialog.getWindow().getDecorView(), "target/start-dialog.png");
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first, skips a hidden view together with its whole subtree, and
     * prints each non-empty text indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void shot(View view, String path) throws Exception {
        // The bitmap takes the view's laid-out size, so a view with zero width or height makes
        // createBitmap throw; NATIVE graphics mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }
}
