/*
 * Declares no methods; view holders keep an instance from shared attributes.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

public interface ContentBlocksImagePostprocessorFactory {}
