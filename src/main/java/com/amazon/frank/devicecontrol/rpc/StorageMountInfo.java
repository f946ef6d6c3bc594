/*
 * A carrier type with no state: every instance equals every other, compareTo always returns 0, and
 * the copy constructor copies nothing.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * A struct the results carry. Its fields are not known from this code, so it holds none: all
 * instances are equal and only copying, comparing and printing are offered.
 */
public class StorageMountInfo implements Comparable<StorageMountInfo> {
    public StorageMountInfo() {
    }

    public StorageMountInfo(StorageMountInfo other) {
    }

    @Override
    public int compareTo(StorageMountInfo other) {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof lets subclass instances count as equal and rejects null.
        return obj instanceof StorageMountInfo;
    }

    @Override
    public int hashCode() {
        // A single hash for all instances, matching equals.
        return StorageMountInfo.class.hashCode();
    }

    @Override
    public String toString() {
        return "StorageMountInfo()";
    }
}
