/*
 * Presents one native ad instance as a clip descriptor, with its id taken from the native ad id
 * once at construction. Its duration is read from the native instance on each call.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.model.ClipDescriptor;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.Owned;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import tv.freewheel.ad.interfaces.IAdInstance;

public class FWAdInstanceDescriptor implements ClipDescriptor {

    @Owned private final Integer instanceId;
    @Owned private final IAdInstance adInstance;
    @Owned private final PropertyProvider extension;

    FWAdInstanceDescriptor(@Owned IAdInstance adInstance) {
        // Stored once, so getId stays stable even if the native instance changes.
        this.instanceId = adInstance.getAdId();
        this.adInstance = adInstance;
        this.extension = new Properties();
    }

    @Override
    public String getId() {
        return instanceId.toString();
    }

    @Override
    public Optional<Float> getExpectedDurationInSeconds() {
        double expectedDuration = adInstance.getDuration();
        // A zero or negative native duration is reported as unknown; for example, 0.0 gives empty
        // and 15.0 gives 15f.
        return expectedDuration > 0 ?
                Optional.of((float) expectedDuration) :
                Optional.empty();
    }

    @Override
    public String toVerboseString() {
        return getClass().getSimpleName()
                + "{\nadId=" + getId()
                + "\n duration=" + getExpectedDurationInSeconds();
    }
}
