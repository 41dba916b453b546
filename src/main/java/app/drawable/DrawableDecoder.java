package app.drawable;

import android.graphics.drawable.Drawable;

import j3.DecodeOptions;
import j3.ResourceDecoder;

import m3.Resource;

public class DrawableDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, DecodeOptions options) {
        Drawable drawable = (Drawable) source;
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, DecodeOptions options) {
        Drawable drawable = (Drawable) source;
        return drawable != null ? new GenericDrawableResource(drawable) : null;
    }
}
