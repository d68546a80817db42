/*
 * Wraps a repeated list of MChatUser messages on tag 1 as a Wire protobuf message. Both
 * constructors and Builder.build set the list through immutableCopyOf, and equals and hashCode
 * depend only on that list.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MChatUserList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MChatUser> DEFAULT_LIST = immutableCopyOf(null);

	/** 用户列表 */
	@ProtoField(tag = 1, messageType = MChatUser.class, label = Message.Label.REPEATED)
	public List<MChatUser> list = immutableCopyOf(null);

	public MChatUserList() {
	}

	public MChatUserList(List<MChatUser> list) {
		// Unlike the scalar fields in the other messages, a null argument is not skipped here; it
		// is passed to immutableCopyOf like any other list.
		this.list = immutableCopyOf(list);
	}

	private MChatUserList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MChatUserList))
			return false;
		MChatUserList other = (MChatUserList) obj;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, which is also the hash the List contract gives an empty
			// list. As in the other messages, the value is cached and recomputed only while it is
			// 0.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MChatUserList> {

		private static final long serialVersionUID = 1L;

		public List<MChatUser> list;

		public Builder() {
		}

		public Builder(MChatUserList message) {
			super(message);
			if (message == null)
				return;
			// The list is passed through copyOf instead of being assigned directly, as the plain
			// fields are.
			this.list = copyOf(message.list);
		}

		@Override
		public MChatUserList build() {
			return new MChatUserList(this);
		}
	}

}
