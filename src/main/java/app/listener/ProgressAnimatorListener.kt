/*
 * Mirrors animator values onto the progress bar. In the middle of the run, each update requests an
 * open ad and tries to show it. A shown ad stops the animation and fills the bar, while reaching
 * the end opens the next screen.
 */
package app.listener

import android.animation.ValueAnimator
import android.widget.ProgressBar
import com.demo.rocket.page.MainActivity
import com.rocketapp.supertool.R

class ProgressAnimatorListener(
    private val activity: MainActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        activity.findViewById<ProgressBar>(R.id.progress_bar).progress = value
        // Progress in tenths, truncated
        val bucket = (value / 100f * 10).toInt()
        // Ad attempts run for values 20 to 99 (19 gives bucket 1, 99 gives 9), and 100 gives 10.
        if (bucket in 2..9) {
            activity.getOpenAd().requestAd()
            if (activity.getOpenAd().tryShow(activity)) {
                activity.animator.removeAllUpdateListeners()
                activity.animator.cancel()
                activity.findViewById<ProgressBar>(R.id.progress_bar).progress = 100
            }
        } else if (bucket >= 10) {
            activity.openNextScreen()
        }
    }
}
