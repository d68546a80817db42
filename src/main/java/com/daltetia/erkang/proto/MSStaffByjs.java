/*
 * Carries two optional string fields, id at tag 1 and name at tag 2, as a Wire message. It is
 * built either directly or through Builder, with equality and a cached hash over both fields.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 技师 */
public final class MSStaffByjs extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	public MSStaffByjs() {
	}

	/**
	 * A null argument keeps the field's current value, which is still null at this point, so nulls
	 * simply stay unset.
	 */
	public MSStaffByjs(String id, String name) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
	}

	private MSStaffByjs(Builder builder) {
		this(builder.id, builder.name);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MSStaffByjs))
			return false;
		MSStaffByjs other = (MSStaffByjs) obj;
		return equals(id, other.id) && equals(name, other.name);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: id "a" and name null give 97*37 + 0 = 3589. With both fields null the
			// result is 0, and since 0 marks an uncached hash it is recomputed on each call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSStaffByjs> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String name;

		public Builder() {
		}

		public Builder(MSStaffByjs message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
		}

		@Override
		public MSStaffByjs build() {
			return new MSStaffByjs(this);
		}
	}

}
