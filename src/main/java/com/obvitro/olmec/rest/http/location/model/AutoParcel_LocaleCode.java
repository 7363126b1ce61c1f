/*
 * Concrete immutable LocaleCode holding country, zip and language. It also provides the builder
 * used by Jackson and by LocaleCode.builder, value equality, and Android Parcel support. Country
 * is the only required field: the builder records it in a bit set, and the constructor rejects
 * null. Writing to and reading from a Parcel both use the order country, zip, language, so the two
 * must change together.
 */
package com.obvitro.olmec.rest.http.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_LocaleCode extends LocaleCode {

  private static final ClassLoader CL = AutoParcel_LocaleCode.class.getClassLoader();

  private final String country;
  private final String zip;
  private final String language;

  private AutoParcel_LocaleCode(
      String country,
      String zip,
      String language) {
    // A null country is rejected here even when the builder marked it as set, because calling
    // country(null) still sets the bit.
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    this.zip = zip;
    this.language = language;
  }

  @JsonProperty("countryCode")
  @Override
  public String country() {
    return country;
  }

  @JsonProperty("zipCode")
  @Override
  public String zip() {
    return zip;
  }

  @JsonProperty("languageCode")
  @Override
  public String language() {
    return language;
  }

  @Override
  public String toString() {
    return "LocaleCode{"
        + "country=" + country + ", "
        + "zip=" + zip + ", "
        + "language=" + language
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocaleCode) {
      LocaleCode that = (LocaleCode) o;
      // Compares against any LocaleCode through its accessors. Country is compared directly
      // because it is never null, while zip and language match when both are null.
      return (this.country.equals(that.country()))
           && ((this.zip == null) ? (that.zip() == null) : this.zip.equals(that.zip()))
           && ((this.language == null) ? (that.language() == null) : this.language.equals(that.language()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying and then XOR-ing, with a null zip or language adding
    // 0, so objects that are equal under equals hash the same.
    int h = 1;
    h *= 1000003;
    h ^= this.country.hashCode();
    h *= 1000003;
    h ^= (zip == null) ? 0 : this.zip.hashCode();
    h *= 1000003;
    h ^= (language == null) ? 0 : this.language.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads the values back in the order writeToParcel wrote them; a parcel holding a null country
   * throws from the main constructor.
   */
  private AutoParcel_LocaleCode(Parcel in) {
      this((String) in.readValue(CL),
           (String) in.readValue(CL),
           (String) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(country);
    dest.writeValue(zip);
    dest.writeValue(language);
  }

  public static final Parcelable.Creator<AutoParcel_LocaleCode> CREATOR =
      new Parcelable.Creator<AutoParcel_LocaleCode>() {

    @Override
    public AutoParcel_LocaleCode createFromParcel(Parcel in) {
      return new AutoParcel_LocaleCode(in);
    }

    @Override
    public AutoParcel_LocaleCode[] newArray(int size) {
      return new AutoParcel_LocaleCode[size];
    }

  };

  static final class Builder extends LocaleCode.Builder {
    private String country;
    private String zip;
    private String language;

    Builder() {}

    @Override
    public LocaleCode.Builder country(String country) {
      this.country = country;
      // Bit 0 records that country was supplied, and build requires at least one set bit.
      setFields.set(0);
      return this;
    }

    @Override
    public LocaleCode.Builder zip(String zip) {
      this.zip = zip;
      return this;
    }

    @Override
    public LocaleCode.Builder language(String language) {
      this.language = language;
      return this;
    }

    @Override
    public LocaleCode build() {
      // With one required field, the loop can only name country, which gives "Missing required
      // properties: country".
      if (setFields.cardinality() < 1) {
        String[] fieldNames = {"country"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 1; i++) {
          if (!setFields.get(i)) {
            missing.append(' ').append(fieldNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcel_LocaleCode(
          this.country,
          this.zip,
          this.language);
    }

    /**
     * Declared after the methods, but still initialised when each Builder is constructed, before
     * any setter runs.
     */
    private final BitSet setFields = new BitSet();

  }

}
