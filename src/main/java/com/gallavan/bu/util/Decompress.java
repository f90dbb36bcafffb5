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

        if (input.length == 0) {
            return null;
        }

        InflaterInputStream iis = new InflaterInputStream(new ByteArrayInputStream(input), new Inflater(true));//true: raw deflate, no zlib header

        return inputStreamToByte(iis);
    }

    public static byte[] decBrotli(byte[] input) throws IOException {

        if (input.length == 0) {
            return null;
        }

        BrotliLibraryLoader.loadBrotli();
        BrotliInputStream iis = null;
        iis = new BrotliInputStream(new ByteArrayInputStream(input));

        return inputStreamToByte(iis);
    }

    private static byte[] inputStreamToByte(InputStream iis) throws IOException {

        ByteArrayOutputStream s = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];

        int len;
        while ((len = iis.read(buffer)) != -1) {
            s.write(buffer, 0, len);
        }

        iis.close();

        s.flush();
        s.close();

        return s.toByteArray();
    }

}
