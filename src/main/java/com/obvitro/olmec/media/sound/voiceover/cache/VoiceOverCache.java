/*
 * Stores voice-over packages unpacked from zip streams in per-language folders under the cache
 * directory, named language_version, and resolves voice-over ids to files inside them.
 * cacheVoiceOverPackage unpacks into a tmp_ folder first. Only if at least one entry was extracted
 * does it clear the folder currently found for the language and rename the temporary one into
 * place. Lookups find the language folder by name prefix, map the id to a filename through
 * externalVoiceOverMap, and return an ExternalVoiceOver if that file exists. Zip entries pass only
 * if they are files, have no ".." path segment and end in mp3 or wav.
 */
package com.obvitro.olmec.media.sound.voiceover.cache;

import com.google.common.base.Optional;
import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.media.sound.voiceover.ExternalVoiceOver;
import com.obvitro.olmec.media.sound.voiceover.VoiceOver;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;

public class VoiceOverCache extends FileCache {

    /**
     * Used both for filtering zip entries and for the cached check; matching is exact string
     * equality against whatever getExtension returns, so a file such as intro.ogg is skipped.
     */
    static final List<String> VOICE_OVER_FILE_EXTENSIONS = new ArrayList<>(Arrays.asList("mp3", "wav"));

    private final Map<String, String> externalVoiceOverMap;
    /**
     * Bound once so the same filter instance is passed to every unzip call.
     */
    private final FileUtils.ZipEntryFilter zipEntryFilter = entry -> isZipEntryVoiceOver(entry);

    public VoiceOverCache(FileUtils fileUtils,
                          File cacheDirectory,
                          Map<String, String> externalVoiceOverMap) {
        super(fileUtils, cacheDirectory);

        this.externalVoiceOverMap = externalVoiceOverMap;
    }

    public boolean cacheVoiceOverPackage(String deviceLanguage, String version,
                                         InputStream voiceOverStream) throws IOException {
        // Example: language "en" and version "3" give <cache>/tmp_en_3/ here and <cache>/en_3/ as
        // the final path.
        String voiceOverTemporaryPath = getTemporaryVoiceOverPackageDirectoryPath(deviceLanguage, version);
        String voiceOverPath;
        boolean success = true;

        // An empty list of unzipped files is treated as a failed package: the temporary folder is
        // cleared and the existing package is left in place.
        if (fileUtils.unzipFilesFromZipStream(voiceOverTemporaryPath, voiceOverStream, zipEntryFilter).isEmpty()) {
            fileUtils.clearDirectory(voiceOverTemporaryPath);
            success = false;
        } else {
            // Clearing runs only after a successful unzip, so a bad or empty download never wipes
            // the current package.
            removeVoiceOverPackage(deviceLanguage);
            voiceOverPath = getVoiceOverPackageDirectoryPath(deviceLanguage, version);
            fileUtils.renameFile(voiceOverTemporaryPath, voiceOverPath);
        }

        return success;
    }

    public Optional<VoiceOver> getVoiceOver(String deviceLanguage, String voiceOverId) {
        Optional<String> maybeVoiceOverPackageLocation = getVoiceOverPackageLocation(deviceLanguage);

        if (maybeVoiceOverPackageLocation.isPresent()) {
            String voiceOverPackageLocation = maybeVoiceOverPackageLocation.get();

            return createVoiceOver(voiceOverPackageLocation, voiceOverId);
        }

        return Optional.absent();
    }

    public boolean isVoiceOverPackageCached(String deviceLanguage, String version) {
        Optional<String> maybeVoiceOverLocation = getVoiceOverPackageLocation(deviceLanguage);

        // A package counts as cached only if a folder for the language exists, its name is
        // <language>_<version>, and it holds at least one mp3 or wav file.
        if (!maybeVoiceOverLocation.isPresent()) {
            return false;
        }

        File voiceOverPackage = fileUtils.createFile(maybeVoiceOverLocation.get());
        // Example: a folder en_2 found for "en" fails against en_3, so a version change reads as
        // not cached and leads the provider to download again.
        if (!voiceOverPackage.getName().equals(getVoiceOverPackageDirectory(deviceLanguage, version))) {
            return false;
        }

        // Only top-level names are checked; files inside subfolders of the package do not count.
        return !getVoiceOverFilesList(voiceOverPackage).isEmpty();
    }

