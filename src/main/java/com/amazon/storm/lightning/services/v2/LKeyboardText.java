/*
 * Carries a piece of keyboard text and an int sequence number as a Thrift struct with field ids 1
 * and 2. Reading and writing go through the static schemes map, which picks the standard or the
 * tuple scheme from the protocol's scheme class. The standard scheme writes tagged fields and
 * checks on read that both fields arrived. The tuple scheme writes the two bare values in a fixed
 * order. Text presence is its non-nullness and int presence is bit 0 of __isset_bitfield; equals,
 * compareTo and both schemes consult these flags, and Java serialization is routed through the
 * compact protocol.
 */
package com.amazon.storm.lightning.services.v2;


import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TException;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.SchemeFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class LKeyboardText implements TBase, Serializable, Cloneable {
    /**
     * Bit index of sequenceId in __isset_bitfield; the accessors below pass the literal 0 instead
     * of this constant, so the two must stay equal.
     */
    private static final int __SEQUENCEID_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("LKeyboardText");
    /**
     * Type code 11 is Thrift's string type and 8 its 32-bit integer type; the standard reader
     * accepts a field only when its id and type code both match these, so a change here must be
     * mirrored in the read switch.
     */
    private static final TField KEYBOARD_TEXT_FIELD_DESC = new TField("keyboardText", (byte) 11, (short) 1);
    private static final TField SEQUENCE_ID_FIELD_DESC = new TField("sequenceId", (byte) 8, (short) 2);
    /**
     * Filled in the static block at the end of the class; read and write look up
     * protocol.getScheme() in this map to get the scheme that does the actual work.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Presence flags for primitive fields, which cannot be null; only bit 0, for sequenceId, is
     * used.
     */
    private byte __isset_bitfield = 0;
    public String keyboardText;
    public int sequenceId;

    @Override
    public _Fields fieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    @Override
    public LKeyboardText deepCopy() {
        return new LKeyboardText(this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void clear() {
        // Returns the object to its no-arg state: text null, presence bit cleared and int zeroed.
        this.keyboardText = null;
        setSequenceIdIsSet(false);
        this.sequenceId = 0;
    }

    public LKeyboardText() {
    }

    /**
     * The int is marked present here; the text needs no flag, so passing null leaves it unset.
     */
    public LKeyboardText(String str, int i) {
        this();
        this.keyboardText = str;
        this.sequenceId = i;
        setSequenceIdIsSet(true);
    }

    /**
     * Copying the bitfield carries the int's presence over along with its value; a String is
     * immutable, so sharing the reference gives an independent copy.
     */
    public LKeyboardText(LKeyboardText text) {
        this.__isset_bitfield = text.__isset_bitfield;
        if (text.isSetKeyboardText()) {
            this.keyboardText = text.keyboardText;
        }
        this.sequenceId = text.sequenceId;
    }

    public String getKeyboardText() {
        return this.keyboardText;
    }

    public LKeyboardText setKeyboardText(String str) {
        this.keyboardText = str;
        return this;
    }

    public void unsetKeyboardText() {
        this.keyboardText = null;
    }

    public boolean isSetKeyboardText() {
        return this.keyboardText != null;
    }

    /**
     * Only false has an effect, because text presence is defined by non-nullness; the schemes call
     * this with true just after assigning a value, where it does nothing.
     */
    public void setKeyboardTextIsSet(boolean z) {
        if (!z) {
            this.keyboardText = null;
        }
    }

    public int getSequenceId() {
        return this.sequenceId;
    }

    /**
     * Sets the presence bit as well as the value and returns this so setters can be chained.
     */
    public LKeyboardText setSequenceId(int i) {
        this.sequenceId = i;
        setSequenceIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored int keeps its value and still shows in toString and
     * in the bytes the schemes write.
     */
    public void unsetSequenceId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetSequenceId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setSequenceIdIsSet(boolean z) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, z);
    }

    /**
     * Returns the raw int boxed even when its presence bit is clear.
     */
    public Object getFieldValue(_Fields _fields) {
        switch (_fields) {
            case KEYBOARD_TEXT:
                return getKeyboardText();
            case SEQUENCE_ID:
                return Integer.valueOf(getSequenceId());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null value unsets the field; any other value must be a String for the text or an Integer
     * for the int, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields _fields, Object obj) {
        switch (_fields) {
            case KEYBOARD_TEXT:
                if (obj == null) {
                    unsetKeyboardText();
                    return;
                } else {
                    setKeyboardText((String) obj);
                    return;
                }
            case SEQUENCE_ID:
                if (obj == null) {
                    unsetSequenceId();
                    return;
                } else {
                    setSequenceId(((Integer) obj).intValue());
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object obj) {
        setFieldValue((_Fields) field, obj);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        return getFieldValue((_Fields) field);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        return isSet((_Fields) field);
    }

    /**
     * A null field id throws IllegalArgumentException instead of returning false.
     */
    public boolean isSet(_Fields _fields) {
        if (_fields != null) {
            switch (_fields) {
                case KEYBOARD_TEXT:
                    return isSetKeyboardText();
                case SEQUENCE_ID:
                    return isSetSequenceId();
                default:
                    throw new IllegalStateException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof LKeyboardText) {
            return equals((LKeyboardText) obj);
        }
        return false;
    }

    /**
     * The text counts as equal when both sides are null or both hold equal strings; one null and
     * one not is unequal. The int is compared by raw value, with no regard to its presence bit, so
     * ("a", 5) equals ("a", 5) with the bit cleared.
     */
    public boolean equals(LKeyboardText text) {
        if (text == null) {
            return false;
        }
        boolean isSetKeyboardText = isSetKeyboardText();
        boolean isSetKeyboardText2 = text.isSetKeyboardText();
        if ((isSetKeyboardText || isSetKeyboardText2) && (!isSetKeyboardText || !isSetKeyboardText2 || !this.keyboardText.equals(text.keyboardText))) {
            return false;
        }
        if (this.sequenceId == text.sequenceId) {
            return true;
        }
        return false;
    }

    @Override
    public int compareTo(Object obj) {
        return compareTo((LKeyboardText) obj);
    }

    /**
     * Different classes order by class name. Otherwise each field is compared in id order: an
     * unset field sorts before a set one, because Boolean false sorts before true, and values are
     * compared only when both sides are set. For example, null text against "x" yields -1 without
     * looking at sequenceId.
     */
    public int compareTo(LKeyboardText text) {
        int compareTo;
        int compareTo2;
        if (!getClass().equals(text.getClass())) {
            return getClass().getName().compareTo(text.getClass().getName());
        }
        int compareTo3 = Boolean.valueOf(isSetKeyboardText()).compareTo(Boolean.valueOf(text.isSetKeyboardText()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (isSetKeyboardText() && (compareTo2 = TBaseHelper.compareTo(this.keyboardText, text.keyboardText)) != 0) {
            return compareTo2;
        }
        int compareTo4 = Boolean.valueOf(isSetSequenceId()).compareTo(Boolean.valueOf(text.isSetSequenceId()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (!isSetSequenceId() || (compareTo = TBaseHelper.compareTo(this.sequenceId, text.sequenceId)) == 0) {
            return 0;
        }
        return compareTo;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Delegates to whichever scheme the protocol's scheme class maps to in schemes.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LKeyboardText(");
        sb.append("keyboardText:");
        if (this.keyboardText == null) {
            sb.append("null");
        } else {
            sb.append(this.keyboardText);
        }
        sb.append(", ");
        sb.append("sequenceId:");
        sb.append(this.sequenceId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the text; the requirement for sequenceId is enforced on read by the standard
     * scheme. The standard write calls this first, so a null text throws before any bytes are
     * written.
     */
    public void validate() throws TProtocolException {
        if (this.keyboardText == null) {
            throw new TProtocolException("Required field 'keyboardText' was not present! Struct: " + toString());
        }
    }

    // Java serialization goes through the Thrift compact protocol.
    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        try {
            // Starts with no presence bits set, so that only a sequenceId found in the stream
            // marks the int present.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Has a private constructor, so instances come only from the static block, which stores one in
     * schemes.
     */
    public static class LKeyboardTextStandardSchemeFactory implements SchemeFactory {
        private LKeyboardTextStandardSchemeFactory() {
        }

        @Override // scheme.SchemeFactory
        public LKeyboardTextStandardScheme getScheme() {
            return new LKeyboardTextStandardScheme();
        }
    }

    public static class LKeyboardTextStandardScheme extends StandardScheme {
        private LKeyboardTextStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            read(protocol, (LKeyboardText) base);
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            write(protocol, (LKeyboardText) base);
        }

        /**
         * Reads field headers until a header of type 0, the stop marker. Each field is taken only
         * when both its id and its type code match; otherwise it is skipped with
         * TProtocolUtil.skip, so streams with extra or mistyped fields still parse. After the
         * stop, sequenceId must have been seen and validate then requires the text. For example, a
         * stream holding only field 1 throws the missing-sequenceId exception.
         */
        public void read(TProtocol protocol, LKeyboardText lKeyboardText) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField readFieldBegin = protocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    protocol.readStructEnd();
                    if (lKeyboardText.isSetSequenceId()) {
                        lKeyboardText.validate();
                        return;
                    }
                    throw new TProtocolException("Required field 'sequenceId' was not found in serialized data! Struct: " + toString());
                }
                short s = readFieldBegin.id;
                if (s != 1) {
                    if (s != 2) {
                        TProtocolUtil.skip(protocol, b);
                    } else if (b == 8) {
                        lKeyboardText.sequenceId = protocol.readI32();
                        lKeyboardText.setSequenceIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, b);
                    }
                } else if (b == 11) {
                    lKeyboardText.keyboardText = protocol.readString();
                    lKeyboardText.setKeyboardTextIsSet(true);
                } else {
                    TProtocolUtil.skip(protocol, b);
                }
                // Each field header is closed, whether the field was consumed or skipped, so the
                // protocol stays aligned for the next readFieldBegin.
                protocol.readFieldEnd();
            }
        }

        /**
         * validate runs first, so the text is non-null by the time its field is written.
         * sequenceId is written unconditionally, whatever its presence bit, and the final stop
         * marker is what ends the reader's loop.
         */
        public void write(TProtocol protocol, LKeyboardText lKeyboardText) throws TException {
            lKeyboardText.validate();
            protocol.writeStructBegin(LKeyboardText.STRUCT_DESC);
            if (lKeyboardText.keyboardText != null) {
                protocol.writeFieldBegin(LKeyboardText.KEYBOARD_TEXT_FIELD_DESC);
                protocol.writeString(lKeyboardText.keyboardText);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(LKeyboardText.SEQUENCE_ID_FIELD_DESC);
            protocol.writeI32(lKeyboardText.sequenceId);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class LKeyboardTextTupleSchemeFactory implements SchemeFactory {
        private LKeyboardTextTupleSchemeFactory() {
        }

        @Override // scheme.SchemeFactory
        public LKeyboardTextTupleScheme getScheme() {
            return new LKeyboardTextTupleScheme();
        }
    }

    public static class LKeyboardTextTupleScheme extends TupleScheme {
        private LKeyboardTextTupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            write(protocol, (LKeyboardText) base);
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            read(protocol, (LKeyboardText) base);
        }

        /**
         * The tuple form has no field headers, ids or presence bits: text then int are written in
         * that order, and the reader must consume them in the same order. The protocol must be a
         * TTupleProtocol for the cast to succeed.
         */
        public void write(TProtocol protocol, LKeyboardText lKeyboardText) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            tupleProtocol.writeString(lKeyboardText.keyboardText);
            tupleProtocol.writeI32(lKeyboardText.sequenceId);
        }

        /**
         * Both fields are marked present, because the tuple form always carries both.
         */
        public void read(TProtocol protocol, LKeyboardText lKeyboardText) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            lKeyboardText.keyboardText = tupleProtocol.readString();
            lKeyboardText.setKeyboardTextIsSet(true);
            lKeyboardText.sequenceId = tupleProtocol.readI32();
            lKeyboardText.setSequenceIdIsSet(true);
        }
    }

    /**
     * Maps Thrift field ids and names to constants for the generic accessors fieldForId,
     * getFieldValue, setFieldValue and isSet.
     */
    public enum _Fields implements TFieldIdEnum {
        KEYBOARD_TEXT((short) 1, "keyboardText"),
        SEQUENCE_ID((short) 2, "sequenceId");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Built once when the enum is initialized, keyed by each constant's wire name.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Only ids 1 and 2 map to constants; any other id yields null, and fieldForId passes that
         * null through.
         */
        public static _Fields findByThriftId(int i) {
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return SEQUENCE_ID;
            }
            return KEYBOARD_TEXT;
        }

        /**
         * Same lookup as findByThriftId, but an unknown id throws with the id in the message.
         */
        public static _Fields findByThriftIdOrThrow(int i) {
            _Fields findByThriftId = findByThriftId(i);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            throw new IllegalArgumentException("Field " + i + " doesn't exist!");
        }

        public static _Fields findByName(String str) {
            return byName.get(str);
        }

        private _Fields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        @Override // thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // Registers the two scheme factories under the scheme classes that protocols report. It
        // then records both fields as required (requirement code 1), with the same type codes 11
        // and 8 as the field descriptors. The metadata map is made unmodifiable before it is
        // published in metaDataMap and registered with FieldMetaData for this class.
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        hashMap.put(StandardScheme.class, new LKeyboardTextStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LKeyboardTextTupleSchemeFactory());
        EnumMap<_Fields, FieldMetaData> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.KEYBOARD_TEXT, new FieldMetaData("keyboardText", (byte) 1, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.SEQUENCE_ID, new FieldMetaData("sequenceId", (byte) 1, new FieldValueMetaData((byte) 8)));
        Map<_Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(LKeyboardText.class, unmodifiableMap);
    }
}
