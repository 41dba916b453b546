/*
 * Concrete DrawableResource for any Drawable type; it estimates cache size at four bytes per
 * intrinsic pixel and has nothing to release on recycle.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class GenericDrawableResource extends DrawableResource<Drawable> {
    public GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        // Intrinsic sizes are -1 when unset, so a -1 by 10 drawable gives -40, which is clamped to
        // 1; the size is never below 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public void recycle() {
    }
}
