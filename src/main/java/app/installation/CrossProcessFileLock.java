/*
 * Wraps a FileChannel and the exclusive FileLock taken on it: acquire opens or creates the named
 * file in the files dir and blocks until the lock is granted, and releaseAndClose undoes both.
 * Each non-null result of acquire must be paired with exactly one releaseAndClose, as
 * InstallationsImpl does in a finally block.
 */
package app.installation;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * An exclusive lock on a file in the app's files dir, shared by every process of the app.
 * Within one process, hold an in-process lock as well: two channels of one JVM cannot both lock the file.
 */
public final class CrossProcessFileLock {
    private final FileChannel channel;
    private final FileLock lock;

    private CrossProcessFileLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * Blocks until the lock is held; returns null when the file cannot be opened or locked.
     */
    public static CrossProcessFileLock acquire(Context context, String lockName) {
        FileChannel channel = null;
        try {
            // Mode rw creates the file when it is missing; closing the channel later also closes
            // the underlying RandomAccessFile.
            channel = new RandomAccessFile(new File(context.getFilesDir(), lockName), "rw").getChannel();
            // lock() waits for other processes, but throws OverlappingFileLockException at once if
            // this JVM already holds the lock.
            return new CrossProcessFileLock(channel, channel.lock());
        } catch (IOException | OverlappingFileLockException e) {
            // On failure the opened channel is closed so no descriptor is left behind, and the
            // null return tells the caller to go on without the file lock.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public void releaseAndClose() {
        try {
            // Release runs before close, and each step swallows its own exception so the close
            // still happens.
            lock.release();
        } catch (IOException ignored) {
            // Closing the channel below drops the lock as well.
        }
        try {
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
