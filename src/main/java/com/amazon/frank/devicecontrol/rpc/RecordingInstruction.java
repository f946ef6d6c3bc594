/*
 * A carrier type whose instances are interchangeable, so a sorted set or hash map of them keeps at
 * most one element.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * A struct the results carry. Its fields are not known from this code, so it holds none: all
 * instances are equal and only copying, comparing and printing are offered.
 */
public class RecordingInstruction implements Comparable<RecordingInstruction> {
    public RecordingInstruction() {
    }

    public RecordingInstruction(RecordingInstruction other) {
    }

    @Override
    public int compareTo(RecordingInstruction other) {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof makes subclass instances equal too, and null unequal.
        return obj instanceof RecordingInstruction;
    }

    @Override
    public int hashCode() {
        // The class's own hash is shared by all instances, as equals requires.
        return RecordingInstruction.class.hashCode();
    }

    @Override
    public String toString() {
        return "RecordingInstruction()";
    }
}
