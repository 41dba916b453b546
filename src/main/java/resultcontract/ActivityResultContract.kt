/*
 * Describes how an input becomes a launch Intent and how a result code plus Intent becomes an
 * output.
 */
package resultcontract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returning null means no synchronous result, so the launch goes ahead.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class SynchronousResult<T>(val value: T)
}
