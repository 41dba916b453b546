/*
 * When a full-screen ad finishes, releases the placement, runs onDismiss and then requests the
 * placement's next ad.
 */
package k4

class ShowAdAction(
    val controller: AdPlacement,
    val onDismiss: () -> Unit) : u4.AdListener {
    override fun onAdFinished() {
        controller.release()
        onDismiss()
       controller.adManager.loadAd(controller.placement)
    }

    override fun onAdReady() {

    }

    override fun onAdError() {

    }

    override fun onAdReset() {}
}
