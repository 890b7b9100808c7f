/*
 * An Android FrameLayout that requests, caches and shows an HTML interstitial ad through
 * com.criteo library calls, and reports the ad's lifecycle to a MoPub
 * CustomEventInterstitialListener and a Criteo OnCriteoAdListener. Each public method logs itself
 * and returns at once unless the "com.mopub" SDK is enabled; otherwise it times itself with
 * StartTimeStats and hands off to a matching *Impl method. A caller sets the ad unit and listener,
 * then fetchAd runs requestAd, which either builds an AdController straight away or first asks
 * FindDeviceLMT for a value, whose callbacks resume the request. displayAd reads the cached ad by
 * size or zone key and starts InterstialHtmlAdActivity, whose click and close events come back as
 * local broadcasts to onActionData. The static wrappers at the end guard each library call behind
 * a "com.criteo" enabled check and return a fallback when it is off.
 */
package com.mopub.mobileads.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.criteo.Criteo;
import com.criteo.controller.FindDeviceLMT;
import com.criteo.parser.JsonParser;
import com.criteo.receiver.ActionReceiver;
import com.criteo.sync.sdk.CriteoSync;
import com.criteo.sync.sdk.CriteoSyncOptions;
import com.criteo.utils.AdSize;
import com.criteo.utils.CriteoCacheHelper;
import com.criteo.utils.PreferenceDataUtils;
import com.criteo.utils.Tracer;
import com.criteo.view.CriteoInterstitialAd;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.controller.AdController;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.MoPubCameraBridge;
import com.safedk.android.utils.Logger;

/**
 * Serves as the callback target for three sources: AdController for fetch results, FindDeviceLMT
 * for the device value a request needs, and ActionReceiver for broadcasts from the ad activity.
 */
