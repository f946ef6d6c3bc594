/*
 * Holds a feature list plus a server version, a force-upgrade flag and a minimum client version.
 * For each of the three primitives, a three-slot boolean vector records whether it has been
 * assigned, while the list counts as set whenever it is non-null. The setters and the full-value
 * constructor raise the matching flag, the unset methods and clear lower it, and the copy
 * constructor, compareTo and validate read it. validate rejects the object unless the list is
 * non-null and all three flags are true, so code that starts from the empty constructor must call
 * every setter first.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * A data structure to carry information about the Lightning Services.
 * 
 * @attribute.required featureList
 * @attribute.required serverVersion
 * @attribute.required forceUpgrade
 * @attribute.required minClientVersion
 */
public class LFeatureSupportInfo {
    /**
     * Slot indexes into __isset_vector that match the isSetIndex values in the field annotations;
     * the accessors below use the literal indexes 0, 1 and 2 instead of these names.
     */
    private static final int __FORCEUPGRADE_ISSET_ID = 1;
    private static final int __MINCLIENTVERSION_ISSET_ID = 2;
    private static final int __SERVERVERSION_ISSET_ID = 0;
    /**
     * One flag per primitive field, needed because a value of 0 or false cannot by itself show
     * whether it was ever assigned; every constructor allocates three slots.
     */
    private boolean[] __isset_vector;

    @TFieldMetadata(id = 1)
    public List<String> featureList;

    @TFieldMetadata(id = 2, isSetIndex = 0)
    public int serverVersion;

    @TFieldMetadata(id = 3, isSetIndex = 1)
    public boolean forceUpgrade;

    @TFieldMetadata(id = 4, isSetIndex = 2)
    public int minClientVersion;

    /**
     * Instantiate an empty object.
     */
    public LFeatureSupportInfo() {
        // All flags start false, so a freshly built empty instance fails validate until each of
        // the three setters and the list have been supplied.
        this.__isset_vector = new boolean[3];
    }

    /**
     * Instantiate an object a value from each required field.
     * @param featureList
     * @param serverVersion
     * @param forceUpgrade
     * @param minClientServerVersion
     */
    public LFeatureSupportInfo(List<String> featureList, int serverVersion, boolean forceUpgrade,
            int minClientServerVersion) {
        this();
        this.featureList = featureList;
        this.serverVersion = serverVersion;
        // The list needs no flag call because its presence is inferred from being non-null, so
        // passing a null list here leaves it unset while the three primitives are marked set.
        setServerVersionIsSet(true);
        this.forceUpgrade = forceUpgrade;
        setForceUpgradeIsSet(true);
        this.minClientVersion = minClientServerVersion;
        setMinClientVersionIsSet(true);
    }

