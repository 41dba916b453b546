/*
 * An empty class used as a fixed input to several bindings.
 */
package app.ads.di;

public class AdsHandler {
}
