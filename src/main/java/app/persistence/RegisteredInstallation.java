/*
 * Immutable entry read and written by PersistedInstallation, holding a status, an ID, two tokens
 * and two timestamps. Each status check compares the status with one enum constant, so
 * UNREGISTERED makes all three checks false.
 */
package app.persistence;

/**
 * The stored installation: its ID and, once registered, the tokens the server handed out.
 * Strings are empty, never null, when there is no value.
 */
public final class RegisteredInstallation extends PersistedInstallationEntry {
    /**
     * Never null for entries built by readPersistedEntry, which takes it from valueOf or the
     * NOT_GENERATED default.
     */
    public final PersistedInstallation.RegistrationStatus status;
    public final String firebaseInstallationId;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationTimestamp;
    /**
     * Milliseconds since the epoch, because TokenValidator compares it with
     * System.currentTimeMillis plus one hour.
     */
    public final long tokenExpirationTimestamp;

    public RegisteredInstallation(PersistedInstallation.RegistrationStatus status, String firebaseInstallationId,
                                  String authToken, String refreshToken,
                                  long tokenCreationTimestamp, long tokenExpirationTimestamp) {
        this.status = status;
        this.firebaseInstallationId = firebaseInstallationId;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    }

    @Override
    public boolean isNotGenerated() {
        return status == PersistedInstallation.RegistrationStatus.NOT_GENERATED;
    }

    @Override
    public boolean isRegistered() {
        return status == PersistedInstallation.RegistrationStatus.REGISTERED;
    }

    @Override
    public boolean isErrored() {
        return status == PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
    }
}
