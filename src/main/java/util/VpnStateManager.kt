/*
 * Owns one repeating coroutine. Each tick adds one to elapsedSeconds and pushes the formatted time
 * to the one attached TimeListener.
 */
package util

import callback.TimeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Counts the seconds of the running connection and shows them on the tracked screen.
 */
object VpnStateManager {
    // Cancelled and cleared by ConnectionManager when the connection stops.
    var job: Job? = null
    // Seconds of the current (or last) connection; the disconnect result shows it.
    var elapsedSeconds: Long = 0
    private var listener: TimeListener? = null

    /**
     * Starts the once-a-second count from 0 unless a count is already running.
     */
    fun onConnected() {
        // A second call while the count is running keeps that count instead of restarting it at 0.
        if (job?.isActive == true) return
        elapsedSeconds = 0
        // Runs on the main dispatcher, so setTime is always called on the main thread.
        job = GlobalScope.launch(Dispatchers.Main) {
            while (true) {
                // The first tick comes after one second, so the first time shown is "00:00:01".
                delay(1000)
                elapsedSeconds++
                listener?.setTime(formatDuration(elapsedSeconds))
            }
        }
    }

    /**
     * Attaches the listener, or detaches it when it is the one already attached.
     */
    fun track(listener: TimeListener) {
        // Listeners are compared by identity: passing the same listener twice detaches it, while a
        // different one replaces the current one.
        this.listener = if (this.listener === listener) null else listener
    }

    /**
     * "HH:MM:SS"; hours past 99 are printed in full.
     */
    fun formatDuration(seconds: Long): String {
        // For example, 3725 s gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 3725%60 = 5
        // seconds, printed as "01:02:05".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
