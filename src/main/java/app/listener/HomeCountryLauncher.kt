/*
 * Opens CountryActivity from the home screen for a result, so the reply comes back to HomeActivity
 * tagged with request code 300.
 */
package app.listener

import android.content.Intent
import com.demo.rocket.page.CountryActivity
import com.demo.rocket.page.HomeActivity

class HomeCountryLauncher(
    private val activity: HomeActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivityForResult(
            Intent(activity, CountryActivity::class.java),
            300
        )
    }
}
