/*
 * Checks under Robolectric that IntentResultContract launches the given Intent unchanged and wraps
 * a result code and its data into one result, including a cancelled result with no data.
 */
package resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentResultContractTest {
    @Test
    fun launchesTheIntentAndWrapsTheResult() {
        val contract = IntentResultContract()
        val intent = Intent("x")
        // assertSame rather than assertEquals: the contract must return the very Intent it was
        // given, not merely an equal one.
        assertSame(intent, contract.createIntent(ApplicationProvider.getApplicationContext<Context>(), intent))
        val result = contract.parseResult(Activity.RESULT_OK, intent)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertSame(intent, result.data)
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, null).data)
    }
}
