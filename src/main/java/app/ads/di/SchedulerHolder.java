/*
 * Immutable holder of one int, taken by RendererFactoryBinding.
 */
package app.ads.di;

public class SchedulerHolder {
    public final int value;

    public SchedulerHolder(int value) {
        this.value = value;
    }
}
