/*
 * Loads and shows a landscape app-open ad when the whole app returns to the foreground. The
 * constructor registers this object for activity callbacks, which keep currentActivity pointing at
 * the latest started or resumed activity. It also registers for process lifecycle events, whose
 * ON_START calls showAdIfAvailable. That method shows the held ad only when isShowEnabled is true,
 * no ad is on screen and the ad is under four hours old; otherwise it calls fetchAd. Dismissing a
 * shown ad clears it and fetches the next, so each ad is shown at most once.
 */
package jp.co.daldaro.mancala;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;

    /**
     * Static, so it is shared by every AppOpenManager; it blocks a second show from a foreground
     * event that arrives while an ad is on screen.
     */
    private static boolean isShowingAd = false;

    /**
     * Time of the last successful load in milliseconds; it stays 0 until then, which isAdAvailable
     * never reads because appOpenAd is still null.
     */
    private long loadTime = 0;

    /**
     * False by default, so no ad is shown until APPDATA.setAppOpenAdEnabled(true) runs, though ads
     * are still fetched while it is false.
     */
    public boolean isShowEnabled = false;

    private final APPDATA myApplication;

    /**
     * Constructor
     */
    public AppOpenManager(APPDATA myApplication) {

        LogD("AppOpenManager::AppOpenManager");

        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
        LogD("fetchAd");

        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // The callback only stores the ad and its load time. A failed load leaves appOpenAd as it
        // was, and the next attempt comes only from a later showAdIfAvailable or dismissal.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                LogI("AppOpenAdLoadCallback::onAdLoaded");
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogI("AppOpenAdLoadCallback::onAdFailedToLoad");
            }
        };
        AdRequest request = getAdRequest();
        // The context is the activity AdCtrl.initialize stored, so that must have run before the
        // first fetch.
        AppOpenAd.load(AdCtrl.targetActivity, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, loadCallback);
    }

    /** ロードの要求情報を取得する */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** 広告がHour時間以内にロードされたか */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example with numHours 4: an ad loaded three hours ago gives 10,800,000 ms, under
        // 14,400,000, so true; one loaded five hours ago gives 18,000,000, so false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** 広告が利用可能であれば True */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        LogD("onStart");
        showAdIfAvailable();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) { currentActivity = null; }

    /**
     * Shows an app open ad.
     *
     */
    public void showAdIfAvailable() {
        // On the first foreground no ad has loaded yet, so this falls through to fetchAd, and an
        // ad can appear only on a later return to the foreground.
        boolean isAvailable = isShowEnabled && !isShowingAd && isAdAvailable();
        if (isAvailable) {
            LogD("Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            LogD("FullScreenContentCallback::onAdDismissedFullScreenContent");
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            AppOpenManager.isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            LogD("FullScreenContentCallback::onAdShowedFullScreenContent");
                            AppOpenManager.isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            LogD("Can not show ad.");
            fetchAd();
        }
    }

    public static void LogI(String message) {
    }

    public static void LogD(String message) {
    }

    public static void LogE(String message) {
    }
}
