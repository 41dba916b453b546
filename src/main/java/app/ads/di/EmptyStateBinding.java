/*
 * A singleton Binding with no inputs whose products carry no values.
 */
package app.ads.di;

public final class EmptyStateBinding extends Binding {
    public static final EmptyStateBinding INSTANCE = new EmptyStateBinding();

    private EmptyStateBinding() { super(0); }
}
