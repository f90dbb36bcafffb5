/*
 * Decompresses whole in-memory byte arrays holding either raw DEFLATE or Brotli data. Each input
 * is wrapped in a matching decompressing stream, and one shared read loop drains it into a new
 * array.
 */
package com.gallavan.bu.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.meteogroup.jbrotli.io.BrotliInputStream;
import org.meteogroup.jbrotli.libloader.BrotliLibraryLoader;

public class Decompress {

    public static byte[] inflate(byte[] input) throws IOException {

        // An empty input yields null rather than an empty array, and a null input throws
        // NullPointerException here.
        if (input.length == 0) {
            return null;
        }

        Inflater inflater = new Inflater(true);//true: raw deflate, no zlib header
        InflaterInputStream iis = new InflaterInputStream(new ByteArrayInputStream(input), inflater);

        try {
            return inputStreamToByte(iis);
        } finally {
            inflater.end();//a supplied Inflater is not ended by close()
        }
    }

    public static byte[] decBrotli(byte[] input) throws IOException {

        if (input.length == 0) {
            return null;
        }

        // The native Brotli library has to be loaded before a BrotliInputStream is created.
        BrotliLibraryLoader.loadBrotli();
        BrotliInputStream bis = new BrotliInputStream(new ByteArrayInputStream(input));

        return inputStreamToByte(bis);
    }

    private static byte[] inputStreamToByte(InputStream iis) throws IOException {

        ByteArrayOutputStream s = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];

        int len;
        try {
            // Copies 1024-byte chunks until read returns -1; the finally closes the source even if
            // decoding throws.
            while ((len = iis.read(buffer)) != -1) {
                s.write(buffer, 0, len);
            }
        } finally {
            iis.close();
        }

        s.flush();
        s.close();

        return s.toByteArray();
    }

}
