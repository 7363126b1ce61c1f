package com.quadafen.android.bento.util;

import com.quadafen.android.bento.facade.Facade;
import com.quadafen.log.PLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Utility class to load by reflection classes that might be in class path
 */

public class ClassLoaderUtil {
    /**
     * Instantiates the class using reflection, calls method with the given parameter
     *
     * @param cls
     * @param methodName
     * @param stringParameter
     */
    public static void invokeClassMethod(Class cls, String methodName, Object stringParameter) {
        // Any reflection failure is passed to the facade instead of being thrown. This includes a
        // missing public no-argument constructor or method.
        try {
            if (cls == null || methodName == null || stringParameter == null)
                return;
            Object obj = cls.getConstructor().newInstance();
            if (obj == null)
                return;
            // The lookup uses the argument's exact runtime class. A method declared with a
            // supertype parameter, such as Object, is not found.
            Method m = cls.getMethod(methodName, stringParameter.getClass());
            if (m == null)
                return;

            m.invoke(obj, stringParameter);
        } catch (Exception e) {
            Facade.getInstance().handleException(e);
        }

    }


    /**
     * Returns the named class's VERSION_NAME as text. Returns null when the name is null or the
     * lookup fails; failures are only logged.
     */
    public static String getLibraryVersion(String libName) {
        String version = null;
        try {
            if (libName == null)
                return version;

            Class cls = Class.forName(libName);
            Field f = cls.getDeclaredField("VERSION_NAME");

            if (f != null) {
                // The null receiver means VERSION_NAME must be a static field.
                version = String.valueOf(f.get(null));
            }
        } catch (Exception e) {
            PLog.i("" + ClassLoaderUtil.class.getSimpleName(), e.toString());
        }
        return version;
    }
}
