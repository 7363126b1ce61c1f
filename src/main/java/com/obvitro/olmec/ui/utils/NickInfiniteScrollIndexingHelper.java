package com.obvitro.olmec.ui.utils;

/**
 * Utility class to provide translation from modified indexes to real indexes in an infinite scroller
 * implementation.
 */
public class NickInfiniteScrollIndexingHelper {

    private int realItemCount;

    public void setRealItemCount(int realItemCount) {
        this.realItemCount = realItemCount;
    }

    public int getRealItemCount() {
        return realItemCount;
    }

    public int getRealItemPosition(int modifiedPosition) {
        // Positions cannot be mapped until a positive real count is set.
        if (realItemCount <= 0) {
            throw new IllegalStateException("Unable get real position until real items set");
        }
        // Makes the middle position map to real index 0. For example, with 5 real items, start + 7
        // maps to 2.
        int unadjustedPosition = modifiedPosition - Integer.MAX_VALUE / 2;
        int positionInBounds = unadjustedPosition % realItemCount;
        // Java's % keeps the sign of the dividend, so negative remainders are shifted up. For
        // example, start - 1 gives -1 % 5 = -1, then adds 5 to get 4.
        if (unadjustedPosition <= 0) {
            if (positionInBounds == 0) {
                positionInBounds = 0;
            } else {
                positionInBounds += realItemCount;
            }
        }
        return positionInBounds;
    }

    /**
     * The modified item set is as large as possible; the real items start in its middle so there are
     * "fake" pages in both directions.
     */
    public int getModifiedItemCount() {
        return Integer.MAX_VALUE;
    }

    public int getModifiedStartingItemPosition() {
        return Integer.MAX_VALUE / 2;
    }
}
