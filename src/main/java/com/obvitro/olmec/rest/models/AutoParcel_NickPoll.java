/*
 * Holds an immutable poll description and moves it across Android Parcels. The description covers
 * position, option count, question and instruction texts with their colors, and a list of
 * background image specs. The private field constructor is the single place fields are set, and it
 * rejects null for the two strings and the image list. The Parcel constructor reads values in the
 * order writeToParcel writes them and then delegates to that constructor. CREATOR is how the
 * platform rebuilds instances, and equals and hashCode cover every field, so a poll read back from
 * a Parcel equals the one written.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoParcel_NickPoll extends NickPoll {

    private final int featuredPosition;
    private final int optionsCount;
    private final String questionText;
    private final int questionTextColor;
    private final String instructionalText;
    private final int instructionalTextColor;
    private final List<NickImageSpec> backgroundImages;

    /**
     * The int parameters are stored as given, with no range check. The three reference parameters
     * throw NullPointerException naming the field, so the String and List accessors never return
     * null, and equals and hashCode can call methods on them without guards.
     */
    private AutoParcel_NickPoll(
            int featuredPosition,
            int optionsCount,
            String questionText,
            int questionTextColor,
            String instructionalText,
            int instructionalTextColor,
            List<NickImageSpec> backgroundImages) {
        this.featuredPosition = featuredPosition;
        this.optionsCount = optionsCount;
        if (questionText == null) {
            throw new NullPointerException("Null questionText");
        }
        this.questionText = questionText;
        this.questionTextColor = questionTextColor;
        if (instructionalText == null) {
            throw new NullPointerException("Null instructionalText");
        }
        this.instructionalText = instructionalText;
        this.instructionalTextColor = instructionalTextColor;
        if (backgroundImages == null) {
            throw new NullPointerException("Null backgroundImages");
        }
        this.backgroundImages = backgroundImages;
    }

    @Override
    public int featuredPosition() {
        return featuredPosition;
    }

    @Override
    public int optionsCount() {
        return optionsCount;
    }

    @Override
    public String questionText() {
        return questionText;
    }

    @Override
    public int questionTextColor() {
        return questionTextColor;
    }

    @Override
    public String instructionalText() {
        return instructionalText;
    }

    @Override
    public int instructionalTextColor() {
        return instructionalTextColor;
    }

    @Override
    public List<NickImageSpec> backgroundImages() {
        return backgroundImages;
    }

    /**
     * Prints every field in declaration order, and backgroundImages is rendered by the list's own
     * toString.
     */
    @Override
    public String toString() {
        return "NickPoll{"
                + "featuredPosition=" + featuredPosition + ", "
                + "optionsCount=" + optionsCount + ", "
                + "questionText=" + questionText + ", "
                + "questionTextColor=" + questionTextColor + ", "
                + "instructionalText=" + instructionalText + ", "
                + "instructionalTextColor=" + instructionalTextColor + ", "
                + "backgroundImages=" + backgroundImages
                + "}";
    }

    /**
     * Accepts any NickPoll, not only this class, and reads the other side through its accessors.
     * Ints are compared with ==, while the strings and the list are compared with equals, so list
     * element order counts.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NickPoll) {
            NickPoll that = (NickPoll) o;
            return (this.featuredPosition == that.featuredPosition())
                    && (this.optionsCount == that.optionsCount())
                    && (this.questionText.equals(that.questionText()))
                    && (this.questionTextColor == that.questionTextColor())
                    && (this.instructionalText.equals(that.instructionalText()))
                    && (this.instructionalTextColor == that.instructionalTextColor())
                    && (this.backgroundImages.equals(that.backgroundImages()));
        }
        return false;
    }

    /**
     * For each field in declaration order, multiplies by 1000003 and then XORs the field in, with
     * int overflow simply wrapping. For example, with featuredPosition 2 the first step gives
     * 1000003 ^ 2 = 1000001. It covers the same fields as equals, so equal polls hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.featuredPosition;
        h *= 1000003;
        h ^= this.optionsCount;
        h *= 1000003;
        h ^= this.questionText.hashCode();
        h *= 1000003;
        h ^= this.questionTextColor;
        h *= 1000003;
        h ^= this.instructionalText.hashCode();
        h *= 1000003;
        h ^= this.instructionalTextColor;
        h *= 1000003;
        h ^= this.backgroundImages.hashCode();
        return h;
    }

    /**
     * Reads seven values in exactly the order writeToParcel wrote them. The Integer values unbox
     * into the int parameters, and the field constructor then reapplies its null checks to what
     * was read.
     */
    private AutoParcel_NickPoll(Parcel in) {
        this((Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (List<NickImageSpec>) in.readValue(CL));
    }

    /**
     * writeValue tags each entry with its type, so the ints go out boxed and the list is written
     * by its runtime type. The order here fixes the read order in the Parcel constructor, so
     * changing one without the other breaks reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(featuredPosition);
        dest.writeValue(optionsCount);
        dest.writeValue(questionText);
        dest.writeValue(questionTextColor);
        dest.writeValue(instructionalText);
        dest.writeValue(instructionalTextColor);
        dest.writeValue(backgroundImages);
    }

    /**
     * Reports no special content flags for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Class loader passed to readValue so that app types, such as the NickImageSpec elements
     * inside the list, can be resolved when a Parcel is read.
     */
    private static final ClassLoader CL = AutoParcel_NickPoll.class.getClassLoader();

    /**
     * The Android Parcelable machinery uses this to rebuild instances. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<AutoParcel_NickPoll> CREATOR =
            new Parcelable.Creator<AutoParcel_NickPoll>() {
                @Override
                public AutoParcel_NickPoll createFromParcel(Parcel in) {
                    return new AutoParcel_NickPoll(in);
                }

                @Override
                public AutoParcel_NickPoll[] newArray(int size) {
                    return new AutoParcel_NickPoll[size];
                }
            };

}
