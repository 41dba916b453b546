/*
 * A Provider whose get() returns the source itself.
 */
package app.ads.di;

/** A source of tasks handed to bindings; provides itself. */
public class TaskSource implements Provider {
    @Override
    public Object get() {
        return this;
    }
}
