/*
 * Holds one list of LShortcut values as an Apache Thrift struct and moves it to and from a
 * TProtocol. read and write look up a scheme factory in the static schemes map by the scheme class
 * the protocol reports. A standard protocol therefore goes through the field-tagged
 * LShortcutListStandardScheme, and a tuple protocol goes through the bare
 * LShortcutListTupleScheme. The only state is the shortcuts field, which counts as present exactly
 * when it is non-null. The standard scheme runs validate after reading and before writing, so a
 * null list is rejected on that path. Java serialization reuses the same write and read path
 * through the compact protocol.
 */
package com.amazon.storm.lightning.services.v2;



import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({"PMD.SwitchDensity","PMD.ImmutableField","PMD.UnusedPrivateMethod"})
public class LShortcutList implements TBase, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("LShortcutList");

    // Type code 15 is Thrift's list type and 1 is the field id; the standard reader below matches
    // both id 1 and type 15 before it decodes a list.
    private static final TField SHORTCUTS_FIELD_DESC = new TField("shortcuts", (byte)15, (short)1);

    // Keyed by the scheme class a protocol returns from getScheme; read and write fetch their
    // factory here, and only StandardScheme and TupleScheme have entries.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new LShortcutListStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LShortcutListTupleSchemeFactory());
    }

    public List<LShortcut> shortcuts; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        SHORTCUTS((short)1, "shortcuts");

        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            // Filled once when the enum class loads, mapping each field name to its constant so
            // that findByName is a single map lookup.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Only id 1 maps to a constant; any other id gives null, which fieldForId passes
            // straight on to its caller.
            switch (fieldId) {
                case 1: // SHORTCUTS
                    return SHORTCUTS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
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

        private _Fields(short thriftId, String fieldName) {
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

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement code 1 marks the field as required, and the value is described as a list
        // (15) of structs (12) whose element class is LShortcut.
        tmpMap.put(_Fields.SHORTCUTS, new FieldMetaData("shortcuts",        (byte)1,
                new ListMetaData((byte)15, 
            new StructMetaData((byte)12, LShortcut.class))));
        // Wrapped read-only before it is handed to FieldMetaData under this class, so it cannot
        // change afterwards.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map under this class so Thrift metadata lookups by class can
        // find it.
        FieldMetaData.addStructMetaDataMap(LShortcutList.class, metaDataMap);
    }

    public LShortcutList() {
    }

    public LShortcutList(
      List<LShortcut> shortcuts)
    {
        this();
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show through this struct.
        this.shortcuts = shortcuts;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public LShortcutList(LShortcutList other) {
        // An unset source leaves this copy's list null; otherwise a new ArrayList receives a new
        // LShortcut built from each source element, in the same order.
        if (other.isSetShortcuts()) {
            List<LShortcut> __this__shortcuts = new ArrayList<>();
            for (LShortcut other_element : other.shortcuts) {
                __this__shortcuts.add(new LShortcut(other_element));
            }
            this.shortcuts = __this__shortcuts;
        }
    }

    @Override
    public LShortcutList deepCopy() {
        return new LShortcutList(this);
    }

    @Override
    public void clear() {
        // Leaves the struct unset, so validate, and with it a standard-scheme write, fails until a
        // list is set again.
        this.shortcuts = null;
    }

    public int getShortcutsSize() {
        // An unset list counts as size 0, so callers need no null check here.
        return (this.shortcuts == null) ? 0 : this.shortcuts.size();
    }

    public Iterator<LShortcut> getShortcutsIterator() {
        // Returns null rather than an empty iterator when the list is unset, so callers must check
        // before iterating.
        return (this.shortcuts == null) ? null : this.shortcuts.iterator();
    }

    public void addToShortcuts(LShortcut elem) {
        // Creates the list on first use, so adding to an unset struct makes it set with one
        // element.
        if (this.shortcuts == null) {
            this.shortcuts = new ArrayList<>();
        }
        this.shortcuts.add(elem);
    }

    public List<LShortcut> getShortcuts() {
        return this.shortcuts;
    }

    public LShortcutList setShortcuts(List<LShortcut> shortcuts) {
        // Returns this so several setter calls can be chained.
        this.shortcuts = shortcuts;
        return this;
    }

    public void unsetShortcuts() {
        this.shortcuts = null;
    }

    /** Returns true if field shortcuts is set (has been assigned a value) and false otherwise */
    public boolean isSetShortcuts() {
        return this.shortcuts != null;
    }

    public void setShortcutsIsSet(boolean value) {
        // Only false has an effect, clearing the list; true leaves it untouched because being set
        // just means being non-null, and the readers call this with true after assigning the list.
        if (!value) {
            this.shortcuts = null;
        }
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        setFieldValue((_Fields)field, value);
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case SHORTCUTS:
            // A null value unsets the field; any other value is cast to a list unchecked, so a
            // value that is not a List fails with ClassCastException.
            if (value == null) {
                unsetShortcuts();
            } else {
                setShortcuts((List<LShortcut>)value);
            }
            break;
        }
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        return getFieldValue((_Fields)field);
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case SHORTCUTS:
            return getShortcuts();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        return isSet((_Fields)field);
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected here, before the switch could be reached.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case SHORTCUTS:
            return isSetShortcuts();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LShortcutList)
            return this.equals((LShortcutList)that);
        return false;
    }

    public boolean equals(LShortcutList that) {
        if (that == null)
            return false;

        // Two unset lists are equal, a set list never equals an unset one, and two set lists are
        // compared with List.equals, element by element in order.
        boolean this_present_shortcuts = true && this.isSetShortcuts();
        boolean that_present_shortcuts = true && that.isSetShortcuts();
        if (this_present_shortcuts || that_present_shortcuts) {
            if (!(this_present_shortcuts && that_present_shortcuts))
                return false;
            if (!this.shortcuts.equals(that.shortcuts))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((LShortcutList)other);
    }

    public int compareTo(LShortcutList other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean false sorts before true, so a struct whose list is unset orders before one whose
        // list is set.
        lastComparison = java.lang.Boolean.valueOf(isSetShortcuts()).compareTo(other.isSetShortcuts());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShortcuts()) {
            // Thrift's list comparison compares sizes first and then elements in order, so for
            // example a list of 2 shortcuts orders before a list of 3.
            lastComparison = TBaseHelper.compareTo(this.shortcuts, other.shortcuts);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol chooses the scheme: the map lookup returns a factory, which supplies a
        // scheme that fills this struct from iprot.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Builds the form LShortcutList(shortcuts:[...]), where the list part comes from
        // List.toString and therefore from each element's own toString.
        StringBuilder sb = new StringBuilder("LShortcutList(");

        sb.append("shortcuts:");
        if (this.shortcuts == null) {
            sb.append("null");
        } else {
            sb.append(this.shortcuts);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TProtocolException {
        // check for required fields
        if (shortcuts == null) {
            // The message includes toString so the failing struct's contents are shown.
            throw new TProtocolException("Required field 'shortcuts' was not present! Struct: " + toString());
        }
    }

    // Java serialization writes the struct as compact-protocol bytes through the object stream;
    // that protocol selects the standard scheme, so validate runs and a null list cannot be
    // serialized, with any TException rethrown as an IOException.
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // Reads back what writeObject produced using the same compact protocol, so the two methods
    // must keep matching protocols.
    private void readObject(ObjectInputStream in) throws IOException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public static class LShortcutListStandardSchemeFactory implements SchemeFactory {
        /**
         * The private constructor limits creation to this enclosing class, whose static block
         * makes the single factory instance.
         */
        private LShortcutListStandardSchemeFactory() {
        }

        @Override
        public LShortcutListStandardScheme getScheme() {
            // Hands out a new scheme object on every call.
            return new LShortcutListStandardScheme();
        }
    }

    public static class LShortcutListStandardScheme extends StandardScheme<LShortcutList> {

        private LShortcutListStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, LShortcutList struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker, which the write side emits after the last field;
                // reaching it ends the field loop.
                if (schemeField.type == 0) { // stop marker
                    break;
                }
                switch (schemeField.id) {
                    case 1: // SHORTCUTS
                        // A field with id 1 but any other type is skipped instead of failing,
                        // which leaves the list unset so validate rejects the struct at the end.
                        if (schemeField.type == 15) { // list
                            {
                                TList _list8 = iprot.readListBegin();
                                // The list is presized from the declared count, and the loop then
                                // reads that many LShortcut structs; a count of 3 gives three
                                // element reads.
                                struct.shortcuts = new ArrayList<>(_list8.size);
                                LShortcut _elem9;
                                for (int _i10 = 0; _i10 < _list8.size; ++_i10)
                                {
                                    _elem9 = new LShortcut();
                                    _elem9.read(iprot);
                                    struct.shortcuts.add(_elem9);
                                }
                                iprot.readListEnd();
                            }
                            struct.setShortcutsIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped by type, so input carrying extra fields
                        // still reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole struct has been consumed; if no list arrived,
            // TProtocolException is thrown.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, LShortcutList struct) throws TException {
            // Validates before any byte goes out, so a null list fails without partial output.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.shortcuts != null) {
                oprot.writeFieldBegin(SHORTCUTS_FIELD_DESC);
                {
                    // The list header carries element type 12 (struct) and the current size, and
                    // each element then writes itself.
                    oprot.writeListBegin(new TList((byte)12, struct.shortcuts.size()));
                    for (LShortcut _iter11 : struct.shortcuts)
                    {
                        _iter11.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // Emits the stop marker that the reader's loop waits for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class LShortcutListTupleSchemeFactory implements SchemeFactory {
        private LShortcutListTupleSchemeFactory() {
        }

        @Override
        public LShortcutListTupleScheme getScheme() {
            return new LShortcutListTupleScheme();
        }
    }

    public static class LShortcutListTupleScheme extends TupleScheme<LShortcutList> {

        private LShortcutListTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, LShortcutList struct) throws TException {
            // The cast holds because this scheme is only chosen through the schemes map for
            // protocols that report TupleScheme.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            {
                // Writes no field header, presence bits or stop marker, only the count followed by
                // the elements, so the reader must follow exactly this layout.
                oprot.writeI32(struct.shortcuts.size());
                for (LShortcut _iter12 : struct.shortcuts)
                {
                    _iter12.write(oprot);
                }
            }
        }

        @Override
        public void read(TProtocol prot, LShortcutList struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            {
                // The count is read as an I32 and wrapped in a TList with struct element type 12
                // only to carry the size into the loop.
                TList _list13 = new TList((byte)12, iprot.readI32());
                struct.shortcuts = new ArrayList<LShortcut>(_list13.size);
                LShortcut _elem14;
                for (int _i15 = 0; _i15 < _list13.size; ++_i15)
                {
                    _elem14 = new LShortcut();
                    _elem14.read(iprot);
                    struct.shortcuts.add(_elem14);
                }
            }
            struct.setShortcutsIsSet(true);
        }
    }

}
