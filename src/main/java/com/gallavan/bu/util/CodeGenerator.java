package com.gallavan.bu.util;

import java.security.SecureRandom;

public class CodeGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Random string of exactly len ASCII letters and digits.
     */
    public static String rndString(int len) {
        return TokenGenerator.getToken(true, true, true, true, len, null);
    }

    /**
     * Random dotted IPv4 address, each octet 0 to 255.
     */
    public static String generateRandomIp() {
        StringBuilder ip = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            ip.append(RANDOM.nextInt(256));
            if (i < 3) {
                ip.append('.');
            }
        }
        return ip.toString();
    }
}
