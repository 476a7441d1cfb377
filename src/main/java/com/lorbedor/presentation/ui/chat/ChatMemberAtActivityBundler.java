/*
 * Carries a chat Session to ChatMemberAtActivity through intent extras and reads it back. Builder
 * collects the session, intent flags, start options and transition animations, then builds the
 * intent or starts the activity. Parser wraps the received Bundle and copies the session into an
 * activity instance.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class ChatMemberAtActivityBundler {

    public static final String TAG = "ChatMemberAtActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(ChatMemberAtActivity obj, Bundle state) {
    }

    /**
     * No fields are saved; a null state is replaced with an empty Bundle so callers always get a
     * non-null result, and restoreState has nothing to read.
     */
    public static Bundle saveState(ChatMemberAtActivity obj, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public interface Keys {
        String M_SESSION = "m_session";
    }

    public static class Builder {
        private Session mSession;
        private Bundle options;
        private int flags;
        /**
         * -1 means no animation chosen; start overrides the transition only when at least one of
         * the two differs from it.
         */
        private int exitAnimRes = -1;
        private int enterAnimRes = -1;

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null session is left out rather than stored, so Parser.hasMSession reports false
            // for it.
            if (mSession != null) bundle.putParcelable(Keys.M_SESSION, mSession);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChatMemberAtActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the value accumulated by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so a plain Context such as an
            // application context starts without custom animation.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with bitwise OR, e.g. addFlag(0x1) then addFlag(0x4) gives 0x5; the
            // builder offers no way to remove one.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        private Builder() {
        }

        public Builder mSession(Session mSession) {
            this.mSession = mSession;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    /**
     * A Parser built from a null intent or bundle answers false and null instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMSession() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION);
        }

        public Session mSession() {
            if (isNull()) return null;
            return (Session) bundle.getParcelable(Keys.M_SESSION);
        }

        public void into(ChatMemberAtActivity obj) {
            // Assigns only when the key is present, so an activity's existing mSession survives
            // extras without one.
            if (hasMSession()) obj.mSession = mSession();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
