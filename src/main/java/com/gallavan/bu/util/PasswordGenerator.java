/*
 * Turns a password into the stored form named by passwordType, and can generate a random password
 * already in that form.
 */
package com.gallavan.bu.util;

public class PasswordGenerator {

    public static String hash(String pass, String passwordType) {

        if (passwordType.equals("PLAIN")) {
            return pass;
        }

        if (passwordType.equals("MD5")) {
            return CodecUtil.md5(pass);
        }

        if (passwordType.equals("SHA1")) {
            return CodecUtil.sha1(pass);
        }

        if (passwordType.equals("SHA256")) {
            return CodecUtil.sha256(pass);
        }

        // PLAIN and any unrecognized type return the input unchanged; matching is case-sensitive.
        return pass;

    }

    public static String generate(int length, String passwordType) {

        return hash(CodeGenerator.rndString(length), passwordType);
    }

}
