/*
 * Sends a session event: the common payload tagged "sidemen" under "hurwitz", uploaded with false.
 */
package app.tba

import analytics.AnalyticsClient

object SessionUploadJob {
    fun upload() {
        val payload = TbaPayloadBuilder.buildPayload()
        payload.put("hurwitz", "sidemen")
        AnalyticsClient.upload(payload, false)
    }
}
