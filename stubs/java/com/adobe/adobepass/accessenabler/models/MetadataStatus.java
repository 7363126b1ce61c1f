// Stand-in for Adobe Pass AccessEnabler's MetadataStatus (not served): the members the project calls.
package com.adobe.adobepass.accessenabler.models;

import java.io.Serializable;

public class MetadataStatus implements Serializable {
    private final Object userMetadataResult;
    private final boolean encrypted;

    public MetadataStatus(Object userMetadataResult, boolean encrypted) {
        this.userMetadataResult = userMetadataResult;
        this.encrypted = encrypted;
    }

    public Object getUserMetadataResult() {
        return userMetadataResult;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
