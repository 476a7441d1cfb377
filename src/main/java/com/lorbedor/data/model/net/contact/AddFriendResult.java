package com.lorbedor.data.model.net.contact;

import com.google.gson.annotations.SerializedName;

/**
 * 0 added, 1 waiting for approval, 2 not allowed.
 */
public class AddFriendResult {
    @SerializedName("resultType")
    public int mResutlType;
}
