/*
 * Wire message holding a repeated MVipCardByjs field at tag 1. Its constructors, equality and
 * hashing all revolve around that single list.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 会员卡列表 */
public final class MVipCardListByjs extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The no-argument constructor relies on this initializer, while the list constructor, and
	 * Builder through it, overwrite it.
	 */
	@ProtoField(tag = 1, messageType = MVipCardByjs.class, label = Message.Label.REPEATED)
	public List<MVipCardByjs> list = immutableCopyOf(null);

	public MVipCardListByjs() {
	}

	public MVipCardListByjs(List<MVipCardByjs> list) {
		this.list = immutableCopyOf(list);
	}

	private MVipCardListByjs(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MVipCardListByjs))
			return false;
		MVipCardListByjs other = (MVipCardListByjs) obj;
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

	public static final class Builder extends Message.Builder<MVipCardListByjs> {

		private static final long serialVersionUID = 1L;

		public List<MVipCardByjs> list;

		public Builder() {
		}

		/**
		 * Takes the list through the base class's copyOf helper so the builder can be changed and
		 * rebuilt. A null message leaves list null.
		 */
		public Builder(MVipCardListByjs message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MVipCardListByjs build() {
			return new MVipCardListByjs(this);
		}
	}

}
