/*
 * All fields are final and set once. The next Renderer goes to the superclass constructor, while
 * content, config and listener stay untyped Objects.
 */
package app.ads.di;

import com.google.android.gms.internal.ads.w1_2;

/** Renders one ad: its content, configuration and listener with its event relay. */
public class AdRenderer extends Renderer {
    public final Object content;
    public final Object config;
    public final Object listener;
    public final w1_2 ad;
    public final AdEventRelay relay;

    public AdRenderer(Object content, Renderer next, Object config, Object listener, w1_2 ad, AdEventRelay relay) {
        super(next);
        this.content = content;
        this.config = config;
        this.listener = listener;
        this.ad = ad;
        this.relay = relay;
    }
}
