/*
 * Another input-free singleton Binding, told apart only by its class name.
 */
package app.ads.di;

public final class DefaultTaskSource extends Binding {
    public static final DefaultTaskSource INSTANCE = new DefaultTaskSource();

    private DefaultTaskSource() { super(0); }
}
