/*
 * A shared singleton Binding with no inputs and variant 0.
 */
package app.ads.di;

public final class DefaultTaskOption extends Binding {
    public static final DefaultTaskOption INSTANCE = new DefaultTaskOption();

    private DefaultTaskOption() { super(0); }
}
