/*
 * A carrier type whose instances all compare, hash and print alike, so sorting or deduplicating a
 * collection of them treats every item as one.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * A struct the results carry. Its fields are not known from this code, so it holds none: all
 * instances are equal and only copying, comparing and printing are offered.
 */
public class OngoingStreamingItem implements Comparable<OngoingStreamingItem> {
    public OngoingStreamingItem() {
    }

    public OngoingStreamingItem(OngoingStreamingItem other) {
    }

    @Override
    public int compareTo(OngoingStreamingItem other) {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclass instances and rejects null.
        return obj instanceof OngoingStreamingItem;
    }

    @Override
    public int hashCode() {
        // One hash for every instance, matching equals.
        return OngoingStreamingItem.class.hashCode();
    }

    @Override
    public String toString() {
        return "OngoingStreamingItem()";
    }
}
