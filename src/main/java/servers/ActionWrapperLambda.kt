package servers

/**
 * Wraps an action as a () -> Unit instance, calling it unchanged.
 */
private class ActionWrapperLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
