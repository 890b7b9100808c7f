/*
 * Listener passed to MaxNativeAds.initialize; load failures report the ad unit id and MaxError,
 * and other events report the AppLovin MaxAd.
 */
package io.voodoo.nativeads.sdk.service

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

interface MaxNativeAdsCallback {
    fun onNativeAdLoaded(ad: MaxAd)
    fun onNativeAdLoadFailed(adUnitId: String, error: MaxError)
    fun onNativeAdShown(ad: MaxAd)
    fun onNativeAdClicked(ad: MaxAd)
    fun onNativeAdHidden(ad: MaxAd)
    fun onNativeAdRevenuePaid(ad: MaxAd)
}
