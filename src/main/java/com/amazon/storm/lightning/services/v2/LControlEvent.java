/*
 * Holds one control event of eight optional fields, two booleans and six strings, and moves it to
 * and from Apache Thrift protocols. Presence is tracked in two ways: each boolean has a bit in a
 * private byte, while a string counts as present exactly when it is non-null. equals, compareTo,
 * toString and both wire schemes all ask the isSet methods, so they agree on which fields exist.
 * read and write look up a scheme object in a static map keyed by the protocol's scheme class. The
 * standard scheme writes tagged fields, and the tuple scheme writes a presence bitmap followed by
 * bare values. Java serialization goes through the compact protocol.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TFieldMetadata;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.io.IOException;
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Implements TBase so that library protocols and helpers can drive it generically. Each
 * field-level operation also has a TFieldIdEnum overload that casts to _Fields and delegates to
 * the typed version.
 */
@SuppressWarnings("all") public class LControlEvent implements TBase, Serializable, Cloneable {

  /**
   * Struct header passed to writeStructBegin by the standard scheme; only protocols that record
   * struct names make use of the name.
   */
  private static final TStruct STRUCT_DESC = new TStruct("LControlEvent");

  /**
   * Each descriptor pairs a wire id with a Thrift type code. In the library's type table 2 is bool
   * and 11 is string, and the standard reader checks the same codes.
   */
  private static final TField SHOW_TUTORIAL_FIELD_DESC = new TField("showTutorial", (byte)2, (short)1);
  private static final TField INSTALLATION_UUID_FIELD_DESC = new TField("installationUuid", (byte)11, (short)2);
  private static final TField APP_VERSION_FIELD_DESC = new TField("appVersion", (byte)11, (short)3);
  private static final TField BUILD_INFO_FIELD_DESC = new TField("buildInfo", (byte)11, (short)4);
  private static final TField OS_VERSION_FIELD_DESC = new TField("osVersion", (byte)11, (short)5);
  private static final TField FRIENDLY_NAME_FIELD_DESC = new TField("friendlyName", (byte)11, (short)6);
  private static final TField DSN_FIELD_DESC = new TField("dsn", (byte)11, (short)7);
  private static final TField UNENCRYPTED_INPUTS_FIELD_DESC = new TField("unencryptedInputs", (byte)2, (short)8);

  /**
   * Filled once by the static block below. read and write fetch the entry for the protocol's
   * getScheme(), so only the standard and tuple schemes are served.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

  /**
   * A primitive boolean cannot be null, so its presence is kept in bit 0 of __isset_bitfield
   * rather than in the value.
   */
  @TFieldMetadata(id=1, isSetIndex=0) public boolean showTutorial;

  /**
   * Like the other five strings, this field is present exactly when it is non-null; no separate
   * flag exists for it.
   */
  @TFieldMetadata(id=2) public String installationUuid;

  @TFieldMetadata(id=3) public String appVersion;

  @TFieldMetadata(id=4) public String buildInfo;

  @TFieldMetadata(id=5) public String osVersion;

  @TFieldMetadata(id=6) public String friendlyName;

  @TFieldMetadata(id=7) public String dsn;

  /**
   * Presence is kept in bit 1 of __isset_bitfield.
   */
  @TFieldMetadata(id=8, isSetIndex=1) public boolean unencryptedInputs;
  /**
   * Bit 0 flags showTutorial and bit 1 flags unencryptedInputs; the other six bits stay zero. The
   * copy constructor copies the whole byte, and readObject zeroes it.
   */
  private byte __isset_bitfield = 0;

  private static final int __SHOWTUTORIAL_ISSET_ID = 0;
  private static final int __UNENCRYPTEDINPUTS_ISSET_ID = 1;

  static {
    // Exactly two entries are registered, one per scheme class. The factories are stateless and
    // hand out a new scheme on each call.
    schemes.put(StandardScheme.class, new LControlEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new LControlEventTupleSchemeFactory());
  }

