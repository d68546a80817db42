/*
 * Holds one record of eleven string fields, each tied to a Wire protobuf tag from 1 to 11, plus a
 * nested Builder for making it. build() goes through the private constructor into the public
 * field-by-field constructor, then hands the builder to setBuilder. equals compares all eleven
 * fields. hashCode stores its result in the inherited hashCode field, so changing a field after
 * the first hashCode call leaves the stored hash out of date.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MVipCardByjs extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty-string defaults for each field. The constructors here never read them, so an unset
	 * field stays null rather than taking this value.
	 */
	public static final String DEFAULT_DISCOUNT = "";
	public static final String DEFAULT_ISVALID = "";
	public static final String DEFAULT_AGE = "";
	public static final String DEFAULT_PHONE = "";
	public static final String DEFAULT_BALANCE = "";
	public static final String DEFAULT_DEADLINE = "";
	public static final String DEFAULT_SEX = "";
	public static final String DEFAULT_USERNAME = "";
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_BIRTHDAY = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String userName;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String discount;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String balance;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String deadline;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String phone;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String age;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String sex;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String birthday;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String isValid;

	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String userId;

	public MVipCardByjs(String id, String userName, String discount,
			String balance, String deadline, String phone, String age,
			String sex, String birthday, String isValid, String userId) {
		// this.id is still null at this point, so a null argument leaves the field null. The same
		// holds for every assignment below.
		this.id = id == null ? this.id : id;
		this.userName = userName == null ? this.userName : userName;
		this.discount = discount == null ? this.discount : discount;
		this.balance = balance == null ? this.balance : balance;
		this.deadline = deadline == null ? this.deadline : deadline;
		this.phone = phone == null ? this.phone : phone;
		this.age = age == null ? this.age : age;
		this.sex = sex == null ? this.sex : sex;
		this.birthday = birthday == null ? this.birthday : birthday;
		this.isValid = isValid == null ? this.isValid : isValid;
		this.userId = userId == null ? this.userId : userId;
	}

	private MVipCardByjs(MVipCardByjs.Builder builder) {
		this(builder.id, builder.userName, builder.discount, builder.balance,
				builder.deadline, builder.phone, builder.age, builder.sex,
				builder.birthday, builder.isValid, builder.userId);
		// Hands the builder to the inherited Message logic only after all eleven fields have been
		// copied.
		setBuilder(builder);
	}

	public MVipCardByjs() {
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MVipCardByjs))
			return false;
		MVipCardByjs that = (MVipCardByjs) obj;
		// Each field goes through the inherited two-argument equals helper, so two null fields
		// count as equal. All eleven pairs must match.
		return equals(this.id, that.id)
				&& equals(this.userName, that.userName)
				&& equals(this.discount, that.discount)
				&& equals(this.balance, that.balance)
				&& equals(this.deadline, that.deadline)
				&& equals(this.phone, that.phone)
				&& equals(this.age, that.age)
				&& equals(this.sex, that.sex)
				&& equals(this.birthday, that.birthday)
				&& equals(this.isValid, that.isValid)
				&& equals(this.userId, that.userId);
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		// Zero means no hash is stored yet. A record whose hash works out to 0, such as one with
		// every field null, is recomputed on each call.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			// Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
			// With only id set to "a" (hash 97), the result is 97 multiplied by 37 ten times, and
			// int overflow wraps without error.
			result = result * 37 + (userName != null ? userName.hashCode() : 0);
			result = result * 37 + (discount != null ? discount.hashCode() : 0);
			result = result * 37 + (balance != null ? balance.hashCode() : 0);
			result = result * 37 + (deadline != null ? deadline.hashCode() : 0);
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			result = result * 37 + (age != null ? age.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
			result = result * 37 + (isValid != null ? isValid.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Editable copy of the eleven fields. build() reads them all at once, so any field left null
	 * comes out null in the message.
	 */
	public static final class Builder extends Message.Builder<MVipCardByjs> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String userName;

		public String discount;

		public String balance;

		public String deadline;

		public String phone;

		public String age;

		public String sex;

		public String birthday;

		public String isValid;

		public String userId;

		public Builder() {
		}

		/**
		 * Copies every field from an existing message so it can be edited and rebuilt. A null
		 * message gives an empty builder.
		 */
		public Builder(MVipCardByjs message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.userName = message.userName;
			this.discount = message.discount;
			this.balance = message.balance;
			this.deadline = message.deadline;
			this.phone = message.phone;
			this.age = message.age;
			this.sex = message.sex;
			this.birthday = message.birthday;
			this.isValid = message.isValid;
			this.userId = message.userId;
		}

		@Override
		public MVipCardByjs build() {
			return new MVipCardByjs(this);
		}
	}
}
