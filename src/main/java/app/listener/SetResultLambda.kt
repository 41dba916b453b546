/*
 * Start callback that stores the given scope in the shared holder so a later tick handler can
 * cancel it.
 */
package app.listener

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SetResultLambda(
    private val resultHolder: Ref.ObjectRef<CoroutineScope>
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        resultHolder.element = scope
    }
}
