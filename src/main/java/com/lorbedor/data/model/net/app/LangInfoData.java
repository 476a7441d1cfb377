/*
 * A Gson-mapped language record that belongs to a user. It is parcelled and stored by
 * LangInfoData_Table under the key curUserId plus id, with curUserId coming from BaseDbModel.
 * writeToParcel writes the base class's part first and then this class's fields. The Parcel
 * constructor reads the base part through super(in) before reading its own fields in the same
 * order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.UUID;

public class LangInfoData extends BaseDbModel implements Parcelable
{
	@SerializedName("name")
	private String name;

	/**
	 * Each new instance gets a random UUID. Gson, a Parcel or a cursor replaces it when they
	 * supply an id, so JSON without "id" keeps the random value.
	 */
	@SerializedName("id")
	public String id = UUID.randomUUID().toString();

	@SerializedName("description")
	private String description;

	@SerializedName("recordName")
	private String recordName;

	@SerializedName("hintText")
	private String hintText;

	@SerializedName("appId")
	private String appId;

	@SerializedName("appLangId")
	private String appLangId;

	/**
	 * Carried in JSON and in Parcels only. LangInfoData_Table has no column for it, so records
	 * loaded from the database keep 0 here.
	 */
	@SerializedName("lang")
	private int lang;

	public LangInfoData() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The base class writes first so that super(in) in the Parcel constructor reads its part
		// back before the fields below.
		super.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeString(id);
		dest.writeString(description);
		dest.writeString(recordName);
		dest.writeString(hintText);
		dest.writeString(appId);
		dest.writeString(appLangId);
		dest.writeInt(lang);
	}

	public void readFromParcel(Parcel source)
	{
		// Sets curUserId directly as the first string, then reads this class's fields in
		// writeToParcel's order.
		curUserId = source.readString();
		name = source.readString();
		id = source.readString();
		description = source.readString();
		recordName = source.readString();
		hintText = source.readString();
		appId = source.readString();
		appLangId = source.readString();
		lang = source.readInt();
	}

	protected LangInfoData(Parcel in)
	{
		// Reads the base class's part first, to match super.writeToParcel.
		super(in);
		name = in.readString();
		id = in.readString();
		description = in.readString();
		recordName = in.readString();
		hintText = in.readString();
		appId = in.readString();
		appLangId = in.readString();
		lang = in.readInt();
	}

	public static final Parcelable.Creator<LangInfoData> CREATOR = new Parcelable.Creator<LangInfoData>()
	{
		@Override
		public LangInfoData createFromParcel(Parcel source)
		{
			return new LangInfoData(source);
		}

		@Override
		public LangInfoData[] newArray(int size)
		{
			return new LangInfoData[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getAppId()
	{
		return appId;
	}

	public String getAppLangId()
	{
		return appLangId;
	}

	public String getDescription()
	{
		return description;
	}

	public String getHintText()
	{
		return hintText;
	}

	public String getId()
	{
		return id;
	}

	public int getLang()
	{
		return lang;
	}

	public String getName()
	{
		return name;
	}

	public String getRecordName()
	{
		return recordName;
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public void setAppLangId(String appLangId)
	{
		this.appLangId = appLangId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setHintText(String hintText)
	{
		this.hintText = hintText;
	}

	public void setId(String id)
	{
		// id is half of the table key, so once it changes, update and delete address the row with
		// the new id together with curUserId.
		this.id = id;
	}

	public void setLang(int lang)
	{
		this.lang = lang;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRecordName(String recordName)
	{
		this.recordName = recordName;
	}
}
