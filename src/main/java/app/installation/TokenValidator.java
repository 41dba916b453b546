/*
 * Decides whether a stored installation's auth token may still be used: the entry must be
 * registered, its token non-empty, and its expiry more than an hour from now.
 */
package app.installation;

import app.persistence.PersistedInstallationEntry;
import app.persistence.RegisteredInstallation;

import java.util.concurrent.TimeUnit;

public final class TokenValidator {
    // A token that expires within this margin no longer counts as valid.
    private static final long EXPIRY_MARGIN_MS = TimeUnit.HOURS.toMillis(1);

    /**
     * True when the entry is registered and its auth token does not expire within the next hour.
     */
    public boolean isValid(PersistedInstallationEntry entry) {
        if (!entry.isRegistered()) {
            return false;
        }
        RegisteredInstallation installation = (RegisteredInstallation) entry;
        // Example: with now at 0 ms, an expiry of 3,600,000 fails because equal is not greater,
        // while 3,600,001 passes.
        return !installation.authToken.isEmpty()
                && installation.tokenExpirationTimestamp > System.currentTimeMillis() + EXPIRY_MARGIN_MS;
    }
}
