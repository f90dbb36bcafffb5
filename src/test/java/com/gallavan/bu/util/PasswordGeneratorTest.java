/*
 * Pins each hash type of PasswordGenerator to the known digest of abc. Also checks that generated
 * passwords are random letters and digits, returned as digests when a hashing type is given.
 */
package com.gallavan.bu.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PasswordGeneratorTest {

    @Test
    void hashesWithEachType() {
        assertEquals("abc", PasswordGenerator.hash("abc", "PLAIN"));
        assertEquals("9098b617171e5464c43a69093fed6963", PasswordGenerator.hash("abc", "MD5"));
        assertEquals("a9d6c8324dd7c13bf798e82164c14c0bfe27f39f", PasswordGenerator.hash("abc", "SHA1"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                PasswordGenerator.hash("abc", "SHA256"));
        // An unrecognised type returns the text unchanged, as PLAIN does.
        assertEquals("abc", PasswordGenerator.hash("abc", "OTHER"));
    }

    @Test
    void generatesRandomPasswords() {
        String password = PasswordGenerator.generate(12, "PLAIN");
        assertTrue(password.matches("[a-zA-Z0-9]{12}"));
        assertNotEquals(password, PasswordGenerator.generate(12, "PLAIN"));
        // With MD5, generate returns the 32-hex-digit digest, not the raw password.
        assertTrue(PasswordGenerator.generate(12, "MD5").matches("[0-9a-f]{32}"));
    }
}
