/*
 * Listener contract: a generic result handoff with a value callback, and an event report that
 * carries exceptions.
 */
package app.model;

import java.util.List;

public interface Callback {

    <T> void onResult(T data, observe.ValueCallback callback);

    void onEvent(InstallationException adUnitId, int removeAds, List<InstallationException> userInfo, InstallationException activationEvent);

}
