/*
 * Launches MainActivity through its full lifecycle and draws its window to a PNG. It then lets two
 * seconds of looper time pass and draws the activity that next returns as well.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its launcher does and draws each screen it reaches to target/screen-N-Name.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        draw(screen, 1);
        // Runs two seconds of delayed main-looper work before taking the next screen.
        idleFor(2000);
        screen = next(screen);
        idle();
        draw(screen, 2);
    }

    private static void draw(Activity activity, int n) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; the class-level NATIVE graphics mode
        // makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Files go under target, relative to the working directory, named by step number and
        // activity class.
        File out = new File("target/screen-" + n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screen " + n + ": " + out.getAbsolutePath());
    }
}
