/*
 * Click listener that hands a URL to whichever app handles ACTION_VIEW.
 */
package k4

import android.content.Intent
import android.net.Uri
import android.view.View
import base.BaseActivity

// Opens the promotion's link.
class ActionClickListener(
    val context: BaseActivity,
    val url: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Blank or whitespace-only URLs do nothing, so no intent is fired.
        if (url.isBlank()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
