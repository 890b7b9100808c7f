/*
 * Keeps a single static MaxNativeAdsManager built by initialize and forwards load, readiness, show
 * and hide calls to it. Every call made before initialize does nothing, and isAdReadyToShow
 * returns false then. Calling initialize again replaces the previous manager.
 */
package io.voodoo.nativeads.sdk

import android.app.Activity
import android.view.ViewGroup
import io.voodoo.nativeads.sdk.service.MaxNativeAdViewOptions
import io.voodoo.nativeads.sdk.service.MaxNativeAdsCallback
import io.voodoo.nativeads.sdk.service.MaxNativeAdsManager

class MaxNativeAds private constructor() {
    companion object {
        /**
         * Null until initialize runs; every method below reads it through a safe call.
         */
        private var nativeAdsManager: MaxNativeAdsManager? = null

        @JvmStatic
        fun initialize(activity: Activity, adUnit: String, callback: MaxNativeAdsCallback) {
            nativeAdsManager = MaxNativeAdsManager(activity, adUnit, callback)
        }

        @JvmStatic
        fun loadAd() {
            nativeAdsManager?.loadAd()
        }

        @JvmStatic
        fun isAdReadyToShow(): Boolean {
            return nativeAdsManager?.isAdReadyToShow() ?: false
        }

        @JvmStatic
        fun showAd(adContainer: ViewGroup, viewOptions: MaxNativeAdViewOptions) {
            nativeAdsManager?.showAd(adContainer, viewOptions)
        }

        @JvmStatic
        fun hideAd(adContainer: ViewGroup) {
            nativeAdsManager?.hideAd(adContainer)
        }
    }
}
