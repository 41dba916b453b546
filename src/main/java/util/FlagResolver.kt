/*
 * Maps a server's country name to its flag drawable and shows or hides a view. The View.visible
 * extension only forwards to setVisible.
 */
package util

import android.view.View
import com.rocketapp.supertool.R

object FlagResolver {
    /**
     * The flag for a server's country name; unknown names get the default flag.
     */
    @JvmStatic
    fun resolve(country: String): Int {
        // Matching is exact and case-sensitive, so "japan" or "Japan " gets the default flag.
        return when (country) {
            "Super Fast Server" -> R.drawable.flag_fast
            "United States" -> R.drawable.flag_us
            "United Kingdom" -> R.drawable.flag_gb
            "Japan" -> R.drawable.flag_jp
            "Singapore" -> R.drawable.flag_sg
            "Germany" -> R.drawable.flag_de
            "Canada" -> R.drawable.flag_ca
            else -> R.drawable.flag_default
        }
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // Hidden views use GONE, so they give up their layout space instead of leaving a gap.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun View.visible(show: Boolean) {
    FlagResolver.setVisible(this, show)
}
