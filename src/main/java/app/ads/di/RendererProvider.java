/*
 * Builds a Renderer, which may head a chain linked through next.
 */
package app.ads.di;

public interface RendererProvider {
    Renderer buildRenderer();
}
