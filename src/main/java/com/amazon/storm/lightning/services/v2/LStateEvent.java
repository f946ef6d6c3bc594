/*
 * Holds a state event made of a required event type, a required long timestamp and an optional int
 * extra value, tagged for the protocol by TFieldMetadata ids 1 to 3. The event type counts as
 * present whenever it is non-null. The two primitive fields record presence in __isset_vector, at
 * the slot given by each field's isSetIndex and matching ISSET constant. Setters raise the flag
 * and unset methods lower it without touching the value. validate checks the two required fields,
 * and equals, compareTo and toString each treat presence differently.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;


@SuppressWarnings({"PMD.SwitchDensity","PMD.ImmutableField","PMD.UnusedPrivateMethod"})
public class LStateEvent {
    // Has no isSetIndex because presence of this field is tracked by the reference being non-null.
    @TFieldMetadata(id=1) 
    public LStateEventType stateEventType; // required
    @TFieldMetadata(id=2, isSetIndex=0) 
    public long timestamp; // required
    @TFieldMetadata(id=3, isSetIndex=1) 
    public int extraData; // optional

    // isset id assignments
    private static final int __TIMESTAMP_ISSET_ID = 0;

    private static final int __EXTRADATA_ISSET_ID = 1;

    // Slot 0 is timestamp and slot 1 is extraData; Java starts both false, so a new event has
    // neither set.
    private boolean[] __isset_vector = new boolean[2];

    public LStateEvent() {
        // Defaults the type to Unknown, so a new event passes the type check in validate but still
        // fails the timestamp check until a timestamp is set.
        this.stateEventType = LStateEventType.Unknown;

    }

    public LStateEvent(
      LStateEventType stateEventType,
      long timestamp)
    {
        this();
        this.stateEventType = stateEventType;
        this.timestamp = timestamp;
        // Raises the timestamp flag, so an event built here passes validate whenever the given
        // type is non-null.
        setTimestampIsSet(true);
    }

    public LStateEvent(LStateEvent other) {
        // Copies the presence flags into this event's own array, so later flag changes on either
        // event do not affect the other; the type is copied by reference.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        if (other.isSetStateEventType()) {
            this.stateEventType = other.stateEventType;
        }
        this.timestamp = other.timestamp;
        this.extraData = other.extraData;
    }

    public LStateEvent deepCopy() {
        return new LStateEvent(this);
    }

    public void clear() {
        // Resets the type to Unknown rather than null, so isSetStateEventType still returns true
        // after clear.
        this.stateEventType = LStateEventType.Unknown;

        setTimestampIsSet(false);
        this.timestamp = 0;
        setExtraDataIsSet(false);
        this.extraData = 0;
    }

    public LStateEventType getStateEventType() {
        return this.stateEventType;
    }

    public void setStateEventType(LStateEventType stateEventType) {
        this.stateEventType = stateEventType;
    }

    public void unsetStateEventType() {
        this.stateEventType = null;
    }

    /** Returns true if field stateEventType is set (has been assigned a value) and false otherwise */
    public boolean isSetStateEventType() {
        return this.stateEventType != null;
    }

    public void setStateEventTypeIsSet(boolean __value) {
        if (!__value) {
            this.stateEventType = null;
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setTimestampIsSet(true);
    }

    public void unsetTimestamp() {
        // Only the flag is lowered; getTimestamp still returns the old value.
        __isset_vector[__TIMESTAMP_ISSET_ID] = false;
    }

    /** Returns true if field timestamp is set (has been assigned a value) and false otherwise */
    public boolean isSetTimestamp() {
        return __isset_vector[__TIMESTAMP_ISSET_ID];
    }

    public void setTimestampIsSet(boolean __value) {
        __isset_vector[__TIMESTAMP_ISSET_ID] = __value;
    }

    public int getExtraData() {
        return this.extraData;
    }

    public void setExtraData(int extraData) {
        this.extraData = extraData;
        setExtraDataIsSet(true);
    }

    public void unsetExtraData() {
        __isset_vector[__EXTRADATA_ISSET_ID] = false;
    }

    /** Returns true if field extraData is set (has been assigned a value) and false otherwise */
    public boolean isSetExtraData() {
        return __isset_vector[__EXTRADATA_ISSET_ID];
    }

    public void setExtraDataIsSet(boolean __value) {
        __isset_vector[__EXTRADATA_ISSET_ID] = __value;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LStateEvent)
            return this.equals((LStateEvent)that);
        return false;
    }

    public boolean equals(LStateEvent that) {
        if (that == null)
            return false;

        boolean this_present_stateEventType = true && this.isSetStateEventType();
        boolean that_present_stateEventType = true && that.isSetStateEventType();
        if (this_present_stateEventType || that_present_stateEventType) {
            if (!(this_present_stateEventType && that_present_stateEventType))
                return false;
            if (!this.stateEventType.equals(that.stateEventType))
                return false;
        }

        // The timestamp is compared by value whatever its flags say, so two events with timestamp
        // 0, one set and one unset, compare equal here.
        if (this.timestamp != that.timestamp)
            return false;

        // extraData values matter only when a flag is set: with both flags false, values 5 and 7
        // are treated as equal, while one flag set and the other not makes the events unequal.
        boolean this_present_extraData = true && this.isSetExtraData();
        boolean that_present_extraData = true && that.isSetExtraData();
        if (this_present_extraData || that_present_extraData) {
            if (!(this_present_extraData && that_present_extraData))
                return false;
            if (this.extraData != that.extraData)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(Object other) {
        // Orders first by class name, then for each field in id order compares presence, with
        // unset before set, and then compares the value only when that field is set.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        LStateEvent typedOther = (LStateEvent) other;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isSetStateEventType(), typedOther.isSetStateEventType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStateEventType()) {        
            lastComparison = TBaseHelper.compareTo(this.stateEventType, typedOther.stateEventType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Timestamp order uses its flag first and the value only when both events have it set.
        lastComparison = TBaseHelper.compareTo(__isset_vector[__TIMESTAMP_ISSET_ID], typedOther.__isset_vector[__TIMESTAMP_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__TIMESTAMP_ISSET_ID]) {        
            lastComparison = TBaseHelper.compareTo(this.timestamp, typedOther.timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(__isset_vector[__EXTRADATA_ISSET_ID], typedOther.__isset_vector[__EXTRADATA_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__EXTRADATA_ISSET_ID]) {        
            lastComparison = TBaseHelper.compareTo(this.extraData, typedOther.extraData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public void validate() throws TProtocolException {
        // check for required fields
        if (stateEventType == null) {
            throw new TProtocolException("Required field 'stateEventType' is unset! Struct:" + toString());
        }
        // Index 0 is the timestamp slot, __TIMESTAMP_ISSET_ID.
        if (!__isset_vector[0]) {
            throw new TProtocolException("Required field 'timestamp' is unset! Struct:" + toString());
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("LStateEvent(");

        sb.append("stateEventType:");
        if (this.stateEventType == null) {
            sb.append("null");
        } else {
            sb.append(this.stateEventType);
        }
        sb.append(", ");
        sb.append("timestamp:");
        // The timestamp is always printed, even when unset, while extraData appears only when its
        // flag is set.
        sb.append(this.timestamp);
        if (isSetExtraData()) {
            sb.append(", ");
            sb.append("extraData:");
            sb.append(this.extraData);
        }
        sb.append(")");
        return sb.toString();
    }

}
