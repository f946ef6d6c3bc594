/*
 * Holds a protocol version made of major, minor and sub numbers, plus a version string and an
 * extra query string. Each TFieldMetadata annotation gives the field's id and, for the ints, its
 * slot in __isset_vector. The three ints track presence in that array, while the two strings count
 * as present when non-null. The constructor and clear fill in defaults of 2, 8 and 0, a matching
 * version string and an empty query string. equals, compareTo and toString all check presence
 * before comparing or printing a value.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class LProtocolVersionInfo {
    /**
     * The isSetIndex values 0, 1 and 2 match the __*_ISSET_ID constants and the literal indexes
     * used by every accessor below.
     */
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int majorVersion;
    @TFieldMetadata(id = 2, isSetIndex = 1)
    public int minorVersion;
    /**
     * Fields are declared in name order rather than id order; the annotation ids fix the field
     * numbering.
     */
    @TFieldMetadata(id = 5)
    public String queryExtra;
    @TFieldMetadata(id = 3, isSetIndex = 2)
    public int subVersion;
    @TFieldMetadata(id = 4)
    public String versionString;

    /**
     * Restores the same values the no-arg constructor assigns but leaves __isset_vector as it is,
     * so the int presence flags keep their previous state.
     */
    public void clear() {
        this.majorVersion = 2;
        this.minorVersion = 8;
        this.subVersion = 0;
        this.versionString = "Lightning 2.8.0";
        this.queryExtra = "";
    }

    /**
     * Different classes order by class name. Otherwise fields are compared in id order, major,
     * minor, sub, versionString and then queryExtra. For each field, unset sorts before set, and
     * values are compared only when both sides are set. For example, major 2 against major 3, both
     * set, returns a negative result at once. A null obj throws NullPointerException at getClass.
     */
    public int compareTo(Object obj) {
        int subCompare;
        int minorCompare;
        int majorCompare;
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        LProtocolVersionInfo other = (LProtocolVersionInfo) obj;
        boolean[] isSet = this.__isset_vector;
        boolean z = isSet[0];
        boolean[] otherIsSet = other.__isset_vector;
        int compareTo = TBaseHelper.compareTo(z, otherIsSet[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSet[0] && (majorCompare = TBaseHelper.compareTo(this.majorVersion, other.majorVersion)) != 0) {
            return majorCompare;
        }
        int compareTo2 = TBaseHelper.compareTo(isSet[1], otherIsSet[1]);
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (this.__isset_vector[1] && (minorCompare = TBaseHelper.compareTo(this.minorVersion, other.minorVersion)) != 0) {
            return minorCompare;
        }
        int compareTo3 = TBaseHelper.compareTo(this.__isset_vector[2], other.__isset_vector[2]);
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.__isset_vector[2] && (subCompare = TBaseHelper.compareTo(this.subVersion, other.subVersion)) != 0) {
            return subCompare;
        }
        int compareTo4 = TBaseHelper.compareTo(this.versionString != null, other.versionString != null);
        if (compareTo4 != 0) {
            return compareTo4;
        }
        String str = this.versionString;
        if (str != null) {
            int compareTo5 = TBaseHelper.compareTo(str, other.versionString);
            if (compareTo5 != 0) {
                return compareTo5;
            }
        }
        int compareTo6 = TBaseHelper.compareTo(this.queryExtra != null, other.queryExtra != null);
        if (compareTo6 != 0) {
            return compareTo6;
        }
        String str2 = this.queryExtra;
        if (str2 != null) {
            int compareTo7 = TBaseHelper.compareTo(str2, other.queryExtra);
            if (compareTo7 != 0) {
                return compareTo7;
            }
        }
        return 0;
    }

    public LProtocolVersionInfo deepCopy() {
        return new LProtocolVersionInfo(this);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof LProtocolVersionInfo) {
            return equals((LProtocolVersionInfo) obj);
        }
        return false;
    }

    public int getMajorVersion() {
        return this.majorVersion;
    }

    public int getMinorVersion() {
        return this.minorVersion;
    }

    public String getQueryExtra() {
        return this.queryExtra;
    }

    public int getSubVersion() {
        return this.subVersion;
    }

    public String getVersionString() {
        return this.versionString;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    /**
     * The int presence accessors read the vector slot that matches their annotation's isSetIndex.
     */
    public boolean isSetMajorVersion() {
        return this.__isset_vector[0];
    }

    public boolean isSetMinorVersion() {
        return this.__isset_vector[1];
    }

    public boolean isSetQueryExtra() {
        return this.queryExtra != null;
    }

    public boolean isSetSubVersion() {
        return this.__isset_vector[2];
    }

    public boolean isSetVersionString() {
        return this.versionString != null;
    }

    /**
     * The int setters store the value and raise its presence flag; the string setters need no
     * flag, because a string's presence is its non-nullness.
     */
    public void setMajorVersion(int i) {
        this.majorVersion = i;
        this.__isset_vector[0] = true;
    }

    public void setMajorVersionIsSet(boolean z) {
        this.__isset_vector[0] = z;
    }

    public void setMinorVersion(int i) {
        this.minorVersion = i;
        this.__isset_vector[1] = true;
    }

    public void setMinorVersionIsSet(boolean z) {
        this.__isset_vector[1] = z;
    }

    public void setQueryExtra(String str) {
        this.queryExtra = str;
    }

    /**
     * Only false has an effect; a string cannot be made present without a value.
     */
    public void setQueryExtraIsSet(boolean z) {
        if (!z) {
            this.queryExtra = null;
        }
    }

    public void setSubVersion(int i) {
        this.subVersion = i;
        this.__isset_vector[2] = true;
    }

    public void setSubVersionIsSet(boolean z) {
        this.__isset_vector[2] = z;
    }

    public void setVersionString(String str) {
        this.versionString = str;
    }

    public void setVersionStringIsSet(boolean z) {
        if (!z) {
            this.versionString = null;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints only the fields that are present, and first decides whether a comma is needed
        // before the next field. The constructor assigns the ints without raising their flags, so
        // a fresh instance prints only versionString and queryExtra.
        StringBuffer stringBuffer = new StringBuffer("LProtocolVersionInfo(");
        boolean first = true;
        if (this.__isset_vector[0]) {
            stringBuffer.append("majorVersion:");
            stringBuffer.append(this.majorVersion);
            first = false;
        }
        if (this.__isset_vector[1]) {
            if (!first) {
                stringBuffer.append(", ");
            }
            stringBuffer.append("minorVersion:");
            stringBuffer.append(this.minorVersion);
            first = false;
        }
        if (this.__isset_vector[2]) {
            if (!first) {
                stringBuffer.append(", ");
            }
            stringBuffer.append("subVersion:");
            stringBuffer.append(this.subVersion);
            first = false;
        }
        if (this.versionString != null) {
            if (!first) {
                stringBuffer.append(", ");
            }
            stringBuffer.append("versionString:");
            String str = this.versionString;
            if (str == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(str);
            }
            first = false;
        }
        if (this.queryExtra != null) {
            if (!first) {
                stringBuffer.append(", ");
            }
            stringBuffer.append("queryExtra:");
            String str2 = this.queryExtra;
            if (str2 == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(str2);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public void unsetMajorVersion() {
        this.__isset_vector[0] = false;
    }

    public void unsetMinorVersion() {
        this.__isset_vector[1] = false;
    }

    public void unsetQueryExtra() {
        this.queryExtra = null;
    }

    public void unsetSubVersion() {
        this.__isset_vector[2] = false;
    }

    public void unsetVersionString() {
        this.versionString = null;
    }

    public void validate() {
    }

    private static final int __MAJORVERSION_ISSET_ID = 0;
    private static final int __MINORVERSION_ISSET_ID = 1;
    private static final int __SUBVERSION_ISSET_ID = 2;
    /**
     * One flag per int field at indexes 0 to 2; each flag starts false.
     */
    private boolean[] __isset_vector = new boolean[3];

    /**
     * Assigns the ints directly rather than through setters, so their presence flags stay false
     * until a setter or setXIsSet raises them.
     */
    public LProtocolVersionInfo() {
        this.majorVersion = 2;
        this.minorVersion = 8;
        this.subVersion = 0;
        this.versionString = "Lightning 2.8.0";
        this.queryExtra = "";
    }

    /**
     * Copies the flag contents into this object's own array instead of sharing the array, so later
     * flag changes on either object do not affect the other. The ints are copied whatever their
     * flags say. Strings are shared, being immutable, and a null string stays null here because
     * this constructor does not run the defaults.
     */
    public LProtocolVersionInfo(LProtocolVersionInfo other) {
        boolean[] otherIsSet = other.__isset_vector;
        System.arraycopy(otherIsSet, 0, this.__isset_vector, 0, otherIsSet.length);
        this.majorVersion = other.majorVersion;
        this.minorVersion = other.minorVersion;
        this.subVersion = other.subVersion;
        String str = other.versionString;
        if (str != null) {
            this.versionString = str;
        }
        String str2 = other.queryExtra;
        if (str2 != null) {
            this.queryExtra = str2;
        }
    }

    /**
     * For each field, both unset counts as equal, exactly one set as unequal, and both set
     * compares the values. The ints are compared only under their flags, so an object after
     * setMajorVersion(2) differs from a fresh one even though both hold 2.
     */
    public boolean equals(LProtocolVersionInfo other) {
        if (other == null) {
            return false;
        }
        boolean thisMajorSet = this.__isset_vector[0];
        boolean thatMajorSet = other.__isset_vector[0];
        if ((thisMajorSet || thatMajorSet) && (!thisMajorSet || !thatMajorSet || this.majorVersion != other.majorVersion)) {
            return false;
        }
        boolean thisMinorSet = this.__isset_vector[1];
        boolean thatMinorSet = other.__isset_vector[1];
        if ((thisMinorSet || thatMinorSet) && (!thisMinorSet || !thatMinorSet || this.minorVersion != other.minorVersion)) {
            return false;
        }
        boolean thisSubSet = this.__isset_vector[2];
        boolean thatSubSet = other.__isset_vector[2];
        if ((thisSubSet || thatSubSet) && (!thisSubSet || !thatSubSet || this.subVersion != other.subVersion)) {
            return false;
        }
        boolean thisVersionStringSet = this.versionString != null;
        boolean thatVersionStringSet = other.versionString != null;
        if ((thisVersionStringSet || thatVersionStringSet) && (!thisVersionStringSet || !thatVersionStringSet || !this.versionString.equals(other.versionString))) {
            return false;
        }
        boolean thisQueryExtraSet = this.queryExtra != null;
        boolean thatQueryExtraSet = other.queryExtra != null;
        if (thisQueryExtraSet || thatQueryExtraSet) {
            return thisQueryExtraSet && thatQueryExtraSet && this.queryExtra.equals(other.queryExtra);
        }
        return true;
    }
}
