/*
 * Holds an int result code and an optional signaling string as a Thrift-style struct, with field
 * ids given by TFieldMetadata. An int cannot be null, so a one-element flag vector records whether
 * the code was set, and every mutator of the code keeps that flag in step. The string counts as
 * set whenever it is non-null. compareTo and equals check each field's presence before its value,
 * and deepCopy goes through the copy constructor.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class SignalingResult {
  /**
   * Slot of the resultCode flag in __isset_vector; it must match isSetIndex on the field
   * annotation.
   */
  private static final int __RESULTCODE_ISSET_ID = 0;
  private boolean[] __isset_vector = new boolean[1];

  @TFieldMetadata(id = 1, isSetIndex = __RESULTCODE_ISSET_ID)
  public int resultCode;
  @TFieldMetadata(id = 2)
  public String signalingData;

  public SignalingResult() {
  }

  public void clear() {
    // Dropping the flag alone would leave the old number readable through getResultCode, so the
    // value is also reset to 0.
    setResultCodeIsSet(false);
    this.resultCode = 0;
    this.signalingData = null;
  }

  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    SignalingResult o = (SignalingResult) other;
    int lastComparison = 0;

    // Presence is compared before value, so an instance with the code set to 0 and one with no
    // code set are told apart here and the method returns early.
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
    // The string follows the same presence-then-value order; when both strings are null, control
    // falls through to return 0.
    lastComparison = TBaseHelper.compareTo(this.signalingData != null, o.signalingData != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.signalingData != null) {
      lastComparison = TBaseHelper.compareTo(this.signalingData, o.signalingData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    return 0;
  }

  public SignalingResult deepCopy() {
    return new SignalingResult(this);
  }

  @Override public boolean equals(Object obj) {
    if (obj == null) return false;
    if (obj instanceof SignalingResult) return this.equals((SignalingResult)obj);
    return false;
  }

  public int getResultCode() {
    return this.resultCode;
  }

  public String getSignalingData() {
    return this.signalingData;
  }

  @Override public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder().append(true);
    builder.append(resultCode);
    // The string's presence bit is appended before the string itself, so a null string and an
    // empty string feed different inputs to the builder.
    boolean present_signalingData = this.signalingData != null;

    builder.append(present_signalingData);
    if (present_signalingData) {
      builder.append(this.signalingData);
    }
    return builder.toHashCode();
  }

  public boolean isSetResultCode() {
    return this.__isset_vector[__RESULTCODE_ISSET_ID];
  }

  public boolean isSetSignalingData() {
    return this.signalingData != null;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    this.setResultCodeIsSet(true);
  }

  public void setResultCodeIsSet(boolean isset) {
    this.__isset_vector[__RESULTCODE_ISSET_ID] = isset;
  }

  public void setSignalingData(String signalingData) {
    this.signalingData = signalingData;
  }

  public void setSignalingDataIsSet(boolean isset) {
    // Only false has an effect; a string becomes set only by assigning a non-null value.
    if (!isset) {
      this.signalingData = null;
    }
  }

  @Override public String toString() {
    StringBuffer builder = new StringBuffer("SignalingResult(resultCode:");
    builder.append(this.resultCode).append(", ").append("signalingData:");
    if (this.signalingData == null) {
      builder.append("null");
    } else {
      builder.append(this.getSignalingData());
    }
    return builder.append(")").toString();
  }

  public void unsetResultCode() {
    this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
  }

  public void unsetSignalingData() {
    this.signalingData = null;
  }

  public void validate() {
  }

  public SignalingResult(int resultCode, String signalingData) {
    // Assigning the field directly skips setResultCode, so the flag is raised explicitly here.
    this();
    this.resultCode = resultCode;
    this.setResultCodeIsSet(true);
    this.signalingData = signalingData;
  }

  public boolean equals(SignalingResult other) {
    if (other == null) {
      return false;
    }
    boolean eq;
    eq = true;

    if (this.resultCode != other.resultCode) {
      return false;
    }

    boolean this_present_signalingData = this.signalingData != null;
    boolean other_present_signalingData = other.signalingData != null;
    // Two null strings count as equal, exactly one null means unequal, and otherwise String.equals
    // decides.
    if (this_present_signalingData || other_present_signalingData) {
      if (this_present_signalingData && other_present_signalingData) {
        if (!this.signalingData.equals(other.signalingData)) {
          return false;
        }
      } else {
        return false;
      }
    }
    return eq;
  }

  public SignalingResult(SignalingResult other) {
    // Copying the flag vector keeps the source's set state, so a copy of a default instance still
    // reports isSetResultCode as false.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.resultCode = other.resultCode;
    if (other.isSetSignalingData()) {
      this.signalingData = other.signalingData;
    }
  }
}
