/*
 * Stores flump animations on disk and loads them back, with one subdirectory per animation id
 * under the FileCache directory. The store methods write the serialized library as "data", a
 * serialized image, atlas and sound files, and empty marker files whose names hold the remote
 * index and the title. Loading goes through the FlumpAnimationSource template, which calls
 * contains, loadFlumpLibrary, getAtlasInputStream and createTempSoundFile in that order. An
 * animation counts as cached only once its directory holds the data file, so storeLibrary is the
 * call that makes it visible to contains and getIds. One shared lock keeps getAnimation, image
 * reads and prune apart; the store methods do not take it.
 */
package com.obvitro.olmec.media.flump.managing;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.common.logging.NLog;
import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;
import com.obvitro.olmec.media.flump.models.FlumpStoreException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Caches the data required to regenerate a flump
 * {@link com.obvitro.olmec.media.flump.models.FlumpAnimation} object.
 * It does this by storing the library, atlases, sound and image via the {@link FileUtils}
 * wrapper class in a directory determined by the passed in {@link FileCache} object.
 * It also tracks the "remote index" of an animation with an empty file named using the
 * format remote_&lt;number&gt;, and its title with an empty file named title_&lt;title&gt;.
 * The {@link String} id of the flump animation is used for naming the directory that
 * will contain all of its files.
 */
public class FlumpAnimationCache extends FlumpAnimationSource {

    private static final String TAG = FlumpAnimationCache.class.getSimpleName();

    /**
     * Fixed names inside each animation directory; the presence of the "data" file is what marks
     * an animation as cached.
     */
    private static final String ANIMATION_DATA_FILENAME = "data";
    private static final String IMAGE_FILE_NAME = "image";
    private static final String SOUND_FILE_NAME = "sound";
    /**
     * Temp sound copies are written to the cache root, next to the animation directories, and not
     * inside them.
     */
    private static final String TEMP_SOUND_FILE_PREFIX = "temp_sound_";
    /**
     * The remote index is kept only in a marker file name, e.g. index 7 is recorded as an empty
     * file called remote_7.
     */
    private static final String REMOTE_INDEX_FILENAME_PREFIX = "remote_";
    private static final String TITLE_FILENAME_PREFIX = "title_";

    private final FilenameFilter dataFileFilter = new DataFileFilter();
    private final FilenameFilter remoteIndexFileFilter = new RemoteIndexFileFilter();
    private final FilenameFilter titlesFileFilter = new TitleIndexFileFilter();
    /**
     * Guards whole-animation loads, image reads and prune so that a prune cannot delete a
     * directory while it is being read under the lock.
     */
    private final Object lock = new Object();
    private final FileCache fileCache;
    private final FileUtils fileUtils;

    public FlumpAnimationCache(
            Context context,
            FileUtils fileUtils,
            FileCache fileCache) {

        // The context is only checked for null and is not kept.
        Preconditions.checkNotNull(context, getClass().getSimpleName() + " requires non-null context");

        this.fileCache = fileCache;
        this.fileUtils = fileUtils;
    }

    @Override
    public boolean contains(String animationId) {
        File directory = getDirectoryOfAnimation(animationId);
        // The filter matches the exact name "data", so at most one entry can match and a length of
        // 1 means the library has been stored.
        return directory.exists() && (directory.list(dataFileFilter).length == 1);
    }

