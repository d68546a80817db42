/*
 * Wire message carrying a repeated MWz field at tag 1. Its constructors, equality and cached hash
 * all act on that one list.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 问诊列表 */
public final class MWzList extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, messageType = MWz.class, label = Message.Label.REPEATED)
	public List<MWz> list = immutableCopyOf(null);

	public MWzList() {
	}

	public MWzList(List<MWz> list) {
		this.list = immutableCopyOf(list);
	}

	private MWzList(Builder builder) {
		// Routes the builder's list through the public constructor before setBuilder, the order
		// Java requires for a this() call.
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MWzList))
			return false;
		MWzList other = (MWzList) obj;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MWzList> {

		private static final long serialVersionUID = 1L;

		public List<MWz> list;

		public Builder() {
		}

		/**
		 * A null message leaves the builder's list null.
		 */
		public Builder(MWzList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MWzList build() {
			return new MWzList(this);
		}
	}

}
