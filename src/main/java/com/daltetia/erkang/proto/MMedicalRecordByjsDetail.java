/*
 * Holds one entry of a consultation's history as a Wire protobuf message with five string fields:
 * content, prescription, img, time and voiceId. It is the element type of MMedicalRecordByjs.list,
 * so its equals and hashCode decide how those lists compare. Messages come from the full
 * constructor, the empty constructor, or Builder.build, which goes through the private constructor
 * so that null arguments are handled the same way.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMedicalRecordByjsDetail extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_CONTENT = "";
	public static final String DEFAULT_PRESCRIPTION = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_TIME = "";
	/**
	 * No constructor reads these constants; a field left out stays null.
	 */
	public static final String DEFAULT_VOICEID = "";

	/** 病情描述 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String content;

	/** 预接诊结果 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String prescription;

	/** 图片描述 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String img;

	/** 问诊时间 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String time;

	/** 语音id */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String voiceId;

	public MMedicalRecordByjsDetail(String content, String prescription,
			String img, String time, String voiceId) {
		// A null argument keeps the field's current value, which is null because none of these
		// strings has an initialiser.
		this.content = content == null ? this.content : content;
		this.prescription = prescription == null ? this.prescription
				: prescription;
		this.img = img == null ? this.img : img;
		this.time = time == null ? this.time : time;
		this.voiceId = voiceId == null ? this.voiceId : voiceId;
	}

	private MMedicalRecordByjsDetail(Builder builder) {
		this(builder.content, builder.prescription, builder.img, builder.time,
				builder.voiceId);
		setBuilder(builder);
	}
	
	/**
	 * Leaves all five fields null.
	 */
	public MMedicalRecordByjsDetail() {
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MMedicalRecordByjsDetail))
			return false;
		MMedicalRecordByjsDetail other = (MMedicalRecordByjsDetail) obj;
		return equals(content, other.content)
				&& equals(prescription, other.prescription)
				&& equals(img, other.img) && equals(time, other.time)
				&& equals(voiceId, other.voiceId);
	}

	@Override
	public int hashCode() {
		// With content "a" and the rest null, the hash is 97, and multiplying by 37 four times
		// gives 181793617. An entry whose fields are all null hashes to 0, so its hash is
		// recomputed on each call rather than stored.
		int result = hashCode;
		if (result == 0) {
			result = content != null ? content.hashCode() : 0;
			result = result * 37
					+ (prescription != null ? prescription.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MMedicalRecordByjsDetail> {

		private static final long serialVersionUID = 1L;

		public String content;
		public String prescription;
		public String img;
		public String time;
		public String voiceId;

		public Builder() {
		}

		public Builder(MMedicalRecordByjsDetail message) {
			super(message);
			// super(message) runs before the null check, so a null message gives an empty builder
			// whose build() produces an entry with every field null.
			if (message == null)
				return;
			this.content = message.content;
			this.prescription = message.prescription;
			this.img = message.img;
			this.time = message.time;
			this.voiceId = message.voiceId;
		}

		@Override
		public MMedicalRecordByjsDetail build() {
			return new MMedicalRecordByjsDetail(this);
		}
	}

}
