/*
 * Carries a list of CGroup entries as one Wire message, stored through immutableCopyOf so the
 * message's list can't be changed through it. A null list passed to the constructor or builder
 * becomes an empty list. equals compares the lists element by element, and hashCode uses the
 * list's own hash.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 群组列表 */
public final class CGroupList extends Message {

    private static final long serialVersionUID = 1L;

    @ProtoField(tag = 1, messageType = CGroup.class, label = Message.Label.REPEATED)
    public List<CGroup> group = immutableCopyOf(null);

    public CGroupList() {
    }

    public CGroupList(List<CGroup> group) {
        this.group = immutableCopyOf(group);
    }

    private CGroupList(Builder builder) {
        this(builder.group);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof CGroupList))
            return false;
        CGroupList other = (CGroupList) obj;
        return equals(group, other.group);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An empty list hashes to 1 under the List contract, and null is mapped to the same 1,
            // so the value is never 0 and is cached after the first call.
            result = group != null ? group.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CGroupList> {

        private static final long serialVersionUID = 1L;

        public List<CGroup> group;

        public Builder() {
        }

        public Builder(CGroupList message) {
            super(message);
            if (message == null)
                return;
            // The builder's list comes from copyOf. build() sends it through the constructor,
            // which wraps it with immutableCopyOf once more.
            this.group = copyOf(message.group);
        }

        @Override
        public CGroupList build() {
            return new CGroupList(this);
        }
    }

}
