/*
 * Holds an account id and a name as a mutable pair and carries them through an Android Parcel. The
 * Parcel constructor reads the two strings in the same order that writeToParcel writes them, and
 * CREATOR is how the framework rebuilds an instance.
 */
package com.lorbedor.presentation.ui.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatDraftAtEntity implements Parcelable{
    public String accountId;
    public String name;

    public ChatDraftAtEntity(String accountId, String name) {
        this.accountId = accountId;
        this.name = name;
    }

    /**
     * Must read accountId before name, mirroring writeToParcel; swapping either side would put
     * each value into the other field without any error.
     */
    protected ChatDraftAtEntity(Parcel in) {
        accountId = in.readString();
        name = in.readString();
    }

    public static final Creator<ChatDraftAtEntity> CREATOR = new Creator<ChatDraftAtEntity>() {
        @Override
        public ChatDraftAtEntity createFromParcel(Parcel in) {
            return new ChatDraftAtEntity(in);
        }

        @Override
        public ChatDraftAtEntity[] newArray(int size) {
            return new ChatDraftAtEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(name);
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        return "ChatDraftAtEntity{" +
                "accountId='" + accountId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getName() {
        return this.name;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
