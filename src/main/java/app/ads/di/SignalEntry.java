/*
 * A Provider under another name, adding no methods of its own.
 */
package app.ads.di;

public interface SignalEntry extends Provider {
}
