/*
 * Carries a favorites change as two lists of LShortcut entries, one to add and one to remove, and
 * moves it over the wire with Apache Thrift. read and write look up the protocol's scheme class in
 * a static table and hand the work either to a standard scheme or to a tuple scheme. The standard
 * scheme writes tagged fields ended by a stop marker, while the tuple scheme writes each list as a
 * bare count followed by its elements. Field lookups by id or name go through the _Fields enum and
 * the metaDataMap registered when the class loads. Java serialization reuses the same write and
 * read through the compact protocol.
 */
package com.amazon.storm.lightning.services.v2;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.scheme.IScheme;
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

public class LFavoritesChange implements TBase, Serializable, Cloneable{
	
	/**
	 * Struct name passed to writeStructBegin by the standard scheme.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("LFavoritesChange");
	
	// type 15 is a list
	private static final TField ADD_LIST_FIELD_DESC = new TField("addList", (byte) 15, (short)1);
	/**
	 * Id 2 must match REMOVE_LIST in _Fields and case 2 in the standard reader, or readers will
	 * skip the list as an unknown field.
	 */
	private static final TField REMOVE_LIST_FIELD_DESC = new TField("removeList", (byte) 15, (short)2);

	/**
	 * Keyed by the scheme class that a protocol reports from getScheme; read and write fetch their
	 * factory here, so only the standard and tuple kinds are handled.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new LFavoritesChangeStandardSchemeFactory());
		schemes.put(TupleScheme.class, new LFavoritesChangeTupleSchemeFactory());
	}
	/**
	 * The set of favorites to add.
	 */
	
	public List<LShortcut> addList; // required
	/**
	 * Null means unset; validate rejects null for either list after a standard read and before a
	 * standard write.
	 */
	public List<LShortcut> removeList; // required
	
	/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
	public enum _Fields implements TFieldIdEnum {
		ADD_LIST((short)1, "addList"),
		REMOVE_LIST((short)2, "removeList");
		/**
		 * Filled once in the static block below from each constant's field name, so findByName
		 * matches the exact wire names such as addList.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}
		
		private final short _thriftId;
		private final String _fieldName;
		_Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}
		
		/**
		 * Returns null for an unknown id, which lets fieldForId report an unrecognized field
		 * without throwing; findByThriftIdOrThrow is the strict variant.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch(fieldId) {
			case 1: // ADD_LIST
				return ADD_LIST;
			case 2: // REMOVE_LIST
				return REMOVE_LIST;
			default:
				return null;
			}
		}
		
		
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}
		
		
		public static _Fields findByName(String name) {
			return byName.get(name);
		}
		
		public short getThriftFieldId() {
			return _thriftId;
		}
		
		public String getFieldName() {
			return _fieldName;
		}
	}
	
	/**
	 * Holds each field's requirement flag and element type; it is wrapped unmodifiable and
	 * registered with FieldMetaData under this class so Thrift reflection helpers can find it.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		// requirement 1 is required, type 12 is a struct
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.ADD_LIST, new FieldMetaData("addList", (byte) 1, 
				new ListMetaData((byte) 15, 
						new StructMetaData((byte) 12, LShortcut.class))));
		tmpMap.put(_Fields.REMOVE_LIST, new FieldMetaData("removeList", (byte) 1, 
				new ListMetaData((byte) 15, 
						new StructMetaData((byte) 12, LShortcut.class))));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(LFavoritesChange.class, metaDataMap);
	}
	public LFavoritesChange() {
	}
	
	/**
	 * Stores the given lists by reference without copying; passing null for either leaves that
	 * field unset.
	 */
	public LFavoritesChange(
			List<LShortcut> addList,
			List<LShortcut> removeList) {
		this();
		this.addList = addList;
		this.removeList = removeList;
	}
	
	/**
	 * Copies the other struct, including each of its shortcuts.
	 */
	public LFavoritesChange(LFavoritesChange other) {
		// Each element is rebuilt through LShortcut's copy constructor into a fresh ArrayList, so
		// the two structs share no list objects; an unset list stays null rather than becoming
		// empty.
		if (other.isSetAddList()) {
			List<LShortcut> __this__addList = new ArrayList<LShortcut>();
			for (LShortcut other_element : other.addList) {
				__this__addList.add(new LShortcut(other_element));
			}
			this.addList = __this__addList;
		}
		if (other.isSetRemoveList()) {
			List<LShortcut> __this__removeList = new ArrayList<LShortcut>();
			for (LShortcut other_element : other.removeList) {
				__this__removeList.add(new LShortcut(other_element));
			}
			this.removeList = __this__removeList;
		}
	}
	
