package com.obvitro.blue.ui.contentblocks.adapters;

/**
 * Marked ViewHolders do not animate on remove.
 */
public interface IgnoreRemoveAnimationViewHolder {}
