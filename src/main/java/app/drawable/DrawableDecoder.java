package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) {
        Drawable drawable = (Drawable) source;
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        Drawable drawable = (Drawable) source;
        return drawable != null ? new GenericDrawableResource(drawable) : null;
    }
}
