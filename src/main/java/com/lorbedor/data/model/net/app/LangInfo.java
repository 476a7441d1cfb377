/*
 * A small Gson-mapped language entry that is passed between components as a Parcelable. lang is a
 * public field, while the id and version stay private behind getters and setters. The Parcel
 * constructor and readFromParcel read in writeToParcel's order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LangInfo implements Parcelable
{
	@SerializedName("lang")
	public int lang;

	@SerializedName("id")
	private String mAppLangId;

	/**
	 * Read from the JSON key "version". It is stored as a long, so writeLong and readLong must
	 * stay paired in the parcel code.
	 */
	@SerializedName("version")
	private long mVersion;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Parcel order is id, then version, then lang. The Parcel constructor and readFromParcel read in the
		// same order.
		dest.writeString(mAppLangId);
		dest.writeLong(mVersion);
		dest.writeInt(lang);
	}

	/**
	 * Refills an existing instance in place from a Parcel written by writeToParcel.
	 */
	public void readFromParcel(Parcel source)
	{
		mAppLangId = source.readString();
		mVersion = source.readLong();
		lang = source.readInt();
	}

	public LangInfo()
	{
	}

	/**
	 * Used by CREATOR. It must read in the same order as writeToParcel.
	 */
	protected LangInfo(Parcel in)
	{
		mAppLangId = in.readString();
		mVersion = in.readLong();
		lang = in.readInt();
	}

	public static final Parcelable.Creator<LangInfo> CREATOR = new Parcelable.Creator<LangInfo>()
	{
		@Override
		public LangInfo createFromParcel(Parcel source)
		{
			return new LangInfo(source);
		}

		@Override
		public LangInfo[] newArray(int size)
		{
			return new LangInfo[size];
		}
	};

	public String getAppLangId()
	{
		return mAppLangId;
	}

	public long getVersion()
	{
		return mVersion;
	}

	public void setAppLangId(String appLangId)
	{
		mAppLangId = appLangId;
	}

	public void setVersion(long version)
	{
		mVersion = version;
	}
}
