/*
 * Describes how showAd places a native ad: format, position, size and optional color ints;
 * @JvmOverloads lets Java callers omit trailing colors.
 */
package io.voodoo.nativeads.sdk.service

data class MaxNativeAdViewOptions @JvmOverloads constructor(
    val adViewFormat: MaxNativeAdViewFormat,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val backgroundColor: Int? = null,
    val titleColor: Int? = null,
    val bodyColor: Int? = null,
    val buttonBackgroundColor: Int? = null,
    val buttonTextColor: Int? = null,
    val advertiserColor: Int? = null,
)
