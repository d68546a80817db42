/*
 * Wire message wrapping one repeated field, tag 1, of MMedicalRecordByjs entries. The public
 * constructor and Builder.build() both feed the list through immutableCopyOf, and equality and the
 * cached hash depend on that list alone.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 病例列表 */
public final class MMedicalRecordListByjs extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, messageType = MMedicalRecordByjs.class, label = Message.Label.REPEATED)
	public List<MMedicalRecordByjs> list = immutableCopyOf(null);

	public MMedicalRecordListByjs() {
	}

	public MMedicalRecordListByjs(List<MMedicalRecordByjs> list) {
		this.list = immutableCopyOf(list);
	}

	private MMedicalRecordListByjs(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MMedicalRecordListByjs))
			return false;
		MMedicalRecordListByjs other = (MMedicalRecordListByjs) obj;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list and an empty list both give 1 here, the latter per the List.hashCode
			// contract. A non-empty list whose hash is 0 is not cached and is recomputed on each
			// call.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMedicalRecordListByjs> {

		private static final long serialVersionUID = 1L;

		public List<MMedicalRecordByjs> list;

		public Builder() {
		}

		/**
		 * A null message leaves list null, and build() then passes that null through
		 * immutableCopyOf in the constructor.
		 */
		public Builder(MMedicalRecordListByjs message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MMedicalRecordListByjs build() {
			return new MMedicalRecordListByjs(this);
		}
	}

}
