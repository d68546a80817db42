/*
 * Defines a Wire protobuf message of eleven string fields under tags 1 to 11, with a nested
 * Builder. Fields such as balance, deadline and isValid are plain strings, so the message does no
 * numeric, date or boolean handling of its own. A message comes from the eleven-argument
 * constructor, from setting public fields after the no-argument constructor, or from
 * Builder.build(), which passes every builder field to the private constructor and then calls
 * setBuilder. equals and hashCode cover all eleven fields, and the hash is cached in the inherited
 * hashCode field after its first non-zero computation.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MVipCard extends Message {

    private static final long serialVersionUID = 1L;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_DISCOUNT = "";
    public static final String DEFAULT_BALANCE = "";
    public static final String DEFAULT_DEADLINE = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_AGE = "";
    public static final String DEFAULT_SEX = "";
    public static final String DEFAULT_BIRTHDAY = "";
    public static final String DEFAULT_ISVALID = "";
    public static final String DEFAULT_USERID = "";

    /**
     * All eleven parameters are positional Strings, so swapping two, such as balance and discount,
     * compiles and stores them under each other's tags. The Builder's named fields avoid this. A
     * null argument leaves its field null, since no field has an initializer.
     */
    public MVipCard(java.lang.String id, java.lang.String userName, java.lang.String discount, java.lang.String balance, java.lang.String deadline, java.lang.String phone, java.lang.String age, java.lang.String sex, java.lang.String birthday, java.lang.String isValid, java.lang.String userId) {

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

    /**
     * Each of the eleven tags must stay unique and unchanged for earlier encodings to decode into
     * the same fields.
     */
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

    public MVipCard() {
    }

    private MVipCard(Builder builder) {
        this(builder.id, builder.userName, builder.discount, builder.balance, builder.deadline, builder.phone, builder.age, builder.sex, builder.birthday, builder.isValid, builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MVipCard)) {
            return false;
        }
        MVipCard o = (MVipCard) obj;
        // The && chain stops at the first field that differs.
        return equals(id, o.id) && equals(userName, o.userName) && equals(discount, o.discount) && equals(balance, o.balance) && equals(deadline, o.deadline) && equals(phone, o.phone) && equals(age, o.age) && equals(sex, o.sex) && equals(birthday, o.birthday) && equals(isValid, o.isValid) && equals(userId, o.userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The fields combine as a base-37 polynomial in int arithmetic, which wraps on overflow.
        // With only userId set to "a" the result is 97, since the last field is not multiplied.
        // With only id set to "a" it is 97·37^10 wrapped to 32 bits.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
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
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MVipCard> {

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
         * Copies all eleven values, so a card can be changed and rebuilt while the original keeps
         * its own values and cached hash.
         */
        public Builder(MVipCard message) {
            super(message);
            if (message == null) return;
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
        public MVipCard build() {
            // Builder fields left unset come out null in the new MVipCard.
            return new MVipCard(this);
        }
    }
}
