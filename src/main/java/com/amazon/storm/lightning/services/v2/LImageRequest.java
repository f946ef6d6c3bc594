/*
 * Represents an image request made of a URI, a width and a height as an Apache Thrift struct. The
 * struct can be written and read through either the field-tagged standard scheme or the positional
 * tuple scheme, chosen in read and write from the static schemes map according to the protocol.
 * Width and height record their assignment in bits 0 and 1 of a byte bitfield, while the URI
 * counts as set when it is non-null. Java serialization is routed through the same Thrift path
 * using a compact protocol over the object streams. The _Fields enum and the metadata map let
 * generic Thrift code address fields by id or name through getFieldValue, setFieldValue and isSet.
 */
package com.amazon.storm.lightning.services.v2;


import org.apache.thrift.EncodingUtils;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;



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

public class LImageRequest implements TBase, Serializable, Cloneable {
    private static final int __HEIGHT_ISSET_ID = 1;
    private static final int __WIDTH_ISSET_ID = 0;
    /**
     * Each field descriptor pairs a name with a wire type code and a field id; the standard scheme
     * writes these descriptors and matches incoming ids 1 to 3 against them when reading.
     */
    private static final TStruct STRUCT_DESC = new TStruct("LImageRequest");
    private static final TField HEIGHT_FIELD_DESC = new TField("height", (byte) 8, (short) 3);
    /**
     * Keyed by scheme class and filled in the static block below; read and write look up the entry
     * for the scheme the protocol reports.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    private static final TField URI_FIELD_DESC = new TField("URI", (byte) 11, (short) 1);
    private static final TField WIDTH_FIELD_DESC = new TField("width", (byte) 8, (short) 2);
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit 0 tracks width and bit 1 tracks height, matching __WIDTH_ISSET_ID and __HEIGHT_ISSET_ID;
     * the URI needs no bit.
     */
    private byte __isset_bitfield;
    public String URI;
    public int height;
    public int width;

    public enum _Fields implements TFieldIdEnum {
        URI((short) 1, "URI"),
        WIDTH((short) 2, "width"),
        HEIGHT((short) 3, "height");

