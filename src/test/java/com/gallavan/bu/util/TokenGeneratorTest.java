/*
 * Checks that getToken's four flags and extra string pick the character set. All flags on give
 * letters and digits, and digits plus "#" draw only from those.
 */
package com.gallavan.bu.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TokenGeneratorTest {

    @Test
    void buildsTokensFromTheChosenCharacters() {
        assertTrue(TokenGenerator.getToken(true, true, true, true, 40, null).matches("[a-zA-Z0-9]{40}"));
        assertTrue(TokenGenerator.getToken(true, false, false, true, 40, null).matches("[A-Z]{40}"));
        assertTrue(TokenGenerator.getToken(false, true, false, false, 40, "#").matches("[0-9#]{40}"));
    }
}
