/*
 * Immutable ReportingPage value holding five properties, created only through its nested Builder
 * because the constructor is private. The Builder records each setter call in a BitSet, and
 * build() checks that all five were called before it passes the values to the constructor. The
 * constructor then rejects any null string. equals and hashCode use all five properties, so two
 * pages are equal exactly when every value matches.
 */
package com.obvitro.blue.metrics.reporting;

import java.util.BitSet;

final class AutoParcel_ReportingPage extends ReportingPage {

  private final String name;

  private final String type;

  private final String activity;

  private final boolean isPageView;

  private final String action;

  /**
   * A setter called with null still passes the builder's completeness check, so that case fails
   * here instead, for example with "Null name".
   */
  private AutoParcel_ReportingPage(
      String name,
      String type,
      String activity,
      boolean isPageView,
      String action) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (activity == null) {
      throw new NullPointerException("Null activity");
    }
    this.activity = activity;
    this.isPageView = isPageView;
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String activity() {
    return activity;
  }

  @Override
  public boolean isPageView() {
    return isPageView;
  }

  @Override
  public String action() {
    return action;
  }

  @Override
  public String toString() {
    return "ReportingPage{"
        + "name=" + name
        + ", type=" + type
        + ", activity=" + activity
        + ", isPageView=" + isPageView
        + ", action=" + action
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any ReportingPage with matching values
    // counts as equal, not only instances of this class.
    if (o instanceof ReportingPage) {
      ReportingPage that = (ReportingPage) o;
      return (this.name.equals(that.name()))
           && (this.type.equals(that.type()))
           && (this.activity.equals(that.activity()))
           && (this.isPageView == that.isPageView())
           && (this.action.equals(that.action()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in each property by multiplying by 1000003 and then XORing in its hash. The boolean
    // contributes 1231 or 1237, the values Boolean.hashCode gives for true and false. The fields
    // cannot be null after construction, so no null checks are needed.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= activity.hashCode();
    h *= 1000003;
    h ^= isPageView ? 1231 : 1237;
    h *= 1000003;
    h ^= action.hashCode();
    return h;
  }

  static final class Builder extends ReportingPage.Builder {
    private String name;
    private String type;
    private String activity;
    private boolean isPageView;
    private String action;
    /**
     * Bit i is set once property i has been supplied, in the order name, type, activity,
     * isPageView, action. This is how build() tells an isPageView that was never set apart from
     * one set to false.
     */
    private final BitSet set$ = new BitSet();

    @Override
    public ReportingPage.Builder name(String name) {
      this.name = name;
      set$.set(0);
      return this;
    }

    @Override
    public ReportingPage.Builder type(String type) {
      this.type = type;
      set$.set(1);
      return this;
    }

    @Override
    public ReportingPage.Builder activity(String activity) {
      this.activity = activity;
      set$.set(2);
      return this;
    }

    @Override
    public ReportingPage.Builder isPageView(boolean isPageView) {
      this.isPageView = isPageView;
      set$.set(3);
      return this;
    }

    @Override
    public ReportingPage.Builder action(String action) {
      this.action = action;
      set$.set(4);
      return this;
    }

    @Override
    public ReportingPage build() {
      // Fewer than five set bits means some setter was never called. For example, with only name
      // and type set, the message is "Missing required properties: activity isPageView action".
      if (set$.cardinality() < 5) {
        String[] propertyNames = {"name", "type", "activity", "isPageView", "action"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 5; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcel_ReportingPage(
          this.name,
          this.type,
          this.activity,
          this.isPageView,
          this.action);
    }
  }

}
