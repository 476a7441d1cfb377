/*
 * Carries the two launch arguments of SelectQuickInputStyleActivity, a Class and a String id,
 * through an Intent. Builder collects them along with flags, options and transition animations and
 * starts the activity; Parser reads them back from the extras and copies them into the activity.
 * Both halves use the literals "m_class" and "m_id", which Keys repeats.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectQuickInputStyleActivityBundler
{
    public static final String TAG = "SelectQuickInputStyleActivityBundler";

    /**
     * No activity state is saved or restored; saveState only makes sure a non-null Bundle is
     * returned.
     */
    public static void restoreState(SelectQuickInputStyleActivity target, Bundle state) {

    }

    public static Bundle saveState(SelectQuickInputStyleActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static class Builder
    {
        private Class mClass;
        private String mId;

        private int flags;
        /**
         * -1 means no animation was chosen; start applies the transition override unless both are
         * -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;



        private Builder() {
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectQuickInputStyleActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The override needs an Activity, so launching from another Context ignores the
            // animations; if only one is set, the other is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out, so the parser's has-checks report them as absent rather
            // than present with null.
            if (mClass != null) {
                bundle.putSerializable("m_class", mClass);
            }
            if (mId != null) {
                bundle.putString("m_id", mId);
            }
            return bundle;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls accumulate rather than replace.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle args) {
            this.options = args;
            return this;
        }



        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }
    }

    public static interface Keys
    {
        /**
         * These must match the literals used in bundle() and Parser; changing one means changing
         * all of them.
         */
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            // A null intent gives a parser with a null bundle, on which both getters return null
            // and both has-checks return false.
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser
    {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public String mId() {
            // A missing key also yields null, since Bundle.getString returns null for absent keys.
            return isNull() ? null : bundle.getString("m_id");
        }

        public void into(SelectQuickInputStyleActivity target) {
            // Fields are set only for keys that are present, so otherwise the activity keeps the
            // values it already holds.
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
