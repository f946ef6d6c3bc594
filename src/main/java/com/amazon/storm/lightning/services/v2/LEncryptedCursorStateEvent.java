/*
 * Holds an initialization vector and an encrypted state payload as two required binary Thrift
 * fields, and moves them on and off the wire. read and write look up a scheme in the static
 * schemes map by the protocol's scheme class. The standard scheme walks tagged fields and skips
 * unknown ones, while the tuple scheme writes and reads both buffers back to back with no tags.
 * Both standard-scheme paths call validate, so a struct missing either buffer can neither be
 * written nor be accepted after a standard read. Java serialization is routed through the same
 * read and write using the compact protocol.
 */
package com.amazon.storm.lightning.services.v2;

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
import java.nio.ByteBuffer;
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
import org.apache.thrift.transport.TTransportException;

public class LEncryptedCursorStateEvent implements TBase, Serializable, Cloneable
{
    private static final TStruct STRUCT_DESC = new TStruct( "LEncryptedCursorStateEvent" );

    /**
     * Field descriptors for the standard scheme. Ids 1 and 2 must match the case labels in its
     * read switch and the _Fields constants, and type 11 is binary.
     */
    private static final TField INIT_VECTOR_FIELD_DESC = new TField( "initVector", (byte) 11, (short) 1 );
    private static final TField ENCRYPTED_STATE_EVENT_FIELD_DESC = new TField( "encryptedStateEvent", (byte) 11, (short) 2 );

    /**
     * read and write fetch their scheme factory from this map. The static block below registers
     * both entries when the class loads, before any instance can be used.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static
    {
        schemes.put( StandardScheme.class, new LEncryptedCursorStateEventStandardSchemeFactory() );
        schemes.put( TupleScheme.class, new LEncryptedCursorStateEventTupleSchemeFactory() );
    }

    /**
     * Both buffers are required by validate. Null means unset, so neither field has a separate
     * isset bit.
     */
    public ByteBuffer initVector;
    public ByteBuffer encryptedStateEvent;

    /**
     * The set of fields this struct contains, along with convenience
     * methods for finding and manipulating them.
     */
    public static enum _Fields implements TFieldIdEnum
    {
        INIT_VECTOR( (short) 1, "initVector" ),
        ENCRYPTED_STATE_EVENT( (short) 2, "encryptedStateEvent" );

        /**
         * The static block at the end of the enum fills this from every constant, so findByName
         * resolves exactly "initVector" and "encryptedStateEvent".
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        /**
         * @param thriftId the thrift field ID
         * @return field, or null if its not found
         */
        public static _Fields findByThriftId( int thriftId )
        {
            // Maps wire ids to constants. Any id other than 1 or 2 yields null, and fieldForId
            // passes that null on to its caller.
            switch ( thriftId )
            {
                case 1:
                    return INIT_VECTOR;
                case 2:
                    return ENCRYPTED_STATE_EVENT;
                default:
                    return null;
            }
        }

        /**
         * @param thriftId the thrift field ID
         * @return field, never null. Throws if field is not found
         */
        public static _Fields findByThriftIdOrThrow( int thriftId )
        {
            // Example: findByThriftIdOrThrow(3) gets null here and throws IllegalArgumentException
            // with the message "Field 3 doesn't exist!".
            _Fields fields = findByThriftId( thriftId );
            if ( fields == null )
                throw new IllegalArgumentException( "Field " + thriftId + " doesn't exist!" );

            return fields;
        }

        /**
         * @param name the field name
         * @return field, or null if it's not found
         */
        public static _Fields findByName( String name )
        {
            return byName.get( name );
        }

        private final short _thriftId;
        private final String _fieldName;

