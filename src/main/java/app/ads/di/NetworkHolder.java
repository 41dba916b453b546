/*
 * Empty class with no state or behaviour of its own.
 */
package app.ads.di;

public class NetworkHolder {
}
