/*
 * Holds the status of a system update install as a Thrift-style struct with an update state
 * string, an OTA failure string and an integer progress percentage. A string field counts as set
 * when it is non-null, while the presence of progressPercent lives in a one-slot boolean vector
 * that its setter, the three-argument constructor, clear and the unset methods maintain. equals,
 * hashCode and compareTo walk the fields in declaration order, checking presence before value.
 * compareTo consults the progressPercent flag, whereas equals and hashCode use the raw int
 * whatever its flag.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class InstallSystemUpdatesStatus {
  @TFieldMetadata(id = 1)
  public String updateState;
  @TFieldMetadata(id = 2)
  public String otaFailure;
  /**
   * isSetIndex ties this field to slot 0 of __isset_vector, because an int has no null to mark it
   * absent.
   */
  @TFieldMetadata(id = 3, isSetIndex = __PROGRESSPERCENT_ISSET_ID)
  public int progressPercent;
  /**
   * Only progressPercent needs a flag here, which is why the vector has length 1.
   */
  private boolean[] __isset_vector = new boolean[1];
  private static final int __PROGRESSPERCENT_ISSET_ID = 0;
  
  public InstallSystemUpdatesStatus () {
    
  }
  
  /**
   * Resets progressPercent to 0 as well as clearing its flag, so a cleared object compares and
   * hashes the same as a freshly built one.
   */
  public void clear() {
    this.updateState = null;
    this.otaFailure = null;
    setProgressPercentIsSet(false);
    this.progressPercent = 0;
  }
  
  /**
   * A null argument throws NullPointerException at the class check. For objects of different
   * classes the result follows the class names. Otherwise each field compares presence first and
   * value only when both sides have it. For example, a null updateState against "x" returns at the
   * presence check before any string comparison.
   */
  public int compareTo(Object _that) 
  {
    if (!getClass().equals(_that.getClass()))
    {
      return getClass().getName().compareTo(_that.getClass().getName());
    }
    int lastComparison = 0;
    InstallSystemUpdatesStatus that = (InstallSystemUpdatesStatus)_that;
    lastComparison = TBaseHelper.compareTo((this.updateState != null), (that.updateState != null));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.updateState != null)
    {
      lastComparison = TBaseHelper.compareTo(this.updateState, that.updateState);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo((this.otaFailure != null), (that.otaFailure != null));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.otaFailure != null)
    {
      lastComparison = TBaseHelper.compareTo(this.otaFailure, that.otaFailure);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Slot 0 is the progressPercent flag, so two objects that both have it unset tie here even if
    // their stored ints differ.
    lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], that.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.__isset_vector[0])
    {
      lastComparison = TBaseHelper.compareTo(this.progressPercent, that.progressPercent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return lastComparison;
  }
  
  public InstallSystemUpdatesStatus deepCopy()
  {
    return new InstallSystemUpdatesStatus(this);
  }
  
  @Override
  public boolean equals(Object _that)
  {
    if (_that == null) {
      return false;
    }
    if ((_that instanceof InstallSystemUpdatesStatus)) {
      return equals((InstallSystemUpdatesStatus)_that);
    }
    return false;
  }
  
  public String getOtaFailure()
  {
    return this.otaFailure;
  }
  
  public int getProgressPercent()
  {
    return this.progressPercent;
  }
  
  public String getUpdateState()
  {
    return this.updateState;
  }
  
  @Override
  public int hashCode()
  {
    // Appending a presence boolean before each value keeps a null field from hashing like a set
    // one.
    HashCodeBuilder builder = new HashCodeBuilder();
    boolean present_updateState = this.updateState != null;
    builder.append(present_updateState);
    if (present_updateState) {
      builder.append(this.updateState);
    }
    boolean present_otaFailure = this.otaFailure != null;
    builder.append(present_otaFailure);
    if (present_otaFailure) {
      builder.append(this.otaFailure);
    }
    // progressPercent is always counted as present
    builder.append(true);
    builder.append(this.progressPercent);
    return builder.toHashCode();
  }
  
  public boolean isSetOtaFailure()
  {
    return this.otaFailure != null;
  }
  
  public boolean isSetProgressPercent()
  {
    return this.__isset_vector[0];
  }
  
  public boolean isSetUpdateState()
  {
    return this.updateState != null;
  }
  
  public void setOtaFailure(String otaFailure)
  {
    this.otaFailure = otaFailure;
  }
  
  /**
   * Passing true changes nothing, since a string has no separate flag; only false clears the
   * value.
   */
  public void setOtaFailureIsSet(boolean value)
  {
    if (!value) {
      this.otaFailure = null;
    }
  }
  
  public void setProgressPercent(int progressPercent)
  {
    this.progressPercent = progressPercent;
    // Setting the value always marks it present, even when the value is 0.
    this.__isset_vector[0] = true;
  }
  
  public void setProgressPercentIsSet(boolean value)
  {
    this.__isset_vector[0] = value;
  }
  
  public void setUpdateState(String updateState)
  {
    this.updateState = updateState;
  }
  
  public void setUpdateStateIsSet(boolean value)
  {
    if (!value) {
      this.updateState = null;
    }
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer("InstallSystemUpdatesStatus(");
    
    sb.append("updateState:");
    if (this.updateState == null) {
      sb.append("null");
    } else {
      sb.append(this.updateState);
    }
    sb.append(", ");
    sb.append("otaFailure:");
    if (this.otaFailure == null) {
      sb.append("null");
    } else {
      sb.append(this.otaFailure);
    }
    sb.append(", ");
    sb.append("progressPercent:");
    sb.append(this.progressPercent);
    sb.append(")");
    return sb.toString();
  }
  
  public void unsetOtaFailure()
  {
    this.otaFailure = null;
  }
  
  /**
   * Only the flag is cleared; the stored int stays and still takes part in equals, hashCode and
   * toString.
   */
  public void unsetProgressPercent()
  {
    this.__isset_vector[0] = false;
  }
  
  public void unsetUpdateState()
  {
    this.updateState = null;
  }
  
  /**
   * The flag is set unconditionally, so a progressPercent of 0 passed here still counts as
   * present.
   */
  public InstallSystemUpdatesStatus(String updateState, String otaFailure, int progressPercent)
  {
    this();
    this.updateState = updateState;
    this.otaFailure = otaFailure;
    this.progressPercent = progressPercent;
    this.__isset_vector[0] = true;
  }
  
  /**
   * Fields go in declaration order. A string field matches when both sides are null or both hold
   * equal strings. progressPercent is compared as a plain int without looking at its flag.
   */
  public boolean equals(InstallSystemUpdatesStatus that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_updateState = this.updateState != null;
    boolean that_present_updateState = that.updateState != null;
    if ((this_present_updateState) || (that_present_updateState)) {
      if (!this_present_updateState || !that_present_updateState) {
        return false;
      }
      if (!this.updateState.equals(that.updateState)) {
        return false;
      }
    }
    boolean this_present_otaFailure = this.otaFailure != null;
    boolean that_present_otaFailure = that.otaFailure != null;
    if ((this_present_otaFailure) || (that_present_otaFailure)) {
      if (!this_present_otaFailure || !that_present_otaFailure) {
        return false;
      }
      if (!this.otaFailure.equals(that.otaFailure)) {
        return false;
      }
    }
    if (this.progressPercent != that.progressPercent) {
      return false;
    }
    return true;
  }
  
  /**
   * The field initializer allocates this object's __isset_vector before the body runs, so the
   * arraycopy has a target even though this() is not called.
   */
  public InstallSystemUpdatesStatus(InstallSystemUpdatesStatus other)
  {
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
    if (other.updateState != null) {
      // The String reference is shared rather than duplicated, and String is immutable, so changes
      // to either object do not reach the other.
      this.updateState = other.updateState;
    }
    if (other.otaFailure != null) {
      this.otaFailure = other.otaFailure;
    }
    this.progressPercent = other.progressPercent;
  }
  
  public void validate() {}
}
