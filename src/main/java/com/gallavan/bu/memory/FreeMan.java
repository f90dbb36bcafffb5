package com.gallavan.bu.memory;

/**
 * An object that can release the values it holds.
 */
public interface FreeMan {

    void free();
}
