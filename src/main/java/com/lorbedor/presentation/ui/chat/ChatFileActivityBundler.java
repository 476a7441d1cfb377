/*
 * Builds launch intents for ChatFileActivity and reads the session id back out of them. Builder
 * holds an optional session id along with start options, flags and transition animations, and
 * writes the id into a Bundle only when it is not null. Parser wraps an Intent's extras or a
 * Bundle, and its into method sets the activity's mSessionId only when the key is present. The two
 * sides agree only through the Keys.M_SESSION_ID string.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ChatFileActivityBundler {
    public static final String TAG = "ChatFileActivityBundler";

    public interface Keys {
        String M_SESSION_ID = "m_session_id";
    }

    public static void restoreState(final ChatFileActivity chatFileActivity,
            final Bundle savedInstanceState) {
    }

    public static Bundle saveState(final ChatFileActivity chatFileActivity,
            final Bundle savedInstanceState) {
        // Returns the caller's bundle unchanged, or a new empty bundle when null is passed, so
        // callers always get a non-null Bundle.
        Bundle outState = savedInstanceState == null ? new Bundle() : savedInstanceState;


        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private String mSessionId;

        private Bundle options;

        /**
         * -1 means no animation was set; start compares against it to decide whether to override
         * the transition.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private int flags;

        private Builder() {
        }

        public Builder mSessionId(String value) {
            this.mSessionId = value;
            return this;
        }

        public Builder options(Bundle value) {
            this.options = value;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags combine with bitwise OR, so addFlag(0x1).addFlag(0x4) leaves 0x5, which
            // intent() applies with setFlags and so replaces any earlier flags.
            flags |= flag;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChatFileActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is left out of the bundle, so hasMSessionId on the parsed result is false
            // instead of true with a null value.
            if (mSessionId != null) {
                bundle.putString(Keys.M_SESSION_ID, mSessionId);
            }
            return bundle;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }


            // overridePendingTransition is called only on an Activity, and only when at least one
            // animation differs from -1.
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
     * A null intent yields a Parser over a null bundle, so hasMSessionId is false and mSessionId
     * returns null.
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

        public boolean hasMSessionId() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION_ID);
        }

        public String mSessionId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(Keys.M_SESSION_ID);
            }
        }

        /**
         * The activity's field is changed only when the key exists, so an id it already holds is
         * kept when the extras lack one.
         */
        public void into(ChatFileActivity chatFileActivity) {
            if (hasMSessionId()) {
                chatFileActivity.mSessionId = mSessionId();
            }

        }
    }
}
