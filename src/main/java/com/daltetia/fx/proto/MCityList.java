/*
 * Wraps a repeated list of MCity messages (tag 1) as a Wire message. The Builder holds its own
 * list, taken with copyOf from a given message, and build() passes it through the private
 * constructor and immutableCopyOf.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 城市列表 */
public final class MCityList extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, messageType = MCity.class, label = Message.Label.REPEATED)
	public List<MCity> list = immutableCopyOf(null);

	public MCityList() {
	}

	public MCityList(List<MCity> list) {
		this.list = immutableCopyOf(list);
	}

	private MCityList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCityList))
			return false;
		MCityList other = (MCityList) obj;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, matching Java's hash of an empty list, and the result is
			// cached in the inherited hashCode field.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCityList> {

		private static final long serialVersionUID = 1L;

		public List<MCity> list;

		public Builder() {
		}

		public Builder(MCityList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MCityList build() {
			return new MCityList(this);
		}
	}

}
