/*
 * Wraps an AppLovin MAX native ad loader for one ad unit, keeping the latest loaded ad and showing
 * it inside a container supplied by the caller. A load reaches the inner listener, which destroys
 * any previous ad, stores the new one, marks it ready and notifies the callback. showAd builds a
 * styled view, renders the ad into it and adds it through a posted block. hideAd removes that view
 * and clears readiness, so another load must finish before the next show. Revenue, click and
 * load-failure events are passed to the callback unchanged.
 */
package io.voodoo.nativeads.sdk.service

import android.app.Activity
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import io.voodoo.nativeads.sdk.R

class MaxNativeAdsManager(
    activity: Activity,
    adUnit: String,
    private val callback: MaxNativeAdsCallback,
) : MaxAdRevenueListener {

    /**
     * Every load, render and destroy goes through this single loader, which is bound to the ad
     * unit and activity for the manager's lifetime.
     */
    private val nativeAdLoader: MaxNativeAdLoader = MaxNativeAdLoader(adUnit, activity)
    /**
     * Kept after a hide so hideAd can still report which ad was hidden.
     */
    private var loadedAd: MaxAd? = null
    private var shownView: MaxNativeAdView? = null
    /**
     * Set only by a successful load and cleared by hideAd.
     */
    private var isReadyToShow: Boolean = false
    private var isAdShown: Boolean = false

    init {
        nativeAdLoader.setRevenueListener(this)
        nativeAdLoader.setNativeAdListener(NativeAdListener())
    }

    internal fun loadAd() {
        nativeAdLoader.loadAd()
    }

    internal fun isAdReadyToShow(): Boolean {
        return isReadyToShow
    }

    private fun isAdShown(): Boolean {
        return isAdShown
    }

    internal fun showAd(adContainer: ViewGroup, viewOptions: MaxNativeAdViewOptions) {
        // A second showAd without a new load calls hideAd, which clears readiness, so the early
        // return below fires and the call only removes the current ad.
        if (isAdShown()) hideAd(adContainer)
        if (!isAdReadyToShow()) return
        val ad = loadedAd ?: return
        // The flags change at once while the view work is posted. Both blocks go to the same
        // container's queue, so a hide issued before the show block runs still removes the view
        // afterwards.
        isAdShown = true
        adContainer.post {
            val nativeAdView = createNativeAdView(adContainer, viewOptions)
            nativeAdLoader.render(nativeAdView, ad)
            adContainer.addView(nativeAdView)
            shownView = nativeAdView
        }
        // Fires before the posted block has added the view.
        callback.onNativeAdShown(ad)
    }

    internal fun hideAd(adContainer: ViewGroup) {
        if (!isAdShown()) return
        isReadyToShow = false
        isAdShown = false
        adContainer.post {
            shownView?.let { adContainer.removeView(it) }
            shownView = null
        }
        val ad = loadedAd
        if (ad != null) {
            callback.onNativeAdHidden(ad)
        }
    }

    private fun createNativeAdView(
        adContainer: ViewGroup,
        viewOptions: MaxNativeAdViewOptions,
    ): MaxNativeAdView {
        val dynamicAdView = MaxNativeAdView(
            adFormatToMaxNativeAdViewBinder(viewOptions.adViewFormat),
            adContainer.context
        )

        // The sizes are truncated to whole pixels, so 320.9 becomes 320.
        dynamicAdView.layoutParams = ViewGroup.LayoutParams(
            viewOptions.width.toInt(),
            viewOptions.height.toInt()
        )

        dynamicAdView.x = viewOptions.x
        dynamicAdView.y = viewOptions.y

        // set colors
        viewOptions.backgroundColor?.let { dynamicAdView.setBackgroundColor(it) }
        // A null colour leaves the layout's own colour. If an id is absent from the chosen layout,
        // the safe call skips it.
        viewOptions.titleColor?.let {
            val textView = dynamicAdView.findViewById<TextView?>(R.id.title_text_view)
            textView?.setTextColor(it)
        }
        viewOptions.bodyColor?.let {
            val textView = dynamicAdView.findViewById<TextView?>(R.id.body_text_view)
            textView?.setTextColor(it)
        }
        viewOptions.advertiserColor?.let {
            val textView = dynamicAdView.findViewById<TextView?>(R.id.advertiser_textView)
            textView?.setTextColor(it)
        }
        viewOptions.buttonBackgroundColor?.let {
            val button = dynamicAdView.findViewById<Button>(R.id.cta_button)
            // Tinting recolours the button's existing background drawable instead of replacing it.
            button?.backgroundTintList = ColorStateList.valueOf(it)
        }
        viewOptions.buttonTextColor?.let {
            val button = dynamicAdView.findViewById<Button>(R.id.cta_button)
            button?.setTextColor(it)
        }

        return dynamicAdView
    }

    private fun adFormatToMaxNativeAdViewBinder(viewFormat: MaxNativeAdViewFormat): MaxNativeAdViewBinder {

        // Both formats bind the same view ids and differ only in their layout resource.
        return when (viewFormat) {
            MaxNativeAdViewFormat.SQUARE_FORMAT -> MaxNativeAdViewBinder.Builder(R.layout.view_native_ad_square)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build()

            MaxNativeAdViewFormat.RECTANGLE_FORMAT -> MaxNativeAdViewBinder.Builder(R.layout.view_native_ad_rectangle)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build()
        }
    }


    private inner class NativeAdListener : MaxNativeAdListener() {
        override fun onNativeAdLoaded(
            nativeAdView: MaxNativeAdView?,
            nativeAd: MaxAd,
        ) {
            // The previous ad is destroyed before it is replaced, so at most one loaded ad is held
            // at a time.
            if (loadedAd != null) {
                nativeAdLoader.destroy(loadedAd)
            }
            loadedAd = nativeAd
            isReadyToShow = true

            // If a view is on screen, the new ad is rendered into it in place, so a reload
            // refreshes a shown ad without a hide and show.
            shownView?.let { nativeAdLoader.render(it, nativeAd) }
            callback.onNativeAdLoaded(nativeAd)
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            callback.onNativeAdLoadFailed(adUnitId, error)
        }

        override fun onNativeAdClicked(nativeAd: MaxAd) {
            callback.onNativeAdClicked(nativeAd)
        }
    }

    /**
     * Registered on the loader in init and forwarded as is.
     */
    override fun onAdRevenuePaid(nativeAd: MaxAd) {
        callback.onNativeAdRevenuePaid(nativeAd)
    }

}
