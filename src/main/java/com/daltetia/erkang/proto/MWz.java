/*
 * Represents one 问诊 record as a Wire message of eight optional fields at tags 1 to 8: record id,
 * user id, nickname, head image, content, images, time and an integer state. Builder.build()
 * forwards the builder fields through the private constructor into the public one, which keeps
 * initial values for nulls, and then attaches the builder. equals compares all eight fields, and
 * hashCode folds them with multiplier 37, caching any non-zero result.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 问诊 (state 0 = closed) */
public final class MWz extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * Initial value of state. A null state argument falls back to it, so a record built without an
	 * explicit state reports 0.
	 */
	public static final Integer DEFAULT_STATE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String userId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String content;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String imgs;

	/**
	 * Time is carried as a plain string, and this class does no parsing or format checking on it.
	 */
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String time;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public Integer state = DEFAULT_STATE;

	public MWz() {
	}

	/**
	 * Only state has a non-null fallback; every string argument that is null stays null.
	 */
	public MWz(String id, String userId, String nickName, String headImg, String content,
			String imgs, String time, Integer state) {
		this.id = id == null ? this.id : id;
		this.userId = userId == null ? this.userId : userId;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.headImg = headImg == null ? this.headImg : headImg;
		this.content = content == null ? this.content : content;
		this.imgs = imgs == null ? this.imgs : imgs;
		this.time = time == null ? this.time : time;
		this.state = state == null ? this.state : state;
	}

	private MWz(Builder builder) {
		this(builder.id, builder.userId, builder.nickName, builder.headImg, builder.content,
				builder.imgs, builder.time, builder.state);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MWz))
			return false;
		MWz other = (MWz) obj;
		return equals(id, other.id) && equals(userId, other.userId)
				&& equals(nickName, other.nickName) && equals(headImg, other.headImg)
				&& equals(content, other.content) && equals(imgs, other.imgs)
				&& equals(time, other.time) && equals(state, other.state);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with all strings null and state 0, each step adds 0 and the result is 0.
			// Nothing is cached in that case, so the fold reruns on every call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MWz> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String userId;
		public String nickName;
		public String headImg;
		public String content;
		public String imgs;
		public String time;
		public Integer state;

		public Builder() {
		}

		/**
		 * Copies all eight field references from the message. A null message returns right after
		 * the base constructor, which leaves every builder field null.
		 */
		public Builder(MWz message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.userId = message.userId;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.content = message.content;
			this.imgs = message.imgs;
			this.time = message.time;
			this.state = message.state;
		}

		@Override
		public MWz build() {
			return new MWz(this);
		}
	}

}
