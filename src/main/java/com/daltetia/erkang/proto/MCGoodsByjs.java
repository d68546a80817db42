/*
 * Describes one purchasable item as a Wire message with four string fields: id, name, price and
 * img, under tags 1 to 4. No field has a default, so anything not supplied stays null. The
 * constructor and Builder.build() share one path, and equals and hashCode cover all four fields in
 * the same order. price is a string, so converting it to a number is up to the code that reads it.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 消费商品 */
public final class MCGoodsByjs extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * Tags 1 to 4 identify these fields in encoded bytes and must not be renumbered while encoded
	 * data exists.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String price;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String img;

	public MCGoodsByjs() {
	}

	public MCGoodsByjs(String id, String name, String price, String img) {
		// All fields start null, so a null argument leaves that field null.
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
		this.price = price == null ? this.price : price;
		this.img = img == null ? this.img : img;
	}

	private MCGoodsByjs(Builder builder) {
		// Goes through the public constructor so both construction paths behave alike, then calls
		// setBuilder.
		this(builder.id, builder.name, builder.price, builder.img);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCGoodsByjs))
			return false;
		MCGoodsByjs other = (MCGoodsByjs) obj;
		return equals(id, other.id) && equals(name, other.name)
				&& equals(price, other.price) && equals(img, other.img);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: id "1" (hash 49) with the other fields null gives ((49*37)*37)*37 =
			// 2481997. With all fields null the result is 0, which is never cached and is
			// recomputed on every call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCGoodsByjs> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String name;
		public String price;
		public String img;

		public Builder() {
		}

		/**
		 * With a null message, every builder field stays null after super(message), and build()
		 * yields an item with all four fields null.
		 */
		public Builder(MCGoodsByjs message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.price = message.price;
			this.img = message.img;
		}

		@Override
		public MCGoodsByjs build() {
			return new MCGoodsByjs(this);
		}
	}

}
