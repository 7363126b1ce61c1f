/*
 * Tracks paging state for batched fetches through the async module: callers record a maximum item
 * count and each response's metadata, and both setters recompute a cached "more available" flag.
 * shouldFetchMoreContent combines that flag with whether a task with the given tag is still
 * running, and the latest metadata is carried through instance-state saves in a Bundle.
 */
package com.obvitro.blue.ui.common.utils;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.models.NickResponseMetaData;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

public class NickApiAsyncCallsHelper {

  private static final String METADATA_KEY = "NickApiAsyncCallsHelper.metadata";

  private final NickApiAsynchronousModule nickApiAsyncModule;
  private final int contentBatchCount;
  private Optional<Integer> maxContentCount = Optional.absent();
  private Optional<NickResponseMetaData> fetchResponseMetadata = Optional.absent();
  /**
   * Starts false, so hasMoreAvailableItemsToFetch and shouldFetchMoreContent return false until
   * one of the two setters has run.
   */
  private boolean moreAvailableItemsToFetch;

  /**
   * Package-private; instances come from NickApiAsyncCallsHelperFactory. A batch count of zero or
   * less throws IllegalArgumentException.
   */
  NickApiAsyncCallsHelper(NickApiAsynchronousModule nickApiAsyncModule, int contentBatchCount) {
    Preconditions.checkArgument(contentBatchCount > 0, "Content batch count must be greater than 0");
    this.nickApiAsyncModule = nickApiAsyncModule;
    this.contentBatchCount = contentBatchCount;
  }

  public void setMaxContentCount(int maxContentCount) {
    this.maxContentCount = Optional.of(maxContentCount);
    updateHasMoreAvailableItemsToFetch();
  }

  public void setFetchResponseMetadata(NickResponseMetaData fetchResponseMetadata) {
    this.fetchResponseMetadata = Optional.fromNullable(fetchResponseMetadata);
    updateHasMoreAvailableItemsToFetch();
  }

  public boolean shouldFetchMoreContent(NickApiTag tagToCheck) {
    return !nickApiAsyncModule.isAsyncTaskInProgress(tagToCheck) && hasMoreAvailableItemsToFetch();
  }

  public boolean hasMoreAvailableItemsToFetch() {
    return moreAvailableItemsToFetch;
  }

  public int getContentEndIndex() {
    if (fetchResponseMetadata.isPresent()) {
      NickResponseMetaData fetchRequestMetaData = fetchResponseMetadata.get();
      return fetchRequestMetaData.start() + fetchRequestMetaData.rows();
    }
    return 0;
  }

  /**
   * Caps the batch at what remains below the maximum, where a negative maximum counts as 0. For
   * example, maximum 50, batch 25, start 20 and rows 20 give an end index of 40 and return min(10,
   * 25) = 10; with an end index of 60 the result is 0.
   */
  public int getContentBatchCount() {
    if (!maxContentCount.isPresent()) {
      return contentBatchCount;
    }

    int trueCountMaxContentCount = Math.max(0, maxContentCount.get());
    int remainingCount = Math.max(trueCountMaxContentCount - getContentEndIndex(), 0);
    return Math.min(remainingCount, contentBatchCount);
  }

  public void onSaveInstanceState(Bundle outState) {
    if (fetchResponseMetadata.isPresent()) {
      outState.putParcelable(METADATA_KEY, fetchResponseMetadata.get());
    }
  }

  /**
   * getParcelable returns null when nothing was saved, which leaves the metadata absent and
   * recomputes the flag.
   */
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    setFetchResponseMetadata(
        (NickResponseMetaData) savedInstanceState.getParcelable(METADATA_KEY)
    );
  }

  /**
   * Items count as available unless the latest metadata reports no more items or its end index has
   * reached the maximum; with no metadata yet the flag is true.
   */
  private void updateHasMoreAvailableItemsToFetch() {
    boolean meetsItemsToFetchExpectation = true;
    if (fetchResponseMetadata.isPresent() && !fetchResponseMetadata.get().moreItems()) {
      meetsItemsToFetchExpectation = false;
    }

    boolean meetsTotalItemCountExpectation = true;
    if (maxContentCount.isPresent() && fetchResponseMetadata.isPresent()) {
      NickResponseMetaData fetchRequestMetaData = fetchResponseMetadata.get();
      meetsTotalItemCountExpectation =
          fetchRequestMetaData.start() + fetchRequestMetaData.rows() < maxContentCount.get();
    }
    this.moreAvailableItemsToFetch = meetsItemsToFetchExpectation && meetsTotalItemCountExpectation;
  }
}
