/*
 * Concrete converter that adds a single header block, built from the brand header specs followed
 * by the show header specs, and rejects every poll.
 */
package com.obvitro.blue.ui.contentblocks.utils;

import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.PropertyHeaderImageContentBlockItem;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.models.NickPoll;

import java.util.List;

public class ContentBlocksConverter extends BaseContentBlocksConverter {

    public ContentBlocksConverter(int maxFeaturedItemsCount,
                                  CombineHeaderImageSpecsListCreator combineHeaderImageSpecsListCreator) {
        super(maxFeaturedItemsCount, combineHeaderImageSpecsListCreator);
    }

    public ContentBlockItem convertToHeaderBlock(List<NickImageSpec> nickBrandHeaders,
                                                 List<NickImageSpec> nickShowHeaders) {
        // The combined list keeps brand specs ahead of show specs; for example, two brand specs
        // and one show spec give three specs, with the show spec last.
        return new PropertyHeaderImageContentBlockItem(combineHeaderImageSpecs(nickBrandHeaders, nickShowHeaders));
    }

    @Override
    public ContentBlockItem convertPollToBlockItem(NickPoll nickPoll) {
        // Every call throws, so code using this converter must not hand it polls.
        throw new IllegalStateException("Not (yet) supported in Nick Jr");
    }
}
