/*
 * Reduces a FolderMember to its contact id and permission, and turns a list of these into a JSON
 * array string with a new Gson per call. Because no @SerializedName is present, the keys come out
 * as accountId and permission.
 */
package com.lorbedor.data.model.net.knowledge;

import com.google.gson.Gson;

import java.util.List;

public class MemberJsonEntity {
    public String accountId;
    public int permission; // 1:root 2:admin 3:normal

    public MemberJsonEntity() {

    }

    public MemberJsonEntity(FolderMember member) {
        accountId = member.contactId;
        permission = member.permission;
    }

    public static String list2JsonString(List<MemberJsonEntity> list) {
        return new Gson().toJson(list);
    }
}
