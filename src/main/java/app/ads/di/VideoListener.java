/*
 * Receives a video's new width, height, rotation and pixel ratio.
 */
package app.ads.di;

public interface VideoListener {
    void onVideoSizeChanged(int width, int height, int rotation, float pixelRatio);
}
