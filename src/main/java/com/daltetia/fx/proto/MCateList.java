/*
 * Wraps a repeated list of MCate messages (tag 1) as a Wire message. Its Builder's build() goes
 * through the private constructor and so through immutableCopyOf; equals compares the lists, and
 * hashCode caches the list's hash.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 科室列表 */
public final class MCateList extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, messageType = MCate.class, label = Message.Label.REPEATED)
	public List<MCate> list = immutableCopyOf(null);

	public MCateList() {
	}

	public MCateList(List<MCate> list) {
		this.list = immutableCopyOf(list);
	}

	private MCateList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCateList))
			return false;
		MCateList other = (MCateList) obj;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, the same value Java's List.hashCode gives an empty list, so
			// both cases hash alike.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCateList> {

		private static final long serialVersionUID = 1L;

		public List<MCate> list;

		public Builder() {
		}

		public Builder(MCateList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MCateList build() {
			return new MCateList(this);
		}
	}

}
