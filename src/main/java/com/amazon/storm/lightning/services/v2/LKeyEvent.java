/*
 * Holds one key event, made of an input type, a key code, an optional key action and an optional
 * flag for whether the key code is a character, and converts it to and from Thrift protocols. The
 * read and write methods pick a scheme from the schemes map by the protocol's scheme class. The
 * standard scheme writes tagged fields that may arrive in any order. The tuple scheme writes the
 * two required fields and then a two-bit mask for the optionals. Enum fields count as set when
 * non-null, the two primitive fields keep their set state in a shared bitfield, and Java
 * serialization is routed through the compact protocol.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class LKeyEvent implements TBase<LKeyEvent, LKeyEvent._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("LKeyEvent");

    // field types: 8 = i32, 2 = bool
    private static final org.apache.thrift.protocol.TField INPUT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("inputType", (byte) 8, (short)1);
    private static final org.apache.thrift.protocol.TField KEY_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("keyCode", (byte) 8, (short)2);
    private static final org.apache.thrift.protocol.TField KEY_ACTION_FIELD_DESC = new org.apache.thrift.protocol.TField("keyAction", (byte) 8, (short)3);
    private static final org.apache.thrift.protocol.TField IS_KEY_CODE_CHAR_FIELD_DESC = new org.apache.thrift.protocol.TField("isKeyCodeChar", (byte) 2, (short)5);

    /**
     * Maps each scheme class to its factory. The read and write methods look up the protocol's
     * scheme here, and only StandardScheme and TupleScheme are registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new LKeyEventStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LKeyEventTupleSchemeFactory());
    }

    /**
     * Counts as set when non-null. The no-argument constructor and clear give it EV_BTN.
     */
    public LInputType inputType; // required
    /**
     * Set state is also tracked by null. Because the no-argument constructor gives it
     * ACTION_DOWN_UP, a new event reports keyAction as set and writes it unless unsetKeyAction is
     * called.
     */
    public KeyAction keyAction; // optional
    /**
     * A primitive, so its set state lives in bit 0 of __isset_bitfield rather than in the value. A
     * value of 0 may be either unset or a real code.
     */
    public int keyCode; // required
    /**
     * Set state lives in bit 1 of __isset_bitfield. A false value with the bit clear is left out
     * of the output.
     */
    public boolean isKeyCodeChar; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The Thrift ids are 1, 2, 3 and 5. There is no id 4, so findByThriftId(4) returns null.
         */
        INPUT_TYPE((short)1, "inputType"),
        KEY_CODE((short)2, "keyCode"),
        KEY_ACTION((short)3, "keyAction"),
        IS_KEY_CODE_CHAR((short)5, "isKeyCodeChar");

        /**
         * Filled once in the static block below from every constant's field name, so findByName is
         * a single map lookup.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // INPUT_TYPE
                    return INPUT_TYPE;
                case 2: // KEY_CODE
                    return KEY_CODE;
                case 3: // KEY_ACTION
                    return KEY_ACTION;
                case 5: // IS_KEY_CODE_CHAR
                    return IS_KEY_CODE_CHAR;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps findByThriftId for callers that treat an unknown id as an error. For example,
            // id 4 throws IllegalArgumentException.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __KEYCODE_ISSET_ID = 0;
    /**
     * Bit positions in __isset_bitfield: keyCode uses bit 0 and isKeyCodeChar uses bit 1, so one
     * byte holds both.
     */
    private static final int __ISKEYCODECHAR_ISSET_ID = 1;
    /**
     * Holds set flags only for the primitive fields, since the enum fields use null instead. It
     * starts at 0, so a new event has neither primitive marked set.
     */
    private byte __isset_bitfield = 0;
    private _Fields optionals[] = {_Fields.KEY_ACTION,_Fields.IS_KEY_CODE_CHAR};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // requirement: 1 = required, 2 = optional; value types: 16 = enum, 8 = i32, 2 = bool
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.INPUT_TYPE, new FieldMetaData("inputType", (byte) 1,
                new EnumMetaData((byte) 16, LInputType.class)));
        tmpMap.put(_Fields.KEY_CODE, new FieldMetaData("keyCode", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.KEY_ACTION, new FieldMetaData("keyAction", (byte) 2,
                new EnumMetaData((byte) 16, KeyAction.class)));
        tmpMap.put(_Fields.IS_KEY_CODE_CHAR, new FieldMetaData("isKeyCodeChar", (byte) 2,
                new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map under LKeyEvent.class so Thrift's shared metadata registry
        // can find this struct's fields.
        FieldMetaData.addStructMetaDataMap(LKeyEvent.class, metaDataMap);
    }

    /**
     * keyCode stays 0 with bit 0 clear, so isSetKeyCode is false until setKeyCode is called.
     * isKeyCodeChar also starts false and unset.
     */
    public LKeyEvent() {
        this.inputType = LInputType.EV_BTN;

        this.keyAction = KeyAction.ACTION_DOWN_UP;

    }

    public LKeyEvent(
            LInputType inputType,
            int keyCode)
    {
        // this() must run first so keyAction still gets ACTION_DOWN_UP. keyCode is then marked set
        // explicitly, because assigning the field alone would leave bit 0 clear.
        this();
        this.inputType = inputType;
        this.keyCode = keyCode;
        setKeyCodeIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public LKeyEvent(LKeyEvent other) {
        // Copying the bitfield carries over the set state of both primitive fields in one step.
        __isset_bitfield = other.__isset_bitfield;
        // This constructor does not call this(), so an inputType or keyAction that is null in
        // other stays null here. Enum constants are shared rather than cloned.
        if (other.isSetInputType()) {
            this.inputType = other.inputType;
        }
        // Primitives are copied whether or not they are set, so an unset keyCode keeps its stored
        // value as well.
        this.keyCode = other.keyCode;
        if (other.isSetKeyAction()) {
            this.keyAction = other.keyAction;
        }
        this.isKeyCodeChar = other.isKeyCodeChar;
    }

    public LKeyEvent deepCopy() {
        return new LKeyEvent(this);
    }

    @Override
    public void clear() {
        // Restores the state of the no-argument constructor: inputType EV_BTN, keyAction
        // ACTION_DOWN_UP, both primitive bits cleared and their values zeroed.
        this.inputType = LInputType.EV_BTN;

        setKeyCodeIsSet(false);
        this.keyCode = 0;
        this.keyAction = KeyAction.ACTION_DOWN_UP;

        setIsKeyCodeCharIsSet(false);
        this.isKeyCodeChar = false;
    }

    public LInputType getInputType() {
        return this.inputType;
    }

    public LKeyEvent setInputType(LInputType inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * Nulling is how the enum fields record unset. validate then rejects the event, so it cannot
     * be written until inputType is set again.
     */
    public void unsetInputType() {
        this.inputType = null;
    }

    /** Returns true if field inputType is set (has been assigned a value) and false otherwise */
    public boolean isSetInputType() {
        return this.inputType != null;
    }

    /**
     * Passing true does nothing, because set state is the non-null value itself. Only false has an
     * effect.
     */
    public void setInputTypeIsSet(boolean value) {
        if (!value) {
            this.inputType = null;
        }
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    /**
     * Marks bit 0 along with the value, so setKeyCode(0) counts as set while a plain field
     * assignment of 0 does not.
     */
    public LKeyEvent setKeyCode(int keyCode) {
        this.keyCode = keyCode;
        setKeyCodeIsSet(true);
        return this;
    }

    /**
     * Clears only the flag. The stored value is kept, and equals still compares it.
     */
    public void unsetKeyCode() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __KEYCODE_ISSET_ID);
    }

    /** Returns true if field keyCode is set (has been assigned a value) and false otherwise */
    public boolean isSetKeyCode() {
        return EncodingUtils.testBit(__isset_bitfield, __KEYCODE_ISSET_ID);
    }

    public void setKeyCodeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __KEYCODE_ISSET_ID, value);
    }

    public KeyAction getKeyAction() {
        return this.keyAction;
    }

    /**
     * Passing null here has the same effect as unsetKeyAction.
     */
    public LKeyEvent setKeyAction(KeyAction keyAction) {
        this.keyAction = keyAction;
        return this;
    }

    public void unsetKeyAction() {
        this.keyAction = null;
    }

    /** Returns true if field keyAction is set (has been assigned a value) and false otherwise */
    public boolean isSetKeyAction() {
        return this.keyAction != null;
    }

    public void setKeyActionIsSet(boolean value) {
        if (!value) {
            this.keyAction = null;
        }
    }

    public boolean isIsKeyCodeChar() {
        return this.isKeyCodeChar;
    }

    /**
     * Records bit 1, so once this is called even false is written by both schemes.
     */
    public LKeyEvent setIsKeyCodeChar(boolean isKeyCodeChar) {
        this.isKeyCodeChar = isKeyCodeChar;
        setIsKeyCodeCharIsSet(true);
        return this;
    }

    public void unsetIsKeyCodeChar() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISKEYCODECHAR_ISSET_ID);
    }

    /** Returns true if field isKeyCodeChar is set (has been assigned a value) and false otherwise */
    public boolean isSetIsKeyCodeChar() {
        return EncodingUtils.testBit(__isset_bitfield, __ISKEYCODECHAR_ISSET_ID);
    }

    public void setIsKeyCodeCharIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISKEYCODECHAR_ISSET_ID, value);
    }

    /**
     * A generic setter keyed by _Fields. Null means unset for every field, and other values are
     * cast, so a value of the wrong class throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case INPUT_TYPE:
                if (value == null) {
                    unsetInputType();
                } else {
                    setInputType((LInputType)value);
                }
                break;

            case KEY_CODE:
                if (value == null) {
                    unsetKeyCode();
                } else {
                    // Unboxes an Integer, so a Long or another Number here fails the cast.
                    setKeyCode((java.lang.Integer)value);
                }
                break;

            case KEY_ACTION:
                if (value == null) {
                    unsetKeyAction();
                } else {
                    setKeyAction((KeyAction)value);
                }
                break;

            case IS_KEY_CODE_CHAR:
                if (value == null) {
                    unsetIsKeyCodeChar();
                } else {
                    setIsKeyCodeChar((java.lang.Boolean)value);
                }
                break;

        }
    }

    /**
     * Primitives come back boxed. keyCode and isKeyCodeChar return their stored values even when
     * unset, so pair this with isSet to tell 0 or false from absent.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case INPUT_TYPE:
                return getInputType();

            case KEY_CODE:
                return getKeyCode();

            case KEY_ACTION:
                return getKeyAction();

            case IS_KEY_CODE_CHAR:
                return isIsKeyCodeChar();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front with IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case INPUT_TYPE:
                return isSetInputType();
            case KEY_CODE:
                return isSetKeyCode();
            case KEY_ACTION:
                return isSetKeyAction();
            case IS_KEY_CODE_CHAR:
                return isSetIsKeyCodeChar();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LKeyEvent)
            return this.equals((LKeyEvent)that);
        return false;
    }

    /**
     * Two events match on an enum field when both lack it or both hold equal values. keyCode is
     * compared by value alone, ignoring its set bit. For example, two events with inputType EV_BTN
     * and keyCode 0 are equal even if only one has keyCode marked set.
     */
    public boolean equals(LKeyEvent that) {
        if (that == null)
            return false;

        boolean this_present_inputType = true && this.isSetInputType();
        boolean that_present_inputType = true && that.isSetInputType();
        if (this_present_inputType || that_present_inputType) {
            if (!(this_present_inputType && that_present_inputType))
                return false;
            if (!this.inputType.equals(that.inputType))
                return false;
        }

        if (this.keyCode != that.keyCode)
            return false;

        boolean this_present_keyAction = true && this.isSetKeyAction();
        boolean that_present_keyAction = true && that.isSetKeyAction();
        if (this_present_keyAction || that_present_keyAction) {
            if (!(this_present_keyAction && that_present_keyAction))
                return false;
            if (!this.keyAction.equals(that.keyAction))
                return false;
        }

        // isKeyCodeChar does use its set bit: an event with false set and one with the flag unset
        // are not equal.
        boolean this_present_isKeyCodeChar = true && this.isSetIsKeyCodeChar();
        boolean that_present_isKeyCodeChar = true && that.isSetIsKeyCodeChar();
        if (this_present_isKeyCodeChar || that_present_isKeyCodeChar) {
            if (!(this_present_isKeyCodeChar && that_present_isKeyCodeChar))
                return false;
            if (this.isKeyCodeChar != that.isKeyCodeChar)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals, since any two equal events trivially get the
        // same hash.
        return 0;
    }

    @Override
    public int compareTo(LKeyEvent other) {
        // Events of different classes are ordered by class name before any field is examined.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Each field is compared by set state first, then by value only when both are set. Unset
        // orders before set because Boolean false sorts below true. For example, if this has
        // keyCode set and other does not, Boolean.TRUE.compareTo(false) gives 1 and this sorts
        // after.
        lastComparison = java.lang.Boolean.valueOf(isSetInputType()).compareTo(other.isSetInputType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInputType()) {
            lastComparison = TBaseHelper.compareTo(this.inputType, other.inputType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetKeyCode()).compareTo(other.isSetKeyCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKeyCode()) {
            lastComparison = TBaseHelper.compareTo(this.keyCode, other.keyCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetKeyAction()).compareTo(other.isSetKeyAction());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKeyAction()) {
            lastComparison = TBaseHelper.compareTo(this.keyAction, other.keyAction);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetIsKeyCodeChar()).compareTo(other.isSetIsKeyCodeChar());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsKeyCodeChar()) {
            lastComparison = TBaseHelper.compareTo(this.isKeyCodeChar, other.isKeyCodeChar);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme assigns only the fields it reads, so any field absent from the input keeps its
     * current value in this object.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // first tracks whether a separator is needed. inputType and keyCode always print, while
        // keyAction and isKeyCodeChar appear only when set.
        StringBuilder sb = new StringBuilder("LKeyEvent(");
        boolean first = true;

        sb.append("inputType:");
        if (this.inputType == null) {
            sb.append("null");
        } else {
            sb.append(this.inputType);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("keyCode:");
        sb.append(this.keyCode);
        first = false;
        if (isSetKeyAction()) {
            if (!first) sb.append(", ");
            sb.append("keyAction:");
            if (this.keyAction == null) {
                sb.append("null");
            } else {
                sb.append(this.keyAction);
            }
            first = false;
        }
        if (isSetIsKeyCodeChar()) {
            if (!first) sb.append(", ");
            sb.append("isKeyCodeChar:");
            sb.append(this.isKeyCodeChar);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only inputType, because a null there means unset. The message embeds toString, so the
     * current field values appear in the exception.
     */
    public void validate() throws org.apache.thrift.protocol.TProtocolException {
        // check for required fields
        if (inputType == null) {
            throw new org.apache.thrift.protocol.TProtocolException("Required field 'inputType' was not present! Struct: " + toString());
        }
    }

    /**
     * Writes the struct with the compact protocol straight onto the object stream, wrapping any
     * TException in IOException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Java deserialization does not run this class's constructors, so the enum fields start null.
     * Zeroing the bitfield leaves set only the flags that the stream supplies.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
        try {
            // reset the isset flags before reading
            __isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    public static class LKeyEventStandardSchemeFactory implements SchemeFactory {
        private LKeyEventStandardSchemeFactory() {}

        /**
         * Returns a new scheme object per call. The scheme holds no state of its own.
         */
        public LKeyEventStandardScheme getScheme() {
            return new LKeyEventStandardScheme();
        }
    }

    public static class LKeyEventStandardScheme extends StandardScheme<LKeyEvent> {
        private LKeyEventStandardScheme() {}

        public void read(org.apache.thrift.protocol.TProtocol iprot, LKeyEvent struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Reads tagged fields until the stop marker and matches each by id. A field with
                // an unknown id, or with a wire type other than the expected one, is skipped
                // rather than failing the read.
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // INPUT_TYPE
                        if (schemeField.type == 8) {
                            // The integer is mapped through LInputType.findByValue and stored as
                            // returned. The validate call at the end rejects a null inputType.
                            struct.inputType = LInputType.findByValue(iprot.readI32());
                            struct.setInputTypeIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // KEY_CODE
                        if (schemeField.type == 8) {
                            struct.keyCode = iprot.readI32();
                            struct.setKeyCodeIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // KEY_ACTION
                        if (schemeField.type == 8) {
                            struct.keyAction = KeyAction.findByValue(iprot.readI32());
                            struct.setKeyActionIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // IS_KEY_CODE_CHAR
                        if (schemeField.type == 2) {
                            struct.isKeyCodeChar = iprot.readBool();
                            struct.setIsKeyCodeCharIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // keyCode must be checked by its set bit, because its value alone cannot show absence.
            // Input without field 2 throws even if everything else is present.
            if (!struct.isSetKeyCode()) {
                throw new org.apache.thrift.protocol.TProtocolException("Required field 'keyCode' was not found in serialized data! Struct: " + struct.toString());
            }

            // check for required fields of primitive type, which can't be checked in the validate method
            struct.validate();
        }

        /**
         * validate runs before anything is written, so an event without inputType throws before
         * any bytes reach the protocol.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, LKeyEvent struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.inputType != null) {
                oprot.writeFieldBegin(INPUT_TYPE_FIELD_DESC);
                oprot.writeI32(struct.inputType.getValue());
                oprot.writeFieldEnd();
            }
            // keyCode is written even when its set bit is clear, so an unset keyCode goes out as
            // its stored value.
            oprot.writeFieldBegin(KEY_CODE_FIELD_DESC);
            oprot.writeI32(struct.keyCode);
            oprot.writeFieldEnd();
            // keyAction is written whenever it is non-null, which includes the default
            // ACTION_DOWN_UP.
            if (struct.keyAction != null) {
                if (struct.isSetKeyAction()) {
                    oprot.writeFieldBegin(KEY_ACTION_FIELD_DESC);
                    oprot.writeI32(struct.keyAction.getValue());
                    oprot.writeFieldEnd();
                }
            }
            // isKeyCodeChar goes out only when bit 1 is set. A false from setIsKeyCodeChar is
            // written, but a false left from construction is not.
            if (struct.isSetIsKeyCodeChar()) {
                oprot.writeFieldBegin(IS_KEY_CODE_CHAR_FIELD_DESC);
                oprot.writeBool(struct.isKeyCodeChar);
                oprot.writeFieldEnd();
            }
            // The stop marker is what the reader's type-0 check waits for to end its loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class LKeyEventTupleSchemeFactory implements SchemeFactory {
        private LKeyEventTupleSchemeFactory() {}

        public LKeyEventTupleScheme getScheme() {
            return new LKeyEventTupleScheme();
        }
    }

    public static class LKeyEventTupleScheme extends TupleScheme<LKeyEvent> {
        private LKeyEventTupleScheme() {}

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, LKeyEvent struct) throws org.apache.thrift.TException {
            // The tuple form has no field tags, so both ends must use exactly this order:
            // inputType, keyCode, a two-bit mask, then whichever optionals are present.
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // No validate call runs here, so inputType must be non-null before write is called.
            oprot.writeI32(struct.inputType.getValue());
            oprot.writeI32(struct.keyCode);
            // Bit 0 marks keyAction and bit 1 marks isKeyCodeChar. For example, a new event with
            // only keyAction set yields bit 0 alone, and one i32 follows the mask.
            java.util.BitSet optionals = new java.util.BitSet();
            if (struct.isSetKeyAction()) {
                optionals.set(0);
            }
            if (struct.isSetIsKeyCodeChar()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetKeyAction()) {
                oprot.writeI32(struct.keyAction.getValue());
            }
            if (struct.isSetIsKeyCodeChar()) {
                oprot.writeBool(struct.isKeyCodeChar);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, LKeyEvent struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // The required fields come first and are marked set unconditionally, matching the
            // order used in write.
            struct.inputType = LInputType.findByValue(iprot.readI32());
            struct.setInputTypeIsSet(true);
            struct.keyCode = iprot.readI32();
            struct.setKeyCodeIsSet(true);
            // The width 2 must match the width passed to writeBitSet, or the values that follow
            // are read misaligned.
            java.util.BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.keyAction = KeyAction.findByValue(iprot.readI32());
                struct.setKeyActionIsSet(true);
            }
            if (incoming.get(1)) {
                struct.isKeyCodeChar = iprot.readBool();
                struct.setIsKeyCodeCharIsSet(true);
            }
        }
    }

}
