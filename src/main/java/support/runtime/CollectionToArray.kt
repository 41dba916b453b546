/*
 * Copies a collection's elements into an object array, either a new one or one the caller
 * supplies. Both functions use size only as a starting capacity: they keep pulling from the
 * iterator, grow the array when it fills, and trim to the count actually seen if the iterator ends
 * early.
 */
package support.runtime

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = this.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        val nextIndex = index + 1
        result[index] = iterator.next()
        if (nextIndex >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yielded more elements than its size reported: grow by half
            var newSize = (nextIndex * 3 + 1).ushr(1)
            if (newSize <= nextIndex) {
                if (nextIndex >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(nextIndex)
        }
        index = nextIndex
    }
}


fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    // An empty collection returns the given array, with null written at index 0 as an end marker
    // when it has room.
    if (size == 0) return array.apply { if (isNotEmpty()) this[0] = null }
    val iterator = this.iterator()
    if (!iterator.hasNext()) return array.apply { if (isNotEmpty()) this[0] = null }

    @Suppress("UNCHECKED_CAST")
    var result = if (array.size < size) {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    } else {
        array
    }

    var index = 0
    while (true) {
        val nextIndex = index + 1
        result[index] = iterator.next()
        if (nextIndex >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yielded more elements than its size reported: grow by half
            var newSize = (nextIndex * 3 + 1).ushr(1)
            if (newSize <= nextIndex) {
                if (nextIndex >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // When the caller's larger array was filled, a null right after the last element marks
            // where the elements end.
            return if (result === array) {
                array.apply { this[nextIndex] = null }
            } else {
                result.copyOf(nextIndex)
            }
        }
        index = nextIndex
    }
}
