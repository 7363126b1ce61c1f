/*
 * Holds a cache directory, creating it through FileUtils when absent. If the path is still not a
 * directory, the constructor removes what it just created and then throws
 * IllegalArgumentException.
 */
package com.obvitro.olmec.file;

import java.io.File;

public class FileCache {
    protected final File cacheDirectory;
    protected final FileUtils fileUtils;

    public FileCache(FileUtils fileUtils, File cacheDirectory) {
        boolean needToDeleteTemporaryDirectory = fileUtils.createExecutableDirectoryIfNeeded(cacheDirectory);

        if (!cacheDirectory.isDirectory()) {
            deleteTemporaryDirectory(cacheDirectory, needToDeleteTemporaryDirectory);
            throw new IllegalArgumentException(
                    "Passed File object must be a directory.");
        }

        this.cacheDirectory = cacheDirectory;
        this.fileUtils = fileUtils;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    private void deleteTemporaryDirectory(File temporaryCacheDirectory, boolean needToDeleteTemporaryDirectory) {
        // The flag is true only when the constructor's own call created the path, so a path that
        // already existed is never removed here.
        if (!needToDeleteTemporaryDirectory) {
            return;
        }

        temporaryCacheDirectory.delete();
    }
}
