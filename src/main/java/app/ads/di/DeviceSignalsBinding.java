/*
 * A Binding over a single provider with the default variant.
 */
package app.ads.di;

public final class DeviceSignalsBinding extends Binding {
    public DeviceSignalsBinding(Provider a) { super(0, a); }
}
