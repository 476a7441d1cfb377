/*
 * Carries ClipBoardStringSplitActivity's two launch arguments through Intent extras: a Class under
 * "m_class" and a String id under "m_id". A caller chains Builder setters and then calls start or
 * intent, and both pack the non-null values with bundle(). The launched activity calls parse on
 * its intent or saved Bundle, then into to copy whichever keys are present onto its mClass and mId
 * fields. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ClipBoardStringSplitActivityBundler {
    public static final String TAG = "ClipBoardStringSplitActivityBundler";

    /**
     * Does nothing, so on recreation mClass and mId are filled only if the caller also parses the
     * saved Bundle or the intent.
     */
    public static void restoreState(ClipBoardStringSplitActivity object, Bundle savedState) {
    }

    /**
     * Writes nothing into the Bundle; it only swaps a null outState for a new empty Bundle so
     * callers can rely on a non-null return.
     */
    public static Bundle saveState(ClipBoardStringSplitActivity object, Bundle outState) {
        return outState != null ? outState : new Bundle();
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * A null intent gives a Parser over a null Bundle, whose has* methods return false and whose
     * getters return null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;

        /**
         * -1 marks "no animation requested"; start uses it to decide whether to call
         * overridePendingTransition.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;

        private Class mClass;
        private String mId;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Flags are OR-ed together, so repeated calls accumulate; intent() then sets them with
         * setFlags, replacing any flags the Intent already had.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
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

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ClipBoardStringSplitActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * A null field is left out rather than stored as null, so Parser.has* reports false for
         * it; the keys are the same strings listed in Keys.
         */
        public Bundle bundle() {
            Bundle bundle_ = new Bundle();

            if (mClass != null)
                bundle_.putSerializable("m_class", mClass);

            if (mId != null)
                bundle_.putString("m_id", mId);

            return bundle_;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Runs only for an Activity context with at least one animation set; the other
            // animation, if unset, is passed on as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        public Class mClass() {
            if (hasMClass()) {
                return in.workarounds.bundler.annotations.Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, "ClipBoardStringSplitActivityBundler");
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        /**
         * Unlike mClass(), this does not check hasMId first, so an absent key returns whatever
         * getString gives for a missing key.
         */
        public String mId() {
            if (isNull()) return null;

            return bundle.getString("m_id");
        }

        /**
         * Only keys present in the Bundle are copied, so a field whose key is absent keeps its
         * current value on the object.
         */
        public void into(ClipBoardStringSplitActivity object) {
            if (hasMClass()) {
                object.mClass = mClass();
            }

            if (hasMId()) {
                object.mId = mId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Mirrors the literal keys used by Builder.bundle() and Parser; a key changed in one place
     * must change in all of them.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }
}