        /**
         * Filled once from every constant in the static block below, so findByName returns null
         * for unknown names; matching is case-sensitive, so "URI" is found but "uri" is not.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Maps wire ids 1, 2 and 3 to URI, WIDTH and HEIGHT; any other id, such as 0 or 4, yields
         * null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return URI;
            }
            if (fieldId == 2) {
                return WIDTH;
            }
            if (fieldId != 3) {
                return null;
            }
            return HEIGHT;
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 7 raises
         * IllegalArgumentException with the message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static class LImageRequestStandardSchemeFactory implements SchemeFactory {
        private LImageRequestStandardSchemeFactory() {
        }

        @Override
        public LImageRequestStandardScheme getScheme() {
            return new LImageRequestStandardScheme();
        }
    }

    public static class LImageRequestStandardScheme extends StandardScheme {
        private LImageRequestStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            read(iprot, (LImageRequest) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            write(oprot, (LImageRequest) struct);
        }

        /**
         * Reads fields until one arrives with type 0, which ends the struct, dispatching on the
         * field id and skipping any field whose id is unknown or whose type differs from the
         * expected one, so input carrying extra fields still reads.
         */
        public void read(TProtocol iprot, LImageRequest struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != 0) {
                    short s = schemeField.id;
                    if (s != 1) {
                        if (s != 2) {
                            if (s != 3) {
                                TProtocolUtil.skip(iprot, b);
                            } else if (b == 8) {
                                struct.height = iprot.readI32();
                                struct.setHeightIsSet(true);
                            } else {
                                TProtocolUtil.skip(iprot, b);
                            }
                        } else if (b == 8) {
                            struct.width = iprot.readI32();
                            struct.setWidthIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, b);
                        }
                    } else if (b == 11) {
                        struct.URI = iprot.readString();
                        struct.setURIIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, b);
                    }
                    // Each handled or skipped field is closed before the next readFieldBegin,
                    // keeping the protocol's field state in step.
                    iprot.readFieldEnd();
                } else {
                    // After the end marker, width is checked before height, and validate then
                    // requires a non-null URI; for example, input carrying only URI and width
                    // fails with the height message.
                    iprot.readStructEnd();
                    if (!struct.isSetWidth()) {
                        throw new TProtocolException("Required field 'width' was not found in serialized data! Struct: " + toString());
                    } else if (struct.isSetHeight()) {
                        struct.validate();
                        return;
                    } else {
                        throw new TProtocolException("Required field 'height' was not found in serialized data! Struct: " + toString());
                    }
                }
            }
        }

        public void write(TProtocol oprot, LImageRequest struct) throws TException {
            // Validation runs before anything is written, so an object with a null URI produces no
            // partial output.
            struct.validate();
            oprot.writeStructBegin(LImageRequest.STRUCT_DESC);
            // Width and height are written unconditionally, even when their set bits are clear, so
            // an unset value goes out as whatever int the field holds.
            if (struct.URI != null) {
                oprot.writeFieldBegin(LImageRequest.URI_FIELD_DESC);
                oprot.writeString(struct.URI);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(LImageRequest.WIDTH_FIELD_DESC);
            oprot.writeI32(struct.width);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(LImageRequest.HEIGHT_FIELD_DESC);
            oprot.writeI32(struct.height);
            oprot.writeFieldEnd();
            // The stop field marks the end of the struct and ends the reading side's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class LImageRequestTupleSchemeFactory implements SchemeFactory {
        private LImageRequestTupleSchemeFactory() {
        }

        @Override
        public LImageRequestTupleScheme getScheme() {
            return new LImageRequestTupleScheme();
        }
    }

    public static class LImageRequestTupleScheme extends TupleScheme {
        private LImageRequestTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            read(prot, (LImageRequest) struct);
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            write(prot, (LImageRequest) struct);
        }

        /**
         * Writes the three values positionally with no field ids or stop marker, so read must
         * consume them in the same order: URI, width, height.
         */
        public void write(TProtocol prot, LImageRequest struct) throws TException {
            TCompactProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.URI);
            oprot.writeI32(struct.width);
            oprot.writeI32(struct.height);
        }

        /**
         * Every field is marked set after reading, since the tuple form always carries all three
         * values.
         */
        public void read(TProtocol prot, LImageRequest struct) throws TException {
            TCompactProtocol iprot = (TTupleProtocol) prot;
            struct.URI = iprot.readString();
            struct.setURIIsSet(true);
            struct.width = iprot.readI32();
            struct.setWidthIsSet(true);
            struct.height = iprot.readI32();
            struct.setHeightIsSet(true);
        }
    }

    static {
        // One factory is registered per scheme class; read and write find the right factory
        // through the protocol's getScheme.
        schemes.put(StandardScheme.class, new LImageRequestStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LImageRequestTupleSchemeFactory());
        EnumMap<_Fields, FieldMetaData> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.URI, new FieldMetaData("URI", (byte) 1, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.WIDTH, new FieldMetaData("width", (byte) 1, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.HEIGHT, new FieldMetaData("height", (byte) 1, new FieldValueMetaData((byte) 8)));
        // Wrapped as unmodifiable before being registered globally with FieldMetaData, so callers
        // cannot alter the shared field metadata.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(LImageRequest.class, metaDataMap);
    }

    public LImageRequest() {
    }

    /**
     * The URI needs no flag call because a non-null value marks it set; only the width and height
     * bits are raised here.
     */
    public LImageRequest(String URI2, int width2, int height2) {
        this();
        this.URI = URI2;
        this.width = width2;
        setWidthIsSet(true);
        this.height = height2;
        setHeightIsSet(true);
    }

    public LImageRequest(LImageRequest other) {
        // Copying the whole byte carries both set bits at once; the URI String is shared rather
        // than copied, as Strings cannot change.
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetURI()) {
            this.URI = other.URI;
        }
        this.width = other.width;
        this.height = other.height;
    }

    @Override
    public LImageRequest deepCopy() {
        return new LImageRequest(this);
    }

    @Override
    public void clear() {
        // After clear, validate fails because the URI is null, and both set bits read false.
        this.URI = null;
        setWidthIsSet(false);
        this.width = 0;
        setHeightIsSet(false);
        this.height = 0;
    }

    public String getURI() {
        return this.URI;
    }

    /**
     * Returns this so setters can be chained, for example new
     * LImageRequest().setURI(u).setWidth(640).setHeight(480).
     */
    public LImageRequest setURI(String URI2) {
        this.URI = URI2;
        return this;
    }

    public void unsetURI() {
        this.URI = null;
    }

    public boolean isSetURI() {
        return this.URI != null;
    }

    /**
     * Passing true has no effect; the URI only becomes set when a non-null value is assigned.
     */
    public void setURIIsSet(boolean value) {
        if (!value) {
            this.URI = null;
        }
    }

    public int getWidth() {
        return this.width;
    }

    public LImageRequest setWidth(int width2) {
        this.width = width2;
        setWidthIsSet(true);
        return this;
    }

    public void unsetWidth() {
        // Only bit 0 is cleared and the width field keeps its value, so getWidth still returns the
        // old number after unsetting.
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetWidth() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setWidthIsSet(boolean value) {
        // setBit with false clears the bit, so this one method serves both setting and unsetting.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public int getHeight() {
        return this.height;
    }

    public LImageRequest setHeight(int height2) {
        this.height = height2;
        setHeightIsSet(true);
        return this;
    }

    public void unsetHeight() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetHeight() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setHeightIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        return getFieldValue((_Fields) field);
    }

    /**
     * Boxes the int fields into Integer; a null field argument makes the switch throw
     * NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case URI:
                return getURI();
            case WIDTH:
                return Integer.valueOf(getWidth());
            case HEIGHT:
                return Integer.valueOf(getHeight());
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        setFieldValue((_Fields) field, value);
    }

    /**
     * A null value unsets the field instead of storing anything, and a value that is not an
     * Integer for WIDTH or HEIGHT throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case URI:
                if (value == null) {
                    unsetURI();
                } else {
                    setURI((String) value);
                }
                break;
            case WIDTH:
                if (value == null) {
                    unsetWidth();
                } else {
                    setWidth(((Integer) value).intValue());
                }
                break;
            case HEIGHT:
                if (value == null) {
                    unsetHeight();
                } else {
                    setHeight(((Integer) value).intValue());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        return isSet((_Fields) field);
    }

    /**
     * A null field raises IllegalArgumentException, rather than the NullPointerException a switch
     * on null would throw.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case URI:
                    return isSetURI();
                case WIDTH:
                    return isSetWidth();
                case HEIGHT:
                    return isSetHeight();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LImageRequest) {
            return equals((LImageRequest) that);
        }
        return false;
    }

    /**
     * The URIs must be both absent, or both present and equal; width and height are compared by
     * value only, ignoring their set bits.
     */
    public boolean equals(LImageRequest that) {
        if (that == null) {
            return false;
        }
        boolean this_present_URI = isSetURI();
        boolean that_present_URI = that.isSetURI();
        if (((this_present_URI || that_present_URI) && (!this_present_URI || !that_present_URI || !this.URI.equals(that.URI))) || this.width != that.width || this.height != that.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant value keeps hashCode consistent with equals for any pair of instances.
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((LImageRequest) other);
    }

    /**
     * Orders first by class name, then field by field in declaration order, comparing set state
     * first and the value only when this side is set; for two requests with equal URIs, width 100
     * against width 200 returns a negative result.
     */
    public int compareTo(LImageRequest other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison2 = Boolean.valueOf(isSetURI()).compareTo(Boolean.valueOf(other.isSetURI()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetURI() && (lastComparison = TBaseHelper.compareTo(this.URI, other.URI)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = Boolean.valueOf(isSetWidth()).compareTo(Boolean.valueOf(other.isSetWidth()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetWidth() && (lastComparison = TBaseHelper.compareTo(this.width, other.width)) != 0) {
            return lastComparison;
        }
        int lastComparison4 = Boolean.valueOf(isSetHeight()).compareTo(Boolean.valueOf(other.isSetHeight()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        // Returns 0 when height is unset or the heights are equal, and otherwise the height
        // comparison.
        if (!isSetHeight() || (lastComparison = TBaseHelper.compareTo(this.height, other.height)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches to the standard or tuple scheme according to the scheme class the protocol
        // reports.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints width and height even when they are unset, so a cleared request shows width:0 and
        // height:0.
        StringBuilder sb = new StringBuilder("LImageRequest(");
        sb.append("URI:");
        String str = this.URI;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("width:");
        sb.append(this.width);
        sb.append(", ");
        sb.append("height:");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only the URI is checked here; the presence of width and height is enforced by the
     * standard-scheme read instead.
     */
    public void validate() throws TProtocolException {
        if (this.URI == null) {
            throw new TProtocolException("Required field 'URI' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization writes the Thrift compact encoding to the object stream, and any
     * TException is wrapped so callers see an IOException.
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
            // Clears both set bits first, so only the fields present in the stream end up marked
            // set.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
}
