/*
 * Checks the application class APPDATA under Robolectric. Startup must log one AppsFlyer start
 * with the dev key and fetch an app-open ad. Only the tracked activity may start AppsFlyer again,
 * and only after it stops. An app-open ad shows on return only once enabled. Each test opens a
 * fresh Game and closes it; the asserts read the messages logged under "AppsFlyer" and "Ads".
 */
package jp.co.daldaro.mancala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class APPDATATest {
    private Game game;

    @Before
    public void start() {
        game = Game.start();
    }

    @After
    public void close() {
        game.close();
    }

    @Test
    public void appStartsTrackingAndFetchesAnAppOpenAd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof APPDATA);
        // AppsFlyerLib.start logs one line per call, so a size of one means exactly one start
        // during startup.
        assertEquals(1, Game.log("AppsFlyer").size());
        // That line reads "start <context> with key <devKey>", so its ending checks the key given
        // to init.
        assertTrue(Game.log("AppsFlyer").get(0).endsWith("with key YOUR_APPSFLYER_DEV_KEY"));
        assertTrue(Game.log("Ads").contains("loaded app-open ad YOUR_APP_OPEN_AD_UNIT_ID"));
    }

    @Test
    public void onlyTheTrackedActivityStartsAppsFlyerUntilItStops() {
        // A second activity; restarting it while the game's activity is still started must add no
        // AppsFlyer start.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).create().start();
        other.stop().restart();
        assertEquals(1, Game.log("AppsFlyer").size());

        game.controller.pause().stop();
        other.stop().restart();
        // Once the game's activity has stopped, restarting the other activity starts AppsFlyer,
        // with that activity as the logged context.
        assertEquals(2, Game.log("AppsFlyer").size());
        assertTrue(Game.log("AppsFlyer").get(1).startsWith("start " + other.get()));
        other.stop();
        // Returns the game's activity to resumed, the state close() starts from when it pauses,
        // stops and destroys it.
        game.foreground();
    }

    @Test
    public void appOpenAdShowsOnReturnOnlyOnceEnabledThenTheNextIsFetched() {
        String shown = "showed app-open ad YOUR_APP_OPEN_AD_UNIT_ID on " + game.activity;
        game.background();
        game.foreground();
        // Without enabling, a round trip to the background shows no app-open ad.
        assertFalse(Game.log("Ads").contains(shown));

        APPDATA.setAppOpenAdEnabled(true);
        game.background();
        game.foreground();
        List<String> log = Game.log("Ads");
        assertTrue(log.contains(shown));
        // Only lines after the show are searched, so the startup load cannot satisfy this check; a
        // new ad must be fetched after showing.
        assertTrue(log.subList(log.indexOf(shown), log.size()).contains("loaded app-open ad YOUR_APP_OPEN_AD_UNIT_ID"));
    }
}
