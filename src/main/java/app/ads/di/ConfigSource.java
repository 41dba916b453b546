/*
 * Holds only the separator; ConfigHolder splits text at it literally.
 */
package app.ads.di;

/** Config text whose entries are separated by separator. */
public class ConfigSource {
    public final String separator;

    public ConfigSource(String separator) {
        this.separator = separator;
    }
}
