/*
 * Holds one shortcut record of thirteen fields and converts it to and from Thrift protocols, and
 * routes Java serialization through the same compact Thrift encoding. A string field counts as set
 * when it is non-null; each of the nine primitive fields has its own bit in a shared short
 * bitfield, which setters, unsetters, readers, writers, copies, toString and ordering consult.
 * Reading and writing look up a static map from scheme class to factory: the standard scheme
 * writes tagged fields and skips unknown ones, while the tuple scheme writes the four required
 * fields bare, followed by a nine-bit presence mask for the rest. The nested _Fields enum maps
 * Thrift ids and names to fields for the generic accessors.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TFieldMetadata;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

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
 * Implements the raw TBase interface, so the Object-typed overloads of compareTo, getFieldValue,
 * isSet and setFieldValue cast their argument to this class or to its _Fields enum, and throw
 * ClassCastException for anything else.
 */
public class LShortcut implements Serializable, Cloneable, TBase
{
    /**
     * Struct descriptor that the standard scheme passes to writeStructBegin; the tuple scheme
     * writes no struct header.
     */
    private static final TStruct STRUCT_DESC = new TStruct("LShortcut");
    /**
     * Bit positions in __isset_bitfield, one for each primitive field. They equal the isSetIndex
     * values on the field annotations and the literal indexes that the accessors pass to
     * EncodingUtils, so moving a bit means changing all three places together.
     */
    private static final int __FIRSTINSTALLTIME_ISSET_ID = 7;
    private static final int __ISADULTASIN_ISSET_ID = 3;
    private static final int __ISFAVORITE_ISSET_ID = 4;
    private static final int __ISINSTALLED_ISSET_ID = 2;
    private static final int __ISSIDELOADED_ISSET_ID = 5;
    private static final int __LASTACCESSDATE_ISSET_ID = 1;
    private static final int __LASTUPDATETIME_ISSET_ID = 6;
    private static final int __PINNED_ISSET_ID = 0;
    private static final int __VERSIONCODE_ISSET_ID = 8;
    /**
     * Field descriptors that pair each wire name with a type code and a Thrift field id; the
     * standard writer emits them, and the ids must stay in step with _Fields and with the case
     * labels in the standard read.
     */
    private static final TField FIRST_INSTALL_TIME_FIELD_DESC;
    private static final TField FRIENDLY_NAME_FIELD_DESC;
    private static final TField ID_FIELD_DESC;
    private static final TField IMAGE_URI_FIELD_DESC;
    private static final TField IS_ADULT_ASIN_FIELD_DESC;
    private static final TField IS_FAVORITE_FIELD_DESC;
    private static final TField IS_INSTALLED_FIELD_DESC;
    private static final TField IS_SIDELOADED_FIELD_DESC;
    private static final TField LAST_ACCESS_DATE_FIELD_DESC;
    private static final TField LAST_UPDATE_TIME_FIELD_DESC;
    private static final TField PINNED_FIELD_DESC;
    private static final TField VERSION_CODE_FIELD_DESC;
    private static final TField VERSION_NAME_FIELD_DESC;
    /**
     * Static registry from scheme class to factory, filled once in the static block; read and
     * write choose an entry by the class that the protocol reports.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    
    static {
        // The map is filled before the descriptors and metadata, and holds exactly the standard
        // and tuple factories; no other scheme class can be served.
        schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        LShortcut.schemes.put(StandardScheme.class, new LShortcutStandardSchemeFactory());
        LShortcut.schemes.put(TupleScheme.class, new LShortcutTupleSchemeFactory());
        // The type codes here agree with the standard read switch: 11 is read with readString, 2
        // with readBool, 10 with readI64 and 8 with readI32.
        ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
        FRIENDLY_NAME_FIELD_DESC = new TField("friendlyName", (byte)11, (short)2);
        IMAGE_URI_FIELD_DESC = new TField("imageUri", (byte)11, (short)3);
        PINNED_FIELD_DESC = new TField("pinned", (byte)2, (short)4);
        LAST_ACCESS_DATE_FIELD_DESC = new TField("lastAccessDate", (byte)10, (short)5);
        IS_INSTALLED_FIELD_DESC = new TField("isInstalled", (byte)2, (short)6);
        IS_ADULT_ASIN_FIELD_DESC = new TField("isAdultAsin", (byte)2, (short)7);
        IS_FAVORITE_FIELD_DESC = new TField("isFavorite", (byte)2, (short)8);
        IS_SIDELOADED_FIELD_DESC = new TField("isSideloaded", (byte)2, (short)9);
        LAST_UPDATE_TIME_FIELD_DESC = new TField("lastUpdateTime", (byte)10, (short)10);
        FIRST_INSTALL_TIME_FIELD_DESC = new TField("firstInstallTime", (byte)10, (short)11);
        VERSION_CODE_FIELD_DESC = new TField("versionCode", (byte)8, (short)12);
        VERSION_NAME_FIELD_DESC = new TField("versionName", (byte)11, (short)13);
        // An EnumMap keeps its entries in _Fields declaration order, which is Thrift id order.
        final EnumMap<_Fields, FieldMetaData> emap = new EnumMap<_Fields, FieldMetaData>(
                _Fields.class);
        // Requirement byte 1 goes to id, friendlyName, imageUri and pinned, the four fields that
        // validate and the standard read insist on; byte 2 goes to the nine others, which the
        // writers emit only when they are set.
        emap.put(_Fields.ID, new FieldMetaData("id", (byte)1,
                new FieldValueMetaData((byte)11)));
        emap.put(_Fields.FRIENDLY_NAME, new FieldMetaData(
                "friendlyName", (byte)1, new FieldValueMetaData((byte)11)));
        emap.put(_Fields.IMAGE_URI, new FieldMetaData(
                "imageUri", (byte)1, new FieldValueMetaData((byte)11)));
        emap.put(_Fields.PINNED, new FieldMetaData("pinned",
                (byte)1, new FieldValueMetaData((byte)2)));
        emap.put(_Fields.LAST_ACCESS_DATE, new FieldMetaData(
                "lastAccessDate", (byte)2, new FieldValueMetaData((byte)10)));
        emap.put(_Fields.IS_INSTALLED, new FieldMetaData(
                "isInstalled", (byte)2, new FieldValueMetaData((byte)2)));
        emap.put(_Fields.IS_ADULT_ASIN, new FieldMetaData(
                "isAdultAsin", (byte)2, new FieldValueMetaData((byte)2)));
        emap.put(_Fields.IS_FAVORITE, new FieldMetaData(
                "isFavorite", (byte)2, new FieldValueMetaData((byte)2)));
        emap.put(_Fields.IS_SIDELOADED, new FieldMetaData(
                "isSideloaded", (byte)2, new FieldValueMetaData((byte)2)));
        emap.put(_Fields.LAST_UPDATE_TIME, new FieldMetaData(
                "lastUpdateTime", (byte)2, new FieldValueMetaData((byte)10)));
        emap.put(_Fields.FIRST_INSTALL_TIME, new FieldMetaData(
                "firstInstallTime", (byte)2, new FieldValueMetaData((byte)10)
                ));
        emap.put(_Fields.VERSION_CODE, new FieldMetaData(
                "versionCode", (byte)2, new FieldValueMetaData((byte)8)));
        emap.put(_Fields.VERSION_NAME, new FieldMetaData(
                "versionName", (byte)2, new FieldValueMetaData((byte)11)));
        // The map is wrapped read-only before it is published, so callers can look up field
        // metadata but cannot alter it.
        metaDataMap = Collections.unmodifiableMap(emap);
        // Registers the metadata under this class, so Thrift code that holds only the class can
        // find the field descriptions.
        FieldMetaData.addStructMetaDataMap(LShortcut.class,
                LShortcut.metaDataMap);
    }
    
    /**
     * Set-state for the nine primitive fields: bit n belongs to the field whose isSetIndex is n.
     * Bits 0 to 8 fit in the sixteen bits of a short. Example: with only pinned (bit 0) and
     * versionCode (bit 8) set, the value is 1 + 256 = 257.
     */
    private short __isset_bitfield;
    /**
     * The annotation's id repeats the Thrift field id, and isSetIndex repeats the bit that
     * isSetFirstInstallTime tests.
     */
    @TFieldMetadata(id = 11, isSetIndex = 7)
    public long firstInstallTime;
    /**
     * String fields carry no isSetIndex because null itself means unset.
     */
    @TFieldMetadata(id = 2)
    public String friendlyName;
    @TFieldMetadata(id = 1)
    public String id;
    @TFieldMetadata(id = 3)
    public String imageUri;
    @TFieldMetadata(id = 7, isSetIndex = 3)
    public boolean isAdultAsin;
    @TFieldMetadata(id = 8, isSetIndex = 4)
    public boolean isFavorite;
    @TFieldMetadata(id = 6, isSetIndex = 2)
    public boolean isInstalled;
    @TFieldMetadata(id = 9, isSetIndex = 5)
    public boolean isSideloaded;
    @TFieldMetadata(id = 5, isSetIndex = 1)
    public long lastAccessDate;
    @TFieldMetadata(id = 10, isSetIndex = 6)
    public long lastUpdateTime;
    private _Fields[] optionals;
    @TFieldMetadata(id = 4, isSetIndex = 0)
    public boolean pinned;
    @TFieldMetadata(id = 12, isSetIndex = 8)
    public int versionCode;
    @TFieldMetadata(id = 13)
    public String versionName;
    
