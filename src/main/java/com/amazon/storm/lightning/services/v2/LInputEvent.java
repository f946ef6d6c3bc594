/*
 * Represents one input event as a Thrift struct with five optional fields: a reliability flag, a
 * nested key event, a nested control event and two millisecond timestamps. Presence is tracked in
 * two ways: the three primitive fields use bits of a one-byte bitfield, and the two nested structs
 * count as present when non-null. Accessors, equality, ordering and toString all consult that
 * presence state rather than the raw values. Serialization goes through a scheme table filled by
 * the static block at the end of the class. The standard scheme writes tagged fields by id; the
 * tuple scheme writes a 5-bit presence mask followed by the values. Java serialization reuses the
 * standard scheme through a compact protocol.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.io.IOException;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class LInputEvent implements TBase, java.io.Serializable, Cloneable {
    /**
     * Struct name written by writeStructBegin in the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("LInputEvent");

    /**
     * Each descriptor pairs a field name with its wire type (2 bool, 12 struct, 10 i64) and its
     * field id, and the standard scheme emits exactly these on write.
     */
    private static final TField UNRELIABLE_TRANSPORT_FIELD_DESC = new TField("unreliableTransport", (byte)2, (short)3);
    private static final TField L_KEY_EVENT_FIELD_DESC = new TField("lKeyEvent", (byte)12, (short)1);
    private static final TField L_CONTROL_EVENT_FIELD_DESC = new TField("lControlEvent", (byte)12, (short)6);
    private static final TField CLIENT_TIME_IN_MS_FIELD_DESC = new TField("clientTimeInMs", (byte)10, (short)4);
    private static final TField CLIENT_TIME_IN_MS_SYNCED_TIME_FIELD_DESC = new TField("clientTimeInMsSyncedTime", (byte)10, (short)5);

    /**
     * Maps a protocol's scheme class to the factory that reads and writes this struct. It is
     * filled only by the static block at the bottom of the class, which runs after the other
     * static initializers.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * The primitive fields below keep their last value even when unset, so their bitfield flag,
     * not the value, decides whether they count.
     */
    public boolean unreliableTransport; // optional
    public LKeyEvent lKeyEvent; // optional
    public LControlEvent lControlEvent; // optional
    /**
     * Unsetting this leaves the number in place; for example, after setClientTimeInMs(5) then
     * unsetClientTimeInMs() the field still holds 5 but is reported as absent.
     */
    public long clientTimeInMs; // optional
    public long clientTimeInMsSyncedTime; // optional

    /**
     * Links each field to its Thrift id and name. Declaration order (3, 1, 6, 4, 5) is not id
     * order, and the tuple scheme's bit positions follow declaration order.
     */
    public enum _Fields implements TFieldIdEnum {
        UNRELIABLE_TRANSPORT((short)3, "unreliableTransport"),
        L_KEY_EVENT((short)1, "lKeyEvent"),
        L_CONTROL_EVENT((short)6, "lControlEvent"),
        CLIENT_TIME_IN_MS((short)4, "clientTimeInMs"),
        CLIENT_TIME_IN_MS_SYNCED_TIME((short)5, "clientTimeInMsSyncedTime");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Builds the name lookup used by findByName once, when the enum is initialised.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps a wire field id to its constant, returning null for any id other than 1, 3, 4, 5 or
         * 6 so callers can treat it as unknown.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 3: // UNRELIABLE_TRANSPORT
                    return UNRELIABLE_TRANSPORT;
                case 1: // L_KEY_EVENT
                    return L_KEY_EVENT;
                case 6: // L_CONTROL_EVENT
                    return L_CONTROL_EVENT;
                case 4: // CLIENT_TIME_IN_MS
                    return CLIENT_TIME_IN_MS;
                case 5: // CLIENT_TIME_IN_MS_SYNCED_TIME
                    return CLIENT_TIME_IN_MS_SYNCED_TIME;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id such as 2 raises IllegalArgumentException instead of
         * returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Exact, case-sensitive match on the Thrift field name; an unknown name gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Bit 0 holds unreliableTransport, bit 1 clientTimeInMs and bit 2 clientTimeInMsSyncedTime; a
     * byte covers all three.
     */
    private byte __isset_bitfield = 0;
    private static final int __UNRELIABLETRANSPORT_ISSET_ID = 0;
    private static final int __CLIENTTIMEINMS_ISSET_ID = 1;
    private static final int __CLIENTTIMEINMSSYNCEDTIME_ISSET_ID = 2;
    private _Fields[] optionals = {_Fields.UNRELIABLE_TRANSPORT,_Fields.L_KEY_EVENT,_Fields.L_CONTROL_EVENT,_Fields.CLIENT_TIME_IN_MS,_Fields.CLIENT_TIME_IN_MS_SYNCED_TIME};
    /**
     * Per-field metadata keyed by enum constant; every entry uses requirement type 2, meaning
     * optional.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in enum declaration order; the map is wrapped read-only before it
        // is published.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.UNRELIABLE_TRANSPORT, new FieldMetaData("unreliableTransport", (byte)2,
                new FieldValueMetaData((byte)2)));
        tmpMap.put(_Fields.L_KEY_EVENT, new FieldMetaData("lKeyEvent", (byte)2,
                new StructMetaData((byte)12, LKeyEvent.class)));
        tmpMap.put(_Fields.L_CONTROL_EVENT, new FieldMetaData("lControlEvent", (byte)2,
                new StructMetaData((byte)12, LControlEvent.class)));
        tmpMap.put(_Fields.CLIENT_TIME_IN_MS, new FieldMetaData("clientTimeInMs", (byte)2,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.CLIENT_TIME_IN_MS_SYNCED_TIME, new FieldMetaData("clientTimeInMsSyncedTime", (byte)2,
                new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally under this class so Thrift's metadata lookups can find
        // it by class.
        FieldMetaData.addStructMetaDataMap(LInputEvent.class, metaDataMap);
    }

    
    /**
     * Starts with every field unset: the bitfield is 0 and both nested events are null.
     */
    public LInputEvent() {
    }

    
    /**
     * Copies presence state along with the values, so every field that is unset in the source is
     * also unset in the copy.
     */
    public LInputEvent(LInputEvent other) {
        // Copying the whole byte carries all three primitive presence flags in one step.
        __isset_bitfield = other.__isset_bitfield;
        this.unreliableTransport = other.unreliableTransport;
        // A nested event is rebuilt through its own copy constructor only when present, so a null
        // stays null.
        if (other.isSetLKeyEvent()) {
            this.lKeyEvent = new LKeyEvent(other.lKeyEvent);
        }
        if (other.isSetLControlEvent()) {
            this.lControlEvent = new LControlEvent(other.lControlEvent);
        }
        this.clientTimeInMs = other.clientTimeInMs;
        this.clientTimeInMsSyncedTime = other.clientTimeInMsSyncedTime;
    }

    /**
     * Goes through the copy constructor, so nested events become new instances rather than shared
     * references.
     */
    public LInputEvent deepCopy() {
        return new LInputEvent(this);
    }

    /**
     * Returns the struct to its freshly-constructed state: every flag is cleared, primitives go to
     * false or 0, and nested events are nulled.
     */
    @Override
    public void clear() {
        setUnreliableTransportIsSet(false);
        this.unreliableTransport = false;
        this.lKeyEvent = null;
        this.lControlEvent = null;
        setClientTimeInMsIsSet(false);
        this.clientTimeInMs = 0;
        setClientTimeInMsSyncedTimeIsSet(false);
        this.clientTimeInMsSyncedTime = 0;
    }

    public boolean isUnreliableTransport() {
        return this.unreliableTransport;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * LInputEvent().setClientTimeInMs(10).setUnreliableTransport(true).
     */
    public LInputEvent setUnreliableTransport(boolean unreliableTransport) {
        this.unreliableTransport = unreliableTransport;
        setUnreliableTransportIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the boolean value itself is kept.
     */
    public void unsetUnreliableTransport() {
        this.__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __UNRELIABLETRANSPORT_ISSET_ID);
    }

    public boolean isSetUnreliableTransport() {
        return EncodingUtils.testBit(__isset_bitfield, __UNRELIABLETRANSPORT_ISSET_ID);
    }

    /**
     * Sets or clears bit 0 without touching the bits of the other two primitive fields.
     */
    public void setUnreliableTransportIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __UNRELIABLETRANSPORT_ISSET_ID, value);
    }

    public LKeyEvent getLKeyEvent() {
        return this.lKeyEvent;
    }

    /**
     * Presence follows the reference, so passing null here is the same as unsetting the field.
     */
    public LInputEvent setLKeyEvent(LKeyEvent lKeyEvent) {
        this.lKeyEvent = lKeyEvent;
        return this;
    }

    public void unsetLKeyEvent() {
        this.lKeyEvent = null;
    }

    public boolean isSetLKeyEvent() {
        return this.lKeyEvent != null;
    }

    /**
     * Passing true has no effect, because a nested field is present only when its reference is
     * non-null; readers therefore assign the object before calling this.
     */
    public void setLKeyEventIsSet(boolean value) {
        if (!value) {
            this.lKeyEvent = null;
        }
    }

    public LControlEvent getLControlEvent() {
        return this.lControlEvent;
    }

    public LInputEvent setLControlEvent(LControlEvent lControlEvent) {
        this.lControlEvent = lControlEvent;
        return this;
    }

    public void unsetLControlEvent() {
        this.lControlEvent = null;
    }

    public boolean isSetLControlEvent() {
        return this.lControlEvent != null;
    }

    public void setLControlEventIsSet(boolean value) {
        if (!value) {
            this.lControlEvent = null;
        }
    }

    public long getClientTimeInMs() {
        return this.clientTimeInMs;
    }

    public LInputEvent setClientTimeInMs(long clientTimeInMs) {
        this.clientTimeInMs = clientTimeInMs;
        setClientTimeInMsIsSet(true);
        return this;
    }

    /**
     * Like the other primitive unsets, this clears bit 1 but keeps the stored number.
     */
    public void unsetClientTimeInMs() {
        this.__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CLIENTTIMEINMS_ISSET_ID);
    }

    public boolean isSetClientTimeInMs() {
        return EncodingUtils.testBit(__isset_bitfield, __CLIENTTIMEINMS_ISSET_ID);
    }

    public void setClientTimeInMsIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CLIENTTIMEINMS_ISSET_ID, value);
    }

    public long getClientTimeInMsSyncedTime() {
        return this.clientTimeInMsSyncedTime;
    }

    public LInputEvent setClientTimeInMsSyncedTime(long clientTimeInMsSyncedTime) {
        this.clientTimeInMsSyncedTime = clientTimeInMsSyncedTime;
        setClientTimeInMsSyncedTimeIsSet(true);
        return this;
    }

    public void unsetClientTimeInMsSyncedTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CLIENTTIMEINMSSYNCEDTIME_ISSET_ID);
    }

    public boolean isSetClientTimeInMsSyncedTime() {
        return EncodingUtils.testBit(__isset_bitfield, __CLIENTTIMEINMSSYNCEDTIME_ISSET_ID);
    }

    public void setClientTimeInMsSyncedTimeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CLIENTTIMEINMSSYNCEDTIME_ISSET_ID, value);
    }

    /**
     * Generic entry point: the cast throws ClassCastException if the field id enum belongs to a
     * different struct.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        setFieldValue((_Fields) field, value);
    }

    /**
     * Passing null unsets the field; any other value is cast to the field's type, so a wrong type
     * (e.g. an Integer for a time field) throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case UNRELIABLE_TRANSPORT:
            if (value == null) {
                unsetUnreliableTransport();
            } else {
                // Unboxing the Boolean also marks the field present through the setter.
                setUnreliableTransport((Boolean)value);
            }
            break;

        case L_KEY_EVENT:
            if (value == null) {
                unsetLKeyEvent();
            } else {
                setLKeyEvent((LKeyEvent)value);
            }
            break;

        case L_CONTROL_EVENT:
            if (value == null) {
                unsetLControlEvent();
            } else {
                setLControlEvent((LControlEvent)value);
            }
            break;

        case CLIENT_TIME_IN_MS:
            if (value == null) {
                unsetClientTimeInMs();
            } else {
                setClientTimeInMs((Long)value);
            }
            break;

        case CLIENT_TIME_IN_MS_SYNCED_TIME:
            if (value == null) {
                unsetClientTimeInMsSyncedTime();
            } else {
                setClientTimeInMsSyncedTime((Long)value);
            }
            break;

        }
    }

    /**
     * Casts to this struct's enum before dispatching, as setFieldValue does.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        return getFieldValue((_Fields) field);
    }

    /**
     * Returns the stored value whether or not the field is set. Primitives come back boxed; for
     * example, an unset clientTimeInMs after clear() yields Long 0. A null field makes the switch
     * throw NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case UNRELIABLE_TRANSPORT:
            return isUnreliableTransport();

        case L_KEY_EVENT:
            return getLKeyEvent();

        case L_CONTROL_EVENT:
            return getLControlEvent();

        case CLIENT_TIME_IN_MS:
            return getClientTimeInMs();

        case CLIENT_TIME_IN_MS_SYNCED_TIME:
            return getClientTimeInMsSyncedTime();

        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        return isSet((_Fields) field);
    }

    /**
     * Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case UNRELIABLE_TRANSPORT:
            return isSetUnreliableTransport();
        case L_KEY_EVENT:
            return isSetLKeyEvent();
        case L_CONTROL_EVENT:
            return isSetLControlEvent();
        case CLIENT_TIME_IN_MS:
            return isSetClientTimeInMs();
        case CLIENT_TIME_IN_MS_SYNCED_TIME:
            return isSetClientTimeInMsSyncedTime();
        }
        throw new IllegalStateException();
    }

    /**
     * Any object that is not an LInputEvent, or null, compares unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LInputEvent)
            return this.equals((LInputEvent)that);
        return false;
    }

    /**
     * Compares field by field: presence must match, and values are compared only where both sides
     * are set. For example, an event whose clientTimeInMs was set to 5 and then unset equals a new
     * LInputEvent, because the stale 5 is ignored.
     */
    public boolean equals(LInputEvent that) {
        if (that == null)
            return false;

        // The leading "true &&" does not change the result; each pair of flags just records
        // presence on either side.
        boolean this_present_unreliableTransport = true && this.isSetUnreliableTransport();
        boolean that_present_unreliableTransport = true && that.isSetUnreliableTransport();
        if (this_present_unreliableTransport || that_present_unreliableTransport) {
            if (!(this_present_unreliableTransport && that_present_unreliableTransport))
                return false;
            if (this.unreliableTransport != that.unreliableTransport)
                return false;
        }

        boolean this_present_lKeyEvent = true && this.isSetLKeyEvent();
        boolean that_present_lKeyEvent = true && that.isSetLKeyEvent();
        if (this_present_lKeyEvent || that_present_lKeyEvent) {
            if (!(this_present_lKeyEvent && that_present_lKeyEvent))
                return false;
            // Nested events are compared with their own equals, which is only reached when both
            // references are non-null.
            if (!this.lKeyEvent.equals(that.lKeyEvent))
                return false;
        }

        boolean this_present_lControlEvent = true && this.isSetLControlEvent();
        boolean that_present_lControlEvent = true && that.isSetLControlEvent();
        if (this_present_lControlEvent || that_present_lControlEvent) {
            if (!(this_present_lControlEvent && that_present_lControlEvent))
                return false;
            if (!this.lControlEvent.equals(that.lControlEvent))
                return false;
        }

        boolean this_present_clientTimeInMs = true && this.isSetClientTimeInMs();
        boolean that_present_clientTimeInMs = true && that.isSetClientTimeInMs();
        if (this_present_clientTimeInMs || that_present_clientTimeInMs) {
            if (!(this_present_clientTimeInMs && that_present_clientTimeInMs))
                return false;
            if (this.clientTimeInMs != that.clientTimeInMs)
                return false;
        }

        boolean this_present_clientTimeInMsSyncedTime = true && this.isSetClientTimeInMsSyncedTime();
        boolean that_present_clientTimeInMsSyncedTime = true && that.isSetClientTimeInMsSyncedTime();
        if (this_present_clientTimeInMsSyncedTime || that_present_clientTimeInMsSyncedTime) {
            if (!(this_present_clientTimeInMsSyncedTime && that_present_clientTimeInMsSyncedTime))
                return false;
            if (this.clientTimeInMsSyncedTime != that.clientTimeInMsSyncedTime)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Casts the argument, so passing an object of another type throws ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
        return compareTo((LInputEvent) other);
    }

    /**
     * Orders by class name first, then field by field in declaration order: presence first (unset
     * sorts before set), then value. For example, if a and b match on the first three fields and
     * only a has clientTimeInMs, then a sorts after b.
     */
    public int compareTo(LInputEvent other) {
        // Different runtime classes (for example a subclass) are ordered by class name instead of
        // by field contents; a null argument throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean order puts false before true, so the side lacking the field compares lower.
        lastComparison = Boolean.valueOf(isSetUnreliableTransport()).compareTo(other.isSetUnreliableTransport());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both are set; once the presence check has returned 0, the
        // flags on both sides are equal.
        if (isSetUnreliableTransport()) {
            lastComparison = TBaseHelper.compareTo(this.unreliableTransport, other.unreliableTransport);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLKeyEvent()).compareTo(other.isSetLKeyEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLKeyEvent()) {
            lastComparison = TBaseHelper.compareTo(this.lKeyEvent, other.lKeyEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLControlEvent()).compareTo(other.isSetLControlEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLControlEvent()) {
            lastComparison = TBaseHelper.compareTo(this.lControlEvent, other.lControlEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetClientTimeInMs()).compareTo(other.isSetClientTimeInMs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetClientTimeInMs()) {
            lastComparison = TBaseHelper.compareTo(this.clientTimeInMs, other.clientTimeInMs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetClientTimeInMsSyncedTime()).compareTo(other.isSetClientTimeInMsSyncedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetClientTimeInMsSyncedTime()) {
            lastComparison = TBaseHelper.compareTo(this.clientTimeInMsSyncedTime, other.clientTimeInMsSyncedTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Same lookup as _Fields.findByThriftId, so an unknown id returns null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Chooses the scheme from the protocol's scheme class. A protocol whose scheme class is
     * neither StandardScheme nor TupleScheme finds no entry and fails with NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only the set fields, separated by ", ". For example, with only clientTimeInMs = 7 set
     * the result is "LInputEvent(clientTimeInMs:7)", and with nothing set it is "LInputEvent()".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LInputEvent(");
        // Tracks whether a separator is needed before the next field that gets printed.
        boolean first = true;

        if (isSetUnreliableTransport()) {
            sb.append("unreliableTransport:");
            sb.append(this.unreliableTransport);
            first = false;
        }
        if (isSetLKeyEvent()) {
            if (!first) sb.append(", ");
            sb.append("lKeyEvent:");
            if (this.lKeyEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.lKeyEvent);
            }
            first = false;
        }
        if (isSetLControlEvent()) {
            if (!first) sb.append(", ");
            sb.append("lControlEvent:");
            if (this.lControlEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.lControlEvent);
            }
            first = false;
        }
        if (isSetClientTimeInMs()) {
            if (!first) sb.append(", ");
            sb.append("clientTimeInMs:");
            sb.append(this.clientTimeInMs);
            first = false;
        }
        if (isSetClientTimeInMsSyncedTime()) {
            if (!first) sb.append(", ");
            sb.append("clientTimeInMsSyncedTime:");
            sb.append(this.clientTimeInMsSyncedTime);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks of its own; it only runs validate on whichever nested events are present.
     */
    public void validate() throws TProtocolException {
        if (lKeyEvent != null) {
            lKeyEvent.validate();
        }
        if (lControlEvent != null) {
            lControlEvent.validate();
        }
    }

    /**
     * Java serialization writes the struct through a compact protocol over the object stream,
     * which takes the standard scheme path. Thrift failures are rethrown wrapped in IOException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads the struct back through the same compact-protocol, standard-scheme path that
     * writeObject uses.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException {
        try {
            // Starting from a zero bitfield means only fields found in the stream end up marked as
            // set.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Hands out a new standard scheme on each call; the private constructor means instances come
     * only from the scheme table at the bottom of the class.
     */
    public static class LInputEventStandardSchemeFactory implements SchemeFactory {
        private LInputEventStandardSchemeFactory() {
        }

        public LInputEventStandardScheme getScheme() {
            return new LInputEventStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: every field carries its id and type and the struct ends with a stop
     * marker, so fields can arrive in any order and unknown fields can be skipped.
     */
    public static class LInputEventStandardScheme extends StandardScheme {

        private LInputEventStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            read(iprot, (LInputEvent) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            write(oprot, (LInputEvent) struct);
        }

        /**
         * Fills the given struct in place without clearing it first. A field that is missing from
         * the stream keeps whatever value and presence it already had.
         */
        public void read(TProtocol iprot, LInputEvent struct) throws TException {
            iprot.readStructBegin();
            // Runs until the stop field; each pass handles exactly one field, recognised or not.
            while (true)
            {
                TField schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) { 
                    break;
                }
                // field types: 12 struct, 2 bool, 10 i64
                switch (schemeField.id) {
                    // Each case checks the wire type before reading, so a known id arriving with
                    // an unexpected type is skipped rather than misread.
                    case 1: // L_KEY_EVENT
                        if (schemeField.type == 12) {
                            struct.lKeyEvent = new LKeyEvent();
                            struct.lKeyEvent.read(iprot);
                            struct.setLKeyEventIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // UNRELIABLE_TRANSPORT
                        if (schemeField.type == 2) {
                            struct.unreliableTransport = iprot.readBool();
                            struct.setUnreliableTransportIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // CLIENT_TIME_IN_MS
                        if (schemeField.type == 10) {
                            struct.clientTimeInMs = iprot.readI64();
                            struct.setClientTimeInMsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // CLIENT_TIME_IN_MS_SYNCED_TIME
                        if (schemeField.type == 10) {
                            struct.clientTimeInMsSyncedTime = iprot.readI64();
                            struct.setClientTimeInMsSyncedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // L_CONTROL_EVENT
                        if (schemeField.type == 12) {
                            struct.lControlEvent = new LControlEvent();
                            struct.lControlEvent.read(iprot);
                            struct.setLControlEventIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped whole, which lets this reader accept data that
                    // carries extra fields.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // The field end is read for every field, whether it was consumed or skipped, to
                // keep the protocol in step.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs only after the whole struct is read, so nested events are checked in
            // their final state.
            struct.validate();
        }

        /**
         * Writes the set fields in ascending id order (1, 3, 4, 5, 6), not in declaration order,
         * and writes nothing for unset fields.
         */
        public void write(TProtocol oprot, LInputEvent struct) throws TException {
            // Validating before writeStructBegin means a failure throws before any bytes are
            // emitted.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // The null check and the isSet check test the same condition for nested fields.
            if (struct.lKeyEvent != null) {
                if (struct.isSetLKeyEvent()) {
                    oprot.writeFieldBegin(L_KEY_EVENT_FIELD_DESC);
                    struct.lKeyEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetUnreliableTransport()) {
                oprot.writeFieldBegin(UNRELIABLE_TRANSPORT_FIELD_DESC);
                oprot.writeBool(struct.unreliableTransport);
                oprot.writeFieldEnd();
            }
            if (struct.isSetClientTimeInMs()) {
                oprot.writeFieldBegin(CLIENT_TIME_IN_MS_FIELD_DESC);
                oprot.writeI64(struct.clientTimeInMs);
                oprot.writeFieldEnd();
            }
            if (struct.isSetClientTimeInMsSyncedTime()) {
                oprot.writeFieldBegin(CLIENT_TIME_IN_MS_SYNCED_TIME_FIELD_DESC);
                oprot.writeI64(struct.clientTimeInMsSyncedTime);
                oprot.writeFieldEnd();
            }
            if (struct.lControlEvent != null) {
                if (struct.isSetLControlEvent()) {
                    oprot.writeFieldBegin(L_CONTROL_EVENT_FIELD_DESC);
                    struct.lControlEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker is what the reader's type-0 test uses to end its loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Supplies the tuple scheme, again creating a new instance per request.
     */
    public static class LInputEventTupleSchemeFactory implements SchemeFactory {
        private LInputEventTupleSchemeFactory() {
        }

        public LInputEventTupleScheme getScheme() {
            return new LInputEventTupleScheme();
        }
    }

    /**
     * Compact positional encoding with no field ids or stop marker: a presence mask followed by
     * values, so writer and reader must agree on the exact layout.
     */
    public static class LInputEventTupleScheme extends TupleScheme {

        private LInputEventTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            read(prot, (LInputEvent) struct);
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            write(prot, (LInputEvent) struct);
        }

        /**
         * The cast requires a TTupleProtocol; any other protocol throws ClassCastException.
         */
        public void write(TProtocol prot, LInputEvent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit positions follow declaration order: 0 unreliableTransport, 1 lKeyEvent, 2
            // lControlEvent, 3 clientTimeInMs, 4 clientTimeInMsSyncedTime.
            BitSet optionals = new BitSet();
            if (struct.isSetUnreliableTransport()) {
                optionals.set(0);
            }
            if (struct.isSetLKeyEvent()) {
                optionals.set(1);
            }
            if (struct.isSetLControlEvent()) {
                optionals.set(2);
            }
            if (struct.isSetClientTimeInMs()) {
                optionals.set(3);
            }
            if (struct.isSetClientTimeInMsSyncedTime()) {
                optionals.set(4);
            }
            // Always writes exactly 5 bits. For example, with only lKeyEvent and clientTimeInMs
            // set, bits 1 and 3 go out, followed by the nested struct and then one i64.
            oprot.writeBitSet(optionals, 5);
            // Values follow in the same order as the mask bits, and the reader depends on that
            // order.
            if (struct.isSetUnreliableTransport()) {
                oprot.writeBool(struct.unreliableTransport);
            }
            if (struct.isSetLKeyEvent()) {
                struct.lKeyEvent.write(oprot);
            }
            if (struct.isSetLControlEvent()) {
                struct.lControlEvent.write(oprot);
            }
            if (struct.isSetClientTimeInMs()) {
                oprot.writeI64(struct.clientTimeInMs);
            }
            if (struct.isSetClientTimeInMsSyncedTime()) {
                oprot.writeI64(struct.clientTimeInMsSyncedTime);
            }
        }

        /**
         * Mirrors write: it reads the 5-bit mask, then reads values only for the set bits, in bit
         * order. Unlike the standard reader it does not call validate.
         */
        public void read(TProtocol prot, LInputEvent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width must match the 5 used by write, or the values that follow would be read
            // out of alignment.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.unreliableTransport = iprot.readBool();
                struct.setUnreliableTransportIsSet(true);
            }
            if (incoming.get(1)) {
                struct.lKeyEvent = new LKeyEvent();
                struct.lKeyEvent.read(iprot);
                struct.setLKeyEventIsSet(true);
            }
            if (incoming.get(2)) {
                struct.lControlEvent = new LControlEvent();
                struct.lControlEvent.read(iprot);
                struct.setLControlEventIsSet(true);
            }
            if (incoming.get(3)) {
                struct.clientTimeInMs = iprot.readI64();
                struct.setClientTimeInMsIsSet(true);
            }
            if (incoming.get(4)) {
                struct.clientTimeInMsSyncedTime = iprot.readI64();
                struct.setClientTimeInMsSyncedTimeIsSet(true);
            }
        }
    }

    static {
        // These two entries are the only scheme keys the read and write lookups can find.
        schemes.put(StandardScheme.class, new LInputEventStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LInputEventTupleSchemeFactory());
    }

}
