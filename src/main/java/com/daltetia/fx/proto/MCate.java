/*
 * Holds one 科室 entry as a Wire protobuf message with string fields id (tag 1) and title (tag 2).
 * Its nested Builder carries the same fields, and build() passes them through the private
 * constructor, which reuses the public one and then calls setBuilder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 科室 */
public final class MCate extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	public MCate() {
	}

	public MCate(String id, String title) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
	}

	private MCate(Builder builder) {
		this(builder.id, builder.title);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCate))
			return false;
		MCate other = (MCate) obj;
		return equals(id, other.id) && equals(title, other.title);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// 0 marks the cache as empty, so a hash that really is 0 is recomputed on each call; id
		// "a" with a null title gives 97 * 37 + 0 = 3589.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCate> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;

		public Builder() {
		}

		public Builder(MCate message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
		}

		@Override
		public MCate build() {
			return new MCate(this);
		}
	}

}
