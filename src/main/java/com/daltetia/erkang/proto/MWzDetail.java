/*
 * Holds one 问诊 entry as a Wire message with id, content, images, time and an integer type at tags
 * 1 to 5. It is built directly or through Builder, with equality and a cached hash over all five
 * fields.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 问诊内容 (type 1 = the patient's words) */
public final class MWzDetail extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * Starting value of type, which a null type argument keeps.
	 */
	public static final Integer DEFAULT_TYPE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String content;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String time;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer type = DEFAULT_TYPE;

	public MWzDetail() {
	}

	/**
	 * Null arguments keep the initial field values: null for the four strings and 0 for type.
	 * Example: (null, "hi", null, null, null) yields content "hi" and type 0.
	 */
	public MWzDetail(String id, String content, String imgs, String time, Integer type) {
		this.id = id == null ? this.id : id;
		this.content = content == null ? this.content : content;
		this.imgs = imgs == null ? this.imgs : imgs;
		this.time = time == null ? this.time : time;
		this.type = type == null ? this.type : type;
	}

	private MWzDetail(Builder builder) {
		this(builder.id, builder.content, builder.imgs, builder.time, builder.type);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MWzDetail))
			return false;
		MWzDetail other = (MWzDetail) obj;
		return equals(id, other.id) && equals(content, other.content)
				&& equals(imgs, other.imgs) && equals(time, other.time)
				&& equals(type, other.type);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: content "a" alone gives 0, then 97, then 97*37 = 3589, then 3589*37 =
			// 132793, then 132793*37 = 4913341. A default instance folds to 0 and is recomputed on
			// every call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MWzDetail> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String content;
		public String imgs;
		public String time;
		public Integer type;

		public Builder() {
		}

		public Builder(MWzDetail message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.content = message.content;
			this.imgs = message.imgs;
			this.time = message.time;
			this.type = message.type;
		}

		@Override
		public MWzDetail build() {
			return new MWzDetail(this);
		}
	}

}
