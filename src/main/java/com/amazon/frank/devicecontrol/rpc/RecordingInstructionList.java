/*
 * A carrier type with no state, so copies, comparisons and hashing never tell two lists apart and
 * any sort leaves their order as given.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * A struct the results carry. Its fields are not known from this code, so it holds none: all
 * instances are equal and only copying, comparing and printing are offered.
 */
public class RecordingInstructionList implements Comparable<RecordingInstructionList> {
    public RecordingInstructionList() {
    }

    public RecordingInstructionList(RecordingInstructionList other) {
    }

    @Override
    public int compareTo(RecordingInstructionList other) {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Any instance of this class or a subclass is equal, and null is not.
        return obj instanceof RecordingInstructionList;
    }

    @Override
    public int hashCode() {
        // One constant hash for all, consistent with equals.
        return RecordingInstructionList.class.hashCode();
    }

    @Override
    public String toString() {
        return "RecordingInstructionList()";
    }
}
