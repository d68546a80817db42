/*
 * Carries files for upload as a Wire message whose list, unlike the other list messages here, is a
 * plain mutable ArrayList. Both the initializer and the constructor create a new ArrayList, so
 * callers can add to or clear the message's list without touching the list they passed in. A null
 * argument gives an empty list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.ArrayList;
import java.util.List;

/** 上传的文件列表 (a mutable list: callers clear() and add()) */
public final class MFileList extends Message {

    private static final long serialVersionUID = 1L;

    @ProtoField(tag = 1, messageType = MFile.class, label = Message.Label.REPEATED)
    public List<MFile> file = new ArrayList<MFile>();

    public MFileList() {
    }

    public MFileList(List<MFile> file) {
        // Copies into a new ArrayList instead of using immutableCopyOf, which keeps the list
        // editable as the class comment describes.
        this.file = file == null ? new ArrayList<MFile>() : new ArrayList<MFile>(file);
    }

    private MFileList(Builder builder) {
        this(builder.file);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MFileList))
            return false;
        MFileList other = (MFileList) obj;
        return equals(file, other.file);
    }

    @Override
    public int hashCode() {
        // The hash is cached on the first call that yields non-zero. An empty list gives 1, so the
        // cached value reflects the contents at that moment, and later add or clear calls do not
        // change it.
        int result = hashCode;
        if (result == 0) {
            result = file != null ? file.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MFileList> {

        private static final long serialVersionUID = 1L;

        public List<MFile> file;

        public Builder() {
        }

        public Builder(MFileList message) {
            super(message);
            if (message == null)
                return;
            // The builder receives the list from copyOf. build() copies it into a further new
            // ArrayList through the constructor.
            this.file = copyOf(message.file);
        }

        @Override
        public MFileList build() {
            return new MFileList(this);
        }
    }

}
