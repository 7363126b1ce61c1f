/*
 * Immutable value holding two sets of HTTP policies, one labelled config and one labelled default,
 * each with a cache, a timeout and a retry policy. Instances are made only through the nested
 * Builder. Its chained setters fill six fields, and build() copies them into a new object through
 * the private constructor. equals and hashCode cover the same six fields with explicit null
 * handling, so two instances with equal policies act as the same key in hash-based collections.
 */
package com.obvitro.olmec.rest.http;

import java.util.BitSet;

final class AutoParcel_NickApiHttpPolicies extends NickApiHttpPolicies {
  private final NickApiCachePolicy configCachePolicy;
  private final NickApiTimeoutPolicy configTimeoutPolicy;
  private final NickApiRetryPolicy configRetryPolicy;
  private final NickApiCachePolicy defaultCachePolicy;
  private final NickApiTimeoutPolicy defaultTimeoutPolicy;
  private final NickApiRetryPolicy defaultRetryPolicy;

  /**
   * Private, so the nested Builder is the only way to create instances; each field is assigned
   * once here and never changes.
   */
  private AutoParcel_NickApiHttpPolicies(
      NickApiCachePolicy configCachePolicy,
      NickApiTimeoutPolicy configTimeoutPolicy,
      NickApiRetryPolicy configRetryPolicy,
      NickApiCachePolicy defaultCachePolicy,
      NickApiTimeoutPolicy defaultTimeoutPolicy,
      NickApiRetryPolicy defaultRetryPolicy) {
    this.configCachePolicy = configCachePolicy;
    this.configTimeoutPolicy = configTimeoutPolicy;
    this.configRetryPolicy = configRetryPolicy;
    this.defaultCachePolicy = defaultCachePolicy;
    this.defaultTimeoutPolicy = defaultTimeoutPolicy;
    this.defaultRetryPolicy = defaultRetryPolicy;
  }

  @Override
  public NickApiCachePolicy configCachePolicy() {
    return configCachePolicy;
  }

  @Override
  public NickApiTimeoutPolicy configTimeoutPolicy() {
    return configTimeoutPolicy;
  }

  @Override
  public NickApiRetryPolicy configRetryPolicy() {
    return configRetryPolicy;
  }

  @Override
  public NickApiCachePolicy defaultCachePolicy() {
    return defaultCachePolicy;
  }

  @Override
  public NickApiTimeoutPolicy defaultTimeoutPolicy() {
    return defaultTimeoutPolicy;
  }

  @Override
  public NickApiRetryPolicy defaultRetryPolicy() {
    return defaultRetryPolicy;
  }

