/*
 * Receives touch events and is asked to check for a click.
 */
package app.ads.di;

import android.view.MotionEvent;

public interface NativeViewDelegate {
    void checkClick();

    void onTouchEvent(MotionEvent motionEvent);
}
