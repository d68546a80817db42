/*
 * Carries a list of CFriend profiles as a single Wire message. The list goes through
 * immutableCopyOf both in the field initializer and in the constructor, so a message's list can't
 * be changed through it, and a null input becomes an empty list. A Builder copies the list out for
 * editing, and build() wraps it again.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** 用户资料列表 */
public final class CFriendSearch extends Message {

    private static final long serialVersionUID = 1L;

    @ProtoField(tag = 1, messageType = CFriend.class, label = Message.Label.REPEATED)
    public List<CFriend> friend = immutableCopyOf(null);

    public CFriendSearch() {
    }

    public CFriendSearch(List<CFriend> friend) {
        this.friend = immutableCopyOf(friend);
    }

    private CFriendSearch(Builder builder) {
        this(builder.friend);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof CFriendSearch))
            return false;
        CFriendSearch other = (CFriendSearch) obj;
        return equals(friend, other.friend);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An empty list hashes to 1 by the List contract, and a null list is given that same
            // 1. Both values are non-zero, so either one is cached after the first call.
            result = friend != null ? friend.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CFriendSearch> {

        private static final long serialVersionUID = 1L;

        public List<CFriend> friend;

        public Builder() {
        }

        public Builder(CFriendSearch message) {
            super(message);
            if (message == null)
                return;
            // The builder holds the list returned by copyOf. build() passes it back through the
            // constructor, which applies immutableCopyOf again.
            this.friend = copyOf(message.friend);
        }

        @Override
        public CFriendSearch build() {
            return new CFriendSearch(this);
        }
    }

}
