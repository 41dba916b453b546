package app.model;

/** The element type app.model.Callback.onEvent takes. */
public class InstallationException extends Exception {
}
