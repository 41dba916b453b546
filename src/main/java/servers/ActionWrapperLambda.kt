/*
 * Wraps a no-argument action so it can be passed on as a function object.
 */
package servers

class ActionWrapperLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
