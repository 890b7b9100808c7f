package io.voodoo.nativeads.sdk.service

/**
 * The box a native ad is laid out for: square, or a wide rectangle.
 */
enum class MaxNativeAdViewFormat {
    SQUARE_FORMAT,
    RECTANGLE_FORMAT,
}