public class CriteoInterstitialView extends FrameLayout
        implements AdController.OnAdController, FindDeviceLMT.OnFindDeviceLMTListener, ActionReceiver.OnActionListener {

    /**
     * Close-button corner codes numbered 1 to 4; btnLocation starts at 0, which matches none of
     * them.
     */
    public static  int CLOSE_BUTTON_LOCATION_TOP_LEFT = 0x01;
    public static   int CLOSE_BUTTON_LOCATION_TOP_RIGHT = 0x02;
    public static   int CLOSE_BUTTON_LOCATION_BOTTOM_LEFT = 0x03;
    public static   int CLOSE_BUTTON_LOCATION_BOTTOM_RIGHT = 0x04;

    private int btnLocation = 0;

    /**
     * Tag passed to traceDebug, so these messages go through the library's Tracer rather than
     * android.util.Log.
     */
    private static final String TAG = "criteo.Stories.CriteoInterstitialAd";

    /**
     * displayAdImpl does not read this field; it puts the interstitial type under the key read
     * from CriteoInterstitialAd.INTERSTITIAL_TYPE through getInterstitialTypeKey.
     */
    public static String INTERSTITIAL_TYPE = "interstitial_type";

    static {
        // Class loading is logged every time, but a start and stop measure pair is recorded only
        // when "com.mopub" is enabled.
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;-><clinit>()V");
            instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><clinit>()V");
        }
    }

    /**
     * Set only by the constructors that take a zone id; the Context-only and AttributeSet
     * constructors leave it null, and displayAdImpl then skips both showing and every listener
     * call.
     */
    private Context mContext;
    /**
     * False by default and changed only through isTestMode; when true, requestAdImpl and
     * displayAdImpl skip AdController and the cache and take a test path instead.
     */
    private boolean mTestMode;
    /**
     * Assigned only by the five-argument constructor; every report made through it is guarded by a
     * null check, so the other constructors produce no Criteo callbacks.
     */
    private Criteo.OnCriteoAdListener mOnCriteoAdListener;


    /**
     * The zone id as a decimal string, so zoneId 1234 becomes "1234"; it is handed to
     * AdController, used as the cache key when requestType is not 0, and sent as the ZONE_ID extra
     * in test mode.
     */
    private String request_identifiers;



    /**
     * Created and registered only by the five-argument constructor; onDestroyImpl unregisters it,
     * so onDestroy must be called to stop broadcast delivery to this view.
     */
    private ActionReceiver actionReceiver;

    /**
     * Each public constructor logs through logConstructorCall, runs the private overload, then
     * stops the measure that overload started; the trailing StartTimeStats argument is never read
     * and only picks the private signature.
     */
    public CriteoInterstitialView(Context context) {
        this(context, logConstructorCall("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * When "com.mopub" is disabled it returns before init, so the view exists as a plain
     * FrameLayout with no trace output.
     */
    private CriteoInterstitialView(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.mopub|Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        init();
    }

    // logs a public constructor call before it delegates to the measured private constructor
    private static StartTimeStats logConstructorCall(String signature) {
        Logger.d("MoPub|SafeDK: Execution> " + signature);
        return StartTimeStats.getInstance();
    }



    /**
     * Non-null only when the five-argument constructor supplied it; displayAdImpl fails without it
     * and AdController receives whatever value is stored here.
     */
    private AdSize adSize;
    /**
     * 0 makes displayAdImpl key the cache by the "WIDTHxHEIGHT" size string; any other value keys
     * it by the zone id. The value is also forwarded to each AdController.
     */
    int requestType;

    /**
     * The only constructor that wires the full flow: Criteo listener, ad size, request type and
     * the broadcast receiver that onActionData depends on.
     */
    public CriteoInterstitialView(final Context context, int zoneId, AdSize adSize, int requestType, Criteo.OnCriteoAdListener listener) {
        this(context, zoneId, adSize, requestType, listener,
                logConstructorCall("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;ILcom/criteo/utils/AdSize;ILcom/criteo/Criteo$OnCriteoAdListener;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;ILcom/criteo/utils/AdSize;ILcom/criteo/Criteo$OnCriteoAdListener;)V");
    }

    private CriteoInterstitialView(final Context context, int zoneId, AdSize adSize, int requestType, Criteo.OnCriteoAdListener listener, StartTimeStats stats) {
        super(context);
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;ILcom/criteo/utils/AdSize;ILcom/criteo/Criteo$OnCriteoAdListener;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.mopub|Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;ILcom/criteo/utils/AdSize;ILcom/criteo/Criteo$OnCriteoAdListener;)V")) {
            return;
        }
        // These fields are stored before the receiver is registered and sync starts, so a
        // broadcast that arrives early already finds the listener in place.
        mContext =  context;
        request_identifiers =  String.valueOf(zoneId);
        mOnCriteoAdListener = listener;
        this.adSize = adSize;
        this.requestType = requestType;
        // Passing this as the OnActionListener makes broadcasts the receiver handles arrive in
        // onActionData.
        actionReceiver = createActionReceiver(this);
        IntentFilter localFilter = new IntentFilter();
        // The filter holds the single action string "action", so only local broadcasts with
        // exactly that action reach the receiver.
        addAction(localFilter, "action");
        //register actionReceiver
        try {
            // LocalBroadcastManager delivers only within this process; an IllegalStateException is
            // swallowed, so construction goes on and the view then gets no click or close events.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(actionReceiver, localFilter);
        }catch (IllegalStateException ise){

        }
        // When config is present, sync starts only if it is enabled and has a non-null integration
        // id; when config is null, sync starts with the fixed id "PublisherSDK". If "com.criteo"
        // is off, getAppConfigInfo returns null and the else branch runs, but each wrapper there
        // returns before touching its argument.
        if(getAppConfigInfo()!=null){
            // Each getAppConfigInfo call reads the static JsonParser.appConfigInfo field again
            // rather than keeping a local copy.
            if (isSyncEnabled(getAppConfigInfo()) && getIntegrationId(getAppConfigInfo()) != null) {
                CriteoSyncOptions criteoSyncOptions = createSyncOptions();
                // The options are built by chaining: each wrapper returns the result of the
                // builder call and that result replaces the local variable.
                criteoSyncOptions = withLoggingEnabled(criteoSyncOptions, false);
                criteoSyncOptions = withIntegrationId(criteoSyncOptions, getIntegrationId(getAppConfigInfo()));
                initCriteoSync(context, criteoSyncOptions);
            }
        }else{
            CriteoSyncOptions criteoSyncOptions = createSyncOptions();
            criteoSyncOptions = withLoggingEnabled(criteoSyncOptions, false);
            criteoSyncOptions = withIntegrationId(criteoSyncOptions, "PublisherSDK");
            initCriteoSync(context, criteoSyncOptions);
        }
    }

    /**
     * Layout-inflation constructor: it only traces through init and leaves the context field, zone
     * id, listener, size and receiver unset.
     */
    public CriteoInterstitialView(Context context, AttributeSet attrs) {
        this(context, attrs, logConstructorCall("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private CriteoInterstitialView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.mopub|Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }
        init();
    }

    /**
     * Same as the two-argument inflation constructor, except the default style attribute is passed
     * on to FrameLayout.
     */
    public CriteoInterstitialView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, logConstructorCall("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private CriteoInterstitialView(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
        super(context, attrs, defStyleAttr);
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.mopub|Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        init();
    }

    /**
     * When "com.mopub" is disabled the view measures as 0 by 0, so it takes no space in the
     * layout.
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
     * The MoPub listener that fetchAdImpl and displayAdImpl notify; fetchAdImpl does nothing at
     * all while it is null.
     */
    CustomEventInterstitial.CustomEventInterstitialListener listener;
    /**
     * Set through setAdUnit; the shown code only checks it for null before fetching.
     */
    private String adUnit;

    /**
     * Starts sync like the five-argument constructor but sets no listener, size, receiver or
     * request type, so requestType keeps its default 0.
     */
    public CriteoInterstitialView(Context context, int zoneId) {
        this(context, zoneId, logConstructorCall("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;I)V");
    }

    private CriteoInterstitialView(Context context, int zoneId, StartTimeStats stats) {
        super(context);
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.mopub|Lcom/mopub/mobileads/view/CriteoInterstitialView;-><init>(Landroid/content/Context;I)V")) {
            return;
        }
        mContext = context;
        request_identifiers =  String.valueOf(zoneId);
        if(getAppConfigInfo()!=null){
            if (isSyncEnabled(getAppConfigInfo()) && getIntegrationId(getAppConfigInfo()) != null) {
                CriteoSyncOptions criteoSyncOptions = createSyncOptions();
                criteoSyncOptions = withLoggingEnabled(criteoSyncOptions, false);
                criteoSyncOptions = withIntegrationId(criteoSyncOptions, getIntegrationId(getAppConfigInfo()));
                initCriteoSync(context, criteoSyncOptions);
            }
        }else{
            CriteoSyncOptions criteoSyncOptions = createSyncOptions();
            criteoSyncOptions = withLoggingEnabled(criteoSyncOptions, false);
            criteoSyncOptions = withIntegrationId(criteoSyncOptions, "PublisherSDK");
            initCriteoSync(context, criteoSyncOptions);
        }
    }

    // local receiver,  for html interstitial ad lifecycle
    @Override
    public void onActionData(String key, String value) {
        // The enabled check comes before the measure starts, so a disabled call leaves no open
        // measurement. key and value must be non-null because equals is called on both.
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->onActionData(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->onActionData(Ljava/lang/String;Ljava/lang/String;)V");
        // The two checks are independent: one broadcast with key "click" and value "close" reports
        // a click and then a close, in that order.
        if (key.equals("click") && mOnCriteoAdListener != null) {
            reportAdClicked(mOnCriteoAdListener, getInterstitialAdType());
        }
        if (value.equals("close") && mOnCriteoAdListener != null) {
            reportAdClosed(mOnCriteoAdListener, getInterstitialAdType());
        }
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->onActionData(Ljava/lang/String;Ljava/lang/String;)V");
    }

    //ad controller interface
    @Override
    public void onAdFailed(int result, String materialId, String orderId) {
        // Its three arguments are not read; only the Criteo listener is told, as onAdRequestFailed
        // for the interstitial type.
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->onAdFailed(ILjava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->onAdFailed(ILjava/lang/String;Ljava/lang/String;)V");
        if (getOnCriteoAdListener() != null) {
            reportAdRequestFailed(getOnCriteoAdListener(), getInterstitialAdType());
        }
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->onAdFailed(ILjava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    public void onAdSuccess(Object ad) {
        // The ad object passed in is not read; displayAdImpl later reads the ad from
        // CriteoCacheHelper instead.
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->onAdSuccess(Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->onAdSuccess(Ljava/lang/Object;)V");
        if (getOnCriteoAdListener() != null) {
            reportAdFetched(getOnCriteoAdListener(), getInterstitialAdType());
        }
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->onAdSuccess(Ljava/lang/Object;)V");
    }

    @Override
    public void onFindDeviceLMTSuccess(String lmt) {
        // Resumes a request that had to look up the device value first; the lmt string passed in
        // is not used.
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->onFindDeviceLMTSuccess(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->onFindDeviceLMTSuccess(Ljava/lang/String;)V");
        onFindDeviceLmtSuccessImpl(lmt);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->onFindDeviceLMTSuccess(Ljava/lang/String;)V");
    }

    @Override
    public void onFindDeviceLMTFailed() {
        // Reports the request as failed to the Criteo listener; no AdController is built.
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->onFindDeviceLMTFailed()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->onFindDeviceLMTFailed()V");
        onFindDeviceLmtFailedImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->onFindDeviceLMTFailed()V");
    }

    //public -----------------------------
    public void setAdUnit(String adUnit) {
        // When "com.mopub" is disabled this and the other public setters drop the value silently,
        // so a later fetchAdImpl would see null state.
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->setAdUnit(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->setAdUnit(Ljava/lang/String;)V");
        setAdUnitImpl(adUnit);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->setAdUnit(Ljava/lang/String;)V");
    }

    public void setAdListener(CustomEventInterstitial.CustomEventInterstitialListener listener) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->setAdListener(Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->setAdListener(Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;)V");
        setAdListenerImpl(listener);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->setAdListener(Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;)V");
    }

    /**
     * Goes through fetchAdImpl, which checks the listener and ad unit before any request is made.
     */
    public void fetchAd() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->fetchAd()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->fetchAd()V");
        fetchAdImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->fetchAd()V");
    }

    /**
     * Reads from the cache rather than the network, so it can show an ad only after a request has
     * filled the cache.
     */
    public void displayAd() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->displayAd()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->displayAd()V");
        displayAdImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->displayAd()V");
    }

    /**
     * Works as a setter despite its name: it stores testMode and returns nothing.
     */
    public void isTestMode(boolean testMode) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->isTestMode(Z)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->isTestMode(Z)V");
        isTestModeImpl(testMode);
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->isTestMode(Z)V");
    }

    /**
     * Must be called before the view is discarded, or the LocalBroadcastManager keeps a reference
     * to its receiver.
     */
    public void onDestroy() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->onDestroy()V");
        onDestroyImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->onDestroy()V");
    }

    /**
     * Returns null when "com.mopub" is disabled, so every caller's null check then skips its
     * report.
     */
    public Criteo.OnCriteoAdListener getOnCriteoAdListener() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->getOnCriteoAdListener()Lcom/criteo/Criteo$OnCriteoAdListener;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->getOnCriteoAdListener()Lcom/criteo/Criteo$OnCriteoAdListener;");
        Criteo.OnCriteoAdListener onCriteoAdListener = getOnCriteoAdListenerImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->getOnCriteoAdListener()Lcom/criteo/Criteo$OnCriteoAdListener;");
        return onCriteoAdListener;
    }

    /**
     * Called by fetchAdImpl and again after each successful display, so each display starts the
     * next request.
     */
    public void requestAd() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->requestAd()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->requestAd()V");
        requestAdImpl();
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->requestAd()V");
    }

    //impl--------------
    protected void init() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/view/CriteoInterstitialView;->init()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/view/CriteoInterstitialView;->init()V");
        traceDebug(TAG, "init: ");
        instance.stopMeasure("Lcom/mopub/mobileads/view/CriteoInterstitialView;->init()V");
    }

    /**
     * The *Impl methods are public and skip both the enabled check and the timing when called
     * directly.
     */
    public void setAdUnitImpl(String adUnit) {
        this.adUnit = adUnit;

    }

    public void setAdListenerImpl(CustomEventInterstitial.CustomEventInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The order of checks matters: with no listener the call is dropped silently; with a listener
     * but no ad unit it fails with NETWORK_INVALID_STATE; only then does requestAd run, through
     * the public wrapper, so it is timed again.
     */
    public void fetchAdImpl() {
        if (listener == null) {
            return;
        }
        if (adUnit == null) {
            listener.onInterstitialFailed(MoPubErrorCode.NETWORK_INVALID_STATE);
            return;
        }
        requestAd();
    }

    /**
     * The non-test path shows only what the cache holds, and triggers a new request right after a
     * successful show.
     */
    public void displayAdImpl() {
        traceDebug(TAG, "showAd: ");
        if (!mTestMode) {
            // Without an ad size (the context and zone id constructor sets none) there is no size
            // key to look up, so the display fails as the banner's fetch does.
            if (adSize == null) {
                if (listener != null) {
                    listener.onInterstitialFailed(MoPubErrorCode.NETWORK_INVALID_STATE);
                }
                return;
            }
            // Both dimensions are cast to int, which truncates: width 320.0f and height 480.0f
            // give "320x480", and 320.7f would still give 320. With "com.criteo" disabled both
            // getters return 0, giving "0x0".
            String size = (int)getAdSizeWidth(adSize) + "x" + (int)getAdSizeHeight(adSize);
            // Example: with requestType 0 the key becomes "320x480"; with requestType 1 and zoneId
            // 1234 it stays "1234".
            String cacheKey =  request_identifiers;
            if (requestType == 0) {
                cacheKey = size;
            }
            // The cache is looked up under the type "MOPUB_INTERSTITIAL", the same string
            // AdController receives when a request is made.
            StringBuilder buffer = retrieveAd(mContext, "MOPUB_INTERSTITIAL", cacheKey);
            // With a null context the method ends here, and neither listener hears about the
            // display attempt.
            if (mContext != null) {
                // TextUtils.isEmpty treats both a null buffer and a zero-length buffer as no ad,
                // so both lead to the NO_FILL branch.
                if (!TextUtils.isEmpty(buffer)) {
                    if (getOnCriteoAdListener() != null) {
                        // The Criteo displayed event is reported before the activity is started,
                        // not after it appears.
                        reportAdDisplayed(getOnCriteoAdListener(), getInterstitialAdType());
                    }
                    // The cached ad is handed to the activity as the "cache" extra, together with
                    // the size string, the test flag and the interstitial type 2.
                    Intent intent = new Intent(mContext, com.criteo.view.InterstialHtmlAdActivity.class);
                    putStringExtra(intent, "size", size);
                    putBooleanExtra(intent, "TEST_MODE", mTestMode);
                    putIntExtra(intent, getInterstitialTypeKey(), 2);
                    putStringExtra(intent, "cache", buffer.toString());
                    // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity,
                    // and Android rejects startActivity from a non-Activity context without it.
                    addFlags(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Goes through the static startActivity wrapper, which skips a null intent.
                    startActivity(mContext, intent);
                    if (listener != null) {
                        // Signalled once the start call returns; the shown code does not wait for
                        // the activity to appear.
                        listener.onInterstitialShown();
                    }
                    //refresh ad
                    requestAd();

                } else {
                    if (listener != null) {
                        // An empty cache becomes NO_FILL for MoPub and onAdDisplayNoAd for Criteo,
                        // and no new request is started.
                        listener.onInterstitialFailed(MoPubErrorCode.NO_FILL);
                    }

                    if (getOnCriteoAdListener() != null) {
                        reportAdDisplayNoAd(getOnCriteoAdListener(), getInterstitialAdType());
                    }
                }
            }

        } else if (mTestMode) {
            // The test path skips the ad size, the cache and the context check, and sends the zone
            // id instead of cached content; it neither calls onInterstitialShown nor starts a new
            // request.
            if (getOnCriteoAdListener() != null) {
                reportAdDisplayed(getOnCriteoAdListener(), getInterstitialAdType());
            }
            Intent intent = new Intent(mContext, com.criteo.view.InterstialHtmlAdActivity.class);
            putBooleanExtra(intent, "TEST_MODE", mTestMode);
            putStringExtra(intent, "ZONE_ID", request_identifiers);
            addFlags(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mContext, intent);
        }
    }

    public Criteo.OnCriteoAdListener getOnCriteoAdListenerImpl() {
        // Each call writes a trace line with the listener's string form, including calls from the
        // null checks around every report.
        traceDebug(TAG, "getOnCriteoAdListener: " + mOnCriteoAdListener);
        return mOnCriteoAdListener;
    }

    public void isTestModeImpl(boolean testMode) {
        this.mTestMode = testMode;
    }

    public void onDestroyImpl() {
        // Uses getContext(), which is the context passed to the FrameLayout constructor; the
        // five-argument constructor passes that same context to the registration.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(actionReceiver);
    }

    public void onFindDeviceLmtSuccessImpl(String lmt) {
        // Builds the same AdController as the stored-value branch of requestAdImpl, with this as
        // its OnAdController callback, so the result comes back to onAdSuccess or onAdFailed.
        AdController adController = new AdController(getContext(), this, request_identifiers, adSize, mOnCriteoAdListener, "MOPUB_INTERSTITIAL", requestType);
        adController.fetchBannerAd();
    }

    public void onFindDeviceLmtFailedImpl() {
        // Treated as a failed request: the Criteo listener gets onAdRequestFailed, and no
        // AdController is built.
        if (getOnCriteoAdListener() != null) {
            reportAdRequestFailed(getOnCriteoAdListener(), getInterstitialAdType());
        }
    }

    //request ad
    public void requestAdImpl() {

        // Clearing the stored LMT and GAID keys first means the getLmt read below follows this
        // reset, within the same request.
        traceDebug(TAG, "requestAd: ");
        clearStoreByKey(mContext, getLmtKey());
        clearStoreByKey(mContext, getGaidKey());

                // Each non-test request reports onAdRequest before any lookup, so a request event
                // comes before any fetched or failed event.
                if (!mTestMode) {
                    if (getOnCriteoAdListener() != null) {
                        reportAdRequest(getOnCriteoAdListener(), getInterstitialAdType());
                    }
                    String lmt = getLmt(mContext);
                    // A value that is null, empty or only whitespace, such as "  ", counts as
                    // missing and sends the request through FindDeviceLMT.
                    if (lmt != null && !lmt.trim().isEmpty()) {

                        // A new AdController is built for every request; none is kept in a field.
                        AdController adController = new AdController(getContext(), this, request_identifiers, adSize, mOnCriteoAdListener, "MOPUB_INTERSTITIAL", requestType);
                        adController.fetchBannerAd();
                    } else {
                        //findLMT
                        FindDeviceLMT findDeviceLMT = createFindDeviceLmt(mContext, this);
                        // This view was passed to createFindDeviceLmt as the listener, so the
                        // result arrives in onFindDeviceLMTSuccess or onFindDeviceLMTFailed.
                        fetchLmt(findDeviceLMT);
                    }
                } else if (mTestMode) {
                    // Test mode reports a request and then a fetch straight away, with no network
                    // call and nothing placed in the cache.
                    if (getOnCriteoAdListener() != null) {
                        reportAdRequest(getOnCriteoAdListener(), getInterstitialAdType());
                    }
                    if (getOnCriteoAdListener() != null) {
                        reportAdFetched(getOnCriteoAdListener(), getInterstitialAdType());
                    }
                }


    }

    /*Safedk Wrapper Methods */

    public static void addAction(android.content.IntentFilter receiver, java.lang.String action) {
        // A null filter is ignored instead of throwing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/IntentFilter;->addAction(Ljava/lang/String;)V");
        if (receiver == null) {
            return;
        }
        receiver.addAction(action);
    }

    /**
     * A null intent yields an object from DexBridge.generateEmptyObject instead of a
     * NullPointerException; the same holds for the three putExtra wrappers below.
     */
    public static android.content.Intent addFlags(android.content.Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (android.content.Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    /**
     * A null intent is skipped. Otherwise the intent goes to BrandSafetyUtils.detectAdClick under
     * "com.mopub" before MoPubCameraBridge.activityStartActivity starts it, in place of a direct
     * Context.startActivity call.
     */
    public static void startActivity(android.content.Context context, android.content.Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.mopub");
        MoPubCameraBridge.activityStartActivity(context, intent);
    }

    /**
     * Returns the intent so calls could be chained; the callers in this class ignore the return
     * value and keep using their own reference.
     */
    public static android.content.Intent putStringExtra(android.content.Intent intent, java.lang.String name, java.lang.String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (android.content.Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static android.content.Intent putBooleanExtra(android.content.Intent intent, java.lang.String name, boolean value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
        if (intent == null) {
            return (android.content.Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static android.content.Intent putIntExtra(android.content.Intent intent, java.lang.String name, int value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
        if (intent == null) {
            return (android.content.Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * With "com.criteo" disabled it returns an object from DexBridge.generateEmptyObject without
     * reading the config; the caller's non-null check then sees that object, not null.
     */
    public static java.lang.String getIntegrationId(com.criteo.info.AppConfigInfo appConfigInfo) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/info/AppConfigInfo;->getIntegrationid()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (java.lang.String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/info/AppConfigInfo;->getIntegrationid()Ljava/lang/String;");
        java.lang.String integrationid = appConfigInfo.getIntegrationid();
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/info/AppConfigInfo;->getIntegrationid()Ljava/lang/String;");
        return integrationid;
    }

    /**
     * Returns false when "com.criteo" is disabled, which on its own keeps the config branch from
     * starting sync.
     */
    public static boolean isSyncEnabled(com.criteo.info.AppConfigInfo appConfigInfo) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/info/AppConfigInfo;->isSync_enabled()Z");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/info/AppConfigInfo;->isSync_enabled()Z");
        boolean syncEnabled = appConfigInfo.isSync_enabled();
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/info/AppConfigInfo;->isSync_enabled()Z");
        return syncEnabled;
    }

    /**
     * Does nothing when "com.criteo" is disabled, so sync never starts even if both constructors
     * reach this call.
     */
    public static void initCriteoSync(android.content.Context context, com.criteo.sync.sdk.CriteoSyncOptions criteoSyncOptions) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/sync/sdk/CriteoSync;->init(Landroid/content/Context;Lcom/criteo/sync/sdk/CriteoSyncOptions;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/sync/sdk/CriteoSync;->init(Landroid/content/Context;Lcom/criteo/sync/sdk/CriteoSyncOptions;)V");
        CriteoSync.init(context, criteoSyncOptions);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/sync/sdk/CriteoSync;->init(Landroid/content/Context;Lcom/criteo/sync/sdk/CriteoSyncOptions;)V");
    }

    /**
     * Returns null when "com.criteo" is disabled; since createSyncOptions also returns null then,
     * the constructors' chain carries null through each step without dereferencing it.
     */
    public static com.criteo.sync.sdk.CriteoSyncOptions withIntegrationId(com.criteo.sync.sdk.CriteoSyncOptions criteoSyncOptions, java.lang.String id) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/sync/sdk/CriteoSyncOptions;->withIntegrationId(Ljava/lang/String;)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/sync/sdk/CriteoSyncOptions;->withIntegrationId(Ljava/lang/String;)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        com.criteo.sync.sdk.CriteoSyncOptions result = criteoSyncOptions.withIntegrationId(id);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/sync/sdk/CriteoSyncOptions;->withIntegrationId(Ljava/lang/String;)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        return result;
    }

    public static com.criteo.sync.sdk.CriteoSyncOptions withLoggingEnabled(com.criteo.sync.sdk.CriteoSyncOptions criteoSyncOptions, boolean enabled) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/sync/sdk/CriteoSyncOptions;->withLoggingEnabled(Z)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/sync/sdk/CriteoSyncOptions;->withLoggingEnabled(Z)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        com.criteo.sync.sdk.CriteoSyncOptions result = criteoSyncOptions.withLoggingEnabled(enabled);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/sync/sdk/CriteoSyncOptions;->withLoggingEnabled(Z)Lcom/criteo/sync/sdk/CriteoSyncOptions;");
        return result;
    }

    /**
     * Each call creates a fresh options object; nothing is shared between constructors or
     * instances.
     */
    public static com.criteo.sync.sdk.CriteoSyncOptions createSyncOptions() {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/sync/sdk/CriteoSyncOptions;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/sync/sdk/CriteoSyncOptions;-><init>()V");
        CriteoSyncOptions criteoSyncOptions = new CriteoSyncOptions();
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/sync/sdk/CriteoSyncOptions;-><init>()V");
        return criteoSyncOptions;
    }

    /**
     * Reads the static LMT key name from PreferenceDataUtils; requestAdImpl clears the value
     * stored under it before each request.
     */
    public static java.lang.String getLmtKey() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/utils/PreferenceDataUtils;->LMT:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (java.lang.String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->LMT:Ljava/lang/String;");
        java.lang.String lmtKey = PreferenceDataUtils.LMT;
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->LMT:Ljava/lang/String;");
        return lmtKey;
    }

    /**
     * Reads the static GAID key name, cleared alongside the LMT key at the start of each request.
     */
    public static java.lang.String getGaidKey() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/utils/PreferenceDataUtils;->GAID:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (java.lang.String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->GAID:Ljava/lang/String;");
        java.lang.String gaidKey = PreferenceDataUtils.GAID;
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->GAID:Ljava/lang/String;");
        return gaidKey;
    }

    /**
     * Removes the value stored under key through PreferenceDataUtils for the given context; it
     * does nothing when "com.criteo" is disabled.
     */
    public static void clearStoreByKey(android.content.Context context, java.lang.String key) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/PreferenceDataUtils;->clearStoreByKey(Landroid/content/Context;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->clearStoreByKey(Landroid/content/Context;Ljava/lang/String;)V");
        PreferenceDataUtils.clearStoreByKey(context, key);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->clearStoreByKey(Landroid/content/Context;Ljava/lang/String;)V");
    }

    /**
     * With "com.criteo" disabled this returns an object from DexBridge.generateEmptyObject, and
     * requestAdImpl then checks it like any other value.
     */
    public static java.lang.String getLmt(android.content.Context context) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/PreferenceDataUtils;->getLMT(Landroid/content/Context;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (java.lang.String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/utils/PreferenceDataUtils;->getLMT(Landroid/content/Context;)Ljava/lang/String;");
        java.lang.String lmt = PreferenceDataUtils.getLMT(context);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/utils/PreferenceDataUtils;->getLMT(Landroid/content/Context;)Ljava/lang/String;");
        return lmt;
    }

    /**
     * Every report in this class passes this value, so the Criteo listener can tell these events
     * apart from other ad types.
     */
    public static com.criteo.Criteo.ADType getInterstitialAdType() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/Criteo$ADType;->INTERSTITIAL:Lcom/criteo/Criteo$ADType;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (com.criteo.Criteo.ADType) DexBridge.generateEmptyObject("Lcom/criteo/Criteo$ADType;");
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/Criteo$ADType;->INTERSTITIAL:Lcom/criteo/Criteo$ADType;");
        com.criteo.Criteo.ADType interstitial = com.criteo.Criteo.ADType.INTERSTITIAL;
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/Criteo$ADType;->INTERSTITIAL:Lcom/criteo/Criteo$ADType;");
        return interstitial;
    }

    /**
     * Does nothing when "com.criteo" is disabled, so trace output depends on that SDK and not on
     * "com.mopub".
     */
    public static void traceDebug(java.lang.String tag, java.lang.String message) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/Tracer;->debug(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/utils/Tracer;->debug(Ljava/lang/String;Ljava/lang/String;)V");
        Tracer.debug(tag, message);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/utils/Tracer;->debug(Ljava/lang/String;Ljava/lang/String;)V");
    }

    /**
     * Returns the config held in the static JsonParser.appConfigInfo field as it is at call time;
     * null means either no config is loaded or "com.criteo" is disabled.
     */
    public static com.criteo.info.AppConfigInfo getAppConfigInfo() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/parser/JsonParser;->appConfigInfo:Lcom/criteo/info/AppConfigInfo;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/parser/JsonParser;->appConfigInfo:Lcom/criteo/info/AppConfigInfo;");
        com.criteo.info.AppConfigInfo appConfigInfo = JsonParser.appConfigInfo;
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/parser/JsonParser;->appConfigInfo:Lcom/criteo/info/AppConfigInfo;");
        return appConfigInfo;
    }

    /**
     * Starts the lookup on the given FindDeviceLMT; when "com.criteo" is disabled nothing runs and
     * neither callback arrives.
     */
    public static void fetchLmt(com.criteo.controller.FindDeviceLMT findDeviceLMT) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/controller/FindDeviceLMT;->fetchLMT()V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/controller/FindDeviceLMT;->fetchLMT()V");
        findDeviceLMT.fetchLMT();
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/controller/FindDeviceLMT;->fetchLMT()V");
    }

    /**
     * Returns null when "com.criteo" is disabled, and fetchLmt's own enabled check then returns
     * before the null is used.
     */
    public static com.criteo.controller.FindDeviceLMT createFindDeviceLmt(android.content.Context context, com.criteo.controller.FindDeviceLMT.OnFindDeviceLMTListener listener) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/controller/FindDeviceLMT;-><init>(Landroid/content/Context;Lcom/criteo/controller/FindDeviceLMT$OnFindDeviceLMTListener;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/controller/FindDeviceLMT;-><init>(Landroid/content/Context;Lcom/criteo/controller/FindDeviceLMT$OnFindDeviceLMTListener;)V");
        FindDeviceLMT findDeviceLMT = new FindDeviceLMT(context, listener);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/controller/FindDeviceLMT;-><init>(Landroid/content/Context;Lcom/criteo/controller/FindDeviceLMT$OnFindDeviceLMTListener;)V");
        return findDeviceLMT;
    }

    /**
     * Returns null when "com.criteo" is disabled, so actionReceiver can be null when the
     * constructor registers it.
     */
    public static ActionReceiver createActionReceiver(ActionReceiver.OnActionListener onActionListener) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/receiver/ActionReceiver;-><init>(Lcom/criteo/receiver/ActionReceiver$OnActionListener;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/receiver/ActionReceiver;-><init>(Lcom/criteo/receiver/ActionReceiver$OnActionListener;)V");
        ActionReceiver actionReceiver = new ActionReceiver(onActionListener);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/receiver/ActionReceiver;-><init>(Lcom/criteo/receiver/ActionReceiver$OnActionListener;)V");
        return actionReceiver;
    }

    /**
     * Supplies the extra key under which displayAdImpl passes the interstitial type to the
     * activity.
     */
    public static java.lang.String getInterstitialTypeKey() {
        Logger.d("Criteo|SafeDK: SField> Lcom/criteo/view/CriteoInterstitialAd;->INTERSTITIAL_TYPE:Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (java.lang.String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/view/CriteoInterstitialAd;->INTERSTITIAL_TYPE:Ljava/lang/String;");
        java.lang.String typeKey = CriteoInterstitialAd.INTERSTITIAL_TYPE;
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/view/CriteoInterstitialAd;->INTERSTITIAL_TYPE:Ljava/lang/String;");
        return typeKey;
    }

    /**
     * This and each report wrapper below call the listener directly, so they need a non-null
     * listener; every caller in this class checks for null first.
     */
    public static void reportAdDisplayed(com.criteo.Criteo.OnCriteoAdListener onCriteoAdListener, com.criteo.Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdDisplayed(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdDisplayed(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdDisplayed(adType);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdDisplayed(Lcom/criteo/Criteo$ADType;)V");
    }

    public static void reportAdDisplayNoAd(com.criteo.Criteo.OnCriteoAdListener onCriteoAdListener, com.criteo.Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdDisplayNoAd(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdDisplayNoAd(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdDisplayNoAd(adType);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdDisplayNoAd(Lcom/criteo/Criteo$ADType;)V");
    }

    public static void reportAdRequestFailed(com.criteo.Criteo.OnCriteoAdListener onCriteoAdListener, com.criteo.Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequestFailed(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequestFailed(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdRequestFailed(adType);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequestFailed(Lcom/criteo/Criteo$ADType;)V");
    }

    public static void reportAdRequest(com.criteo.Criteo.OnCriteoAdListener onCriteoAdListener, com.criteo.Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequest(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequest(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdRequest(adType);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdRequest(Lcom/criteo/Criteo$ADType;)V");
    }

    public static void reportAdFetched(com.criteo.Criteo.OnCriteoAdListener onCriteoAdListener, com.criteo.Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdFetched(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdFetched(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdFetched(adType);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdFetched(Lcom/criteo/Criteo$ADType;)V");
    }

    public static void reportAdClosed(com.criteo.Criteo.OnCriteoAdListener onCriteoAdListener, com.criteo.Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClosed(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClosed(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdClosed(adType);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClosed(Lcom/criteo/Criteo$ADType;)V");
    }

    public static void reportAdClicked(com.criteo.Criteo.OnCriteoAdListener onCriteoAdListener, com.criteo.Criteo.ADType adType) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClicked(Lcom/criteo/Criteo$ADType;)V");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClicked(Lcom/criteo/Criteo$ADType;)V");
        onCriteoAdListener.onAdClicked(adType);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/Criteo$OnCriteoAdListener;->onAdClicked(Lcom/criteo/Criteo$ADType;)V");
    }

    /**
     * Returns 0 when "com.criteo" is disabled, which gives a "0x0" part in the size string.
     */
    public static float getAdSizeHeight(com.criteo.utils.AdSize adSize) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/AdSize;->getHeight()F");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/utils/AdSize;->getHeight()F");
        float height = adSize.getHeight();
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/utils/AdSize;->getHeight()F");
        return height;
    }

    public static float getAdSizeWidth(com.criteo.utils.AdSize adSize) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/AdSize;->getWidth()F");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/utils/AdSize;->getWidth()F");
        float width = adSize.getWidth();
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/utils/AdSize;->getWidth()F");
        return width;
    }

    /**
     * Looks up cached ad content by ad type and key and may return null or empty content, which
     * displayAdImpl treats as no fill.
     */
    public static java.lang.StringBuilder retrieveAd(android.content.Context context, java.lang.String adType, java.lang.String identifiers) {
        Logger.d("Criteo|SafeDK: Call> Lcom/criteo/utils/CriteoCacheHelper;->retrieveAd(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/StringBuilder;");
        if (!DexBridge.isSDKEnabled("com.criteo")) {
            return (java.lang.StringBuilder) DexBridge.generateEmptyObject("Ljava/lang/StringBuilder;");
        }
        StartTimeStats.getInstance().startMeasure("com.criteo", "Lcom/criteo/utils/CriteoCacheHelper;->retrieveAd(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/StringBuilder;");
        java.lang.StringBuilder stringBuilder = CriteoCacheHelper.retrieveAd(context, adType, identifiers);
        StartTimeStats.getInstance().stopMeasure("Lcom/criteo/utils/CriteoCacheHelper;->retrieveAd(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/StringBuilder;");
        return stringBuilder;
    }

}
