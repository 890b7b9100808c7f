/*
 * Maps the exact lowercase strings "portrait", "landscape" and "none" to enum values; any other
 * casing, unknown text or null gives null.
 */
package io.voodoo.adn.xenoss.internal.mraid

enum class MraidOrientation {
    Portrait,
    Landscape,
    None;

    companion object {
        fun from(string: String?): MraidOrientation? {
            return when(string) {
                "portrait" -> Portrait
                "landscape" -> Landscape
                "none" -> None
                else -> null
            }
        }
    }
}
