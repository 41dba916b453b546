/*
 * Holds a final AdLoadListener reference set by its constructor.
 */
package app.ads.di;

public class AdLoaderBridge {
    public final AdLoadListener listener;

    public AdLoaderBridge(AdLoadListener listener) {
        this.listener = listener;
    }
}
