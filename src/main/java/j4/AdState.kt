/*
 * Singleton flag, set and cleared by AdShowListener's full-screen callbacks.
 */
package j4

object AdState {
    // True while an app-open or interstitial ad is on screen.
    var isShowingFullAd = false
}
