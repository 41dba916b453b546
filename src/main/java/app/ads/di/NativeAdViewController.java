/*
 * Keeps a native ad's asset views by name plus an extras map, and turns each into a JSONObject on
 * demand. It also records every clicked view group in order and keeps a private copy of the latest
 * touch event. Nothing is computed ahead of time: sizes are read from the views at the moment
 * buildJson runs.
 */
package app.ads.di;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/** Handles a native ad's registered asset views (null until registered): their JSON, clicks and touches. */
public class NativeAdViewController {
    private final Map<String, View> assetViews;
    private final Map<String, ?> extras;
    /** The view groups clicked, in order. */
    public final List<ViewGroup> clicks = new ArrayList<>();
    public MotionEvent lastTouch;

    public NativeAdViewController(Map<String, View> assetViews, Map<String, ?> extras) {
        this.assetViews = assetViews;
        this.extras = extras;
    }

    public Map getAssetViews() {
        return assetViews;
    }

    /** Each registered asset with the size of its view. */
    public JSONObject buildJson() {
        // A LinkedHashMap keeps the assets in the order the assetViews map iterates them.
        Map<String, Object> json = new LinkedHashMap<>();
        // With no views registered the result is an empty JSONObject, not null.
        if (assetViews != null) {
            for (Map.Entry<String, View> entry : assetViews.entrySet()) {
                Map<String, Integer> size = new LinkedHashMap<>();
                // Sizes are read at call time, so a view not yet laid out reports 0 for both
                // sides.
                size.put("width", entry.getValue().getWidth());
                size.put("height", entry.getValue().getHeight());
                json.put(entry.getKey(), size);
            }
        }
        return new JSONObject(json);
    }

    public JSONObject buildExtras() {
        return new JSONObject(extras);
    }

    public void onClick(ViewGroup view) {
        clicks.add(view);
    }

    public void onTouch(View view, MotionEvent event) {
        // The event is copied because Android recycles the MotionEvent passed to a touch handler;
        // the view argument is ignored.
        lastTouch = MotionEvent.obtain(event);
    }
}
