/*
 * Common contract that lets the overflow converter wrap the base collection converter as its
 * delegate.
 */
package com.obvitro.olmec.rest.http.converters;

import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

interface GetContentCollectionConverter {

    Object fromBody(TypedInput body, Type type) throws ConversionException;
}
