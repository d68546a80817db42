/*
 * Holds one chat user as a Wire protobuf message with four string fields on tags 1 to 4. Messages
 * come from the public constructor, the empty constructor, or Builder.build, which goes through
 * the private constructor so the same null handling applies. equals and hashCode both cover all
 * four fields.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 聊天用户
 */
public final class MChatUser extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The constructors never read these constants, so a null argument leaves its field null rather
	 * than "".
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_ACCOUNT = "";
	public static final String DEFAULT_HEADIMG = "";

	/** 用户id */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	/** 昵称 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String nickName;

	/** 账号 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String account;

	/** 头像 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String headImg;

	public MChatUser(String id, String nickName, String account, String headImg) {
		// Each null argument keeps the field's current value, which is null for these
		// uninitialised strings, so passing null is the same as leaving the field out.
		this.id = id == null ? this.id : id;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.account = account == null ? this.account : account;
		this.headImg = headImg == null ? this.headImg : headImg;
	}

	public MChatUser() {
	}

	private MChatUser(Builder builder) {
		this(builder.id, builder.nickName, builder.account, builder.headImg);
		// setBuilder runs only after the four fields are assigned from the builder.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MChatUser))
			return false;
		MChatUser other = (MChatUser) obj;
		return equals(id, other.id) && equals(nickName, other.nickName)
				&& equals(account, other.account)
				&& equals(headImg, other.headImg);
	}

	@Override
	public int hashCode() {
		// The hash is computed once and stored in the inherited hashCode field, so the public
		// fields must not change after the first call. With id "a" and the rest null, the hash is
		// 97, then 3589, then 132793, and finally 4913341. A hash of 0, for example when every
		// field is null, is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (account != null ? account.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MChatUser> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String nickName;
		public String account;
		public String headImg;

		public Builder() {
		}

		public Builder(MChatUser message) {
			super(message);
			// super(message) runs before this null check, so new Builder(null) gives an empty
			// builder instead of throwing.
			if (message == null)
				return;
			this.id = message.id;
			this.nickName = message.nickName;
			this.account = message.account;
			this.headImg = message.headImg;
		}

		@Override
		public MChatUser build() {
			return new MChatUser(this);
		}
	}

}
