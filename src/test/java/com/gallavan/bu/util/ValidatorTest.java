/*
 * Checks Validator's character-set predicates. These cover English letters only, letters with
 * digits and spaces plus optional extra characters, digits only, and text drawn entirely from a
 * given set.
 */
package com.gallavan.bu.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ValidatorTest {

    @Test
    void acceptsOnlyTheAllowedCharacters() {
        assertTrue(Validator.isValidEnChar("Hello"));
        assertFalse(Validator.isValidEnChar("Hello1"));
        assertTrue(Validator.isValidEnCharAndDigit("Hello 42"));
        assertFalse(Validator.isValidEnCharAndDigit("Hello_42"));
        assertTrue(Validator.isValidEnCharAndDigit("Hello_42", "_"));
        assertTrue(Validator.isValidEnDigit("2024"));
        assertFalse(Validator.isValidEnDigit("20a4"));
        assertTrue(Validator.isValidInclusion("abba", "ab"));
        assertFalse(Validator.isValidInclusion("abc", "ab"));
    }
}
