/*
 * Tests ArrayIterator and the toArray and toTypedArray of support.runtime, called through aliased
 * imports. Misreported reports a size that differs from what its iterator yields, which shows that
 * the helpers size their results by the elements actually produced.
 */
package support.runtime

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import support.runtime.toArray as runtimeToArray
import support.runtime.toTypedArray as runtimeToTypedArray

class RuntimeTest {
    /** Reports [reported] as its size while its iterator yields [items]. */
    private class Misreported(val items: List<Any?>, val reported: Int) : AbstractCollection<Any?>() {
        override val size get() = reported
        override fun iterator() = items.iterator()
    }

    @Test
    fun iteratorEndsAtTheArraySize() {
        val iterator = ArrayIterator(arrayOf("a"))
        assertEquals("a", iterator.next())
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertEquals(1, iterator.index)
    }

    @Test
    fun toArrayGrowsShrinksAndMarksTheEnd() {
        val abc = listOf("a", "b", "c")
        // With size 2 and three items the array grows to 3. With size 3 and one item it shrinks to
        // 1. With no items the result is the shared EMPTY_ARRAY.
        assertArrayEquals(arrayOf("a", "b", "c"), Misreported(abc, 2).runtimeToArray())
        assertArrayEquals(arrayOf("a"), Misreported(listOf("a"), 3).runtimeToArray())
        assertSame(EMPTY_ARRAY, Misreported(emptyList(), 2).runtimeToArray())
        assertArrayEquals(arrayOf("a", "b", "c"), Misreported(abc, 2).runtimeToTypedArray(arrayOfNulls(1)))
        assertArrayEquals(arrayOf("a"), Misreported(listOf("a"), 3).runtimeToTypedArray(arrayOfNulls(1)))
        // Two items fit the four slots, so the array is filled in place, a null marks the end and
        // the last slot keeps x.
        val room = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(room, Misreported(listOf("a", "b"), 3).runtimeToTypedArray(room))
        assertArrayEquals(arrayOf("a", "b", null, "x"), room)
        assertArrayEquals(arrayOf(null, "x"), Misreported(emptyList(), 0).runtimeToTypedArray(arrayOf("x", "x")))
    }
}
