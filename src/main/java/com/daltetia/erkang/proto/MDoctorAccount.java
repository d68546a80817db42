/*
 * Holds a doctor's account record as a Wire protobuf message: id, verify and token strings, the
 * integer roleType and source, and storeId. The full constructor copies each argument that is not
 * null. Builder.build sends the builder's fields through the private constructor, which calls that
 * same constructor and then setBuilder. equals compares all six fields, and hashCode combines them
 * in the same order and stores the result.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户信息
 */
public final class MDoctorAccount extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_VERIFY = "";
	public static final String DEFAULT_TOKEN = "";
	/**
	 * Unlike the string constants, these two are also the field initialisers below, so roleType
	 * and source start at 0 instead of null.
	 */
	public static final Integer DEFAULT_ROLETYPE = 0;
	public static final Integer DEFAULT_SOURCE = 0;
	public static final String DEFAULT_STOREID = "";

	/** 用户id */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	/** 验证token */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String verify;

	/** 分配环信token */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String token;

	/**
	 * Tag 4 is an INT32; there is no comment telling what its values mean.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer roleType = DEFAULT_ROLETYPE;

	/** 用户资源 */
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer source = DEFAULT_SOURCE;

	/** 用户所在的店铺id */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String storeId;

	public MDoctorAccount() {
	}

	public MDoctorAccount(String id, String verify, String token,
			Integer roleType, Integer source, String storeId) {
		this.id = id == null ? this.id : id;
		this.verify = verify == null ? this.verify : verify;
		this.token = token == null ? this.token : token;
		// A null roleType or source keeps the initial value 0, while a null string argument leaves
		// that field null.
		this.roleType = roleType == null ? this.roleType : roleType;
		this.source = source == null ? this.source : source;
		this.storeId = storeId == null ? this.storeId : storeId;
	}

	private MDoctorAccount(Builder builder) {
		this(builder.id, builder.verify, builder.token, builder.roleType,
				builder.source, builder.storeId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MDoctorAccount))
			return false;
		MDoctorAccount other = (MDoctorAccount) obj;
		return equals(id, other.id) && equals(verify, other.verify)
				&& equals(token, other.token)
				&& equals(roleType, other.roleType)
				&& equals(source, other.source)
				&& equals(storeId, other.storeId);
	}

	@Override
	public int hashCode() {
		// A default account, with null strings and 0 for both integers, hashes to 0 at every step,
		// so its hash is never stored and is recomputed on each call. With roleType 1 the steps
		// are 0, 0, 0, 1, 37 and 1369. Once a nonzero hash is stored, later changes to the public
		// fields do not update it.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (verify != null ? verify.hashCode() : 0);
			result = result * 37 + (token != null ? token.hashCode() : 0);
			result = result * 37 + (roleType != null ? roleType.hashCode() : 0);
			result = result * 37 + (source != null ? source.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MDoctorAccount> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String verify;
		public String token;
		public Integer roleType;
		public Integer source;
		public String storeId;

		public Builder() {
		}

		public Builder(MDoctorAccount message) {
			super(message);
			// A null message leaves every builder field null, including roleType and source, so
			// build() on that builder still ends with 0 for both through the constructor.
			if (message == null)
				return;
			this.id = message.id;
			this.verify = message.verify;
			this.token = message.token;
			this.roleType = message.roleType;
			this.source = message.source;
			this.storeId = message.storeId;
		}

		@Override
		public MDoctorAccount build() {
			return new MDoctorAccount(this);
		}
	}

}
