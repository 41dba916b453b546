/*
 * Follows the app from its launcher activity through 12 seconds of looper time and expects to end
 * on HomeActivity.
 */
package com.demo.rocket

import com.demo.rocket.page.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherReachesHome() {
        val last = StartApp.launch(seconds = 12)
        assertEquals(HomeActivity::class.java, last.javaClass)
    }
}
