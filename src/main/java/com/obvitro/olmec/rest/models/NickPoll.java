/*
 * Parcelable poll description: question and instruction texts with their colors as ints, option
 * count, featured position and background images. No builder is declared, so instances come only
 * from the generated AutoParcel class.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickPoll implements Parcelable {

    public abstract String questionText();

    public abstract String instructionalText();

    public abstract int optionsCount();

    public abstract int featuredPosition();

    public abstract int questionTextColor();

    public abstract int instructionalTextColor();

    public abstract List<NickImageSpec> backgroundImages();
}
