/*
 * Declares one integer limit for content collections, read through maxContentCollectionItemCount.
 */
package com.obvitro.blue.common.content;

public interface ContentCollectionConstraintsProvider {

    int maxContentCollectionItemCount();
    
}
