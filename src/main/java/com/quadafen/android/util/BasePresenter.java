/*
 * Holds a root view and resources for subclasses, which look up child views by id as Optionals
 * that are empty when no view has that id.
 */
package com.quadafen.android.util;

import android.content.res.Resources;
import android.view.View;

import com.quadafen.functional.Optional;
import com.quadafen.util.Utils;

public class BasePresenter {
	protected final String TAG = Utils.generateTagFor(this);

	protected final View rootView;
	protected final Resources resources;

	protected BasePresenter(View view, Resources resources) {
		this.rootView = view;
		this.resources = resources;
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Searches the whole view tree under rootView, including rootView itself, not only direct
	 * children.
	 */
	protected <T extends View> Optional<T> getChildView(int id) {
		return AndroidUtil.findOptionalChildById(getRootView(), id);
	}
}
