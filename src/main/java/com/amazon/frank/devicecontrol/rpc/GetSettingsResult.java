/*
 * Holds the outcome of reading several settings as a Thrift-style struct: an int resultCode and a
 * map from setting name to value. A one-slot boolean array records whether resultCode was
 * assigned, while the map counts as present whenever it is non-null. Callers can fill the map
 * entry by entry with putToSettings, which creates it on demand, or replace it whole with
 * setSettings. deepCopy rebuilds the map through the copy constructor, so the copy can be changed
 * independently.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;


public class GetSettingsResult {
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public Map<String, String> settings;
    /**
     * Slot 0 is the resultCode flag, raised by setResultCode or by the two-argument constructor.
     */
    private boolean[] __isset_vector = new boolean[1];
    private static final int __RESULTCODE_ISSET_ID = 0;

    public GetSettingsResult() {
    }

    /**
     * Marks resultCode as set and keeps the caller's map by reference rather than copying it.
     */
    public GetSettingsResult(int resultCode, Map<String, String> map) {
        this();
        this.resultCode = resultCode;
        boolean[] issetVector = this.__isset_vector;
        issetVector[0] = true;
        this.settings = map;
    }

    /**
     * Throws NullPointerException for a null other. A present map is copied entry by entry into a
     * new HashMap, whatever map type the source held. The key and value strings are shared, which
     * is enough because strings are immutable.
     */
    public GetSettingsResult(GetSettingsResult other) {
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.resultCode = other.resultCode;
        if (other.isSetSettings()) {
            HashMap<String, String> hashMap = new HashMap<>();
            for (Map.Entry<String, String> entry : other.settings.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
            this.settings = hashMap;
        }
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.settings = null;
    }

    /**
     * Orders by the resultCode flag, then resultCode when set, then map presence, then map
     * contents through TBaseHelper. A null obj throws NullPointerException.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            // objects of different classes are compared via the helper using the class name
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        GetSettingsResult other = (GetSettingsResult) obj;
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.__isset_vector[0] && (compareTo = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return compareTo;
        }
        int compareTo2 = TBaseHelper.compareTo(this.settings != null, other.settings != null);
        return compareTo2 != 0 ? compareTo2 : this.settings != null ? TBaseHelper.compareTo(this.settings, other.settings) : 0;
    }

    public GetSettingsResult deepCopy() {
        return new GetSettingsResult(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof GetSettingsResult ? equals((GetSettingsResult) obj) : false;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public Map<String, String> getSettings() {
        return this.settings;
    }

    /**
     * Returns 0 for a missing map as well as for an empty one; isSetSettings distinguishes them.
     */
    public int getSettingsSize() {
        Map<String, String> map = this.settings;
        if (map == null) {
            return 0;
        }
        return map.size();
    }

    /**
     * Mixes a constant true, resultCode, the map's presence and the map itself when present. The
     * resultCode flag is left out, as it is in equals.
     */
    @Override
    public int hashCode() {
        boolean hasSettings;
        HashCodeBuilder newHashCodeBuilder = new HashCodeBuilder().append(true);
        newHashCodeBuilder.append(this.resultCode);
        boolean appendSettings = true;
        if (this.settings != null) {
            hasSettings = true;
        } else {
            hasSettings = false;
        }
        newHashCodeBuilder.append(hasSettings);
        Map<String, String> map = this.settings;
        if (map == null) {
            appendSettings = false;
        }
        if (appendSettings) {
            newHashCodeBuilder.append(map);
        }
        return newHashCodeBuilder.toHashCode();
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public boolean isSetSettings() {
        return this.settings != null;
    }

    /**
     * Creates a HashMap on first use. A repeated key replaces the earlier value: putting key a
     * with 1 and then key a with 2 leaves one entry whose value is 2.
     */
    public void putToSettings(String key, String value) {
        if (this.settings == null) {
            this.settings = new HashMap<>();
        }
        this.settings.put(key, value);
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void setResultCodeIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    public void setSettings(Map<String, String> map) {
        this.settings = map;
    }

    /**
     * Only false has an effect; true cannot bring a missing map into being.
     */
    public void setSettingsIsSet(boolean isSet) {
        if (!isSet) {
            this.settings = null;
        }
    }

    /**
     * The map is appended through its own toString, so entry order follows the map's iteration
     * order.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("GetSettingsResult(");
        stringBuffer.append("resultCode:");
        // appends the result code, the separator and the next field label
        stringBuffer.append(this.resultCode).append(", ").append("settings:");
        Map<String, String> map = this.settings;
        if (map == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(map);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public void unsetSettings() {
        this.settings = null;
    }

    /**
     * Has an empty body, so every state passes.
     */
    public void validate() {
    }

    /**
     * Compares the raw resultCode, ignoring its flag. It then accepts two missing maps, or two
     * present maps equal by Map.equals, which ignores entry order.
     */
    public boolean equals(GetSettingsResult other) {
        if (other == null || this.resultCode != other.resultCode) {
            return false;
        }
        Map<String, String> map = this.settings;
        boolean hasSettings = map != null;
        Map<String, String> otherMap = other.settings;
        boolean otherHasSettings = otherMap != null;
        if ((!hasSettings && !otherHasSettings) || (hasSettings && otherHasSettings && map.equals(otherMap))) {
            return true;
        }
        return false;
    }
}
