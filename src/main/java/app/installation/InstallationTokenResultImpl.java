/*
 * Immutable holder for an installation auth token and its creation and expiration timestamps.
 * equals accepts any InstallationTokenResult whose getters report the same three values, and
 * hashCode mixes the same three fields.
 */
package app.installation;

public final class InstallationTokenResultImpl extends InstallationTokenResult {
    private final String token;
    private final long tokenExpirationTimestamp;
    private final long tokenCreationTimestamp;

    /**
     * Arguments come as expiration then creation, the reverse of the field order below. Token must
     * be non-null, since equals and hashCode call methods on it.
     */
    public InstallationTokenResultImpl(String token, long expirationTime, long creationTime) {
        this.token = token;
        this.tokenExpirationTimestamp = expirationTime;
        this.tokenCreationTimestamp = creationTime;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public long getTokenCreationTimestamp() {
        return this.tokenCreationTimestamp;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof InstallationTokenResult) {
            InstallationTokenResult other = (InstallationTokenResult) o;
            // Compares through the other object's getters, so a different InstallationTokenResult
            // implementation holding the same values counts as equal.
            return this.token.equals(other.getToken()) && this.tokenExpirationTimestamp == other.getTokenExpirationTimestamp() && this.tokenCreationTimestamp == other.getTokenCreationTimestamp();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in the next field. A long is folded to an
        // int by XORing its high and low halves: for 0x100000001, the result is 0x100000000, which
        // casts to 0.
        h *= 1000003;
        h ^= this.token.hashCode();
        h *= 1000003;
        h ^= (int) (this.tokenExpirationTimestamp ^ (this.tokenExpirationTimestamp >>> 32));
        h *= 1000003;
        h ^= (int) (this.tokenCreationTimestamp ^ (this.tokenCreationTimestamp >>> 32));
        return h;
    }

    @Override
    public String toString() {
        return "InstallationTokenResult{" +
                "token=" + this.token +
                ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp +
                ", tokenCreationTimestamp=" + this.tokenCreationTimestamp +
                "}";
    }
}
