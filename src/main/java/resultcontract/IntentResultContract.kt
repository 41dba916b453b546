/*
 * Contract that launches a caller-built Intent unchanged and wraps the returned code and data in
 * an ActivityResult.
 */
package resultcontract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class IntentResultContract : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * Returns the same Intent instance; context is unused.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
