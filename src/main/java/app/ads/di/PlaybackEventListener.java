/*
 * Receives a playback event's time together with its payload.
 */
package app.ads.di;

import media.EventPayload;

public interface PlaybackEventListener {
    void onPlaybackEvent(PlaybackEventTime eventTime, EventPayload payload);
}
