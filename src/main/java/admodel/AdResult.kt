/*
 * Pairs an ad with its arrival time so that a cached ad can age out.
 */
package admodel

// A cached ad is handed out for at most one hour after it arrived; after that a fresh one is loaded.
private const val TTL_MS = 60 * 60 * 1000L

/**
 * [timestamp] is the arrival time in milliseconds, or -1 for a failed load (always expired).
 */
class AdResult(val timestamp: Long, val ad: Any?) {
    /**
     * The test is strictly greater: an ad exactly 3,600,000 ms old is still served, and one
     * millisecond later it is expired.
     */
    fun isExpired(): Boolean = System.currentTimeMillis() - timestamp > TTL_MS
}
