// Stand-in for Google Mobile Ads' AppOpenAd, which no registry here serves: AdRequest answers its load,
// FullScreenAd shows it.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private AppOpenAd(String ad) {
        super(ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        String ad = "app-open ad " + adUnitId;
        request.answer(context, ad, new AppOpenAd(ad), callback);
    }
}
