package com.quadafen.android.util;

import android.view.View;

import com.quadafen.functional.Optional;

public final class AndroidUtil {
	/**
	 * Finds a child view with the specified id, if present.
	 */
	public static <T extends View> Optional<T> findOptionalChildById(View parent, int id) {
		// The search includes parent itself and its descendants; a missing id gives empty rather
		// than null.
		return Optional.ofNullable(parent.findViewById(id));
	}
}
