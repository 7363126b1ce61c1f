/*
 * Implements the empty postprocessor factory interface without adding any members.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

public class ContentBlocksImagePostprocessorFactoryImpl
    implements ContentBlocksImagePostprocessorFactory {}
