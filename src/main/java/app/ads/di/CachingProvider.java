/*
 * Double-checked locking keeps the first value from the wrapped provider. The volatile field makes
 * a value published inside the synchronized block visible to readers that skip the lock.
 */
package app.ads.di;

/** Resolves its provider once and returns that same value on every later get(). */
public final class CachingProvider implements Provider {
    /** Marks a value not resolved yet, so that a resolved null is cached too. */
    public static final Object UNSET = new Object();
    private Provider provider;
    private volatile Object value = UNSET;

    public CachingProvider(Provider provider) {
        this.provider = provider;
    }

    /** Wraps the provider unless it is already a CachingProvider. */
    public static Provider wrap(Provider provider) {
        return provider instanceof CachingProvider ? provider : new CachingProvider(provider);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    value = result = provider.get();
                    // Drops the wrapped provider once its value is stored, so that the provider
                    // and whatever it holds can be garbage collected.
                    provider = null;
                }
            }
        }
        return result;
    }
}
