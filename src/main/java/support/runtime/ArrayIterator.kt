/*
 * Iterates an array front to back; reading past the end throws NoSuchElementException and leaves
 * index at array.size.
 */
package support.runtime

class ArrayIterator<T>(val array: Array<out T>) : Iterator<T> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
