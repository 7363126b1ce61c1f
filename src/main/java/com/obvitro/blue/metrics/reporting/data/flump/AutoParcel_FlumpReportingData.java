/*
 * Immutable value implementation of FlumpReportingData together with its builder. The builder
 * collects four properties and records in a BitSet which of the two required ones,
 * contentBlockNumber and animationName, have been set. build() refuses to construct an instance
 * unless both were set, and the constructor then rejects a null animationName. pageName and
 * descriptor are optional and may stay null. equals and hashCode cover all four properties, so any
 * FlumpReportingData with the same values, from whichever implementation, compares equal.
 */
package com.obvitro.blue.metrics.reporting.data.flump;

import java.util.BitSet;

final class AutoParcel_FlumpReportingData extends FlumpReportingData {
    private final String pageName;
    private final String descriptor;
    private final int contentBlockNumber;
    private final String animationName;

    /**
     * Private, so Builder.build() is the only way in. Only animationName is null-checked here:
     * calling animationName(null) still sets bit 1, so the builder's presence check passes and the
     * NullPointerException is raised at this point instead.
     */
    private AutoParcel_FlumpReportingData(
            String pageName,
            String descriptor,
            int contentBlockNumber,
            String animationName) {
        this.pageName = pageName;
        this.descriptor = descriptor;
        this.contentBlockNumber = contentBlockNumber;
        if (animationName == null) {
            throw new NullPointerException("Null animationName");
        }
        this.animationName = animationName;
    }

    @Override
    public String pageName() {
        return pageName;
    }

    @Override
    public String descriptor() {
        return descriptor;
    }

    @Override
    public int contentBlockNumber() {
        return contentBlockNumber;
    }

    @Override
    public String animationName() {
        return animationName;
    }

    @Override
    public String toString() {
        return "FlumpReportingData{"
                + "pageName=" + pageName + ", "
                + "descriptor=" + descriptor + ", "
                + "contentBlockNumber=" + contentBlockNumber + ", "
                + "animationName=" + animationName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlumpReportingData) {
            FlumpReportingData that = (FlumpReportingData) o;
            // pageName and descriptor are compared null-safely, so two nulls count as equal.
            // animationName can use plain equals because the constructor guarantees it is non-null
            // on this side.
            return (this.pageName == null ? that.pageName() == null : this.pageName.equals(that.pageName()))
                    && (this.descriptor == null ? that.descriptor() == null : this.descriptor.equals(that.descriptor()))
                    && (this.contentBlockNumber == that.contentBlockNumber())
                    && (this.animationName.equals(that.animationName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // the field's hash, with a null optional field contributing 0. Overflow simply wraps. For
        // example, with both optional fields null, h becomes 1000003, then 1000003 * 1000003
        // wrapped to an int, and so on. The fields mirror equals, so equal values always hash
        // alike.
        int h = 1;
        h *= 1000003;
        h ^= (pageName == null) ? 0 : this.pageName.hashCode();
        h *= 1000003;
        h ^= (descriptor == null) ? 0 : this.descriptor.hashCode();
        h *= 1000003;
        h ^= this.contentBlockNumber;
        h *= 1000003;
        h ^= this.animationName.hashCode();
        return h;
    }

    static final class Builder extends FlumpReportingData.Builder {
        private String pageName;
        private String descriptor;
        private int contentBlockNumber;
        private String animationName;
        /**
         * Bit 0 marks contentBlockNumber and bit 1 marks animationName. The int field alone can't
         * tell "never set" from "set to 0", so the bit is what counts as presence.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public FlumpReportingData.Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        @Override
        public FlumpReportingData.Builder descriptor(String descriptor) {
            this.descriptor = descriptor;
            return this;
        }

        @Override
        public FlumpReportingData.Builder contentBlockNumber(int contentBlockNumber) {
            this.contentBlockNumber = contentBlockNumber;
            set$.set(0);
            return this;
        }

        @Override
        public FlumpReportingData.Builder animationName(String animationName) {
            this.animationName = animationName;
            set$.set(1);
            return this;
        }

        @Override
        public FlumpReportingData build() {
            // Fewer than two set bits means at least one required property is missing. Each
            // missing property is named in index order. If only contentBlockNumber was set, the
            // message reads "Missing required properties: animationName".
            if (set$.cardinality() < 2) {
                String[] propertyNames = {"contentBlockNumber", "animationName"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_FlumpReportingData(
                    this.pageName,
                    this.descriptor,
                    this.contentBlockNumber,
                    this.animationName);
        }
    }

}
