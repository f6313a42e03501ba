// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: AdRequest answers its load,
// FullScreenAd shows it.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String ad) {
        super(ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        String ad = "interstitial " + adUnitId;
        request.answer(context, ad, new InterstitialAd(ad), callback);
    }
}
