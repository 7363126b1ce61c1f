/*
 * Parcelable result of a content collection request. It carries the NickResponseMetaData for the
 * page, a collection of NickContentType values and the ordered list of NickContent items.
 * Instances are built through the generated builder, and toString prints the three parts on
 * separate lines.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.Collection;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickContentCollectionResponse implements Parcelable {

    public abstract NickResponseMetaData responseMetaData();
    public abstract Collection<NickContentType> contentTypes();
    public abstract List<NickContent> contentCollection();

    public static Builder builder() {
        return new AutoParcel_NickContentCollectionResponse.Builder();
    }

    @AutoParcel.Builder
    public abstract static class Builder {
        public abstract Builder responseMetaData(NickResponseMetaData responseMetaData);
        public abstract Builder contentTypes(Collection<NickContentType> contentTypes);
        public abstract Builder contentCollection(List<NickContent> content);
        public abstract NickContentCollectionResponse build();
    }

    @Override
    public String toString() {
        return "NickContentCollectionResponse{" +
                "\n\tresponseMetaData=" + responseMetaData() +
                "\n\tcontentTypes=" + contentTypes() +
                "\n\tcontentCollection=" + contentCollection() +
            "\n}";
    }
}