    /**
     * Every string starts null and every bit starts clear, so nothing is set yet; validate fails
     * until id, friendlyName and imageUri are assigned.
     */
    public LShortcut() {
        this.__isset_bitfield = 0;
        this.optionals = new _Fields[] { _Fields.LAST_ACCESS_DATE, _Fields.IS_INSTALLED,
                _Fields.IS_ADULT_ASIN,
                _Fields.IS_FAVORITE, _Fields.IS_SIDELOADED,
                _Fields.LAST_UPDATE_TIME,
                _Fields.FIRST_INSTALL_TIME, _Fields.VERSION_CODE,
                _Fields.VERSION_NAME };
    }
    
    /**
     * The copy constructor takes the source bitfield as a whole, so each primitive keeps both its
     * value and its set-state. Strings are shared by reference, which String immutability makes
     * harmless. A primitive whose bit is clear is still copied, carrying along any value left
     * behind by an unset call.
     */
    public LShortcut(final LShortcut other) {
        this.__isset_bitfield = 0;
        this.optionals = new _Fields[] { _Fields.LAST_ACCESS_DATE, _Fields.IS_INSTALLED,
                _Fields.IS_ADULT_ASIN,
                _Fields.IS_FAVORITE, _Fields.IS_SIDELOADED,
                _Fields.LAST_UPDATE_TIME,
                _Fields.FIRST_INSTALL_TIME, _Fields.VERSION_CODE,
                _Fields.VERSION_NAME };
        this.__isset_bitfield = other.__isset_bitfield;
        // A null source string is left as null in the copy, so the presence of each string carries
        // over unchanged.
        if (other.isSetId()) {
            this.id = other.id;
        }
        if (other.isSetFriendlyName()) {
            this.friendlyName = other.friendlyName;
        }
        if (other.isSetImageUri()) {
            this.imageUri = other.imageUri;
        }
        this.pinned = other.pinned;
        this.lastAccessDate = other.lastAccessDate;
        this.isInstalled = other.isInstalled;
        this.isAdultAsin = other.isAdultAsin;
        this.isFavorite = other.isFavorite;
        this.isSideloaded = other.isSideloaded;
        this.lastUpdateTime = other.lastUpdateTime;
        this.firstInstallTime = other.firstInstallTime;
        this.versionCode = other.versionCode;
        if (other.isSetVersionName()) {
            this.versionName = other.versionName;
        }
    }
    
    /**
     * Fills the four fields that validate and the standard read require. The bit for pinned is
     * raised explicitly because a primitive has no null to show absence; the strings count as set
     * as soon as they are non-null.
     */
    public LShortcut(final String id, final String friendlyName,
            final String imageUri, final boolean pinned) {
        // Delegating to the no-arg constructor first ensures the bitfield starts at zero before
        // the bit for pinned is raised.
        this();
        this.id = id;
        this.friendlyName = friendlyName;
        this.imageUri = imageUri;
        this.pinned = pinned;
        this.setPinnedIsSet(true);
    }
    
    /**
     * Java deserialization calls this hook, which rebuilds the whole object from the compact
     * Thrift bytes produced by writeObject. Any TException is wrapped in an IOException, the only
     * checked exception this hook declares.
     */
    private void readObject(final ObjectInputStream in) throws IOException {
        try {
            // The no-arg constructor does not run during deserialization of this class, so the
            // bits are cleared here and set-state then comes only from the stream.
            this.__isset_bitfield = 0;
            // read picks the standard scheme for this protocol, so the tagged format is parsed and
            // the required-field checks apply; a stream without pinned or without a required
            // string fails with an IOException.
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }
    
    /**
     * Serializes through write, which calls validate first, so serializing an instance that lacks
     * id, friendlyName or imageUri throws an IOException that wraps the TProtocolException.
     */
    private void writeObject(final ObjectOutputStream out)
            throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }
    
    /**
     * Returns the object to the state the no-arg constructor leaves: strings null, every bit
     * cleared, and each primitive back to false or zero. A cleared instance fails validate until
     * the required strings are set again.
     */
    @Override
    public void clear() {
        this.id = null;
        this.friendlyName = null;
        this.imageUri = null;
        this.setPinnedIsSet(false);
        this.pinned = false;
        this.setLastAccessDateIsSet(false);
        this.lastAccessDate = 0L;
        this.setIsInstalledIsSet(false);
        this.isInstalled = false;
        this.setIsAdultAsinIsSet(false);
        this.isAdultAsin = false;
        this.setIsFavoriteIsSet(false);
        this.isFavorite = false;
        this.setIsSideloadedIsSet(false);
        this.isSideloaded = false;
        this.setLastUpdateTimeIsSet(false);
        this.lastUpdateTime = 0L;
        this.setFirstInstallTimeIsSet(false);
        this.firstInstallTime = 0L;
        this.setVersionCodeIsSet(false);
        this.versionCode = 0;
        this.versionName = null;
    }
    
