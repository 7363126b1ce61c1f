/*
 * Immutable, Parcelable value holding the strings and app config used to format tune-in text, with
 * value-based equals and hashCode. The nested Builder collects the fields, and build() requires
 * defaultBaseText and appConfig. The constructor also rejects null for those two, so a parcel
 * carrying null for either fails to restore. writeToParcel and the Parcel constructor must handle
 * the six values in the same order, and Android uses CREATOR to rebuild an instance from a Parcel.
 */
package com.obvitro.blue.ui.common.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvitro.blue.config.NickAppConfig;

import java.util.BitSet;

final class AutoParcel_TuneInTextFormatterConfig extends TuneInTextFormatterConfig {

  /**
   * createFromParcel delegates to the private Parcel constructor. newArray only allocates an array
   * of nulls.
   */
  public static final Parcelable.Creator<AutoParcel_TuneInTextFormatterConfig> CREATOR
      = new Parcelable.Creator<AutoParcel_TuneInTextFormatterConfig>() {
    @Override
    public AutoParcel_TuneInTextFormatterConfig createFromParcel(Parcel in) {
      return new AutoParcel_TuneInTextFormatterConfig(in);
    }

    @Override
    public AutoParcel_TuneInTextFormatterConfig[] newArray(int size) {
      return new AutoParcel_TuneInTextFormatterConfig[size];
    }
  };
  /**
   * Passed to readValue so it can resolve the classes of parcelled values, such as NickAppConfig,
   * while reading.
   */
  private static final ClassLoader        CL          = AutoParcel_TuneInTextFormatterConfig.class.getClassLoader();
  private final String appName;
  
  
  private final String seriesTitleFormatting;
  
  private final String originalsBasedFormatting;
  
  private final String multiPropertySeriesDefault;
  
  private final String defaultBaseText;
  
  private final NickAppConfig appConfig;
  
  private AutoParcel_TuneInTextFormatterConfig(
      String appName, 
      String seriesTitleFormatting, 
      String originalsBasedFormatting, 
      String multiPropertySeriesDefault, 
      String defaultBaseText, 
      NickAppConfig appConfig) {
    // The first four strings may be null; only defaultBaseText and appConfig are checked.
    this.appName = appName;
    this.seriesTitleFormatting = seriesTitleFormatting;
    this.originalsBasedFormatting = originalsBasedFormatting;
    this.multiPropertySeriesDefault = multiPropertySeriesDefault;
    if (defaultBaseText == null) {
      throw new NullPointerException("Null defaultBaseText");
    }
    this.defaultBaseText = defaultBaseText;
    if (appConfig == null) {
      throw new NullPointerException("Null appConfig");
    }
    this.appConfig = appConfig;
  }

  @Override
  String appName() {
    return appName;
  }

  @Override
  String seriesTitleFormatting() {
    return seriesTitleFormatting;
  }

  @Override
  String originalsBasedFormatting() {
    return originalsBasedFormatting;
  }

  @Override
  String multiPropertySeriesDefault() {
    return multiPropertySeriesDefault;
  }

  @Override
  String defaultBaseText() {
    return defaultBaseText;
  }

  @Override
  NickAppConfig appConfig() {
    return appConfig;
  }

