/*
 * Holds the outcome of reading one setting as a Thrift-style struct: an int resultCode and a
 * string value. An int cannot be null, so resultCode's set state is kept in slot 0 of a boolean
 * array, whereas value counts as set exactly when it is non-null. The two-argument constructor and
 * setResultCode raise the flag, and clear, unsetResultCode or setResultCodeIsSet(false) lower it.
 * compareTo uses the flag; equals and hashCode do not.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class GetSettingResult {
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public String value;
    private boolean[] __isset_vector = new boolean[1];
    private static final int __RESULTCODE_ISSET_ID = 0;

    public GetSettingResult() {
    }

    /**
     * Marks resultCode as set even when it is 0. value is stored as given and may be null.
     */
    public GetSettingResult(int resultCode, String value) {
        this();
        this.resultCode = resultCode;
        boolean[] issetVector = this.__isset_vector;
        issetVector[0] = true;
        this.value = value;
    }

    /**
     * Copies the flag array and resultCode and shares the value reference. A null other throws
     * NullPointerException.
     */
    public GetSettingResult(GetSettingResult other) {
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.resultCode = other.resultCode;
        if (other.isSetValue()) {
            this.value = other.value;
        }
    }

    /**
     * Resets to the default-constructed state: flag false, resultCode 0, value null.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.value = null;
    }

    /**
     * Orders first by resultCode's flag, then by resultCode when set, then by whether value is
     * present, then by value. For example, an instance with the flag set never ties with one whose
     * flag is clear, whatever the two stored ints are.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            // objects of different classes are compared via the helper using the class name
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        GetSettingResult other = (GetSettingResult) obj;
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.__isset_vector[0] && (compareTo = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return compareTo;
        }
        int compareTo2 = TBaseHelper.compareTo(this.value != null, other.value != null);
        return compareTo2 != 0 ? compareTo2 : this.value != null ? TBaseHelper.compareTo(this.value, other.value) : 0;
    }

    public GetSettingResult deepCopy() {
        return new GetSettingResult(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof GetSettingResult ? equals((GetSettingResult) obj) : false;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Combines a constant true, resultCode, value's presence and, when present, value itself. The
     * flag is left out so that the hash agrees with equals.
     */
    @Override
    public int hashCode() {
        boolean hasValue;
        HashCodeBuilder newHashCodeBuilder = new HashCodeBuilder().append(true);
        newHashCodeBuilder.append(this.resultCode);
        boolean appendValue = true;
        if (this.value != null) {
            hasValue = true;
        } else {
            hasValue = false;
        }
        newHashCodeBuilder.append(hasValue);
        String currentValue = this.value;
        if (currentValue == null) {
            appendValue = false;
        }
        if (appendValue) {
            newHashCodeBuilder.append(currentValue);
        }
        return newHashCodeBuilder.toHashCode();
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public boolean isSetValue() {
        return this.value != null;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void setResultCodeIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A true argument is ignored; only false clears value.
     */
    public void setValueIsSet(boolean isSet) {
        if (!isSet) {
            this.value = null;
        }
    }

    /**
     * Prints resultCode whether or not its flag is set, for example GetSettingResult(resultCode:0,
     * value:null) for a fresh object.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("GetSettingResult(");
        stringBuffer.append("resultCode:");
        // appends the result code, the separator and the next field label
        stringBuffer.append(this.resultCode).append(", ").append("value:");
        String currentValue = this.value;
        if (currentValue == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(currentValue);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public void unsetValue() {
        this.value = null;
    }

    /**
     * Has an empty body, so no field is treated as required.
     */
    public void validate() {
    }

    /**
     * Fails on a null other or on a differing raw resultCode. The value check then rejects when
     * exactly one side is null, or when both are non-null and unequal, so two null values count as
     * equal.
     */
    public boolean equals(GetSettingResult other) {
        if (other == null || this.resultCode != other.resultCode) {
            return false;
        }
        String currentValue = this.value;
        boolean hasValue = currentValue != null;
        String otherValue = other.value;
        boolean otherHasValue = otherValue != null;
        if ((hasValue || otherHasValue) && (!hasValue || !otherHasValue || !currentValue.equals(otherValue))) {
            return false;
        }
        return true;
    }
}
