/*
 * Reports a NAV event for picking a property on the main grid, with previous page MAIN_GRID and a
 * current page built from the property's url key.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickProperty;

class PropertySelectionPznUseCaseImpl extends PznUseCase implements PropertySelectionPznUseCase {

    protected PropertySelectionPznUseCaseImpl(PznDelegate pznDelegate) {
        super(pznDelegate);
    }

    @Override
    public void onPropertySelected(NickProperty property) {

        PznEventBuilder builder = createEventBuilder();

        // A null property throws NullPointerException when urlKey is read.
        builder.event(PznEventName.NAV)
                .currentPageName(new PznPageName(property.urlKey()))
                .previousPageName(PznPageName.MAIN_GRID);

        submit(builder);
    }

}
