package content;

/** Content that ResponseCache keeps under a key. */
public class CachedContent {
}
