/*
 * Single-method interface that maps a ConfigValue to a ConfigBuilder.
 */
package binding;

import builders.ConfigBuilder;

/** Puts a value into a config builder under its own name. */
public interface ValueBinder {
    ConfigBuilder attachTo(ConfigValue value);
}
