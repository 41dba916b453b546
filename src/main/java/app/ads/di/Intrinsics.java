/*
 * An empty class passed as a fixed input to the Intrinsics factories.
 */
package app.ads.di;

public class Intrinsics {
}
