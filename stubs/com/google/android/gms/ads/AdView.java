// Stand-in for Google Mobile Ads' AdView, which no registry here serves: a View that a layout holds, whose loads
// AdRequest answers and whose calls are logged. It draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(getContext(), toString(), this, new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView ad) {
                adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adListener.onAdFailedToLoad(loadAdError);
            }
        });
    }

    public void pause() {
        Log.i(AdRequest.LOG_TAG, "pause " + this);
    }

    public void resume() {
        Log.i(AdRequest.LOG_TAG, "resume " + this);
    }

    public void destroy() {
        Log.i(AdRequest.LOG_TAG, "destroy " + this);
    }

    @Override
    public String toString() {
        return "banner " + adSize + " " + adUnitId;
    }
}
