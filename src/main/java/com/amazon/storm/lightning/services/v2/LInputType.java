/*
 * A Thrift enum that maps each input kind to its wire integer.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.TEnum;

/** Kind of input a key event carries (only the button kind is used here). */
public enum LInputType implements TEnum {
    EV_BTN(0);

    private final int value;

    LInputType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** Returns null for a value with no constant. */
    public static LInputType findByValue(int value) {
        // A linear scan of the constants, where any value but 0 finds no match and gives null.
        for (LInputType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
