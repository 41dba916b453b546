/*
 * Declares a single method that supplies a cache File.
 */
package app.ads.di;

import java.io.File;

public interface CacheDirProvider {
    File getCacheFile();
}
