/*
 * Keeps a single installation entry as one JSON object in installation.json under the app's files
 * directory. readPersistedEntry parses the file into a RegisteredInstallation, and writeEntry
 * serializes one under the same six keys, so a field added on one side must also be added on the
 * other. Every write replaces the whole file.
 */
package app.persistence;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The installation entry kept as JSON in a file of the app's files dir. Callers hold the
 * installation locks around each read and write.
 */
public final class PersistedInstallation {

    public enum RegistrationStatus {
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }

    private final File file;

    public PersistedInstallation(Context context) {
        this.file = new File(context.getFilesDir(), "installation.json");
    }

    /**
     * A missing or unreadable file reads as a NOT_GENERATED entry.
     */
    public PersistedInstallationEntry readPersistedEntry() {
        try {
            // A missing "status" key throws JSONException and yields the default below. The other
            // keys use opt getters, so an absent one reads as "" or 0.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new RegisteredInstallation(
                    RegistrationStatus.valueOf(json.getString("status")),
                    json.optString("fid"),
                    json.optString("authToken"),
                    json.optString("refreshToken"),
                    json.optLong("tokenCreationTimestamp"),
                    json.optLong("tokenExpirationTimestamp"));
        } catch (IOException | JSONException e) {
            // Empty strings and zero timestamps keep RegisteredInstallation's no-null rule, and
            // isNotGenerated is true for this entry.
            return new RegisteredInstallation(RegistrationStatus.NOT_GENERATED, "", "", "", 0L, 0L);
        }
    }

    public void writeEntry(PersistedInstallationEntry entry) {
        // Only a RegisteredInstallation can be written; any other entry type throws
        // ClassCastException here.
        RegisteredInstallation installation = (RegisteredInstallation) entry;
        try {
            JSONObject json = new JSONObject()
                    .put("status", installation.status.name())
                    .put("fid", installation.firebaseInstallationId)
                    .put("authToken", installation.authToken)
                    .put("refreshToken", installation.refreshToken)
                    .put("tokenCreationTimestamp", installation.tokenCreationTimestamp)
                    .put("tokenExpirationTimestamp", installation.tokenExpirationTimestamp);
            // Called with no open options, Files.write creates the file or truncates it before
            // writing.
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
