package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Utility class that creates a lock file and locks it to avoid copying the db multiple time.
 * <p>
 * It uses both a memory lock and a file lock, file lock handles multiple process and memory lock
 * handles multiple threads.
 */
@SuppressWarnings("WeakerAccess")
public class CrossProcessLock {
    public static final Map<String, Lock> locks = new HashMap<>();

    public final File lockFile;
    public final Lock lock;
    public final boolean useFileLock;
    public FileChannel channel;

    /**
     * Creates a lock for the given name. The process must have write access to the provided
     * directory.
     *
     * @param name The unique name of the lock, must be valid as a file name.
     * @param lockDir    The directory to hold the lock file.
     */
    public CrossProcessLock(String name, File lockDir, boolean useFileLock) {
        lockFile = new File(lockDir, name + "");
        this.lock = acquireLock(lockFile.getAbsolutePath());
        this.useFileLock = useFileLock;
    }

    /**
     * Returns the in-process lock for the given path, creating it on first use.
     */
    public static Lock acquireLock(String name) {
        synchronized (locks) {
            Lock lock = locks.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(name, lock);
            }
            return lock;
        }
    }

    public void acquire() {
        lock.lock();
        if (useFileLock) {
            // file lock
            try {
                //noinspection resource
                channel = new FileOutputStream(lockFile).getChannel();
                channel.lock();
            } catch (IOException e) {
                release();
                throw new IllegalStateException("Unable to grab copy lock.", e);
            }
        }
    }

    public void release() {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        lock.unlock();
    }
}
