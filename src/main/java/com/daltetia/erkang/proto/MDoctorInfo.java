/*
 * Holds a doctor's profile as a Wire protobuf message with 21 optional fields at tags 1 to 21:
 * identity and image strings, category, area, coordinates, sex, verification type and five Temp
 * strings. Instances come from the public all-field constructor or from Builder.build(), which
 * forwards every builder field into that constructor and then attaches the builder. equals and
 * hashCode cover all 21 fields, and the hash is cached once it is computed as non-zero.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 医生资料; the *Temp fields hold edits under review */
public final class MDoctorInfo extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * These are the initial values of sex and verifyType, so they remain in place when the
	 * constructor receives null for those arguments.
	 */
	public static final Integer DEFAULT_SEX = 0;
	public static final Integer DEFAULT_VERIFYTYPE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String img;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String position;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String hospital;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String cateId;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String cateName;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String address;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String goodAt;

	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String areaCode;

	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public String areaName;

	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public String positionTemp;

	@ProtoField(tag = 14, type = Message.Datatype.STRING)
	public String hospitalTemp;

	@ProtoField(tag = 15, type = Message.Datatype.STRING)
	public String cateNameTemp;

	@ProtoField(tag = 16, type = Message.Datatype.STRING)
	public String addressTemp;

	@ProtoField(tag = 17, type = Message.Datatype.STRING)
	public String goodAtTemp;

	/**
	 * Latitude and longitude are boxed Doubles with no default, so unlike sex and verifyType they
	 * stay null unless a value is supplied.
	 */
	@ProtoField(tag = 18, type = Message.Datatype.DOUBLE)
	public Double lat;

	@ProtoField(tag = 19, type = Message.Datatype.DOUBLE)
	public Double lng;

	/**
	 * Starts at DEFAULT_SEX, so a null sex argument in the constructor keeps 0 rather than
	 * clearing the field.
	 */
	@ProtoField(tag = 20, type = Message.Datatype.INT32)
	public Integer sex = DEFAULT_SEX;

	@ProtoField(tag = 21, type = Message.Datatype.INT32)
	public Integer verifyType = DEFAULT_VERIFYTYPE;

	public MDoctorInfo() {
	}

	/**
	 * Each argument replaces its field only when it is non-null; a null keeps the field's initial
	 * value, which is null for the strings and coordinates and 0 for sex and verifyType. Example:
	 * every argument null except name "x" gives name "x", sex 0, verifyType 0 and everything else
	 * null.
	 */
	public MDoctorInfo(String id, String name, String img, String imgs, String position,
			String hospital, String cateId, String cateName, String address, String goodAt,
			String areaCode, String areaName, String positionTemp, String hospitalTemp,
			String cateNameTemp, String addressTemp, String goodAtTemp, Double lat, Double lng,
			Integer sex, Integer verifyType) {
		this.id = id == null ? this.id : id;
		this.name = name == null ? this.name : name;
		this.img = img == null ? this.img : img;
		this.imgs = imgs == null ? this.imgs : imgs;
		this.position = position == null ? this.position : position;
		this.hospital = hospital == null ? this.hospital : hospital;
		this.cateId = cateId == null ? this.cateId : cateId;
		this.cateName = cateName == null ? this.cateName : cateName;
		this.address = address == null ? this.address : address;
		this.goodAt = goodAt == null ? this.goodAt : goodAt;
		this.areaCode = areaCode == null ? this.areaCode : areaCode;
		this.areaName = areaName == null ? this.areaName : areaName;
		this.positionTemp = positionTemp == null ? this.positionTemp : positionTemp;
		this.hospitalTemp = hospitalTemp == null ? this.hospitalTemp : hospitalTemp;
		this.cateNameTemp = cateNameTemp == null ? this.cateNameTemp : cateNameTemp;
		this.addressTemp = addressTemp == null ? this.addressTemp : addressTemp;
		this.goodAtTemp = goodAtTemp == null ? this.goodAtTemp : goodAtTemp;
		this.lat = lat == null ? this.lat : lat;
		this.lng = lng == null ? this.lng : lng;
		// Because of the fallback, a freshly constructed instance always starts with non-null sex
		// and verifyType, even when the builder left them unset.
		this.sex = sex == null ? this.sex : sex;
		this.verifyType = verifyType == null ? this.verifyType : verifyType;
	}

	/**
	 * Builder fields default to null, so any field left unset on the builder falls back as
	 * described on the public constructor. setBuilder comes after this() because Java requires the
	 * delegating call to come first.
	 */
	private MDoctorInfo(Builder builder) {
		this(builder.id, builder.name, builder.img, builder.imgs, builder.position,
				builder.hospital, builder.cateId, builder.cateName, builder.address, builder.goodAt,
				builder.areaCode, builder.areaName, builder.positionTemp, builder.hospitalTemp,
				builder.cateNameTemp, builder.addressTemp, builder.goodAtTemp, builder.lat,
				builder.lng, builder.sex, builder.verifyType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MDoctorInfo))
			return false;
		MDoctorInfo other = (MDoctorInfo) obj;
		// Compares all 21 fields in declaration order with the inherited equals helper and stops
		// at the first mismatch. A null or non-MDoctorInfo argument fails the instanceof check and
		// returns false.
		return equals(id, other.id) && equals(name, other.name) && equals(img, other.img)
				&& equals(imgs, other.imgs) && equals(position, other.position)
				&& equals(hospital, other.hospital) && equals(cateId, other.cateId)
				&& equals(cateName, other.cateName) && equals(address, other.address)
				&& equals(goodAt, other.goodAt) && equals(areaCode, other.areaCode)
				&& equals(areaName, other.areaName) && equals(positionTemp, other.positionTemp)
				&& equals(hospitalTemp, other.hospitalTemp)
				&& equals(cateNameTemp, other.cateNameTemp)
				&& equals(addressTemp, other.addressTemp)
				&& equals(goodAtTemp, other.goodAtTemp) && equals(lat, other.lat)
				&& equals(lng, other.lng) && equals(sex, other.sex)
				&& equals(verifyType, other.verifyType);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, and 0 there means not yet computed.
		int result = hashCode;
		if (result == 0) {
			// Folds the fields in declaration order as result*37 + fieldHash, with null counting
			// as 0. Example: with only the defaults set, every string and coordinate adds 0 and
			// Integer 0 hashes to 0, so the result is 0. That value is not cached and is
			// recomputed on every call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (position != null ? position.hashCode() : 0);
			result = result * 37 + (hospital != null ? hospital.hashCode() : 0);
			result = result * 37 + (cateId != null ? cateId.hashCode() : 0);
			result = result * 37 + (cateName != null ? cateName.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (goodAt != null ? goodAt.hashCode() : 0);
			result = result * 37 + (areaCode != null ? areaCode.hashCode() : 0);
			result = result * 37 + (areaName != null ? areaName.hashCode() : 0);
			result = result * 37 + (positionTemp != null ? positionTemp.hashCode() : 0);
			result = result * 37 + (hospitalTemp != null ? hospitalTemp.hashCode() : 0);
			result = result * 37 + (cateNameTemp != null ? cateNameTemp.hashCode() : 0);
			result = result * 37 + (addressTemp != null ? addressTemp.hashCode() : 0);
			result = result * 37 + (goodAtTemp != null ? goodAtTemp.hashCode() : 0);
			result = result * 37 + (lat != null ? lat.hashCode() : 0);
			result = result * 37 + (lng != null ? lng.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (verifyType != null ? verifyType.hashCode() : 0);
			// Overflow during the fold wraps around, and the wrapped value is still used as the
			// int hash.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MDoctorInfo> {

		private static final long serialVersionUID = 1L;

		/**
		 * These fields mirror the message fields one to one but have no defaults, so a fresh
		 * Builder holds only nulls until they are assigned.
		 */
		public String id;
		public String name;
		public String img;
		public String imgs;
		public String position;
		public String hospital;
		public String cateId;
		public String cateName;
		public String address;
		public String goodAt;
		public String areaCode;
		public String areaName;
		public String positionTemp;
		public String hospitalTemp;
		public String cateNameTemp;
		public String addressTemp;
		public String goodAtTemp;
		public Double lat;
		public Double lng;
		public Integer sex;
		public Integer verifyType;

		public Builder() {
		}

		/**
		 * Copies every field reference from an existing message so it can be edited and rebuilt. A
		 * null message returns right after the base constructor, which leaves an empty builder.
		 */
		public Builder(MDoctorInfo message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.img = message.img;
			this.imgs = message.imgs;
			this.position = message.position;
			this.hospital = message.hospital;
			this.cateId = message.cateId;
			this.cateName = message.cateName;
			this.address = message.address;
			this.goodAt = message.goodAt;
			this.areaCode = message.areaCode;
			this.areaName = message.areaName;
			this.positionTemp = message.positionTemp;
			this.hospitalTemp = message.hospitalTemp;
			this.cateNameTemp = message.cateNameTemp;
			this.addressTemp = message.addressTemp;
			this.goodAtTemp = message.goodAtTemp;
			this.lat = message.lat;
			this.lng = message.lng;
			this.sex = message.sex;
			this.verifyType = message.verifyType;
		}

		@Override
		public MDoctorInfo build() {
			// Goes through the private constructor, so null builder fields get the same fallbacks
			// as with the public constructor.
			return new MDoctorInfo(this);
		}
	}

}
