/*
 * Captures a size in a Runnable so it can be handed over later, possibly on another thread.
 */
package app.ads.di;

import app.model.TypedHolder;

/** Delivers a new video size to the holder's listener (its second). */
public class VideoSizeTask implements Runnable {
    private final TypedHolder holder;
    private final int width;
    private final int height;
    private final int rotation;
    private final float ratio;

    public VideoSizeTask(TypedHolder holder, int width, int height, int rotation, float ratio) {
        this.holder = holder;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.ratio = ratio;
    }

    /**
     * The values are those captured at construction; holder.second must be a VideoListener, or the
     * cast throws ClassCastException.
     */
    @Override
    public void run() {
        ((VideoListener) holder.second).onVideoSizeChanged(width, height, rotation, ratio);
    }
}
