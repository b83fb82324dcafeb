/*
 * Robolectric tests for the nicholson screen, which reads its setup from the shared preferences
 * named by R.string.passes, and for the apparajito wait screen. open() seeds those preferences and
 * then builds the screen. The stored values decide which buttons and star image show, where the
 * action button leads, and whether InterstitialHelper holds a loaded ad. InterstitialHelper keeps
 * its ad and activity in static fields that outlive a test, so each test starts by releasing them.
 * The tests then read back the counters the screen writes into the same preferences.
 */
package com.dornetor.candybackgroundpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NicholsonTest {

    Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same file the screen and InterstitialHelper.shownCount read, so values put here
     * are what the screen sees, and counters it writes can be asserted here.
     */
    SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.passes), Context.MODE_PRIVATE);
    /**
     * Keeps the controller of the last opened screen so that tests can drive pause, resume and
     * destroy on it.
     */
    ActivityController<nicholson> controller;

    @Before
    public void noAdYet() {
        // Without this, an ad loaded by an earlier test would still count as loaded, and isLoaded
        // checks would pass or fail by test order.
        InterstitialHelper.release();
    }

    /** Stores what the rest of the app writes before the screen opens, then opens it. */
    nicholson open(Object... keysAndValues) {
        // clear() drops what earlier tests stored, and then defaults are set. Pairs passed in are
        // put afterwards and replace them, so open("surgeons", "RATE") turns "AD" into "RATE".
        SharedPreferences.Editor editor = prefs.edit().clear()
                .putString("scams", "app-id").putString("ganjan", "unit-id")
                .putString("surgeons", "AD").putString("fraudulent", "none").putString("misc", "Enjoy!");
        // Arguments alternate key, value. An odd count throws at i + 1. A String value is stored
        // with putString and any Number as a long, so 1 becomes 1L. Any other type throws
        // ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            if (keysAndValues[i + 1] instanceof String) editor.putString(key, (String) keysAndValues[i + 1]);
            else editor.putLong(key, ((Number) keysAndValues[i + 1]).longValue());
        }
        // commit() writes synchronously, so the values are in place before the activity is built
        // and reads them.
        editor.commit();
        controller = Robolectric.buildActivity(nicholson.class).setup();
        return controller.get();
    }

    static int image(Activity screen) {
        // getCreatedFromResId gives the drawable resource the star image was made from, which lets
        // tests compare against R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheStarsWithActionAndRateButtonsAndTheMiscText() {
        nicholson screen = open();
        assertEquals(R.drawable.tuners, image(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.audition).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shravan).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.reptiles).getVisibility());
        assertEquals("Enjoy!", ((TextView) screen.findViewById(R.id.assets)).getText().toString());
    }

    @Test
    public void gateCentresTheLoneActionButtonWithCloseAndLaterShowsTheOtherImage() {
        nicholson screen = open("elections", 1, "surgeons", "RATE");
        assertEquals(View.GONE, screen.findViewById(R.id.shravan).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reptiles).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.audition).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs.getLong("faakhir", 0));

        // A second screen opened with "armor" at 1 shows the other star image.
        assertEquals(R.drawable.sentences, image(open("armor", 1)));
    }

    @Test
    public void actionOpensThisAppsPageFirstThenTheDeveloperOrTheGrid() {
        nicholson screen = open();
        screen.findViewById(R.id.audition).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());
        // The first action click sets "armor" to 1, which sends the next opens to the developer
        // page or the grid instead.
        assertEquals(1, prefs.getLong("armor", 0));
        assertTrue(screen.isFinishing());

        screen = open("armor", 1, "fraudulent", "Publisher", "payload", "Dornetor");
        screen.findViewById(R.id.audition).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Dornetor",
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());

        screen = open("armor", 1, "fraudulent", "both", "elections", 1);
        screen.findViewById(R.id.audition).performClick();
        assertEquals(haamid.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateShowsTheLoadedAdAtOnceWithNoDelay() {
        // With "runway" "1,0" the delay is 0 seconds, so InterstitialHelper.show(0) shows the ad
        // at once. Showing it uses it up, so isLoaded turns false.
        nicholson screen = open("weight", 1, "nights", 1, "runway", "1,0");
        assertTrue(InterstitialHelper.isLoaded());
        screen.findViewById(R.id.shravan).performClick();
        assertFalse(InterstitialHelper.isLoaded());
        assertEquals(1, prefs.getLong("confidence", 0));
        // Both "confidence" and "tenders", which shownCount reads, go from 0 to 1 with this one
        // ad.
        assertEquals(1, InterstitialHelper.shownCount(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void rateWaitsOnTheWaitScreenThenShowsTheAd() {
        nicholson screen = open("weight", 1, "nights", 1, "runway", "1,3");
        screen.findViewById(R.id.shravan).performClick();
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(apparajito.class.getName(), wait.intent.getComponent().getClassName());
        // "1,3" gives a 3 second wait, and show() multiplies by 1000, so "ali" carries 3000
        // milliseconds.
        assertEquals(3000, wait.intent.getLongExtra("ali", 0));

        apparajito waitScreen = Robolectric.buildActivity(apparajito.class, wait.intent).setup().get();
        // After 2900 ms the wait screen is still open. The next 100 ms reach the full 3000, and it
        // finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(waitScreen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(waitScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waitScreen).getResultCode());

        assertTrue(InterstitialHelper.isLoaded());
        // receiveResult hands back the result for the recorded request.
        // InterstitialHelper.onActivityResult only shows the ad for WAIT_REQUEST with RESULT_OK
        // while one is loaded, so isLoaded going false proves that path ran.
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, shadowOf(waitScreen).getResultIntent());
        assertFalse(InterstitialHelper.isLoaded());
        // The first pause and resume after the ad leaves the screen open, and only the second one
        // closes it.
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateOnlyClosesOnceFiveAdsWereShown() {
        // With "tenders" already at 5, the click closes the screen without showing the ad, which
        // is why isLoaded stays true.
        nicholson screen = open("weight", 1, "nights", 1, "runway", "1,0", "tenders", 5);
        screen.findViewById(R.id.shravan).performClick();
        assertTrue(InterstitialHelper.isLoaded());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noAdIsLoadedWithoutAnAdUnitIdAndTheAdIsLetGoOnDestroy() {
        // An empty "ganjan" leaves no ad loaded. The default "unit-id" does load one, and
        // destroying the screen drops it again.
        open("weight", 1, "nights", 1, "ganjan", "");
        assertFalse(InterstitialHelper.isLoaded());

        open("weight", 1, "nights", 1);
        assertTrue(InterstitialHelper.isLoaded());
        controller.destroy();
        assertFalse(InterstitialHelper.isLoaded());
    }

    @Test
    public void closeButtonAndALaterResumeCloseTheScreen() {
        nicholson screen = open("elections", 1, "surgeons", "RATE");
        screen.findViewById(R.id.reptiles).performClick();
        assertTrue(screen.isFinishing());

        screen = open();
        // With the defaults, a pause followed by a resume closes the screen.
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void waitScreenWithoutADelayComesBackAtOnce() {
        // Built without an "ali" extra, the wait screen finishes at once with RESULT_OK and an
        // empty "result" string.
        apparajito waitScreen = Robolectric.buildActivity(apparajito.class).setup().get();
        assertTrue(waitScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waitScreen).getResultCode());
        assertEquals("", shadowOf(waitScreen).getResultIntent().getStringExtra("result"));
    }
}
