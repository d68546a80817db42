/*
 * Defines a Wire protobuf message of five string fields with a nested Builder, and MMedicalRecord
 * carries a repeated list of these under its tag 8. Builder.build() passes the builder's fields to
 * the private constructor and then calls setBuilder. equals and hashCode cover all five fields,
 * and the hash is cached in the inherited hashCode field after its first non-zero computation.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMedicalRecordDetail extends Message {

    private static final long serialVersionUID = 1L;
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_PRESCRIPTION = "";
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_VOICEID = "";

    /**
     * A null argument leaves its field null, because no field has an initializer, so the DEFAULT_
     * constants are not applied here.
     */
    public MMedicalRecordDetail(java.lang.String content, java.lang.String prescription, java.lang.String img, java.lang.String time, java.lang.String voiceId) {

        this.content = content == null ? this.content : content;
        this.prescription = prescription == null ? this.prescription : prescription;
        this.img = img == null ? this.img : img;
        this.time = time == null ? this.time : time;
        this.voiceId = voiceId == null ? this.voiceId : voiceId;

    }

    /**
     * 处方诊断
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String content;

    /**
     * 处方
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String prescription;

    /**
     * 处方图片
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String img;

    /**
     * 时间
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String time;

    /**
     * 声音id
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String voiceId;

    public MMedicalRecordDetail() {
    }

    private MMedicalRecordDetail(Builder builder) {
        this(builder.content, builder.prescription, builder.img, builder.time, builder.voiceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MMedicalRecordDetail)) {
            return false;
        }
        MMedicalRecordDetail o = (MMedicalRecordDetail) obj;
        // MMedicalRecord compares its lists element by element, so this method decides whether two
        // records' lists count as equal.
        return equals(content, o.content) && equals(prescription, o.prescription) && equals(img, o.img) && equals(time, o.time) && equals(voiceId, o.voiceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = content != null ? content.hashCode() : 0;
            // With content "a" (hash 97) and prescription "b" (hash 98) this step gives 97·37+98 =
            // 3687, while the swapped values give 98·37+97 = 3723, so field order changes the
            // hash.
            result = result * 37 + (prescription != null ? prescription.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MMedicalRecordDetail> {

        private static final long serialVersionUID = 1L;
        public String content;

        public String prescription;

        public String img;

        public String time;

        public String voiceId;

        public Builder() {
        }

        /**
         * A null message returns early and leaves every builder field null. Otherwise the five
         * strings are copied by reference, which is enough because Java strings are immutable.
         */
        public Builder(MMedicalRecordDetail message) {
            super(message);
            if (message == null) return;
            this.content = message.content;
            this.prescription = message.prescription;
            this.img = message.img;
            this.time = message.time;
            this.voiceId = message.voiceId;
        }

        @Override
        public MMedicalRecordDetail build() {
            return new MMedicalRecordDetail(this);
        }
    }
}