    public int getRemoteIndex(String animationId) {
        File file = getDirectoryOfAnimation(animationId);

        String remoteFilename[] = file.list(remoteIndexFileFilter);
        // list returns null when the directory is missing; two or more markers (left when a stale
        // oldIndex was passed to storeRemoteIndex) also give -1.
        if (remoteFilename == null || remoteFilename.length != 1) {
            return -1;
        }

        // Strips the prefix, so "remote_12" becomes "12" and parses to 12; a name such as
        // "remote_x" fails to parse and gives -1.
        String filename = remoteFilename[0].replaceFirst("^" + FlumpAnimationCache.REMOTE_INDEX_FILENAME_PREFIX, "");

        try {
            return Integer.parseInt(filename);
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    public String getAnimationTitle(String animationId) {
        File file = getDirectoryOfAnimation(animationId);

        String title[] = file.list(titlesFileFilter);
        if (title == null || title.length != 1) {
            // "No title" is the sentinel that getIdsToTitleMap and storeTitle compare against, so
            // a real title equal to that text reads as no title.
            return "No title";
        }

        // "title_Sunset" yields "Sunset"; the rest of the file name is returned as is.
        String filename = title[0].replaceFirst("^" + FlumpAnimationCache.TITLE_FILENAME_PREFIX, "");

        return filename;

    }

    public Map<String, Integer> getIdsToRemoteIndicesMap(List<String> ids) {
        // Ids without a readable index (-1) are left out, so the map can be smaller than the input
        // list.
        Map<String, Integer> remoteIndices = new ArrayMap<>();

        for (String key : ids) {
            int remoteIndex = getRemoteIndex(key);
            if (remoteIndex != -1) {
                remoteIndices.put(key, remoteIndex);
            }
        }

        return remoteIndices;
    }

    public Map<String, String> getIdsToTitleMap(List<String> ids) {
        // Ids that read back as the "No title" sentinel are left out of the map.
        Map<String, String> titles = new ArrayMap<>();

        for (String key : ids) {
            String title = getAnimationTitle(key);
            if (!title.equals("No title")) {
                titles.put(key, title);
            }
        }

        return titles;
    }

    /**
     * Returns a List of the names of directories containing a flump animation
     * identifiable by its data file
     *
     * @return a List of the directory names which contain animations data
     */
    public List<String> getIds() {
        // listFiles returns null when the cache directory is missing or cannot be read.
        File[] directories = fileCache.getCacheDirectory().listFiles();
        if (directories == null) {
            return new ArrayList<>();
        }
        List<String> ids = new ArrayList<>(directories.length);
        for (File directory : directories) {
            // Plain files at the cache root, such as temp sound copies, make list return null and
            // are skipped.
            String[] files = directory.list(dataFileFilter);
            if (files != null && files.length == 1) {
                ids.add(directory.getName());
            }
        }
        return ids;
    }

    @Override
    protected FlumpLibrary loadFlumpLibrary(String animationId) throws FlumpLoadException {
        // Reads the library with Java deserialization from the "data" file written by
        // storeLibrary.
        File dataFile = new File(getDirectoryOfAnimation(animationId), ANIMATION_DATA_FILENAME);
        ObjectInputStream ois = null;

        try {
            ois = new ObjectInputStream(
                    new BufferedInputStream(new FileInputStream(dataFile)));

            Object results = ois.readObject();

            return (FlumpLibrary) results;
        } catch (IOException | ClassNotFoundException e) {
            // do not swallow this exception, just wrap it in a checked exception
            throw new FlumpLoadException(e);
        } finally {
            // The stream is closed in every case; a failure to close is only logged so it cannot
            // hide the result or the original error.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    Timber.w(e, "Error occured closing input stream");
                }
            }
        }
    }

    @Override
    public Optional<FlumpAnimation> getAnimation(String animationId) throws FlumpLoadException {
        synchronized (lock) {
            // The full load (library, atlases, temp sound copy) runs under the lock, so prune
            // waits until it finishes.
            return super.getAnimation(animationId);
        }
    }

    public FlumpAnimation.ImageInfo getAnimationImageInfo(String animationId) {
        // The image is null when no image was stored or it could not be read, and it is passed on
        // as null.
        return FlumpAnimation.ImageInfo.createRemote(getCachedAnimationImage(animationId));
    }

