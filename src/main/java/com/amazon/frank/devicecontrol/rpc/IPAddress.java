/*
 * Pairs an address string with a mask string as a Thrift-style struct, and both fields are
 * optional. No flag array is kept: each field counts as set exactly when it is non-null. The
 * setters, the unset methods and setAddressIsSet or setMaskIsSet with false all act by assigning
 * or clearing references. compareTo, equals, hashCode and toString visit address first and mask
 * second.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class IPAddress {
    @TFieldMetadata(id = 1)
    public String address;
    @TFieldMetadata(id = 2)
    public String mask;

    public IPAddress() {
    }

    /**
     * Stores both strings as given. No format check is made, and a null argument leaves that field
     * unset.
     */
    public IPAddress(String address, String mask) {
        this();
        this.address = address;
        this.mask = mask;
    }

    /**
     * Copies references to both strings, which is enough because strings are immutable. A null
     * other throws NullPointerException.
     */
    public IPAddress(IPAddress other) {
        if (other.isSetAddress()) {
            this.address = other.address;
        }
        if (other.isSetMask()) {
            this.mask = other.mask;
        }
    }

    public void clear() {
        this.address = null;
        this.mask = null;
    }

    /**
     * Orders by address presence, then address text, then mask presence, then mask text, so mask
     * matters only when both addresses are equal or both missing. A null obj throws
     * NullPointerException.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            // objects of different classes are compared via the helper using the class name
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        IPAddress other = (IPAddress) obj;
        int compareTo = TBaseHelper.compareTo(this.address != null, other.address != null);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.address != null && (compareTo = TBaseHelper.compareTo(this.address, other.address)) != 0) {
            return compareTo;
        }
        int compareTo2 = TBaseHelper.compareTo(this.mask != null, other.mask != null);
        return compareTo2 != 0 ? compareTo2 : this.mask != null ? TBaseHelper.compareTo(this.mask, other.mask) : 0;
    }

    public IPAddress deepCopy() {
        return new IPAddress(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof IPAddress ? equals((IPAddress) obj) : false;
    }

    public String getAddress() {
        return this.address;
    }

    public String getMask() {
        return this.mask;
    }

    /**
     * Starts from an empty builder and appends a presence flag for each field, followed by the
     * field itself when present. A missing address and a present one therefore feed different
     * inputs to the hash.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean hasAddress = this.address != null;
        hashCodeBuilder.append(hasAddress);
        if (hasAddress) {
            hashCodeBuilder.append(this.address);
        }
        boolean hasMask = this.mask != null;
        hashCodeBuilder.append(hasMask);
        if (hasMask) {
            hashCodeBuilder.append(this.mask);
        }
        return hashCodeBuilder.toHashCode();
    }

    public boolean isSetAddress() {
        return this.address != null;
    }

    public boolean isSetMask() {
        return this.mask != null;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Only false clears address; true leaves a null address unset.
     */
    public void setAddressIsSet(boolean isSet) {
        if (!isSet) {
            this.address = null;
        }
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setMaskIsSet(boolean isSet) {
        if (!isSet) {
            this.mask = null;
        }
    }

    /**
     * Missing fields print as null, for example IPAddress(address:null, mask:null) for a fresh
     * object.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("IPAddress(");
        stringBuffer.append("address:");
        String currentAddress = this.address;
        if (currentAddress == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(currentAddress);
        }
        stringBuffer.append(", ");
        stringBuffer.append("mask:");
        String currentMask = this.mask;
        if (currentMask == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(currentMask);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public void unsetAddress() {
        this.address = null;
    }

    public void unsetMask() {
        this.mask = null;
    }

    /**
     * Has an empty body, so both fields are optional and no format is checked.
     */
    public void validate() {
    }

    /**
     * Each field matches when both sides are null or both hold equal text. A mismatch in address
     * returns false before mask is examined.
     */
    public boolean equals(IPAddress other) {
        if (other == null) {
            return false;
        }
        String currentAddress = this.address;
        boolean hasAddress = currentAddress != null;
        String otherAddress = other.address;
        boolean otherHasAddress = otherAddress != null;
        if (hasAddress || otherHasAddress) {
            if (!hasAddress || !otherHasAddress || !currentAddress.equals(otherAddress)) {
                return false;
            }
        }
        String currentMask = this.mask;
        boolean hasMask = currentMask != null;
        String otherMask = other.mask;
        boolean otherHasMask = otherMask != null;
        if ((!hasMask && !otherHasMask) || (hasMask && otherHasMask && currentMask.equals(otherMask))) {
            return true;
        }
        return false;
    }
}
