package app.tba

import analytics.AnalyticsClient

object SessionUploadJob {
    fun upload() {
        var payload = TbaPayloadBuilder.buildPayload()
        // Only the common payload plus this event name is sent.
        payload.put("hurwitz", "sidemen")
        AnalyticsClient.upload(payload, false)
    }
}
