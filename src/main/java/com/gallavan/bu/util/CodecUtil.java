/*
 * Wraps Apache Commons Codec's DigestUtils, so callers get an MD5, SHA-1 or SHA-256 digest of a
 * string in one static call.
 */
package com.gallavan.bu.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Lower-case hex digests of a string's UTF-8 bytes.
 */
public class CodecUtil {

    public static String md5(String text) {
        return DigestUtils.md5Hex(text);
    }

    public static String sha1(String text) {
        return DigestUtils.sha1Hex(text);
    }

    public static String sha256(String text) {
        return DigestUtils.sha256Hex(text);
    }
}
