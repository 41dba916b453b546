/*
 * Unit tests of ResponseCache's size limit and of which SequenceKey fields enter its hash.
 */
package app.model

import content.CachedContent
import items.SequenceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ModelTest {
    @Test
    fun responseCacheKeepsTheTwentyNewest() {
        val cache = ResponseCache()
        for (i in 0..20) cache.put("k$i", CachedContent())
        cache.put(null, CachedContent())
        // 22 puts (k0 to k20, then a null key) leave 20 entries, and the oldest key, k0, is
        // evicted.
        assertEquals(20, cache.cache.size())
        assertNull(cache.cache.get("k0"))
        assertNotNull(cache.cache.get("k20"))
    }

    @Test
    fun sequenceKeyHashesSeparatorSuffixAndPrefixOnly() {
        val key = SequenceKey(listOf(SequenceItem()), 'x', 1.0, 2.0, "pre", "suf")
        // Only the separator, suffix and prefix count: "pre".hashCode() + ("suf".hashCode() + 120
        // * 31) * 31, since 'x' has code 120.
        assertEquals("pre".hashCode() + ("suf".hashCode() + 'x'.code * 31) * 31, key.hashCode())
        assertEquals(key.hashCode(), SequenceKey(emptyList(), 'x', 3.0, 4.0, "pre", "suf").hashCode())
        // A null prefix makes computeHash throw.
        assertThrows(NullPointerException::class.java) { SequenceKey.computeHash('x', "suf", null) }
    }
}
