// Stand-in for the remote installations server: registers installation IDs and issues their tokens, in process.
package installations;

import app.installation.InstallationsException;
import app.persistence.PersistedInstallation;
import app.persistence.RegisteredInstallation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Keeps, for each registered installation ID, the refresh token it was given. Records live as
 * long as the process.
 */
public final class InstallationsServer {
    public static final InstallationsServer INSTANCE = new InstallationsServer();

    // Status of a refused request: empty, unknown or unmatched installation.
    private static final int STATUS_REFUSED = 0;
    private static final long TOKEN_LIFETIME_MS = TimeUnit.DAYS.toMillis(7);

    private final Map<String, String> refreshTokens = new HashMap<>();

    private InstallationsServer() {
    }

    /**
     * Registers the ID (again, if it was registered before) and returns it with a new refresh
     * token and a new auth token. An ID not in the server's form (a UUID) is replaced by a new one.
     */
    public synchronized RegisteredInstallation register(String fid) throws InstallationsException {
        if (fid == null || fid.isEmpty()) {
            throw new InstallationsException(STATUS_REFUSED);
        }
        try {
            UUID.fromString(fid);
        } catch (IllegalArgumentException e) {
            fid = UUID.randomUUID().toString();
        }
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(fid, refreshToken);
        return issue(fid, refreshToken);
    }

    /**
     * Returns a new auth token for a registered ID presenting the refresh token it was given.
     */
    public synchronized RegisteredInstallation refresh(String fid, String refreshToken) throws InstallationsException {
        String known = fid == null ? null : refreshTokens.get(fid);
        if (known == null || !known.equals(refreshToken)) {
            throw new InstallationsException(STATUS_REFUSED);
        }
        return issue(fid, refreshToken);
    }

    private RegisteredInstallation issue(String fid, String refreshToken) {
        long now = System.currentTimeMillis();
        return new RegisteredInstallation(PersistedInstallation.RegistrationStatus.REGISTERED, fid,
                UUID.randomUUID().toString(), refreshToken, now, now + TOKEN_LIFETIME_MS);
    }
}
