/*
 * Holds one 城市 entry as a Wire protobuf message with string fields code (tag 1) and name (tag 2).
 * Its nested Builder carries the same fields, and build() passes them through the private
 * constructor, which reuses the public one and then calls setBuilder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 城市 */
public final class MCity extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String code;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	public MCity() {
	}

	public MCity(String code, String name) {
		this.code = code == null ? this.code : code;
		this.name = name == null ? this.name : name;
	}

	private MCity(Builder builder) {
		this(builder.code, builder.name);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCity))
			return false;
		MCity other = (MCity) obj;
		return equals(code, other.code) && equals(name, other.name);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// 0 marks the cache as empty; code "a" with a null name gives 97 * 37 + 0 = 3589,
			// while swapping the two gives 0 * 37 + 97 = 97, because only code is multiplied by
			// 37.
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCity> {

		private static final long serialVersionUID = 1L;

		public String code;
		public String name;

		public Builder() {
		}

		public Builder(MCity message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.name = message.name;
		}

		@Override
		public MCity build() {
			return new MCity(this);
		}
	}

}
