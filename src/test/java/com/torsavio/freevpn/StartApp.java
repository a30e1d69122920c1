/*
 * Drives the app from the launcher intent through every activity it starts in turn, building each
 * next screen from the intent the previous one recorded. The walk ends when a screen starts
 * nothing within its waiting window. Each screen is drawn with native graphics into a PNG and its
 * visible texts, with those of a showing dialog, are printed, so the run gives a screen-by-screen
 * record rather than assertions.
 */
package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.advance;
import static com.torsavio.freevpn.AppDriver.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavio.freevpn.ui.view.act.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): backend stand-in up, the launcher splash started, and each activity it
 * leads to followed; every screen's texts are printed and a PNG of it is saved under target/screens.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // step numbers the screens from 1 and prefixes the PNG names, so the files sort in
        // visiting order.
        for (int step = 1; screen != null; step++) {
            show(step, screen);
            Intent next = null;
            // Up to 40 rounds of a 50 ms real sleep plus 500 ms of scheduler time give each screen
            // about 20 s of simulated clock and 2 s of wall time to start its successor before the
            // walk stops.
            for (int wait = 0; wait < 40 && next == null; wait++) {
                await("main-thread work", () -> true);
                Thread.sleep(50);
                advance(500);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // The next class is loaded from the component name of the recorded intent, and that
            // same intent is passed so its extras reach the new screen.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(int step, Activity activity) throws IOException {
        // Advancing 3 s first lets delayed posts and animations run before the texts are read and
        // the view is drawn.
        advance(3000);
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + step + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        File out = new File("target/screens/" + step + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        // Bitmap.createBitmap rejects a zero width or height, which a view not yet laid out has,
        // so both are raised to at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved " + out.getPath());
    }

    private static void printTexts(View view) {
        // Invisible and gone subtrees are skipped whole, so texts hidden on screen are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