    /**
     * Instantiate an instance from another instance.
     */
    public LFeatureSupportInfo(LFeatureSupportInfo other) {
        this.__isset_vector = new boolean[3];
        // Copies the flags by value, so later set or unset calls on either object do not affect
        // the other.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.featureList != null) {
            // The list is rebuilt element by element, so adding or removing items in the copy
            // leaves the source list untouched, while the String elements themselves are shared.
            List<String> newList = new ArrayList<String>();
            for (String str : other.featureList) {
                newList.add(str);
            }
            this.featureList = newList;
        }
        this.serverVersion = other.serverVersion;
        this.forceUpgrade = other.forceUpgrade;
        this.minClientVersion = other.minClientVersion;
    }

    public void addToFeatureList(String item) {
        // Creates the list on first use, so adding an item to an unset list also makes
        // isSetFeatureList return true.
        if (this.featureList == null) {
            this.featureList = new ArrayList<String>();
        }
        this.featureList.add(item);
    }

    /**
     * Reset all fields to their defaults and mark them unset.
     */
    public void clear() {
        this.featureList = null;
        setServerVersionIsSet(false);
        this.serverVersion = 0;
        setForceUpgradeIsSet(false);
        this.forceUpgrade = false;
        setMinClientVersionIsSet(false);
        this.minClientVersion = 0;
    }

    public int compareTo(Object otherObj) {
        // Objects of different classes are ordered by class name, so the rest of the method only
        // compares two instances of this class.
        if (!getClass().equals(otherObj.getClass()))
            return getClass().getName().compareTo(otherObj.getClass().getName());
        LFeatureSupportInfo other = (LFeatureSupportInfo) otherObj;
        int value = 0;
        // Each field is compared in declaration order, presence first and the values only when
        // this side is set (presence already matched, so the other side is too); the first
        // difference decides the result.
        value = TBaseHelper.compareTo(this.featureList != null, other.featureList != null);
        if (value != 0)
            return value;
        if (this.featureList != null) {
            value = TBaseHelper.compareTo(this.featureList, other.featureList);
            if (value != 0)
                return value;
        }
        value = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (value != 0)
            return value;
        if (this.__isset_vector[0]) {
            value = TBaseHelper.compareTo(this.serverVersion, other.serverVersion);
            if (value != 0)
                return value;
        }
        value = TBaseHelper.compareTo(this.__isset_vector[1], other.__isset_vector[1]);
        if (value != 0)
            return value;
        if (this.__isset_vector[1]) {
            value = TBaseHelper.compareTo(this.forceUpgrade, other.forceUpgrade);
            if (value != 0)
                return value;
        }
        value = TBaseHelper.compareTo(this.__isset_vector[2], other.__isset_vector[2]);
        if (value != 0)
            return value;
        if (this.__isset_vector[2]) {
            value = TBaseHelper.compareTo(this.minClientVersion, other.minClientVersion);
            if (value != 0)
                return value;
        }
        return 0;
    }

    /**
     * Returns a deep copy of this object.
     */
    public LFeatureSupportInfo deepCopy() {
        return new LFeatureSupportInfo(this);
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LFeatureSupportInfo) {
            return equals((LFeatureSupportInfo) that);
        }
        return false;
    }


    public List<String> getFeatureList() {
        return this.featureList;
    }

    public Iterator<String> getFeatureListIterator() {
        // Returns null rather than an empty iterator when the list is unset, so callers must check
        // before iterating.
        return this.featureList == null ? null : this.featureList.iterator();
    }

    public int getFeatureListSize() {
        // Reports 0 both for a null list and for an empty one, so the size cannot tell the two
        // apart.
        return this.featureList == null ? 0 : this.featureList.size();
    }

    public int getMinClientVersion() {
        return this.minClientVersion;
    }

    public int getServerVersion() {
        return this.serverVersion;
    }

    @Override
    public int hashCode() {
        // A constant value keeps hashCode consistent with equals for any pair of instances.
        return 0;
    }

    public boolean isForceUpgrade() {
        return this.forceUpgrade;
    }

    public boolean isSetFeatureList() {
        return this.featureList != null;
    }

    public boolean isSetForceUpgrade() {
        return this.__isset_vector[1];
    }

    public boolean isSetMinClientVersion() {
        return this.__isset_vector[2];
    }

    public boolean isSetServerVersion() {
        return this.__isset_vector[0];
    }

    public void setFeatureList(List<String> list) {
        this.featureList = list;
    }

    /**
     * Passing true has no effect, since the list only becomes set when a non-null list is
     * assigned.
     */
    public void setFeatureListIsSet(boolean value) {
        if (!value) {
            this.featureList = null;
        }
    }

    public void setForceUpgrade(boolean forceUpgrade2) {
        this.forceUpgrade = forceUpgrade2;
        setForceUpgradeIsSet(true);
    }

    public void setForceUpgradeIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    public void setMinClientVersion(int minClientVersion2) {
        this.minClientVersion = minClientVersion2;
        setMinClientVersionIsSet(true);
    }

    public void setMinClientVersionIsSet(boolean value) {
        this.__isset_vector[2] = value;
    }

    public void setServerVersion(int serverVersion2) {
        this.serverVersion = serverVersion2;
        setServerVersionIsSet(true);
    }

    public void setServerVersionIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    @Override
    public String toString() {
        // Prints the primitives whether or not their flags are set, so after clear the output
        // shows serverVersion:0 and forceUpgrade:false.
        StringBuffer sb = new StringBuffer("LFeatureSupportInfo");
        sb.append("(");
        sb.append("featureList:");
        if (this.featureList == null) {
            sb.append("null");
        } else {
            sb.append(this.featureList);
        }
        sb.append(", ");
        sb.append("serverVersion:");
        sb.append(this.serverVersion);
        sb.append(", ");
        sb.append("forceUpgrade:");
        sb.append(this.forceUpgrade);
        sb.append(", ");
        sb.append("minClientVersion:");
        sb.append(this.minClientVersion);
        sb.append(")");
        return sb.toString();
    }

    public void unsetFeatureList() {
        this.featureList = null;
    }

    public void unsetForceUpgrade() {
        this.__isset_vector[1] = false;
    }

    public void unsetMinClientVersion() {
        this.__isset_vector[2] = false;
    }

    public void unsetServerVersion() {
        this.__isset_vector[0] = false;
    }

    /**
     * Perform validation checks on values assigned to the fields of this object.
     * @throws TProtocolException
     */
    public void validate() throws TProtocolException {
        // Checks run in field order and stop at the first missing field, so the message names only
        // the earliest unset one; for example, a null list is reported even if every version is
        // also unset.
        if (this.featureList == null) {
            throw new TProtocolException("Required field 'featureList' is unset! Struct:" + toString());
        } else if (!this.__isset_vector[0]) {
            throw new TProtocolException("Required field 'serverVersion' is unset! Struct:" + toString());
        } else if (!this.__isset_vector[1]) {
            throw new TProtocolException("Required field 'forceUpgrade' is unset! Struct:" + toString());
        } else if (this.__isset_vector[2]) {
        } else {
            throw new TProtocolException("Required field 'minClientVersion' is unset! Struct:" + toString());
        }
    }

    /**
     * Lists must be both null, or both non-null and equal by List.equals; the three primitives are
     * compared by value alone, so an unset field holding 0 equals a set field holding 0.
     */
    public boolean equals(LFeatureSupportInfo that) {
        if (that == null)
            return false;
        boolean this_present_featureList = isSetFeatureList();
        boolean that_present_featureList = that.isSetFeatureList();
        if (this_present_featureList || that_present_featureList) {
            if (!this_present_featureList || !that_present_featureList)
                return false;
            if (!this.featureList.equals(that.featureList))
                return false;
        }
        if (this.serverVersion != that.serverVersion)
            return false;
        if (this.forceUpgrade != that.forceUpgrade)
            return false;
        if (this.minClientVersion != that.minClientVersion)
            return false;
        return true;
    }
}
