package com.lorbedor;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Test fixture: the stored session and user that a signed-in start finds in the database. */
public final class SignedIn {

    public static final String USER_ID = "test-user";

    private SignedIn() {
    }

    public static CurUser asTestUser() {
        forgetProcessState();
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
     * DbHelper keeps one helper per process, holding the GlobalEntity of the app that made it, the event bus keeps
     * every screen that registered on it, the snackbar manager keeps the snackbar last shown and the socket manager
     * the chat open on an earlier test's screen, FileProvider the folders of the app that first shared a file; each
     * test's app, as a new process would, gets its own, so rows are stamped and read with this test's signed-in user
     * (made at once, before an earlier test's work can make it), earlier tests' screens don't answer this test's
     * events, this test's snackbars show at once rather than queue behind one of an earlier test's screen, no chat
     * counts as open (whose unread count a refresh would zero), and this test's files can be shared.
     */
    private static void forgetProcessState() {
        try {
            Field helper = DbHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            helper.set(null, null);
            if (RuntimeEnvironment.getApplication() instanceof LorbedorApp) {
                DbHelper.getInstance(((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent().globalEntity());
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
            Field sockets = SocketManagerImpl.class.getDeclaredField("sInstance");
            sockets.setAccessible(true);
            if (sockets.get(null) != null) {
                // Its socket, still reconnecting, would post its connection changes on this test's bus.
                ((SocketManagerImpl) sockets.get(null)).disconnect();
            }
            sockets.set(null, null);
            Field fileRoots = FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            ((Map<?, ?>) fileRoots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
