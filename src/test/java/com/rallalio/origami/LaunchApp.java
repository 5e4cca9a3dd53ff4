/*
 * Starts the app in its host: launches the manifest's launcher activity under Robolectric against
 * the stand-in server, waits out the splash, prints which screen came up and saves a screenshot of
 * it under target/launch/. Not a *Test class: run it with `mvn -B test -Dtest=LaunchApp`.
 */
package com.rallalio.origami;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Native graphics mode makes drawing the decor view paint real pixels into the screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        // This is the intent a home screen sends. Resolving it finds the launcher activity named
        // in the manifest instead of a fixed class.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("no launcher activity in the manifest", info);
        Activity splash = start(info.activityInfo.name, launcher);
        System.out.println("Launched " + splash.getClass().getName());

        // Moves the main looper 3 seconds forward, so a splash that moves on after a delay gets to
        // start its next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Robolectric only records the start, so the recorded intent is built and started here by
        // hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        Activity screen = start(next.getComponent().getClassName(), next);
        // Drains the looper, gives network threads half a second to answer, then drains again so
        // their results reach the screen before it is drawn.
        waitFor(() -> true);
        Thread.sleep(500);
        waitFor(() -> true);
        System.out.println("Screen after the splash: " + screen.getClass().getName());

        View root = screen.getWindow().getDecorView();
        // The file is named after the screen's class, with a path relative to the working
        // directory.
        File out = new File("target/launch/" + screen.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        // The bitmap takes its size from the decor view as laid out by setup, and ARGB_8888 keeps
        // full colour for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot " + out.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(String className, Intent intent) throws ClassNotFoundException {
        // Loads the class by name, so whatever activity the launcher intent or the splash names
        // can be started.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(className), intent).setup().get();
    }
}
