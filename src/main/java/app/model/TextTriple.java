/*
 * Immutable bundle of title, subtitle and footer strings, all fixed at construction.
 */
package app.model;

public class TextTriple {

    public final String title;
    public final String subtitle;
    public final String footer;

    public TextTriple(String title, String subtitle, String footer, float shadowRadius) {
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

}
