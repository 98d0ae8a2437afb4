/*
 * Robolectric tests that start activities built on BaseAdActivity, sometimes after storing a
 * config JSON under the "app_preferences" key, and then read the interstitial states and the
 * banner container. Every activity is built through start, which idles the main looper so the
 * callbacks that each ad class posts from its load have already run. States are compared as one
 * space-joined string in config order. Clicks drive the show path, and a further idle lets the
 * posted close callbacks and the reloads finish.
 */
package com.teltavel.skyblocks.mcpe.addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.teltavel.skyblocks.mcpe.addon.ads.InterstitialListener;
import com.teltavel.skyblocks.mcpe.addon.model.Interstitial;
import com.teltavel.skyblocks.mcpe.addon.model.InterstitialState;
import com.teltavel.skyblocks.mcpe.addon.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts BaseAdActivity on a chosen order row, which MainActivity always sets to 0.
     */
    public static class RowActivity extends BaseAdActivity {
        /**
         * Static because Robolectric constructs the activity itself, so each test sets it before
         * calling start.
         */
        static int row;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Skips MainActivity's seeding of the shipped config, so a test using this class
            // stores its own config first.
            setupAds(savedInstanceState, R.layout.activity_main, row);
        }
    }

    private static <T extends BaseAdActivity> T start(Class<T> activityClass) {
        // setup() runs create, start and resume, so setupAds has already started the loads when
        // get() returns.
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        // Runs the load answers the ad classes posted to the main looper, so LOADED or FAILED
        // states are set on return.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void store(String config) {
        PrefsHelper.savePref(RuntimeEnvironment.getApplication(), "app_preferences", config);
    }

    /**
     * Single-quoted JSON, with the order spliced in raw as a nested array whose rows list
     * interstitial ids; the second banner is always FACEBOOK and reuses bannerId, so an empty
     * bannerId gives both banners an empty id.
     */
    private static String config(String firstBanner, String bannerId, String interstitials, String order) {
        return "{'firstBanner':'" + firstBanner + "','firstBannerId':'" + bannerId + "','secondBanner':'FACEBOOK',"
                + "'secondBannerId':'" + bannerId + "','interstitials':[" + interstitials + "],'interstitialOrder':" + order + "}";
    }

    /**
     * networkType is spliced in as given, so tests can pass names no adapter knows; an empty
     * placementId makes the ad classes post an error from their load.
     */
    private static String interstitial(int id, String networkType, String placementId) {
        return "{'id':" + id + ",'networkType':'" + networkType + "','placementId':'" + placementId + "'}";
    }

    /**
     * Four loaded entries give "LOADED LOADED LOADED LOADED"; the trim drops the trailing space.
     */
    private static String states(BaseAdActivity activity) {
        StringBuilder states = new StringBuilder();
        for (Interstitial interstitial : activity.config.getInterstitials()) {
            states.append(interstitial.getState()).append(' ');
        }
        return states.toString().trim();
    }

    private static void click(Activity activity) {
        // performClick calls the listener at once; anything the show posts waits for the next
        // idle.
        activity.findViewById(R.id.showAdButton).performClick();
    }

    @Test
    public void startOpensFullScreenWithoutTitleAndSetsTheAdsGoing() {
        MainActivity activity = start(MainActivity.class);

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertSame(activity.findViewById(R.id.bannerContainer), activity.bannerContainer);
        assertSame(activity, activity.listener);
    }

    @Test
    public void shippedConfigIsStoredWhenNoneIsAndReadBack() {
        // Nothing is stored yet in a fresh run, so loadPref gives "-1" and MainActivity first
        // copies the raw config resource into preferences.
        MainActivity activity = start(MainActivity.class);

        assertTrue(PrefsHelper.loadPref(activity, "app_preferences").contains("interstitialOrder"));
        assertEquals("FACEBOOK", activity.config.getSecondBanner());
        assertEquals(4, activity.config.getInterstitials().size());
    }

    @Test
    public void unparsableOrEmptyStoredConfigStartsWithNoAdsAndNoCrash() {
        // Neither value equals "-1", so the shipped config is not copied over and the broken value
        // itself is what gets parsed.
        for (String stored : new String[]{"not json", ""}) {
            store(stored);
            MainActivity activity = start(MainActivity.class);

            assertNull(activity.config.getFirstBanner());
            assertEquals(0, activity.bannerContainer.getChildCount());
            assertFalse(activity.hasLoadedInterstitial());
        }
    }

    @Test
    public void everyInterstitialOfTheOrderLoadsThroughItsNetwork() {
        assertEquals("LOADED LOADED LOADED LOADED", states(start(MainActivity.class)));
    }

    @Test
    public void givenOrderRowIsUsedAndAnOutOfRangeRowFallsBackToRowZero() {
        // Row 1 lists only id 2, so entry 1 stays INIT; row 2 is past the end and the result
        // matches row 0, which loads only id 1.
        store(config("ADMOB", "banner", interstitial(1, "ADMOB", "a") + "," + interstitial(2, "APPNEXT", "b"), "[[1],[2]]"));
        RowActivity.row = 1;
        assertEquals("INIT LOADED", states(start(RowActivity.class)));
        RowActivity.row = 2;
        assertEquals("LOADED INIT", states(start(RowActivity.class)));
    }

    @Test
    public void unknownOrMissingNetworkAndUnknownIdLoadNothingAndAnEmptyIdFails() {
        // Id 1 names an unknown network, id 2 has none and order id 9 matches no entry, so nothing
        // loads for them; id 3 has an empty placement, so its FACEBOOK load posts onError and
        // gives FAILED.
        store(config("ADMOB", "banner", interstitial(1, "BOGUS", "a") + ",{'id':2,'placementId':'b'},"
                + interstitial(3, "FACEBOOK", ""), "[[1,9,2,3]]"));

        assertEquals("INIT INIT FAILED", states(start(MainActivity.class)));
    }

    @Test
    public void adapterCallbacksSetTheState() {
        MainActivity activity = start(MainActivity.class);
        // Already LOADED here, since start idled the looper after all four loads.
        Interstitial interstitial = activity.config.getInterstitials().get(1);
        InterstitialListener listener = activity.listener;

        // A click or close from an ad shown before the reload leaves the reloaded entry LOADED.
        listener.onInterstitialClicked(interstitial);
        listener.onInterstitialClosed(interstitial);
        assertEquals(InterstitialState.LOADED, interstitial.getState());
        listener.onInterstitialFailed(interstitial);
        assertEquals(InterstitialState.FAILED, interstitial.getState());
        listener.onInterstitialClicked(interstitial);
        assertEquals(InterstitialState.OPENED, interstitial.getState());
        listener.onInterstitialClosed(interstitial);
        assertEquals(InterstitialState.CLOSED, interstitial.getState());
        // A timeout puts the entry back to INIT, ready to load again.
        listener.onInterstitialTimeout(interstitial);
        assertEquals(InterstitialState.INIT, interstitial.getState());
        listener.onInterstitialLoaded(interstitial);
        assertEquals(InterstitialState.LOADED, interstitial.getState());
    }

    @Test
    public void clickShowsTheFirstLoadedInterstitialWhichLoadsAgainForTheNextClick() {
        MainActivity activity = start(MainActivity.class);

        // Show marks the entry SHOWED at once; the close callback that the network posts only runs
        // on the next idle.
        click(activity);
        assertEquals("SHOWED LOADED LOADED LOADED", states(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the posted close has run, the entry has loaded again, so the next click picks the
        // same first entry.
        assertEquals("LOADED LOADED LOADED LOADED", states(activity));
        click(activity);
        assertEquals("SHOWED LOADED LOADED LOADED", states(activity));
    }

    @Test
    public void eachOtherNetworkShowsThroughItsAdapterAndLoadsAgain() {
        for (String network : new String[]{"FACEBOOK", "STARTAPP", "APPNEXT"}) {
            store(config("ADMOB", "banner", interstitial(1, network, "placement"), "[[1]]"));
            MainActivity activity = start(MainActivity.class);

            click(activity);
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the last message under the tag because earlier loop passes log under the same
            // tag.
            List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("On Interstitial Showed");
            assertEquals("INTERSTITIAL SHOWED " + network + " - SHOWED", shown.get(shown.size() - 1).msg);
            assertEquals("LOADED", states(activity));
        }
    }

    @Test
    public void clickSkipsWhatIsNotLoadedEvenOnTheSameNetworkAndDoesNothingWhenNoneIs() {
        // Entries 1, 2 and 4 are expected to fail their loads, entry 4 even though it shares
        // APPNEXT with the loaded entry 3.
        store(config("ADMOB", "banner", interstitial(1, "ADMOB", "") + "," + interstitial(2, "STARTAPP", "")
                + "," + interstitial(3, "APPNEXT", "placement") + "," + interstitial(4, "APPNEXT", ""), "[[1,2,3,4]]"));
        MainActivity activity = start(MainActivity.class);

        click(activity);
        // The first click skips both FAILED entries and shows entry 3; the second click comes with
        // no idle in between, finds no LOADED entry and changes nothing.
        assertEquals("FAILED FAILED SHOWED FAILED", states(activity));
        click(activity);
        assertEquals("FAILED FAILED SHOWED FAILED", states(activity));
    }

    @Test
    public void firstBannerGoesIntoTheContainer() {
        MainActivity activity = start(MainActivity.class);

        assertEquals(1, activity.bannerContainer.getChildCount());
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void failingFirstBannerAddsTheSecondOnceAndAFailingSecondAddsNothingMore() {
        // The first banner is STARTAPP with an empty id and is expected to fail; the FACEBOOK
        // second banner reuses the empty id and fails too, and the container must stop at two
        // children.
        store(config("STARTAPP", "", interstitial(1, "ADMOB", "placement"), "[[1]]"));
        MainActivity activity = start(MainActivity.class);

        assertEquals(2, activity.bannerContainer.getChildCount());
        assertTrue(activity.bannerContainer.getChildAt(1) instanceof com.facebook.ads.AdView);
    }
}
