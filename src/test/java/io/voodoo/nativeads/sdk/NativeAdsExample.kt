/*
 * Runs the facade end to end as a game would and prints each step instead of asserting. It
 * initializes, loads, prints readiness, shows a white square with a red title, reads the title
 * back from the screen, hides the ad, and prints how many views remain in the container. It ends
 * by initializing again with an empty ad unit id, whose load the stub loader fails, and prints
 * readiness once more.
 */
package io.voodoo.nativeads.sdk

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import io.voodoo.nativeads.sdk.service.MaxNativeAdViewFormat
import io.voodoo.nativeads.sdk.service.MaxNativeAdViewOptions
import io.voodoo.nativeads.sdk.service.MaxNativeAdsCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The game's part, run under Robolectric: `mvn -B test -Dtest=NativeAdsExample`.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdsExample {
    /**
     * Prints one line per callback, so the output shows their order; revenue is printed when the
     * ad is rendered during show.
     */
    private val printer = object : MaxNativeAdsCallback {
        override fun onNativeAdLoaded(ad: MaxAd) = println("loaded: ${ad.title}")
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) =
            println("load failed for '$adUnitId': ${error.code} ${error.message}")
        override fun onNativeAdShown(ad: MaxAd) = println("shown: ${ad.title}")
        override fun onNativeAdClicked(ad: MaxAd) = println("clicked: ${ad.title}")
        override fun onNativeAdHidden(ad: MaxAd) = println("hidden: ${ad.title}")
        override fun onNativeAdRevenuePaid(ad: MaxAd) = println("revenue paid: ${ad.title}")
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        // Show and hide are read only after the looper's queued tasks run, so this one shadow is
        // idled after each of them.
        val mainLooper = shadowOf(Looper.getMainLooper())

        MaxNativeAds.initialize(activity, "example-ad-unit", printer)
        MaxNativeAds.loadAd()
        println("ready to show: ${MaxNativeAds.isAdReadyToShow()}")
        MaxNativeAds.showAd(
            container,
            MaxNativeAdViewOptions(
                MaxNativeAdViewFormat.SQUARE_FORMAT, 0f, 0f, 300f, 300f,
                backgroundColor = Color.WHITE, titleColor = Color.RED,
            ),
        )
        mainLooper.idle()
        val title = container.getChildAt(0).requireViewById<TextView>(R.id.title_text_view)
        // Formats the colour as eight hex digits, alpha first, so a red title prints as FF FF 00
        // 00 run together, that is FFFF0000.
        println("title on screen: ${title.text}, colour #%08X".format(title.currentTextColor))
        MaxNativeAds.hideAd(container)
        mainLooper.idle()
        println("views in the container: ${container.childCount}")

        // An empty id is blank, so the stub loader reports a failure through onNativeAdLoadFailed
        // instead of loading an ad.
        MaxNativeAds.initialize(activity, "", printer)
        MaxNativeAds.loadAd()
        println("ready to show: ${MaxNativeAds.isAdReadyToShow()}")
    }
}
