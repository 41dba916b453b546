/*
 * Provides a shared no-argument function that does nothing when invoked.
 */
package servers

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
