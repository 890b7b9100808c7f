/*
 * Builds a WebView that fetches a Criteo banner and shows it inside MoPub's custom-banner flow.
 * Every public entry point runs its Impl method only when SafeDK reports the "com.mopub" SDK as
 * enabled, and times that call. Callers first store the context, key, size, request type and
 * Criteo listener through OnCriteoAdInitialization, which may also start CriteoSync, then set the
 * MoPub listener with setAdListener, then call fetchAd. fetchAd runs requestAd, which starts an
 * AdController banner fetch directly or after FindDeviceLMT answers, then reads cached markup from
 * CriteoCacheHelper, loads it, and reports loaded or failed to the MoPub listener.
 */
package com.mopub.mobileads.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.criteo.Criteo;
import com.criteo.Gdpr;
import com.criteo.controller.FindDeviceLMT;
import com.criteo.info.AppConfigInfo;
import com.criteo.parser.JsonParser;
import com.criteo.sync.sdk.CriteoSync;
import com.criteo.sync.sdk.CriteoSyncOptions;
import com.criteo.utils.AdSize;
import com.criteo.utils.CriteoCacheHelper;
import com.criteo.utils.PreferenceDataUtils;
import com.criteo.utils.Tracer;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.controller.AdController;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.MoPubCameraBridge;
import com.safedk.android.internal.partials.MoPubNetworkBridge;
import com.safedk.android.utils.Logger;

