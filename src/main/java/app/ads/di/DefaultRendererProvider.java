/*
 * Supplies a fresh Renderer with a null next on every call.
 */
package app.ads.di;

public class DefaultRendererProvider implements RendererProvider {
    @Override
    public Renderer buildRenderer() {
        return new Renderer(null);
    }
}
