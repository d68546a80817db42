/*
 * Holds one consultation record as a Wire protobuf message: eight string fields such as content,
 * prescription, img, time and voiceId, plus a repeated list of MMedicalRecordByjsDetail entries on
 * tag 8. The full constructor copies each string argument that is not null and always sends list
 * through immutableCopyOf. Builder.build goes through the private constructor, so both ways of
 * building a record handle their input the same way. equals and hashCode cover all nine fields,
 * with the list compared and hashed as a whole.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMedicalRecordByjs extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_CONTENT = "";
	public static final String DEFAULT_PRESCRIPTION = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_TIME = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_HEAD = "";
	public static final String DEFAULT_VOICEID = "";
	/**
	 * The other DEFAULT_ constants are not read by the constructor; a null string argument leaves
	 * its field null.
	 */
	public static final List<MMedicalRecordByjsDetail> DEFAULT_LIST = immutableCopyOf(null);
	public static final String DEFAULT_ID = "";

	/** 病情描述 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String content;

	/** 诊断结果 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String prescription;

	/** 病情图片 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String img;

	/** 问诊时间 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String time;

	/** 问诊人姓名 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String name;

	/** 问诊人头像 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String head;

	/** 语音描述 */
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String voiceId;

	/** 连续问诊的历史记录 */
	@ProtoField(tag = 8, messageType = MMedicalRecordByjsDetail.class, label = Message.Label.REPEATED)
	public List<MMedicalRecordByjsDetail> list = immutableCopyOf(null);

	/** 就诊id */
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String id;

	public MMedicalRecordByjs() {
	}

	public MMedicalRecordByjs(String content, String prescription, String img,
			String time, String name, String head, String voiceId,
			List<MMedicalRecordByjsDetail> list, String id) {
		this.content = content == null ? this.content : content;
		this.prescription = prescription == null ? this.prescription
				: prescription;
		this.img = img == null ? this.img : img;
		this.time = time == null ? this.time : time;
		this.name = name == null ? this.name : name;
		this.head = head == null ? this.head : head;
		this.voiceId = voiceId == null ? this.voiceId : voiceId;
		this.list = immutableCopyOf(list);
		this.id = id == null ? this.id : id;
	}

	private MMedicalRecordByjs(Builder builder) {
		this(builder.content, builder.prescription, builder.img, builder.time,
				builder.name, builder.head, builder.voiceId, builder.list,
				builder.id);
		// setBuilder runs only after every field is assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MMedicalRecordByjs))
			return false;
		MMedicalRecordByjs other = (MMedicalRecordByjs) obj;
		// The list entries are compared through the MMedicalRecordByjsDetail equals method, so two
		// records with the same history in the same order are equal.
		return equals(content, other.content)
				&& equals(prescription, other.prescription)
				&& equals(img, other.img) && equals(time, other.time)
				&& equals(name, other.name) && equals(head, other.head)
				&& equals(voiceId, other.voiceId) && equals(list, other.list)
				&& equals(id, other.id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = content != null ? content.hashCode() : 0;
			result = result * 37
					+ (prescription != null ? prescription.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (head != null ? head.hashCode() : 0);
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			// A null list adds 1, not 0, matching the List-contract hash of an empty list. The
			// result is stored after the first call, so neither the public fields nor the list
			// should change afterwards.
			result = result * 37 + (list != null ? list.hashCode() : 1);
			result = result * 37 + (id != null ? id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMedicalRecordByjs> {

		private static final long serialVersionUID = 1L;

		public String content;
		public String prescription;
		public String img;
		public String time;
		public String name;
		public String head;
		public String voiceId;
		public List<MMedicalRecordByjsDetail> list;
		public String id;

		public Builder() {
		}

		public Builder(MMedicalRecordByjs message) {
			super(message);
			if (message == null)
				return;
			this.content = message.content;
			this.prescription = message.prescription;
			this.img = message.img;
			this.time = message.time;
			this.name = message.name;
			this.head = message.head;
			this.voiceId = message.voiceId;
			// Only the list goes through copyOf; the strings are shared as they are, which is
			// harmless because Strings cannot change.
			this.list = copyOf(message.list);
			this.id = message.id;
		}

		@Override
		public MMedicalRecordByjs build() {
			return new MMedicalRecordByjs(this);
		}
	}

}
