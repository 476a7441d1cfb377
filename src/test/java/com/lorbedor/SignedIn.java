package com.lorbedor;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;

/** Test fixture: the stored session and user that a signed-in start finds in the database. */
public final class SignedIn {

    public static final String USER_ID = "test-user";

    private SignedIn() {
    }

    public static CurUser asTestUser() {
        CurUser user = new CurUser();
        user.contactId = USER_ID;
        user.fullName = "Test User";
        user.save();
        AuthEntity auth = new AuthEntity();
        auth.access_token = "test-token";
        auth.curUserId = USER_ID;
        auth.save();
        return user;
    }
}
