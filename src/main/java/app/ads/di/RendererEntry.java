/*
 * Stateless Binding of variant 0 with no inputs, shared through INSTANCE.
 */
package app.ads.di;

public final class RendererEntry extends Binding {
    public static final RendererEntry INSTANCE = new RendererEntry();

    private RendererEntry() { super(0); }
}
