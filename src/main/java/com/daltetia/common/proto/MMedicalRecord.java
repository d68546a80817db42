/*
 * Defines a Wire protobuf message of nine string fields plus a repeated list of
 * MMedicalRecordDetail messages, with a nested Builder. A message comes from the all-arguments
 * constructor, from setting the public fields after the no-argument constructor, or from
 * Builder.build(), which passes every builder field to the private constructor and then calls
 * setBuilder. equals compares every declared field. hashCode combines the same fields once and
 * caches the result in the inherited hashCode field. The ProtoField tag numbers identify each
 * field in encoded data, so changing one stops earlier encodings from decoding into the same
 * field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMedicalRecord extends Message {

    private static final long serialVersionUID = 1L;
    public static final List<MMedicalRecordDetail> DEFAULT_LIST = immutableCopyOf(null);
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_PRESCRIPTION = "";
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_HEAD = "";
    public static final String DEFAULT_VOICEID = "";

    /**
     * A null argument keeps the field's current value, which is null for every string field
     * because none has an initializer, so the DEFAULT_ constants are not filled in here. Only list
     * is sure to be non-null, since immutableCopyOf turns null into an empty list.
     */
    public MMedicalRecord(java.lang.String content, java.lang.String prescription, java.lang.String img, java.lang.String time, java.lang.String name, java.lang.String head, java.lang.String voiceId, java.util.List<com.daltetia.common.proto.MMedicalRecordDetail> list, java.lang.String id) {

        this.content = content == null ? this.content : content;
        this.prescription = prescription == null ? this.prescription : prescription;
        this.img = img == null ? this.img : img;
        this.time = time == null ? this.time : time;
        this.name = name == null ? this.name : name;
        this.head = head == null ? this.head : head;
        this.voiceId = voiceId == null ? this.voiceId : voiceId;
        this.list = immutableCopyOf(list);
        this.id = id == null ? this.id : id;

    }

    /**
     * 处方诊断
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String content;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String prescription;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String img;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String time;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String name;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String head;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String voiceId;

    /**
     * Each element is encoded as a nested MMedicalRecordDetail under tag 8. This initializer runs
     * before any constructor body, so even the no-argument constructor leaves an empty list rather
     * than null.
     */
    @ProtoField(tag = 8, label = Message.Label.REPEATED, messageType = MMedicalRecordDetail.class)
    public java.util.List<com.daltetia.common.proto.MMedicalRecordDetail> list = immutableCopyOf(null);

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String id;

    public MMedicalRecord() {
    }

    private MMedicalRecord(Builder builder) {
        this(builder.content, builder.prescription, builder.img, builder.time, builder.name, builder.head, builder.voiceId, builder.list, builder.id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MMedicalRecord)) {
            return false;
        }
        MMedicalRecord o = (MMedicalRecord) obj;
        // Each pair goes through the inherited null-tolerant equals helper, and the list pair
        // compares elements in order using MMedicalRecordDetail.equals.
        return equals(content, o.content) && equals(prescription, o.prescription) && equals(img, o.img) && equals(time, o.time) && equals(name, o.name) && equals(head, o.head) && equals(voiceId, o.voiceId) && equals(list, o.list) && equals(id, o.id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means the hash is not yet computed, so a record whose fields hash to zero is
        // recomputed on every call. Once cached, the value stays even if a public field is
        // reassigned afterwards.
        if (result == 0) {
            result = content != null ? content.hashCode() : 0;
            result = result * 37 + (prescription != null ? prescription.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (head != null ? head.hashCode() : 0);
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            // An empty list hashes to 1 under the List contract, the same as the null fallback.
            // With all strings null and an empty list, result is 1 after this line and 1·37+0 = 37
            // after id.
            result = result * 37 + (list != null ? list.hashCode() : 1);
            result = result * 37 + (id != null ? id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MMedicalRecord> {

        private static final long serialVersionUID = 1L;
        public String content;

        public String prescription;

        public String img;

        public String time;

        public String name;

        public String head;

        public String voiceId;

        public java.util.List<com.daltetia.common.proto.MMedicalRecordDetail> list;

        public String id;

        public Builder() {
        }

        public Builder(MMedicalRecord message) {
            super(message);
            if (message == null) return;
            this.content = message.content;
            this.prescription = message.prescription;
            this.img = message.img;
            this.time = message.time;
            this.name = message.name;
            this.head = message.head;
            this.voiceId = message.voiceId;
            // copyOf gives the builder its own list, so edits to it do not reach the source
            // message's list.
            this.list = MMedicalRecord.copyOf(message.list);
            this.id = message.id;
        }

        @Override
        public MMedicalRecord build() {
            // Unset builder fields come out null, except list, which becomes an empty list.
            return new MMedicalRecord(this);
        }
    }
}
