/*
 * Records one use of a membership card as a Wire message with four string fields: name, time,
 * money and type under tags 1 to 4. None has a default, so any field not supplied stays null.
 * Construction by constructor or Builder shares the same path, and equals and hashCode cover all
 * four fields in order. time and money are strings, so parsing or arithmetic on them is left to
 * the code that reads them.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 会员卡使用记录 */
public final class MVipCardDetail extends Message {

    private static final long serialVersionUID = 1L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String time;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String money;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String type;

    public MVipCardDetail() {
    }

    /**
     * All four fields start null, so a null argument leaves that field null. Passing null does not
     * clear a value, since each call creates a new object.
     */
    public MVipCardDetail(String name, String time, String money, String type) {
        this.name = name == null ? this.name : name;
        this.time = time == null ? this.time : time;
        this.money = money == null ? this.money : money;
        this.type = type == null ? this.type : type;
    }

    private MVipCardDetail(Builder builder) {
        // Shares the public constructor's handling, then passes the builder to setBuilder after
        // the fields are assigned.
        this(builder.name, builder.time, builder.money, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MVipCardDetail))
            return false;
        MVipCardDetail other = (MVipCardDetail) obj;
        return equals(name, other.name) && equals(time, other.time)
                && equals(money, other.money) && equals(type, other.type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: name "a" (hash 97) with the other fields null gives ((97*37 + 0)*37 + 0)*37
            // + 0 = 4913341. With all fields null the result is 0, which is never cached.
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (money != null ? money.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MVipCardDetail> {

        private static final long serialVersionUID = 1L;

        public String name;
        public String time;
        public String money;
        public String type;

        public Builder() {
        }

        /**
         * With a null message, super(message) still runs and every builder field stays null.
         */
        public Builder(MVipCardDetail message) {
            super(message);
            if (message == null)
                return;
            this.name = message.name;
            this.time = message.time;
            this.money = message.money;
            this.type = message.type;
        }

        @Override
        public MVipCardDetail build() {
            return new MVipCardDetail(this);
        }
    }

}
