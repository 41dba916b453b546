/*
 * Robolectric tests of two things. The first is wrapping drawables as Glide resources. The second
 * is ResourceDrawables.loadDrawable, which tries a compat lookup first. Whether a failed lookup
 * falls back to a plain resource load depends on the context's package, the kind of failure and
 * the enabled flag.
 */
package app.drawable

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.load.Options
import com.rocketapp.supertool.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawablesTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @After
    fun reset() {
        // enabled is shared state and one test turns it off, so it is restored after every test.
        ResourceDrawables.enabled = true
    }

    @Test
    fun decoderWrapsDrawablesSizedFourBytesAPixel() {
        val decoder = DrawableDecoder()
        val bitmap = BitmapDrawable(ctx.resources, Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888))
        assertTrue(decoder.handles(bitmap, Options()))
        val resource = decoder.decode(bitmap, 1, 1, Options()) as GenericDrawableResource
        // A 10 x 20 bitmap at 4 bytes a pixel: 10 * 20 * 4 = 800.
        assertEquals(800, resource.size)
        // get hands out a new drawable built from the original's constant state, not the original
        // itself.
        assertNotSame(bitmap, resource.get())
        // A drawable with no bitmap still reports a size of 1 rather than 0.
        assertEquals(1, GenericDrawableResource(ShapeDrawable()).size)
        val stateless = object : ColorDrawable() {
            override fun getConstantState(): ConstantState? = null
        }
        // Without a constant state no new drawable can be built from it, so the same instance
        // comes back.
        assertSame(stateless, GenericDrawableResource(stateless).get())
    }

    /** A context of package [name] whose lookups for the compat loader fail with [failure]; plain loads work. */
    private fun packageContext(name: String, failure: RuntimeException) = object : ContextWrapper(ctx) {
        // Uses the app's own assets and display setup, but every getValue call throws the chosen
        // failure.
        val res = object : Resources(ctx.assets, ctx.resources.displayMetrics, ctx.resources.configuration) {
            override fun getValue(id: Int, outValue: TypedValue, resolveRefs: Boolean) = throw failure
        }

        override fun getResources() = res
        override fun getPackageName() = name
    }

    @Test
    fun compatLoaderFallsBack() {
        val id = R.drawable.result1
        assertNotNull(ResourceDrawables.loadDrawable(ctx, ctx, id, ctx.theme))
        // For another package the failure is swallowed and the plain load succeeds.
        assertNotNull(ResourceDrawables.loadDrawable(ctx, packageContext("other.app", IllegalStateException()), id, null))
        assertThrows(IllegalStateException::class.java) {
            // For the app's own package an IllegalStateException is not caught and reaches the
            // caller.
            ResourceDrawables.loadDrawable(ctx, packageContext(ctx.packageName, IllegalStateException()), id, null)
        }
        // A NotFoundException from the app's own package falls back to the plain load instead of
        // failing.
        assertNotNull(ResourceDrawables.loadDrawable(ctx, packageContext(ctx.packageName, Resources.NotFoundException()), id, ctx.theme))
        ResourceDrawables.enabled = false
        // With the flag off the compat lookup is skipped, so the throwing getValue never runs.
        assertNotNull(ResourceDrawables.loadDrawable(ctx, packageContext(ctx.packageName, IllegalStateException()), id, null))
    }
}
