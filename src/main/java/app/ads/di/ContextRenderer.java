/*
 * A Renderer node that adds an Android Context and hands next to the superclass.
 */
package app.ads.di;

import android.content.Context;

public class ContextRenderer extends Renderer {
    public final Context context;

    public ContextRenderer(Context context, Renderer next) {
        super(next);
        this.context = context;
    }
}
