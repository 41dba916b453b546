/*
 * Base type for a stored installation entry, exposing only status checks.
 */
package app.persistence;

public abstract class PersistedInstallationEntry {
    public abstract boolean isNotGenerated();

    public abstract boolean isRegistered();

    public abstract boolean isErrored();
}
