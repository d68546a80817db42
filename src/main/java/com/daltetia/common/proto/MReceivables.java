/*
 * Defines a Wire protobuf message of four string fields with a nested Builder whose build() copies
 * them into a new instance through the private constructor. Every field, money and createTime
 * included, is a string, so the message does no numeric or time parsing itself. equals and
 * hashCode use all four fields, and the hash is computed once and cached.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MReceivables extends Message {

    private static final long serialVersionUID = 1L;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_CREATETIME = "";
    public static final String DEFAULT_MONEY = "";

    /**
     * Null arguments leave the fields null, and the DEFAULT_ constants are not applied.
     */
    public MReceivables(java.lang.String id, java.lang.String type, java.lang.String createTime, java.lang.String money) {

        this.id = id == null ? this.id : id;
        this.type = type == null ? this.type : type;
        this.createTime = createTime == null ? this.createTime : createTime;
        this.money = money == null ? this.money : money;

    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String type;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String createTime;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String money;

    public MReceivables() {
    }

    private MReceivables(Builder builder) {
        this(builder.id, builder.type, builder.createTime, builder.money);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MReceivables)) {
            return false;
        }
        MReceivables o = (MReceivables) obj;
        return equals(id, o.id) && equals(type, o.type) && equals(createTime, o.createTime) && equals(money, o.money);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // With every field null the result stays 0, which is also the marker for "not computed",
        // so such an instance rehashes on each call.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (money != null ? money.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MReceivables> {

        private static final long serialVersionUID = 1L;
        public String id;

        public String type;

        public String createTime;

        public String money;

        public Builder() {
        }

        /**
         * Passing null returns after the superclass call with all four fields unset.
         */
        public Builder(MReceivables message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.type = message.type;
            this.createTime = message.createTime;
            this.money = message.money;
        }

        @Override
        public MReceivables build() {
            // Each call makes a new message from the builder's current fields, so build() can be
            // called repeatedly.
            return new MReceivables(this);
        }
    }
}
