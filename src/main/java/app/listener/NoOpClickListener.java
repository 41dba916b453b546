/*
 * Stateless listener that consumes clicks without acting, shared through the single INSTANCE.
 */
package app.listener;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    // Intentionally ignores clicks.
    @Override
    public final void onClick(View view) {
    }
}
