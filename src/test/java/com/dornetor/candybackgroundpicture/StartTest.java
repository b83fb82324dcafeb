/*
 * Finds the launcher activity through the package manager's launch intent and builds it with that
 * same intent. It then walks the decor view depth-first for visible texts, prints them, and draws
 * the laid-out view into an ARGB bitmap that it saves as a PNG. Native graphics mode lets the
 * canvas draw real pixels. The assertions come after the file is written, so the picture is saved
 * even when the check on the launcher or the woodland caption fails.
 */
package com.dornetor.candybackgroundpicture;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the manifest's launcher activity as Android does, prints the texts on its
 * screen and draws the screen to target/&lt;activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensTheGrid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This returns null when the manifest declares no launcher activity, which then fails with
        // a NullPointerException on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println(launcher.getSimpleName() + " shows: " + texts);
        // The size comes from the decor view laid out by setup(). A zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws. Try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/" + launcher.getSimpleName() + ".png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(haamid.class, launcher);
        assertEquals(true, texts.contains(app.getString(R.string.woodland)));
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() is false when the view or any ancestor is not visible, so hidden captions are
        // left out. Subclasses of TextView, such as buttons, are collected too, in tree order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
