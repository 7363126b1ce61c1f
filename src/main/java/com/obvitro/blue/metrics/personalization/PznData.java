/*
 * Carries a previous page, a current page and a featured flag between screens as a Parcelable.
 */
package com.obvitro.blue.metrics.personalization;

import android.os.Parcel;
import android.os.Parcelable;

public class PznData implements Parcelable {

    private final PznPageName previousPage;
    private final PznPageName currentPage;
    private final boolean isFeatured;

    PznData(PznPageName previousPage, PznPageName currentPage, boolean isFeatured) {
        this.previousPage = previousPage;
        this.currentPage = currentPage;
        this.isFeatured = isFeatured;
    }

    protected PznData(Parcel in) {
        // Fields are read in the order writeToParcel writes them: previous page, current page,
        // then the featured byte; reordering either side swaps the pages, and only a byte of
        // exactly 1 reads back as true.
        previousPage = new PznPageName(in.readString());
        currentPage = new PznPageName(in.readString());
        isFeatured = in.readByte() == 1;
    }

    PznPageName previousPage() {
        return previousPage;
    }

    PznPageName currentPage() {
        return currentPage;
    }

    boolean isFeatured() {
        return isFeatured;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Page names travel as their value() strings and come back as new PznPageName objects, so
        // only value() survives the trip; a null page throws here.
        dest.writeString(previousPage.value());
        dest.writeString(currentPage.value());
        dest.writeByte((byte) (isFeatured ? 1 : 0));
    }

    public static final Creator<PznData> CREATOR = new Creator<PznData>() {
        @Override
        public PznData createFromParcel(Parcel source) {
            return new PznData(source);
        }

        @Override
        public PznData[] newArray(int size) {
            return new PznData[size];
        }
    };
}
