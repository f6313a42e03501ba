// Stand-in for Google Mobile Ads' FullScreenContentCallback, which no registry here serves: a full-screen ad's
// events, each empty until overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdDismissedFullScreenContent() {}
}
