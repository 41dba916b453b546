/*
 * Empty class with no fields or methods.
 */
package media;

public class EventPayload {
}
