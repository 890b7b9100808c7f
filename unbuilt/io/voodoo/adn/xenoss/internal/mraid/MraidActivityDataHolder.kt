/*
 * Singleton holding one Activity and one MraidFullscreenController only through weak references,
 * so neither is kept alive here, while mraidOptions is held strongly until reassigned.
 */
package io.voodoo.adn.xenoss.internal.mraid

import android.app.Activity
import io.voodoo.adn.xenoss.internal.AdWebViewOptions
import java.lang.ref.WeakReference

internal object MraidActivityDataHolder {
    private var _weakActivity = WeakReference<Activity>(null)
    private var _weakController = WeakReference<MraidFullscreenController>(null)
    var mraidOptions: AdWebViewOptions? = null

    var weakActivity: Activity?
        get() = _weakActivity.get()
        set(value) {
            // Each write replaces the whole reference, and writing null stores an empty one, so
            // the getter then returns null.
            _weakActivity = WeakReference(value)
        }

    var weakController: MraidFullscreenController?
        get() = _weakController.get()
        set(value) {
            _weakController = WeakReference(value)
        }
}
