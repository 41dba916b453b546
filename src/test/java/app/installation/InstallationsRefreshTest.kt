/*
 * Robolectric tests of InstallationsImpl.getToken. They cover registering a new installation id,
 * reusing or refreshing its auth token, and telling InstallationIdListener only when the stored id
 * is replaced. Entries are seeded through impl.persistence with store and read back with stored.
 */
package app.installation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.callbacks.InstallationIdListener
import app.persistence.PersistedInstallation.RegistrationStatus
import app.persistence.PersistedInstallation.RegistrationStatus.REGISTERED
import app.persistence.PersistedInstallation.RegistrationStatus.UNREGISTERED
import app.persistence.RegisteredInstallation
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class InstallationsRefreshTest {
    private lateinit var impl: InstallationsImpl
    private val told = mutableListOf<String>()

    @Before
    fun setUp() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Deleting installation.json and clearing FirebaseApp instances lets every test start with
        // no installation.
        File(ctx.filesDir, "installation.json").delete()
        FirebaseApp.clearInstancesForTest()
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build()
        // Runnable::run runs work on the calling thread, so each getToken task has already
        // finished and its result can be read at once.
        impl = InstallationsImpl(FirebaseApp.initializeApp(ctx, options, "k"), Runnable::run)
        impl.listeners.add(InstallationIdListener { told += it })
    }

    private fun stored() = impl.persistence.readPersistedEntry() as RegisteredInstallation

    /**
     * Seeds an entry whose auth token is "old" and was created at time 0, with an expiry of 0
     * unless one is given.
     */
    private fun store(fid: String, status: RegistrationStatus = REGISTERED, refresh: String = "", expires: Long = 0) =
        impl.persistence.writeEntry(RegisteredInstallation(status, fid, "old", refresh, 0, expires))

    @Test
    fun registersNewIdAndTellsListenersOnlyOfAChangedId() {
        val token = impl.getToken(false).result
        val first = stored()
        assertEquals(REGISTERED, first.status)
        assertEquals(InstallationTokenResultImpl(first.authToken, first.tokenExpirationTimestamp, first.tokenCreationTimestamp), token)
        assertEquals(first.firebaseInstallationId, impl.fid)
        // Giving the first id to a fresh installation tells no listener.
        assertTrue(told.isEmpty())

        // An UNREGISTERED entry is registered again under a fresh id, and listeners hear about
        // that replacement id.
        store("legacy-id", UNREGISTERED)
        impl.getToken(false).result
        assertNotEquals("legacy-id", stored().firebaseInstallationId)
        assertEquals(listOf(stored().firebaseInstallationId), told)
    }

    @Test
    fun refreshesTokenWhenForcedOrExpiring() {
        val token = impl.getToken(false).result.token
        val registered = stored()
        assertEquals(token, impl.getToken(false).result.token)
        // The second unforced call returns the stored token without rewriting the entry.
        assertEquals(registered.authToken, stored().authToken)

        val forced = impl.getToken(true).result.token
        assertNotEquals(token, forced)
        assertEquals(forced, stored().authToken)
        // A forced refresh replaces only the auth token; the refresh token is kept.
        assertEquals(registered.refreshToken, stored().refreshToken)

        // The token expires in 60 s, which is close enough that an unforced call renews it.
        store(registered.firebaseInstallationId, refresh = registered.refreshToken, expires = System.currentTimeMillis() + 60_000)
        val renewed = impl.getToken(false).result.token
        assertNotEquals("old", renewed)
        assertEquals(renewed, stored().authToken)
        assertTrue(told.isEmpty())
    }

    @Test
    fun refusedRefreshFailsTheRequestAndKeepsTheEntry() {
        val fid = UUID.randomUUID().toString()
        // A refresh token of "unknown" makes the refresh fail.
        store(fid, refresh = "unknown")
        val task = impl.getToken(false)
        assertTrue(task.exception is InstallationsException)
        // The failure leaves the whole entry as it was: the same token "old" and the same id.
        assertEquals("old", stored().authToken)
        assertEquals(fid, stored().firebaseInstallationId)
        assertTrue(told.isEmpty())
    }
}
