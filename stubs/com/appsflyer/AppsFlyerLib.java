// Stand-in for AppsFlyer's AppsFlyerLib (its SDK can't run here): one instance keeps the dev key and the listener;
// start logs the start and, as no attribution server can be reached, answers onConversionDataFail.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        Log.i("AppsFlyer", "start " + context + " with key " + devKey);
        listener.onConversionDataFail("no attribution server reachable");
    }
}
