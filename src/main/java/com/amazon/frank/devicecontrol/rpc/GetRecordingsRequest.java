/*
 * Carries an int resultCode and a string callId as a Thrift-style struct. The set state of
 * resultCode lives in slot 0 of a boolean array, while callId counts as set whenever it is
 * non-null. The full constructor and setResultCode raise the flag, and clear, unsetResultCode and
 * setResultCodeIsSet(false) lower it. compareTo, equals, hashCode and toString all visit
 * resultCode before callId.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class GetRecordingsRequest {
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public String callId;
    /**
     * Slot 0 records whether resultCode was assigned. It is the only flag, because callId's
     * presence comes from null checks.
     */
    private boolean[] __isset_vector = new boolean[1];
    private static final int __RESULTCODE_ISSET_ID = 0;

    public GetRecordingsRequest() {
    }

    public GetRecordingsRequest(int resultCode, String callId) {
        this();
        this.resultCode = resultCode;
        boolean[] issetVector = this.__isset_vector;
        issetVector[0] = true;
        this.callId = callId;
    }

    /**
     * Throws NullPointerException for a null other. The callId reference is shared, which is
     * enough because Java strings are immutable.
     */
    public GetRecordingsRequest(GetRecordingsRequest other) {
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.resultCode = other.resultCode;
        if (other.isSetCallId()) {
            this.callId = other.callId;
        }
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.callId = null;
    }

    /**
     * Compares the resultCode flags, then resultCode when set, then callId presence, then the
     * callId text through TBaseHelper. A null obj throws NullPointerException.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            // objects of different classes are compared via the helper using the class name
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        GetRecordingsRequest other = (GetRecordingsRequest) obj;
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.__isset_vector[0] && (compareTo = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return compareTo;
        }
        int compareTo2 = TBaseHelper.compareTo(this.callId != null, other.callId != null);
        return compareTo2 != 0 ? compareTo2 : this.callId != null ? TBaseHelper.compareTo(this.callId, other.callId) : 0;
    }

    public GetRecordingsRequest deepCopy() {
        return new GetRecordingsRequest(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof GetRecordingsRequest ? equals((GetRecordingsRequest) obj) : false;
    }

    public String getCallId() {
        return this.callId;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Builds from a constant true, resultCode, callId's presence and then callId itself when
     * present. The resultCode flag is left out, as it is in equals.
     */
    @Override
    public int hashCode() {
        boolean hasCallId;
        HashCodeBuilder newHashCodeBuilder = new HashCodeBuilder().append(true);
        newHashCodeBuilder.append(this.resultCode);
        boolean appendCallId = true;
        if (this.callId != null) {
            hasCallId = true;
        } else {
            hasCallId = false;
        }
        newHashCodeBuilder.append(hasCallId);
        String currentCallId = this.callId;
        if (currentCallId == null) {
            appendCallId = false;
        }
        if (appendCallId) {
            newHashCodeBuilder.append(currentCallId);
        }
        return newHashCodeBuilder.toHashCode();
    }

    public boolean isSetCallId() {
        return this.callId != null;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    /**
     * Only false has an effect; passing true cannot make a null callId present.
     */
    public void setCallIdIsSet(boolean isSet) {
        if (!isSet) {
            this.callId = null;
        }
    }

    /**
     * Setting any value, 0 included, marks resultCode as set.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void setResultCodeIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    /**
     * Prints resultCode even when its flag is false. With resultCode 5 and callId null this yields
     * GetRecordingsRequest(resultCode:5, callId:null).
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("GetRecordingsRequest(");
        stringBuffer.append("resultCode:");
        // appends the result code, the separator and the next field label
        stringBuffer.append(this.resultCode).append(", ").append("callId:");
        String currentCallId = this.callId;
        if (currentCallId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(currentCallId);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public void unsetCallId() {
        this.callId = null;
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    /**
     * Has an empty body, so no field is required and any state passes.
     */
    public void validate() {
    }

    /**
     * Compares resultCode as a raw int regardless of its flag. callId matches when both are null
     * or both hold equal text.
     */
    public boolean equals(GetRecordingsRequest other) {
        if (other == null || this.resultCode != other.resultCode) {
            return false;
        }
        String currentCallId = this.callId;
        boolean hasCallId = currentCallId != null;
        String otherCallId = other.callId;
        boolean otherHasCallId = otherCallId != null;
        if ((!hasCallId && !otherHasCallId) || (hasCallId && otherHasCallId && currentCallId.equals(otherCallId))) {
            return true;
        }
        return false;
    }
}
