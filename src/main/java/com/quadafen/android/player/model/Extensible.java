package com.quadafen.android.player.model;

import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import java.io.Serializable;

/**
 * A model object that carries extra properties beside its own fields.
 */
public abstract class Extensible implements Serializable {
    private final Properties extensionData;

    protected Extensible(Properties extensionData) {
        this.extensionData = extensionData;
    }

    public PropertyProvider getExtensionData() {
        return extensionData;
    }
}
