/*
 * Measures elapsed time with System.nanoTime: tic stores the start, and tac stores the end and
 * logs the difference through Loggerg. setType chooses the divisor applied to the nanosecond
 * difference and the unit label; the constructors default to MILLI. dt uses whichever timestamps
 * were stored last, and both start at zero.
 */
package com.gallavan.bu.util;

import com.gallavan.bu.logger.Loggerg;

public class Tikker {

    public enum Type {MICRO, MILLI, SECOND}
    private String timerName = "";
    private String timerUnit = "Milli Second";
    private long t1 = 0, t2 = 0, constDiv = 1;
    private Type timeType;

    public Tikker() {
        setType(Type.MILLI);
    }

    public Tikker(String name) {
        this();
        this.timerName = name;
    }

    public void setType(Type type) {
        this.timeType = type;
        if (this.timeType == Type.SECOND) {
            this.timerUnit = "Second(s)";
            this.constDiv = 1000000000;
        }else if (this.timeType == Type.MILLI) {
            this.timerUnit = "Milli Second(s)";
            this.constDiv = 1000000;
        }else if (this.timeType == Type.MICRO) {
            // A divisor of 1 makes dt return the raw nanosecond count, matching this label.
            this.timerUnit = "Nano Second(s)";
            this.constDiv = 1;
        }

    }

    public void tic() {
        this.t1 = System.nanoTime();
    }

    public void tac() {
        this.t2 = System.nanoTime();
        this.print();
    }

    public long dt() {
        return (this.t2 - this.t1) / this.constDiv;
    }

    public void print() {
        Loggerg.log(this.timerName + " elapsed time: " + dt() + " " + this.timerUnit);
    }
}
