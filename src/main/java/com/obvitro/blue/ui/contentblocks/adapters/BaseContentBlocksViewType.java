/*
 * Defines view types that add themselves to a static list when constructed, so each gets a dense
 * ordinal. The adapter packs that ordinal into RecyclerView view-type codes and later turns it
 * back into the type. Each type supplies a holder factory and a layout resource chosen from the
 * dimensions.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemVisitor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContentBlocksViewType {

    // Every created view type registers itself here; its index is its ordinal.
    private static final List<BaseContentBlocksViewType> TYPES = new ArrayList<>();

    private final BaseViewHolder.Factory viewHolderFactory;
    private final int ordinal;

    protected BaseContentBlocksViewType(BaseViewHolder.Factory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
        this.ordinal = TYPES.size();
        TYPES.add(this);
    }

    public int ordinal() {
        return ordinal;
    }

    public static BaseContentBlocksViewType fromOrdinal(int ordinal) {
        // Throws IndexOutOfBoundsException for an ordinal that no constructed type has.
        return TYPES.get(ordinal);
    }

    public BaseViewHolder.Factory getViewHolderFactory() {
        return viewHolderFactory;
    }

    abstract int getLayoutRes(ContentBlocksDimensions dimensions);

    static abstract class Visitor implements BaseContentBlockItemVisitor {

        /**
         * Set by subclass visit methods; the adapter reads it right after each accept.
         */
        protected BaseContentBlocksViewType viewTypeOfLastVisitee;

        public BaseContentBlocksViewType getViewTypeOfLastVisitee() {
            return viewTypeOfLastVisitee;
        }
    }
}
