/*
 * Checks maskFirstHalf: length / 2 leading characters become bullets, so four characters mask two,
 * three mask one, and one masks none.
 */
package app.support

import org.junit.Assert.assertEquals
import org.junit.Test

class TextMasksTest {

    @Test
    fun masksTheFirstHalfRoundingDown() {
        assertEquals("••cd", maskFirstHalf("abcd"))
        assertEquals("•bc", maskFirstHalf("abc"))
        assertEquals("a", maskFirstHalf("a"))
    }
}
