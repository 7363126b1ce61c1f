/*
 * Holds a loaded animation: its id, its FlumpLibrary, atlas bitmaps and textures keyed by name,
 * and an optional temporary sound file. Instances come only from Builder, whose build checks the
 * required parts. The nested Image, Asset and ImageInfo types describe images together with their
 * sized variants.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.Bitmap;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.media.flump.ui.Texture;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FlumpAnimation {
	private final String id;
	private final FlumpLibrary library;
	private final File tempSoundFile;
	/**
	 * The maps are stored as passed, so the builder's caller and this object share them.
	 */
	private Map<String, Bitmap> atlasBitmaps;
	private Map<String, Texture> atlasTextures;

	/**
	 * checkNotNull throws a NullPointerException for a missing id, library, bitmap map or texture
	 * map, but a null sound file is allowed.
	 */
	private FlumpAnimation(Builder builder) {
		id = Preconditions.checkNotNull(builder.id);
		library = Preconditions.checkNotNull(builder.library);
		atlasBitmaps = Preconditions.checkNotNull(builder.atlasBitmaps);
		atlasTextures = Preconditions.checkNotNull(builder.atlasTextures);
		tempSoundFile = builder.tempSoundFile; //optional
	}

	public String getId() {
		return id;
	}
	public FlumpLibrary getLibrary() {
		return library;
	}
	public File getTempSoundFile() {
		return tempSoundFile;
	}
	public Map<String, Bitmap> getAtlasBitmaps() {
		return atlasBitmaps;
	}
	public Map<String, Texture> getAtlasTextures() {
		return atlasTextures;
	}

    /**
     * Holds either a remote image or a local image, never both, and a null argument leaves both
     * sides absent.
     */
    public static class ImageInfo implements Serializable {
        private Optional<Image> remoteImage;
        private Optional<Image> localImage;

        private ImageInfo() {}

        public static ImageInfo createRemote(Image remoteImage) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.remoteImage = Optional.fromNullable(remoteImage);
            imageInfo.localImage = Optional.absent();
            return imageInfo;
        }
        public static ImageInfo createLocal(Image localImage) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.remoteImage = Optional.absent();
            imageInfo.localImage = Optional.fromNullable(localImage);
            return imageInfo;
        }

        public Optional<Image> getRemoteImage() { return remoteImage; }
        public Optional<Image> getLocalImage() { return localImage; }
    }

    /**
     * One stored version of an image: its path, its aspect ratio as text, and its pixel width and
     * height.
     */
    public static class Asset implements Serializable {

        private final String path;
        private final String aspectRatio;
        private final int width;
        private final int height;

        public Asset(String path, String aspectRatio, int width, int height) {
            this.path = path;
            this.aspectRatio = aspectRatio;
            this.width = width;
            this.height = height;
        }

        public String getPath() { return path; }
        public String getAspectRatio() { return aspectRatio; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    public static class Image implements Serializable {

        private final String id;
        private final List<Asset> assets;

        public Image(String id, List<Asset> assets) {
            this.id = id;
            this.assets = assets;
        }

        public List<Asset> getAssets() {
            return assets;
        }
        public String getId() { return id; }

        /**
         * Cuts the list down in place to the single asset with the largest width times height.
         * Ties keep the earlier asset, because only a strictly larger area replaces the current
         * one. For example, 100x50 (5000), 80x80 (6400) and 160x40 (6400) leave just 80x80. A null
         * or empty list is left unchanged, and the list must support clear and add.
         */
        public void keepOnlyMaxResolutionAsset() {
            if (assets == null || assets.isEmpty()) {
                return;
            }
            Asset maxAsset = assets.get(0);
            int maxSize = maxAsset.getWidth() * maxAsset.getHeight();
            for (int i = 1; i < assets.size(); i++) {
                Asset nextAsset = assets.get(i);
                int nextSize = nextAsset.getWidth() * nextAsset.getHeight();
                if (nextSize > maxSize) {
                    maxAsset = nextAsset;
                    maxSize = nextSize;
                }
            }

            assets.clear();
            assets.add(maxAsset);
        }
    }

	/**
	 * The id is fixed when the builder is created. setLibrary and setTempSoundFile return the
	 * builder so calls can chain, but the two atlas setters return nothing and must be called as
	 * separate statements before build.
	 */
	public static class Builder {

		private final String id;
		private FlumpLibrary library;
		private File tempSoundFile;
		private Map<String, Bitmap> atlasBitmaps;
		private Map<String, Texture> atlasTextures;

		public Builder(String id){
			this.id = id;
		}

		public FlumpAnimation build() {
			return new FlumpAnimation(this);
		}

		public Builder setLibrary(FlumpLibrary library) {
			this.library = library;
			return this;
		}
		public void setAtlasBitmaps(Map<String, Bitmap> atlasBitmaps) {
			this.atlasBitmaps = atlasBitmaps;
		}
		public void setAtlasTextures(Map<String, Texture> atlasTextures) {
			this.atlasTextures = atlasTextures;
		}
		public Builder setTempSoundFile(File file){
			this.tempSoundFile = file;
			return this;
		}
	}
}
