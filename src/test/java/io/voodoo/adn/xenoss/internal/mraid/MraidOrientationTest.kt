/*
 * Checks that MraidOrientation.from maps the exact lower-case names portrait, landscape and none
 * to their values, and gives null for other casing or a null argument.
 */
package io.voodoo.adn.xenoss.internal.mraid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MraidOrientationTest {
    @Test
    fun parsesOnlyTheExactLowerCaseNames() {
        assertEquals(MraidOrientation.Portrait, MraidOrientation.from("portrait"))
        assertEquals(MraidOrientation.Landscape, MraidOrientation.from("landscape"))
        assertEquals(MraidOrientation.None, MraidOrientation.from("none"))
        assertNull(MraidOrientation.from("Portrait"))
        assertNull(MraidOrientation.from(null))
    }
}
