/*
 * Four no-argument callbacks for the stages of an ad's life.
 */
package u4

interface AdListener {
    fun onAdFinished()
    fun onAdReady()
    fun onAdError()
    fun onAdReset()
}
