/*
 * Sets up app-wide attribution and app-open-ad handling when the process starts. onCreate
 * initializes the AppsFlyer SDK with a listener whose callbacks only pass data to TRACE. It then
 * registers activity callbacks that start AppsFlyer on an activity start when no activity is being
 * tracked. Last, it builds the AppOpenManager kept in a static field, which setAppOpenAdEnabled
 * later writes to.
 */
package jp.co.daldaro.mancala;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class APPDATA extends Application {
	private static final String LOG_TAG = "AppsFlyer AFApplication";
	/**
	 * With DEBUG false, TRACE never writes to the log, so none of the listener callbacks below has
	 * a visible effect.
	 */
	private static final boolean DEBUG = false;

	private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

	private static void TRACE(String msg, Object... params) {
		if(DEBUG)
			Log.i(LOG_TAG, String.format(msg, params));
	}

	/**
	 * The activity AppsFlyer was last started with; null means none is tracked, so the next
	 * activity start calls start again.
	 */
	private Activity m_activity;

	@Override
	public void onCreate() {
		super.onCreate();
		
		{
			AppsFlyerConversionListener conversionDataListener =
				new AppsFlyerConversionListener() {

					@Override
					public void onConversionDataSuccess(Map<String, Object> conversionData) {
						for (String attrName : conversionData.keySet())
							TRACE("attribute: " + attrName + " = " + conversionData.get(attrName));
					}

					@Override
					public void onConversionDataFail(String errorMessage) {
						TRACE("error getting conversion data: " + errorMessage);
					}

					@Override
					public void onAppOpenAttribution(Map<String, String> attributionData) {
						for (String attrName : attributionData.keySet())
							TRACE("attribute: " + attrName + " = " + attributionData.get(attrName));
					}

					@Override
					public void onAttributionFailure(String errorMessage) {
						TRACE("error onAttributionFailure : " + errorMessage);
					}
				};

			AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionDataListener, this);
		}

		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// 何もしない
			}
			@Override public void onActivityStarted(Activity activity) {
				// Only one activity is tracked at a time: if A starts and then B starts while A is
				// still tracked, start runs for A only.
				if (m_activity != null)
					return;
				TRACE("onActivityStarted: activity=%s", activity);
				AppsFlyerLib.getInstance().start(activity);
				m_activity = activity;
			}
			@Override public void onActivityResumed(Activity activity) {} // 何もしない
			@Override public void onActivityPaused(Activity activity) {} // 何もしない
			@Override public void onActivityStopped(Activity activity) {
				// Stops from other activities are ignored; once the tracked one stops, the next
				// activity start restarts AppsFlyer.
				if (activity != m_activity)
					return;
				TRACE("onActivityStopped: activity=%s", activity);
				m_activity = null;
			}
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {} // 何もしない
			@Override public void onActivityDestroyed(Activity activity) {} // 何もしない
		});

		// ライフサイクルごとに呼び出すためAppOpenManagerのインスタンス生成
		appOpenManager = new AppOpenManager(this);
	}

	private static AppOpenManager appOpenManager;


	// アプリ起動広告を表示するか否かを設定
	public static void setAppOpenAdEnabled(boolean enabled) {
		// appOpenManager is set only at the end of onCreate, so calling this earlier throws
		// NullPointerException.
		appOpenManager.isShowEnabled = enabled;
	}

}
