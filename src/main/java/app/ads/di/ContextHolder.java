/*
 * An empty class passed as a fixed input to several bindings.
 */
package app.ads.di;

public class ContextHolder {
}
