/*
 * Marker interface with no methods, used as the bound for providers' component type.
 */
package com.obvitro.blue.common.contentproviders.di;

public interface NickBaseContentProviderComponent {
    
}
