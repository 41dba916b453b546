/*
 * Checked exception keeping the int status, which also appears in the message, such as
 * "Installations request failed with status 3".
 */
package app.installation;

public final class InstallationsException extends Exception {
    public final int status;

    public InstallationsException(int status) {
        super("Installations request failed with status " + status);
        this.status = status;
    }
}
