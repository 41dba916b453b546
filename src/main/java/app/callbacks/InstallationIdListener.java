/*
 * Single-callback listener; InstallationsImpl keeps these in its listeners set.
 */
package app.callbacks;

/**
 * Told the new installation ID whenever a refresh changes it.
 */
public interface InstallationIdListener {
    void onIdChanged(String fid);
}
