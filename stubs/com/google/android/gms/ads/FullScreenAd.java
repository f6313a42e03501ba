// Stand-in's own base of InterstitialAd and AppOpenAd (Google Mobile Ads is served by no registry here): show
// logs the ad on the activity and closes it at once; with no activity it fails to show.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

public abstract class FullScreenAd {
    private final String ad;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String ad) {
        this.ad = ad;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            Log.i(AdRequest.LOG_TAG, "failed to show " + ad + ": no activity");
            callback.onAdFailedToShowFullScreenContent(
                    new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "No activity"));
            return;
        }
        Log.i(AdRequest.LOG_TAG, "showed " + ad + " on " + activity);
        callback.onAdShowedFullScreenContent();
        Log.i(AdRequest.LOG_TAG, "dismissed " + ad);
        callback.onAdDismissedFullScreenContent();
    }
}
