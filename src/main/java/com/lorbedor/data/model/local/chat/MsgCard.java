/*
 * Models a message card with a type string from MDType, a title, text, a link, a picture, an
 * entity id and nested extra identifiers; it serves as a DBFlow row, a Gson object and a
 * Parcelable. Each new card gets a random UUID id, which the Parcel constructor and the table
 * adapter's cursor load overwrite with the stored value. clone deep-copies the nested
 * MsgCardExtra, and hashCode is derived from the type, the entity id and the extra's text.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class MsgCard extends BaseModel implements Parcelable, Cloneable {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("title")
    public String title;

    @MDType
    @SerializedName("md")
    public String md;

    @SerializedName("text")
    public String text;

    @SerializedName("url")
    public String url;

    @SerializedName("pic")
    public String pic;
    @SerializedName("entityid")
    public String entityid;

    @SerializedName("extra")
    public MsgCardExtra extra;

    public MsgCard() {
    }

    /**
     * Reads in the order writeToParcel writes, seven strings then the extra Parcelable, replacing
     * the id generated by the initializer.
     */
    protected MsgCard(Parcel in) {
        id = in.readString();
        title = in.readString();
        md = in.readString();
        text = in.readString();
        url = in.readString();
        pic = in.readString();
        entityid = in.readString();
        extra = in.readParcelable(MsgCardExtra.class.getClassLoader());
    }

    public static final Creator<MsgCard> CREATOR = new Creator<MsgCard>() {
        @Override
        public MsgCard createFromParcel(Parcel in) {
            return new MsgCard(in);
        }

        @Override
        public MsgCard[] newArray(int size) {
            return new MsgCard[size];
        }
    };

    @Override
    protected MsgCard clone() {
        try {
            // super.clone copies every field shallowly; MsgCard implements Cloneable, so this
            // succeeds, and the null return below is reached only if it throws. The string
            // assignments repeat that copy, and only extra gets its own clone, so edits to the
            // copy's extra do not reach the original.
            MsgCard msgCard = (MsgCard) super.clone();
            msgCard.id = this.id;
            msgCard.title = this.title;
            msgCard.md = this.md;
            msgCard.text = this.text;
            msgCard.url = this.url;
            msgCard.pic = this.pic;
            msgCard.entityid = this.entityid;
            msgCard.extra = this.extra != null ? this.extra.clone() : null;
            return msgCard;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public MsgCard(String title, @MDType String md, String text, String url, String pic, String entityid, MsgCardExtra extra) {
        this.title = title;
        this.md = md;
        this.text = text;
        this.url = url;
        this.pic = pic;
        this.entityid = entityid;
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(md);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(pic);
        dest.writeString(entityid);
        dest.writeParcelable(extra, flags);
    }

    @Override
    public int hashCode() {
        if (extra != null) {
            // Built from md, entityid and the extra's toString, upper-cased so letter case does
            // not change the hash; a null md or entityid becomes the text null, so md task and
            // entityid ab hash as TASKAB.
            return (md + entityid + extra.toString()).toUpperCase().hashCode();
        }
        return (md + entityid).toUpperCase().hashCode();
    }

    /**
     * SOURCE retention keeps this annotation for compile-time checks only; nothing at runtime
     * limits md to these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MDType {
        String TASK = "task";
        String CALENDAR = "calendar";
        String VOTE = "vote";
        String POST = "post";
        String WORKSHEET = "worksheet";
        String WORKSHEET_ROW = "worksheetrow";
        String KCFOLDER = "kcfolder";
        String KCFILE = "kcfile";
    }
}
