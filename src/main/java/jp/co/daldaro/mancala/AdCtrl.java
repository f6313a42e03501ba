/*
 * Holds static state for banner and interstitial ads shown over a Unity player and exposes static
 * calls to drive them. initialize must run first: it starts the Mobile Ads SDK, stores the
 * activity and layout that the banner calls and showInterstitial use, and requests the first
 * interstitial. Banners are created, loaded, paused, resumed and removed through separate calls on
 * the single adMobView. The load callbacks set and clear mInterstitialAd. Showing an interstitial
 * or failing to show one both start the next load and notify the Unity object named AdManager.
 */
package jp.co.daldaro.mancala;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.player.UnityPlayer;

public class AdCtrl {

    public static final String LOG_TAG = "AdCtrl";

    /**
     * Public because AppOpenManager also uses it as the context for loading app-open ads.
     */
    public static Activity targetActivity;

    private static RelativeLayout targetLayout;

    private static AdView adMobView;

    /**
     * Non-null only while a loaded interstitial is waiting to be shown; showInterstitial checks it
     * to decide whether it can show.
     */
    private static InterstitialAd mInterstitialAd;

    private static boolean isTest = false;//本番/test切り替え

    private static String adTestUnitId = "ca-app-pub-3940256099942544/6300978111";
    private static String adUnitId = "YOUR_BANNER_AD_UNIT_ID";

    private static String adTestInterstitialUnitId = "ca-app-pub-3940256099942544/1033173712";

    private static String adInterstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private static Handler handler = new Handler(Looper.getMainLooper());

    // 初期化処理
    public static void initialize(Activity activity ,RelativeLayout layout)
    {
        // The completion listener is empty, and the interstitial load below starts without waiting
        // for it.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        targetActivity = activity;
        targetLayout = layout;

        // The activity doubles as the load context for the first interstitial.
        loadInterstitial(activity);
    }

    /**
     * Replaces any existing banner with a new one placed by layout: 1 puts it at the top right,
     * any other value at the bottom centre. The new banner is added to targetLayout but not
     * loaded, so LoadAd has to be called after this.
     */
    public static void CreateBanner(int layout) {
        //Banner作成処理を発行する前に既に作成されている場合は削除する
        RemoveBanner();

        //表示するバナーの位置を設定
        RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //右上
        if(layout == 1)
        {
            // 親Viewの右にWrapContent
            adParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            // 親Viewの上にWrapContent
            adParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }
        //下
        else
        {
            // 親Viewの横中央にWrapContent
            adParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // 親Viewの下にWrapContent
            adParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }

        adMobView = new AdView(targetActivity);

        if(isTest == true)
            adMobView.setAdUnitId(adTestUnitId);
        else
            adMobView.setAdUnitId(adUnitId);

        adMobView.setAdSize(AdSize.BANNER);
        adMobView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                // toString() here resolves to the anonymous listener, not to AdCtrl, so the
                // listener object's string prefixes each message.
                LogI(toString() + "::onAdLoaded");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                LogI(toString() + "::onAdFailedToLoad (" + adError.getMessage() +  ")" );
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdOpened() {
                LogI(toString() + "::onAdOpened");
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                LogI(toString() + "::onAdClicked");
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                LogI(toString() + "::onAdClosed");
                super.onAdClosed();
            }
        });

        // targetLayout comes from initialize, so calling CreateBanner before it throws
        // NullPointerException.
        targetLayout.addView(adMobView);

        // The position rules built above are applied only here, after the view has been added with
        // default params.
        adMobView.setLayoutParams(adParam);
    }

    public static void RemoveBanner() {
        if(adMobView == null)
            return;

        // The view is destroyed before removal and the field is nulled, so a repeated RemoveBanner
        // or DestroyAd returns at once.
        adMobView.destroy();
        targetLayout.removeView(adMobView);

        adMobView = null;
    }

    /**
     * Each call sends a fresh request for the current banner and does nothing when no banner
     * exists.
     */
    public static void LoadAd(){
        if(adMobView == null)
            return;

        AdRequest adRequest = new AdRequest.Builder().build();

        adMobView.loadAd(adRequest);
    }
    /**
     * PauseAd and ResumeAd forward to the banner view and do nothing once RemoveBanner has cleared
     * it.
     */
    public static void PauseAd(){
        if(adMobView == null)
            return;
        adMobView.pause();

    }
    public static void ResumeAd(){
        if(adMobView == null)
            return;

        adMobView.resume();
    }
    public static void DestroyAd(){
        RemoveBanner();
    }

    //インタースティシャル広告表示
    public static boolean showInterstitial() {

        // Returns false without showing when no interstitial has loaded or the last one was
        // already shown. onAdShowedFullScreenContent clears mInterstitialAd, and the reload may
        // still be pending.
        if (mInterstitialAd != null)
        {
            // Unity is told OnAdOpened before show. The matching OnAdClosed comes from either the
            // dismiss callback or the failed-to-show callback, so Unity gets a close in both
            // outcomes.
            UnityPlayer.UnitySendMessage("AdManager","OnAdOpened","");
            mInterstitialAd.show(targetActivity);
            return true;
        } else {
            LogD("The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Requests one interstitial with the unit ID picked by isTest. The callbacks capture
     * appContext: the failed-to-show path reuses it for the next load, while the shown path uses
     * targetActivity.
     */
    private static void loadInterstitial(final Context appContext) {
        String unitId = isTest ? adTestInterstitialUnitId : adInterstitialUnitId;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(appContext, unitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        LogI("InterstitialAdLoadCallback::onAdLoaded");

                        // The callback is attached to each newly loaded ad, so every interstitial
                        // carries its own handlers for show, failure and dismissal.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                LogD("The ad was shown.");
                                // The next interstitial is requested as soon as this one appears.
                                // Unity gets OnAdClosed when the ad is dismissed.
                                loadInterstitial(targetActivity);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                LogD("The ad failed to show.");
                                // The failed ad is dropped and the next interstitial requested.
                                mInterstitialAd = null;
                                loadInterstitial(appContext);
                                UnityPlayer.UnitySendMessage("AdManager","OnAdClosed","");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                LogD("The ad was dismissed.");
                                UnityPlayer.UnitySendMessage("AdManager","OnAdClosed","");
                            }
                        });


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        LogI("InterstitialAdLoadCallback::onAdFailedToLoad");
                        LogI(loadAdError.getMessage());
                        // No retry is made. Interstitials are only loaded again by initialize or
                        // after an ad is shown or fails to show.
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Maps the four listed AdRequest error codes to their constant names; any other code yields an
     * empty string.
     */
    public static String getAdRequestErrorString(int code) {
        switch ( code ) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR: {
                return "ERROR_CODE_INTERNAL_ERROR";
            }
            case AdRequest.ERROR_CODE_INVALID_REQUEST: {
                return "ERROR_CODE_INVALID_REQUEST";
            }
            case AdRequest.ERROR_CODE_NETWORK_ERROR: {
                return "ERROR_CODE_NETWORK_ERROR";
            }
            case AdRequest.ERROR_CODE_NO_FILL: {
                return "ERROR_CODE_NO_FILL";
            }
        }
        return "";
    }

    /**
     * The three log methods ignore their message, so LogI, LogD and LogE calls in this class
     * produce no output.
     */
    public static void LogI(String message) {
    }

    public static void LogD(String message) {
    }

    public static void LogE(String message) {
    }
}
