/*
 * Immutable set of call-to-action strings for a dialog, a bar and a menu. Jackson builds it
 * through the generated AutoParcel builder named in @JsonDeserialize. Unlike the other models
 * here, it is not Parcelable.
 */
package com.obvitro.olmec.rest.models;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import auto.parcel.AutoParcel;

@AutoParcel
@JsonDeserialize(builder = AutoParcel_NickCtaTexts.Builder.class)
public abstract class NickCtaTexts {

    public abstract String dialogTitleText();

    public abstract String barGrabAdultText();
    public abstract String barButtonText();

    public abstract String menuGrabAdultText();
    public abstract String menuButtonText();
    public abstract String menuTitleText();
    public abstract String menuSignInText();

    @AutoParcel.Builder
    public abstract static class Builder { }

    public static Builder builder() {
        return new AutoParcel_NickCtaTexts.Builder();
    }
}
