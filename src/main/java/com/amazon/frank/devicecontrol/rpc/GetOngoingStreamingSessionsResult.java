/*
 * Holds the reply to a request for ongoing streaming sessions as a Thrift-style struct: an int
 * result code and a list of OngoingStreamingItem entries. An int cannot be null, so whether
 * resultCode was assigned is tracked separately in a one-slot boolean array, while the list counts
 * as set whenever it is non-null. The constructors, setters, clear and the unset methods keep that
 * flag in step with the field. compareTo reads the flag, whereas equals and hashCode look only at
 * the stored values. deepCopy goes through the copy constructor, which rebuilds the list element
 * by element.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public class GetOngoingStreamingSessionsResult {
    /**
     * Field id 1. Its presence is recorded at slot 0 of __isset_vector, because 0 is an ordinary
     * value and cannot mark the field as missing.
     */
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public List<OngoingStreamingItem> items;
    /**
     * Slot 0 becomes true once resultCode is given a value through the full constructor or
     * setResultCode, and false after clear or unsetResultCode.
     */
    private boolean[] __isset_vector = new boolean[1];
    private static final int __RESULTCODE_ISSET_ID = 0;

    public GetOngoingStreamingSessionsResult() {
    }

    /**
     * Marks resultCode as set and keeps the caller's list by reference, so later changes to that
     * list show through this object.
     */
    public GetOngoingStreamingSessionsResult(int resultCode, List<OngoingStreamingItem> list) {
        this();
        this.resultCode = resultCode;
        boolean[] issetVector = this.__isset_vector;
        issetVector[0] = true;
        this.items = list;
    }

    /**
     * Throws NullPointerException when other is null. The flag and resultCode are copied directly.
     * A non-null list becomes a new ArrayList holding one OngoingStreamingItem built from each
     * source element by its copy constructor, so adding or removing entries in either list leaves
     * the other alone. A null list stays null.
     */
    public GetOngoingStreamingSessionsResult(GetOngoingStreamingSessionsResult other) {
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.resultCode = other.resultCode;
        if (other.items != null) {
            ArrayList<OngoingStreamingItem> arrayList = new ArrayList<>();
            for (OngoingStreamingItem ongoingStreamingItem : other.items) {
                arrayList.add(new OngoingStreamingItem(ongoingStreamingItem));
            }
            this.items = arrayList;
        }
    }

    /**
     * Creates the list on first use, so calling this on a fresh instance makes items non-null and
     * isSetItems true.
     */
    public void addToItems(OngoingStreamingItem ongoingStreamingItem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(ongoingStreamingItem);
    }

    /**
     * Returns the object to its default-constructed state: flag false, resultCode 0, no list.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.items = null;
    }

    /**
     * Orders first by resultCode's set flag. Both flags are equal past that point, and resultCode
     * itself is compared only when this side's flag is set. Next comes whether items is present,
     * and finally the list contents. Two objects whose flags are both false therefore tie on
     * resultCode even if their stored ints differ. A null obj throws NullPointerException from
     * getClass.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            // objects of different classes are compared via the helper using the class name
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        GetOngoingStreamingSessionsResult other = (GetOngoingStreamingSessionsResult) obj;
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.__isset_vector[0] && (compareTo = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return compareTo;
        }
        int compareTo2 = TBaseHelper.compareTo(this.items != null, other.items != null);
        return compareTo2 != 0 ? compareTo2 : this.items != null ? TBaseHelper.compareTo(this.items, other.items) : 0;
    }

    public GetOngoingStreamingSessionsResult deepCopy() {
        return new GetOngoingStreamingSessionsResult(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof GetOngoingStreamingSessionsResult ? equals((GetOngoingStreamingSessionsResult) obj) : false;
    }

    public List<OngoingStreamingItem> getItems() {
        return this.items;
    }

    /**
     * Returns null rather than an empty iterator when no list is present, so callers must check
     * before iterating.
     */
    public Iterator<OngoingStreamingItem> getItemsIterator() {
        List<OngoingStreamingItem> list = this.items;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    /**
     * Reports 0 both for a missing list and for an empty one; isSetItems tells them apart.
     */
    public int getItemsSize() {
        List<OngoingStreamingItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Mixes a constant true, resultCode, a presence flag for items and, when present, the list
     * itself. The resultCode set flag is left out, matching what equals compares.
     */
    @Override
    public int hashCode() {
        boolean hasItems;
        HashCodeBuilder newHashCodeBuilder = new HashCodeBuilder().append(true);
        newHashCodeBuilder.append(this.resultCode);
        boolean appendItems = true;
        if (this.items != null) {
            hasItems = true;
        } else {
            hasItems = false;
        }
        newHashCodeBuilder.append(hasItems);
        List<OngoingStreamingItem> list = this.items;
        if (list == null) {
            appendItems = false;
        }
        if (appendItems) {
            newHashCodeBuilder.append(list);
        }
        return newHashCodeBuilder.toHashCode();
    }

    public boolean isSetItems() {
        return this.items != null;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setItems(List<OngoingStreamingItem> list) {
        this.items = list;
    }

    /**
     * Passing true changes nothing, because the presence of items comes from a non-null list; only
     * false clears it.
     */
    public void setItemsIsSet(boolean isSet) {
        if (!isSet) {
            this.items = null;
        }
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    /**
     * Changes only the flag; resultCode keeps whatever value it held.
     */
    public void setResultCodeIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    /**
     * Prints resultCode even when its flag is false. For example, a fresh instance gives
     * GetOngoingStreamingSessionsResult(resultCode:0, items:null).
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("GetOngoingStreamingSessionsResult(");
        stringBuffer.append("resultCode:");
        // appends the result code, the separator and the next field label
        stringBuffer.append(this.resultCode).append(", ").append("items:");
        List<OngoingStreamingItem> list = this.items;
        if (list == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(list);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public void unsetItems() {
        this.items = null;
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    /**
     * Has an empty body, so every combination of fields, including a missing list, passes.
     */
    public void validate() {
    }

    /**
     * Compares the raw resultCode without looking at its set flag. Two missing lists count as
     * equal; otherwise both lists must be present and equal by List.equals, which compares element
     * by element in order.
     */
    public boolean equals(GetOngoingStreamingSessionsResult other) {
        if (other == null || this.resultCode != other.resultCode) {
            return false;
        }
        List<OngoingStreamingItem> list = this.items;
        boolean hasItems = list != null;
        List<OngoingStreamingItem> otherList = other.items;
        boolean otherHasItems = otherList != null;
        if ((!hasItems && !otherHasItems) || (hasItems && otherHasItems && list.equals(otherList))) {
            return true;
        }
        return false;
    }
}
