/*
 * Runs a countdown flow in the calling coroutine. onStart gets the passed scope before counting
 * and onTick gets each value. onFinish runs when the flow ends, even on cancellation or error, and
 * an upstream error is then swallowed by catch.
 */
package app.listener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CountDownCoroutine(
    private val totalTicks: Int,
    private val onStart: (CoroutineScope) -> Unit,
    private val onFinish: () -> Unit,
    private val onTick: (Int) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // Counts down from totalTicks to 0, one value every 500 ms
        flow {
            // Emits totalTicks+1 values: 3 gives 3, 2, 1, 0.
            for (tick in totalTicks downTo 0) {
                delay(500)
                emit(tick)
            }
        }
            .onStart { onStart(scope) }
            .onCompletion { onFinish() }
            .catch { }
            .collect { onTick(it) }
    }
}
