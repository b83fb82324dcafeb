/*
 * Robolectric tests that drive the haamid activity by clicking its views and reading back the
 * intents it starts from its shadow. The four arrays are read in pairs by index: each caption view
 * with its expected string, and each image tile with the string resource holding the package id
 * its store link must carry. The tests cover the captions and bitmap background, web store links
 * when nothing handles market links, the Play Store component when something does, the share item
 * in the options menu, and the closing button.
 */
package com.dornetor.candybackgroundpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HaamidTest {

    /**
     * Loops run over CAPTIONS.length and IMAGES.length and index the partner array with the same
     * i, so each pair must stay the same length and order. A shorter partner throws
     * ArrayIndexOutOfBoundsException, and a swapped entry fails the wrong tile.
     */
    static final int[] CAPTIONS = {R.id.viplab, R.id.exceeds, R.id.supplied, R.id.correcting,
            R.id.profiles, R.id.ricardo, R.id.technology, R.id.dwij};
    static final int[] CAPTION_TEXTS = {R.string.packet, R.string.stevenson, R.string.passport,
            R.string.tens, R.string.radisson, R.string.experts, R.string.prisons, R.string.woodland};
    static final int[] IMAGES = {R.id.gradually, R.id.solder, R.id.kanwal, R.id.cream,
            R.id.catalan, R.id.departing, R.id.cookbooks, R.id.wrongful};
    static final int[] PACKAGES = {R.string.thug, R.string.eminent, R.string.snooker,
            R.string.callaway, R.string.pipelines, R.string.garnet, R.string.creatures, R.string.mubarak};

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own grid that
     * setup() has already created, started and resumed.
     */
    haamid grid = Robolectric.buildActivity(haamid.class).setup().get();

    @Test
    public void showsTheEightCaptionsOverTheBackground() {
        for (int i = 0; i < CAPTIONS.length; i++) {
            assertEquals(grid.getString(CAPTION_TEXTS[i]),
                    ((TextView) grid.findViewById(CAPTIONS[i])).getText().toString());
        }
        assertTrue(grid.findViewById(R.id.mainLL).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void tileOpensItsStorePageOnTheWebWithoutThePlayStore() {
        for (int i = 0; i < IMAGES.length; i++) {
            grid.findViewById(IMAGES[i]).performClick();
            // getNextStartedActivity hands back and drops the oldest recorded intent, so reading
            // it right after each click pairs every tile with its own intent. No app handling
            // market links is registered here, so the web address is expected.
            Intent opened = shadowOf(grid).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=" + grid.getString(PACKAGES[i]),
                    opened.getDataString());
        }
    }

    @Test
    public void tileOpensThePlayStoreWhereItHandlesMarketLinks() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Details");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        shadowOf(grid.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(grid.getPackageManager()).addIntentFilterForActivity(store, market);

        grid.findViewById(R.id.wrongful).performClick();
        Intent opened = shadowOf(grid).getNextStartedActivity();
        assertEquals(store, opened.getComponent());
        assertEquals("market://details?id=" + grid.getString(R.string.mubarak), opened.getDataString());
    }

    @Test
    public void shareSendsThisAppsStoreLink() {
        assertTrue(shadowOf(grid).getOptionsMenu().performIdentifierAction(R.id.action_share, 0));
        Intent shared = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        // Only the ending is checked, so any text before "details?id=" passes.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + grid.getPackageName()));
    }

    @Test
    public void exitButtonClosesTheGrid() {
        ViewGroup main = grid.findViewById(R.id.mainLL);
        // The closing button is found as the last child of mainLL, so adding a view after it would
        // make this click hit something else.
        main.getChildAt(main.getChildCount() - 1).performClick();
        assertTrue(grid.isFinishing());
    }
}