  @Override
  public String toString() {
    return "TuneInTextFormatterConfig{"
        + "appName=" + appName + ", "
        + "seriesTitleFormatting=" + seriesTitleFormatting + ", "
        + "originalsBasedFormatting=" + originalsBasedFormatting + ", "
        + "multiPropertySeriesDefault=" + multiPropertySeriesDefault + ", "
        + "defaultBaseText=" + defaultBaseText + ", "
        + "appConfig=" + appConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TuneInTextFormatterConfig) {
      TuneInTextFormatterConfig that = (TuneInTextFormatterConfig) o;
      // Compares through the accessors against any TuneInTextFormatterConfig. The four optional
      // strings get a null-safe check, while defaultBaseText and appConfig are non-null by
      // construction.
      return ((this.appName == null) ? (that.appName() == null) : this.appName.equals(that.appName()))
           && ((this.seriesTitleFormatting == null) ? (that.seriesTitleFormatting() == null) : this.seriesTitleFormatting.equals(that.seriesTitleFormatting()))
           && ((this.originalsBasedFormatting == null) ? (that.originalsBasedFormatting() == null) : this.originalsBasedFormatting.equals(that.originalsBasedFormatting()))
           && ((this.multiPropertySeriesDefault == null) ? (that.multiPropertySeriesDefault() == null) : this.multiPropertySeriesDefault.equals(that.multiPropertySeriesDefault()))
           && (this.defaultBaseText.equals(that.defaultBaseText()))
           && (this.appConfig.equals(that.appConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the DialogRecord hash: start at 1, multiply by 1000003 and XOR in
    // each field's hash, with 0 for a null optional string. Configs that are equal under equals
    // therefore hash equally.
    int h = 1;
    h *= 1000003;
    h ^= (appName == null) ? 0 : appName.hashCode();
    h *= 1000003;
    h ^= (seriesTitleFormatting == null) ? 0 : seriesTitleFormatting.hashCode();
    h *= 1000003;
    h ^= (originalsBasedFormatting == null) ? 0 : originalsBasedFormatting.hashCode();
    h *= 1000003;
    h ^= (multiPropertySeriesDefault == null) ? 0 : multiPropertySeriesDefault.hashCode();
    h *= 1000003;
    h ^= defaultBaseText.hashCode();
    h *= 1000003;
    h ^= appConfig.hashCode();
    return h;
  }

  /**
   * Reads in exactly the order writeToParcel writes: appName, seriesTitleFormatting,
   * originalsBasedFormatting, multiPropertySeriesDefault, defaultBaseText, appConfig. Reordering
   * either side shifts values into the wrong fields, and a value of the wrong type fails at the
   * casts.
   */
  private AutoParcel_TuneInTextFormatterConfig(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (NickAppConfig) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue tags each value with its type, which lets readValue restore both nulls and the
    // appConfig object. The order here is the order the Parcel constructor reads in.
    out.writeValue(appName);
    out.writeValue(seriesTitleFormatting);
    out.writeValue(originalsBasedFormatting);
    out.writeValue(multiPropertySeriesDefault);
    out.writeValue(defaultBaseText);
    out.writeValue(appConfig);
  }

  @Override
  public int describeContents() {
    // Returning 0 means the flattened contents hold no special objects such as file descriptors.
    return 0;
  }

  static final class Builder extends TuneInTextFormatterConfig.Builder {
    
    private String appName;
    
    private String seriesTitleFormatting;
    
    private String originalsBasedFormatting;
    
    private String multiPropertySeriesDefault;
    
    private String defaultBaseText;
    
    private NickAppConfig appConfig;
    
    /**
     * Bit 0 marks defaultBaseText as set and bit 1 appConfig. The optional strings set no bit.
     */
    private final BitSet set$ = new BitSet();

    
    @Override
    public TuneInTextFormatterConfig.Builder appName(String appName) {
      this.appName = appName;
      return this;
    }
    
    @Override
    public TuneInTextFormatterConfig.Builder seriesTitleFormatting(String seriesTitleFormatting) {
      this.seriesTitleFormatting = seriesTitleFormatting;
      return this;
    }
    
    @Override
    public TuneInTextFormatterConfig.Builder originalsBasedFormatting(String originalsBasedFormatting) {
      this.originalsBasedFormatting = originalsBasedFormatting;
      return this;
    }
    
    @Override
    public TuneInTextFormatterConfig.Builder defaultBaseText(String defaultBaseText) {
      this.defaultBaseText = defaultBaseText;
      set$.set(0);
      return this;
    }
    
    public TuneInTextFormatterConfig.Builder appConfig(NickAppConfig appConfig) {
      this.appConfig = appConfig;
      set$.set(1);
      return this;
    }
    
    @Override
    public TuneInTextFormatterConfig build() {
      // Example: if only appConfig was set, cardinality is 1, bit 0 is clear, and the exception
      // reads "Missing required properties: defaultBaseText". A bit records the call, not the
      // value, so passing null still counts as set; the constructor then throws
      // NullPointerException instead.
      if (set$.cardinality() < 2) {
        String[] propertyNames = {"defaultBaseText", "appConfig"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 2; ++i) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcel_TuneInTextFormatterConfig(
          appName,
          seriesTitleFormatting,
          originalsBasedFormatting,
          multiPropertySeriesDefault,
          defaultBaseText,
          appConfig);
    }
  }

}
