/*
 * Wraps each VAST creative kind in a sealed type so callers can branch over all of them, and adds
 * two helpers that pull a usable string from a resource or return null.
 */
package io.voodoo.adn.xenoss.internal.vast.model

import io.voodoo.adn.xenoss.CreativeTypeResolver

/**
 * A [VastResource] is a sealed representation of the available [VastCreative]s, like
 * [VastCreative.StaticCreative] or [VastCreative.HtmlResource].
 */
internal sealed interface VastResource {

    data class Static(val resource: VastCreative.StaticCreative) : VastResource
    data class Html(val resource: VastCreative.HtmlResource) : VastResource
    data class IFrame(val resource: VastCreative.IFrameResource) : VastResource

}

internal fun VastResource.tryExtractMraid(): String? {
    // Html and IFrame markup is returned whenever isMraid accepts it, but a Static creative must
    // also be typed JS.
    return when (this) {
        is VastResource.Html -> if (CreativeTypeResolver.isMraid(resource.resource)) resource.resource else null
        is VastResource.IFrame -> if (CreativeTypeResolver.isMraid(resource.resource)) resource.resource else null
        is VastResource.Static -> if (resource.creativeType == CreativeType.JS && CreativeTypeResolver.isMraid(resource.resource)) resource.resource else null
    }
}

internal fun VastResource.tryPrepareImageResource(): String? {
    // Only static image creatives yield their resource; everything else gives null.
    if (this is VastResource.Static) {
        if (resource.creativeType == CreativeType.Image) {
            return resource.resource
        }
    }
    return null
}
