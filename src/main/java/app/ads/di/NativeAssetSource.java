/*
 * Supplies an ad's asset JSON and its extras as separate JSONObjects.
 */
package app.ads.di;

import org.json.JSONObject;

public interface NativeAssetSource {
    JSONObject getJson();

    JSONObject getExtras();
}
