package com.obvitro.blue.metrics.reporting;

public class ContentBlockCalculator {
    public int contentBlockNumberFrom(int zeroBasedIndex, boolean hasHeader) {
        // Blocks hold six items, and a header shifts block numbers up by one. Example: index 13
        // gives block 2, or block 3 with a header.
        return zeroBasedIndex / 6 + (hasHeader ? 1 : 0);
    }

    /**
     * Returns the relative position for an index compared to its content block
     * @param zeroBasedIndex The index of the current item in the list
     * @return One-based integer representing the value of the current item compared to its content block
     */
    public int relativeIndexFrom(int zeroBasedIndex) {
        return (zeroBasedIndex % 6) + 1;
    }

    public boolean isPageHead(int zeroBasedIndex) {
        // True for the first item of every block after the first (6, 12, 18, ...). Index 0 is
        // excluded.
        return zeroBasedIndex > 5 && zeroBasedIndex % 6 == 0;
    }
}
