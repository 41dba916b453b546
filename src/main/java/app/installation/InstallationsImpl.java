/*
 * Keeps one installation's stored entry and answers token requests for it. getToken queues a
 * TaskCompletionSource and schedules a StateDispatchTask on the executor.
 * notifyRegistrationChanged creates and stores an entry if none exists, guarded by both the static
 * lock and a file lock, then completes queued requests from a still-valid token and schedules the
 * server round. registerInstallation and refreshAuthToken call InstallationsServer, while
 * notifyTokenReceived and notifyFailure drain the queue; takePending empties it atomically, so
 * each request is completed by at most one drain.
 */
package app.installation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import app.callbacks.InstallationIdListener;
import app.persistence.PersistedInstallation;
import app.persistence.PersistedInstallationEntry;
import app.persistence.RegisteredInstallation;
import installations.InstallationsServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The app's installation: an ID kept in the files dir, registered with the installations server,
 * and the auth token the server issues for it.
 */
public final class InstallationsImpl {
    // In-process half of the guard around the stored entry; the file lock is the cross-process half.
    public static final Object lock = new Object();

    public final FirebaseApp app;
    public final PersistedInstallation persistence;
    /**
     * Decides whether a stored entry's token can be handed out without asking the server.
     */
    public final TokenValidator validator = new TokenValidator();
    // Guarded by this instance's monitor, like fid and the pending token requests.
    public final Set<InstallationIdListener> listeners = new HashSet<>();
    public String fid;
    /**
     * Requests still waiting for a token, touched only under this instance's monitor, in getToken
     * and takePending.
     */
    private final List<TaskCompletionSource<InstallationTokenResult>> pending = new ArrayList<>();
    private final Executor executor;

    public InstallationsImpl(FirebaseApp app, Executor executor) {
        this.app = app;
        this.persistence = new PersistedInstallation(app.getApplicationContext());
        this.executor = executor;
    }

    /**
     * The auth token of this installation with its creation and expiry times; forceRefresh asks the
     * server for a new one even when the stored token is still valid.
     */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        TaskCompletionSource<InstallationTokenResult> source = new TaskCompletionSource<>();
        synchronized (this) {
            // The request is queued before the task is scheduled, so even a task that finishes at
            // once finds it in the queue.
            pending.add(source);
        }
        // Kind 1 is scheduled here, against kind 0 in notifyRegistrationChanged.
        executor.execute(new StateDispatchTask(this, forceRefresh, 1));
        return source.getTask();
    }

    /**
     * Makes sure an installation ID exists, hands on a stored token that is still valid, then runs
     * the server round (kind 0) on the executor.
     */
    public void notifyRegistrationChanged(boolean forceRefresh) {
        PersistedInstallationEntry entry;
        // The static lock comes first because two threads of one JVM cannot both lock the file; it
        // orders threads, while the file lock orders processes.
        synchronized (lock) {
            // A null result means the file could not be locked, and the entry is then read and
            // written under the static lock alone.
            CrossProcessFileLock fileLock = CrossProcessFileLock.acquire(app.getApplicationContext(), "generatefid.lock");
            try {
                entry = persistence.readPersistedEntry();
                // Read, check and write all happen under both locks, so two processes cannot each
                // store a different random ID.
                if (entry.isNotGenerated()) {
                    // A new entry starts UNREGISTERED with a random UUID as its ID, and its
                    // remaining fields empty or zero.
                    entry = new RegisteredInstallation(PersistedInstallation.RegistrationStatus.UNREGISTERED,
                            UUID.randomUUID().toString(), "", "", 0L, 0L);
                    persistence.writeEntry(entry);
                }
            } finally {
                // The file lock is released even when reading or writing the entry throws.
                if (fileLock != null) {
                    fileLock.releaseAndClose();
                }
            }
        }
        // With forceRefresh the stored token is skipped so waiters get a new one; without it a
        // valid token completes them now, before any server call.
        if (!forceRefresh && validator.isValid(entry)) {
            notifyTokenReceived(entry);
        }
        // The server round is scheduled in both cases; requests queued later wait for it.
        executor.execute(new StateDispatchTask(this, forceRefresh, 0));
    }

    public PersistedInstallationEntry registerInstallation(PersistedInstallationEntry entry) throws InstallationsException {
        // Only the installation ID is sent; the entry must be a RegisteredInstallation, or the
        // cast throws ClassCastException.
        return InstallationsServer.INSTANCE.register(((RegisteredInstallation) entry).firebaseInstallationId);
    }

    public PersistedInstallationEntry refreshAuthToken(PersistedInstallationEntry entry) throws InstallationsException {
        RegisteredInstallation installation = (RegisteredInstallation) entry;
        // Sends the installation ID together with the stored refresh token.
        return InstallationsServer.INSTANCE.refresh(installation.firebaseInstallationId, installation.refreshToken);
    }

    /**
     * Completes the pending token requests with the entry's auth token; an entry that is not
     * registered leaves them waiting.
     */
    public void notifyTokenReceived(PersistedInstallationEntry entry) {
        // Waiting requests stay queued until a registered entry or a failure arrives.
        if (!entry.isRegistered()) {
            return;
        }
        RegisteredInstallation installation = (RegisteredInstallation) entry;
        // One result object is shared by every request completed in this drain.
        InstallationTokenResult token = new InstallationTokenResultImpl(installation.authToken,
                installation.tokenExpirationTimestamp, installation.tokenCreationTimestamp);
        for (TaskCompletionSource<InstallationTokenResult> source : takePending()) {
            source.setResult(token);
        }
    }

    public void notifyFailure(Exception e) {
        for (TaskCompletionSource<InstallationTokenResult> source : takePending()) {
            // Every request waiting at this moment fails with the same exception; later requests
            // are unaffected.
            source.setException(e);
        }
    }

    /**
     * Copy-and-clear under the monitor lets callers complete the tasks after the lock is released,
     * so task listeners never run while it is held.
     */
    private synchronized List<TaskCompletionSource<InstallationTokenResult>> takePending() {
        List<TaskCompletionSource<InstallationTokenResult>> taken = new ArrayList<>(pending);
        pending.clear();
        return taken;
    }
}
