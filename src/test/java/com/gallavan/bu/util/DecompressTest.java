/*
 * Checks both Decompress entry points with round trips: raw DEFLATE made here with Deflater, and a
 * fixed Brotli stream. Each test also expects null, not an empty array, for empty input.
 */
package com.gallavan.bu.util;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

class DecompressTest {

    @Test
    void inflatesRawDeflate() throws IOException {
        byte[] text = "hello deflate hello deflate".getBytes(UTF_8);
        // nowrap set to true emits raw DEFLATE with no zlib header or trailer, which is the form
        // inflate must accept.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(text);
        deflater.finish();
        // 256 bytes is ample for the 27 input bytes; deflate returns the count it actually wrote,
        // so the array is trimmed to len before inflating.
        byte[] packed = new byte[256];
        int len = deflater.deflate(packed);
        assertArrayEquals(text, Decompress.inflate(Arrays.copyOf(packed, len)));
        assertNull(Decompress.inflate(new byte[0]));
    }

    @Test
    void decompressesBrotli() throws IOException {
        // "hello brotli hello brotli", compressed by the brotli command-line tool
        int[] packed = {0x1f, 0x18, 0x00, 0xf8, 0x1d, 0xa9, 0x53, 0x9f, 0xbb, 0x70, 0x2d, 0x56, 0x86, 0x26, 0x27,
                0x41, 0xd8, 0xe8, 0x92, 0x2d, 0xed, 0x2d, 0x82, 0x8a, 0x06, 0x96, 0x19, 0xbf, 0x00};
        // Java bytes are signed, so each int is narrowed one at a time; values above 0x7f wrap to
        // negatives but keep their bit pattern.
        byte[] bytes = new byte[packed.length];
        for (int i = 0; i < packed.length; i++) {
            bytes[i] = (byte) packed[i];
        }
        assertEquals("hello brotli hello brotli", new String(Decompress.decBrotli(bytes), UTF_8));
        assertNull(Decompress.decBrotli(new byte[0]));
    }
}
