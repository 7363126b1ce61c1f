/*
 * Holds the ordered raw resource ids of a loading sequence; the array is stored and returned by
 * reference.
 */
package com.obvitro.blue.ui.loading_sequence.utils;

public class LoadingSequence {

   private int[] sequenceResources;

    public LoadingSequence(int[] resources) {
        sequenceResources = resources;
    }

    public int[] getSequences() {
        return sequenceResources;
    }
}
