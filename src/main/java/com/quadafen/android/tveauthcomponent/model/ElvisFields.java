/*
 * Value object holding service-end settings: an active flag, a duration and an end date. For each
 * of the advance warning, the end-of-service message and the terminated-service message, it also
 * holds an availability flag plus a day count and, for the latter two, a social-display flag.
 * Instances travel through an Android Parcel or Java serialization, and equals and hashCode cover
 * every field. The Parcel constructor and writeToParcel must keep the same field order and types,
 * because Parcel data carries no field names.
 */
package com.quadafen.android.tveauthcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ElvisFields implements Parcelable, Serializable {

    private boolean isActive;
    private long duration;
    /**
     * endDate has no getter. It is carried only through the constructor, parceling, equals and
     * hashCode.
     */
    private String endDate;

    private boolean advancedWarningAvailable;
    private int warningDaysPriorToEnd;

    private boolean endServiceMessageAvailable;
    private int endServiceMaxDaysToShow;
    private boolean endServiceDisplaySocial;

    private boolean terminatedServiceMessageAvailable;
    private int terminatedServiceMaxDaysToShow;
    private boolean terminatedServiceDisplaySocial;

    /**
     * Leaves every boolean false, every number 0 and endDate null.
     */
    public ElvisFields() {
    }

    /**
     * Parameters follow the field declaration order. Because several booleans and ints sit next to
     * each other, swapped arguments still compile, so check positions when calling.
     */
    public ElvisFields(boolean isActive, long duration, String endDate, boolean advancedWarningAvailable,
                       int warningDaysPriorToEnd, boolean endServiceMessageAvailable,
                       int endServiceMaxDaysToShow, boolean endServiceDisplaySocial,
                       boolean terminatedServiceMessageAvailable,
                       int terminatedServiceMaxDaysToShow,
                       boolean terminatedServiceDisplaySocial) {
        this.isActive = isActive;
        this.duration = duration;
        this.endDate = endDate;
        this.advancedWarningAvailable = advancedWarningAvailable;
        this.warningDaysPriorToEnd = warningDaysPriorToEnd;
        this.endServiceMessageAvailable = endServiceMessageAvailable;
        this.endServiceMaxDaysToShow = endServiceMaxDaysToShow;
        this.endServiceDisplaySocial = endServiceDisplaySocial;
        this.terminatedServiceMessageAvailable = terminatedServiceMessageAvailable;
        this.terminatedServiceMaxDaysToShow = terminatedServiceMaxDaysToShow;
        this.terminatedServiceDisplaySocial = terminatedServiceDisplaySocial;
    }

    public boolean isActive() {
        return isActive;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isAdvancedWarningAvailable() {
        return advancedWarningAvailable;
    }

    public int getWarningDaysPriorToEnd() {
        return warningDaysPriorToEnd;
    }

    public boolean isEndServiceMessageAvailable() {
        return endServiceMessageAvailable;
    }

    public int getEndServiceMaxDaysToShow() {
        return endServiceMaxDaysToShow;
    }

    public boolean isEndServiceDisplaySocial() {
        return endServiceDisplaySocial;
    }

    public boolean isTerminatedServiceMessageAvailable() {
        return terminatedServiceMessageAvailable;
    }

    public int getTerminatedServiceMaxDaysToShow() {
        return terminatedServiceMaxDaysToShow;
    }

    public boolean isTerminatedServiceDisplaySocial() {
        return terminatedServiceDisplaySocial;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean comes back from a
     * single byte, and any nonzero byte counts as true.
     */
    protected ElvisFields(Parcel in) {
        isActive = in.readByte() != 0;
        duration = in.readLong();
        endDate = in.readString();
        advancedWarningAvailable = in.readByte() != 0;
        warningDaysPriorToEnd = in.readInt();
        endServiceMessageAvailable = in.readByte() != 0;
        endServiceMaxDaysToShow = in.readInt();
        endServiceDisplaySocial = in.readByte() != 0;
        terminatedServiceMessageAvailable = in.readByte() != 0;
        terminatedServiceMaxDaysToShow = in.readInt();
        terminatedServiceDisplaySocial = in.readByte() != 0;
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false. Adding or reordering a
     * field here requires the same change in the Parcel constructor; otherwise every later read is
     * misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeLong(duration);
        // writeString accepts null and readString returns null for it, so a missing endDate
        // survives the round trip.
        dest.writeString(endDate);
        dest.writeByte((byte) (advancedWarningAvailable ? 1 : 0));
        dest.writeInt(warningDaysPriorToEnd);
        dest.writeByte((byte) (endServiceMessageAvailable ? 1 : 0));
        dest.writeInt(endServiceMaxDaysToShow);
        dest.writeByte((byte) (endServiceDisplaySocial ? 1 : 0));
        dest.writeByte((byte) (terminatedServiceMessageAvailable ? 1 : 0));
        dest.writeInt(terminatedServiceMaxDaysToShow);
        dest.writeByte((byte) (terminatedServiceDisplaySocial ? 1 : 0));
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances when unparceling, so it
     * must stay public, static and named this way.
     */
    public static final Creator<ElvisFields> CREATOR = new Creator<ElvisFields>() {
        @Override
        public ElvisFields createFromParcel(Parcel in) {
            return new ElvisFields(in);
        }

        @Override
        public ElvisFields[] newArray(int size) {
            // Allocates an empty array of the requested size, used when reading arrays of this
            // type from a Parcel.
            return new ElvisFields[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Compares the primitive fields first, then endDate last with a null-tolerant check: two
        // null dates match, and null against a date does not.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ElvisFields that = (ElvisFields) o;

        if (isActive != that.isActive) return false;
        if (duration != that.duration) return false;
        if (advancedWarningAvailable != that.advancedWarningAvailable)
            return false;
        if (warningDaysPriorToEnd != that.warningDaysPriorToEnd)
            return false;
        if (endServiceMessageAvailable != that.endServiceMessageAvailable)
            return false;
        if (endServiceMaxDaysToShow != that.endServiceMaxDaysToShow)
            return false;
        if (endServiceDisplaySocial != that.endServiceDisplaySocial)
            return false;
        if (terminatedServiceMessageAvailable != that.terminatedServiceMessageAvailable)
            return false;
        if (terminatedServiceMaxDaysToShow != that.terminatedServiceMaxDaysToShow)
            return false;
        if (terminatedServiceDisplaySocial != that.terminatedServiceDisplaySocial)
            return false;
        return !(endDate != null ? !endDate.equals(that.endDate) : that.endDate != null);

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, each folded in as 31 * result + part, with a boolean
        // counting as 1 or 0 and a null endDate as 0.
        int result = (isActive ? 1 : 0);
        // Folds the 64-bit duration into 32 bits by XOR-ing its high half into its low half, as
        // Long.hashCode does. For a duration of 2^32 the halves are 1 and 0, giving 1.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (advancedWarningAvailable ? 1 : 0);
        result = 31 * result + warningDaysPriorToEnd;
        result = 31 * result + (endServiceMessageAvailable ? 1 : 0);
        result = 31 * result + endServiceMaxDaysToShow;
        result = 31 * result + (endServiceDisplaySocial ? 1 : 0);
        result = 31 * result + (terminatedServiceMessageAvailable ? 1 : 0);
        result = 31 * result + terminatedServiceMaxDaysToShow;
        result = 31 * result + (terminatedServiceDisplaySocial ? 1 : 0);
        return result;
    }
}