    public void removeVoiceOverPackage(String deviceLanguage) {
        Optional<String> maybeVoiceOverPackageLocation = getVoiceOverPackageLocation(deviceLanguage);

        if (maybeVoiceOverPackageLocation.isPresent()) {
            fileUtils.clearDirectory(maybeVoiceOverPackageLocation.get());
        }
    }

    /**
     * Used as the unzip filter; directory entries return false.
     */
    public boolean isZipEntryVoiceOver(ZipEntry entry) {
        if (entry.isDirectory()) {
            return false;
        }

        if (leavesTargetDirectory(entry.getName())) {
            return false;
        }

        // Only the last path component is used for the extension check, so sounds/a.mp3 passes.
        File file = new File(entry.getName());

        return !hasIncorrectExtension(file.getName());
    }

    private boolean leavesTargetDirectory(String entryName) {
        // Splits on both forward and back slashes, so "a/../b" and "a\..\b" are both caught; a
        // name like "..a.mp3" is a single segment and still passes.
        for (String segment : entryName.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first directory whose name starts with the language, with a trailing separator
     * so a filename can be appended directly. listFiles returns null when the cache directory
     * cannot be listed, which is handled as absent.
     */
    private Optional<String> getVoiceOverPackageLocation(String deviceLanguage) {
        File[] voiceOverPackageFolders = getVoiceOverPackageDirectories();

        if (voiceOverPackageFolders == null || voiceOverPackageFolders.length == 0) {
            return Optional.absent();
        }

        for (File voiceOverPackageDirectory : voiceOverPackageFolders) {
            if (voiceOverPackageDirectory.getName().startsWith(deviceLanguage)) {
                return Optional.of(voiceOverPackageDirectory.getAbsolutePath() + File.separator);
            }
        }

        return Optional.absent();
    }

    private String getVoiceOverPackageDirectoryPath(String deviceLanguage, String version) {
        return cacheDirectory.getAbsolutePath()
                + File.separator
                + getVoiceOverPackageDirectory(deviceLanguage, version)
                + File.separator;
    }

    private String getTemporaryVoiceOverPackageDirectoryPath(String deviceLanguage,
                                                             String version) {
        return cacheDirectory.getAbsolutePath()
                + File.separator
                + "tmp_"
                + getVoiceOverPackageDirectory(deviceLanguage, version)
                + File.separator;
    }

    private String getVoiceOverPackageDirectory(String deviceLanguage, String version) {
        return deviceLanguage + "_" + version;
    }

    private boolean hasIncorrectExtension(String filename) {
        return !VOICE_OVER_FILE_EXTENSIONS.contains(fileUtils.getExtension(filename));
    }

    private File[] getVoiceOverPackageDirectories() {
        // Only subdirectories count as packages; loose files in the cache directory are ignored.
        FileFilter directoryFileFilter = file -> file.isDirectory();

        return cacheDirectory.listFiles(directoryFileFilter);
    }

    private Optional<VoiceOver> createVoiceOver(String voiceOverPackageLocation, String voiceOverId) {
        // The id is mapped to a filename through externalVoiceOverMap rather than used as the
        // filename itself.
        String filename = getVoiceOverFilename(voiceOverId);
        File file = fileUtils.createFile(voiceOverPackageLocation + filename);

        // A mapped name whose file is missing from the package yields absent.
        if (file.exists()) {
            return Optional.<VoiceOver>of(new ExternalVoiceOver(file));
        }

        return Optional.absent();
    }

    private String getVoiceOverFilename(String voiceOverId) {
        return externalVoiceOverMap.get(voiceOverId);
    }

    private Set<String> getVoiceOverFilesList(File voiceOverPackageDirectory) {
        FilenameFilter filenameFilter = (dir, filename) -> !hasIncorrectExtension(filename);

        // Wrapped in a set; the caller reads only whether it is empty.
        return new HashSet<>(Arrays.asList(voiceOverPackageDirectory.list(filenameFilter)));
    }
}
