/*
 * Abstract view of a token string with its creation and expiry times as longs.
 */
package app.installation;

public abstract class InstallationTokenResult {
    public abstract String getToken();

    public abstract long getTokenExpirationTimestamp();

    public abstract long getTokenCreationTimestamp();
}
