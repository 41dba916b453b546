/*
 * Declares one method that takes a message name and a parameter map.
 */
package app.ads.di;

import java.util.Map;

/** Sends messages to an ad's JavaScript. */
public interface JsBridge {
    void sendMessage(String name, Map<String, ?> params);
}
