/*
 * Rounds a non-negative number to the nearest multiple of bucketSize, with exact halves rounding
 * up.
 */
package com.obvitro.olmec.extra;

public class Round {

    public static long toNearestBucketBoundary(long number, long bucketSize) {
        if (number < 0 || bucketSize < 0) {
            throw new IllegalArgumentException(String.format(
                    "input must be >= zero. number=%s, bucketSize=%s", number, bucketSize));
        }

        long remainder = number % bucketSize;
        // This is half the bucket, rounded up. Size 10 gives 5, so 25 rounds to 30 and 24 to 20.
        // Size 5 gives 3, so 8 rounds to 10.
        long hemisphere = bucketSize - bucketSize / 2;

        if (remainder == 0) {
            return number;
        }

        if (remainder < hemisphere) {
            return number - remainder;

        } else {
            return number - remainder + bucketSize;
        }
    }
}
