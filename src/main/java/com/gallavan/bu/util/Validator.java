/*
 * Checks input strings character by character against allowed character sets built from the
 * TextUtils English letter and digit constants, with isValidInclusion as the shared test the
 * letter-and-digit variants delegate to; also checks a dash-separated token against a client IP.
 */
package com.gallavan.bu.util;

/**
 * Validator for User input
 */
public class Validator {


    public static boolean isValidEnChar(String userInput) {
        // Uppercasing first lets lowercase letters pass the uppercase-only check; empty input
        // returns true.
        userInput = userInput.toUpperCase();
        for (int i=0; i < userInput.length(); i++) {
            if (!TextUtils.EN_UPPERCASE.contains(userInput.charAt(i) + "")) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidEnCharAndDigit(String userInput) {
        // A space is also allowed.
        return isValidInclusion(userInput, TextUtils.EN_LOWERCASE + TextUtils.EN_UPPERCASE + TextUtils.EN_DIGITS + " ");
    }


    /**
     * Extra allowed characters are appended to the default set.
     */
    public static boolean isValidEnCharAndDigit(String userInput, String validatorInclusion) {
        return isValidInclusion(userInput,
                TextUtils.EN_LOWERCASE + TextUtils.EN_UPPERCASE + TextUtils.EN_DIGITS + " " + validatorInclusion);
    }

    public static boolean isValidEnDigit(String userInput) {
        for (int i=0; i < userInput.length(); i++) {
            if (!TextUtils.EN_DIGITS.contains(userInput.charAt(i) + "")) {
                return false;
            }
        }
        return true;
    }


    /**
     * Everything that's allowed should be included in "validatorInclusion" variable.
     */
    public static boolean isValidInclusion(String userInput, String validatorInclusion) {
        for (int i=0; i < userInput.length(); i++) {
            if (!validatorInclusion.contains(userInput.charAt(i) + "")) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGTMasterIpValid(String token, String clientIp) {
        // This guard makes charAt(5) and the split below safe.
        if (token == null || token.length() < 6 || !token.contains("-"))
            return false;
        String[] t = token.split("-");
        // The code is the last dash-separated segment: "ab-cd1-XYZ" gives "XYZ".
        String code = t[t.length-1];
        // Only a '1' at index 5 triggers the IP comparison; any other token passing the guard is
        // accepted.
        if (token.charAt(5) == '1') {
            //is hex_ip
            if (TextUtils.hexToIp(code).equals(clientIp)) {
                return true;
            }
            return false;
        }
        return true;
    }

}
