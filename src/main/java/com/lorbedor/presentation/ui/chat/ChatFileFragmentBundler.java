/*
 * Writes and reads the fragment's argument Bundle, which carries one optional session id under the
 * key m_session_id. Builder.create attaches the arguments to a new ChatFileFragment, and
 * Parser.into later copies the value back into the fragment's field. restoreState and saveState
 * keep no extra state.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

public class ChatFileFragmentBundler {
    public static final String TAG = "ChatFileFragmentBundler";

    /**
     * Accepts null; the parser then reports isNull, and every getter returns null or false.
     */
    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    public static void restoreState(ChatFileFragment target, Bundle savedInstanceState) {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null.
     */
    public static Bundle saveState(ChatFileFragment target, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
        String M_SESSION_ID = "m_session_id";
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

        /**
         * Returns null both for a null bundle and for a missing key.
         */
        public String mSessionId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SESSION_ID);
        }

        /**
         * Leaves the field untouched when the key is absent, so any earlier value survives.
         */
        public void into(ChatFileFragment target) {
            if (hasMSessionId()) {
                target.mSessionId = mSessionId();
            }
        }

    }

    public static class Builder {
        private String mSessionId;

        private Builder() {
        }

        public Builder mSessionId(String mSessionId) {
            this.mSessionId = mSessionId;

            return this;
        }


        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null id is not stored, so a fragment built without one parses with hasMSessionId
            // false.
            if (mSessionId != null) {
                bundle.putString(Keys.M_SESSION_ID, this.mSessionId);
            }

            return bundle;
        }

        public ChatFileFragment create() {
            ChatFileFragment fragment = new ChatFileFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
