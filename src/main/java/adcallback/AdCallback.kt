/*
 * Declares the one method through which an ad load's AdResult is delivered.
 */
package adcallback

import admodel.AdResult

// Receives the outcome of one ad load: a result whose ad is null means the load failed.
interface AdCallback {
    fun onResult(result: AdResult)
}