    /**
     * The cast throws ClassCastException for any other type, and a null argument fails on its
     * first dereference inside the typed overload.
     */
    @Override
    public int compareTo(final Object other) {
        return this.compareTo((LShortcut) other);
    }
    
    /**
     * Orders field by field in Thrift id order and stops at the first difference. For each field
     * the set-states are compared first; since false sorts before true, an instance lacking a
     * field sorts before one that has it. Example: if this lacks id and other has it, false
     * compared with true gives -1. Values are compared only when both sides have the field.
     */
    public int compareTo(final LShortcut other) {
        // Instances of different runtime classes, such as a subclass, are ordered by class name
        // before any field is looked at.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(
                this.isSetId())
                .compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // This point is reached only when both set-states agree, so this.isSetId() also means
        // other.isSetId(), and neither id is null.
        if (this.isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id,
                    other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetFriendlyName())
                .compareTo(other.isSetFriendlyName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetFriendlyName()) {
            lastComparison = TBaseHelper.compareTo(this.friendlyName,
                    other.friendlyName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetImageUri())
                .compareTo(other.isSetImageUri());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetImageUri()) {
            lastComparison = TBaseHelper.compareTo(this.imageUri,
                    other.imageUri);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetPinned())
                .compareTo(other.isSetPinned());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetPinned()) {
            lastComparison = TBaseHelper.compareTo(this.pinned,
                    other.pinned);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetLastAccessDate())
                .compareTo(other.isSetLastAccessDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetLastAccessDate()) {
            lastComparison = TBaseHelper.compareTo(this.lastAccessDate,
                    other.lastAccessDate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetIsInstalled())
                .compareTo(other.isSetIsInstalled());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetIsInstalled()) {
            lastComparison = TBaseHelper.compareTo(this.isInstalled,
                    other.isInstalled);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetIsAdultAsin())
                .compareTo(other.isSetIsAdultAsin());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetIsAdultAsin()) {
            lastComparison = TBaseHelper.compareTo(this.isAdultAsin,
                    other.isAdultAsin);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetIsFavorite())
                .compareTo(other.isSetIsFavorite());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetIsFavorite()) {
            lastComparison = TBaseHelper.compareTo(this.isFavorite,
                    other.isFavorite);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetIsSideloaded())
                .compareTo(other.isSetIsSideloaded());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetIsSideloaded()) {
            lastComparison = TBaseHelper.compareTo(this.isSideloaded,
                    other.isSideloaded);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetLastUpdateTime())
                .compareTo(other.isSetLastUpdateTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetLastUpdateTime()) {
            lastComparison = TBaseHelper.compareTo(this.lastUpdateTime,
                    other.lastUpdateTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetFirstInstallTime())
                .compareTo(other.isSetFirstInstallTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetFirstInstallTime()) {
            lastComparison = TBaseHelper.compareTo(
                    this.firstInstallTime, other.firstInstallTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetVersionCode())
                .compareTo(other.isSetVersionCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetVersionCode()) {
            lastComparison = TBaseHelper.compareTo(this.versionCode,
                    other.versionCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                this.isSetVersionName())
                .compareTo(other.isSetVersionName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetVersionName()) {
            lastComparison = TBaseHelper.compareTo(this.versionName,
                    other.versionName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field agreed in set-state and, where set, in value.
        return 0;
    }
    
    /**
     * A deep copy in Thrift's sense: a new object with its own bitfield, whose strings are shared
     * because they are immutable.
     */
    @Override
    public LShortcut deepCopy() {
        return new LShortcut(this);
    }
    
    /**
     * For each field, differing presence makes the objects unequal, and when both sides lack a
     * field it is ignored. Two instances that differ only in the value left behind in an unset
     * primitive therefore still compare equal. pinned is compared by raw value whatever its
     * set-state.
     */
    public boolean equals(final LShortcut that) {
        if (that == null) {
            return false;
        }
        boolean this_present_id = this.isSetId();
        boolean that_present_id = that.isSetId();
        if (this_present_id || that_present_id) {
            if (!this_present_id || !that_present_id) {
                return false;
            }
            // Dereferencing is fine here: presence for a string means non-null, and both sides are
            // present at this point.
            if (!this.id.equals(that.id)) {
                return false;
            }
        }
        boolean this_present_friendlyName = this.isSetFriendlyName();
        boolean that_present_friendlyName = that.isSetFriendlyName();
        if (this_present_friendlyName || that_present_friendlyName) {
            if (!this_present_friendlyName || !that_present_friendlyName) {
                return false;
            }
            if (!this.friendlyName.equals(that.friendlyName)) {
                return false;
            }
        }
        boolean this_present_imageUri = this.isSetImageUri();
        boolean that_present_imageUri = that.isSetImageUri();
        if (this_present_imageUri || that_present_imageUri) {
            if (!this_present_imageUri || !that_present_imageUri) {
                return false;
            }
            if (!this.imageUri.equals(that.imageUri)) {
                return false;
            }
        }
        if (this.pinned != that.pinned) {
            return false;
        }
        boolean this_present_lastAccessDate = this.isSetLastAccessDate();
        boolean that_present_lastAccessDate = that.isSetLastAccessDate();
        if (this_present_lastAccessDate || that_present_lastAccessDate) {
            if (!this_present_lastAccessDate || !that_present_lastAccessDate) {
                return false;
            }
            if (this.lastAccessDate != that.lastAccessDate) {
                return false;
            }
        }
        boolean this_present_isInstalled = this.isSetIsInstalled();
        boolean that_present_isInstalled = that.isSetIsInstalled();
        if (this_present_isInstalled || that_present_isInstalled) {
            if (!this_present_isInstalled || !that_present_isInstalled) {
                return false;
            }
            if (this.isInstalled != that.isInstalled) {
                return false;
            }
        }
        boolean this_present_isAdultAsin = this.isSetIsAdultAsin();
        boolean that_present_isAdultAsin = that.isSetIsAdultAsin();
        if (this_present_isAdultAsin || that_present_isAdultAsin) {
            if (!this_present_isAdultAsin || !that_present_isAdultAsin) {
                return false;
            }
            if (this.isAdultAsin != that.isAdultAsin) {
                return false;
            }
        }
        boolean this_present_isFavorite = this.isSetIsFavorite();
        boolean that_present_isFavorite = that.isSetIsFavorite();
        if (this_present_isFavorite || that_present_isFavorite) {
            if (!this_present_isFavorite || !that_present_isFavorite) {
                return false;
            }
            if (this.isFavorite != that.isFavorite) {
                return false;
            }
        }
        boolean this_present_isSideloaded = this.isSetIsSideloaded();
        boolean that_present_isSideloaded = that.isSetIsSideloaded();
        if (this_present_isSideloaded || that_present_isSideloaded) {
            if (!this_present_isSideloaded || !that_present_isSideloaded) {
                return false;
            }
            if (this.isSideloaded != that.isSideloaded) {
                return false;
            }
        }
        boolean this_present_lastUpdateTime = this.isSetLastUpdateTime();
        boolean that_present_lastUpdateTime = that.isSetLastUpdateTime();
        if (this_present_lastUpdateTime || that_present_lastUpdateTime) {
            if (!this_present_lastUpdateTime
                    || !that_present_lastUpdateTime) {
                return false;
            }
            if (this.lastUpdateTime != that.lastUpdateTime) {
                return false;
            }
        }
        boolean this_present_firstInstallTime = this
                .isSetFirstInstallTime();
        boolean that_present_firstInstallTime = that
                .isSetFirstInstallTime();
        if (this_present_firstInstallTime
                || that_present_firstInstallTime) {
            if (!this_present_firstInstallTime
                    || !that_present_firstInstallTime) {
                return false;
            }
            if (this.firstInstallTime != that.firstInstallTime) {
                return false;
            }
        }
        boolean this_present_versionCode = this.isSetVersionCode();
        boolean that_present_versionCode = that.isSetVersionCode();
        if (this_present_versionCode || that_present_versionCode) {
            if (!this_present_versionCode || !that_present_versionCode) {
                return false;
            }
            if (this.versionCode != that.versionCode) {
                return false;
            }
        }
        boolean this_present_versionName = this.isSetVersionName();
        boolean that_present_versionName = that.isSetVersionName();
        if (this_present_versionName || that_present_versionName) {
            if (!this_present_versionName || !that_present_versionName) {
                return false;
            }
            if (!this.versionName.equals(that.versionName)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Any LShortcut, including a subclass instance, goes to the typed overload; null and other
     * types are simply unequal.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LShortcut) {
            return this.equals((LShortcut) that);
        }
        return false;
    }
    
    /**
     * An unknown id yields null rather than an exception; use findByThriftIdOrThrow for the
     * throwing form.
     */
    @Override
    public _Fields fieldForId(final int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
    
    /**
     * Returns the raw field, boxed for primitives, whether or not it is set, so an unset primitive
     * yields its default or leftover value, such as 0L or false; isSet tells the cases apart. A
     * null field makes the switch throw NullPointerException.
     */
    public Object getFieldValue(final _Fields field) {
        switch (field) {
        case ID: {
            return this.getId();
        }
        case FRIENDLY_NAME: {
            return this.getFriendlyName();
        }
        case IMAGE_URI: {
            return this.getImageUri();
        }
        case PINNED: {
            return this.isPinned();
        }
        case LAST_ACCESS_DATE: {
            return this.getLastAccessDate();
        }
        case IS_INSTALLED: {
            return this.isIsInstalled();
        }
        case IS_ADULT_ASIN: {
            return this.isIsAdultAsin();
        }
        case IS_FAVORITE: {
            return this.isIsFavorite();
        }
        case IS_SIDELOADED: {
            return this.isIsSideloaded();
        }
        case LAST_UPDATE_TIME: {
            return this.getLastUpdateTime();
        }
        case FIRST_INSTALL_TIME: {
            return this.getFirstInstallTime();
        }
        case VERSION_CODE: {
            return this.getVersionCode();
        }
        case VERSION_NAME: {
            return this.getVersionName();
        }
        default: {
            throw new IllegalStateException();
        }
        }
    }
    
    @Override
    public Object getFieldValue(final TFieldIdEnum field) {
        return this.getFieldValue((_Fields) field);
    }
    
    public long getFirstInstallTime() {
        return this.firstInstallTime;
    }
    
    public String getFriendlyName() {
        return this.friendlyName;
    }
    
    public String getId() {
        return this.id;
    }
    
    public String getImageUri() {
        return this.imageUri;
    }
    
    public long getLastAccessDate() {
        return this.lastAccessDate;
    }
    
    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }
    
    public int getVersionCode() {
        return this.versionCode;
    }
    
    public String getVersionName() {
        return this.versionName;
    }
    
    /**
     * Returns one value for every instance, so objects that are equal always share a hash code,
     * whatever fields are set.
     */
    @Override
    public int hashCode() {
        return 0;
    }
    
    /**
     * A null field is rejected explicitly with IllegalArgumentException, while getFieldValue and
     * setFieldValue fail on null only through the switch.
     */
    public boolean isSet(final _Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case ID: {
            return this.isSetId();
        }
        case FRIENDLY_NAME: {
            return this.isSetFriendlyName();
        }
        case IMAGE_URI: {
            return this.isSetImageUri();
        }
        case PINNED: {
            return this.isSetPinned();
        }
        case LAST_ACCESS_DATE: {
            return this.isSetLastAccessDate();
        }
        case IS_INSTALLED: {
            return this.isSetIsInstalled();
        }
        case IS_ADULT_ASIN: {
            return this.isSetIsAdultAsin();
        }
        case IS_FAVORITE: {
            return this.isSetIsFavorite();
        }
        case IS_SIDELOADED: {
            return this.isSetIsSideloaded();
        }
        case LAST_UPDATE_TIME: {
            return this.isSetLastUpdateTime();
        }
        case FIRST_INSTALL_TIME: {
            return this.isSetFirstInstallTime();
        }
        case VERSION_CODE: {
            return this.isSetVersionCode();
        }
        case VERSION_NAME: {
            return this.isSetVersionName();
        }
        default: {
            throw new IllegalStateException();
        }
        }
    }
    
    @Override
    public boolean isSet(final TFieldIdEnum field) {
        return this.isSet((_Fields) field);
    }
    
    public boolean isSetFirstInstallTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 7);
    }
    
    /**
     * Presence of a string is only a non-null check, so an assigned empty string still counts as
     * set and is written.
     */
    public boolean isSetFriendlyName() {
        return this.friendlyName != null;
    }
    
    public boolean isSetId() {
        return this.id != null;
    }
    
    public boolean isSetImageUri() {
        return this.imageUri != null;
    }
    
    public boolean isSetIsAdultAsin() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }
    
    public boolean isSetIsFavorite() {
        return EncodingUtils.testBit(this.__isset_bitfield, 4);
    }
    
    public boolean isSetIsInstalled() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }
    
    public boolean isSetIsSideloaded() {
        return EncodingUtils.testBit(this.__isset_bitfield, 5);
    }
    
    public boolean isSetLastAccessDate() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }
    
    public boolean isSetLastUpdateTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 6);
    }
    
    public boolean isSetPinned() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }
    
    /**
     * Bit 8 is the highest one used and lies past the low byte, so a byte-wide bitfield could not
     * hold it.
     */
    public boolean isSetVersionCode() {
        return EncodingUtils.testBit(this.__isset_bitfield, 8);
    }
    
    public boolean isSetVersionName() {
        return this.versionName != null;
    }
    
    public boolean isIsInstalled() {
        return this.isInstalled;
    }
    
    public boolean isIsAdultAsin() {
        return this.isAdultAsin;
    }
    
    public boolean isIsFavorite() {
        return this.isFavorite;
    }
    
    public boolean isIsSideloaded() {
        return this.isSideloaded;
    }
    
    public boolean isPinned() {
        return this.pinned;
    }
    
    /**
     * Dispatches on the protocol's scheme class: the map lookup picks the standard or the tuple
     * factory, and each call makes a fresh scheme object. A protocol that reports any other scheme
     * class finds no entry, and the call fails with NullPointerException.
     */
    @Override
    public void read(final TProtocol iprot) throws TException {
        (LShortcut.schemes.get(iprot.getScheme()))
                .getScheme().read(iprot, this);
    }
    
    /**
     * Assigns the value, raises bit 7 and returns this so calls can chain. Example: new
     * LShortcut().setPinned(true).setVersionCode(5) leaves the bitfield at 257.
     */
    public LShortcut setFirstInstallTime(
            final long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
        this.setFirstInstallTimeIsSet(true);
        return this;
    }
    
    /**
     * Changes only the bit, never the value; a cleared bit makes the writers, toString, equals and
     * compareTo skip the field even though the number remains in place.
     */
    public void setFirstInstallTimeIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 7, value);
    }
    
    /**
     * Passing null unsets the field, because presence for a string is non-null-ness.
     */
    public LShortcut setFriendlyName(final String friendlyName) {
        this.friendlyName = friendlyName;
        return this;
    }
    
    /**
     * Passing true does nothing; a string becomes set only when a non-null value is assigned. The
     * standard and tuple reads call this with true right after assigning, where it has no effect.
     */
    public void setFriendlyNameIsSet(final boolean value) {
        if (!value) {
            this.friendlyName = null;
        }
    }
    
    /**
     * A null value unsets the field; any other value is cast to String, Boolean, Long or Integer
     * and unboxed by the typed setter. A value of the wrong wrapper type, such as an Integer for
     * LAST_ACCESS_DATE, throws ClassCastException. A null field throws NullPointerException from
     * the switch.
     */
    public void setFieldValue(final _Fields field,
            final Object value) {
        switch (field) {
        case ID: {
            if (value == null) {
                this.unsetId();
                break;
            }
            this.setId((String) value);
            break;
        }
        case FRIENDLY_NAME: {
            if (value == null) {
                this.unsetFriendlyName();
                break;
            }
            this.setFriendlyName((String) value);
            break;
        }
        case IMAGE_URI: {
            if (value == null) {
                this.unsetImageUri();
                break;
            }
            this.setImageUri((String) value);
            break;
        }
        case PINNED: {
            if (value == null) {
                this.unsetPinned();
                break;
            }
            this.setPinned((Boolean) value);
            break;
        }
        case LAST_ACCESS_DATE: {
            if (value == null) {
                this.unsetLastAccessDate();
                break;
            }
            this.setLastAccessDate((Long) value);
            break;
        }
        case IS_INSTALLED: {
            if (value == null) {
                this.unsetIsInstalled();
                break;
            }
            this.setIsInstalled((Boolean) value);
            break;
        }
        case IS_ADULT_ASIN: {
            if (value == null) {
                this.unsetIsAdultAsin();
                break;
            }
            this.setIsAdultAsin((Boolean) value);
            break;
        }
        case IS_FAVORITE: {
            if (value == null) {
                this.unsetIsFavorite();
                break;
            }
            this.setIsFavorite((Boolean) value);
            break;
        }
        case IS_SIDELOADED: {
            if (value == null) {
                this.unsetIsSideloaded();
                break;
            }
            this.setIsSideloaded((Boolean) value);
            break;
        }
        case LAST_UPDATE_TIME: {
            if (value == null) {
                this.unsetLastUpdateTime();
                break;
            }
            this.setLastUpdateTime((Long) value);
            break;
        }
        case FIRST_INSTALL_TIME: {
            if (value == null) {
                this.unsetFirstInstallTime();
                break;
            }
            this.setFirstInstallTime((Long) value);
            break;
        }
        case VERSION_CODE: {
            if (value == null) {
                this.unsetVersionCode();
                break;
            }
            this.setVersionCode((Integer) value);
            break;
        }
        case VERSION_NAME: {
            if (value == null) {
                this.unsetVersionName();
                break;
            }
            this.setVersionName((String) value);
            break;
        }
        default: {
            break;
        }
        }
    }
    
    /**
     * Only this class's _Fields constants pass the cast; an id enum from another struct throws
     * ClassCastException.
     */
    @Override
    public void setFieldValue(final TFieldIdEnum field, final Object value) {
        this.setFieldValue((_Fields) field, value);
    }
    
    public LShortcut setId(final String id) {
        this.id = id;
        return this;
    }
    
    /**
     * As with the other string fields, only false has an effect here, clearing the id to null.
     */
    public void setIdIsSet(final boolean value) {
        if (!value) {
            this.id = null;
        }
    }
    
    public LShortcut setImageUri(final String imageUri) {
        this.imageUri = imageUri;
        return this;
    }
    
    public void setImageUriIsSet(final boolean value) {
        if (!value) {
            this.imageUri = null;
        }
    }
    
    public LShortcut setIsAdultAsin(final boolean isAdultAsin) {
        this.isAdultAsin = isAdultAsin;
        this.setIsAdultAsinIsSet(true);
        return this;
    }
    
    public void setIsAdultAsinIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 3, value);
    }
    
    public LShortcut setIsFavorite(final boolean isFavorite) {
        this.isFavorite = isFavorite;
        this.setIsFavoriteIsSet(true);
        return this;
    }
    
    public void setIsFavoriteIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 4, value);
    }
    
    public LShortcut setIsInstalled(final boolean isInstalled) {
        this.isInstalled = isInstalled;
        this.setIsInstalledIsSet(true);
        return this;
    }
    
    public void setIsInstalledIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 2, value);
    }
    
    public LShortcut setIsSideloaded(final boolean isSideloaded) {
        this.isSideloaded = isSideloaded;
        this.setIsSideloadedIsSet(true);
        return this;
    }
    
    public void setIsSideloadedIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 5, value);
    }
    
    public LShortcut setLastAccessDate(final long lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
        this.setLastAccessDateIsSet(true);
        return this;
    }
    
    public void setLastAccessDateIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 1, value);
    }
    
    public LShortcut setLastUpdateTime(final long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        this.setLastUpdateTimeIsSet(true);
        return this;
    }
    
    public void setLastUpdateTimeIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 6, value);
    }
    
    /**
     * Raises bit 0 along with the value; pinned is required, so the standard read rejects a stream
     * that never sets it.
     */
    public LShortcut setPinned(final boolean pinned) {
        this.pinned = pinned;
        this.setPinnedIsSet(true);
        return this;
    }
    
    public void setPinnedIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 0, value);
    }
    
    /**
     * Raises bit 8, the highest bit in use, and returns this for chaining.
     */
    public LShortcut setVersionCode(final int versionCode) {
        this.versionCode = versionCode;
        this.setVersionCodeIsSet(true);
        return this;
    }
    
    public void setVersionCodeIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(
                this.__isset_bitfield, 8, value);
    }
    
    public LShortcut setVersionName(final String versionName) {
        this.versionName = versionName;
        return this;
    }
    
    public void setVersionNameIsSet(final boolean value) {
        if (!value) {
            this.versionName = null;
        }
    }
    
    /**
     * Always prints the four required fields, writing a null string as the text null, then each
     * optional field only when it is set, in Thrift id order. Example: with id a, friendlyName b,
     * imageUri c, pinned true and versionCode 5 it returns LShortcut(id:a, friendlyName:b,
     * imageUri:c, pinned:true, versionCode:5).
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LShortcut(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        }
        else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("friendlyName:");
        if (this.friendlyName == null) {
            sb.append("null");
        }
        else {
            sb.append(this.friendlyName);
        }
        sb.append(", ");
        sb.append("imageUri:");
        if (this.imageUri == null) {
            sb.append("null");
        }
        else {
            sb.append(this.imageUri);
        }
        sb.append(", ");
        sb.append("pinned:");
        // pinned is printed from its raw value whatever its set-state.
        sb.append(this.pinned);
        if (this.isSetLastAccessDate()) {
            sb.append(", ");
            sb.append("lastAccessDate:");
            sb.append(this.lastAccessDate);
        }
        if (this.isSetIsInstalled()) {
            sb.append(", ");
            sb.append("isInstalled:");
            sb.append(this.isInstalled);
        }
        if (this.isSetIsAdultAsin()) {
            sb.append(", ");
            sb.append("isAdultAsin:");
            sb.append(this.isAdultAsin);
        }
        if (this.isSetIsFavorite()) {
            sb.append(", ");
            sb.append("isFavorite:");
            sb.append(this.isFavorite);
        }
        if (this.isSetIsSideloaded()) {
            sb.append(", ");
            sb.append("isSideloaded:");
            sb.append(this.isSideloaded);
        }
        if (this.isSetLastUpdateTime()) {
            sb.append(", ");
            sb.append("lastUpdateTime:");
            sb.append(this.lastUpdateTime);
        }
        if (this.isSetFirstInstallTime()) {
            sb.append(", ");
            sb.append("firstInstallTime:");
            sb.append(this.firstInstallTime);
        }
        if (this.isSetVersionCode()) {
            sb.append(", ");
            sb.append("versionCode:");
            sb.append(this.versionCode);
        }
        if (this.isSetVersionName()) {
            sb.append(", ");
            sb.append("versionName:");
            if (this.versionName == null) {
                sb.append("null");
            }
            else {
                sb.append(this.versionName);
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Clears only bit 7; firstInstallTime keeps its old value, which the getter still returns but
     * the writers, toString, equals and compareTo ignore.
     */
    public void unsetFirstInstallTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 7);
    }
    
    /**
     * For a string, unsetting and nulling are the same operation.
     */
    public void unsetFriendlyName() {
        this.friendlyName = null;
    }
    
    public void unsetId() {
        this.id = null;
    }
    
    public void unsetImageUri() {
        this.imageUri = null;
    }
    
    public void unsetIsAdultAsin() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 3);
    }
    
    public void unsetIsFavorite() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 4);
    }
    
    public void unsetIsInstalled() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 2);
    }
    
    public void unsetIsSideloaded() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 5);
    }
    
    public void unsetLastAccessDate() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 1);
    }
    
    public void unsetLastUpdateTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 6);
    }
    
    public void unsetPinned() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 0);
    }
    
    public void unsetVersionCode() {
        this.__isset_bitfield = EncodingUtils.clearBit(
                this.__isset_bitfield, 8);
    }
    
    public void unsetVersionName() {
        this.versionName = null;
    }
    
    /**
     * Checks only the three required strings; pinned is a primitive and cannot be null, so the
     * standard read enforces its presence on its own. The exception message embeds the toString
     * output for diagnosis.
     */
    public void validate() throws TProtocolException {
        if (this.id == null) {
            throw new TProtocolException(
                    "Required field 'id' was not present! Struct: " + this.toString());
        }
        if (this.friendlyName == null) {
            throw new TProtocolException(
                    "Required field 'friendlyName' was not present! Struct: " + this.toString());
        }
        if (this.imageUri == null) {
            throw new TProtocolException(
                    "Required field 'imageUri' was not present! Struct: " + this.toString());
        }
    }
    
    /**
     * Uses the same scheme-class dispatch as read, and fails the same way for a protocol whose
     * scheme class is not registered.
     */
    @Override
    public void write(final TProtocol oprot) throws TException {
        (LShortcut.schemes.get(oprot.getScheme()))
                .getScheme().write(oprot, this);
    }
    
    /**
     * Tagged encoding: each value is preceded by its field id and type, so readers can skip what
     * they do not know.
     */
    public static class LShortcutStandardScheme extends StandardScheme
    {
        private LShortcutStandardScheme() {
        }
        
        @Override
        public void read(final TProtocol iprot,
                final TBase struct) throws TException {
            this.read(iprot, (LShortcut) struct);
        }
        
        @Override
        public void write(final TProtocol oprot,
                final TBase struct) throws TException {
            this.write(oprot, (LShortcut) struct);
        }
        
        /**
         * Reads tagged fields until one of type 0, the end marker that the writer emits with
         * writeFieldStop. Each known id is accepted only with its expected type code; any other
         * type, or an unknown id, is skipped with TProtocolUtil.skip, so data that carries extra
         * or retyped fields is still readable. A field that appears twice keeps its later value.
         */
        public void read(final TProtocol iprot,
                final LShortcut struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                final TField schemeField = iprot
                        .readFieldBegin();
                final byte type = schemeField.type;
                if (type == 0) {
                    break;
                }
                switch (schemeField.id) {
                case 1: {
                    if (type == 11) {
                        struct.id = iprot.readString();
                        struct.setIdIsSet(true);
                        break;
                    }
                    // A known id with an unexpected type is consumed and dropped, leaving the
                    // field unset rather than misread.
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 2: {
                    if (type == 11) {
                        struct.friendlyName = iprot
                                .readString();
                        struct.setFriendlyNameIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 3: {
                    if (type == 11) {
                        struct.imageUri = iprot.readString();
                        struct.setImageUriIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 4: {
                    if (type == 2) {
                        struct.pinned = iprot.readBool();
                        struct.setPinnedIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 5: {
                    if (type == 10) {
                        struct.lastAccessDate = iprot.readI64();
                        struct.setLastAccessDateIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 6: {
                    if (type == 2) {
                        struct.isInstalled = iprot.readBool();
                        struct.setIsInstalledIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 7: {
                    if (type == 2) {
                        struct.isAdultAsin = iprot.readBool();
                        struct.setIsAdultAsinIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 8: {
                    if (type == 2) {
                        struct.isFavorite = iprot.readBool();
                        struct.setIsFavoriteIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 9: {
                    if (type == 2) {
                        struct.isSideloaded = iprot.readBool();
                        struct.setIsSideloadedIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 10: {
                    if (type == 10) {
                        struct.lastUpdateTime = iprot.readI64();
                        struct.setLastUpdateTimeIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 11: {
                    if (type == 10) {
                        struct.firstInstallTime = iprot.readI64();
                        struct.setFirstInstallTimeIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 12: {
                    if (type == 8) {
                        struct.versionCode = iprot.readI32();
                        struct.setVersionCodeIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                case 13: {
                    if (type == 11) {
                        struct.versionName = iprot
                                .readString();
                        struct.setVersionNameIsSet(true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                default: {
                    TProtocolUtil.skip(iprot, type);
                    break;
                }
                }
                // Called after every field, including skipped ones, so the protocol stays
                // positioned on the next field header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // pinned needs its own check because a missing primitive leaves no null for validate
            // to catch. It runs after the loop because fields may arrive in any order.
            if (!struct.isSetPinned()) {
                throw new TProtocolException(
                        "Required field 'pinned' was not found in serialized data! Struct: "
                                + this.toString());
            }
            // Rejects a stream that lacked id, friendlyName or imageUri, after the object has
            // already been filled with whatever did arrive.
            struct.validate();
        }
        
        /**
         * validate runs before writeStructBegin, so an instance missing a required string throws
         * before any bytes are written. Fields go out in Thrift id order: the three strings behind
         * null checks that validate has already made true, pinned unconditionally, each optional
         * field only when set, and finally the stop field.
         */
        public void write(final TProtocol oprot,
                final LShortcut struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(
                    LShortcut.STRUCT_DESC);
            if (struct.id != null) {
                oprot.writeFieldBegin(
                        LShortcut.ID_FIELD_DESC);
                oprot.writeString(struct.id);
                oprot.writeFieldEnd();
            }
            if (struct.friendlyName != null) {
                oprot.writeFieldBegin(
                        LShortcut.FRIENDLY_NAME_FIELD_DESC);
                oprot.writeString(struct.friendlyName);
                oprot.writeFieldEnd();
            }
            if (struct.imageUri != null) {
                oprot.writeFieldBegin(
                        LShortcut.IMAGE_URI_FIELD_DESC);
                oprot.writeString(struct.imageUri);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(
                    LShortcut.PINNED_FIELD_DESC);
            oprot.writeBool(struct.pinned);
            oprot.writeFieldEnd();
            if (struct.isSetLastAccessDate()) {
                oprot.writeFieldBegin(
                        LShortcut.LAST_ACCESS_DATE_FIELD_DESC);
                oprot.writeI64(struct.lastAccessDate);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsInstalled()) {
                oprot.writeFieldBegin(
                        LShortcut.IS_INSTALLED_FIELD_DESC);
                oprot.writeBool(struct.isInstalled);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsAdultAsin()) {
                oprot.writeFieldBegin(
                        LShortcut.IS_ADULT_ASIN_FIELD_DESC);
                oprot.writeBool(struct.isAdultAsin);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsFavorite()) {
                oprot.writeFieldBegin(
                        LShortcut.IS_FAVORITE_FIELD_DESC);
                oprot.writeBool(struct.isFavorite);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsSideloaded()) {
                oprot.writeFieldBegin(
                        LShortcut.IS_SIDELOADED_FIELD_DESC);
                oprot.writeBool(struct.isSideloaded);
                oprot.writeFieldEnd();
            }
            if (struct.isSetLastUpdateTime()) {
                oprot.writeFieldBegin(
                        LShortcut.LAST_UPDATE_TIME_FIELD_DESC);
                oprot.writeI64(struct.lastUpdateTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetFirstInstallTime()) {
                oprot.writeFieldBegin(
                        LShortcut.FIRST_INSTALL_TIME_FIELD_DESC);
                oprot.writeI64(struct.firstInstallTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetVersionCode()) {
                oprot.writeFieldBegin(
                        LShortcut.VERSION_CODE_FIELD_DESC);
                oprot.writeI32(struct.versionCode);
                oprot.writeFieldEnd();
            }
            // A null versionName is never written, because its presence and non-null-ness are the
            // same test.
            if (struct.versionName != null
                    && struct.isSetVersionName()) {
                oprot.writeFieldBegin(
                        LShortcut.VERSION_NAME_FIELD_DESC);
                oprot.writeString(struct.versionName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    /**
     * The private constructor leaves creation to this class's static initializer; every getScheme
     * call returns a new scheme object.
     */
    public static class LShortcutStandardSchemeFactory implements SchemeFactory
    {
        private LShortcutStandardSchemeFactory() {
        }
        
        @Override
        public LShortcutStandardScheme getScheme() {
            return new LShortcutStandardScheme();
        }
    }
    
    /**
     * Positional encoding with no field ids or types, so the reader and writer must agree exactly
     * on field order and on what each mask bit means; unlike the standard scheme, nothing unknown
     * can be skipped.
     */
    public static class LShortcutTupleScheme extends TupleScheme
    {
        private LShortcutTupleScheme() {
        }
        
        @Override
        public void read(final TProtocol prot,
                final TBase struct) throws TException {
            this.read(prot, (LShortcut) struct);
        }
        
        @Override
        public void write(final TProtocol prot,
                final TBase struct) throws TException {
            this.write(prot, (LShortcut) struct);
        }
        
        /**
         * Reads the four required fields unconditionally, then a nine-bit mask, then only the
         * optional values whose bits are set, in the order the writer used. Unlike the standard
         * read, no required-field check runs afterwards.
         */
        public void read(final TProtocol prot,
                final LShortcut struct) throws TException {
            // Only a TTupleProtocol works here; any other protocol throws ClassCastException at
            // this cast.
            final TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.id = iprot.readString();
            struct.setIdIsSet(true);
            struct.friendlyName = iprot.readString();
            struct.setFriendlyNameIsSet(true);
            struct.imageUri = iprot.readString();
            struct.setImageUriIsSet(true);
            struct.pinned = iprot.readBool();
            struct.setPinnedIsSet(true);
            // Mask bit n is the nth optional field in id order starting at lastAccessDate, not its
            // __isset_bitfield index: lastAccessDate is mask bit 0 but bitfield bit 1. Example:
            // with only lastAccessDate and versionName present, mask bits 0 and 8 are set, and a
            // long then a string follow.
            final BitSet incoming = iprot.readBitSet(9);
            if (incoming.get(0)) {
                struct.lastAccessDate = iprot.readI64();
                struct.setLastAccessDateIsSet(true);
            }
            if (incoming.get(1)) {
                struct.isInstalled = iprot.readBool();
                struct.setIsInstalledIsSet(true);
            }
            if (incoming.get(2)) {
                struct.isAdultAsin = iprot.readBool();
                struct.setIsAdultAsinIsSet(true);
            }
            if (incoming.get(3)) {
                struct.isFavorite = iprot.readBool();
                struct.setIsFavoriteIsSet(true);
            }
            if (incoming.get(4)) {
                struct.isSideloaded = iprot.readBool();
                struct.setIsSideloadedIsSet(true);
            }
            if (incoming.get(5)) {
                struct.lastUpdateTime = iprot.readI64();
                struct.setLastUpdateTimeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.firstInstallTime = iprot.readI64();
                struct.setFirstInstallTimeIsSet(true);
            }
            if (incoming.get(7)) {
                struct.versionCode = iprot.readI32();
                struct.setVersionCodeIsSet(true);
            }
            if (incoming.get(8)) {
                struct.versionName = iprot.readString();
                struct.setVersionNameIsSet(true);
            }
        }
        
        /**
         * No validate call: the required strings are written as they stand, and no tag marks where
         * each one ends but the protocol's own string framing.
         */
        public void write(final TProtocol prot,
                final LShortcut struct) throws TException {
            final TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.id);
            oprot.writeString(struct.friendlyName);
            oprot.writeString(struct.imageUri);
            oprot.writeBool(struct.pinned);
            // Builds the mask from set-state so the reader knows which values follow. Example:
            // with isInstalled and versionCode set, bits 1 and 7 are raised, and the values that
            // follow are one bool and then one i32.
            final BitSet optionals = new BitSet();
            if (struct.isSetLastAccessDate()) {
                optionals.set(0);
            }
            if (struct.isSetIsInstalled()) {
                optionals.set(1);
            }
            if (struct.isSetIsAdultAsin()) {
                optionals.set(2);
            }
            if (struct.isSetIsFavorite()) {
                optionals.set(3);
            }
            if (struct.isSetIsSideloaded()) {
                optionals.set(4);
            }
            if (struct.isSetLastUpdateTime()) {
                optionals.set(5);
            }
            if (struct.isSetFirstInstallTime()) {
                optionals.set(6);
            }
            if (struct.isSetVersionCode()) {
                optionals.set(7);
            }
            if (struct.isSetVersionName()) {
                optionals.set(8);
            }
            // The width of nine must equal the width passed to readBitSet in the tuple read, or
            // the two sides will disagree on the bytes that follow.
            oprot.writeBitSet(optionals, 9);
            // Values follow in mask-bit order, which the tuple read walks in the same order.
            if (struct.isSetLastAccessDate()) {
                oprot.writeI64(struct.lastAccessDate);
            }
            if (struct.isSetIsInstalled()) {
                oprot.writeBool(struct.isInstalled);
            }
            if (struct.isSetIsAdultAsin()) {
                oprot.writeBool(struct.isAdultAsin);
            }
            if (struct.isSetIsFavorite()) {
                oprot.writeBool(struct.isFavorite);
            }
            if (struct.isSetIsSideloaded()) {
                oprot.writeBool(struct.isSideloaded);
            }
            if (struct.isSetLastUpdateTime()) {
                oprot.writeI64(struct.lastUpdateTime);
            }
            if (struct.isSetFirstInstallTime()) {
                oprot.writeI64(struct.firstInstallTime);
            }
            if (struct.isSetVersionCode()) {
                oprot.writeI32(struct.versionCode);
            }
            if (struct.isSetVersionName()) {
                oprot.writeString(struct.versionName);
            }
        }
    }
    
    /**
     * As with the standard factory, a new tuple scheme is made on every lookup.
     */
    public static class LShortcutTupleSchemeFactory implements SchemeFactory
    {
        private LShortcutTupleSchemeFactory() {
        }
        
        @Override
        public LShortcutTupleScheme getScheme() {
            return new LShortcutTupleScheme();
        }
    }
    
    /**
     * Maps each field to its Thrift id and wire name for the generic accessors; the declaration
     * order matches the id order used by compareTo, toString and both writers.
     */
    public enum _Fields implements TFieldIdEnum
    {
        ID((short) 1, "id"),
        FRIENDLY_NAME((short) 2,
                "friendlyName"),
        IMAGE_URI((short) 3, "imageUri"),
        PINNED((short) 4, "pinned"),
        LAST_ACCESS_DATE((short) 5,
                "lastAccessDate"),
        IS_INSTALLED((short) 6,
                "isInstalled"),
        IS_ADULT_ASIN((short) 7,
                "isAdultAsin"),
        IS_FAVORITE((short) 8,
                "isFavorite"),
        IS_SIDELOADED((short) 9,
                "isSideloaded"),
        LAST_UPDATE_TIME((short) 10,
                "lastUpdateTime"),
        FIRST_INSTALL_TIME((short) 11,
                "firstInstallTime"),
        VERSION_CODE((short) 12,
                "versionCode"),
        VERSION_NAME((short) 13,
                "versionName");
        
        /**
         * Filled once when the enum class is initialized, with one entry for every constant, keyed
         * by its exact, case-sensitive wire name.
         */
        private static final Map<String, _Fields> byName;
        
        static {
            byName = new HashMap<String, _Fields>();
            for (final _Fields field : EnumSet
                    .allOf(_Fields.class)) {
                LShortcut._Fields.byName.put(field.getFieldName(), field);
            }
        }
        
        /**
         * Returns null for an unknown or null name.
         */
        public static _Fields findByName(final String name) {
            return LShortcut._Fields.byName.get(name);
        }
        
        /**
         * Returns null for any id outside 1 to 13; the standard read uses its own switch and never
         * calls this.
         */
        public static _Fields findByThriftId(final int fieldId) {
            switch (fieldId) {
            case 1: {
                return ID;
            }
            case 2: {
                return FRIENDLY_NAME;
            }
            case 3: {
                return IMAGE_URI;
            }
            case 4: {
                return PINNED;
            }
            case 5: {
                return LAST_ACCESS_DATE;
            }
            case 6: {
                return IS_INSTALLED;
            }
            case 7: {
                return IS_ADULT_ASIN;
            }
            case 8: {
                return IS_FAVORITE;
            }
            case 9: {
                return IS_SIDELOADED;
            }
            case 10: {
                return LAST_UPDATE_TIME;
            }
            case 11: {
                return FIRST_INSTALL_TIME;
            }
            case 12: {
                return VERSION_CODE;
            }
            case 13: {
                return VERSION_NAME;
            }
            default: {
                return null;
            }
            }
        }
        
        /**
         * Throwing form of findByThriftId. Example: findByThriftIdOrThrow(14) throws
         * IllegalArgumentException with the message Field 14 doesn't exist!.
         */
        public static _Fields findByThriftIdOrThrow(
                final int fieldId) {
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }
        
        private final String _fieldName;
        private final short _thriftId;
        
        private _Fields(final short thriftId,
                final String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }
        
        @Override
        public String getFieldName() {
            return this._fieldName;
        }
        
        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }
}
