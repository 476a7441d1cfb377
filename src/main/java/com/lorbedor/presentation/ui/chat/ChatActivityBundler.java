/*
 * Builds launch intents for ChatActivity and reads their extras back. Builder collects an optional
 * Session, an optional list of initial messages, start options, flags and transition animations;
 * it writes only the non-null values into a Bundle under the Keys names. Parser wraps an Intent's
 * extras or a Bundle, and into copies onto the activity only the values whose keys are present.
 * The builder and the parser share only the Keys strings, so both must use the same names.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;

public class ChatActivityBundler {
    public static final String TAG = "ChatActivityBundler";

    public interface Keys {
        /**
         * Key strings shared by Builder.bundle and Parser; renaming one changes the extras format
         * on both sides.
         */
        String M_SESSION = "m_session";
        String INITIAL_DATA = "initial_data";
    }

    public static void restoreState(final ChatActivity chatActivity,
                                    final Bundle savedInstanceState) {
    }

    public static Bundle saveState(final ChatActivity chatActivity, final Bundle savedInstanceState) {
        // Returns the caller's bundle unchanged, or a new empty bundle when null is passed, so
        // callers always get a non-null Bundle.
        Bundle outState = savedInstanceState == null ? new Bundle() : savedInstanceState;


        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Session mSession;

        private ArrayList<SessionMsgEntity> initialData;

        private Bundle options;

        /**
         * -1 means no animation was set; start compares against -1 to decide whether to override
         * the transition.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * Accumulated with bitwise OR by addFlag and applied in intent().
         */
        private int flags;

        private Builder() {
        }

        public Builder mSession(Session value) {
            this.mSession = value;
            return this;
        }

        public Builder initialData(ArrayList<SessionMsgEntity> value) {
            this.initialData = value;
            return this;
        }

        public Builder options(Bundle value) {
            this.options = value;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags combine, so addFlag(0x1).addFlag(0x4) leaves flags at 0x5.
            flags |= flag;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out, so the Parser's has checks report false for anything that
            // was never set.
            if (mSession != null) {
                bundle.putParcelable(Keys.M_SESSION, mSession);
            }
            if (initialData != null) {
                bundle.putParcelableArrayList(Keys.INITIAL_DATA, initialData);
            }
            return bundle;
        }

        public void start(Context context) {
            // Options are passed only when set; intent() is built freshly on each call to start.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition exists only on Activity, so a plain Context such as an
            // application context starts without a custom transition; with an Activity it is
            // called when at least one of the two animations is not -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

    }

    /**
     * A null intent gives a Parser over a null bundle, so every has check returns false and every
     * getter returns null instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * True only when there is a bundle and it holds the key; into relies on this to leave
         * fields untouched when the key is missing.
         */
        public boolean hasMSession() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION);
        }

        public Session mSession() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getParcelable(Keys.M_SESSION);
            }
        }

        public boolean hasInitialData() {
            return !isNull() && bundle.containsKey(Keys.INITIAL_DATA);
        }

        public ArrayList<SessionMsgEntity> initialData() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getParcelableArrayList(Keys.INITIAL_DATA);
            }
        }

        /**
         * Assigns only the fields whose keys are present, so a value the activity already holds
         * survives when the extras lack that key.
         */
        public void into(ChatActivity chatActivity) {
            if (hasMSession()) {
                chatActivity.mSession = mSession();
            }

            if (hasInitialData()) {
                chatActivity.initialData = initialData();
            }

        }
    }
}