	public LFavoritesChange deepCopy() {
		return new LFavoritesChange(this);
	}
	
	
	/**
	 * Puts both lists back in the unset state, so validate fails until both are assigned again.
	 */
	public void clear() {
		this.addList = null;
		this.removeList = null;
	}
	
	/**
	 * Gets an iterator over the value of attribute addList.
	 * @see #getAddList
	 */
	public Iterator<LShortcut> getAddListIterator() {
		// Returns null, not an empty iterator, when the list is unset, so callers must check
		// before iterating.
		return (this.addList == null) ? null : this.addList.iterator();
	}
	
	/**
	 * The size of the addList list.
	 */
	public int getAddListSize() {
		// Reports 0 both for an unset list and for an empty one; use isSetAddList to tell the two
		// apart.
		return (this.addList == null) ? 0 : this.addList.size();
	}
	
	/**
	 * The set of favorites to add.
	 */
	public List<LShortcut> getAddList() {
		return this.addList;
	}
	
	/**
	 * The set of favorites to add.
	 */
	public LFavoritesChange setAddList(List<LShortcut> addList) {
		// Returns this so setters can be chained, for example new
		// LFavoritesChange().setAddList(a).setRemoveList(r).
		this.addList = addList;
		return this;
	}
	
	public void unsetAddList() {
		this.addList = null;
	}
	
	/** Returns true if field addList is set (has been assigned a non-null value) and false otherwise */
	public boolean isSetAddList() {
		return this.addList != null;
	}
	
	/**
	 * Passing true does nothing, because being set is judged only by non-null; the readers call it
	 * with true after they have already filled the list.
	 */
	public void setAddListIsSet(boolean __value) {
		if (!__value) {
			this.addList = null;
		}
	}
	
	/**
	 * Gets an iterator over the value of attribute removeList.
	 * @see #getRemoveList
	 */
	public Iterator<LShortcut> getRemoveListIterator() {
		return (this.removeList == null) ? null : this.removeList.iterator();
	}
	
	/**
	 * The size of the removeList list.
	 */
	public int getRemoveListSize() {
		return (this.removeList == null) ? 0 : this.removeList.size();
	}
	
	public List<LShortcut> getRemoveList() {
		return this.removeList;
	}
	
	public LFavoritesChange setRemoveList(List<LShortcut> removeList) {
		this.removeList = removeList;
		return this;
	}
	
	public void unsetRemoveList() {
		this.removeList = null;
	}
	
	/** Returns true if field removeList is set (has been assigned a non-null value) and false otherwise */
	public boolean isSetRemoveList() {
		return this.removeList != null;
	}
	
	public void setRemoveListIsSet(boolean __value) {
		if (!__value) {
			this.removeList = null;
		}
	}
	
	@Override
	public void setFieldValue(TFieldIdEnum field, Object __value) {
		setFieldValue((_Fields)field, __value);
	}
	
	/**
	 * A null value unsets the field; any other value is cast to List unchecked, so a non-list
	 * throws ClassCastException here while wrong element types surface only when an element is
	 * used.
	 */
	public void setFieldValue(_Fields field, Object __value) {
		switch (field) {
		case ADD_LIST:
			if (__value == null) {
				unsetAddList();
			} else {
				setAddList((List<LShortcut>)__value);
			}
			break;
		case REMOVE_LIST:
			if (__value == null) {
				unsetRemoveList();
			} else {
				setRemoveList((List<LShortcut>)__value);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public Object getFieldValue(TFieldIdEnum field) {
		return getFieldValue((_Fields)field);
	}
	
	/**
	 * Returns the live list, or null when unset, so edits through the result change this struct.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case ADD_LIST:
			return getAddList();
		case REMOVE_LIST:
			return getRemoveList();
		default:
			throw new IllegalStateException();
		}
	}
	
	@Override
	public boolean isSet(TFieldIdEnum field) {
		return isSet((_Fields)field);
	}
	
	/** Returns true if field corresponding to fieldID is set (has been assigned a non-null value) and false otherwise */
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case ADD_LIST:
			return isSetAddList();
		case REMOVE_LIST:
			return isSetRemoveList();
		default:
			throw new IllegalStateException();
		}
	}
	
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof LFavoritesChange)
			return this.equals((LFavoritesChange)that);
		return false;
	}
	
