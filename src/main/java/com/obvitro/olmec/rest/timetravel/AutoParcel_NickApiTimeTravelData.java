/*
 * Immutable value holding a time-travel moment as seven fields: a present-time flag and year,
 * month, day, hour, minute, second. Instances come from the nested Builder, which requires every
 * field, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must keep the
 * same field order. equals and hashCode cover all seven fields, so two values made from the same
 * clock reading at different seconds are unequal.
 */
package com.obvitro.olmec.rest.timetravel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcel_NickApiTimeTravelData extends NickApiTimeTravelData {

  private final boolean inPresentTime;
  private final int year;
  private final int month;
  private final int day;
  private final int hour;
  private final int minute;
  private final int second;

  /**
   * Private: values are made only by the Builder or the Parcel constructor.
   */
  private AutoParcel_NickApiTimeTravelData(
      boolean inPresentTime,
      int year,
      int month,
      int day,
      int hour,
      int minute,
      int second) {
    this.inPresentTime = inPresentTime;
    this.year = year;
    this.month = month;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  public boolean inPresentTime() {
    return inPresentTime;
  }

  @Override
  public int year() {
    return year;
  }

  @Override
  public int month() {
    return month;
  }

  @Override
  public int day() {
    return day;
  }

  @Override
  public int hour() {
    return hour;
  }

  @Override
  public int minute() {
    return minute;
  }

  @Override
  public int second() {
    return second;
  }

  @Override
  public boolean equals(Object x) {
    if (x == this) {
      return true;
    }
    // Accepts any NickApiTimeTravelData and compares through its accessors, so equality does not
    // depend on the concrete class.
    if (x instanceof NickApiTimeTravelData) {
      NickApiTimeTravelData that = (NickApiTimeTravelData) x;
      return (this.inPresentTime == that.inPresentTime())
          && (this.year == that.year())
          && (this.month == that.month())
          && (this.day == that.day())
          && (this.hour == that.hour())
          && (this.minute == that.minute())
          && (this.second == that.second());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value, then XOR-ing the field; the flag
    // contributes the same two constants that Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= inPresentTime ? 1231 : 1237;
    h *= 1000003;
    h ^= year;
    h *= 1000003;
    h ^= month;
    h *= 1000003;
    h ^= day;
    h *= 1000003;
    h ^= hour;
    h *= 1000003;
    h ^= minute;
    h *= 1000003;
    h ^= second;
    return h;
  }

  public static final Parcelable.Creator<AutoParcel_NickApiTimeTravelData> CREATOR =
      new Parcelable.Creator<AutoParcel_NickApiTimeTravelData>() {
        @Override
        public AutoParcel_NickApiTimeTravelData createFromParcel(Parcel in) {
          return new AutoParcel_NickApiTimeTravelData(in);
        }

        @Override
        public AutoParcel_NickApiTimeTravelData[] newArray(int size) {
          return new AutoParcel_NickApiTimeTravelData[size];
        }
      };

  /**
   * Class loader passed to readValue when unboxed values are read back.
   */
  private static final ClassLoader CL = AutoParcel_NickApiTimeTravelData.class.getClassLoader();

  /**
   * Reads values in the exact order writeToParcel wrote them; readValue returns boxed objects,
   * which are cast and unboxed, so reordering either side would misplace or fail to cast fields.
   */
  private AutoParcel_NickApiTimeTravelData(Parcel in) {
    this(
        (boolean) in.readValue(CL),
        (int) in.readValue(CL),
        (int) in.readValue(CL),
        (int) in.readValue(CL),
        (int) in.readValue(CL),
        (int) in.readValue(CL),
        (int) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written boxed as generic values; the order here is the contract with the Parcel
    // constructor.
    dest.writeValue(inPresentTime);
    dest.writeValue(year);
    dest.writeValue(month);
    dest.writeValue(day);
    dest.writeValue(hour);
    dest.writeValue(minute);
    dest.writeValue(second);
  }

  static final class Builder extends NickApiTimeTravelData.Builder {
    private boolean inPresentTime;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /**
     * Bit i records that property i was set, with indexes 0 to 6 matching the order of
     * propertyNames in build.
     */
    private final BitSet set$ = new BitSet();
    Builder() {
    }
    @Override
    public NickApiTimeTravelData.Builder inPresentTime(boolean inPresentTime) {
      this.inPresentTime = inPresentTime;
      set$.set(0);
      return this;
    }
    @Override
    public NickApiTimeTravelData.Builder year(int year) {
      this.year = year;
      set$.set(1);
      return this;
    }
    @Override
    public NickApiTimeTravelData.Builder month(int month) {
      this.month = month;
      set$.set(2);
      return this;
    }
    @Override
    public NickApiTimeTravelData.Builder day(int day) {
      this.day = day;
      set$.set(3);
      return this;
    }
    @Override
    public NickApiTimeTravelData.Builder hour(int hour) {
      this.hour = hour;
      set$.set(4);
      return this;
    }
    @Override
    public NickApiTimeTravelData.Builder minute(int minute) {
      this.minute = minute;
      set$.set(5);
      return this;
    }
    @Override
    public NickApiTimeTravelData.Builder second(int second) {
      this.second = second;
      set$.set(6);
      return this;
    }
    @Override
    public NickApiTimeTravelData build() {
      // Fewer than seven bits set means a property was never given. For example, with only year
      // and month set the loop collects the other five names and throws "Missing required
      // properties: inPresentTime day hour minute second".
      if (set$.cardinality() < 7) {
        String[] propertyNames = {
            "inPresentTime", "year", "month", "day", "hour", "minute", "second"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 7; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcel_NickApiTimeTravelData(
          this.inPresentTime,
          this.year,
          this.month,
          this.day,
          this.hour,
          this.minute,
          this.second);
    }
  }

}
