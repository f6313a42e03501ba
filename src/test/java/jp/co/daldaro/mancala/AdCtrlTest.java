/*
 * Checks AdCtrl's static calls as the game makes them. Initialize must keep the activity and
 * preload an interstitial, and CreateBanner must place a single banner according to its argument.
 * Banner calls must reach the banner, and do nothing once it is gone. A shown interstitial must
 * report to the game, and error codes must map to names. Asserts read lines logged under "Ads" and
 * "Unity".
 */
package jp.co.daldaro.mancala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCtrlTest {
    /**
     * Matches AdView.toString, "banner " + size + " " + unit id.
     */
    private static final String BANNER = "banner 320x50 YOUR_BANNER_AD_UNIT_ID";
    private static final String INTERSTITIAL = "interstitial YOUR_INTERSTITIAL_AD_UNIT_ID";

    private Game game;

    @After
    public void close() {
        // The error-code test never starts a game, so this can be null.
        if (game != null)
            game.close();
    }

    @Test
    public void initializeKeepsTheActivityAndPreloadsAnInterstitial() {
        game = Game.start();
        assertSame(game.activity, AdCtrl.targetActivity);
        // "initialize" comes first, then the request; the "loaded" line follows only once idle(0)
        // runs the answer posted to the main looper.
        assertEquals(Arrays.asList("initialize", "load " + INTERSTITIAL), Game.log("Ads").subList(0, 2));
        assertTrue(Game.log("Ads").contains("loaded " + INTERSTITIAL));
    }

    @Test
    public void bannerGoesTopRightForOneElseBottomCentreReplacingTheLast() {
        game = Game.start();
        // An argument of 1 places the banner at the top right; 0 places it at the bottom centre.
        AdCtrl.CreateBanner(1);
        assertEquals(1, game.layout.getChildCount());
        int[] rules = Game.rules(game.layout.getChildAt(0));
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);

        // Creating another banner destroys the last one, so the layout still holds one child.
        AdCtrl.CreateBanner(0);
        assertEquals(1, game.layout.getChildCount());
        assertTrue(Game.log("Ads").contains("destroy " + BANNER));
        rules = Game.rules(game.layout.getChildAt(0));
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // A 0 for ALIGN_PARENT_TOP shows the new banner carries no rule from the old one.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
    }

    @Test
    public void bannerCallsReachItAndDoNothingWithoutOne() {
        game = Game.start();
        AdCtrl.CreateBanner(1);
        AdCtrl.LoadAd();
        AdCtrl.PauseAd();
        AdCtrl.ResumeAd();
        AdCtrl.DestroyAd();
        Game.idle(0);
        // DestroyAd takes the banner out of the layout, and also logs its destroy.
        assertEquals(0, game.layout.getChildCount());
        List<String> log = Game.log("Ads");
        assertTrue(log.containsAll(Arrays.asList("load " + BANNER, "pause " + BANNER, "resume " + BANNER,
                "destroy " + BANNER, "loaded " + BANNER)));

        AdCtrl.LoadAd();
        AdCtrl.PauseAd();
        AdCtrl.ResumeAd();
        AdCtrl.RemoveBanner();
        AdCtrl.DestroyAd();
        Game.idle(0);
        // With no banner left, every call leaves the "Ads" log exactly as it was.
        assertEquals(log, Game.log("Ads"));
    }

    @Test
    public void interstitialShowsTellsTheGameAndLoadsTheNext() {
        game = Game.start();
        assertTrue(AdCtrl.showInterstitial());
        // FullScreenAd.show reports showing and dismissal in the same call, so both messages are
        // logged when showInterstitial returns.
        assertEquals(Arrays.asList("AdManager.OnAdOpened()", "AdManager.OnAdClosed()"), Game.log("Unity"));
        Game.idle(0);
        // Two loads: the one at startup and the one that follows the close.
        assertEquals(2, Collections.frequency(Game.log("Ads"), "loaded " + INTERSTITIAL));
    }

    @Test
    public void interstitialThatFailsToShowClosesAndTheNextShows() {
        game = Game.start();
        // With no activity the show fails, yet the game is still told the ad opened and closed.
        AdCtrl.targetActivity = null;
        assertTrue(AdCtrl.showInterstitial());
        assertEquals(Arrays.asList("AdManager.OnAdOpened()", "AdManager.OnAdClosed()"), Game.log("Unity"));

        AdCtrl.targetActivity = game.activity;
        // Idling lets the next interstitial load, so the second call shows it on the restored
        // activity.
        Game.idle(0);
        assertTrue(AdCtrl.showInterstitial());
        assertTrue(Game.log("Ads").contains("showed " + INTERSTITIAL + " on " + game.activity));
    }

    @Test
    public void offlineNoInterstitialLoadsAndNoneIsRetried() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network every load is answered with a network error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        game = Game.start();
        // Idling a full second gives any retry time to run; a single "load" line shows none was
        // made.
        Game.idle(1000);
        assertFalse(AdCtrl.showInterstitial());
        assertTrue(Game.log("Unity").isEmpty());
        assertEquals(1, Collections.frequency(Game.log("Ads"), "load " + INTERSTITIAL));
    }

    @Test
    public void errorCodesHaveTheirNamesAndOthersNone() {
        assertEquals("ERROR_CODE_INTERNAL_ERROR", AdCtrl.getAdRequestErrorString(AdRequest.ERROR_CODE_INTERNAL_ERROR));
        assertEquals("ERROR_CODE_INVALID_REQUEST", AdCtrl.getAdRequestErrorString(AdRequest.ERROR_CODE_INVALID_REQUEST));
        assertEquals("ERROR_CODE_NETWORK_ERROR", AdCtrl.getAdRequestErrorString(AdRequest.ERROR_CODE_NETWORK_ERROR));
        assertEquals("ERROR_CODE_NO_FILL", AdCtrl.getAdRequestErrorString(AdRequest.ERROR_CODE_NO_FILL));
        // 99 is not one of the four codes and maps to an empty string.
        assertEquals("", AdCtrl.getAdRequestErrorString(99));
    }
}
