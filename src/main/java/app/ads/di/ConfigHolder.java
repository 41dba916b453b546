/*
 * Acts as a SplitStrategy driven by the separator of its ConfigSource.
 */
package app.ads.di;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/** Holds a config source; as a split strategy it splits at the source's separator. */
public class ConfigHolder implements SplitStrategy {
    public final ConfigSource source;

    public ConfigHolder(ConfigSource source) {
        this.source = source;
    }

    /** Splits at each separator and trims each part with the holder's filter (its first). */
    @Override
    public Iterator iterator(app.model.TypedHolder holder, CharSequence text) {
        // The cast throws if holder.first is not a CharFilter.
        CharFilter filter = (CharFilter) holder.first;
        List<String> parts = new ArrayList<>();
        // Pattern.quote treats the separator literally, and limit -1 keeps trailing empty entries.
        // For example, "a, b," split at "," with filter " " yields "a", "b" and a final empty
        // entry.
        for (String part : text.toString().split(Pattern.quote(source.separator), -1)) {
            parts.add(filter.trim(part));
        }
        return parts.iterator();
    }
}