  private _Fields optionals[] = new _Fields[]{_Fields.SHOW_TUTORIAL,_Fields.INSTALLATION_UUID,_Fields.APP_VERSION,_Fields.BUILD_INFO,_Fields.OS_VERSION,_Fields.FRIENDLY_NAME,_Fields.DSN,_Fields.UNENCRYPTED_INPUTS};
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SHOW_TUTORIAL((short)1, "showTutorial"),
    INSTALLATION_UUID((short)2, "installationUuid"),
    APP_VERSION((short)3, "appVersion"),
    BUILD_INFO((short)4, "buildInfo"),
    OS_VERSION((short)5, "osVersion"),
    FRIENDLY_NAME((short)6, "friendlyName"),
    DSN((short)7, "dsn"),
    UNENCRYPTED_INPUTS((short)8, "unencryptedInputs");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills byName from every constant's wire name, so findByName costs one map lookup; for
      // example "dsn" maps to DSN and an unknown name maps to null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    @SuppressWarnings("unused") public static _Fields findByThriftId(int fieldId) {
      // The cases follow the declared wire ids 1 to 8. Any other id, such as 0 or 9, yields null,
      // and fieldForId passes that null on to its caller.
      switch(fieldId) {
        case 1: // SHOW_TUTORIAL
          return SHOW_TUTORIAL;
        case 2: // INSTALLATION_UUID
          return INSTALLATION_UUID;
        case 3: // APP_VERSION
          return APP_VERSION;
        case 4: // BUILD_INFO
          return BUILD_INFO;
        case 5: // OS_VERSION
          return OS_VERSION;
        case 6: // FRIENDLY_NAME
          return FRIENDLY_NAME;
        case 7: // DSN
          return DSN;
        case 8: // UNENCRYPTED_INPUTS
          return UNENCRYPTED_INPUTS;
        default:
          return null;
      }
    }

    /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
    @SuppressWarnings("unused") public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Turns the null from findByThriftId into an exception that carries the id, for example
      // "Field 9 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /** Find the _Fields constant that matches name, or null if its not found. */
    @SuppressWarnings("unused") public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Wire id written in field headers; it is fixed per constant and always matches the id of the
     * corresponding FIELD_DESC.
     */
    private final short _thriftId;
    /**
     * Name used as the key in byName and in metadata lookups.
     */
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Read-only map from each field to its name, requirement and value type, keyed in declaration
   * order.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // Every entry uses requirement code 2, which is optional in the library's requirement table.
    // The value type is 2 (bool) for the two flags and 11 (string) for the rest.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SHOW_TUTORIAL, new FieldMetaData("showTutorial", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.INSTALLATION_UUID, new FieldMetaData("installationUuid", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.APP_VERSION, new FieldMetaData("appVersion", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.BUILD_INFO, new FieldMetaData("buildInfo", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.OS_VERSION, new FieldMetaData("osVersion", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.FRIENDLY_NAME, new FieldMetaData("friendlyName", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DSN, new FieldMetaData("dsn", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.UNENCRYPTED_INPUTS, new FieldMetaData("unencryptedInputs", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)2)));
    // Wrapped as unmodifiable before it is published, then registered with FieldMetaData so
    // library code can find this struct's field layout from its class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(LControlEvent.class, metaDataMap);
  }

  /**
   * Leaves every field absent: each string is null, each boolean is false, and both presence bits
   * are clear.
   */
  public LControlEvent() {
  }

  /**
   * Copies the isset flags, the boolean fields and every set string field of the given event.
   */
  public LControlEvent(LControlEvent other) {
    // Copying the whole byte carries both boolean presence bits at once. Strings are immutable, so
    // sharing the references is enough.
    __isset_bitfield = other.__isset_bitfield;
    // The booleans are copied even when they are unset, so the copy matches the source value for
    // value.
    this.showTutorial = other.showTutorial;
    if (other.isSetInstallationUuid()) {
      this.installationUuid = other.installationUuid;
    }
    if (other.isSetAppVersion()) {
      this.appVersion = other.appVersion;
    }
    if (other.isSetBuildInfo()) {
      this.buildInfo = other.buildInfo;
    }
    if (other.isSetOsVersion()) {
      this.osVersion = other.osVersion;
    }
    if (other.isSetFriendlyName()) {
      this.friendlyName = other.friendlyName;
    }
    if (other.isSetDsn()) {
      this.dsn = other.dsn;
    }
    this.unencryptedInputs = other.unencryptedInputs;
  }

  @Override
  public LControlEvent deepCopy() {
    // Delegates to the copy constructor; because no field holds a mutable object, this copy is
    // fully independent of the source.
    return new LControlEvent(this);
  }

  @Override
  public void clear() {
    // Clears the presence bit and also resets the value to false, so the event looks the same as a
    // newly constructed one.
    setShowTutorialIsSet(false);
    this.showTutorial = false;
    this.installationUuid = null;
    this.appVersion = null;
    this.buildInfo = null;
    this.osVersion = null;
    this.friendlyName = null;
    this.dsn = null;
    setUnencryptedInputsIsSet(false);
    this.unencryptedInputs = false;
  }

  public boolean isShowTutorial() {
    return this.showTutorial;
  }

  /**
   * Stores the value and marks it present, then returns this so that calls can be chained.
   */
  public LControlEvent setShowTutorial(boolean showTutorial) {
    this.showTutorial = showTutorial;
    setShowTutorialIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit and leaves the old value in place. After setShowTutorial(true)
   * followed by this call, isShowTutorial still returns true while isSetShowTutorial returns
   * false.
   */
  public void unsetShowTutorial() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __SHOWTUTORIAL_ISSET_ID);
  }

  /** Returns true if field showTutorial is set (has been assigned a value) and false otherwise */
  public boolean isSetShowTutorial() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __SHOWTUTORIAL_ISSET_ID);
  }

  /**
   * Flips only bit 0; the stored boolean is not touched.
   */
  public void setShowTutorialIsSet(boolean isSet) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __SHOWTUTORIAL_ISSET_ID, isSet);
  }

  public String getInstallationUuid() {
    return this.installationUuid;
  }

  /**
   * Passing null here is the same as unsetting, because presence is read from nullness.
   */
  public LControlEvent setInstallationUuid(String installationUuid) {
    this.installationUuid = installationUuid;
    return this;
  }

  public void unsetInstallationUuid() {
    // Dropping the value is the only way to mark a string field absent.
    this.installationUuid = null;
  }

  /** Returns true if field installationUuid is set (has been assigned a value) and false otherwise */
  public boolean isSetInstallationUuid() {
    return this.installationUuid != null;
  }

  /**
   * Passing true does nothing, because a string is present only while it holds a value; passing
   * false discards the value.
   */
  public void setInstallationUuidIsSet(boolean isSet) {
    if (!isSet) {
      this.installationUuid = null;
    }
  }

  public String getAppVersion() {
    return this.appVersion;
  }

  /**
   * As with every string setter, a null argument leaves the field absent and no flag is changed.
   */
  public LControlEvent setAppVersion(String appVersion) {
    this.appVersion = appVersion;
    return this;
  }

  public void unsetAppVersion() {
    this.appVersion = null;
  }

  /** Returns true if field appVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetAppVersion() {
    return this.appVersion != null;
  }

  /**
   * Only the false case has an effect, for the same reason as in setInstallationUuidIsSet.
   */
  public void setAppVersionIsSet(boolean isSet) {
    if (!isSet) {
      this.appVersion = null;
    }
  }

  public String getBuildInfo() {
    return this.buildInfo;
  }

  /**
   * Chainable setter; null is accepted and makes the field absent.
   */
  public LControlEvent setBuildInfo(String buildInfo) {
    this.buildInfo = buildInfo;
    return this;
  }

  public void unsetBuildInfo() {
    this.buildInfo = null;
  }

  /** Returns true if field buildInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetBuildInfo() {
    return this.buildInfo != null;
  }

  public void setBuildInfoIsSet(boolean isSet) {
    if (!isSet) {
      this.buildInfo = null;
    }
  }

  public String getOsVersion() {
    return this.osVersion;
  }

  /**
   * Chainable setter; null is accepted and makes the field absent.
   */
  public LControlEvent setOsVersion(String osVersion) {
    this.osVersion = osVersion;
    return this;
  }

  public void unsetOsVersion() {
    this.osVersion = null;
  }

  /** Returns true if field osVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetOsVersion() {
    return this.osVersion != null;
  }

  public void setOsVersionIsSet(boolean isSet) {
    if (!isSet) {
      this.osVersion = null;
    }
  }

  public String getFriendlyName() {
    return this.friendlyName;
  }

  /**
   * Chainable setter; null is accepted and makes the field absent.
   */
  public LControlEvent setFriendlyName(String friendlyName) {
    this.friendlyName = friendlyName;
    return this;
  }

  public void unsetFriendlyName() {
    this.friendlyName = null;
  }

  /** Returns true if field friendlyName is set (has been assigned a value) and false otherwise */
  public boolean isSetFriendlyName() {
    return this.friendlyName != null;
  }

  public void setFriendlyNameIsSet(boolean isSet) {
    if (!isSet) {
      this.friendlyName = null;
    }
  }

  public String getDsn() {
    return this.dsn;
  }

  /**
   * Chainable setter; null is accepted and makes the field absent.
   */
  public LControlEvent setDsn(String dsn) {
    this.dsn = dsn;
    return this;
  }

  public void unsetDsn() {
    this.dsn = null;
  }

  /** Returns true if field dsn is set (has been assigned a value) and false otherwise */
  public boolean isSetDsn() {
    return this.dsn != null;
  }

  public void setDsnIsSet(boolean isSet) {
    if (!isSet) {
      this.dsn = null;
    }
  }

  public boolean isUnencryptedInputs() {
    return this.unencryptedInputs;
  }

  /**
   * Stores the value and sets bit 1, so false becomes an explicit present value that both schemes
   * will write.
   */
  public LControlEvent setUnencryptedInputs(boolean unencryptedInputs) {
    this.unencryptedInputs = unencryptedInputs;
    setUnencryptedInputsIsSet(true);
    return this;
  }

  /**
   * As with unsetShowTutorial, only bit 1 is cleared and the stored value remains.
   */
  public void unsetUnencryptedInputs() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __UNENCRYPTEDINPUTS_ISSET_ID);
  }

  /** Returns true if field unencryptedInputs is set (has been assigned a value) and false otherwise */
  public boolean isSetUnencryptedInputs() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __UNENCRYPTEDINPUTS_ISSET_ID);
  }

  public void setUnencryptedInputsIsSet(boolean isSet) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __UNENCRYPTEDINPUTS_ISSET_ID, isSet);
  }

  /**
   * A null value unsets the field; any other value is cast to Boolean or String, so a value of the
   * wrong type throws ClassCastException. A null field throws NullPointerException from the
   * switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SHOW_TUTORIAL:
      if (value == null) {
        unsetShowTutorial();
      } else {
        // Unboxes the value and goes through setShowTutorial so that the presence bit is set as
        // well.
        setShowTutorial((Boolean)value);
      }
      break;

    case INSTALLATION_UUID:
      if (value == null) {
        unsetInstallationUuid();
      } else {
        setInstallationUuid((String)value);
      }
      break;

    case APP_VERSION:
      if (value == null) {
        unsetAppVersion();
      } else {
        setAppVersion((String)value);
      }
      break;

    case BUILD_INFO:
      if (value == null) {
        unsetBuildInfo();
      } else {
        setBuildInfo((String)value);
      }
      break;

    case OS_VERSION:
      if (value == null) {
        unsetOsVersion();
      } else {
        setOsVersion((String)value);
      }
      break;

    case FRIENDLY_NAME:
      if (value == null) {
        unsetFriendlyName();
      } else {
        setFriendlyName((String)value);
      }
      break;

    case DSN:
      if (value == null) {
        unsetDsn();
      } else {
        setDsn((String)value);
      }
      break;

    case UNENCRYPTED_INPUTS:
      if (value == null) {
        unsetUnencryptedInputs();
      } else {
        setUnencryptedInputs((Boolean)value);
      }
      break;

    }
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    // Casts to _Fields, so a TFieldIdEnum belonging to another struct throws ClassCastException.
    setFieldValue((_Fields) field, value);
  }

  /**
   * Booleans are returned boxed even when unset, so callers must ask isSet to tell absent from
   * false. An unset string is returned as null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SHOW_TUTORIAL:
      return Boolean.valueOf(isShowTutorial());

    case INSTALLATION_UUID:
      return getInstallationUuid();

    case APP_VERSION:
      return getAppVersion();

    case BUILD_INFO:
      return getBuildInfo();

    case OS_VERSION:
      return getOsVersion();

    case FRIENDLY_NAME:
      return getFriendlyName();

    case DSN:
      return getDsn();

    case UNENCRYPTED_INPUTS:
      return Boolean.valueOf(isUnencryptedInputs());

    }
    // None of the eight current constants reaches this line, because each one returns inside the
    // switch.
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    return getFieldValue((_Fields) field);
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException instead of letting the switch fail.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SHOW_TUTORIAL:
      return isSetShowTutorial();
    case INSTALLATION_UUID:
      return isSetInstallationUuid();
    case APP_VERSION:
      return isSetAppVersion();
    case BUILD_INFO:
      return isSetBuildInfo();
    case OS_VERSION:
      return isSetOsVersion();
    case FRIENDLY_NAME:
      return isSetFriendlyName();
    case DSN:
      return isSetDsn();
    case UNENCRYPTED_INPUTS:
      return isSetUnencryptedInputs();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    return isSet((_Fields) field);
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not an LControlEvent compares unequal; a match is handed to the typed
    // overload.
    if (that == null)
      return false;
    if (that instanceof LControlEvent)
      return this.equals((LControlEvent)that);
    return false;
  }

  /**
   * Checks fields in id order. A field present on only one side makes the events unequal, a field
   * present on both must hold equal values, and a field absent on both is ignored. For example,
   * unencryptedInputs set to false on one event and unset on the other gives false, even though
   * both fields hold false.
   */
  public boolean equals(LControlEvent that) {
    if (that == null)
      return false;

    boolean this_present_showTutorial = true && this.isSetShowTutorial();
    boolean that_present_showTutorial = true && that.isSetShowTutorial();
    if (this_present_showTutorial || that_present_showTutorial) {
      if (!(this_present_showTutorial && that_present_showTutorial))
        return false;
      if (this.showTutorial != that.showTutorial)
        return false;
    }

    boolean this_present_installationUuid = true && this.isSetInstallationUuid();
    boolean that_present_installationUuid = true && that.isSetInstallationUuid();
    if (this_present_installationUuid || that_present_installationUuid) {
      if (!(this_present_installationUuid && that_present_installationUuid))
        return false;
      // Calling equals cannot throw here, because this point is reached only when both strings are
      // non-null.
      if (!this.installationUuid.equals(that.installationUuid))
        return false;
    }

    boolean this_present_appVersion = true && this.isSetAppVersion();
    boolean that_present_appVersion = true && that.isSetAppVersion();
    if (this_present_appVersion || that_present_appVersion) {
      if (!(this_present_appVersion && that_present_appVersion))
        return false;
      if (!this.appVersion.equals(that.appVersion))
        return false;
    }

    boolean this_present_buildInfo = true && this.isSetBuildInfo();
    boolean that_present_buildInfo = true && that.isSetBuildInfo();
    if (this_present_buildInfo || that_present_buildInfo) {
      if (!(this_present_buildInfo && that_present_buildInfo))
        return false;
      if (!this.buildInfo.equals(that.buildInfo))
        return false;
    }

    boolean this_present_osVersion = true && this.isSetOsVersion();
    boolean that_present_osVersion = true && that.isSetOsVersion();
    if (this_present_osVersion || that_present_osVersion) {
      if (!(this_present_osVersion && that_present_osVersion))
        return false;
      if (!this.osVersion.equals(that.osVersion))
        return false;
    }

    boolean this_present_friendlyName = true && this.isSetFriendlyName();
    boolean that_present_friendlyName = true && that.isSetFriendlyName();
    if (this_present_friendlyName || that_present_friendlyName) {
      if (!(this_present_friendlyName && that_present_friendlyName))
        return false;
      if (!this.friendlyName.equals(that.friendlyName))
        return false;
    }

    boolean this_present_dsn = true && this.isSetDsn();
    boolean that_present_dsn = true && that.isSetDsn();
    if (this_present_dsn || that_present_dsn) {
      if (!(this_present_dsn && that_present_dsn))
        return false;
      if (!this.dsn.equals(that.dsn))
        return false;
    }

    boolean this_present_unencryptedInputs = true && this.isSetUnencryptedInputs();
    boolean that_present_unencryptedInputs = true && that.isSetUnencryptedInputs();
    if (this_present_unencryptedInputs || that_present_unencryptedInputs) {
      if (!(this_present_unencryptedInputs && that_present_unencryptedInputs))
        return false;
      if (this.unencryptedInputs != that.unencryptedInputs)
        return false;
    }

    return true;
  }

  /**
   * Every event hashes to 0, which stays consistent with equals whatever fields are set.
   */
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    // Casts the argument, so an object of another type throws ClassCastException.
    return compareTo((LControlEvent) other);
  }

  /**
   * Orders field by field in id order, first by presence and then by value when both sides have
   * the field. An absent field sorts before a present one. For example, if only this event has
   * showTutorial set, Boolean.valueOf(true).compareTo(false) gives 1 and the method returns 1 at
   * once. A null other throws NullPointerException.
   */
  public int compareTo(LControlEvent other) {
    // An instance of a different class is ordered by class name instead of by its fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetShowTutorial()).compareTo(other.isSetShowTutorial());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowTutorial()) {
      // Booleans order false before true, so a present false sorts ahead of a present true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.showTutorial, other.showTutorial);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInstallationUuid()).compareTo(other.isSetInstallationUuid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInstallationUuid()) {
      // Reached only when both strings are present, so neither argument is null.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.installationUuid, other.installationUuid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAppVersion()).compareTo(other.isSetAppVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppVersion()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appVersion, other.appVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBuildInfo()).compareTo(other.isSetBuildInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBuildInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.buildInfo, other.buildInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOsVersion()).compareTo(other.isSetOsVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOsVersion()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.osVersion, other.osVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFriendlyName()).compareTo(other.isSetFriendlyName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFriendlyName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.friendlyName, other.friendlyName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDsn()).compareTo(other.isSetDsn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDsn()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dsn, other.dsn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUnencryptedInputs()).compareTo(other.isSetUnencryptedInputs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnencryptedInputs()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.unencryptedInputs, other.unencryptedInputs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for an unknown id rather than throwing an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches on the protocol's scheme class; if that class is not registered, get returns null
   * and the call throws NullPointerException. The read fills this instance without clearing it
   * first, so fields missing from the input keep their current values.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read, so the encoding depends on the protocol that is passed in.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, in id order and separated by commas. For example, showTutorial
    // true and dsn "x" give LControlEvent(showTutorial:true, dsn:x), and an empty event gives
    // LControlEvent().
    StringBuilder sb = new StringBuilder("LControlEvent(");
    // The flag suppresses the separator before the first listed field, whichever field that turns
    // out to be.
    boolean first = true;

    if (isSetShowTutorial()) {
      sb.append("showTutorial:");
      sb.append(this.showTutorial);
      first = false;
    }
    if (isSetInstallationUuid()) {
      if (!first) sb.append(", ");
      sb.append("installationUuid:");
      if (this.installationUuid == null) {
        sb.append("null");
      } else {
        sb.append(this.installationUuid);
      }
      first = false;
    }
    if (isSetAppVersion()) {
      if (!first) sb.append(", ");
      sb.append("appVersion:");
      if (this.appVersion == null) {
        sb.append("null");
      } else {
        sb.append(this.appVersion);
      }
      first = false;
    }
    if (isSetBuildInfo()) {
      if (!first) sb.append(", ");
      sb.append("buildInfo:");
      if (this.buildInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.buildInfo);
      }
      first = false;
    }
    if (isSetOsVersion()) {
      if (!first) sb.append(", ");
      sb.append("osVersion:");
      if (this.osVersion == null) {
        sb.append("null");
      } else {
        sb.append(this.osVersion);
      }
      first = false;
    }
    if (isSetFriendlyName()) {
      if (!first) sb.append(", ");
      sb.append("friendlyName:");
      if (this.friendlyName == null) {
        sb.append("null");
      } else {
        sb.append(this.friendlyName);
      }
      first = false;
    }
    if (isSetDsn()) {
      if (!first) sb.append(", ");
      sb.append("dsn:");
      if (this.dsn == null) {
        sb.append("null");
      } else {
        sb.append(this.dsn);
      }
      first = false;
    }
    if (isSetUnencryptedInputs()) {
      if (!first) sb.append(", ");
      sb.append("unencryptedInputs:");
      sb.append(this.unencryptedInputs);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so every field stays optional: reading accepts any subset of fields and
   * writing never refuses.
   */
  public void validate() {
  }

  /**
   * Java serialization writes the Thrift compact encoding of the fields to the object stream, and
   * any TException is wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      // Deserialization runs no constructor or field initializer of this class, so the presence
      // bits are zeroed explicitly before the read sets the bits for fields that are present.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme on each getScheme call. The private constructor means only this outer
   * class creates the factory, in its static block.
   */
  public static class LControlEventStandardSchemeFactory implements SchemeFactory {
    private LControlEventStandardSchemeFactory() {
    }

    public LControlEventStandardScheme getScheme() {
      return new LControlEventStandardScheme();
    }
  }

  /**
   * Tagged encoding: every value is preceded by a header that carries its id and type.
   */
  public static class LControlEventStandardScheme extends StandardScheme {

    private LControlEventStandardScheme() {
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      // Casts to this struct type; a struct of any other type throws ClassCastException.
      read(iprot, (LControlEvent) struct);
    }

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      write(oprot, (LControlEvent) struct);
    }

    /**
     * Loops over tagged fields until the stop marker, so fields may arrive in any order and each
     * one is optional. A known id with an unexpected type, or an unknown id, goes to
     * TProtocolUtil.skip, which consumes the value so that the next header lines up.
     */
    public void read(TProtocol iprot, LControlEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // SHOW_TUTORIAL
            // Type 2 is bool; a field with a matching id but a different type is skipped rather
            // than rejected.
            if (schemeField.type == 2) {
              struct.showTutorial = iprot.readBool();
              // Marks the boolean present, so a false read from the wire differs from a missing
              // field.
              struct.setShowTutorialIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INSTALLATION_UUID
            // Type 11 is string.
            if (schemeField.type == 11) {
              struct.installationUuid = iprot.readString();
              // After a string has been assigned, setting the flag to true changes nothing;
              // presence already follows from the value.
              struct.setInstallationUuidIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // APP_VERSION
            if (schemeField.type == 11) {
              struct.appVersion = iprot.readString();
              struct.setAppVersionIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BUILD_INFO
            if (schemeField.type == 11) {
              struct.buildInfo = iprot.readString();
              struct.setBuildInfoIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // OS_VERSION
            if (schemeField.type == 11) {
              struct.osVersion = iprot.readString();
              struct.setOsVersionIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // FRIENDLY_NAME
            if (schemeField.type == 11) {
              struct.friendlyName = iprot.readString();
              struct.setFriendlyNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DSN
            if (schemeField.type == 11) {
              struct.dsn = iprot.readString();
              struct.setDsnIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // UNENCRYPTED_INPUTS
            if (schemeField.type == 2) {
              struct.unencryptedInputs = iprot.readBool();
              struct.setUnencryptedInputsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids this struct does not know are consumed and dropped, so a sender with extra
            // fields can still be read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Field end and struct end are called after each field and at the end so the protocol
        // stays in step with its framing.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Has no effect at present, since validate performs no checks.
      struct.validate();
    }

    /**
     * Writes only present fields, in id order, each as a header, a value and an end marker, then
     * the stop marker that the reader's type-0 check looks for. An event with nothing set writes
     * only the struct begin, the stop marker and the struct end.
     */
    public void write(TProtocol oprot, LControlEvent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A boolean is written only when its bit is set, so an unset flag never appears on the wire,
      // whatever its stored value.
      if (struct.isSetShowTutorial()) {
        oprot.writeFieldBegin(SHOW_TUTORIAL_FIELD_DESC);
        oprot.writeBool(struct.showTutorial);
        oprot.writeFieldEnd();
      }
      // Both checks test the same nullness, so a null string is left out of the output.
      if (struct.installationUuid != null) {
        if (struct.isSetInstallationUuid()) {
          oprot.writeFieldBegin(INSTALLATION_UUID_FIELD_DESC);
          oprot.writeString(struct.installationUuid);
          oprot.writeFieldEnd();
        }
      }
      if (struct.appVersion != null) {
        if (struct.isSetAppVersion()) {
          oprot.writeFieldBegin(APP_VERSION_FIELD_DESC);
          oprot.writeString(struct.appVersion);
          oprot.writeFieldEnd();
        }
      }
      if (struct.buildInfo != null) {
        if (struct.isSetBuildInfo()) {
          oprot.writeFieldBegin(BUILD_INFO_FIELD_DESC);
          oprot.writeString(struct.buildInfo);
          oprot.writeFieldEnd();
        }
      }
      if (struct.osVersion != null) {
        if (struct.isSetOsVersion()) {
          oprot.writeFieldBegin(OS_VERSION_FIELD_DESC);
          oprot.writeString(struct.osVersion);
          oprot.writeFieldEnd();
        }
      }
      if (struct.friendlyName != null) {
        if (struct.isSetFriendlyName()) {
          oprot.writeFieldBegin(FRIENDLY_NAME_FIELD_DESC);
          oprot.writeString(struct.friendlyName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.dsn != null) {
        if (struct.isSetDsn()) {
          oprot.writeFieldBegin(DSN_FIELD_DESC);
          oprot.writeString(struct.dsn);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetUnencryptedInputs()) {
        oprot.writeFieldBegin(UNENCRYPTED_INPUTS_FIELD_DESC);
        oprot.writeBool(struct.unencryptedInputs);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the reader's loop; without it the reader would take the next bytes as
      // another field header.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class LControlEventTupleSchemeFactory implements SchemeFactory {
    private LControlEventTupleSchemeFactory() {
    }

    /**
     * Returns a new tuple scheme on each call.
     */
    public LControlEventTupleScheme getScheme() {
      return new LControlEventTupleScheme();
    }
  }

  /**
   * Writes no field headers, so the writer and reader must agree on bit positions and on the order
   * of values. The bitmap is the only record of which values follow.
   */
  public static class LControlEventTupleScheme extends TupleScheme {

    private LControlEventTupleScheme() {
    }

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      LControlEvent typedStruct = (LControlEvent)struct;
      // Tuple encoding needs the bitmap operations of TTupleProtocol; any other protocol type
      // throws ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // one bit per field tells the reader which values follow
      BitSet optionals = new BitSet();
      // Bit index equals the wire id minus one, from bit 0 for showTutorial to bit 7 for
      // unencryptedInputs.
      if (typedStruct.isSetShowTutorial()) {
        optionals.set(0);
      }
      if (typedStruct.isSetInstallationUuid()) {
        optionals.set(1);
      }
      if (typedStruct.isSetAppVersion()) {
        optionals.set(2);
      }
      if (typedStruct.isSetBuildInfo()) {
        optionals.set(3);
      }
      if (typedStruct.isSetOsVersion()) {
        optionals.set(4);
      }
      if (typedStruct.isSetFriendlyName()) {
        optionals.set(5);
      }
      if (typedStruct.isSetDsn()) {
        optionals.set(6);
      }
      if (typedStruct.isSetUnencryptedInputs()) {
        optionals.set(7);
      }
      // Exactly 8 bits are written, one per field. For example, with showTutorial and dsn present,
      // bits 0 and 6 are set and the output continues with a bool and then a string.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same order as the bits, with absent fields contributing nothing.
      if (typedStruct.isSetShowTutorial()) {
        oprot.writeBool(typedStruct.showTutorial);
      }
      if (typedStruct.isSetInstallationUuid()) {
        oprot.writeString(typedStruct.installationUuid);
      }
      if (typedStruct.isSetAppVersion()) {
        oprot.writeString(typedStruct.appVersion);
      }
      if (typedStruct.isSetBuildInfo()) {
        oprot.writeString(typedStruct.buildInfo);
      }
      if (typedStruct.isSetOsVersion()) {
        oprot.writeString(typedStruct.osVersion);
      }
      if (typedStruct.isSetFriendlyName()) {
        oprot.writeString(typedStruct.friendlyName);
      }
      if (typedStruct.isSetDsn()) {
        oprot.writeString(typedStruct.dsn);
      }
      if (typedStruct.isSetUnencryptedInputs()) {
        oprot.writeBool(typedStruct.unencryptedInputs);
      }
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      // Casts both the struct and the protocol, so the wrong types throw ClassCastException.
      LControlEvent typedStruct = (LControlEvent)struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 8-bit width the writer used. Each set bit then consumes one value in id
      // order, and absent fields keep their current values.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        typedStruct.showTutorial = iprot.readBool();
        // Sets the presence bit together with the value, matching what the standard reader does.
        typedStruct.setShowTutorialIsSet(true);
      }
      if (incoming.get(1)) {
        typedStruct.installationUuid = iprot.readString();
        typedStruct.setInstallationUuidIsSet(true);
      }
      if (incoming.get(2)) {
        typedStruct.appVersion = iprot.readString();
        typedStruct.setAppVersionIsSet(true);
      }
      if (incoming.get(3)) {
        typedStruct.buildInfo = iprot.readString();
        typedStruct.setBuildInfoIsSet(true);
      }
      if (incoming.get(4)) {
        typedStruct.osVersion = iprot.readString();
        typedStruct.setOsVersionIsSet(true);
      }
      if (incoming.get(5)) {
        typedStruct.friendlyName = iprot.readString();
        typedStruct.setFriendlyNameIsSet(true);
      }
      if (incoming.get(6)) {
        typedStruct.dsn = iprot.readString();
        typedStruct.setDsnIsSet(true);
      }
      if (incoming.get(7)) {
        // Read last because its bit is the highest; changing this order would pair values with the
        // wrong fields.
        typedStruct.unencryptedInputs = iprot.readBool();
        typedStruct.setUnencryptedInputsIsSet(true);
      }
    }
  }

}
