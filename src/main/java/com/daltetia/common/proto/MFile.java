/*
 * Represents one file for upload as a Wire message: its raw content as an okio ByteString under
 * tag 1 and its name under tag 2. Null arguments leave a field null, because neither field has a
 * default. equals and hashCode both cover content and name, and ByteString compares and hashes by
 * its bytes.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/** 上传的文件 */
public final class MFile extends Message {

    private static final long serialVersionUID = 1L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public ByteString file;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String fileName;

    public MFile() {
    }

    public MFile(ByteString file, String fileName) {
        // Both fields start null, so a null argument simply leaves that field null.
        this.file = file == null ? this.file : file;
        this.fileName = fileName == null ? this.fileName : fileName;
    }

    private MFile(Builder builder) {
        this(builder.file, builder.fileName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MFile))
            return false;
        MFile other = (MFile) obj;
        return equals(file, other.file) && equals(fileName, other.fileName);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: with a null file and fileName "a", the result is 0*37 + 97 = 97. With both
            // null it is 0, which is never cached and is recomputed on each call.
            result = file != null ? file.hashCode() : 0;
            result = result * 37 + (fileName != null ? fileName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MFile> {

        private static final long serialVersionUID = 1L;

        public ByteString file;
        public String fileName;

        public Builder() {
        }

        public Builder(MFile message) {
            super(message);
            if (message == null)
                return;
            // The builder shares the same ByteString and name references as the message.
            this.file = message.file;
            this.fileName = message.fileName;
        }

        @Override
        public MFile build() {
            return new MFile(this);
        }
    }

}
