/*
 * The callback that BecomingNoisyReceiver posts to its handler when a noisy-audio broadcast
 * arrives.
 */
package app.ads.di;

public interface BecomingNoisyListener {
    void onBecomingNoisy();
}
