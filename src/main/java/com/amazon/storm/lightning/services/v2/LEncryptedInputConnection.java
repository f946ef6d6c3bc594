/*
 * Holds an initialization vector and an encrypted connection payload as two byte-array fields,
 * numbered 1 and 2 by the imported TFieldMetadata annotation. A field counts as present when it is
 * non-null. Only the copy constructor copies array contents; the other constructor and the setters
 * keep references. equals and compareTo compare array contents through the imported TBaseHelper,
 * and validate requires both arrays.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

public class LEncryptedInputConnection {

    /**
     * The annotation numbers the field. Null means unset.
     */
    @TFieldMetadata(id = 1)
    public byte[] initVector;

    @TFieldMetadata(id = 2)
    public byte[] connection;

    public LEncryptedInputConnection() {
    }

    /**
     * The second argument is stored as connection. Both arrays are kept by reference, not copied.
     */
    public LEncryptedInputConnection(
            byte[] initVector,
            byte[] encryptedInput) {
        this();
        this.initVector = initVector;
        this.connection = encryptedInput;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public LEncryptedInputConnection(LEncryptedInputConnection other) {
        // Each set array is copied into a new array of the same length, so the copy shares no
        // storage with other. Unset fields stay null.
        if (other.isSetInitVector()) {
            this.initVector = new byte[other.initVector.length];
            System.arraycopy(other.initVector, 0, this.initVector, 0, other.initVector.length);
        }
        if (other.isSetConnection()) {
            this.connection = new byte[other.connection.length];
            System.arraycopy(other.connection, 0, this.connection, 0, other.connection.length);
        }
    }

    public LEncryptedInputConnection deepCopy() {
        return new LEncryptedInputConnection(this);
    }

    public void clear() {
        this.initVector = null;
        this.connection = null;
    }

    /**
     * Returns the stored array itself, so writes through it change this struct.
     */
    public byte[] getInitVector() {
        return this.initVector;
    }

    public void setInitVector(byte[] initVector) {
        this.initVector = initVector;
    }

    public void unsetInitVector() {
        this.initVector = null;
    }

    /**
     * Returns true if field initVector is set (has been assigned a value) and false otherwise
     */
    public boolean isSetInitVector() {
        return this.initVector != null;
    }

    /**
     * Only false has an effect, clearing the field. true leaves it as it is.
     */
    public void setInitVectorIsSet(boolean value) {
        if (!value) {
            this.initVector = null;
        }
    }

    public byte[] getConnection() {
        return this.connection;
    }

    public void setConnection(byte[] connection) {
        this.connection = connection;
    }

    public void unsetConnection() {
        this.connection = null;
    }

    /**
     * Returns true if field connection is set (has been assigned a value) and false otherwise
     */
    public boolean isSetConnection() {
        return this.connection != null;
    }

    public void setConnectionIsSet(boolean value) {
        if (!value) {
            this.connection = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LEncryptedInputConnection)
            return this.equals((LEncryptedInputConnection) that);
        return false;
    }

    /**
     * Two unset fields match, and a set field never matches an unset one. Two set fields match
     * when TBaseHelper.compareTo returns 0 for their contents.
     */
    public boolean equals(LEncryptedInputConnection that) {
        if (that == null)
            return false;

        boolean this_present_initVector = true && this.isSetInitVector();
        boolean that_present_initVector = true && that.isSetInitVector();
        if (this_present_initVector || that_present_initVector) {
            if (!(this_present_initVector && that_present_initVector))
                return false;
            if (TBaseHelper.compareTo(this.initVector, that.initVector) != 0)
                return false;
        }

        boolean this_present_connection = true && this.isSetConnection();
        boolean that_present_connection = true && that.isSetConnection();
        if (this_present_connection || that_present_connection) {
            if (!(this_present_connection && that_present_connection))
                return false;
            if (TBaseHelper.compareTo(this.connection, that.connection) != 0)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Different classes are ordered by class name. Otherwise the argument is cast and compared
     * field by field, initVector first: presence, then contents via TBaseHelper.compareTo,
     * stopping at the first nonzero result.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        LEncryptedInputConnection typedOther = (LEncryptedInputConnection) other;

        lastComparison = TBaseHelper.compareTo(isSetInitVector(), typedOther.isSetInitVector());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInitVector()) {
            lastComparison = TBaseHelper.compareTo(this.initVector, typedOther.initVector);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetConnection(), typedOther.isSetConnection());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConnection()) {
            lastComparison = TBaseHelper.compareTo(this.connection, typedOther.connection);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Unset fields print as null. Set arrays are appended by TBaseHelper.toString.
        StringBuffer sb = new StringBuffer("LEncryptedInputConnection");
        sb.append("(");
        sb.append("initVector:");
        if (this.initVector == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(this.initVector, sb);
        }
        sb.append(", ");
        sb.append("connection:");
        if (this.connection == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(this.connection, sb);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks presence only, so a zero-length array is non-null and passes.
     */
    public void validate() throws TProtocolException {
        if (initVector == null) {
            throw new TProtocolException("Required field 'initVector' is unset! Struct:" + toString());
        }
        if (connection == null) {
            throw new TProtocolException("Required field 'connection' is unset! Struct:" + toString());
        }
    }

}
