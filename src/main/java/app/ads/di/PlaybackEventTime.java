/*
 * Holds no state; serves as the time argument of playback events.
 */
package app.ads.di;

public class PlaybackEventTime {
}
