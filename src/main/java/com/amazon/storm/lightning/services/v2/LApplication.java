/*
 * Defines a Thrift struct for one application entry: a required position and three required
 * strings (id, imageUri, friendlyName), plus eight optional fields covering install and pin flags,
 * two 64-bit times, a version code and a version name. read and write pick a scheme factory from a
 * static map keyed by the protocol's scheme class. The standard scheme writes tagged fields and
 * skips any it does not know; the tuple scheme writes required values by position and puts an
 * eight-bit presence mask in front of the optionals. Presence of the six primitive fields is kept
 * in one shared bit field, while a string field counts as present exactly when it is non-null. The
 * standard scheme calls validate on both read and write, the tuple scheme on neither, and Java
 * serialization goes through the compact protocol.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TFieldMetadata;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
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

/**
 * Implements TBase so generic Thrift code can read, write, compare and inspect instances through
 * the _Fields enum. Fields are public and can be assigned directly, but for primitives that skips
 * the presence bit, so the setX methods are the way to make a primitive count as set.
 */
public class LApplication implements TBase, Serializable, Cloneable {

    /**
     * Wire descriptors pair each field name with its Thrift type code (8 is I32, 11 is STRING, 2
     * is BOOL, 10 is I64) and its field id. The standard writer emits them before each value, so
     * their ids and types must agree with _Fields and with the cases in the standard reader.
     */
    private static final TStruct STRUCT_DESC = new TStruct("LApplication");
    private static final TField POSITION_FIELD_DESC = new TField("position", (byte) 8, (short) 1);
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 2);
    private static final TField IMAGE_URI_FIELD_DESC = new TField("imageUri", (byte) 11, (short) 3);
    private static final TField FRIENDLY_NAME_FIELD_DESC = new TField("friendlyName", (byte) 11, (short) 4);
    private static final TField ASIN_FIELD_DESC = new TField("asin", (byte) 11, (short) 5);
    private static final TField LOCKER_STRING_FIELD_DESC = new TField("lockerString", (byte) 11, (short) 6);
    private static final TField IS_INSTALLED_FIELD_DESC = new TField("isInstalled", (byte) 2, (short) 7);
    private static final TField PINNED_FIELD_DESC = new TField("pinned", (byte) 2, (short) 8);
    private static final TField LAST_UPDATE_TIME_FIELD_DESC = new TField("lastUpdateTime", (byte) 10, (short) 9);
    private static final TField FIRST_INSTALL_TIME_FIELD_DESC = new TField("firstInstallTime", (byte) 10, (short) 10);
    private static final TField VERSION_CODE_FIELD_DESC = new TField("versionCode", (byte) 8, (short) 11);
    private static final TField VERSION_NAME_FIELD_DESC = new TField("versionName", (byte) 11, (short) 12);

    /**
     * Maps a scheme class to the factory that builds that scheme. It is filled once in the static
     * initializer and consulted by read and write through the protocol's getScheme().
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Presence flags for the six primitive fields, one bit each at indices 0 to 5 below. A
     * primitive cannot be null, and 0 or false are legal values, so the bit is the only record
     * that a value was actually supplied.
     */
    private byte __isset_bitfield = 0;
    private static final int __POSITION_ISSET_ID = 0;
    private static final int __ISINSTALLED_ISSET_ID = 1;
    private static final int __PINNED_ISSET_ID = 2;
    private static final int __LASTUPDATETIME_ISSET_ID = 3;
    private static final int __FIRSTINSTALLTIME_ISSET_ID = 4;
    private static final int __VERSIONCODE_ISSET_ID = 5;
    /**
     * Unmodifiable map from each field to its metadata, built in the static block and registered
     * with FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Lists the eight fields marked optional in metaDataMap, in field-id order; both constructors
     * that set it assign the same list.
     */
    private _Fields[] optionals;
    /**
     * Field id 1, required. Its presence bit is index 0, which setPosition and both readers set;
     * the standard reader throws if the bit is still clear at the end of the struct.
     */
    @TFieldMetadata(id = 1, isSetIndex = __POSITION_ISSET_ID)
    public int position;
    /**
     * String fields have no presence bit: null means unset. id, imageUri and friendlyName must all
     * be non-null for validate to pass.
     */
    @TFieldMetadata(id = 2)
    public String id;
    @TFieldMetadata(id = 3)
    public String imageUri;
    @TFieldMetadata(id = 4)
    public String friendlyName;
    /**
     * From here on every field is optional. Optional strings are written only when non-null.
     */
    @TFieldMetadata(id = 5)
    public String asin;
    @TFieldMetadata(id = 6)
    public String lockerString;
    /**
     * Optional primitives are written, compared and printed only when their bit in
     * __isset_bitfield is set. Assigning this field directly without setIsInstalled leaves the bit
     * clear, so the value is neither sent nor used by equals.
     */
    @TFieldMetadata(id = 7, isSetIndex = __ISINSTALLED_ISSET_ID)
    public boolean isInstalled;
    @TFieldMetadata(id = 8, isSetIndex = __PINNED_ISSET_ID)
    public boolean pinned;
    /**
     * Both times are stored and sent as plain I64 values; nothing here converts or checks them.
     */
    @TFieldMetadata(id = 9, isSetIndex = __LASTUPDATETIME_ISSET_ID)
    public long lastUpdateTime;
    @TFieldMetadata(id = 10, isSetIndex = __FIRSTINSTALLTIME_ISSET_ID)
    public long firstInstallTime;
    @TFieldMetadata(id = 11, isSetIndex = __VERSIONCODE_ISSET_ID)
    public int versionCode;
    @TFieldMetadata(id = 12)
    public String versionName;

    /**
     * Gives each field a constant carrying its Thrift id and name. Generic code reaches fields
     * through fieldForId, getFieldValue, setFieldValue and isSet using these constants, while the
     * standard reader switches on the raw ids.
     */
    public enum _Fields implements TFieldIdEnum {
        POSITION((short) 1, "position"),
        ID((short) 2, "id"),
        IMAGE_URI((short) 3, "imageUri"),
        FRIENDLY_NAME((short) 4, "friendlyName"),
        ASIN((short) 5, "asin"),
        LOCKER_STRING((short) 6, "lockerString"),
        IS_INSTALLED((short) 7, "isInstalled"),
        PINNED((short) 8, "pinned"),
        LAST_UPDATE_TIME((short) 9, "lastUpdateTime"),
        FIRST_INSTALL_TIME((short) 10, "firstInstallTime"),
        VERSION_CODE((short) 11, "versionCode"),
        VERSION_NAME((short) 12, "versionName");
        
        /**
         * Name-to-constant table filled once, when the enum class initializes.
         */
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Iterates over every constant, so each field name defined above can be looked up.
            byName = new HashMap();
            for (_Fields e : EnumSet.allOf(_Fields.class)) {
                byName.put(e.getFieldName(), e);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        /**
         * Returns null for a name not in the table. Lookup is case-sensitive, so "Position" does
         * not match "position".
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        /**
         * Any id outside 1 to 12 yields null, which lets callers skip unknown fields instead of
         * failing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return POSITION;
                case 2:
                    return ID;
                case 3:
                    return IMAGE_URI;
                case 4:
                    return FRIENDLY_NAME;
                case 5:
                    return ASIN;
                case 6:
                    return LOCKER_STRING;
                case 7:
                    return IS_INSTALLED;
                case 8:
                    return PINNED;
                case 9:
                    return LAST_UPDATE_TIME;
                case 10:
                    return FIRST_INSTALL_TIME;
                case 11:
                    return VERSION_CODE;
                case 12:
                    return VERSION_NAME;
                default:
                    return null;
            }
        }

        /**
         * Strict form of findByThriftId: for example, id 13 throws IllegalArgumentException with a
         * message naming 13.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Tagged encoding: each value is preceded by its id and type, so fields may arrive in any
     * order and unrecognized ones can be skipped.
     */
    public static class LApplicationStandardScheme extends StandardScheme {
        private LApplicationStandardScheme() {
        }

        /**
         * The TBase overloads cast and delegate, so a struct of another class throws
         * ClassCastException.
         */
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            read(iprot, (LApplication) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            write(oprot, (LApplication) struct);
        }

        /**
         * Reads fields until the STOP marker. A known id is accepted only with its expected type;
         * a wrong type or an unknown id is skipped with TProtocolUtil.skip, which keeps the stream
         * aligned. Nothing is cleared first, so a field missing from the stream keeps whatever
         * value the instance already held. After the struct ends, position must have arrived, and
         * then validate checks the three required strings.
         */
        public void read(TProtocol iprot, LApplication struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != (byte) 0) {
                    switch (schemeField.id) {
                        case (short) 1:
                            // Id 1 must carry type 8 (I32). If id 1 arrives with type 11, it is
                            // skipped, position stays unset, and the required check at the end
                            // throws.
                            if (b == (byte) 8) {
                                struct.position = iprot.readI32();
                                struct.setPositionIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 2:
                            if (b == (byte) 11) {
                                struct.id = iprot.readString();
                                // setIdIsSet(true) does nothing for a string. Assigning the
                                // non-null string read from the wire is what marks id as present.
                                struct.setIdIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 3:
                            if (b == (byte) 11) {
                                struct.imageUri = iprot.readString();
                                struct.setImageUriIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 4:
                            if (b == (byte) 11) {
                                struct.friendlyName = iprot.readString();
                                struct.setFriendlyNameIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 5:
                            if (b == (byte) 11) {
                                struct.asin = iprot.readString();
                                struct.setAsinIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 6:
                            if (b == (byte) 11) {
                                struct.lockerString = iprot.readString();
                                struct.setLockerStringIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 7:
                            if (b == (byte) 2) {
                                // For primitives, the presence bit must be set right after the
                                // value, or the writers and equals would treat the field as
                                // absent.
                                struct.isInstalled = iprot.readBool();
                                struct.setIsInstalledIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 8:
                            if (b == (byte) 2) {
                                struct.pinned = iprot.readBool();
                                struct.setPinnedIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 9:
                            if (b == (byte) 10) {
                                struct.lastUpdateTime = iprot.readI64();
                                struct.setLastUpdateTimeIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 10:
                            if (b == (byte) 10) {
                                struct.firstInstallTime = iprot.readI64();
                                struct.setFirstInstallTimeIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 11:
                            if (b == (byte) 8) {
                                struct.versionCode = iprot.readI32();
                                struct.setVersionCodeIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        case (short) 12:
                            if (b == (byte) 11) {
                                struct.versionName = iprot.readString();
                                struct.setVersionNameIsSet(true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so data carrying
                            // fields this version does not define still decodes.
                            TProtocolUtil.skip(iprot, b);
                            break;
                    }
                    // Called for every field that was read or skipped, so protocols that frame
                    // each field stay in step.
                    iprot.readFieldEnd();
                } else {
                    // Type 0 is the STOP marker that closes the struct.
                    iprot.readStructEnd();
                    // position is a primitive, so only its presence bit shows whether it arrived.
                    // validate does not check it, which is why this separate check exists.
                    if (!struct.isSetPosition()) {
                        throw new TProtocolException("Required field 'position' was not found in serialized data! Struct: " + toString());
                    }
                    struct.validate();
                    return;
                }
            }
        }

        /**
         * Validates first, so a missing id, imageUri or friendlyName throws before any bytes are
         * written. position is always written. The three required strings are written when
         * non-null, which validate has just ensured. Optional strings are written when non-null,
         * and optional primitives only when their bit is set. Fields go out in id order and end
         * with a STOP marker.
         */
        public void write(TProtocol oprot, LApplication struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(LApplication.STRUCT_DESC);
            // position is written without checking its bit, so an unset position goes out with its
            // current value, 0 after clear.
            oprot.writeFieldBegin(LApplication.POSITION_FIELD_DESC);
            oprot.writeI32(struct.position);
            oprot.writeFieldEnd();
            if (struct.id != null) {
                oprot.writeFieldBegin(LApplication.ID_FIELD_DESC);
                oprot.writeString(struct.id);
                oprot.writeFieldEnd();
            }
            if (struct.imageUri != null) {
                oprot.writeFieldBegin(LApplication.IMAGE_URI_FIELD_DESC);
                oprot.writeString(struct.imageUri);
                oprot.writeFieldEnd();
            }
            if (struct.friendlyName != null) {
                oprot.writeFieldBegin(LApplication.FRIENDLY_NAME_FIELD_DESC);
                oprot.writeString(struct.friendlyName);
                oprot.writeFieldEnd();
            }
            // isSetAsin is the same test as the null check before it, because presence of a string
            // is simply its being non-null.
            if (struct.asin != null && struct.isSetAsin()) {
                oprot.writeFieldBegin(LApplication.ASIN_FIELD_DESC);
                oprot.writeString(struct.asin);
                oprot.writeFieldEnd();
            }
            if (struct.lockerString != null && struct.isSetLockerString()) {
                oprot.writeFieldBegin(LApplication.LOCKER_STRING_FIELD_DESC);
                oprot.writeString(struct.lockerString);
                oprot.writeFieldEnd();
            }
            // An unset primitive is left out even if its field holds a nonzero value.
            if (struct.isSetIsInstalled()) {
                oprot.writeFieldBegin(LApplication.IS_INSTALLED_FIELD_DESC);
                oprot.writeBool(struct.isInstalled);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPinned()) {
                oprot.writeFieldBegin(LApplication.PINNED_FIELD_DESC);
                oprot.writeBool(struct.pinned);
                oprot.writeFieldEnd();
            }
            if (struct.isSetLastUpdateTime()) {
                oprot.writeFieldBegin(LApplication.LAST_UPDATE_TIME_FIELD_DESC);
                oprot.writeI64(struct.lastUpdateTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetFirstInstallTime()) {
                oprot.writeFieldBegin(LApplication.FIRST_INSTALL_TIME_FIELD_DESC);
                oprot.writeI64(struct.firstInstallTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetVersionCode()) {
                oprot.writeFieldBegin(LApplication.VERSION_CODE_FIELD_DESC);
                oprot.writeI32(struct.versionCode);
                oprot.writeFieldEnd();
            }
            if (struct.versionName != null && struct.isSetVersionName()) {
                oprot.writeFieldBegin(LApplication.VERSION_NAME_FIELD_DESC);
                oprot.writeString(struct.versionName);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Each getScheme call returns a new scheme object, so every read or write allocates one.
     */
    public static class LApplicationStandardSchemeFactory implements SchemeFactory {
        private LApplicationStandardSchemeFactory() {
        }

        public LApplicationStandardScheme getScheme() {
            return new LApplicationStandardScheme();
        }
    }

    /**
     * Compact positional encoding: no ids or types are written, so both sides must agree exactly
     * on field order and bit layout. The protocol must be a TTupleProtocol; any other protocol
     * throws ClassCastException at the cast.
     */
    public static class LApplicationTupleScheme extends TupleScheme {
        private LApplicationTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            write(prot, (LApplication) struct);
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            read(prot, (LApplication) struct);
        }

        /**
         * Writes position, id, imageUri and friendlyName by position. Then it writes a mask with
         * one bit per optional field, then the values of only the set optionals, in the same order
         * as the bits. For example, with only asin and pinned set, bits 0 and 3 are on, and
         * exactly one string and one boolean follow the mask. This method does not call validate.
         */
        public void write(TProtocol prot, LApplication lApplication) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(lApplication.position);
            oprot.writeString(lApplication.id);
            oprot.writeString(lApplication.imageUri);
            oprot.writeString(lApplication.friendlyName);
            // Bit positions are indexes into the optional list, not Thrift ids: asin is field 5
            // but bit 0, and versionName is field 12 but bit 7.
            BitSet optionals = new BitSet();
            if (lApplication.isSetAsin()) {
                optionals.set(0);
            }
            if (lApplication.isSetLockerString()) {
                optionals.set(1);
            }
            if (lApplication.isSetIsInstalled()) {
                optionals.set(2);
            }
            if (lApplication.isSetPinned()) {
                optionals.set(3);
            }
            if (lApplication.isSetLastUpdateTime()) {
                optionals.set(4);
            }
            if (lApplication.isSetFirstInstallTime()) {
                optionals.set(5);
            }
            if (lApplication.isSetVersionCode()) {
                optionals.set(6);
            }
            if (lApplication.isSetVersionName()) {
                optionals.set(7);
            }
            // Eight is the number of optional fields, and the reader must ask for the same width.
            oprot.writeBitSet(optionals, 8);
            // Values follow in the same order as the bits, so the reader can consume them in step
            // with the mask.
            if (lApplication.isSetAsin()) {
                oprot.writeString(lApplication.asin);
            }
            if (lApplication.isSetLockerString()) {
                oprot.writeString(lApplication.lockerString);
            }
            if (lApplication.isSetIsInstalled()) {
                oprot.writeBool(lApplication.isInstalled);
            }
            if (lApplication.isSetPinned()) {
                oprot.writeBool(lApplication.pinned);
            }
            if (lApplication.isSetLastUpdateTime()) {
                oprot.writeI64(lApplication.lastUpdateTime);
            }
            if (lApplication.isSetFirstInstallTime()) {
                oprot.writeI64(lApplication.firstInstallTime);
            }
            if (lApplication.isSetVersionCode()) {
                oprot.writeI32(lApplication.versionCode);
            }
            if (lApplication.isSetVersionName()) {
                oprot.writeString(lApplication.versionName);
            }
        }

        /**
         * Mirror of the tuple write. It reads the four required values unconditionally and marks
         * them present, then reads the mask, then each optional whose bit is on, in bit order.
         * Unlike the standard scheme, it neither checks position nor calls validate, and optionals
         * whose bit is off keep their prior values.
         */
        public void read(TProtocol prot, LApplication lApplication) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            lApplication.position = iprot.readI32();
            lApplication.setPositionIsSet(true);
            lApplication.id = iprot.readString();
            lApplication.setIdIsSet(true);
            lApplication.imageUri = iprot.readString();
            lApplication.setImageUriIsSet(true);
            lApplication.friendlyName = iprot.readString();
            lApplication.setFriendlyNameIsSet(true);
            // The width must match the 8 used by write; any other width would misread the mask and
            // every value after it.
            BitSet incoming = iprot.readBitSet(8);
            if (incoming.get(0)) {
                lApplication.asin = iprot.readString();
                lApplication.setAsinIsSet(true);
            }
            if (incoming.get(1)) {
                lApplication.lockerString = iprot.readString();
                lApplication.setLockerStringIsSet(true);
            }
            if (incoming.get(2)) {
                lApplication.isInstalled = iprot.readBool();
                lApplication.setIsInstalledIsSet(true);
            }
            if (incoming.get(3)) {
                lApplication.pinned = iprot.readBool();
                lApplication.setPinnedIsSet(true);
            }
            if (incoming.get(4)) {
                lApplication.lastUpdateTime = iprot.readI64();
                lApplication.setLastUpdateTimeIsSet(true);
            }
            if (incoming.get(5)) {
                lApplication.firstInstallTime = iprot.readI64();
                lApplication.setFirstInstallTimeIsSet(true);
            }
            if (incoming.get(6)) {
                lApplication.versionCode = iprot.readI32();
                lApplication.setVersionCodeIsSet(true);
            }
            if (incoming.get(7)) {
                lApplication.versionName = iprot.readString();
                lApplication.setVersionNameIsSet(true);
            }
        }
    }

    public static class LApplicationTupleSchemeFactory implements SchemeFactory {
        private LApplicationTupleSchemeFactory() {
        }

        public LApplicationTupleScheme getScheme() {
            return new LApplicationTupleScheme();
        }
    }

    static {
        // One factory is registered per scheme class, and read and write select between these two
        // through the protocol's getScheme(); no other scheme class has an entry.
        schemes.put(StandardScheme.class, new LApplicationStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LApplicationTupleSchemeFactory());
        // Requirement byte 1 means REQUIRED and 2 means OPTIONAL, as in Thrift's
        // TFieldRequirementType. The value type codes match the wire descriptors at the top of the
        // class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.POSITION, new FieldMetaData("position", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IMAGE_URI, new FieldMetaData("imageUri", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.FRIENDLY_NAME, new FieldMetaData("friendlyName", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ASIN, new FieldMetaData("asin", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.LOCKER_STRING, new FieldMetaData("lockerString", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IS_INSTALLED, new FieldMetaData("isInstalled", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.PINNED, new FieldMetaData("pinned", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.LAST_UPDATE_TIME, new FieldMetaData("lastUpdateTime", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.FIRST_INSTALL_TIME, new FieldMetaData("firstInstallTime", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.VERSION_CODE, new FieldMetaData("versionCode", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.VERSION_NAME, new FieldMetaData("versionName", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Wrapped as unmodifiable so the shared metadata cannot be altered, then registered
        // globally for this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LApplication.class, metaDataMap);
    }

    /**
     * Leaves every field unset: strings null, primitives zero with their bits clear. An instance
     * built this way fails validate until id, imageUri and friendlyName are given.
     */
    public LApplication() {
        this.optionals = new _Fields[]{_Fields.ASIN, _Fields.LOCKER_STRING, _Fields.IS_INSTALLED, _Fields.PINNED, _Fields.LAST_UPDATE_TIME, _Fields.FIRST_INSTALL_TIME, _Fields.VERSION_CODE, _Fields.VERSION_NAME};
    }

    /**
     * Sets the four required fields. Only position gets an explicit presence bit; each string
     * counts as present only if its argument is non-null.
     */
    public LApplication(int position, String id, String imageUri, String friendlyName) {
        this();
        this.position = position;
        setPositionIsSet(true);
        this.id = id;
        this.imageUri = imageUri;
        this.friendlyName = friendlyName;
    }

    /**
     * Copies the whole presence byte first, then every primitive unconditionally and each string
     * when non-null, so the copy reports exactly the same set fields. String references are
     * shared, and String is immutable.
     */
    public LApplication(LApplication other) {
        this.optionals = new _Fields[]{_Fields.ASIN, _Fields.LOCKER_STRING, _Fields.IS_INSTALLED, _Fields.PINNED, _Fields.LAST_UPDATE_TIME, _Fields.FIRST_INSTALL_TIME, _Fields.VERSION_CODE, _Fields.VERSION_NAME};
        this.__isset_bitfield = other.__isset_bitfield;
        this.position = other.position;
        if (other.isSetId()) {
            this.id = other.id;
        }
        if (other.isSetImageUri()) {
            this.imageUri = other.imageUri;
        }
        if (other.isSetFriendlyName()) {
            this.friendlyName = other.friendlyName;
        }
        if (other.isSetAsin()) {
            this.asin = other.asin;
        }
        if (other.isSetLockerString()) {
            this.lockerString = other.lockerString;
        }
        this.isInstalled = other.isInstalled;
        this.pinned = other.pinned;
        this.lastUpdateTime = other.lastUpdateTime;
        this.firstInstallTime = other.firstInstallTime;
        this.versionCode = other.versionCode;
        if (other.isSetVersionName()) {
            this.versionName = other.versionName;
        }
    }

    /**
     * Delegates to the copy constructor; every field is a primitive or a String, so nothing else
     * needs duplicating.
     */
    public LApplication deepCopy() {
        return new LApplication(this);
    }

    /**
     * Returns the struct to the no-argument constructor's state: all presence bits cleared,
     * primitives zeroed and strings nulled, so it fails validate afterwards.
     */
    public void clear() {
        setPositionIsSet(false);
        this.position = 0;
        this.id = null;
        this.imageUri = null;
        this.friendlyName = null;
        this.asin = null;
        this.lockerString = null;
        setIsInstalledIsSet(false);
        this.isInstalled = false;
        setPinnedIsSet(false);
        this.pinned = false;
        setLastUpdateTimeIsSet(false);
        this.lastUpdateTime = 0;
        setFirstInstallTimeIsSet(false);
        this.firstInstallTime = 0;
        setVersionCodeIsSet(false);
        this.versionCode = 0;
        this.versionName = null;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Setters return this for chaining. The primitive setters also set the field's presence bit.
     */
    public LApplication setPosition(int position) {
        this.position = position;
        setPositionIsSet(true);
        return this;
    }

    /**
     * Clears only the bit and leaves the value in the field. equals still compares position by
     * value, and the standard writer still emits it.
     */
    public void unsetPosition() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __POSITION_ISSET_ID);
    }

    public boolean isSetPosition() {
        return EncodingUtils.testBit(this.__isset_bitfield, __POSITION_ISSET_ID);
    }

    /**
     * EncodingUtils.setBit sets or clears bit 0 of the byte according to value and leaves the
     * other five bits alone.
     */
    public void setPositionIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __POSITION_ISSET_ID, value);
    }

    public String getId() {
        return this.id;
    }

    public LApplication setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * For strings, being unset and being null are the same state.
     */
    public void unsetId() {
        this.id = null;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    /**
     * Passing true has no effect; a string becomes present only when a non-null value is assigned.
     */
    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    public String getImageUri() {
        return this.imageUri;
    }

    public LApplication setImageUri(String imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    public void unsetImageUri() {
        this.imageUri = null;
    }

    public boolean isSetImageUri() {
        return this.imageUri != null;
    }

    public void setImageUriIsSet(boolean value) {
        if (!value) {
            this.imageUri = null;
        }
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public LApplication setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
        return this;
    }

    public void unsetFriendlyName() {
        this.friendlyName = null;
    }

    public boolean isSetFriendlyName() {
        return this.friendlyName != null;
    }

    public void setFriendlyNameIsSet(boolean value) {
        if (!value) {
            this.friendlyName = null;
        }
    }

    public String getAsin() {
        return this.asin;
    }

    public LApplication setAsin(String asin) {
        this.asin = asin;
        return this;
    }

    public void unsetAsin() {
        this.asin = null;
    }

    public boolean isSetAsin() {
        return this.asin != null;
    }

    public void setAsinIsSet(boolean value) {
        if (!value) {
            this.asin = null;
        }
    }

    public String getLockerString() {
        return this.lockerString;
    }

    public LApplication setLockerString(String lockerString) {
        this.lockerString = lockerString;
        return this;
    }

    public void unsetLockerString() {
        this.lockerString = null;
    }

    public boolean isSetLockerString() {
        return this.lockerString != null;
    }

    public void setLockerStringIsSet(boolean value) {
        if (!value) {
            this.lockerString = null;
        }
    }

    public boolean isIsInstalled() {
        return this.isInstalled;
    }

    public LApplication setIsInstalled(boolean isInstalled) {
        this.isInstalled = isInstalled;
        setIsInstalledIsSet(true);
        return this;
    }

    /**
     * Clearing the bit keeps the stored boolean, but the writers, equals, compareTo and toString
     * then ignore it.
     */
    public void unsetIsInstalled() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ISINSTALLED_ISSET_ID);
    }

    public boolean isSetIsInstalled() {
        return EncodingUtils.testBit(this.__isset_bitfield, __ISINSTALLED_ISSET_ID);
    }

    public void setIsInstalledIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ISINSTALLED_ISSET_ID, value);
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public LApplication setPinned(boolean pinned) {
        this.pinned = pinned;
        setPinnedIsSet(true);
        return this;
    }

    public void unsetPinned() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __PINNED_ISSET_ID);
    }

    public boolean isSetPinned() {
        return EncodingUtils.testBit(this.__isset_bitfield, __PINNED_ISSET_ID);
    }

    public void setPinnedIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __PINNED_ISSET_ID, value);
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public LApplication setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        setLastUpdateTimeIsSet(true);
        return this;
    }

    public void unsetLastUpdateTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __LASTUPDATETIME_ISSET_ID);
    }

    public boolean isSetLastUpdateTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, __LASTUPDATETIME_ISSET_ID);
    }

    public void setLastUpdateTimeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __LASTUPDATETIME_ISSET_ID, value);
    }

    public long getFirstInstallTime() {
        return this.firstInstallTime;
    }

    public LApplication setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
        setFirstInstallTimeIsSet(true);
        return this;
    }

    public void unsetFirstInstallTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __FIRSTINSTALLTIME_ISSET_ID);
    }

    public boolean isSetFirstInstallTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, __FIRSTINSTALLTIME_ISSET_ID);
    }

    public void setFirstInstallTimeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __FIRSTINSTALLTIME_ISSET_ID, value);
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public LApplication setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        setVersionCodeIsSet(true);
        return this;
    }

    public void unsetVersionCode() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __VERSIONCODE_ISSET_ID);
    }

    public boolean isSetVersionCode() {
        return EncodingUtils.testBit(this.__isset_bitfield, __VERSIONCODE_ISSET_ID);
    }

    public void setVersionCodeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __VERSIONCODE_ISSET_ID, value);
    }

    public String getVersionName() {
        return this.versionName;
    }

    /**
     * Passing null here is the same as calling unsetVersionName.
     */
    public LApplication setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public void unsetVersionName() {
        this.versionName = null;
    }

    public boolean isSetVersionName() {
        return this.versionName != null;
    }

    public void setVersionNameIsSet(boolean value) {
        if (!value) {
            this.versionName = null;
        }
    }

    /**
     * Generic setter: null unsets the field; otherwise the value must be the boxed type of that
     * field, which is Integer, Long, Boolean or String.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        setFieldValue((_Fields) field, value);
    }

    /**
     * A value of the wrong boxed type, such as a Long for POSITION, throws ClassCastException. A
     * null field throws NullPointerException at the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case POSITION:
                if (value == null) {
                    unsetPosition();
                    return;
                } else {
                    setPosition(((Integer) value).intValue());
                    return;
                }
            case ID:
                if (value == null) {
                    unsetId();
                    return;
                } else {
                    setId((String) value);
                    return;
                }
            case IMAGE_URI:
                if (value == null) {
                    unsetImageUri();
                    return;
                } else {
                    setImageUri((String) value);
                    return;
                }
            case FRIENDLY_NAME:
                if (value == null) {
                    unsetFriendlyName();
                    return;
                } else {
                    setFriendlyName((String) value);
                    return;
                }
            case ASIN:
                if (value == null) {
                    unsetAsin();
                    return;
                } else {
                    setAsin((String) value);
                    return;
                }
            case LOCKER_STRING:
                if (value == null) {
                    unsetLockerString();
                    return;
                } else {
                    setLockerString((String) value);
                    return;
                }
            case IS_INSTALLED:
                if (value == null) {
                    unsetIsInstalled();
                    return;
                } else {
                    setIsInstalled(((Boolean) value).booleanValue());
                    return;
                }
            case PINNED:
                if (value == null) {
                    unsetPinned();
                    return;
                } else {
                    setPinned(((Boolean) value).booleanValue());
                    return;
                }
            case LAST_UPDATE_TIME:
                if (value == null) {
                    unsetLastUpdateTime();
                    return;
                } else {
                    setLastUpdateTime(((Long) value).longValue());
                    return;
                }
            case FIRST_INSTALL_TIME:
                if (value == null) {
                    unsetFirstInstallTime();
                    return;
                } else {
                    setFirstInstallTime(((Long) value).longValue());
                    return;
                }
            case VERSION_CODE:
                if (value == null) {
                    unsetVersionCode();
                    return;
                } else {
                    setVersionCode(((Integer) value).intValue());
                    return;
                }
            case VERSION_NAME:
                if (value == null) {
                    unsetVersionName();
                    return;
                } else {
                    setVersionName((String) value);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        return getFieldValue((_Fields) field);
    }

    /**
     * Primitives are boxed and returned even when unset, so an unset versionCode reads as 0; isSet
     * is the way to tell the two cases apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case POSITION:
                return Integer.valueOf(getPosition());
            case ID:
                return getId();
            case IMAGE_URI:
                return getImageUri();
            case FRIENDLY_NAME:
                return getFriendlyName();
            case ASIN:
                return getAsin();
            case LOCKER_STRING:
                return getLockerString();
            case IS_INSTALLED:
                return Boolean.valueOf(isIsInstalled());
            case PINNED:
                return Boolean.valueOf(isPinned());
            case LAST_UPDATE_TIME:
                return Long.valueOf(getLastUpdateTime());
            case FIRST_INSTALL_TIME:
                return Long.valueOf(getFirstInstallTime());
            case VERSION_CODE:
                return Integer.valueOf(getVersionCode());
            case VERSION_NAME:
                return getVersionName();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        return isSet((_Fields) field);
    }

    /**
     * A null field throws IllegalArgumentException, whereas getFieldValue fails at its switch
     * instead.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case POSITION:
                    return isSetPosition();
                case ID:
                    return isSetId();
                case IMAGE_URI:
                    return isSetImageUri();
                case FRIENDLY_NAME:
                    return isSetFriendlyName();
                case ASIN:
                    return isSetAsin();
                case LOCKER_STRING:
                    return isSetLockerString();
                case IS_INSTALLED:
                    return isSetIsInstalled();
                case PINNED:
                    return isSetPinned();
                case LAST_UPDATE_TIME:
                    return isSetLastUpdateTime();
                case FIRST_INSTALL_TIME:
                    return isSetFirstInstallTime();
                case VERSION_CODE:
                    return isSetVersionCode();
                case VERSION_NAME:
                    return isSetVersionName();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Returns false for null and for any object that is not an LApplication.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LApplication) {
            return equals((LApplication) that);
        }
        return false;
    }

    /**
     * position is compared by value without looking at its bit. Every other field matches when
     * both sides lack it, or when both have it with equal values; if only one side has it, the
     * structs are unequal. For example, pinned unset on one side and set to false on the other
     * makes them unequal, even though both hold false.
     */
    public boolean equals(LApplication that) {
        if (that == null || this.position != that.position) {
            return false;
        }
        boolean this_present_id = isSetId();
        boolean that_present_id = that.isSetId();
        // The first clause is true when at least one side has id; false is then returned if only
        // one side has it or the two values differ.
        if ((this_present_id || that_present_id) && (!this_present_id || !that_present_id || !this.id.equals(that.id))) {
            return false;
        }
        boolean this_present_imageUri = isSetImageUri();
        boolean that_present_imageUri = that.isSetImageUri();
        if ((this_present_imageUri || that_present_imageUri) && (!this_present_imageUri || !that_present_imageUri || !this.imageUri.equals(that.imageUri))) {
            return false;
        }
        boolean this_present_friendlyName = isSetFriendlyName();
        boolean that_present_friendlyName = that.isSetFriendlyName();
        if ((this_present_friendlyName || that_present_friendlyName) && (!this_present_friendlyName || !that_present_friendlyName || !this.friendlyName.equals(that.friendlyName))) {
            return false;
        }
        boolean this_present_asin = isSetAsin();
        boolean that_present_asin = that.isSetAsin();
        if ((this_present_asin || that_present_asin) && (!this_present_asin || !that_present_asin || !this.asin.equals(that.asin))) {
            return false;
        }
        boolean this_present_lockerString = isSetLockerString();
        boolean that_present_lockerString = that.isSetLockerString();
        if ((this_present_lockerString || that_present_lockerString) && (!this_present_lockerString || !that_present_lockerString || !this.lockerString.equals(that.lockerString))) {
            return false;
        }
        boolean this_present_isInstalled = isSetIsInstalled();
        boolean that_present_isInstalled = that.isSetIsInstalled();
        if ((this_present_isInstalled || that_present_isInstalled) && (!this_present_isInstalled || !that_present_isInstalled || this.isInstalled != that.isInstalled)) {
            return false;
        }
        boolean this_present_pinned = isSetPinned();
        boolean that_present_pinned = that.isSetPinned();
        if ((this_present_pinned || that_present_pinned) && (!this_present_pinned || !that_present_pinned || this.pinned != that.pinned)) {
            return false;
        }
        boolean this_present_lastUpdateTime = isSetLastUpdateTime();
        boolean that_present_lastUpdateTime = that.isSetLastUpdateTime();
        if ((this_present_lastUpdateTime || that_present_lastUpdateTime) && (!this_present_lastUpdateTime || !that_present_lastUpdateTime || this.lastUpdateTime != that.lastUpdateTime)) {
            return false;
        }
        boolean this_present_firstInstallTime = isSetFirstInstallTime();
        boolean that_present_firstInstallTime = that.isSetFirstInstallTime();
        if ((this_present_firstInstallTime || that_present_firstInstallTime) && (!this_present_firstInstallTime || !that_present_firstInstallTime || this.firstInstallTime != that.firstInstallTime)) {
            return false;
        }
        boolean this_present_versionCode = isSetVersionCode();
        boolean that_present_versionCode = that.isSetVersionCode();
        if ((this_present_versionCode || that_present_versionCode) && (!this_present_versionCode || !that_present_versionCode || this.versionCode != that.versionCode)) {
            return false;
        }
        boolean this_present_versionName = isSetVersionName();
        boolean that_present_versionName = that.isSetVersionName();
        if ((this_present_versionName || that_present_versionName) && (!this_present_versionName || !that_present_versionName || !this.versionName.equals(that.versionName))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((LApplication) other);
    }

    /**
     * Orders by class name first, then field by field in id order. For each field, an unset value
     * sorts before a set one, and if both are set their values decide. For example, when all
     * earlier fields tie, an instance without asin sorts before one with asin set. A null argument
     * throws NullPointerException at getClass.
     */
    public int compareTo(LApplication other) {
        // This branch is taken only when other is an instance of a subclass.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean.compareTo returns a negative number when this side is unset and the other is
        // set, because false sorts below true.
        int lastComparison = Boolean.valueOf(isSetPosition()).compareTo(Boolean.valueOf(other.isSetPosition()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPosition()) {
            // Values are consulted only when both sides have the field, since the previous step
            // already returned if their presence differs.
            lastComparison = TBaseHelper.compareTo(this.position, other.position);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(other.isSetId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImageUri()).compareTo(Boolean.valueOf(other.isSetImageUri()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImageUri()) {
            lastComparison = TBaseHelper.compareTo(this.imageUri, other.imageUri);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFriendlyName()).compareTo(Boolean.valueOf(other.isSetFriendlyName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFriendlyName()) {
            lastComparison = TBaseHelper.compareTo(this.friendlyName, other.friendlyName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAsin()).compareTo(Boolean.valueOf(other.isSetAsin()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAsin()) {
            lastComparison = TBaseHelper.compareTo(this.asin, other.asin);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLockerString()).compareTo(Boolean.valueOf(other.isSetLockerString()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLockerString()) {
            lastComparison = TBaseHelper.compareTo(this.lockerString, other.lockerString);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsInstalled()).compareTo(Boolean.valueOf(other.isSetIsInstalled()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsInstalled()) {
            lastComparison = TBaseHelper.compareTo(this.isInstalled, other.isInstalled);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPinned()).compareTo(Boolean.valueOf(other.isSetPinned()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPinned()) {
            lastComparison = TBaseHelper.compareTo(this.pinned, other.pinned);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLastUpdateTime()).compareTo(Boolean.valueOf(other.isSetLastUpdateTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastUpdateTime()) {
            lastComparison = TBaseHelper.compareTo(this.lastUpdateTime, other.lastUpdateTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFirstInstallTime()).compareTo(Boolean.valueOf(other.isSetFirstInstallTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFirstInstallTime()) {
            lastComparison = TBaseHelper.compareTo(this.firstInstallTime, other.firstInstallTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVersionCode()).compareTo(Boolean.valueOf(other.isSetVersionCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersionCode()) {
            lastComparison = TBaseHelper.compareTo(this.versionCode, other.versionCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVersionName()).compareTo(Boolean.valueOf(other.isSetVersionName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersionName()) {
            lastComparison = TBaseHelper.compareTo(this.versionName, other.versionName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field has the same presence and, where present, the same value.
        return 0;
    }

    /**
     * Returns null for an unknown id rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the factory for the protocol's scheme class and decodes into this instance,
     * overwriting only the fields that arrive.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup to encode; on the standard path the write fails before output if a
     * required string is missing.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Required fields are always printed, with a null string shown as the word null; optional
     * fields appear only when set. For example, position 2, id a, imageUri b, friendlyName c and
     * only pinned true gives LApplication(position:2, id:a, imageUri:b, friendlyName:c,
     * pinned:true).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("LApplication(");
        sb.append("position:");
        sb.append(this.position);
        sb.append(", ");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("imageUri:");
        if (this.imageUri == null) {
            sb.append("null");
        } else {
            sb.append(this.imageUri);
        }
        sb.append(", ");
        sb.append("friendlyName:");
        if (this.friendlyName == null) {
            sb.append("null");
        } else {
            sb.append(this.friendlyName);
        }
        // The inner null test never prints null here, since isSetAsin already means the value is
        // non-null.
        if (isSetAsin()) {
            sb.append(", ");
            sb.append("asin:");
            if (this.asin == null) {
                sb.append("null");
            } else {
                sb.append(this.asin);
            }
        }
        if (isSetLockerString()) {
            sb.append(", ");
            sb.append("lockerString:");
            if (this.lockerString == null) {
                sb.append("null");
            } else {
                sb.append(this.lockerString);
            }
        }
        if (isSetIsInstalled()) {
            sb.append(", ");
            sb.append("isInstalled:");
            sb.append(this.isInstalled);
        }
        if (isSetPinned()) {
            sb.append(", ");
            sb.append("pinned:");
            sb.append(this.pinned);
        }
        if (isSetLastUpdateTime()) {
            sb.append(", ");
            sb.append("lastUpdateTime:");
            sb.append(this.lastUpdateTime);
        }
        if (isSetFirstInstallTime()) {
            sb.append(", ");
            sb.append("firstInstallTime:");
            sb.append(this.firstInstallTime);
        }
        if (isSetVersionCode()) {
            sb.append(", ");
            sb.append("versionCode:");
            sb.append(this.versionCode);
        }
        if (isSetVersionName()) {
            sb.append(", ");
            sb.append("versionName:");
            if (this.versionName == null) {
                sb.append("null");
            } else {
                sb.append(this.versionName);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the three required strings and throws at the first missing one, in the order id,
     * imageUri, friendlyName. position is checked by the standard reader instead. The message
     * includes toString, so it shows the partly filled struct.
     */
    public void validate() throws TProtocolException {
        if (this.id == null) {
            throw new TProtocolException("Required field 'id' was not present! Struct: " + toString());
        } else if (this.imageUri == null) {
            throw new TProtocolException("Required field 'imageUri' was not present! Struct: " + toString());
        } else if (this.friendlyName == null) {
            throw new TProtocolException("Required field 'friendlyName' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization hook: writes the struct in Thrift compact form onto the object stream and
     * wraps any TException in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            // Presence bits are zeroed before decoding, so the only bits left set are those for
            // fields that actually arrive.
            this.__isset_bitfield = 0;
            // Reads with the compact protocol to match writeObject; the compact protocol reports
            // the standard scheme, so decoding ends with the position and validate checks.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
}
