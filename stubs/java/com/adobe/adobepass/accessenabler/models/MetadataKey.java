// Stand-in for Adobe Pass AccessEnabler's MetadataKey (not served): the members the project calls.
package com.adobe.adobepass.accessenabler.models;

import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MetadataKey implements Serializable {
    private final int key;
    private final List<SerializableNameValuePair> arguments = new ArrayList<>();

    public MetadataKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public void addArgument(SerializableNameValuePair argument) {
        arguments.add(argument);
    }

    public String getArgument(String name) {
        for (SerializableNameValuePair argument : arguments) {
            if (argument.getName().equals(name)) {
                return argument.getValue();
            }
        }
        return null;
    }
}
