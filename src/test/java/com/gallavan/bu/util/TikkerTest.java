/*
 * Times a 20 ms sleep with Tikker, capturing the line that tac prints, then reads the same span in
 * other units through setType.
 */
package com.gallavan.bu.util;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

class TikkerTest {

    @Test
    void timesWorkInTheChosenUnit() throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        Tikker tikker = new Tikker("work");
        // Output is captured only between tic and tac, and restored in finally so a failing step
        // cannot leave System.out redirected.
        System.setOut(new PrintStream(logged));
        try {
            tikker.tic();
            Thread.sleep(20);
            tikker.tac();
        } finally {
            System.setOut(out);
        }
        long millis = tikker.dt();
        assertTrue(millis >= 20);
        assertEquals("work elapsed time: " + millis + " Milli Second(s)", logged.toString().trim());
        tikker.setType(Tikker.Type.MICRO);
        assertTrue(tikker.dt() >= millis * 1_000_000);
        tikker.setType(Tikker.Type.SECOND);
        // In seconds, a span of a few tens of milliseconds truncates to 0.
        assertEquals(0, tikker.dt());
    }
}
