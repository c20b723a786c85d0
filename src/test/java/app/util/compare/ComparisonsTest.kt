/*
 * Checks naturalOrder and compareValues: strings sort ascending, null orders before any value, two
 * nulls compare equal, and 1 orders before 2.
 */
package app.util.compare

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ComparisonsTest {

    @Test
    fun naturalOrderSortsAscending() {
        assertEquals(listOf("a", "b", "c"), listOf("c", "a", "b").sortedWith(naturalOrder<String>()))
    }

    @Test
    fun compareValuesPutsNullFirst() {
        assertTrue(compareValues(null, 1) < 0)
        assertTrue(compareValues(1, null) > 0)
        assertEquals(0, compareValues<Int>(null, null))
        assertTrue(compareValues(1, 2) < 0)
    }
}
