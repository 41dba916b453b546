package app.ads.di;

import java.util.concurrent.ConcurrentHashMap;

/** Settings by name. */
public class SettingsStore extends ConcurrentHashMap<String, Object> {
}
