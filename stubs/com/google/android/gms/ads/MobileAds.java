// Stand-in for Google Mobile Ads' MobileAds, which no registry here serves: initialize logs and reports completion.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(AdRequest.LOG_TAG, "initialize");
        listener.onInitializationComplete(new InitializationStatus() {});
    }
}
