/*
 * Empty class with no fields or methods.
 */
package timing;

public class TimeoutModule {
}
