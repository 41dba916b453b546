/*
 * Single-method callback that receives a time already formatted as text.
 */
package callback

interface TimeListener {
    fun setTime(time: String)
}
