/*
 * Implements the empty metadata conditions interface without adding any members.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

public class ContentBlocksMetadataConditionsImpl implements ContentBlocksMetadataConditions {}
