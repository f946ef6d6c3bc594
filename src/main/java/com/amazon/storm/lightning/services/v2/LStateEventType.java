/*
 * A Thrift enum that maps each state event kind to its wire integer.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.TEnum;

/** Kind of a state event (only the default is used here). */
public enum LStateEventType implements TEnum {
    Unknown(0);

    private final int value;

    LStateEventType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** Returns null for a value with no constant. */
    public static LStateEventType findByValue(int value) {
        // Scans the constants in order, and a value that matches none of them, anything but 0,
        // gives null.
        for (LStateEventType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
