/*
 * Holds an exception whose single message string lives in its own field, tagged id 1 for the
 * protocol, instead of in Throwable's message. getMessage returns that field, so
 * getLocalizedMessage, which calls getMessage, reports it too. The message counts as present when
 * non-null, and equals and compareTo look only at it.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;


@SuppressWarnings({"PMD.SwitchDensity","PMD.ImmutableField","PMD.UnusedPrivateMethod"})
public class LightningException extends Exception {
    @TFieldMetadata(id=1) 
    public String message; // required

    public LightningException() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public LightningException(LightningException other) {
        // Only the message is copied; the new exception gets its own stack trace when it is
        // created.
        if (other.isSetMessage()) {
            this.message = other.message;
        }
    }

    public LightningException deepCopy() {
        return new LightningException(this);
    }

    public void clear() {
        this.message = null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void unsetMessage() {
        this.message = null;
    }

    /** Returns true if field message is set (has been assigned a value) and false otherwise */
    public boolean isSetMessage() {
        return this.message != null;
    }

    public void setMessageIsSet(boolean __value) {
        if (!__value) {
            this.message = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LightningException)
            return this.equals((LightningException)that);
        return false;
    }

    public boolean equals(LightningException that) {
        if (that == null)
            return false;

        boolean this_present_message = true && this.isSetMessage();
        boolean that_present_message = true && that.isSetMessage();
        // Two null messages are equal, null never equals a non-null message, and otherwise
        // String.equals decides, so the comparison is case-sensitive.
        if (this_present_message || that_present_message) {
            if (!(this_present_message && that_present_message))
                return false;
            if (!this.message.equals(that.message))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(Object other) {
        // Orders by class name first, then puts an unset message before a set one, then compares
        // the two message strings.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        LightningException typedOther = (LightningException) other;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isSetMessage(), typedOther.isSetMessage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMessage()) {        
            lastComparison = TBaseHelper.compareTo(this.message, typedOther.message);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public void validate() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("LightningException(");

        sb.append("message:");
        if (this.message == null) {
            sb.append("null");
        } else {
            sb.append(this.message);
        }
        sb.append(")");
        return sb.toString();
    }

    public LightningException(java.lang.String message) {
        // Calling this() leaves Throwable's own message null, so the text is kept only in the
        // field that getMessage returns.
        this();
        this.message = message;
    }
}
