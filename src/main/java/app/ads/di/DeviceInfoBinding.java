/*
 * Mixes a fixed ContextHolder with one provider that is resolved on each get.
 */
package app.ads.di;

public final class DeviceInfoBinding extends Binding {
    public DeviceInfoBinding(ContextHolder a, Provider b) { super(0, a, b); }
}
