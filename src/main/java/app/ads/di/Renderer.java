/*
 * Link in a singly linked renderer chain, fixed at construction.
 */
package app.ads.di;

/** Renders an ad, handing on to the renderer it wraps (null for a plain one). */
public class Renderer {
    public final Renderer next;

    public Renderer(Renderer next) {
        this.next = next;
    }
}
