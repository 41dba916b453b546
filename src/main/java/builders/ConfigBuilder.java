/*
 * Collects named ConfigValues in insertion order. A repeated name replaces the value but keeps its
 * first position.
 */
package builders;

import binding.ConfigValue;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigBuilder {
    public final Map<String, ConfigValue> values = new LinkedHashMap<>();

    public ConfigBuilder put(String name, ConfigValue value) {
        values.put(name, value);
        return this;
    }
}
