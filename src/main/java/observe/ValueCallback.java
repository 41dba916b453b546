package observe;

/** Receives the values app.model.Callback hands on. */
public interface ValueCallback {
}
