/*
 * Turns the system noisy-audio broadcast into a listener call. onReceive checks the action itself
 * and drops any other intent. It only posts the call, so onReceive returns at once and the
 * listener runs later on the Handler's looper thread.
 */
package app.ads.di;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import app.model.TypedHolder;

/** Tells the listener, on the handler, when audio is about to become noisy (e.g. headphones unplugged). */
public class BecomingNoisyReceiver extends BroadcastReceiver {
    public final TypedHolder holder;
    private final Handler handler;
    private final BecomingNoisyListener listener;

    public BecomingNoisyReceiver(TypedHolder holder, Handler handler, BecomingNoisyListener listener) {
        this.holder = holder;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(listener::onBecomingNoisy);
        }
    }
}
