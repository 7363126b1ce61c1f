/*
 * Writes streams and serialized objects into files, clears directory trees, and extracts zip
 * entries into one flat folder. Most Files and streams are built through the public create methods
 * at the end, which a subclass can override to substitute its own. storeFile and storeObject first
 * make sure the target folder exists, while the zip path relies on saveAsFile's mkdirs.
 */
package com.obvitro.olmec.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

public class FileUtils {

	public File storeFile(File cacheDirectory, String fileName, InputStream inputStream) throws IOException {
		createExecutableDirectoryIfNeeded(cacheDirectory);

		File file = createFile(cacheDirectory, fileName);
		saveAsFile(inputStream, file);

		return file;
	}

	/**
	 * The stream is closed even if writeObject throws; data must be Serializable or writeObject
	 * raises NotSerializableException.
	 */
	public File storeObject(File cacheDirectory, Object data, String fileName) throws IOException {
		createExecutableDirectoryIfNeeded(cacheDirectory);
        File file = createFile(cacheDirectory, fileName);

        try (ObjectOutputStream objectStream = createObjectOutputStream(file)) {
            objectStream.writeObject(data);
        }

		return file;
	}
	
	public void clearDirectory(String directoryPath) {
		clearDirectory(createFile(directoryPath));
	}
	
	/**
	 * Depth-first: subfolders are emptied and removed before their parent. listFiles gives null
	 * for a plain file, so only the final delete runs on it.
	 */
	public void clearDirectory(File directory) {
		File[] files = directory.listFiles();
		if(files != null) {
			for(File f: files) {
				if(f.isDirectory()) {
					clearDirectory(f);
				} else {
					f.delete();
				}
			}
		}
		directory.delete();
	}
	
	/**
	 * 'a.tar.gz' gives 'gz'. With no dot, lastIndexOf returns -1, the substring starts at 0 and
	 * equals the name, so '' is returned.
	 */
	public String getExtension(String fileName) {
		String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
		if(extension.equals(fileName)) {
			extension = "";
		}
		return extension;
	}
	
	public void saveAsFile(InputStream inputStream, String directoryLocation) throws IOException {
		saveAsFile(inputStream, createFile(directoryLocation));
	}

    /**
     * Copies in 4096-byte chunks until read returns -1. Only the output streams are closed, so
     * inputStream stays open for the caller; unzip relies on that to reuse one zip stream.
     */
    public void saveAsFile(InputStream inputStream, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();

        try (FileOutputStream fos = createFileOutputStream(file);
             BufferedOutputStream bos = createBufferedOutputStream(fos)) {
            byte[] buffer = new byte[4096];
            int l;
            while ((l = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, l);
            }
        }
    }

	public boolean renameFile(String oldName, String newName) {
		return createFile(oldName).renameTo(createFile(newName));

	}
	
	public interface ZipEntryFilter {
		public boolean accept(ZipEntry entry);
	}

	public Set<String> unzipFilesFromZipStream(String path, InputStream inputStream, ZipEntryFilter filter) throws IOException {
		Set<String> files = new HashSet<>();
        ZipInputStream zipInputStream = createZipInputStream(inputStream);
        try {
            ZipEntry entry;

            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (filter != null && !filter.accept(entry)) {
                    Timber.e("Zipped file does not pass filter.");
                    continue;
                }
                // Only the last path segment is kept: 'img/logo.png' becomes path + 'logo.png',
                // joined without a separator, so path must end with one. Entries sharing a base
                // name overwrite one another and appear once in the set.
                String filename = new File(entry.getName()).getName();
                // Reading stops at -1, which ends the current entry, not the archive.
                saveAsFile(zipInputStream, path + filename);
                zipInputStream.closeEntry();
                files.add(filename);
            }
        } finally {
            try {
                zipInputStream.close();
            } catch (IOException e) {
                Timber.w("Exception while closing ZipInputStream: " + e.getMessage());
            }
        }
		return files;
	}

	public File createFile(String path) {
		return new File(path);
	}
	
	public File createFile(File file, String path) {
		return new File(file, path);
	}
	
	/**
	 * Returns true only when the path was absent; the result of mkdirs is unchecked.
	 * setExecutable(true, false) grants execute to all users.
	 */
	public boolean createExecutableDirectoryIfNeeded(File cacheDirectory) {
		if (!cacheDirectory.exists()) {
			cacheDirectory.mkdirs();
			cacheDirectory.setExecutable(true, false);
			return true;
		}
		
		return false;
	}

    public BufferedOutputStream createBufferedOutputStream(FileOutputStream out) {
        return new BufferedOutputStream(out);
    }

    public ObjectOutputStream createObjectOutputStream(File file) throws IOException{
        return new ObjectOutputStream(createFileOutputStream(file));
    }

    public FileOutputStream createFileOutputStream(File file) throws FileNotFoundException{
        return new FileOutputStream(file);
    }

    public ZipInputStream createZipInputStream(InputStream inputStream) {
        return new ZipInputStream(inputStream);
    }

    /**
     * Helper method that creates an empty InputStream
     */
    public InputStream createEmptyInputStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                return -1;
            }
        };
    }
	
}
