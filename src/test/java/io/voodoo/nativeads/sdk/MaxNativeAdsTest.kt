/*
 * Tests the MaxNativeAds facade over the stub AppLovin loader through initialize, loadAd, showAd
 * and hideAd, with every callback recorded in order by Events. setUp gives each test a new
 * activity with an empty container and initializes the facade again. loadAd is checked right away
 * because the stub loader answers at once. For showAd and hideAd, the tests run the main looper's
 * queued tasks with idle() before looking at the container.
 */
package io.voodoo.nativeads.sdk

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import io.voodoo.nativeads.sdk.service.MaxNativeAdViewFormat
import io.voodoo.nativeads.sdk.service.MaxNativeAdViewOptions
import io.voodoo.nativeads.sdk.service.MaxNativeAdsCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaxNativeAdsTest {
    /**
     * Records each callback's name in call order and, for every event except a failed load, the ad
     * in a parallel list; the two lists line up only while no load has failed.
     */
    private class Events : MaxNativeAdsCallback {
        val names = mutableListOf<String>()
        val ads = mutableListOf<MaxAd>()
        var failure: Pair<String, MaxError>? = null

        private fun add(name: String, ad: MaxAd) {
            names += name
            ads += ad
        }

        override fun onNativeAdLoaded(ad: MaxAd) = add("loaded", ad)
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            names += "failed"
            failure = adUnitId to error
        }
        override fun onNativeAdShown(ad: MaxAd) = add("shown", ad)
        override fun onNativeAdClicked(ad: MaxAd) = add("clicked", ad)
        override fun onNativeAdHidden(ad: MaxAd) = add("hidden", ad)
        override fun onNativeAdRevenuePaid(ad: MaxAd) = add("revenue", ad)
    }

    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    private val events = Events()
    /**
     * A 300 by 300 square at the origin with no colours given, for tests that don't check styling.
     */
    private val square = MaxNativeAdViewOptions(MaxNativeAdViewFormat.SQUARE_FORMAT, 0f, 0f, 300f, 300f)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
        MaxNativeAds.initialize(activity, "unit-1", events)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads a text view inside the container's first child, so it assumes showAd has added the ad
     * view.
     */
    private fun text(id: Int) = container.getChildAt(0).requireViewById<TextView>(id).text.toString()

    @Test
    fun loadShowAndHide() {
        MaxNativeAds.loadAd()
        assertTrue(MaxNativeAds.isAdReadyToShow())
        // The width of 320.7 is expected to become a layout width of 320, so the fraction is
        // dropped, not rounded.
        val options = MaxNativeAdViewOptions(
            MaxNativeAdViewFormat.RECTANGLE_FORMAT, 12f, 34f, 320.7f, 100f,
            backgroundColor = 0xFFFFF3E0.toInt(), titleColor = Color.RED, bodyColor = Color.GRAY,
            buttonBackgroundColor = Color.BLUE, buttonTextColor = Color.YELLOW, advertiserColor = Color.GREEN,
        )
        MaxNativeAds.showAd(container, options)
        idle()

        val ad = events.ads[0]
        // Rendering counts as the ad's impression in the stub loader, so revenue follows shown
        // within the same show.
        assertEquals(listOf("loaded", "shown", "revenue"), events.names)
        assertEquals(1, container.childCount)
        val view = container.getChildAt(0)
        assertEquals(12f, view.x)
        assertEquals(34f, view.y)
        assertEquals(320, view.layoutParams.width)
        assertEquals(100, view.layoutParams.height)
        assertEquals(0xFFFFF3E0.toInt(), (view.background as ColorDrawable).color)
        // The background colour goes on the outer view only; its first child keeps no background.
        assertNull((view as ViewGroup).getChildAt(0).background)
        val title = view.requireViewById<TextView>(R.id.title_text_view)
        assertEquals(ad.title, title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        assertEquals(Color.GRAY, view.requireViewById<TextView>(R.id.body_text_view).currentTextColor)
        assertEquals(ad.advertiser, text(R.id.advertiser_textView))
        assertEquals(Color.GREEN, view.requireViewById<TextView>(R.id.advertiser_textView).currentTextColor)
        val button = view.requireViewById<Button>(R.id.cta_button)
        assertEquals(ad.callToAction, button.text.toString())
        assertEquals(Color.YELLOW, button.currentTextColor)
        // The button colour is applied as a background tint, not as a drawable.
        assertEquals(Color.BLUE, button.backgroundTintList!!.defaultColor)

        MaxNativeAds.hideAd(container)
        idle()
        assertEquals(0, container.childCount)
        assertEquals("hidden", events.names.last())
        // Hide reports the very MaxAd instance that the load produced.
        assertSame(ad, events.ads.last())
    }

    @Test
    fun showNeedsAFreshLoadAndAFailedLoadLeavesNothingReady() {
        // Showing before any load adds nothing to the container.
        MaxNativeAds.showAd(container, square)
        idle()
        assertEquals(0, container.childCount)

        MaxNativeAds.loadAd()
        MaxNativeAds.showAd(container, square)
        idle()
        // The second showAd without a new load leaves the container empty and reports hidden, so
        // one load backs one show.
        MaxNativeAds.showAd(container, square)
        idle()
        assertEquals(0, container.childCount)
        assertEquals(listOf("loaded", "shown", "revenue", "hidden"), events.names)

        // A blank id makes the stub loader fail; the callback receives the id as given, and
        // afterwards nothing is ready.
        MaxNativeAds.initialize(activity, " ", events)
        MaxNativeAds.loadAd()
        assertFalse(MaxNativeAds.isAdReadyToShow())
        assertEquals(" ", events.failure!!.first)
    }

    @Test
    fun loadWhileShownReRendersTheViewAndDestroysThePreviousAd() {
        MaxNativeAds.loadAd()
        MaxNativeAds.showAd(container, square)
        idle()
        val view = container.getChildAt(0)
        val first = events.ads[0]

        // Loading while an ad is shown destroys the old MaxAd and renders the new one into the
        // same view, without adding a second view.
        MaxNativeAds.loadAd()
        // The lists line up here because no load has failed, so the last "loaded" index picks the
        // second ad.
        val second = events.names.lastIndexOf("loaded").let { events.ads[it] }
        assertTrue(first.isDestroyed)
        assertFalse(second.isDestroyed)
        assertSame(view, container.getChildAt(0))
        assertEquals(second.title, text(R.id.title_text_view))
    }

    @Test
    fun clickAndRevenueReachTheCallback() {
        MaxNativeAds.loadAd()
        MaxNativeAds.showAd(container, square)
        idle()
        // The stub loader wires the call-to-action button's click during render, so this click
        // reaches onNativeAdClicked.
        container.getChildAt(0).requireViewById<Button>(R.id.cta_button).performClick()

        val ad = events.ads[0]
        assertEquals(listOf("loaded", "shown", "revenue", "clicked"), events.names)
        // Every recorded event, the click included, carries the one ad that was loaded.
        assertTrue(events.ads.all { it === ad })
    }
}