public class CriteoBannerView extends WebView implements
        AdController.OnAdController, FindDeviceLMT.OnFindDeviceLMTListener {
    /**
     * Tag handed to Tracer.debug by every trace call in this class.
     */
    private static final String TAG = "criteo.Stories.CriteoBanner";
    /**
     * Set only by the two OnCriteoAdInitialization variants and null before that; preferences, the
     * cache helper and CriteoSync all receive this context rather than getContext().
     */
    private Context mContext;
    /**
     * Refreshed on every link navigation from the stored display-ad creative value and used as the
     * prefix that decides whether a URL stays inside the WebView.
     */
    private String mUrl;
    /**
     * Criteo-side listener, assigned only by the five-argument OnCriteoAdInitialization; every
     * callback through it is guarded by a null check.
     */
    private Criteo.OnCriteoAdListener mOnCriteoAdListener;
    /**
     * Markup read from the cache in fetchAdImpl; an empty or null value there means no fill.
     */
    private StringBuilder mCachedHtml;
    /**
     * When true, requestAdImpl only emits the request and fetched callbacks and never builds an
     * AdController.
     */
    private boolean mTestMode;
    /**
     * Last payload handed to onAdSuccess, cast to String there.
     */
    String response;
    /**
     * Decimal text of the int key from initialization, so key 42 becomes "42"; it is also the
     * cache lookup key whenever requestType is not 0.
     */
    private String request_identifiers;
    /**
     * Banner size used both for the AdController request and for the "WxH" cache key; set by
     * initialization or by setSize.
     */
    private AdSize adSize;
    /**
     * Chooses the cache key in fetchAdImpl: 0 looks up by the size string, any other value by
     * request_identifiers.
     */
    int requestType;
    /**
     * MoPub listener that receives onBannerLoaded or onBannerFailed; while it is null, fetchAdImpl
     * returns right after requesting, with no callback.
     */
    private CustomEventBanner.CustomEventBannerListener listener;
    /**
     * Delegates to the private constructor; the StartTimeStats argument only selects that
     * overload, and the stopMeasure here closes the measurement the private constructor may have
     * started.
     */
    public CriteoBannerView(Context context) {
        this(logConstruction(context), StartTimeStats.getInstance());
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * The stats parameter is never read. If startMeasureIfSDKEnabled returns false, init() is
     * skipped, so no initial trace is written.
     */
    private CriteoBannerView(Context context, StartTimeStats stats) {
        super(logConstruction(context));
        if (!DexBridge.startMeasureIfSDKEnabled("com.mopub|Lcom/mopub/mobileads/view/CriteoBannerView;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        init();
    }

    // Writes the SafeDK execution trace before the WebView itself is built
    private static Context logConstruction(Context context) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;-><init>(Landroid/content/Context;)V");
        return context;
    }

    /**
     * Shows the pattern every non-static entry point here follows: log the call, return early when
     * "com.mopub" is disabled, otherwise time the matching Impl method between startMeasure and
     * stopMeasure.
     */
    protected void init() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->init()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->init()V");
        initImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->init()V");
    }

    /**
     * Only writes a trace line; no WebView settings are applied here, they are applied in
     * fetchAdImpl once markup is found.
     */
    protected void initImpl() {
        callTracerDebug(TAG, "init: ");
    }

    /**
     * Acts as a setter despite its name; it must run before requestAd for test mode to take
     * effect.
     */
    public void isTestMode(boolean testMode){
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->isTestMode(Z)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->isTestMode(Z)V");
        isTestModeImpl(testMode);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->isTestMode(Z)V");
    }

    public void isTestModeImpl(boolean testMode){
        mTestMode = testMode;
    }
    public void requestAd() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->requestAd()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->requestAd()V");
        requestAdImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->requestAd()V");
    }

    /**
     * Must run after initialization, because mContext is used for the preference and GDPR calls.
     * Ends either with an AdController fetch, a FindDeviceLMT lookup that calls back into this
     * object, or, in test mode, just the two listener callbacks.
     */
    public void requestAdImpl() {
        Log.d("request Ad","SKR");callTracerDebug(TAG, "requestAd: ");


        // Drops the stored LMT and GAID entries before every request; the LMT is then read back
        // below, after the clear.
        callPreferenceClearStoreByKey(mContext,getLmtField());
        callPreferenceClearStoreByKey(mContext,getGaidField());


        // A fresh Gdpr object is built for each request; if "com.criteo" is disabled, callGdprInit
        // returns null but callGdprGetGdprCompliance also returns before using it.
        callGdprGetGdprCompliance(callGdprInit(), mContext);


        if (!mTestMode) {
            String lmt = callPreferenceGetLmt(mContext);
            // onAdRequest is reported before either fetch path starts, so the Criteo listener
            // always hears about the request first.
            if (getOnCriteoAdListener() != null) {
                callOnAdRequest(getOnCriteoAdListener(),  getBannerAdTypeField());
            }
            // A non-blank stored LMT lets the banner fetch start at once; a null or
            // whitespace-only value sends control through FindDeviceLMT, whose result arrives in
            // onFindDeviceLMTSuccess or onFindDeviceLMTFailed.
            if (lmt != null && !lmt.trim().isEmpty()) {
               new AdController(this.getContext(), this, request_identifiers, adSize, mOnCriteoAdListener, "MOPUB_BANNER", requestType
               ).fetchBannerAd();
            }
            else {
                // This view is passed as the OnFindDeviceLMTListener, which is how the lookup
                // result comes back here.
                FindDeviceLMT findDeviceLmt = callFindDeviceLmtInit(mContext,
                        this);
                callFindDeviceLmtFetchLmt(findDeviceLmt);
            }
        }
        else if(mTestMode) {
            if (getOnCriteoAdListener() != null) {
                callOnAdRequest(getOnCriteoAdListener(), getBannerAdTypeField());
            }

            if (getOnCriteoAdListener() != null) {
                callOnAdFetched(getOnCriteoAdListener(), getBannerAdTypeField());
            }

        }

    }

    /**
     * Returns null when "com.mopub" is disabled, so callers' null checks then skip every Criteo
     * callback even if a listener was set.
     */
    public Criteo.OnCriteoAdListener getOnCriteoAdListener() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->getOnCriteoAdListener()Lcom/criteo/Criteo$OnCriteoAdListener;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->getOnCriteoAdListener()Lcom/criteo/Criteo$OnCriteoAdListener;");
        Criteo.OnCriteoAdListener result = getOnCriteoAdListenerImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->getOnCriteoAdListener()Lcom/criteo/Criteo$OnCriteoAdListener;");
        return result;
    }

    public Criteo.OnCriteoAdListener getOnCriteoAdListenerImpl() {
        callTracerDebug(TAG, "getOnCriteoAdListener: " + mOnCriteoAdListener);
        return mOnCriteoAdListener;
    }


    /**
     * This variant stores only the context and key; adSize, requestType and the Criteo listener
     * keep whatever earlier calls or setSize left, which may be nothing.
     */
    public void OnCriteoAdInitialization(Context context, int key) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->OnCriteoAdInitialization(Landroid/content/Context;I)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->OnCriteoAdInitialization(Landroid/content/Context;I)V");
        onCriteoAdInitializationImpl(context, key);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->OnCriteoAdInitialization(Landroid/content/Context;I)V");
    }

    /**
     * CriteoSync setup depends on the static JsonParser.appConfigInfo: when present, sync starts
     * only if it is enabled and has a non-null integration id; when absent, sync starts with the
     * fixed id "PublisherSDK". Logging is always turned off.
     */
    public void onCriteoAdInitializationImpl( Context context, int key) {

        callTracerDebug(TAG, "setOnCriteoAdListener: ");
        mContext = context;
        this.request_identifiers = String.valueOf(key);
        if(getAppConfigInfoField() != null) {
            // The integration id is read twice, once for the null check and once for the options,
            // so both reads go through the SafeDK gate.
            if(callAppConfigInfoIsSyncEnabled(getAppConfigInfoField()) && callAppConfigInfoGetIntegrationid(getAppConfigInfoField()) != null) {
                callSyncInit(mContext, callSyncOptionsWithIntegrationId(callSyncOptionsWithLoggingEnabled(callSyncOptionsInit(),false), callAppConfigInfoGetIntegrationid(getAppConfigInfoField())));
            }
        } else {
            // This branch runs whenever no app config has been parsed yet, and also when
            // "com.criteo" is disabled, since getAppConfigInfoField then returns null;
            // callSyncInit returns early in that last case.
            callSyncInit(mContext, callSyncOptionsWithIntegrationId(callSyncOptionsWithLoggingEnabled(callSyncOptionsInit(),
                    false), "PublisherSDK"));
        }
    }


    /**
     * Full initialization: stores context, key, size, request type and Criteo listener, and runs
     * the same CriteoSync setup as the two-argument variant.
     */
    public void OnCriteoAdInitialization( Context context, int key,AdSize adSize,
                                         int requestType, Criteo.OnCriteoAdListener callback) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->OnCriteoAdInitialization(Landroid/content/Context;ILcom/criteo/utils/AdSize;ILcom/criteo/Criteo$OnCriteoAdListener;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->OnCriteoAdInitialization(Landroid/content/Context;ILcom/criteo/utils/AdSize;ILcom/criteo/Criteo$OnCriteoAdListener;)V");
        onCriteoAdInitializationWithSizeImpl(context, key, adSize, requestType, callback);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->OnCriteoAdInitialization(Landroid/content/Context;ILcom/criteo/utils/AdSize;ILcom/criteo/Criteo$OnCriteoAdListener;)V");
    }



    /**
     * Must run before fetchAd; without it adSize and request_identifiers stay null and fetchAdImpl
     * reports NETWORK_INVALID_STATE.
     */
    public void onCriteoAdInitializationWithSizeImpl( Context context, int key, AdSize adSize,
                                         int requestType, Criteo.OnCriteoAdListener callback) {
        callTracerDebug(TAG, "setOnCriteoAdListener: ");
        mContext = context;
        this.request_identifiers = String.valueOf(key);
        this.adSize =  adSize;
        this.requestType = requestType;
        mOnCriteoAdListener =  callback;
        if(getAppConfigInfoField() != null) {
            if(callAppConfigInfoIsSyncEnabled(getAppConfigInfoField()) && callAppConfigInfoGetIntegrationid(getAppConfigInfoField()) != null) {
                // The options are built as a chain: new options, logging off, then the integration
                // id; each step returns null when "com.criteo" is disabled, and callSyncInit then
                // returns before touching them.
                callSyncInit(mContext, callSyncOptionsWithIntegrationId(callSyncOptionsWithLoggingEnabled(callSyncOptionsInit(),false), callAppConfigInfoGetIntegrationid(getAppConfigInfoField())));
            }
        } else {
            callSyncInit(mContext, callSyncOptionsWithIntegrationId(callSyncOptionsWithLoggingEnabled(callSyncOptionsInit(),
                    false), "PublisherSDK"));
        }
    }

    public void fetchAd() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->fetchAd()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->fetchAd()V");
        fetchAdImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->fetchAd()V");
    }

    /**
     * The cache lookup below runs right after requestAd returns and does not wait for onAdSuccess,
     * so it shows whatever markup the cache holds at that moment.
     */
    public void fetchAdImpl() {

requestAd();
// With no MoPub listener there is nobody to report to, so nothing is loaded and no failure is
// raised.
if(listener == null) return;
        // A missing size or key makes the cache key impossible to build, so the request is
        // reported as an invalid state instead of a no-fill.
        if(adSize ==null || request_identifiers == null) {
        listener.onBannerFailed(MoPubErrorCode.NETWORK_INVALID_STATE);
        return;
        }


            if (listener != null) {
                // Float dimensions are truncated to ints, so a 320.0 by 50.0 size gives "320x50"
                // and 320.7 by 50.9 gives the same; when "com.criteo" is disabled both helpers
                // return 0 and the key becomes "0x0".
                String key = String.valueOf((int) callAdSizeGetWidth(adSize)) +
                        "x" + String.valueOf((int) callAdSizeGetHeight(adSize));

              if (requestType == 0){
                // requestType 0 looks the markup up by size string; any other value looks it up by
                // the initialization key, so key 42 uses "42".
                mCachedHtml = callCacheHelperRetrieveAd(mContext, "MOPUB_BANNER", key);

            } else {
                mCachedHtml = callCacheHelperRetrieveAd(mContext,"MOPUB_BANNER", request_identifiers);

            }

                // TextUtils.isEmpty accepts the StringBuilder as a CharSequence, so both null and
                // zero length lead to NO_FILL below.
                if (!TextUtils.isEmpty(mCachedHtml)) {

                    // JavaScript must be on because the cached content is placed inside a script
                    // tag, not as plain HTML.
                    getSettings().setJavaScriptEnabled(true);
                    setWebViewClient(new WebViewClient());
                    setBackgroundColor(Color.TRANSPARENT);
                    // Scrolling and single-column layout keep the creative fitted to the banner
                    // slot instead of letting the page scroll.
                    setScrollContainer(false);
                    getSettings().setLayoutAlgorithm(WebSettings
                            .LayoutAlgorithm
                            .SINGLE_COLUMN);
                    // The cached text is wrapped as the body of a script element in a centered,
                    // margin-free page; loading goes through MoPubNetworkBridge with a null base
                    // URL and a null history URL.
                    MoPubNetworkBridge.webviewLoadDataWithBaseURL(this ,null ,"<html><body style='text-align:center; margin:0px; padding:0px; horizontal-align:center;'><script>"
                            + mCachedHtml + "</script></body></html>", "text/html", "utf-8", null);

                    // Replaces the plain client set above; it is attached after loading starts,
                    // and every later resource load, request and navigation from the creative
                    // passes through it.
                    setWebViewClient(new WebViewClient() {

                        @Override
                        public void onLoadResource(WebView view, String url) {
                            super.onLoadResource(view, url);
                            // Each resource the creative loads is reported to CreativeInfoManager
                            // under "com.mopub".
                            CreativeInfoManager.onResourceLoaded("com.mopub",view, url);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            // The default response is passed to CreativeInfoManager, and whatever
                            // that returns is what the WebView receives.
                            return CreativeInfoManager.onWebViewResponse("com.mopub",url, super.shouldInterceptRequest(view, url));
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                            // The prefix is re-read on each navigation. A URL that starts with it
                            // stays in the WebView by returning false; for example, with prefix P,
                            // the URL P + "/page" loads in place while any other URL opens
                            // outside.
                            mUrl = callPreferenceGetDisplayAdCreative(mContext);
                            if (url != null && url.startsWith(mUrl)) {
                                return false;
                            } else {
                                // Any other URL is treated as an ad click: it opens in an external
                                // viewer and onAdClicked is sent to the Criteo listener.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        url));
                                // FLAG_ACTIVITY_NEW_TASK is required by Android when starting an
                                // activity from a context that may not be an Activity.
                                callContextStartActivity(view.getContext(), callIntentAddFlags(intent, Intent.FLAG_ACTIVITY_NEW_TASK));
                                if (mOnCriteoAdListener != null) {
                                    callOnAdClicked(mOnCriteoAdListener, getBannerAdTypeField());
                                }
                                return true;
                            }

                        }
                    });

                    // Success is reported with the root view of this WebView; the cache entry is
                    // then removed under "MOPUB_BANNER" plus the size string, for example
                    // "MOPUB_BANNER320x50".
                    listener.onBannerLoaded(CriteoBannerView.this.getRootView()); // with success
                    callCacheHelperCleanAd(mContext, "MOPUB_BANNER" + key);
                } else {
                    if (listener != null) {
                        // Reached when the cache held nothing for the chosen key.
                        listener.onBannerFailed(MoPubErrorCode.NO_FILL); // with failed
                    }
                }
            }






    }

    /**
     * Called by AdController when the banner fetch succeeds.
     */
    @Override
    public void onAdSuccess(Object response) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->onAdSuccess(Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->onAdSuccess(Ljava/lang/Object;)V");
        onAdSuccessImpl(response);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->onAdSuccess(Ljava/lang/Object;)V");
    }

    /**
     * The payload is cast to String, so any other type throws ClassCastException here. The markup
     * is not rendered here; only onAdFetched is reported.
     */
    public void onAdSuccessImpl( Object response) {
        callTracerDebug(TAG, "onFetchHtmlAdSuccess: ");
        this.response = (String) response;
        if (getOnCriteoAdListener() != null) {
            callOnAdFetched(getOnCriteoAdListener(),
                    getBannerAdTypeField());
        }
    }

    /**
     * Called by AdController when the banner fetch fails.
     */
    @Override
    public void onAdFailed(int response, String adRequester, String requestType) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->onAdFailed(ILjava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->onAdFailed(ILjava/lang/String;Ljava/lang/String;)V");
        onAdFailedImpl(response, adRequester, requestType);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->onAdFailed(ILjava/lang/String;Ljava/lang/String;)V");
    }

    /**
     * All three arguments are ignored; the failure only reaches the Criteo listener as
     * onAdRequestFailed, and the MoPub listener is not told.
     */
    public void onAdFailedImpl(int response, String adRequester, String requestType) {
        callTracerDebug(TAG, "onFetchHtmlAdFailed: ");
        if (getOnCriteoAdListener() != null) {
            callOnAdRequestFailed(getOnCriteoAdListener(),
                    getBannerAdTypeField());
        }
    }

    /**
     * Called by FindDeviceLMT after the lookup started in requestAdImpl succeeds.
     */
    @Override
    public void onFindDeviceLMTSuccess(String lmt) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->onFindDeviceLMTSuccess(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->onFindDeviceLMTSuccess(Ljava/lang/String;)V");
        onFindDeviceLmtSuccessImpl(lmt);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->onFindDeviceLMTSuccess(Ljava/lang/String;)V");
    }

    /**
     * Builds the same AdController as the direct path in requestAdImpl, using the fields set at
     * initialization; the lmt argument is not passed on.
     */
    public void onFindDeviceLmtSuccessImpl(String lmt) {
        AdController adController = new AdController(this.getContext(), this, request_identifiers, adSize, mOnCriteoAdListener, "MOPUB_BANNER", requestType
                );
        adController.fetchBannerAd();



    }

    /**
     * Called by FindDeviceLMT when the lookup fails.
     */
    @Override
    public void onFindDeviceLMTFailed() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->onFindDeviceLMTFailed()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->onFindDeviceLMTFailed()V");
        onFindDeviceLmtFailedImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->onFindDeviceLMTFailed()V");
    }

    /**
     * Does nothing, so after an LMT lookup failure the request simply stops with no callback to
     * either listener.
     */
    public void onFindDeviceLmtFailedImpl() {
    }

    /**
     * When "com.mopub" is disabled the view measures as 0 by 0 and takes no space in its layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!DexBridge.isSDKEnabled("com.mopub")) {
            setMeasuredDimension(0, 0);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Lets the size be set apart from the five-argument initialization, for example after the
     * two-argument variant, which leaves adSize unset.
     */
    public void setSize(AdSize adSize) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->setSize(Lcom/criteo/utils/AdSize;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->setSize(Lcom/criteo/utils/AdSize;)V");
        setSizeImpl(adSize);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->setSize(Lcom/criteo/utils/AdSize;)V");
    }
    public void setSizeImpl( AdSize adSize) {
        this.adSize = adSize;

    }

    /**
     * Must be called before fetchAd, since fetchAdImpl reports nothing while this listener is
     * null.
     */
    public void setAdListener( CustomEventBanner.CustomEventBannerListener customEventBannerListener) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoBannerView;->setAdListener(Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoBannerView;->setAdListener(Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;)V");
        setAdListenerImpl(customEventBannerListener);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoBannerView;->setAdListener(Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;)V");
    }

    public void setAdListenerImpl(  CustomEventBanner.CustomEventBannerListener customEventBannerListener) {
          listener = customEventBannerListener;

    }

    /**
     * A null intent is ignored. Otherwise the click is first reported to BrandSafetyUtils and the
     * activity is then started through MoPubCameraBridge.
     */
    public static void callContextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent,"com.mopub");
        MoPubCameraBridge.activityStartActivity(context, intent);
    }

    /**
     * Each touch is handed to DetectTouchUtils before normal dispatch, and the normal result is
     * returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DexBridge.isSDKEnabled("com.mopub");
        DetectTouchUtils.webViewOnTouch(this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * A null intent yields a placeholder from DexBridge.generateEmptyObject instead of null, so
     * callers always receive an object.
     */
    public static Intent callIntentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * Each static call* and get*Field helper below follows one pattern: log the call, return a
     * fallback when "com.criteo" is disabled, otherwise time the single Criteo call. Here the
     * fallback is a String from DexBridge.generateEmptyObject.
     */
    public static String callPreferenceGetDisplayAdCreative(Context context) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/PreferenceDataUtils;->getDisplayAdCreative(Landroid/content/Context;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->getDisplayAdCreative(Landroid/content/Context;)Ljava/lang/String;");
        String result = PreferenceDataUtils.getDisplayAdCreative(context);
        instance.stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->getDisplayAdCreative(Landroid/content/Context;)Ljava/lang/String;");
        return result;
    }

    /**
     * The listener is dereferenced without a null check, so callers must check it first, as
     * shouldOverrideUrlLoading does.
     */
    public static void callOnAdClicked(Criteo.OnCriteoAdListener onCriteoAdListener, Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClicked(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClicked(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdClicked(adType);
        instance.stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClicked(Lcom/criteo/Criteo$ADType;)V");
    }

    /**
     * Returns 0.0f when "com.criteo" is disabled, which turns the cache key into a zero dimension.
     */
    public static float callAdSizeGetHeight(AdSize adSize) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/AdSize;->getHeight()F");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return 0.0f;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/AdSize;->getHeight()F");
        float result = adSize.getHeight();
        instance.stopMeasure("Lcom/criteo/utils/AdSize;->getHeight()F");
        return result;
    }

    /**
     * Returns 0.0f when "com.criteo" is disabled, the same fallback as the height helper.
     */
    public static float callAdSizeGetWidth(AdSize adSize) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/AdSize;->getWidth()F");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return 0.0f;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/AdSize;->getWidth()F");
        float result = adSize.getWidth();
        instance.stopMeasure("Lcom/criteo/utils/AdSize;->getWidth()F");
        return result;
    }

    /**
     * Returns null when "com.criteo" is disabled; the input options are used only when enabled, so
     * a null passed along the chain is never dereferenced.
     */
    public static CriteoSyncOptions callSyncOptionsWithIntegrationId(CriteoSyncOptions criteoSyncOptions, String integrationId) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/sync/sdk/CriteoSyncOptions;->withIntegrationId(Ljava/lang/String;)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/sync/sdk/CriteoSyncOptions;->withIntegrationId(Ljava/lang/String;)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        CriteoSyncOptions result = criteoSyncOptions.withIntegrationId(integrationId);
        instance.stopMeasure("Lcom/criteo/sync/sdk/CriteoSyncOptions;->withIntegrationId(Ljava/lang/String;)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        return result;
    }

    /**
     * Same null fallback as the integration-id step; enabled is always false in this class.
     */
    public static CriteoSyncOptions callSyncOptionsWithLoggingEnabled(CriteoSyncOptions criteoSyncOptions, boolean enabled) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/sync/sdk/CriteoSyncOptions;->withLoggingEnabled(Z)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/sync/sdk/CriteoSyncOptions;->withLoggingEnabled(Z)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        CriteoSyncOptions result = criteoSyncOptions.withLoggingEnabled(enabled);
        instance.stopMeasure("Lcom/criteo/sync/sdk/CriteoSyncOptions;->withLoggingEnabled(Z)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        return result;
    }

    /**
     * Returns false when "com.criteo" is disabled, which skips sync in the config-present branch.
     */
    public static boolean callAppConfigInfoIsSyncEnabled(AppConfigInfo appConfigInfo) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/info/AppConfigInfo;->isSync_enabled()Z");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/info/AppConfigInfo;->isSync_enabled()Z");
        boolean result = appConfigInfo.isSync_enabled();
        instance.stopMeasure("Lcom/criteo/info/AppConfigInfo;->isSync_enabled()Z");
        return result;
    }

    /**
     * Starts the options chain; a null result when disabled flows through the later steps, which
     * also return early.
     */
    public static CriteoSyncOptions callSyncOptionsInit() {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/sync/sdk/CriteoSyncOptions;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/sync/sdk/CriteoSyncOptions;-><init>()V");
        CriteoSyncOptions criteoSyncOptions = new CriteoSyncOptions();
        instance.stopMeasure("Lcom/criteo/sync/sdk/CriteoSyncOptions;-><init>()V");
        return criteoSyncOptions;
    }

    /**
     * Returns before touching the options when "com.criteo" is disabled.
     */
    public static void callSyncInit(Context context, CriteoSyncOptions criteoSyncOptions) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/sync/sdk/CriteoSync;->init(Landroid/content/Context;Lcom/criteo/sync/sdk/CriteoSyncOptions;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/sync/sdk/CriteoSync;->init(Landroid/content/Context;Lcom/criteo/sync/sdk/CriteoSyncOptions;)V");
        CriteoSync.init(context, criteoSyncOptions);
        instance.stopMeasure("Lcom/criteo/sync/sdk/CriteoSync;->init(Landroid/content/Context;Lcom/criteo/sync/sdk/CriteoSyncOptions;)V");
    }

    public static void callTracerDebug(String tag, String message) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/Tracer;->debug(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/Tracer;->debug(Ljava/lang/String;Ljava/lang/String;)V");
        Tracer.debug(tag, message);
        instance.stopMeasure("Lcom/criteo/utils/Tracer;->debug(Ljava/lang/String;Ljava/lang/String;)V");
    }

    /**
     * The Gdpr object is dereferenced only when enabled, which matches callGdprInit returning null
     * only when disabled.
     */
    public static void callGdprGetGdprCompliance(Gdpr gdpr, Context context) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Gdpr;->getGdprCompliance(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/Gdpr;->getGdprCompliance(Landroid/content/Context;)V");
        gdpr.getGdprCompliance(context);
        instance.stopMeasure("Lcom/criteo/Gdpr;->getGdprCompliance(Landroid/content/Context;)V");
    }

    /**
     * Like callOnAdClicked, the listener is not null-checked here; onAdFailedImpl checks it.
     */
    public static void callOnAdRequestFailed(Criteo.OnCriteoAdListener onCriteoAdListener, Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequestFailed(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequestFailed(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdRequestFailed(adType);
        instance.stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequestFailed(Lcom/criteo/Criteo$ADType;)V");
    }

    /**
     * Every listener callback in this class passes this value, so all events are reported as
     * BANNER; when disabled a placeholder from generateEmptyObject is used instead.
     */
    public static Criteo.ADType getBannerAdTypeField() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/Criteo$ADType;->BANNER:Lcom/criteo/Criteo$ADType;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (Criteo.ADType) DexBridge.generateEmptyObject("Lcom/criteo/Criteo$ADType;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/Criteo$ADType;->BANNER:Lcom/criteo/Criteo$ADType;");
        Criteo.ADType adType = Criteo.ADType.BANNER;
        instance.stopMeasure("Lcom/criteo/Criteo$ADType;->BANNER:Lcom/criteo/Criteo$ADType;");
        return adType;
    }

    /**
     * The result arrives later through the listener given to FindDeviceLMT, not as a return value.
     */
    public static void callFindDeviceLmtFetchLmt(FindDeviceLMT findDeviceLMT) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/controller/FindDeviceLMT;->fetchLMT()V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/controller/FindDeviceLMT;->fetchLMT()V");
        findDeviceLMT.fetchLMT();
        instance.stopMeasure("Lcom/criteo/controller/FindDeviceLMT;->fetchLMT()V");
    }

    /**
     * The adType argument is always "MOPUB_BANNER" here; identifiers is either the size string or
     * the key. When disabled, a placeholder StringBuilder is returned instead of null.
     */
    public static StringBuilder callCacheHelperRetrieveAd(Context context, String adType, String identifiers) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/CriteoCacheHelper;->retrieveAd(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/StringBuilder;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (StringBuilder) DexBridge.generateEmptyObject("Ljava/lang/StringBuilder;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/CriteoCacheHelper;->retrieveAd(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/StringBuilder;");
        StringBuilder result = CriteoCacheHelper.retrieveAd(context, adType, identifiers);
        instance.stopMeasure("Lcom/criteo/utils/CriteoCacheHelper;->retrieveAd(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/StringBuilder;");
        return result;
    }

    /**
     * Listener is dereferenced directly; callers check it for null.
     */
    public static void callOnAdRequest(Criteo.OnCriteoAdListener onCriteoAdListener, Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequest(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequest(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdRequest(adType);
        instance.stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequest(Lcom/criteo/Criteo$ADType;)V");
    }

    /**
     * Called only after a successful load in fetchAdImpl.
     */
    public static void callCacheHelperCleanAd(Context context, String key) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/CriteoCacheHelper;->CleanAd(Landroid/content/Context;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/CriteoCacheHelper;->CleanAd(Landroid/content/Context;Ljava/lang/String;)V");
        CriteoCacheHelper.CleanAd(context, key);
        instance.stopMeasure("Lcom/criteo/utils/CriteoCacheHelper;->CleanAd(Landroid/content/Context;Ljava/lang/String;)V");
    }

    /**
     * Used both on real fetch success and in test mode.
     */
    public static void callOnAdFetched(Criteo.OnCriteoAdListener onCriteoAdListener, Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdFetched(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdFetched(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdFetched(adType);
        instance.stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdFetched(Lcom/criteo/Criteo$ADType;)V");
    }

    /**
     * Returns null when "com.criteo" is disabled; callFindDeviceLmtFetchLmt then returns before
     * using it.
     */
    public static FindDeviceLMT callFindDeviceLmtInit(Context context, FindDeviceLMT.OnFindDeviceLMTListener onFindDeviceLMTListener) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/controller/FindDeviceLMT;-><init>(Landroid/content/Context;Lcom/criteo/controller/FindDeviceLMT$OnFindDeviceLMTListener;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/controller/FindDeviceLMT;-><init>(Landroid/content/Context;Lcom/criteo/controller/FindDeviceLMT$OnFindDeviceLMTListener;)V");
        FindDeviceLMT findDeviceLMT = new FindDeviceLMT(context, onFindDeviceLMTListener);
        instance.stopMeasure("Lcom/criteo/controller/FindDeviceLMT;-><init>(Landroid/content/Context;Lcom/criteo/controller/FindDeviceLMT$OnFindDeviceLMTListener;)V");
        return findDeviceLMT;
    }

    /**
     * Returns null when "com.criteo" is disabled.
     */
    public static Gdpr callGdprInit() {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Gdpr;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/Gdpr;-><init>()V");
        Gdpr gdpr = new Gdpr();
        instance.stopMeasure("Lcom/criteo/Gdpr;-><init>()V");
        return gdpr;
    }

    /**
     * Used with the LMT and GAID keys before every request.
     */
    public static void callPreferenceClearStoreByKey(Context context, String key) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/PreferenceDataUtils;->clearStoreByKey(Landroid/content/Context;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->clearStoreByKey(Landroid/content/Context;Ljava/lang/String;)V");
        PreferenceDataUtils.clearStoreByKey(context, key);
        instance.stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->clearStoreByKey(Landroid/content/Context;Ljava/lang/String;)V");
    }

    /**
     * When "com.criteo" is disabled, the fallback comes from generateEmptyObject rather than the
     * stored value.
     */
    public static String callPreferenceGetLmt(Context context) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/PreferenceDataUtils;->getLMT(Landroid/content/Context;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->getLMT(Landroid/content/Context;)Ljava/lang/String;");
        String lmt = PreferenceDataUtils.getLMT(context);
        instance.stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->getLMT(Landroid/content/Context;)Ljava/lang/String;");
        return lmt;
    }

    /**
     * Read twice per initialization, once for the null check and once for the sync options.
     */
    public static String callAppConfigInfoGetIntegrationid(AppConfigInfo appConfigInfo) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/info/AppConfigInfo;->getIntegrationid()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/info/AppConfigInfo;->getIntegrationid()Ljava/lang/String;");
        String integrationid = appConfigInfo.getIntegrationid();
        instance.stopMeasure("Lcom/criteo/info/AppConfigInfo;->getIntegrationid()Ljava/lang/String;");
        return integrationid;
    }

    /**
     * Reads the static JsonParser.appConfigInfo, so the result depends on whether a config has
     * been parsed before initialization; null when disabled.
     */
    public static AppConfigInfo getAppConfigInfoField() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/parser/JsonParser;->appConfigInfo:Lcom/criteo/info/AppConfigInfo;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/parser/JsonParser;->appConfigInfo:Lcom/criteo/info/AppConfigInfo;");
        AppConfigInfo appConfigInfo = JsonParser.appConfigInfo;
        instance.stopMeasure("Lcom/criteo/parser/JsonParser;->appConfigInfo:Lcom/criteo/info/AppConfigInfo;");
        return appConfigInfo;
    }

    /**
     * Key of the stored GAID entry, cleared at the start of each request.
     */
    public static String getGaidField() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/utils/PreferenceDataUtils;->GAID:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->GAID:Ljava/lang/String;");
        String gaidKey = PreferenceDataUtils.GAID;
        instance.stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->GAID:Ljava/lang/String;");
        return gaidKey;
    }

    /**
     * Key of the stored LMT entry, cleared at the start of each request before the LMT is read
     * back.
     */
    public static String getLmtField() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/utils/PreferenceDataUtils;->LMT:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->LMT:Ljava/lang/String;");
        String lmtKey = PreferenceDataUtils.LMT;
        instance.stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->LMT:Ljava/lang/String;");
        return lmtKey;
    }

}
