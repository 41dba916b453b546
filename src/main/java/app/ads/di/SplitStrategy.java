/*
 * Yields an iterator over the text for the given holder.
 */
package app.ads.di;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(app.model.TypedHolder holder, CharSequence text);
}
