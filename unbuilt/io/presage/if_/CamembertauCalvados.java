/*
 * Holds one Moat web-ad tracker for a WebView and starts or stops it, with every Moat call going
 * through a static wrapper. When the "com.moat.analytics" SDK is disabled in DexBridge, each
 * wrapper logs the call and returns early with null or nothing. Otherwise it times the real Moat
 * call with StartTimeStats, between startMeasure and stopMeasure. The expected order is a(WebView)
 * to create the tracker, then a() to start tracking and b() to stop it; the static a(Application)
 * starts Moat itself.
 */
package io.presage.if_;

import android.app.Application;
import android.webkit.WebView;

import com.moat.analytics.mobile.ogury.MoatAnalytics;
import com.moat.analytics.mobile.ogury.MoatFactory;
import com.moat.analytics.mobile.ogury.WebAdTracker;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class CamembertauCalvados {

    /**
     * Set only by a(WebView), and null until then or while the SDK is disabled. Each later call to
     * a(WebView) replaces the previous tracker without stopping it.
     */
    private WebAdTracker tracker;

    /**
     * Does nothing before a(WebView) has run, because tracker is still null.
     */
    public final void a() {
        if (tracker != null) {
            safedk_WebAdTracker_startTracking_b07a75f91b9f9085af221ae50560ce28(tracker);
        }
    }

    public final void a(WebView webView) {
        // When the SDK is disabled, the factory and the tracker both come back null.
        // tracker is then null, so a() and b() stay no-ops.
        final MoatFactory moatFactory = safedk_MoatFactory_create_47e6306d102188e5ffa15fe08890cb44();
        tracker = safedk_MoatFactory_createWebAdTracker_3aca40c4bf5c3ea79a2da7cb362fada1(moatFactory, webView);
    }

    /**
     * Stops whichever tracker the latest a(WebView) stored; nothing here checks that a() started
     * it first.
     */
    public final void b() {
        if (tracker != null) {
            safedk_WebAdTracker_stopTracking_c9c9e739d54901bae257560e3f426dbb(tracker);
        }
    }

    /**
     * Starts Moat's tracking service.
     *
     * @param application the application passed to Moat
     */
    public static void a(final Application application) {
        // If the SDK is disabled this is null. The start wrapper below repeats the same enabled
        // check and returns before it would dereference the null.
        MoatAnalytics moatAnalytics = safedk_MoatAnalytics_getInstance_c23fe44d8b45f6302b29b20cd2e1f33f();

        safedk_MoatAnalytics_start_895e0f3b7eb3d11c376bcd084f8b9fda(moatAnalytics, application);
    }

    /**
     * stopMeasure gets the same method signature string that startMeasure was given. If
     * getInstance throws, stopMeasure is never reached.
     */
    public static MoatAnalytics safedk_MoatAnalytics_getInstance_c23fe44d8b45f6302b29b20cd2e1f33f() {
    Logger.d("MoatAnalytics|SafeDK: Call> Lcom/moat/analytics/mobile/ogury/MoatAnalytics;->getInstance()Lcom/moat/analytics/mobile/ogury/MoatAnalytics;");
    if (!DexBridge.isSDKEnabled("com.moat.analytics")) {
        return null;
    }
    StartTimeStats.getInstance().startMeasure("com.moat.analytics", "Lcom/moat/analytics/mobile/ogury/MoatAnalytics;->getInstance()Lcom/moat/analytics/mobile/ogury/MoatAnalytics;");
    MoatAnalytics result = MoatAnalytics.getInstance();
    StartTimeStats.getInstance().stopMeasure("Lcom/moat/analytics/mobile/ogury/MoatAnalytics;->getInstance()Lcom/moat/analytics/mobile/ogury/MoatAnalytics;");
    return result;
}

/**
 * Returns without calling start when the SDK is disabled, so a null moatAnalytics from getInstance
 * is not used here.
 */
public static void safedk_MoatAnalytics_start_895e0f3b7eb3d11c376bcd084f8b9fda(MoatAnalytics moatAnalytics, Application application){
    Logger.d("MoatAnalytics|SafeDK: Call> Lcom/moat/analytics/mobile/ogury/MoatAnalytics;->start(Landroid/app/Application;)V");
    if (!DexBridge.isSDKEnabled("com.moat.analytics")) {
        return ;
    }
    StartTimeStats.getInstance().startMeasure("com.moat.analytics", "Lcom/moat/analytics/mobile/ogury/MoatAnalytics;->start(Landroid/app/Application;)V");
    moatAnalytics.start(application);
    StartTimeStats.getInstance().stopMeasure("Lcom/moat/analytics/mobile/ogury/MoatAnalytics;->start(Landroid/app/Application;)V");
}

/**
 * Returns null when disabled, even if moatFactory is non-null; otherwise the tracker comes from
 * moatFactory.createWebAdTracker.
 */
public static WebAdTracker safedk_MoatFactory_createWebAdTracker_3aca40c4bf5c3ea79a2da7cb362fada1(MoatFactory moatFactory, WebView webView){
    Logger.d("MoatAnalytics|SafeDK: Call> Lcom/moat/analytics/mobile/ogury/MoatFactory;->createWebAdTracker(Landroid/webkit/WebView;)Lcom/moat/analytics/mobile/ogury/WebAdTracker;");
    if (!DexBridge.isSDKEnabled("com.moat.analytics")) {
        return null;
    }
    StartTimeStats.getInstance().startMeasure("com.moat.analytics", "Lcom/moat/analytics/mobile/ogury/MoatFactory;->createWebAdTracker(Landroid/webkit/WebView;)Lcom/moat/analytics/mobile/ogury/WebAdTracker;");
    WebAdTracker result = moatFactory.createWebAdTracker(webView);
    StartTimeStats.getInstance().stopMeasure("Lcom/moat/analytics/mobile/ogury/MoatFactory;->createWebAdTracker(Landroid/webkit/WebView;)Lcom/moat/analytics/mobile/ogury/WebAdTracker;");
    return result;
}

/**
 * Gives null when disabled, which a(WebView) passes on to the tracker wrapper; that wrapper then
 * also returns null under the same check.
 */
public static MoatFactory safedk_MoatFactory_create_47e6306d102188e5ffa15fe08890cb44() {
    Logger.d("MoatAnalytics|SafeDK: Call> Lcom/moat/analytics/mobile/ogury/MoatFactory;->create()Lcom/moat/analytics/mobile/ogury/MoatFactory;");
    if (!DexBridge.isSDKEnabled("com.moat.analytics")) {
        return null;
    }
    StartTimeStats.getInstance().startMeasure("com.moat.analytics", "Lcom/moat/analytics/mobile/ogury/MoatFactory;->create()Lcom/moat/analytics/mobile/ogury/MoatFactory;");
    MoatFactory result = MoatFactory.create();
    StartTimeStats.getInstance().stopMeasure("Lcom/moat/analytics/mobile/ogury/MoatFactory;->create()Lcom/moat/analytics/mobile/ogury/MoatFactory;");
    return result;
}

/**
 * The tracker is dereferenced only after the enabled check, and the callers in this class pass it
 * only when non-null.
 */
public static void safedk_WebAdTracker_startTracking_b07a75f91b9f9085af221ae50560ce28(WebAdTracker webAdTracker){
    Logger.d("MoatAnalytics|SafeDK: Call> Lcom/moat/analytics/mobile/ogury/WebAdTracker;->startTracking()V");
    if (!DexBridge.isSDKEnabled("com.moat.analytics")) {
        return ;
    }
    StartTimeStats.getInstance().startMeasure("com.moat.analytics", "Lcom/moat/analytics/mobile/ogury/WebAdTracker;->startTracking()V");
    webAdTracker.startTracking();
    StartTimeStats.getInstance().stopMeasure("Lcom/moat/analytics/mobile/ogury/WebAdTracker;->startTracking()V");
}

/**
 * Mirrors the start wrapper: when the SDK is disabled, stopTracking is skipped and nothing is
 * measured in StartTimeStats.
 */
public static void safedk_WebAdTracker_stopTracking_c9c9e739d54901bae257560e3f426dbb(WebAdTracker webAdTracker){
    Logger.d("MoatAnalytics|SafeDK: Call> Lcom/moat/analytics/mobile/ogury/WebAdTracker;->stopTracking()V");
    if (!DexBridge.isSDKEnabled("com.moat.analytics")) {
        return ;
    }
    StartTimeStats.getInstance().startMeasure("com.moat.analytics", "Lcom/moat/analytics/mobile/ogury/WebAdTracker;->stopTracking()V");
    webAdTracker.stopTracking();
    StartTimeStats.getInstance().stopMeasure("Lcom/moat/analytics/mobile/ogury/WebAdTracker;->stopTracking()V");
}
}
