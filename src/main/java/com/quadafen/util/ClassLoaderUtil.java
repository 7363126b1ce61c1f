/*
 * Loads a class named at runtime and reads one of its declared static fields by reflection,
 * returning String.valueOf of the value. A null classpath or any exception yields an empty string.
 */
package com.quadafen.util;

import java.lang.reflect.Field;

public class ClassLoaderUtil {


	public static String getValueOfStaticField(String classpath, String fieldName) {
		String ver = "";
		try {
			if(classpath != null) {
				Class buildConfigClass = Class.forName(classpath);
				Field goFields = buildConfigClass.getDeclaredField(fieldName);

				if (goFields != null) {
					ver = String.valueOf(goFields.get(null));
				}
			}
		} catch (Exception e) {
			// we may fall here if class isn't present
		}
		return ver;
	}
}
