/*
 * Wraps one repeated protobuf field, tag 1, of MCGoodsByjs entries in a Wire message. Values come
 * in through the public constructor or through Builder, whose build() goes through the private
 * constructor so both paths store the list the same way. Equality and the cached hash depend only
 * on that list.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 消费商品列表 */
public final class MCGoodsListByjs extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, messageType = MCGoodsByjs.class, label = Message.Label.REPEATED)
	public List<MCGoodsByjs> list = immutableCopyOf(null);

	public MCGoodsListByjs() {
	}

	public MCGoodsListByjs(List<MCGoodsByjs> list) {
		this.list = immutableCopyOf(list);
	}

	private MCGoodsListByjs(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCGoodsListByjs))
			return false;
		MCGoodsListByjs other = (MCGoodsListByjs) obj;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, the same value an empty list gives under the List.hashCode
			// contract.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCGoodsListByjs> {

		private static final long serialVersionUID = 1L;

		public List<MCGoodsByjs> list;

		public Builder() {
		}

		public Builder(MCGoodsListByjs message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MCGoodsListByjs build() {
			return new MCGoodsListByjs(this);
		}
	}

}
