/*
 * Plays one game session through for reading rather than checking. A banner is created top right,
 * loaded, paused and resumed, then replaced by a bottom-centre one. An interstitial is shown,
 * app-open ads are enabled, and the app goes to the background and back before the banner is
 * destroyed. With ShadowLog.stream set to System.out, every logged line prints as it happens,
 * between printBanners' reports.
 */
package jp.co.daldaro.mancala;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: starts its activity and calls the plug-in as the game's scripts
 * would, printing the stand-ins' log lines and where the banners stand.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Game game = Game.start();

        AdCtrl.CreateBanner(1);
        AdCtrl.LoadAd();
        // Runs the load answer posted to the main looper, so "loaded" prints before the placement
        // report.
        Game.idle(0);
        AdCtrl.PauseAd();
        AdCtrl.ResumeAd();
        printBanners(game.layout);
        AdCtrl.CreateBanner(0);
        AdCtrl.LoadAd();
        Game.idle(0);
        printBanners(game.layout);
        System.out.println("showInterstitial: " + AdCtrl.showInterstitial());

        APPDATA.setAppOpenAdEnabled(true);
        System.out.println("-- the app goes to the background and comes back");
        game.background();
        game.foreground();

        AdCtrl.DestroyAd();
        printBanners(game.layout);
        game.close();
    }

    private static void printBanners(RelativeLayout layout) {
        System.out.println("banners in the layout: " + layout.getChildCount());
        for (int i = 0; i < layout.getChildCount(); i++) {
            View banner = layout.getChildAt(i);
            int[] rules = Game.rules(banner);
            // A banner counts as top right only when both rules are set; any other banner is
            // reported as bottom centre.
            boolean topRight = rules[RelativeLayout.ALIGN_PARENT_TOP] == RelativeLayout.TRUE
                    && rules[RelativeLayout.ALIGN_PARENT_RIGHT] == RelativeLayout.TRUE;
            System.out.println("  " + banner + (topRight ? " at the top right" : " at the bottom centre"));
        }
    }
}
