/*
 * Marker interface that links a view holder to its presenter type. It declares no methods.
 */
package com.obvitro.blue.ui.common.adapters;

public interface ViewHolder<P extends ViewHolderPresenter> { }
