/*
 * Holds one user's profile as a Wire protobuf message: six string fields and an int32 sex field,
 * each bound to a fixed tag. A message comes either from the public constructor or from
 * Builder.build(), and build() goes through that same constructor, so both paths apply the same
 * null handling. equals and hashCode cover the same seven fields in the same order, which keeps
 * them consistent.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 用户资料 */
public final class CFriend extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Default for sex when no value is given. A null sex argument or builder field leaves the
     * field at this value.
     */
    public static final Integer DEFAULT_SEX = 0;

    /**
     * Tags 1 to 7 name the fields in encoded bytes. Renumbering or reusing one would make
     * previously encoded data decode into the wrong field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String headImg;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String nickName;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String age;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String height;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String weight;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String sign;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer sex = DEFAULT_SEX;

    public CFriend() {
    }

    public CFriend(String headImg, String nickName, String age, String height, String weight,
            String sign, Integer sex) {
        // Each null argument leaves the field at its initializer value, which is null for the
        // strings and DEFAULT_SEX (0) for sex. So new CFriend(null, null, null, null, null, null,
        // null) has sex 0, not null.
        this.headImg = headImg == null ? this.headImg : headImg;
        this.nickName = nickName == null ? this.nickName : nickName;
        this.age = age == null ? this.age : age;
        this.height = height == null ? this.height : height;
        this.weight = weight == null ? this.weight : weight;
        this.sign = sign == null ? this.sign : sign;
        this.sex = sex == null ? this.sex : sex;
    }

    /**
     * Delegates to the public constructor so builder nulls get the same defaults, and only then
     * passes the builder to setBuilder.
     */
    private CFriend(Builder builder) {
        this(builder.headImg, builder.nickName, builder.age, builder.height, builder.weight,
                builder.sign, builder.sex);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof CFriend))
            return false;
        CFriend other = (CFriend) obj;
        return equals(headImg, other.headImg) && equals(nickName, other.nickName)
                && equals(age, other.age) && equals(height, other.height)
                && equals(weight, other.weight) && equals(sign, other.sign)
                && equals(sex, other.sex);
    }

    @Override
    public int hashCode() {
        // Recomputes while the cached value is 0, then stores the result. Example: with every
        // string null and sex 0, each step is 0*37+0, so the result is 0 and it is never cached.
        // It is then recomputed on every call, still giving 0.
        int result = hashCode;
        if (result == 0) {
            result = headImg != null ? headImg.hashCode() : 0;
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (age != null ? age.hashCode() : 0);
            result = result * 37 + (height != null ? height.hashCode() : 0);
            result = result * 37 + (weight != null ? weight.hashCode() : 0);
            result = result * 37 + (sign != null ? sign.hashCode() : 0);
            result = result * 37 + (sex != null ? sex.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CFriend> {

        private static final long serialVersionUID = 1L;

        public String headImg;
        public String nickName;
        public String age;
        public String height;
        public String weight;
        public String sign;
        public Integer sex;

        public Builder() {
        }

        /**
         * super(message) runs first, as Java requires. With a null message every builder field
         * stays null, and build() then yields null strings and sex 0.
         */
        public Builder(CFriend message) {
            super(message);
            if (message == null)
                return;
            this.headImg = message.headImg;
            this.nickName = message.nickName;
            this.age = message.age;
            this.height = message.height;
            this.weight = message.weight;
            this.sign = message.sign;
            this.sex = message.sex;
        }

        @Override
        public CFriend build() {
            return new CFriend(this);
        }
    }

}
