/*
 * A Thrift enum that maps each key action to the integer that is written on the wire.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.TEnum;

/** What a key event does (only the press-and-release action is used here). */
public enum KeyAction implements TEnum {
    ACTION_DOWN_UP(0);

    private final int value;

    KeyAction(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** Returns null for a value with no constant. */
    public static KeyAction findByValue(int value) {
        // A linear scan over the constants, so with only one constant, any value other than 0
        // gives null.
        for (KeyAction v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
