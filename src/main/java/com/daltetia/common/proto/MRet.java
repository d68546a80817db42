/*
 * Holds the outcome of an API call as a Wire message: an int32 code that defaults to 0 and an
 * optional message string. Construction goes through one public constructor, which Builder.build()
 * also uses, so a missing code always comes out as 0. equals and hashCode compare and mix both
 * fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 接口返回结果 */
public final class MRet extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * A null code argument or builder field leaves code at this value rather than null.
     */
    public static final Integer DEFAULT_CODE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer code = DEFAULT_CODE;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String msg;

    public MRet() {
    }

    public MRet(Integer code, String msg) {
        // Only non-null arguments replace the initial values. new MRet(null, "x") has code 0 and
        // msg "x".
        this.code = code == null ? this.code : code;
        this.msg = msg == null ? this.msg : msg;
    }

    private MRet(Builder builder) {
        this(builder.code, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MRet))
            return false;
        MRet other = (MRet) obj;
        return equals(code, other.code) && equals(msg, other.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: code 1 with a null msg gives 1*37 + 0 = 37, which is then cached. code 0
            // with a null msg gives 0, which is never cached and is recomputed on each call.
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MRet> {

        private static final long serialVersionUID = 1L;

        public Integer code;
        public String msg;

        public Builder() {
        }

        /**
         * A null message leaves both builder fields null, so build() yields code 0 and a null msg.
         */
        public Builder(MRet message) {
            super(message);
            if (message == null)
                return;
            this.code = message.code;
            this.msg = message.msg;
        }

        @Override
        public MRet build() {
            return new MRet(this);
        }
    }

}
