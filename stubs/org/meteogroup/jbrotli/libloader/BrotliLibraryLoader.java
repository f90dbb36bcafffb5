// Stand-in for jbrotli's BrotliLibraryLoader, which no registry here serves. The decoder that the
// stand-in BrotliInputStream hands on to is pure Java, so there is no native library to load.
package org.meteogroup.jbrotli.libloader;

public class BrotliLibraryLoader {

    public static void loadBrotli() {
    }
}
