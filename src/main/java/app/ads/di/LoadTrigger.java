/*
 * Declares one no-argument method, loadAd, with no result.
 */
package app.ads.di;

public interface LoadTrigger {
    void loadAd();
}
