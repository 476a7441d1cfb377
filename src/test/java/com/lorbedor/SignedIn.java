package com.lorbedor;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;

import java.lang.reflect.Field;

/** Test fixture: the stored session and user that a signed-in start finds in the database. */
public final class SignedIn {

    public static final String USER_ID = "test-user";

    private SignedIn() {
    }

    public static CurUser asTestUser() {
        forgetDbHelper();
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

    /**
     * DbHelper keeps one helper per process, holding the GlobalEntity of the app that made it; each test's app, as
     * a new process would, gets its own, so rows are stamped and read with this test's signed-in user.
     */
    private static void forgetDbHelper() {
        try {
            Field helper = DbHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