	/**
	 * Per list, both must be unset or both set and equal by List.equals; for example two structs
	 * with addList null and equal removeLists are equal, while null against an empty list is not.
	 */
	public boolean equals(LFavoritesChange that) {
		if (that == null)
			return false;
		boolean this_present_addList = true && this.isSetAddList();
		boolean that_present_addList = true && that.isSetAddList();
		if (this_present_addList || that_present_addList) {
			if (!(this_present_addList && that_present_addList))
				return false;
			if (!this.addList.equals(that.addList))
				return false;
		}
		
		boolean this_present_removeList = true && this.isSetRemoveList();
		boolean that_present_removeList = true && that.isSetRemoveList();
		if (this_present_removeList || that_present_removeList) {
			if (!(this_present_removeList && that_present_removeList))
				return false;
			if (!this.removeList.equals(that.removeList))
				return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Returns the same value for every instance, which stays consistent with equals whatever
		// the lists contain.
		return 0;
	}
	
	@Override
	public int compareTo(Object other) {
		return compareTo((LFavoritesChange)other);
	}
	
	/**
	 * Orders by class name when classes differ, then field by field: an unset list sorts before a
	 * set one because false compares below true, and two set lists go to TBaseHelper. Example:
	 * this with addList unset and other with it set gives -1 at the first check, without looking
	 * at removeList.
	 */
	public int compareTo(LFavoritesChange other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		
		int lastComparison = 0;
		
		lastComparison = Boolean.valueOf(isSetAddList()).compareTo(other.isSetAddList());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAddList()) {
			lastComparison = TBaseHelper.compareTo(this.addList, other.addList);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRemoveList()).compareTo(other.isSetRemoveList());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRemoveList()) {
			lastComparison = TBaseHelper.compareTo(this.removeList, other.removeList);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}
	
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}
	
	public void read(TProtocol iprot) throws TException {
		// The protocol's getScheme picks the entry in schemes, and a fresh scheme object decodes
		// into this instance.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}
	
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}
	
	@Override
	public String toString() {
		// An unset list prints as null; a set list is appended through its own toString.
		StringBuilder sb = new StringBuilder("LFavoritesChange(");
		
		sb.append("addList:");
		if (this.addList == null) {
			sb.append("null");
		} else {
			sb.append(this.addList);
		}
		sb.append(", ");
		sb.append("removeList:");
		if (this.removeList == null) {
			sb.append("null");
		} else {
			sb.append(this.removeList);
		}
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * Called at the end of a standard read and at the start of a standard write; the tuple scheme
	 * does not call it.
	 */
	public void validate() throws TProtocolException {
		// check for required fields
		if (addList == null) {
			throw new TProtocolException("Required field 'addList' was not present! Struct: " + toString());
		}
		if (removeList == null) {
			throw new TProtocolException("Required field 'removeList' was not present! Struct: " + toString());
		}
	}
	
	/**
	 * Java serialization writes the struct in compact protocol form and wraps any TException in
	 * IOException to fit the stream's contract.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}
	
	/**
	 * Fills both lists from the compact stream that writeObject produced, wrapping TException the
	 * same way.
	 */
	private void readObject(ObjectInputStream in) throws IOException {
		try {
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}
	
	/**
	 * Registered in schemes under StandardScheme; each getScheme call returns a new scheme, which
	 * holds no state.
	 */
	public static class LFavoritesChangeStandardSchemeFactory implements SchemeFactory {
		private LFavoritesChangeStandardSchemeFactory() {
		}
		
		public LFavoritesChangeStandardScheme getScheme() {
			return new LFavoritesChangeStandardScheme();
		}
	}
	
	public static class LFavoritesChangeStandardScheme extends StandardScheme<LFavoritesChange> {
		
		private LFavoritesChangeStandardScheme() {
		}
		
		/**
		 * Reads tagged fields until the stop field of type 0; a known id with the wrong type, or
		 * an unknown id, is skipped instead of failing, so a writer that adds fields can still be
		 * read.
		 */
		public void read(TProtocol iprot, LFavoritesChange struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true)
			{
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == 0) { 
					break;
				}
				switch (schemeField.id) {
				case 1: // ADD_LIST
					if (schemeField.type == 15) {
						{
							TList list = iprot.readListBegin();
							// Presized to the declared count, then exactly that many LShortcut
							// structs are read in order.
							struct.addList = new ArrayList<LShortcut>(list.size);
							LShortcut shortcut;
							for (int i = 0; i < list.size; ++i)
							{
								shortcut = new LShortcut();
								shortcut.read(iprot);
								struct.addList.add(shortcut);
							}
							iprot.readListEnd();
						}
						// Marks the field set, which changes nothing here since the list is
						// already non-null.
						struct.setAddListIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2: // REMOVE_LIST
					if (schemeField.type == 15) {
						{
							TList list = iprot.readListBegin();
							struct.removeList = new ArrayList<LShortcut>(list.size);
							LShortcut shortcut;
							for (int i = 0; i < list.size; ++i)
							{
								shortcut = new LShortcut();
								shortcut.read(iprot);
								struct.removeList.add(shortcut);
							}
							iprot.readListEnd();
						}
						struct.setRemoveListIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			
			// Rejects input in which either list never appeared, even though any other fields were
			// skipped without error.
			struct.validate();
		}
		
		public void write(TProtocol oprot, LFavoritesChange struct) throws TException {
			// Validating first makes a struct with a null list throw before any bytes are written.
			struct.validate();
			
			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.addList != null) {
				oprot.writeFieldBegin(ADD_LIST_FIELD_DESC);
				{
					// The element type and count precede the elements, letting the reader presize
					// its list.
					oprot.writeListBegin(new TList((byte) 12, struct.addList.size()));
					for (LShortcut shortcut : struct.addList)
					{
						shortcut.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			if (struct.removeList != null) {
				oprot.writeFieldBegin(REMOVE_LIST_FIELD_DESC);
				{
					oprot.writeListBegin(new TList((byte) 12, struct.removeList.size()));
					for (LShortcut shortcut : struct.removeList)
					{
						shortcut.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			// Ends the struct; the reader's loop stops when it sees this field of type 0.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
		
	}
	
	/**
	 * Registered in schemes under TupleScheme; each call returns a new scheme.
	 */
	public static class LFavoritesChangeTupleSchemeFactory implements SchemeFactory {
		private LFavoritesChangeTupleSchemeFactory() {
		}
		
		public LFavoritesChangeTupleScheme getScheme() {
			return new LFavoritesChangeTupleScheme();
		}
	}
	
	public static class LFavoritesChangeTupleScheme extends TupleScheme<LFavoritesChange> {
		
		private LFavoritesChangeTupleScheme() {
		}
		
		@Override
		public void write(TProtocol prot, LFavoritesChange struct) throws TException {
			// Writes addList then removeList, each as an i32 count followed by its shortcuts, with
			// no field ids or stop marker, so both lists must be non-null and the reader must use
			// the same order.
			TTupleProtocol oprot = (TTupleProtocol) prot;
			{
				oprot.writeI32(struct.addList.size());
				for (LShortcut shortcut : struct.addList)
				{
					shortcut.write(oprot);
				}
			}
			{
				oprot.writeI32(struct.removeList.size());
				for (LShortcut shortcut : struct.removeList)
				{
					shortcut.write(oprot);
				}
			}
		}
		
		@Override
		public void read(TProtocol prot, LFavoritesChange struct) throws TException {
			// Reads counts and shortcuts in exactly the order write produced them; both lists
			// always end up set, so no presence flags are needed, and a count of 0 yields an empty
			// list.
			TTupleProtocol iprot = (TTupleProtocol) prot;
			{
				TList list = new TList((byte) 12, iprot.readI32());
				struct.addList = new ArrayList<LShortcut>(list.size);
				LShortcut shortcut;
				for (int i = 0; i < list.size; ++i)
				{
					shortcut = new LShortcut();
					shortcut.read(iprot);
					struct.addList.add(shortcut);
				}
			}
			struct.setAddListIsSet(true);
			{
				TList list = new TList((byte) 12, iprot.readI32());
				struct.removeList = new ArrayList<LShortcut>(list.size);
				LShortcut shortcut;
				for (int i = 0; i < list.size; ++i)
				{
					shortcut = new LShortcut();
					shortcut.read(iprot);
					struct.removeList.add(shortcut);
				}
			}
			struct.setRemoveListIsSet(true);
		}
	}
	
}
