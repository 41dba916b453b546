/*
 * Presents text as an Iterable whose parts come from the holder's iterate method.
 */
package app.ads.di;

import app.model.TypedHolder;
import java.util.Iterator;

/** The parts of text, split anew by the holder on each iteration. */
public class SplitIterable implements Iterable<Object> {
    private final TypedHolder holder;
    private final CharSequence text;

    public SplitIterable(TypedHolder holder, CharSequence text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call asks the holder again, so iterating twice splits twice and shows any change
        // made to a mutable text in between.
        return holder.iterate(text);
    }
}
