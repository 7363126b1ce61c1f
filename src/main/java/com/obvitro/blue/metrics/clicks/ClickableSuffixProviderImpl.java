/*
 * Completes the base provider by supplying the logo suffix, its one missing method.
 */
package com.obvitro.blue.metrics.clicks;

public class ClickableSuffixProviderImpl extends BaseClickableSuffixProviderImpl {
    @Override
    public String provideLogoSuffix() {
        return "NickJr Logo";
    }
}
