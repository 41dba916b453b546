/*
 * Adapts a Boolean callback into a no-argument function that always reports false.
 */
package servers

internal class FalseResultLambda(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