  @Override
  public String toString() {
    // String concatenation prints an unset policy as the text null, so the output always lists all
    // six fields in declaration order.
    return "NickApiHttpPolicies{"
        + "configCachePolicy=" + configCachePolicy
        + ", configTimeoutPolicy=" + configTimeoutPolicy
        + ", configRetryPolicy=" + configRetryPolicy
        + ", defaultCachePolicy=" + defaultCachePolicy
        + ", defaultTimeoutPolicy=" + defaultTimeoutPolicy
        + ", defaultRetryPolicy=" + defaultRetryPolicy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NickApiHttpPolicies, not just this class, and reads the other object through its
    // accessors. For each field, two nulls count as equal; otherwise the field's own equals
    // decides.
    if (o instanceof NickApiHttpPolicies) {
      NickApiHttpPolicies that = (NickApiHttpPolicies) o;
      return (this.configCachePolicy == null ? that.configCachePolicy() == null : this.configCachePolicy.equals(that.configCachePolicy()))
           && (this.configTimeoutPolicy == null ? that.configTimeoutPolicy() == null : this.configTimeoutPolicy.equals(that.configTimeoutPolicy()))
           && (this.configRetryPolicy == null ? that.configRetryPolicy() == null : this.configRetryPolicy.equals(that.configRetryPolicy()))
           && (this.defaultCachePolicy == null ? that.defaultCachePolicy() == null : this.defaultCachePolicy.equals(that.defaultCachePolicy()))
           && (this.defaultTimeoutPolicy == null ? that.defaultTimeoutPolicy() == null : this.defaultTimeoutPolicy.equals(that.defaultTimeoutPolicy()))
           && (this.defaultRetryPolicy == null ? that.defaultRetryPolicy() == null : this.defaultRetryPolicy.equals(that.defaultRetryPolicy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, with null counting as 0.
    // For example, the first step gives 1 * 1000003 = 1000003, and a configCachePolicy hash of 5
    // turns that into 1000003 ^ 5 = 1000006. Int overflow in the later multiplications wraps
    // silently, which does no harm to hashing.
    int h = 1;
    h *= 1000003;
    h ^= (configCachePolicy == null) ? 0 : this.configCachePolicy.hashCode();
    h *= 1000003;
    h ^= (configTimeoutPolicy == null) ? 0 : this.configTimeoutPolicy.hashCode();
    h *= 1000003;
    h ^= (configRetryPolicy == null) ? 0 : this.configRetryPolicy.hashCode();
    h *= 1000003;
    h ^= (defaultCachePolicy == null) ? 0 : this.defaultCachePolicy.hashCode();
    h *= 1000003;
    h ^= (defaultTimeoutPolicy == null) ? 0 : this.defaultTimeoutPolicy.hashCode();
    h *= 1000003;
    h ^= (defaultRetryPolicy == null) ? 0 : this.defaultRetryPolicy.hashCode();
    return h;
  }

  /**
   * Mutable collector for the six policies; any property that is never set stays null in the built
   * instance.
   */
  static final class Builder extends NickApiHttpPolicies.Builder {
    private final BitSet set$ = new BitSet();
    private NickApiCachePolicy configCachePolicy;
    private NickApiTimeoutPolicy configTimeoutPolicy;
    private NickApiRetryPolicy configRetryPolicy;
    private NickApiCachePolicy defaultCachePolicy;
    private NickApiTimeoutPolicy defaultTimeoutPolicy;
    private NickApiRetryPolicy defaultRetryPolicy;

    Builder() {
    }

    @Override
    public NickApiHttpPolicies.Builder configCachePolicy(NickApiCachePolicy configCachePolicy) {
      this.configCachePolicy = configCachePolicy;
      return this;
    }

    @Override
    public NickApiHttpPolicies.Builder configTimeoutPolicy(NickApiTimeoutPolicy configTimeoutPolicy) {
      this.configTimeoutPolicy = configTimeoutPolicy;
      return this;
    }

    @Override
    public NickApiHttpPolicies.Builder configRetryPolicy(NickApiRetryPolicy configRetryPolicy) {
      this.configRetryPolicy = configRetryPolicy;
      return this;
    }

    @Override
    public NickApiHttpPolicies.Builder defaultCachePolicy(NickApiCachePolicy defaultCachePolicy) {
      this.defaultCachePolicy = defaultCachePolicy;
      return this;
    }

    @Override
    public NickApiHttpPolicies.Builder defaultTimeoutPolicy(NickApiTimeoutPolicy defaultTimeoutPolicy) {
      this.defaultTimeoutPolicy = defaultTimeoutPolicy;
      return this;
    }

    @Override
    public NickApiHttpPolicies.Builder defaultRetryPolicy(NickApiRetryPolicy defaultRetryPolicy) {
      this.defaultRetryPolicy = defaultRetryPolicy;
      return this;
    }

    @Override
    public NickApiHttpPolicies build() {
      if (set$.cardinality() < 0) {
        StringBuilder missing = new StringBuilder();
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The new instance receives the current references, so later setter calls on this builder do
      // not affect it, and the builder can be reused for further instances.
      return new AutoParcel_NickApiHttpPolicies(
          this.configCachePolicy,
          this.configTimeoutPolicy,
          this.configRetryPolicy,
          this.defaultCachePolicy,
          this.defaultTimeoutPolicy,
          this.defaultRetryPolicy);
    }
  }

}
