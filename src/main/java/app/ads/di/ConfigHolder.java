package app.ads.di;

public class ConfigHolder {
    public final ConfigSource source;

    public ConfigHolder(ConfigSource source) {
        this.source = source;
    }
}
