/*
 * Full-screen ad callbacks that keep AdState.isShowingFullAd in step with the screen and tell the
 * placement's listener when the ad is gone.
 */
package j4

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import u4.AdListener
import u4.AdManager

class AdShowListener(
    val adManager: AdManager,
    val listener: AdListener
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AdState.isShowingFullAd = true
    }

    /**
     * Dismissal clears the flag before onAdFinished, so code run from that callback sees no ad
     * showing.
     */
    override fun onAdDismissedFullScreenContent() {
        AdState.isShowingFullAd = false
        listener.onAdFinished()
    }

    // An ad that cannot be shown still finishes, so the placement is released.
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdState.isShowingFullAd = false
        listener.onAdError()
        listener.onAdFinished()
    }
}
