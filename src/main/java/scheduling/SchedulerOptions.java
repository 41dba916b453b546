/*
 * Holds one int option value, fixed at construction.
 */
package scheduling;

public class SchedulerOptions {
    public final int value;

    public SchedulerOptions(int value) {
        this.value = value;
    }
}
