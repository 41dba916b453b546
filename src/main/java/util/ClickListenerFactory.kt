/*
 * Outline provider that rounds a view's corners using the size the view has when the outline is
 * computed.
 */
package util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the view to a rounded rectangle with a corner radius of radiusDp in dp.
 */
class ClickListenerFactory(private val radiusDp: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Example: radiusDp 8 at density 2.0 gives a 16-pixel radius.
        outline.setRoundRect(0, 0, view.width, view.height, radiusDp * view.resources.displayMetrics.density)
        view.clipToOutline = true
    }
}
