/*
 * Base screen that sets its layout, runs initViews right after, and tracks whether it is resumed.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity(private val layoutId: Int) : AppCompatActivity() {
    /**
     * True between onResume and onPause; ad placements check it before showing.
     */
    var isOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // Runs after setContentView, so subclasses can look up their views inside initViews.
        initViews()
    }

    abstract fun initViews()

    override fun onResume() {
        super.onResume()
        isOnResume = true
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }
}
