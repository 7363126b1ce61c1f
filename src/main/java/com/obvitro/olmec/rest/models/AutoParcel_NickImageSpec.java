/*
 * Holds one image as an immutable value: a path, an aspect ratio, and integer height and width,
 * all four required. Builder tracks each setter in a BitSet, and build() names any that are unset.
 * The constructor rejects null for the two reference fields. Parcel round trips read values back
 * in the order writeToParcel wrote them, and equals and hashCode use all four fields.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

/**
 * One image: its path, aspect ratio and pixel size. Every property is required.
 */
final class AutoParcel_NickImageSpec extends NickImageSpec {

    /**
     * Pixel height. There is no range check, so zero or negative values are kept.
     */
    private final int height;
    private final NickImageAspectRatio aspectRatio;
    private final int width;
    private final String path;

    private AutoParcel_NickImageSpec(
            int height,
            NickImageAspectRatio aspectRatio,
            int width,
            String path) {
        // The int fields need no null check; only aspectRatio and path can be null, and both are
        // rejected.
        this.height = height;
        if (aspectRatio == null) {
            throw new NullPointerException("Null aspectRatio");
        }
        this.aspectRatio = aspectRatio;
        this.width = width;
        if (path == null) {
            throw new NullPointerException("Null path");
        }
        this.path = path;
    }

    @Override
    public int height() {
        return height;
    }

    @Override
    public NickImageAspectRatio aspectRatio() {
        return aspectRatio;
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickImageSpec) {
            NickImageSpec that = (NickImageSpec) o;
            // The ints compare with == and the two references with equals, which needs no null
            // guard because the constructor forbids null.
            return (this.height == that.height())
                    && (this.aspectRatio.equals(that.aspectRatio()))
                    && (this.width == that.width())
                    && (this.path.equals(that.path()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: height 100 gives 1000003 ^ 100 = 999975 after the first steps, before later
        // multiplications wrap around int. Equal specs always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.height;
        h *= 1000003;
        h ^= this.aspectRatio.hashCode();
        h *= 1000003;
        h ^= this.width;
        h *= 1000003;
        h ^= this.path.hashCode();
        return h;
    }

    /**
     * No unchecked warning arises, because none of the casts involve generics. The Integer casts
     * unbox into the int parameters.
     */
    private AutoParcel_NickImageSpec(Parcel in) {
        this(
                (Integer) in.readValue(CL),
                (NickImageAspectRatio) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // height and width are boxed by writeValue, matching the Integer casts when they are read
        // back.
        dest.writeValue(height);
        dest.writeValue(aspectRatio);
        dest.writeValue(width);
        dest.writeValue(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_NickImageSpec.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_NickImageSpec> CREATOR =
            new Parcelable.Creator<AutoParcel_NickImageSpec>() {
                @Override
                public AutoParcel_NickImageSpec createFromParcel(Parcel in) {
                    return new AutoParcel_NickImageSpec(in);
                }

                @Override
                public AutoParcel_NickImageSpec[] newArray(int size) {
                    return new AutoParcel_NickImageSpec[size];
                }
            };

    static final class Builder extends NickImageSpec.Builder {
        private int height;
        private NickImageAspectRatio aspectRatio;
        private int width;
        private String path;
        /**
         * Bits 0 to 3 stand for height, aspectRatio, width and path. An int that is never set
         * would quietly stay 0, which this tracking catches.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public NickImageSpec.Builder height(int height) {
            this.height = height;
            set$.set(0);
            return this;
        }

        @Override
        public NickImageSpec.Builder aspectRatio(NickImageAspectRatio aspectRatio) {
            this.aspectRatio = aspectRatio;
            set$.set(1);
            return this;
        }

        @Override
        public NickImageSpec.Builder width(int width) {
            this.width = width;
            set$.set(2);
            return this;
        }

        @Override
        public NickImageSpec.Builder path(String path) {
            this.path = path;
            set$.set(3);
            return this;
        }

        @Override
        public NickImageSpec build() {
            // For example, setting only path and width leaves bits 0 and 1 clear, giving "Missing
            // required properties: height aspectRatio".
            if (set$.cardinality() < 4) {
                String[] propertyNames = {"height", "aspectRatio", "width", "path",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 4; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            // All four bits are set here, but a null aspectRatio or path passed to a setter still
            // fails in the constructor.
            return new AutoParcel_NickImageSpec(
                    this.height,
                    this.aspectRatio,
                    this.width,
                    this.path);
        }
    }

}
