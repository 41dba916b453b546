package util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the view to a rounded rectangle with a corner radius of kind dp.
 */
class ClickListenerFactory(private val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, kind * view.resources.displayMetrics.density)
        view.clipToOutline = true
    }
}
