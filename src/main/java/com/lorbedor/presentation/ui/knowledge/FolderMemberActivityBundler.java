/*
 * Carries the folder root id into FolderMemberActivity. Builder writes it into an Intent's extras
 * under Keys.M_ROOT_ID and starts the activity, and Parser reads it back from an intent or bundle
 * into mRootId. saveState and restoreState keep the id across recreation under a separate key,
 * "mRootId". A null id is never written, so readers check that the key exists instead of expecting
 * a value.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FolderMemberActivityBundler {
    public static final String TAG = FolderMemberActivityBundler.class.getSimpleName();
    /**
     * Saves Bundler annotated fields of an activity into a state Bundle
     */
    public static Bundle saveState(FolderMemberActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        // The saved-state key is the literal "mRootId", not Keys.M_ROOT_ID; restoreState reads the
        // same literal, so the two pairs of keys must stay matched.
        if (target.mRootId != null) {
            state.putString("mRootId", target.mRootId);
        }
        return state;
    }

    /**
     * State restore
     */
    public static void restoreState(FolderMemberActivity bundledActivity, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.containsKey("mRootId")) {
            bundledActivity.mRootId = savedInstanceState.getString("mRootId");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Builds a Bundle for the Bundler
     */
    public static class Builder {
        private String mRootId;
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation was chosen; start overrides the transition only when at least one
         * of the two was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        /**
         * Builds Bundle from what was given
         */
        public Bundle bundle() {
            Bundle args = new Bundle();
            if (mRootId != null) {
                args.putString(Keys.M_ROOT_ID, mRootId);
            }
            return args;
        }

        /**
         * Builds an intent for starting with from a Context
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, FolderMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity
         */
        public void start(Context context) {
            // The options bundle is passed to startActivity only when one was supplied.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so a plain Context starts the
            // screen with no custom animation.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes,exitAnimRes);
                }
            }
        }

        /**
         * Adds a flag to the intent which will start the Activity
         */
        public Builder addFlag(int flag) {
            // Flags are OR-ed, so repeated calls add up; intent() then applies them with setFlags,
            // replacing the intent's flags.
            this.flags |= flag;
            return this;
        }

        /**
         * Enter transition animation for starting activity
         */
        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        /**
         * Exit transition animation for starting activity
         */
        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder mRootId(String mRootId) {
            this.mRootId = mRootId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser over a null bundle, whose getters report absent or null
        // instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMRootId() {
            return !isNull() && bundle.containsKey(Keys.M_ROOT_ID);
        }

        public String mRootId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROOT_ID);
        }

        public void into(FolderMemberActivity target) {
            // When the key is absent the field is left alone, so a value set earlier, for example
            // by restoreState, is kept.
            if (hasMRootId()) {
                target.mRootId = mRootId();
            }
        }
    }

    public interface Keys {
        String M_ROOT_ID = "m_root_id";
    }
}
