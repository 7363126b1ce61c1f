/*
 * Stores and loads Java-serialized objects, one file per object, under a single root directory
 * inside the application's external cache directory. Save and load each open a file stream, wrap
 * it in an object stream, and close both in finally. Failures are swallowed and reported as false
 * or a null result. The root directory is created lazily by newFile the first time a file name is
 * resolved.
 */
package com.obvitro.olmec.extra;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileIOManager {

    private final File rootDirectory;

    private FileIOManager(File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    /**
     * Attempts to save an object
     *
     * returns true if successful, false if an error occurs while IO'ing
     */
    public boolean saveObject(Serializable object, String fileName) {
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;

        try {
            File file = newFile(fileName);
            fileOutputStream = newFileOutputStream(file);
            objectOutputStream = newObjectOutputStream(fileOutputStream);
            writeObject(objectOutputStream, object);

        } catch (IOException exception) {
            // Object was not written
            return false;

        } finally {
            // The object stream is closed before the file stream, so its buffered data is flushed
            // into the file first. close skips streams left null by an earlier failure.
            close(objectOutputStream);
            close(fileOutputStream);
        }

        return true;
    }

    /**
     * Attempts to load an object from disk
     */
    @SuppressWarnings("unchecked")
    public <T> T loadObject(String fileName) {
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        // This stays null unless readObject succeeds, so a missing file, corrupt data or an
        // incompatible class all yield null.
        Object object = null;

        try {
            File file = newFile(fileName);
            fileInputStream = newFileInputStream(file);
            objectInputStream = newObjectInputStream(fileInputStream);
            object = readObject(objectInputStream);

        } catch (IOException | ClassNotFoundException | ClassCastException exception) {
            /*
                 * object could be corrupt, or the class type may have changed since
                 * it was last used.
                 */

        } finally {
            close(objectInputStream);
            close(fileInputStream);
        }

        // The cast is erased and unchecked here. A wrong T surfaces as a ClassCastException at the
        // caller's assignment, not in the catch above.
        return (T) object;
    }

    /**
     * Called to delete a serializable item on disk.
     */
    public boolean deleteFile(String fileName) {
        File file = newFile(fileName);
        // Returns false when the file did not exist or could not be removed. Going through newFile
        // also creates the root directory if it is absent.
        return file.delete();
    }

    /**
     * Returns a list of all the files in the root directory
     */
    public List<String> listFiles() {
        String[] files = rootDirectory.list();
        // File.list returns null when the root does not exist or cannot be listed; that case
        // becomes an empty list. Names are neither filtered nor sorted.
        return files == null ? Collections.<String>emptyList() : Arrays.asList(files);
    }

    /* package */
    void close(Closeable closeable) {
        // Null is accepted because a stream may never have been opened when an earlier step threw.
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException exception) {
            // Recoverable error, ssshhh....
        }
    }

    /* package */
    void writeObject(ObjectOutputStream objectOutputStream, Object object) throws IOException {
        objectOutputStream.writeObject(object);
    }

    @SuppressWarnings("unchecked")
    /* package */
    <T> T readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException, ClassCastException {
        return (T) objectInputStream.readObject();
    }

    /* package */
    File newFile(String fileName) {
        // mkdirs also creates missing parents, and setExecutable(true, false) grants directory
        // traversal to all users. Both return values are ignored, so a failure shows up later as
        // an IOException when the file is opened.
        if (!rootDirectory.exists()) {
            rootDirectory.mkdirs();
            rootDirectory.setExecutable(true, false);
        }
        return new File(rootDirectory, fileName);
    }

    /* package */
    ObjectInputStream newObjectInputStream(FileInputStream fileInputStream) throws IOException {
        return new ObjectInputStream(fileInputStream);
    }

    /* package */
    ObjectOutputStream newObjectOutputStream(FileOutputStream fileOutputStream) throws IOException {
        return new ObjectOutputStream(fileOutputStream);
    }

    /* package */
    FileInputStream newFileInputStream(File file) throws IOException {
        return new FileInputStream(file);
    }

    /* package */
    FileOutputStream newFileOutputStream(File file) throws IOException {
        return new FileOutputStream(file);
    }

    public static FileIOManager createExternalCacheManager(Context context, String directoryName) {
        Context applicationContext = context.getApplicationContext();
        return create(new File(applicationContext.getExternalCacheDir(), directoryName));
    }

    private static FileIOManager create(File rootDirectory) {
        return new FileIOManager(rootDirectory);
    }
}