        private _Fields( short thriftId, String fieldName )
        {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId()
        {
            return _thriftId;
        }

        @Override
        public String getFieldName()
        {
            return _fieldName;
        }

        /**
         * byName is initialised after the constants, and this block runs after that, so every
         * constant is present when it is indexed by its field name.
         */
        static
        {
            for ( _Fields fields : EnumSet.allOf( _Fields.class ) )
            {
                byName.put( fields.getFieldName(), fields );
            }
        }
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static
    {
        // The EnumMap keeps entries in _Fields ordinal order. Each entry describes a binary value
        // (type 11 with the binary flag true). The finished map is wrapped unmodifiable and
        // registered with FieldMetaData, so generic Thrift code can look up this class's field
        // descriptions.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>( _Fields.class );
        tmpMap.put( _Fields.INIT_VECTOR, new FieldMetaData( "initVector", (byte) 1, new FieldValueMetaData( (byte) 11, true ) ) );
        tmpMap.put( _Fields.ENCRYPTED_STATE_EVENT, new FieldMetaData( "encryptedStateEvent", (byte) 1, new FieldValueMetaData( (byte) 11, true ) ) );
        metaDataMap = Collections.unmodifiableMap( tmpMap );
        FieldMetaData.addStructMetaDataMap( LEncryptedCursorStateEvent.class, metaDataMap );
    }

    /**
     * Each getScheme call returns a fresh scheme object. The scheme classes hold no fields, so
     * this costs only an allocation.
     */
    public static class LEncryptedCursorStateEventStandardSchemeFactory implements SchemeFactory
    {
        @Override
        public LEncryptedCursorStateEventStandardScheme getScheme()
        {
            return new LEncryptedCursorStateEventStandardScheme( );
        }

        private LEncryptedCursorStateEventStandardSchemeFactory( )
        {
        }
    }

    public static class LEncryptedCursorStateEventStandardScheme extends StandardScheme<LEncryptedCursorStateEvent>
    {
        private LEncryptedCursorStateEventStandardScheme( )
        {
        }

        /**
         * Reads tagged fields until the stop marker, in whatever order they arrive. A known id
         * with an unexpected type, or an unknown id, is skipped with TProtocolUtil.skip rather
         * than failing, so data carrying extra fields still parses. A repeated id overwrites the
         * earlier value.
         */
        @Override
        public void read( TProtocol iprot, LEncryptedCursorStateEvent struct ) throws org.apache.thrift.TException {
            TField schemeField;
            iprot.readStructBegin();
            while ( true )
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if ( schemeField.type == 0 )
                {
                    break;
                }
                switch ( schemeField.id )
                {
                    case 1: // INIT_VECTOR
                        // type 11 is binary
                        if ( schemeField.type == 11 )
                        {
                            // readBinary returns a ByteBuffer. setInitVectorIsSet(true) then
                            // leaves it in place, since being set simply means being non-null.
                            struct.initVector = iprot.readBinary();
                            struct.setInitVectorIsSet( true );
                        }
                        else
                        {
                            TProtocolUtil.skip( iprot, schemeField.type );
                        }
                        break;
                    case 2: // ENCRYPTED_STATE_EVENT
                        if ( schemeField.type == 11 )
                        {
                            struct.encryptedStateEvent = iprot.readBinary();
                            struct.setEncryptedStateEventIsSet( true );
                        }
                        else
                        {
                            TProtocolUtil.skip( iprot, schemeField.type );
                        }
                        break;
                    default:
                        TProtocolUtil.skip( iprot, schemeField.type );
                }
                // readFieldEnd closes every field, including skipped ones, before the loop asks
                // for the next field header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after readStructEnd, so a payload lacking either field is consumed in full and
            // only then rejected with TProtocolException.
            struct.validate();
        }

        @Override
        public void write( TProtocol oprot, LEncryptedCursorStateEvent struct ) throws TException
        {
            // Validation comes first, so nothing is written to the protocol when either buffer is
            // null.
            struct.validate();

            oprot.writeStructBegin( STRUCT_DESC );
            if ( struct.initVector != null )
            {
                oprot.writeFieldBegin( INIT_VECTOR_FIELD_DESC );
                oprot.writeBinary( struct.initVector );
                oprot.writeFieldEnd();
            }
            if ( struct.encryptedStateEvent != null )
            {
                oprot.writeFieldBegin( ENCRYPTED_STATE_EVENT_FIELD_DESC );
                oprot.writeBinary( struct.encryptedStateEvent );
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field list. The standard read loop breaks when it sees it
            // as type 0.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class LEncryptedCursorStateEventTupleSchemeFactory implements SchemeFactory
    {
        @Override
        public LEncryptedCursorStateEventTupleScheme getScheme()
        {
            return new LEncryptedCursorStateEventTupleScheme( );
        }

        private LEncryptedCursorStateEventTupleSchemeFactory( )
        {
        }
    }

    public static class LEncryptedCursorStateEventTupleScheme extends TupleScheme<LEncryptedCursorStateEvent>
    {
        private LEncryptedCursorStateEventTupleScheme( )
        {
        }

        /**
         * Writes the two buffers untagged, in a fixed order, with no field ids or presence bits.
         */
        @Override
        public void write( TProtocol prot, LEncryptedCursorStateEvent struct ) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeBinary( struct.initVector );
            oprot.writeBinary( struct.encryptedStateEvent );
        }

        @Override
        public void read( TProtocol prot, LEncryptedCursorStateEvent struct ) throws org.apache.thrift.TException {
            // Mirrors write: initVector is read first and encryptedStateEvent second, because the
            // tuple encoding carries no ids to tell the fields apart.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.initVector = iprot.readBinary();
            struct.setInitVectorIsSet( true );
            struct.encryptedStateEvent = iprot.readBinary();
            struct.setEncryptedStateEventIsSet( true );
        }
    }

    public LEncryptedCursorStateEvent( )
    {
    }

    /**
     * Stores the given buffers by reference without copying, so later changes to their contents
     * show through this struct.
     */
    public LEncryptedCursorStateEvent( java.nio.ByteBuffer initVector,
            java.nio.ByteBuffer encryptedStateEvent )
    {
        this();
        this.initVector = initVector;
        this.encryptedStateEvent = encryptedStateEvent;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public LEncryptedCursorStateEvent( LEncryptedCursorStateEvent other )
    {
        // copyBinary copies the remaining bytes into new buffers, so the copy shares no backing
        // array with other. Unset fields stay null.
        if ( other.isSetInitVector() )
        {
            this.initVector = TBaseHelper.copyBinary( other.initVector );
        }
        if ( other.isSetEncryptedStateEvent() )
        {
            this.encryptedStateEvent = TBaseHelper.copyBinary( other.encryptedStateEvent );
        }
    }

    @Override
    public LEncryptedCursorStateEvent deepCopy( )
    {
        return new LEncryptedCursorStateEvent( this );
    }

    @Override
    public void clear( )
    {
        this.initVector = null;
        this.encryptedStateEvent = null;
    }

    /**
     * rightSize swaps the stored buffer for one whose backing array holds exactly the remaining
     * bytes, copying when the buffer does not span its whole array, so array() returns just the
     * value. Example: a buffer over a 10-byte array with position 2 and limit 6 becomes a new
     * 4-byte array. The field itself is replaced as a side effect.
     */
    public byte[] getInitVector( )
    {
        setInitVector( TBaseHelper.rightSize( initVector ) );
        return initVector == null ? null : initVector.array();
    }

    /**
     * Returns the stored buffer itself, with its current position and limit, without right-sizing
     * or copying.
     */
    public ByteBuffer bufferForInitVector( )
    {
        return initVector;
    }

    /**
     * Wraps the array without copying, so the caller's later writes to it change this field. A
     * null argument clears the field.
     */
    public LEncryptedCursorStateEvent setInitVector( byte[] initVector )
    {
        setInitVector( initVector == null ? (ByteBuffer) null : ByteBuffer.wrap( initVector ) );
        return this;
    }

    public LEncryptedCursorStateEvent setInitVector( ByteBuffer initVector )
    {
        this.initVector = initVector;
        return this;
    }

    public void unsetInitVector( )
    {
        this.initVector = null;
    }

    /** Returns true if field initVector is set (has been assigned a value) and false otherwise */
    public boolean isSetInitVector( )
    {
        return this.initVector != null;
    }

    /**
     * Only false has an effect, clearing the field. true leaves it unchanged, because presence is
     * tracked by non-null.
     */
    public void setInitVectorIsSet( boolean value )
    {
        if ( !value )
        {
            this.initVector = null;
        }
    }

    /**
     * Uses the same right-sizing as getInitVector, applied to the encrypted payload buffer.
     */
    public byte[] getEncryptedStateEvent( )
    {
        setEncryptedStateEvent( TBaseHelper.rightSize( encryptedStateEvent ) );
        return encryptedStateEvent == null ? null : encryptedStateEvent.array();
    }

    public ByteBuffer bufferForEncryptedStateEvent( )
    {
        return encryptedStateEvent;
    }

    public LEncryptedCursorStateEvent setEncryptedStateEvent( byte[] encryptedStateEvent )
    {
        setEncryptedStateEvent( encryptedStateEvent == null ? (ByteBuffer) null : ByteBuffer.wrap( encryptedStateEvent ) );
        return this;
    }

    public LEncryptedCursorStateEvent setEncryptedStateEvent( ByteBuffer encryptedStateEvent )
    {
        this.encryptedStateEvent = encryptedStateEvent;
        return this;
    }

    public void unsetEncryptedStateEvent( )
    {
        this.encryptedStateEvent = null;
    }

    /** Returns true if field encryptedStateEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetEncryptedStateEvent( )
    {
        return this.encryptedStateEvent != null;
    }

    public void setEncryptedStateEventIsSet( boolean value )
    {
        if ( !value )
        {
            this.encryptedStateEvent = null;
        }
    }

    @Override
    public void setFieldValue( TFieldIdEnum field, Object value )
    {
        setFieldValue( (_Fields) field, value );
    }

    /**
     * A null value unsets the field. Any other value is cast to ByteBuffer, so a byte[] or any
     * other type throws ClassCastException.
     */
    public void setFieldValue( _Fields field, Object value )
    {
        switch ( field )
        {
            case INIT_VECTOR:
                if ( value == null )
                {
                    unsetInitVector();
                }
                else
                {
                    setInitVector( (ByteBuffer) value );
                }
                break;

            case ENCRYPTED_STATE_EVENT:
                if ( value == null )
                {
                    unsetEncryptedStateEvent();
                }
                else
                {
                    setEncryptedStateEvent( (ByteBuffer) value );
                }
                break;

        }
    }

    @Override
    public Object getFieldValue( TFieldIdEnum field )
    {
        return getFieldValue( (_Fields) field );
    }

    /**
     * Goes through the byte[] getters, so reading a value this way also right-sizes the stored
     * buffer. The trailing throw is reached only when field matches neither case.
     */
    public Object getFieldValue( _Fields field )
    {
        switch ( field )
        {
            case INIT_VECTOR:
                return getInitVector();

            case ENCRYPTED_STATE_EVENT:
                return getEncryptedStateEvent();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet( TFieldIdEnum field )
    {
        return isSet( (_Fields) field );
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch, which would
     * otherwise fail on null with a different exception.
     */
    public boolean isSet( _Fields field )
    {
        if ( field == null )
        {
            throw new IllegalArgumentException();
        }

        switch ( field )
        {
            case INIT_VECTOR:
                return isSetInitVector();
            case ENCRYPTED_STATE_EVENT:
                return isSetEncryptedStateEvent();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals( Object that )
    {
        if ( that == null )
            return false;
        if ( that instanceof LEncryptedCursorStateEvent )
            return this.equals( (LEncryptedCursorStateEvent) that );
        return false;
    }

    /**
     * A field matches when both sides are unset, or both are set with equal buffers.
     * ByteBuffer.equals compares only the remaining bytes, so position and limit matter but
     * capacity and the backing array do not.
     */
    public boolean equals( LEncryptedCursorStateEvent that )
    {
        if ( that == null )
            return false;

        boolean this_present_initVector = true && this.isSetInitVector();
        boolean that_present_initVector = true && that.isSetInitVector();
        if ( this_present_initVector || that_present_initVector )
        {
            if ( !( this_present_initVector && that_present_initVector ) )
                return false;
            if ( !this.initVector.equals( that.initVector ) )
                return false;
        }

        boolean this_present_encryptedStateEvent = true && this.isSetEncryptedStateEvent();
        boolean that_present_encryptedStateEvent = true && that.isSetEncryptedStateEvent();
        if ( this_present_encryptedStateEvent || that_present_encryptedStateEvent )
        {
            if ( !( this_present_encryptedStateEvent && that_present_encryptedStateEvent ) )
                return false;
            if ( !this.encryptedStateEvent.equals( that.encryptedStateEvent ) )
                return false;
        }

        return true;
    }

    @Override
    public int hashCode( )
    {
        return 0;
    }

    @Override
    public int compareTo( Object other )
    {
        // An argument of another type throws ClassCastException at this cast, before the
        // class-name comparison is reached.
        return compareTo( (LEncryptedCursorStateEvent) other );
    }

    /**
     * Orders by class name for different classes, then field by field. Presence is compared first
     * (unset sorts before set, since false compares below true), then bytes via
     * TBaseHelper.compareTo. Example: a struct without initVector sorts before any struct that has
     * one, whatever encryptedStateEvent holds.
     */
    public int compareTo( LEncryptedCursorStateEvent other )
    {
        if ( !getClass().equals( other.getClass() ) )
        {
            return getClass().getName().compareTo( other.getClass().getName() );
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf( isSetInitVector() ).compareTo( other.isSetInitVector() );
        if ( lastComparison != 0 )
        {
            return lastComparison;
        }
        if ( isSetInitVector() )
        {
            lastComparison = TBaseHelper.compareTo( this.initVector, other.initVector );
            if ( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf( isSetEncryptedStateEvent() ).compareTo( other.isSetEncryptedStateEvent() );
        if ( lastComparison != 0 )
        {
            return lastComparison;
        }
        if ( isSetEncryptedStateEvent() )
        {
            lastComparison = TBaseHelper.compareTo( this.encryptedStateEvent, other.encryptedStateEvent );
            if ( lastComparison != 0 )
            {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId( int fieldId )
    {
        return _Fields.findByThriftId( fieldId );
    }

    @Override
    public void read( TProtocol iprot ) throws TException
    {
        // Picks the standard or tuple scheme by the protocol's scheme class and reads into this
        // instance, overwriting each field that arrives.
        schemes.get( iprot.getScheme() ).getScheme().read( iprot, this );
    }

    @Override
    public void write( TProtocol oprot ) throws TException
    {
        schemes.get( oprot.getScheme() ).getScheme().write( oprot, this );
    }

    @Override
    public String toString( )
    {
        // Prints each buffer through TBaseHelper.toString, or null for an unset field. validate
        // embeds this text in its error messages.
        StringBuilder sb = new StringBuilder( "LEncryptedCursorStateEvent" );
        sb.append( "(" );
        sb.append( "initVector:" );
        if ( this.initVector == null )
        {
            sb.append( "null" );
        }
        else
        {
            TBaseHelper.toString( this.initVector, sb );
        }
        sb.append( ", " );
        sb.append( "encryptedStateEvent:" );
        if ( this.encryptedStateEvent == null )
        {
            sb.append( "null" );
        }
        else
        {
            TBaseHelper.toString( this.encryptedStateEvent, sb );
        }
        sb.append( ")" );
        return sb.toString();
    }

    /**
     * Checks presence only, so an empty but non-null buffer passes.
     */
    public void validate( ) throws TProtocolException
    {
        if ( initVector == null )
        {
            throw new TProtocolException( "Required field 'initVector' was not present! Struct: " + toString() );
        }
        if ( encryptedStateEvent == null )
        {
            throw new TProtocolException( "Required field 'encryptedStateEvent' was not present! Struct: " + toString() );
        }
    }

    /**
     * Java serialization writes the compact Thrift encoding to the object stream instead of
     * default field serialization. A struct missing either field fails here with an IOException
     * wrapping the TProtocolException from validate.
     */
    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        try
        {
            write( new TCompactProtocol( new TIOStreamTransport( out ) ) );
        }
        catch ( TException te )
        {
            throw new IOException( te );
        }
    }

    /**
     * Reads the compact encoding back through read and the standard scheme, which validates at the
     * end. Any TException is rethrown as IOException, as the readObject signature requires.
     */
    private void readObject( ObjectInputStream in ) throws IOException
    {
        try
        {
            read( new TCompactProtocol( new TIOStreamTransport( in ) ) );
        }
        catch ( TException te )
        {
            throw new IOException( te );
        }
    }

}
