/*
 * Holds one time zone entry, filled by Gson from the keys named in the @SerializedName annotations
 * plus unannotated fields, and passed between Android components as a Parcelable. searchContains
 * matches a typed keyword against its names, equals and hashCode treat two entries with the same
 * zoneName as one zone, and compareTo sorts by compareToChar with "#" last. The parcel carries the
 * thirteen mapped fields, the four strings hourMinute through compareToChar, and mIsSelected.
 * mSubTimeZone, mSubZoneNmaes, isSub and isSubSelected are not written and come back null or
 * false.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocalTimeZone implements Parcelable,Comparable<LocalTimeZone> {
    @SerializedName("county_hans")
    public String countyHans;
    @SerializedName("GMTOffset")
    public String GMTOffset;
    @SerializedName("hantName")
    public String hantName;
    @SerializedName("hansPY")
    public String hansPY;
    @SerializedName("county_hant")
    public String countyHant;
    @SerializedName("zoneName_Hans")
    public String zoneNameHans;
    @SerializedName("county_en")
    public String countyEn;
    /**
     * Offset held as a whole number of seconds; it is the only mapped field that is not a String.
     */
    @SerializedName("secondsFromGMT")
    public long secondsFromGMT;
    @SerializedName("zoneName_Hant")
    public String zoneNameHant;
    @SerializedName("enName")
    public String enName;
    @SerializedName("hansName")
    public String hansName;
    @SerializedName("zoneName")
    public String zoneName;
    @SerializedName("countryPY")
    public String countryPY;

    public String hourMinute;
    public String firstChineseChar;
    public String firstEnChar;
    public String compareToChar;
    public ArrayList<LocalTimeZone> mSubTimeZone;
    public ArrayList<String> mSubZoneNmaes;
    public boolean isSub;
    public boolean isSubSelected;
    public boolean mIsSelected;

    /**
     * The keyword is lowercased once; countyEn, enName, zoneName, hansPY and countryPY are
     * lowercased too, making those matches case-insensitive, while the other fields are compared
     * as stored. For example "tok" matches a zoneName of "Asia/Tokyo" because it becomes
     * "asia/tokyo".
     */
    public boolean searchContains(String keyword) {
        keyword = keyword.toLowerCase();
        return countyHans.contains(keyword)
                || countyHant.contains(keyword)
                || countyEn.toLowerCase().contains(keyword)
                || hantName.contains(keyword)
                || hansName.contains(keyword)
                || enName.toLowerCase().contains(keyword)
                || zoneName.toLowerCase().contains(keyword)
                || zoneNameHans.contains(keyword)
                || zoneNameHant.contains(keyword)
                || hansPY.toLowerCase().contains(keyword)
                || countryPY.toLowerCase().contains(keyword);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof LocalTimeZone)) return false;

        LocalTimeZone other = (LocalTimeZone) o;

        // Equality is based on zoneName only
        if (zoneName != null ? !zoneName.equals(other.zoneName) : other.zoneName != null)
            return false;

        return true;
    }

    /**
     * Uses zoneName alone, matching equals, so equal entries share a hash; a null zoneName hashes
     * to 0.
     */
    @Override
    public int hashCode() {
        return zoneName != null ? zoneName.hashCode() : 0;
    }

    @Override
    public int compareTo(LocalTimeZone another) {
        // "#" sorts after everything else; two "#" entries compare as equal.
        if ("#".equals(compareToChar)) {
            return "#".equals(another.compareToChar) ? 0 : 1;
        } else if  ("#".equals(another.compareToChar)) {
            return -1;
        }
        // Neither side is "#" here; for example "A" against "B" gives a negative result, putting A
        // first.
        return this.compareToChar.compareTo(another.compareToChar);
    }

    public LocalTimeZone() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field by field,
     * since parcel values carry no names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countyHans);
        dest.writeString(this.GMTOffset);
        dest.writeString(this.hantName);
        dest.writeString(this.hansPY);
        dest.writeString(this.countyHant);
        dest.writeString(this.zoneNameHans);
        dest.writeString(this.countyEn);
        dest.writeLong(this.secondsFromGMT);
        dest.writeString(this.zoneNameHant);
        dest.writeString(this.enName);
        dest.writeString(this.hansName);
        dest.writeString(this.zoneName);
        dest.writeString(this.countryPY);
        dest.writeString(this.hourMinute);
        dest.writeString(this.firstChineseChar);
        dest.writeString(this.firstEnChar);
        dest.writeString(this.compareToChar);
        // The flag is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected LocalTimeZone(Parcel in) {
        this.countyHans = in.readString();
        this.GMTOffset =in.readString();
        this.hantName = in.readString();
        this.hansPY = in.readString();
        this.countyHant = in.readString();
        this.zoneNameHans = in.readString();
        this.countyEn = in.readString();
        this.secondsFromGMT = in.readLong();
        this.zoneNameHant = in.readString();
        this.enName = in.readString();
        this.hansName = in.readString();
        this.zoneName = in.readString();
        this.countryPY = in.readString();
        this.hourMinute = in.readString();
        this.firstChineseChar = in.readString();
        this.firstEnChar = in.readString();
        this.compareToChar = in.readString();
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Creator<LocalTimeZone> CREATOR = new Creator<LocalTimeZone>() {
        @Override
        public LocalTimeZone createFromParcel(Parcel source) {
            return new LocalTimeZone(source);
        }

        @Override
        public LocalTimeZone[] newArray(int size) {
            return new LocalTimeZone[size];
        }
    };
}
