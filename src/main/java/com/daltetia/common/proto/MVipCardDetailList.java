/*
 * Carries a list of MVipCardDetail records as one Wire message. The list is stored through
 * immutableCopyOf, so a message's list can't be changed through it, and a null input becomes an
 * empty list. To change the contents, copy the message into a Builder, edit its list, and build a
 * new message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 会员卡使用记录列表 */
public final class MVipCardDetailList extends Message {

    private static final long serialVersionUID = 1L;

    @ProtoField(tag = 1, messageType = MVipCardDetail.class, label = Message.Label.REPEATED)
    public List<MVipCardDetail> list = immutableCopyOf(null);

    public MVipCardDetailList() {
    }

    public MVipCardDetailList(List<MVipCardDetail> list) {
        this.list = immutableCopyOf(list);
    }

    private MVipCardDetailList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MVipCardDetailList))
            return false;
        MVipCardDetailList other = (MVipCardDetailList) obj;
        return equals(list, other.list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An empty list hashes to 1 under the List contract, and null is mapped to the same 1,
            // so the value is cached after the first call.
            result = list != null ? list.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MVipCardDetailList> {

        private static final long serialVersionUID = 1L;

        public List<MVipCardDetail> list;

        public Builder() {
        }

        public Builder(MVipCardDetailList message) {
            super(message);
            if (message == null)
                return;
            // The builder keeps the list returned by copyOf. build() passes it through the
            // constructor, which wraps it with immutableCopyOf again.
            this.list = copyOf(message.list);
        }

        @Override
        public MVipCardDetailList build() {
            return new MVipCardDetailList(this);
        }
    }

}
