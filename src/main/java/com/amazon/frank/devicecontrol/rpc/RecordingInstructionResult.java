/*
 * Carries the reply to a request for a single recording instruction: an int result code (Thrift
 * field 1) and an optional RecordingInstruction (field 2), with annotations giving the thrift
 * layer each field's id. The result code's presence sits in a one-slot boolean flag array, since
 * an int has no null. The instruction counts as present whenever its reference is non-null.
 * Constructors, setters, unset and clear update these presence signals, and compareTo, equals and
 * hashCode consult them to choose which values to compare.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


public class RecordingInstructionResult {
    /**
     * Flag-array index of the result code, paired with isSetIndex = 0 on the annotated field; the
     * code below hard-codes slot 0.
     */
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 records whether resultCode was explicitly assigned, so a stored 0 can be told apart
     * from the default.
     */
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 2)
    public RecordingInstruction recordingInstruction;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    public RecordingInstructionResult() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Sets the presence flag along with the code; a null instruction leaves that field absent.
     */
    public RecordingInstructionResult(int resultCode, RecordingInstruction recordingInstruction) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.recordingInstruction = recordingInstruction;
    }

    /**
     * Gives the copy its own flag array and its own RecordingInstruction built by that type's copy
     * constructor, so later changes to the copy's fields do not touch the source.
     */
    public RecordingInstructionResult(RecordingInstructionResult other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.recordingInstruction != null) {
            this.recordingInstruction = new RecordingInstruction(other.recordingInstruction);
        }
    }

    /**
     * Resets the flag, zeroes the code and drops the instruction, returning the object to its
     * no-argument state.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordingInstruction = null;
    }

    /**
     * First nonzero step wins: code flag, code value when set here, instruction presence, then
     * instruction compareTo. For example, with both flags set and codes 1 and 2, the result comes
     * from comparing 1 with 2 and the instructions are never compared. Other classes fall back to
     * name order; a null argument fails at getClass.
     */
    public int compareTo(Object other) {
        int lastComparison;
        if (getClass().equals(other.getClass())) {
            lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], ((RecordingInstructionResult) other).__isset_vector[0]);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.__isset_vector[0]) {
                lastComparison = TBaseHelper.compareTo(this.resultCode, ((RecordingInstructionResult) other).resultCode);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // Comparing presence first guarantees both instructions are non-null once the
            // delegated compareTo is reached.
            lastComparison = TBaseHelper.compareTo(this.recordingInstruction != null, ((RecordingInstructionResult) other).recordingInstruction != null);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.recordingInstruction != null) {
                lastComparison = this.recordingInstruction.compareTo(((RecordingInstructionResult) other).recordingInstruction);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return getClass().getName().compareTo(other.getClass().getName());
    }

    public RecordingInstructionResult deepCopy() {
        return new RecordingInstructionResult(this);
    }

    public boolean equals(Object that) {
        return that == null ? false : that instanceof RecordingInstructionResult ? equals((RecordingInstructionResult) that) : false;
    }

    public RecordingInstruction getRecordingInstruction() {
        return this.recordingInstruction;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Hashes the code, then a presence flag, then the instruction only when present, using the
     * same inputs that equals checks, so equal objects hash alike.
     */
    public int hashCode() {
        boolean present_recordingInstruction = true;
        HashCodeBuilder builder = new HashCodeBuilder().append(true);
        builder.append(this.resultCode);
        if (this.recordingInstruction == null) {
            present_recordingInstruction = false;
        }
        builder.append(present_recordingInstruction);
        if (present_recordingInstruction) {
            builder.append(this.recordingInstruction);
        }
        return builder.toHashCode();
    }

    public boolean isSetRecordingInstruction() {
        return this.recordingInstruction != null;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setRecordingInstruction(RecordingInstruction recordingInstruction) {
        this.recordingInstruction = recordingInstruction;
    }

    /**
     * Only false has an effect, clearing the instruction; true cannot create one.
     */
    public void setRecordingInstructionIsSet(boolean value) {
        if (!value) {
            this.recordingInstruction = null;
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
     * The code is shown even when its flag is unset, and a missing instruction is written as null.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("RecordingInstructionResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode).append(", ").append("recordingInstruction:");
        if (this.recordingInstruction == null) {
            ret.append("null");
        } else {
            ret.append(this.recordingInstruction);
        }
        ret.append(")");
        return ret.toString();
    }

    public void unsetRecordingInstruction() {
        this.recordingInstruction = null;
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public void validate() {
    }

    /**
     * Compares the code value, ignoring its flag, then requires the instructions to be both null
     * or both present and equal.
     */
    public boolean equals(RecordingInstructionResult that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_recordingInstruction = this.recordingInstruction != null;
        boolean that_present_recordingInstruction = that.recordingInstruction != null;
        return (!this_present_recordingInstruction && !that_present_recordingInstruction) || (this_present_recordingInstruction && that_present_recordingInstruction && this.recordingInstruction.equals(that.recordingInstruction));
    }
}
