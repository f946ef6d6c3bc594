/*
 * Pairs an int result code with an optional StorageInfo in the same Thrift-style struct pattern. A
 * one-element flag vector tracks whether the code was set, while the StorageInfo counts as set
 * when it is non-null. The setters, the all-fields constructor, clear and the copy constructor
 * keep the flag consistent with the code. compareTo and equals delegate to StorageInfo's own
 * methods for the nested value. deepCopy copies that value through StorageInfo's copy constructor.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class StorageInfoResult {
  private static final int __RESULTCODE_ISSET_ID = 0;
  private boolean[] __isset_vector = new boolean[1];

  @TFieldMetadata(id = 1, isSetIndex = __RESULTCODE_ISSET_ID)
  public int resultCode;
  @TFieldMetadata(id = 2)
  public StorageInfo storageInfo;

  public StorageInfoResult() {
  }

  public void clear() {
    // Dropping the flag alone would leave the old code readable, so the value is also reset to 0.
    setResultCodeIsSet(false);
    this.resultCode = 0;
    this.storageInfo = null;
  }

  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    StorageInfoResult o = (StorageInfoResult) other;
    int lastComparison = 0;

    // The flag is compared before the value, so an unset code and a code explicitly set to 0 order
    // differently.
    lastComparison = TBaseHelper.compareTo(this.__isset_vector[__RESULTCODE_ISSET_ID], o.__isset_vector[__RESULTCODE_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.__isset_vector[__RESULTCODE_ISSET_ID]) {
      lastComparison = TBaseHelper.compareTo(this.resultCode, o.resultCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.storageInfo != null, o.storageInfo != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.storageInfo != null) {
      // The presence check above has already returned on any mismatch, so both sides are non-null
      // here and StorageInfo.compareTo receives an object of its own class.
      lastComparison = this.storageInfo.compareTo(o.storageInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    return 0;
  }

  public StorageInfoResult deepCopy() {
    return new StorageInfoResult(this);
  }

  @Override public boolean equals(Object obj) {
    if (obj == null) return false;
    if (obj instanceof StorageInfoResult) return this.equals((StorageInfoResult)obj);
    return false;
  }

  public int getResultCode() {
    return this.resultCode;
  }

  public StorageInfo getStorageInfo() {
    return this.storageInfo;
  }

  @Override public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder().append(true);
    // The code is appended whatever its flag, then a presence bit for the StorageInfo, then the
    // StorageInfo only when it is non-null.
    builder.append(resultCode);
    boolean present_storageInfo = this.storageInfo != null;

    builder.append(present_storageInfo);
    if (present_storageInfo) {
      builder.append(this.storageInfo);
    }
    return builder.toHashCode();
  }

  public boolean isSetResultCode() {
    return this.__isset_vector[__RESULTCODE_ISSET_ID];
  }

  public boolean isSetStorageInfo() {
    return this.storageInfo != null;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    this.setResultCodeIsSet(true);
  }

  public void setResultCodeIsSet(boolean isset) {
    this.__isset_vector[__RESULTCODE_ISSET_ID] = isset;
  }

  public void setStorageInfo(StorageInfo storageInfo) {
    this.storageInfo = storageInfo;
  }

  public void setStorageInfoIsSet(boolean isset) {
    if (!isset) {
      this.storageInfo = null;
    }
  }

  @Override public String toString() {
    StringBuffer builder = new StringBuffer("StorageInfoResult(resultCode:");
    builder.append(this.resultCode).append(", ").append("storageInfo:");
    if (this.storageInfo == null) {
      builder.append("null");
    } else {
      builder.append(this.getStorageInfo());
    }
    return builder.append(")").toString();
  }

  public void unsetResultCode() {
    this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
  }

  public void unsetStorageInfo() {
    this.storageInfo = null;
  }

  public void validate() {
  }

  public StorageInfoResult(int resultCode, StorageInfo storageInfo) {
    this();
    this.resultCode = resultCode;
    // Assigning the field directly skips setResultCode, so the flag is raised explicitly here.
    this.setResultCodeIsSet(true);
    this.storageInfo = storageInfo;
  }

  public boolean equals(StorageInfoResult other) {
    if (other == null) {
      return false;
    }
    boolean eq;
    eq = true;

    if (this.resultCode != other.resultCode) {
      return false;
    }

    boolean this_present_storageInfo = this.storageInfo != null;
    boolean other_present_storageInfo = other.storageInfo != null;
    // Two nulls count as equal, exactly one null means unequal, and otherwise StorageInfo.equals
    // compares version and mount list.
    if (this_present_storageInfo || other_present_storageInfo) {
      if (this_present_storageInfo && other_present_storageInfo) {
        if (!this.storageInfo.equals(other.storageInfo)) {
          return false;
        }
      } else {
        return false;
      }
    }
    return eq;
  }

  public StorageInfoResult(StorageInfoResult other) {
    // Copying the flag vector makes the copy report isSetResultCode exactly as the source does.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.resultCode = other.resultCode;
    if (other.isSetStorageInfo()) {
      // The nested StorageInfo is copied rather than shared, and its copy constructor in turn
      // rebuilds the mount list and each entry, so the copy shares none of these with the source.
      this.storageInfo = new StorageInfo(other.storageInfo);
    }
  }
}