    private FlumpAnimation.Image getCachedAnimationImage(String animationId) {
        File imageFile = new File(getDirectoryOfAnimation(animationId), IMAGE_FILE_NAME);

        synchronized (lock) {
            // A missing image file is a normal case and returns null without logging.
            if (!imageFile.exists()) {
                return null;
            }

            ObjectInputStream ois = null;

            try {
                ois = new ObjectInputStream(new FileInputStream(imageFile));

                Object results = ois.readObject();
                // A stored null object, like a read error, falls through to the null return at the
                // end.
                if (results != null) {
                    return (FlumpAnimation.Image) results;
                }
            } catch (IOException | ClassNotFoundException ex) {
                Timber.w(ex, "Error occured while reading cached animation images for id: " + animationId);
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        Timber.w(e, "Error occured closing input stream");
                    }
                }
            }
        }

        return null;
    }

    @Override
    protected InputStream getAtlasInputStream(String animationId, String atlasName) throws IOException {
        // Atlases are stored under their own names by storeAtlas, so the library's atlas name is
        // enough to find the file.
        File atlas = new File(getDirectoryOfAnimation(animationId), atlasName);
        return new FileInputStream(atlas);
    }

    @Override
    public File createTempSoundFile(String animationId) throws IOException, FlumpStoreException {
        File soundFile = getSoundFile(animationId);
        return createTempSoundFile(animationId, new FileInputStream(soundFile));

    }

    public File createTempSoundFile(String animationId, InputStream inputStream) throws FlumpStoreException {
        try {
            // The copy is named temp_sound_<id> in the cache root, outside the animation's own
            // directory.
            return fileUtils.storeFile(fileCache.getCacheDirectory(), TEMP_SOUND_FILE_PREFIX + animationId, inputStream);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
    }

    public File getSoundFile(String animationId) {
        return new File(getDirectoryOfAnimation(animationId), SOUND_FILE_NAME);
    }

    /**
     * Every top-level entry whose name is not in keepers is passed to delete, and only the names
     * delete reports as removed are returned. E.g. entries [a, b, temp_sound_a] with keepers [a]:
     * b is a directory and is cleared, while temp_sound_a is a file, so the result is [b].
     */
    public List<String> prune(List<String> keepers) {
        synchronized (lock) {
            List<String> prunedFiles = new ArrayList<>();

            String[] fileNames = fileCache.getCacheDirectory().list();
            if (fileNames == null) {
                return prunedFiles;
            }

            // Copied into an ArrayList because the fixed-size list from Arrays.asList throws on
            // removeAll.
            List<String> cachedFiles = new ArrayList<>(Arrays.asList(fileNames));
            cachedFiles.removeAll(keepers);

            for (String deleteCandidate : cachedFiles) {
                if (delete(deleteCandidate)) {
                    prunedFiles.add(deleteCandidate);
                }
            }

            return prunedFiles;
        }
    }

    public boolean delete(String id) {
        File file = new File(fileCache.getCacheDirectory(), id);

        // Only directories are handled; true is returned once clearDirectory has been called, and
        // anything else yields false.
        if (file.isDirectory()) {
            fileUtils.clearDirectory(file);
            NLog.d(TAG, "removed cached data: " + id);
            return true;
        }

        return false;
    }

    public File storeAtlas(String animationId, String atlasName, InputStream inputStream) throws FlumpStoreException {
        try {
            // None of the store methods take the lock, so a store can overlap a load or a prune.
            return fileUtils.storeFile(getDirectoryOfAnimation(animationId), atlasName, inputStream);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
    }

    public File storeSound(String animationId, InputStream inputStream) throws FlumpStoreException {
        try {
            return fileUtils.storeFile(getDirectoryOfAnimation(animationId), SOUND_FILE_NAME, inputStream);
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
    }

    public File storeLibrary(String animationId, FlumpLibrary flumpLibrary) throws FlumpStoreException {
        try {
            // Writing the data file is what makes the animation count as cached for contains and
            // getIds.
            return fileUtils.storeObject(getDirectoryOfAnimation(animationId), flumpLibrary, ANIMATION_DATA_FILENAME);
        } catch (IOException e) {
            Timber.e(e, "Error saving flump library object for id: " + animationId);
            throw new FlumpStoreException(e);
        }
    }

    public File storeImage(String animationId, FlumpAnimation.Image image) throws FlumpStoreException {
        // Changes the caller's image in place before serializing, so only the maximum resolution
        // asset is written.
        image.keepOnlyMaxResolutionAsset();
        try {
            return fileUtils.storeObject(getDirectoryOfAnimation(animationId), image, IMAGE_FILE_NAME);
        } catch (IOException e) {
            Timber.e(e, "Error saving flump image object for id: " + animationId);
            throw new FlumpStoreException(e);
        }
    }

    public File storeRemoteIndex(String animationId, int newIndex, int oldIndex) throws FlumpStoreException {
        File directory = getDirectoryOfAnimation(animationId);

        // The caller must pass the index currently stored; otherwise the old marker stays and
        // getRemoteIndex then sees two markers and returns -1.
        if (oldIndex != -1) {
            File oldFile = new File(directory, createRemoteIndexFilename(oldIndex));
            // The result of delete is ignored, so a missing old marker is not an error.
            oldFile.delete();
        }

        try {
            // the index is recorded only in the name of an empty file
            return fileUtils.storeFile(directory, createRemoteIndexFilename(newIndex), fileUtils.createEmptyInputStream());
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
    }

    public File storeRemoteIndex(String animationId, int newIndex) throws FlumpStoreException {
        // -1 means there is no earlier marker to remove.
        return storeRemoteIndex(animationId, newIndex, -1);
    }

    public File storeTitle(String animationId, String newTitle, String oldTitle) throws FlumpStoreException {
        // Resolves to the same directory as getDirectoryOfAnimation, so title markers sit next to
        // the animation data.
        File directory = getDirectoryOfTitles(animationId);

        // The sentinel means no earlier title marker exists to remove.
        if (!oldTitle.equals("No title")) {
            File oldTitleFile = new File(directory, createTitleFilename(oldTitle));
            oldTitleFile.delete();
        }

        try {
            return fileUtils.storeFile(directory, createTitleFilename(newTitle), fileUtils.createEmptyInputStream());
        } catch (IOException e) {
            throw new FlumpStoreException(e);
        }
    }

    public File storeTitle(String animationId, String newTitle) throws FlumpStoreException {
        return storeTitle(animationId, newTitle, "No title");
    }

    private static class DataFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File directory, String filename) {
            return ANIMATION_DATA_FILENAME.equals(filename);
        }
    }

    private static class RemoteIndexFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String filename) {
            // Matches on the prefix only, so the suffix is checked later by Integer.parseInt in
            // getRemoteIndex.
            return filename.startsWith(FlumpAnimationCache.REMOTE_INDEX_FILENAME_PREFIX);
        }
    }

    private static class TitleIndexFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String filename) {
            return filename.startsWith(FlumpAnimationCache.TITLE_FILENAME_PREFIX);
        }
    }

    File getDirectoryOfTitles(String guid) {
        return new File(fileCache.getCacheDirectory(), guid);
    }

    File getDirectoryOfAnimation(String guid) {
        // The id is used directly as the directory name under the cache root.
        return new File(fileCache.getCacheDirectory(), guid);
    }

    private static String createRemoteIndexFilename(int index) {
        return REMOTE_INDEX_FILENAME_PREFIX + index;
    }

    private static String createTitleFilename(String title) {
        return TITLE_FILENAME_PREFIX + title;
    }
}
