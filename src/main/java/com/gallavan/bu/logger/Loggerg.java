/*
 * Prints each log message as one line on standard output.
 */
package com.gallavan.bu.logger;

public class Loggerg {

    public static void log(String message) {
        System.out.println(message);
    }
}
