/*
 * Carries the reply to a request for a single recording instruction: an int result code (Thrift
 * field 1) and an optional RecordingInstructionList (field 2), each tagged with metadata for the
 * thrift layer. Because an int cannot be null, whether the result code is present is tracked in a
 * one-slot boolean flag array. Whether the list is present is simply whether its reference is
 * non-null. Constructors, setters, unset and clear keep these two presence signals in step, and
 * compareTo, equals and hashCode read them to decide what takes part in a comparison.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class RecordingInstructionListResult {
    /**
     * Slot in __isset_vector for the result code, matching isSetIndex = 0 on that field; the
     * methods below index slot 0 directly rather than through this constant.
     */
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * One flag per primitive field; slot 0 turns true through the two-argument constructor,
     * setResultCode or setResultCodeIsSet(true), and is carried over by the copy constructor.
     */
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 2)
    public RecordingInstructionList recordingInstructionList;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    public RecordingInstructionListResult() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Marks the code as set even when it is 0, so a 0 passed here differs from the default 0 left
     * by the no-argument constructor.
     */
    public RecordingInstructionListResult(int resultCode, RecordingInstructionList recordingInstructionList) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.recordingInstructionList = recordingInstructionList;
    }

    /**
     * Copies the flags and the code, and builds a new list through the RecordingInstructionList
     * copy constructor instead of sharing the other instance's reference; a null list stays null.
     */
    public RecordingInstructionListResult(RecordingInstructionListResult other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.recordingInstructionList != null) {
            this.recordingInstructionList = new RecordingInstructionList(other.recordingInstructionList);
        }
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordingInstructionList = null;
    }

    /**
     * Orders field by field, and the first nonzero step decides: result-code flag, then the code
     * only when this side has it set, then list presence, then the lists themselves. An object of
     * another class is ordered by class name, and other must not be null since getClass is called
     * on it.
     */
    public int compareTo(Object other) {
        int lastComparison;
        if (getClass().equals(other.getClass())) {
            lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], ((RecordingInstructionListResult) other).__isset_vector[0]);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.__isset_vector[0]) {
                lastComparison = TBaseHelper.compareTo(this.resultCode, ((RecordingInstructionListResult) other).resultCode);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // Presence is compared first so that the list compareTo below runs only when both
            // sides hold a list.
            lastComparison = TBaseHelper.compareTo(this.recordingInstructionList != null, ((RecordingInstructionListResult) other).recordingInstructionList != null);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.recordingInstructionList != null) {
                lastComparison = this.recordingInstructionList.compareTo(((RecordingInstructionListResult) other).recordingInstructionList);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return getClass().getName().compareTo(other.getClass().getName());
    }

    public RecordingInstructionListResult deepCopy() {
        return new RecordingInstructionListResult(this);
    }

    public boolean equals(Object that) {
        return that == null ? false : that instanceof RecordingInstructionListResult ? equals((RecordingInstructionListResult) that) : false;
    }

    public RecordingInstructionList getRecordingInstructionList() {
        return this.recordingInstructionList;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Seeds with true, then mixes in the code, a presence flag and the list only when present, so
     * a null list and a present list hash differently; the code's set flag is left out, as in
     * equals.
     */
    public int hashCode() {
        boolean present_recordingInstructionList = true;
        HashCodeBuilder builder = new HashCodeBuilder().append(true);
        builder.append(this.resultCode);
        if (this.recordingInstructionList == null) {
            present_recordingInstructionList = false;
        }
        builder.append(present_recordingInstructionList);
        if (present_recordingInstructionList) {
            builder.append(this.recordingInstructionList);
        }
        return builder.toHashCode();
    }

    public boolean isSetRecordingInstructionList() {
        return this.recordingInstructionList != null;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setRecordingInstructionList(RecordingInstructionList recordingInstructionList) {
        this.recordingInstructionList = recordingInstructionList;
    }

    /**
     * Passing true changes nothing; a list becomes present only by assigning one through a
     * constructor or setRecordingInstructionList.
     */
    public void setRecordingInstructionListIsSet(boolean value) {
        if (!value) {
            this.recordingInstructionList = null;
        }
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * Prints resultCode whatever its set flag, so an unset code appears as 0.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("RecordingInstructionListResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode).append(", ").append("recordingInstructionList:");
        if (this.recordingInstructionList == null) {
            ret.append("null");
        } else {
            ret.append(this.recordingInstructionList);
        }
        ret.append(")");
        return ret.toString();
    }

    public void unsetRecordingInstructionList() {
        this.recordingInstructionList = null;
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public void validate() {
    }

    /**
     * Equal when the codes match and the lists are either both null or both present and equal; the
     * code's set flag plays no part.
     */
    public boolean equals(RecordingInstructionListResult that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_recordingInstructionList = this.recordingInstructionList != null;
        boolean that_present_recordingInstructionList = that.recordingInstructionList != null;
        return (!this_present_recordingInstructionList && !that_present_recordingInstructionList) || (this_present_recordingInstructionList && that_present_recordingInstructionList && this.recordingInstructionList.equals(that.recordingInstructionList));
    }
}
