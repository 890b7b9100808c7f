/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves. It reaches no ad network: a
 * load for a non-blank ad unit yields a new ad at once, a blank ad unit fails; render fills the
 * binder's views with the ad's texts, counts as the ad's impression (its revenue is paid) and
 * wires the call-to-action button's click.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener nativeAdListener = new MaxNativeAdListener();
    private int loadCount;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void loadAd() {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError(-1, "The ad unit id is blank"));
            return;
        }
        loadCount++;
        MaxAd ad = new MaxAd("Ad " + loadCount + " of " + adUnitId,
                "Native ad number " + loadCount, "Advertiser of " + adUnitId, "Install");
        nativeAdListener.onNativeAdLoaded(null, ad);
    }

    public void render(MaxNativeAdView view, MaxAd ad) {
        MaxNativeAdViewBinder binder = view.binder;
        setText(view, binder.titleTextViewId, ad.getTitle());
        setText(view, binder.bodyTextViewId, ad.getBody());
        setText(view, binder.advertiserTextViewId, ad.getAdvertiser());
        setText(view, binder.callToActionButtonId, ad.getCallToAction());
        View button = view.findViewById(binder.callToActionButtonId);
        if (button != null) {
            button.setOnClickListener(clicked -> nativeAdListener.onNativeAdClicked(ad));
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void destroy(MaxAd ad) {
        if (ad != null) {
            ad.destroy();
        }
    }

    private static void setText(View root, int id, String text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
