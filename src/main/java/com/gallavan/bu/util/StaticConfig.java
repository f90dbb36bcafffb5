/*
 * Compile-time int constants are inlined into callers, so changing one means recompiling all code
 * that reads it.
 */
package com.gallavan.bu.util;

public class StaticConfig {

    public static final int HTTP_CACHE_MAX_AGE = 30;
    public static final int HTTP_TIMEOUT = 25;
    public static final int HTTP_TIMEOUT_LOCAL = 15;
    public static final int HTTP_TIMEOUT_FOREIGN = 22;
    public static final int RESPONSE_LAYER_CACHE = 180;
}
