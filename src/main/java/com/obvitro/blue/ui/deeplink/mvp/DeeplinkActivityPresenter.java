/*
 * Marker type with no methods that serves as the presenter type for the deeplink view.
 */
package com.obvitro.blue.ui.deeplink.mvp;

public interface DeeplinkActivityPresenter {

}
