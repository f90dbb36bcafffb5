/*
 * Exposes one shared ObjectMapper through a public, non-final static field that any code can
 * replace.
 */
package com.gallavan.bu.util;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonCreator {

    public static ObjectMapper objectMapper =  new ObjectMapper();

}
