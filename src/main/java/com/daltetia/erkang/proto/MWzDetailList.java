/*
 * Wire message whose single repeated field, tag 1, holds MWzDetail entries. It is built directly
 * or through Builder, with equality and a cached hash over the list.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 问诊内容列表 */
public final class MWzDetailList extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, messageType = MWzDetail.class, label = Message.Label.REPEATED)
	public List<MWzDetail> list = immutableCopyOf(null);

	public MWzDetailList() {
	}

	public MWzDetailList(List<MWzDetail> list) {
		this.list = immutableCopyOf(list);
	}

	private MWzDetailList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MWzDetailList))
			return false;
		MWzDetailList other = (MWzDetailList) obj;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The list's hash depends on element order under the List contract, and a null or
			// empty list gives 1.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MWzDetailList> {

		private static final long serialVersionUID = 1L;

		public List<MWzDetail> list;

		public Builder() {
		}

		/**
		 * Starts from the message's current list so a caller can adjust it and build a new
		 * message. A null message leaves list null.
		 */
		public Builder(MWzDetailList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MWzDetailList build() {
			return new MWzDetailList(this);
		}
	}

}
