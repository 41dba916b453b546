/*
 * Takes one result of any type and returns nothing.
 */
package app.ads.di;

public interface ResultHandler {
    void handle(Object result);
}
