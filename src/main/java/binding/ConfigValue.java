/*
 * Holds one value of any type, fixed at construction.
 */
package binding;

public class ConfigValue {
    public final Object value;

    public ConfigValue(Object value) {
        this.value = value;
    }
}
