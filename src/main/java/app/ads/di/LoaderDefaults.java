/*
 * A shared singleton Binding that takes no inputs at all.
 */
package app.ads.di;

public final class LoaderDefaults extends Binding {
    public static final LoaderDefaults INSTANCE = new LoaderDefaults();

    private LoaderDefaults() { super(0); }
}
