/*
 * Carries a version string and a string-to-string map as a Thrift-style struct in which each field
 * counts as set exactly when it is non-null, so no flag vector is needed. The map is either built
 * entry by entry through putToKeyValuePairs, which creates it on first use, or replaced whole by
 * the setter or the all-fields constructor, which keep the caller's map. compareTo, equals and
 * hashCode visit version first and the map second, checking presence before contents. deepCopy
 * uses the copy constructor, which rebuilds the map.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


public class SmartConnectInfo {
  @TFieldMetadata(
      id = 1
  )
  public String version;

  @TFieldMetadata(
      id = 2
  )
  public Map<String, String> keyValuePairs;

  public SmartConnectInfo() {
  }

  public void putToKeyValuePairs(String key, String val) {
    // A fresh or cleared instance has no map, so one is created before the first put. A repeated
    // key replaces its value, as HashMap.put does. If the map came in through the setter, entries
    // land in the caller's map.
    if(this.keyValuePairs== null) {
      this.keyValuePairs = new HashMap<String, String>();
    }
    this.keyValuePairs.put(key, val);
  }

  public void clear() {
    this.version = null;
    this.keyValuePairs = null;
  }

  public int compareTo(Object other) {
    if(!this.getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    } else {
      SmartConnectInfo o = (SmartConnectInfo)other;
      // Presence is compared first, so a null version against "1.0" is decided at this step
      // without looking at either map.
      int lastComparison = TBaseHelper.compareTo(this.version != null, o.version != null);
      if(lastComparison != 0) {
        return lastComparison;
      }
      if(this.version != null) {
        lastComparison = TBaseHelper.compareTo(this.version, o.version);
        if(lastComparison != 0) {
          return lastComparison;
        }
      }

      lastComparison = TBaseHelper.compareTo(this.keyValuePairs != null, o.keyValuePairs != null);
      if(lastComparison != 0) {
        return lastComparison;
      }
      if(this.keyValuePairs != null) {
        // The map contents reach TBaseHelper only after both maps are known to be non-null.
        lastComparison = TBaseHelper.compareTo(this.keyValuePairs, o.keyValuePairs);
        if(lastComparison != 0) {
          return lastComparison;
        }
      }

      return 0;
    }
  }

  public SmartConnectInfo deepCopy() {
    return new SmartConnectInfo(this);
  }

  public boolean equals(Object obj) {
    if(obj == null) {
      return false;
    } else if(obj instanceof SmartConnectInfo) {
      return this.equals((SmartConnectInfo)obj);
    } else {
      return false;
    }
  }

  public Map<String, String> getKeyValuePairs() {
    return this.keyValuePairs;
  }

  public int getKeyValuePairsSize() {
    // Returns 0 for a missing map and for an empty one alike; isSetKeyValuePairs tells the two
    // apart.
    return this.keyValuePairs == null?0:this.keyValuePairs.size();
  }

  public String getVersion() {
    return this.version;
  }

  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    boolean present_version = this.version != null;
    // Each value is preceded by its presence bit. For version "1" and no map, the builder receives
    // true, "1", false.
    builder.append(present_version);
    if(present_version) {
      builder.append(this.version);
    }

    boolean present_keyValuePairs = this.keyValuePairs != null;
    builder.append(present_keyValuePairs);
    if(present_keyValuePairs) {
      builder.append(this.keyValuePairs);
    }

    return builder.toHashCode();
  }

  public boolean isSetKeyValuePairs() {
    return this.keyValuePairs != null;
  }

  public boolean isSetVersion() {
    return this.version != null;
  }

  public void setKeyValuePairs(Map<String, String> keyValuePairs) {
    this.keyValuePairs = keyValuePairs;
  }

  public void setKeyValuePairsIsSet(boolean value) {
    // Passing true leaves the field unchanged, because presence follows only from the value being
    // non-null.
    if(!value) {
      this.keyValuePairs = null;
    }

  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setVersionIsSet(boolean value) {
    if(!value) {
      this.version = null;
    }

  }

  public String toString() {
    StringBuffer stringBuffer = new StringBuffer("SmartConnectInfo(");
    stringBuffer.append("version:");
    if(this.version == null) {
      stringBuffer.append("null");
    } else {
      stringBuffer.append(this.getVersion());
    }

    stringBuffer.append(", ");
    stringBuffer.append("keyValuePairs:");
    if(this.keyValuePairs == null) {
      stringBuffer.append("null");
    } else {
      stringBuffer.append(this.getKeyValuePairs());
    }

    return stringBuffer.append(")").toString();
  }

  public void unsetKeyValuePairs() {
    this.keyValuePairs = null;
  }

  public void unsetVersion() {
    this.version = null;
  }

  public void validate() {
  }

  public SmartConnectInfo(String version, Map<String, String> keyValuePairs) {
    this();
    this.version = version;
    this.keyValuePairs = keyValuePairs;
  }

  public boolean equals(SmartConnectInfo other) {
    if(other == null) {
      return false;
    } else {
      boolean this_present_version = this.version != null;
      boolean other_present_version = other.version != null;
      // Two nulls count as equal, exactly one null means unequal, and otherwise String.equals
      // decides. The map below uses the same rule with Map.equals, which ignores iteration order.
      if(this_present_version || other_present_version) {
        if(!this_present_version || !other_present_version) {
          return false;
        }

        if(!this.version.equals(other.version)) {
          return false;
        }
      }

      boolean this_present_keyValuePairs = this.keyValuePairs != null;
      boolean other_present_keyValuePairs = other.keyValuePairs != null;
      if(this_present_keyValuePairs || other_present_keyValuePairs) {
        if(!this_present_keyValuePairs || !other_present_keyValuePairs) {
          return false;
        }

        if(!this.keyValuePairs.equals(other.keyValuePairs)) {
          return false;
        }
      }

      return true;
    }
  }

  public SmartConnectInfo(SmartConnectInfo other) {
    if(other.isSetVersion()) {
      this.version = other.version;
    }

    if(other.isSetKeyValuePairs()) {
      // Entries go into a new HashMap, so later puts on either object do not reach the other. Keys
      // and values are shared, which is enough for immutable strings.
      HashMap<String, String> __this__keyValuePairs = new HashMap<String, String>();
      Iterator<Map.Entry<String, String>> entryIterator = other.keyValuePairs.entrySet().iterator();

      while(entryIterator.hasNext()) {
        Map.Entry<String, String> other_element = entryIterator.next();
        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();
        __this__keyValuePairs.put(other_element_key, other_element_value);
      }

      this.keyValuePairs = __this__keyValuePairs;
    }

  }
}
