/*
 * Holds one JsBridge, fixed at construction and exposed publicly.
 */
package app.ads.di;

public class NativeJsController {
    public final JsBridge bridge;

    public NativeJsController(JsBridge bridge) {
        this.bridge = bridge;
    }
}
