// Stand-in for jbrotli's BrotliInputStream, which no registry here serves: the decoding is handed
// on to the pure-Java decoder of org.brotli:dec.
package org.meteogroup.jbrotli.io;

import java.io.IOException;
import java.io.InputStream;

public class BrotliInputStream extends org.brotli.dec.BrotliInputStream {

    public BrotliInputStream(InputStream in) throws IOException {
        super(in);
    }
}
