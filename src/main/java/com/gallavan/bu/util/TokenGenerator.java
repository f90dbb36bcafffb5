package com.gallavan.bu.util;

import java.security.SecureRandom;

public class TokenGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param chars            is include characters
     * @param digits           is include numbers
     * @param lowerCase        is include lowercase a..z
     * @param upperCase        is include uppercase A..Z
     * @param size             length of token needed
     * @param specialCharset   if other than default characters needed, send through this.
     * @return                 random token built from the selected characters
     */
    public static String getToken(boolean chars, boolean digits, boolean lowerCase, boolean upperCase,
                                  int size, String specialCharset) {
        String chs = "";
        String tmp = "";
        if (chars) {
            chs += TextUtils.EN_LOWERCASE;
            if (upperCase && lowerCase) {
                chs += TextUtils.EN_UPPERCASE;
            }
            else if (upperCase && !lowerCase)
                chs = chs.toUpperCase();
        }

        if (digits) {
            chs += TextUtils.EN_DIGITS;
        }

        if (specialCharset != null && specialCharset.length() > 0) {
            chs += specialCharset;
        }

        for (int i = 0; i < size; i++)
            tmp += chs.charAt(RANDOM.nextInt(chs.length()));
        return tmp;
    }
}
