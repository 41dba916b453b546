/*
 * Polls ServerRepository.loading on the main thread every 200 ms from the moment the dialog's view
 * exists. When loading stops, it either dismisses itself and runs onDone, or hides the spinner,
 * shows an error text and closes 1.5 seconds later. Every poll and the delayed close go through
 * one Handler, which is emptied when the view is destroyed.
 */
package t4

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.rocketapp.supertool.R
import servers.ServerRepository

/**
 * Shown while the server list is being fetched. onDone runs once the list has arrived; a fetch
 * that ends with no servers shows a failure message instead. The default gives the no-argument
 * constructor that restores the dialog after the screen is recreated (then without an onDone).
 */
class LoadingDialog(private val onDone: () -> Unit = {}) : DialogFragment() {
    private val handler = Handler(Looper.getMainLooper())
    // One Runnable instance that re-posts itself for as long as loading lasts.
    private val poll = Runnable { checkLoading() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler.post(poll)
    }

    override fun onDestroyView() {
        // A dialog closed by the user stops polling and never runs onDone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun checkLoading() {
        if (ServerRepository.loading) {
            handler.postDelayed(poll, 200)
            return
        }
        if (ServerRepository.servers.isNotEmpty()) {
            // Dismissed before onDone runs, so onDone sees the dialog already closing.
            dismissAllowingStateLoss()
            onDone()
        } else {
            // requireView holds here because the handler is emptied before the view goes away.
            val root = requireView()
            root.findViewById<ProgressBar>(R.id.loading_bar).visibility = View.GONE
            root.findViewById<TextView>(R.id.loading_text).text = "Failed to load servers, please try again"
            handler.postDelayed({ dismissAllowingStateLoss() }, 1500)
        }
    }
}
