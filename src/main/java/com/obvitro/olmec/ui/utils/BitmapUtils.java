/*
 * An empty class that declares no fields or methods.
 */
package com.obvitro.olmec.ui.utils;

public class BitmapUtils {
}
