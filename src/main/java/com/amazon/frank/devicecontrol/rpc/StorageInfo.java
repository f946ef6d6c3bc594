/*
 * Describes storage as a version string plus a list of StorageMountInfo entries, in a Thrift-style
 * struct where each field counts as set exactly when it is non-null. The list is either grown one
 * element at a time by addToStorageMountInfo, which creates it on first use, or supplied whole
 * through the setter or the all-fields constructor, which keep the caller's list. compareTo,
 * equals and hashCode handle version first and the list second, checking presence before contents.
 * deepCopy goes through the copy constructor, which copies each mount entry as well as the list.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public class StorageInfo {
  @TFieldMetadata(
      id = 1
  )
  public String version;

  @TFieldMetadata(
      id = 2
  )
  public List<StorageMountInfo> storageMountInfo;

  public StorageInfo() {
  }

  public void addToStorageMountInfo(StorageMountInfo elem) {
    // An ArrayList is created on first use, so appending works right after construction or clear.
    // Elements are appended as given, duplicates included, in insertion order. A list handed to
    // the setter is appended to in place.
    if(this.storageMountInfo == null) {
      this.storageMountInfo = new ArrayList<StorageMountInfo>();
    }
    this.storageMountInfo.add(elem);
  }

  public void clear() {
    this.version = null;
    this.storageMountInfo = null;
  }

  public int compareTo(Object other) {
    if(!this.getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    } else {
      StorageInfo o = (StorageInfo)other;
      // Presence is compared first, so an instance with no version and one with a version are
      // ordered here without the lists being examined.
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

      lastComparison = TBaseHelper.compareTo(this.storageMountInfo != null, o.storageMountInfo != null);
      if(lastComparison != 0) {
        return lastComparison;
      }
      if(this.storageMountInfo != null) {
        // The lists reach TBaseHelper as whole lists, and only after both are known to be
        // non-null.
        lastComparison = TBaseHelper.compareTo(this.storageMountInfo, o.storageMountInfo);
        if(lastComparison != 0) {
          return lastComparison;
        }
      }

      return 0;
    }
  }

  public StorageInfo deepCopy() {
    return new StorageInfo(this);
  }

  public boolean equals(Object obj) {
    if(obj == null) {
      return false;
    } else if(obj instanceof StorageInfo) {
      return this.equals((StorageInfo)obj);
    } else {
      return false;
    }
  }

  public List<StorageMountInfo> getStorageMountInfo() {
    return this.storageMountInfo;
  }

  public Iterator<StorageMountInfo> getStorageMountInfoIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before iterating; getStorageMountInfoSize gives 0 in that case instead.
    return this.storageMountInfo == null?null:this.storageMountInfo.iterator();
  }

  public int getStorageMountInfoSize() {
    return this.storageMountInfo == null?0:this.storageMountInfo.size();
  }

  public String getVersion() {
    return this.version;
  }

  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    boolean present_version = this.version != null;
    builder.append(present_version);
    if(present_version) {
      builder.append(this.version);
    }

    boolean present_storageMountInfo = this.storageMountInfo != null;
    // The presence bit keeps an empty list distinct from an unset one. With no version and an
    // empty list, the builder receives false, true and then the empty list. With both fields
    // unset, it receives only false, false.
    builder.append(present_storageMountInfo);
    if(present_storageMountInfo) {
      builder.append(this.storageMountInfo);
    }

    return builder.toHashCode();
  }

  public boolean isSetStorageMountInfo() {
    return this.storageMountInfo != null;
  }

  public boolean isSetVersion() {
    return this.version != null;
  }

  public void setStorageMountInfo(List<StorageMountInfo> storageMountInfo) {
    this.storageMountInfo = storageMountInfo;
  }

  public void setStorageMountInfoIsSet(boolean value) {
    // Passing true does nothing; the list becomes set only by assigning a non-null one or by
    // adding an element.
    if(!value) {
      this.storageMountInfo = null;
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
    StringBuffer stringBuffer = new StringBuffer("StorageInfo(");
    stringBuffer.append("version:");
    if(this.version == null) {
      stringBuffer.append("null");
    } else {
      stringBuffer.append(this.getVersion());
    }

    stringBuffer.append(", ");
    stringBuffer.append("storageMountInfo:");
    if(this.storageMountInfo == null) {
      stringBuffer.append("null");
    } else {
      stringBuffer.append(this.getStorageMountInfo());
    }

    return stringBuffer.append(")").toString();
  }

  public void unsetStorageMountInfo() {
    this.storageMountInfo = null;
  }

  public void unsetVersion() {
    this.version = null;
  }

  public void validate() {
  }

  public StorageInfo(String version, List<StorageMountInfo> storageMountInfo) {
    this();
    this.version = version;
    this.storageMountInfo = storageMountInfo;
  }

  public boolean equals(StorageInfo other) {
    if(other == null) {
      return false;
    } else {
      boolean this_present_version = this.version != null;
      boolean other_present_version = other.version != null;
      if(this_present_version || other_present_version) {
        if(!this_present_version || !other_present_version) {
          return false;
        }

        if(!this.version.equals(other.version)) {
          return false;
        }
      }

      boolean this_present_storageMountInfo = this.storageMountInfo != null;
      boolean other_present_storageMountInfo = other.storageMountInfo != null;
      if(this_present_storageMountInfo || other_present_storageMountInfo) {
        if(!this_present_storageMountInfo || !other_present_storageMountInfo) {
          return false;
        }

        // List.equals depends on order, so the same mounts in a different order make the two
        // objects unequal.
        if(!this.storageMountInfo.equals(other.storageMountInfo)) {
          return false;
        }
      }

      return true;
    }
  }

  public StorageInfo(StorageInfo other) {
    if(other.isSetVersion()) {
      this.version = other.version;
    }

    if(other.isSetStorageMountInfo()) {
      // Each element is rebuilt through the StorageMountInfo copy constructor into a new
      // ArrayList, so the copy shares neither the list nor its entries with the source.
      ArrayList<StorageMountInfo> __this__storageMountInfo = new ArrayList<StorageMountInfo>();
      Iterator<StorageMountInfo> elementIterator = other.storageMountInfo.iterator();

      while(elementIterator.hasNext()) {
        StorageMountInfo other_element = elementIterator.next();
        __this__storageMountInfo.add(new StorageMountInfo(other_element));
      }

      this.storageMountInfo = __this__storageMountInfo;
    }

  }
}
