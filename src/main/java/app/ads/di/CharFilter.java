/*
 * Trims a fixed set of characters off both ends of a string and keeps any inside it.
 */
package app.ads.di;

/** Matches the characters in chars; DEFAULT matches none. */
public class CharFilter {
    public static final CharFilter DEFAULT = new CharFilter("");
    public final String chars;

    public CharFilter(String chars) {
        this.chars = chars;
    }

    /** Drops matched characters from both ends. */
    public String trim(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && chars.indexOf(s.charAt(start)) >= 0) {
            start++;
        }
        // The check end > start keeps the bounds from crossing. With chars "-", the string
        // "--a-b--" trims to "a-b".
        while (end > start && chars.indexOf(s.charAt(end - 1)) >= 0) {
            end--;
        }
        return s.substring(start, end);
    }
}
