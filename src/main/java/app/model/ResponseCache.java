/*
 * Shared LRU cache of CachedContent keyed by string, reached through the static instance.
 */
package app.model;

public class ResponseCache {

    public static final ResponseCache instance = new ResponseCache();

    public final androidx.collection.LruCache<String, content.CachedContent> cache;

    public ResponseCache() {
        cache = new androidx.collection.LruCache<>(20);
    }

    public void put(String key, content.CachedContent content) {
        // Null keys are dropped silently, because LruCache.put would throw on them.
        if (key == null) return;

        cache.put(key, content);
    }

}
