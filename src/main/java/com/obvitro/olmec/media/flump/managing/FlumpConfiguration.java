package com.obvitro.olmec.media.flump.managing;

import android.os.Parcelable;

/**
 * The Flump data configuration class.
 */

public abstract class FlumpConfiguration implements Parcelable {

    // Flump data urls ---------------------------------------------------

    /**
     * Gets the base url of the animation list file (flump.json) this should not include the file
     * name flump.json itself.
     *
     * @return the base url of the animation list file
     */
    public abstract String flumpListBaseUrl();

    /**
     * Gets the folder path of the animation list file
     *
     * @return the folder path of the animation list file
     */
    public abstract String flumpListPath();

    /**
     * Gets the url path property that points to the animations list inside the flump.json received
     * from {@link #flumpListBaseUrl()} and{@link #flumpListPath()}.
     * <p>
     * Example: /data/apps/nick/shows/[show_title].json
     * <p>
     * If this method returns null, returned flump.json of the {@link #flumpListBaseUrl()} and
     * {@link #flumpListPath()} will be considered as containing a flat animation list
     * (list only of flump animations).
     *
     * @return the url path property that points to the animations list
     */
    public abstract String flumpListPropertyPath();

    /**
     * Gets the key path of a single flump list json object retrieved from {@link #flumpListPath()}
     * that points to the animation url, this url will be used by http client to download
     * Flump zip file.
     *
     * E.g. below json object has 'url' as the key that holds the url to download Flump zip:
     *
     * "{
     * "url" : "[url_of_the_flump_zip]",
     * "title" : "WildKratts",
     * "index": "1"
     * }"
     *
     * @return the key path to url string which points to flump zip file
     */
    public abstract String flumpListUrlKey();

    /**
     * Gets the resource base url of individual animations. {@link #flumpListUrlKey()} url string
     * should consist of a path to the zip file. So this path prepended by this base url
     * point to a Flump zip.
     * <p>
     *
     * @return flump resource base url (server)
     */
    public abstract String flumpResourceBaseUrl();

    /**
     * Gets the asset images path of individual flump zip file's extracted folder. E.g. if flump
     * zip file is extracted to "[file_dir]/flump/[animation_id]/" - this is the base. Then the
     * first image of the first flump layer will be located at
     * "[file_dir]/flump/[animation_id]/assets/first_layer_first_image.png". As instructed in :
     * {@link #flumpListUrlKey()}, after extracting it, this is where asset images will be found.
     * <p>
     * Necessary to be able retrieve Flump assets (ImageInfo model) for supplied animation id,
     * refer to {@link FlumpDataManager} and
     * {@link FlumpDataManager#retrieveAnimationImageInfo(String, FlumpDataManager.AnimationImageInfoRetrievalListener)}
     *
     * @return flump asset images extracted path
     */
    public abstract String flumpAssetImagePath();

    /**
     * Gets the private api key
     *
     * @return the key
     */
    public abstract String apiKey();

    /**
     * Gets the flag to determine if Flump data should only be downloaded when
     * you are on Wi-Fi.
     * @return If true, only download flump data when on wifi.
     *   If false, download data for both Mobile Data and Wi-Fi.
     */
    public abstract boolean downloadFlumpDataOnlyOnWifi();

    /**
     * The returned builder is the AutoParcel-generated implementation, so the generated class must
     * exist for this to compile.
     */
    public static Builder builder() {
        return new AutoParcel_FlumpConfiguration.Builder();
    }

    /** Flump configuration builder */
    public static abstract class Builder {
        /**
         * Every abstract property getter needs a setter here with the same name and type, because
         * the generated builder matches them by name.
         */
        public abstract Builder flumpListBaseUrl(String value);
        public abstract Builder flumpListPath(String value);
        /**
         * The value set here decides whether the downloaded list is read through a property path
         * or as a flat animation list.
         */
        public abstract Builder flumpListPropertyPath(String value);
        public abstract Builder flumpListUrlKey(String value);
        /**
         * Joined with the path found under flumpListUrlKey to form the download address of each
         * Flump zip.
         */
        public abstract Builder flumpResourceBaseUrl(String value);
        public abstract Builder flumpAssetImagePath(String value);
        public abstract Builder apiKey(String value);
        /**
         * A primitive, so an unset builder value cannot be null, unlike the String properties.
         */
        public abstract Builder downloadFlumpDataOnlyOnWifi(boolean value);
        /**
         * Produces an immutable Parcelable configuration that can be passed between Android
         * components.
         */
        public abstract FlumpConfiguration build();
    }
}
