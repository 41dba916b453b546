/*
 * An empty marker type passed in when a request component is created.
 */
package app.ads.di;

public class AdSpace {
}
