/*
 * Retrofit converter that returns the response body's stream unchanged instead of parsing it, for
 * methods declared to return InputStream. It works in one direction only, and toBody throws.
 */
package com.obvitro.olmec.media.flump.managing.http.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class InputStreamConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            return body.in();
        } catch (IOException e) {
            // An IOException while opening the stream surfaces as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        throw new UnsupportedOperationException("toBody unsupported");
    }
}
