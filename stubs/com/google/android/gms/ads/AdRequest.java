// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves. No ad server is reached: a request is
// answered on the main looper with an ad when the context's ConnectivityManager reports a connected network, else
// with a network error.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    static final String LOG_TAG = "Ads";

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** The stand-in's own: logs the request for an ad and answers it on the main looper. */
    public <AdT> void answer(Context context, String ad, AdT loaded, AdLoadCallback<AdT> callback) {
        Log.i(LOG_TAG, "load " + ad);
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                Log.i(LOG_TAG, "loaded " + ad);
                callback.onAdLoaded(loaded);
            } else {
                Log.i(LOG_TAG, "failed to load " + ad + ": no network");
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error"));
            }
        });
    }
}
