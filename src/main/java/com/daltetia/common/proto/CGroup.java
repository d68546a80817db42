/*
 * Describes one group as a Wire message: id, name, logo, price and info as strings, plus state and
 * role as int32 fields defaulting to 0. The constructor, Builder, equals and hashCode all treat
 * the same seven fields in the same order. price is carried as a string, so any numeric reading is
 * left to the code that uses it.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 群组 (微课堂) */
public final class CGroup extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults applied when state or role is absent. A null constructor argument keeps them, so
     * neither field is null after construction through the constructor or the Builder.
     */
    public static final Integer DEFAULT_STATE = 0;
    public static final Integer DEFAULT_ROLE = 0;

    /**
     * Tag numbers fix each field's identity in encoded bytes. They must stay stable for already
     * encoded groups to decode correctly.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String logo;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String price;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String info;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer state = DEFAULT_STATE;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer role = DEFAULT_ROLE;

    public CGroup() {
    }

    public CGroup(String id, String name, String logo, String price, String info, Integer state,
            Integer role) {
        // Null arguments keep the initializer values: null for the five strings and 0 for state
        // and role. new CGroup("7", null, null, null, null, null, null) therefore has state 0 and
        // role 0.
        this.id = id == null ? this.id : id;
        this.name = name == null ? this.name : name;
        this.logo = logo == null ? this.logo : logo;
        this.price = price == null ? this.price : price;
        this.info = info == null ? this.info : info;
        this.state = state == null ? this.state : state;
        this.role = role == null ? this.role : role;
    }

    private CGroup(Builder builder) {
        // Routing the builder through the public constructor gives builder nulls the same
        // defaults, and setBuilder runs after the fields are set.
        this(builder.id, builder.name, builder.logo, builder.price, builder.info, builder.state,
                builder.role);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof CGroup))
            return false;
        CGroup other = (CGroup) obj;
        return equals(id, other.id) && equals(name, other.name) && equals(logo, other.logo)
                && equals(price, other.price) && equals(info, other.info)
                && equals(state, other.state) && equals(role, other.role);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each earlier field's hash is multiplied by 37 once for every later field, so id is
            // scaled by 37 to the power 6, and int overflow simply wraps. A result of 0 is not
            // cached, so it is recomputed on each call.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (logo != null ? logo.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (role != null ? role.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CGroup> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String name;
        public String logo;
        public String price;
        public String info;
        public Integer state;
        public Integer role;

        public Builder() {
        }

        /**
         * With a null message the builder keeps all-null fields. build() then gives null strings
         * and state and role of 0.
         */
        public Builder(CGroup message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.name = message.name;
            this.logo = message.logo;
            this.price = message.price;
            this.info = message.info;
            this.state = message.state;
            this.role = message.role;
        }

        @Override
        public CGroup build() {
            return new CGroup(this);
        }
    }

}
