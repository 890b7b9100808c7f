/*
 * Holds a companion creative once it has been turned into a view, and pairs that view with the
 * object that owns its cleanup, since each subclass routes destroy to that owner.
 */
package io.voodoo.adn.xenoss.internal.vast.render.companion

import android.view.View
import io.voodoo.adn.xenoss.Destroyable
import io.voodoo.adn.xenoss.internal.mraid.MraidInline
import io.voodoo.adn.xenoss.internal.staticad.StaticWebView
import io.voodoo.adn.xenoss.internal.ui.AdImageView

internal sealed class PreparedCompanionResource(val view: View?) : Destroyable {

    data class Image(val imageView: AdImageView) : PreparedCompanionResource(imageView) {
        override fun destroy() {
            imageView.destroy()
        }
    }

    data class Static(val webView: StaticWebView) : PreparedCompanionResource(webView) {
        override fun destroy() {
            webView.destroy()
        }
    }

    data class Mraid(
        val mraidInline: MraidInline,
        val webView: View?
    ) : PreparedCompanionResource(webView) {

        /**
         * Cleanup goes through mraidInline rather than the view, which may be null here.
         */
        override fun destroy() {
            mraidInline.destroy()
        }
    }
}
