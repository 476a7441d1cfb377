/*
 * Builds the Intent that starts SelectWorkingMemberActivity and reads its one argument, the caller
 * class, back out. Builder gathers the optional caller class, the Intent flags, the launch options
 * and the transition animations. intent() puts the bundled class in as extras and sets the flags,
 * and start() launches the Intent from the given context. Parser accepts either a Bundle or an
 * Intent, tolerates null for both, and into() writes mFromClass only when the key "m_from_class"
 * is present.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkingMemberActivityBundler {
    public static final String TAG = "SelectWorkingMemberActivityBundler";

    public static Bundle saveState(SelectWorkingMemberActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkingMemberActivity target, Bundle state) {
    }

    public static class Builder {
        /**
         * -1 marks an animation as unset. start() calls overridePendingTransition when at least
         * one of the two is set, and then passes both, so an unset one goes in as -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Class mFromClass;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls accumulate and adding flag A and then
            // flag B keeps both bits.
            this.flags |= flag;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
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

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            Class mFromClass = this.mFromClass;
            if (mFromClass != null) {
                bundle.putSerializable("m_from_class", mFromClass);
            }
            return bundle;
        }

        public void start(Context context) {
            Bundle bundle = this.options;
            // Without options, the one-argument startActivity is used.
            if (bundle == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), bundle);
            }
            // The transition can only be overridden on an Activity; for any other Context, such as
            // an application context, this step is skipped.
            if ((context instanceof Activity) && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkingMemberActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with the accumulated value, which is 0
            // when addFlag was never called.
            intent.setFlags(this.flags);
            return intent;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMFromClass() {
            return (isNull() || !this.bundle.containsKey("m_from_class")) ? false : true;
        }

        public Class mFromClass() {
            if (!hasMFromClass()) {
                return null;
            }
            // The stored value goes through Utils.silentCast with the field name, the expected
            // type name, a null argument and this class's TAG before the cast to Class.
            return (Class) Utils.silentCast("mFromClass", this.bundle.getSerializable("m_from_class"), "java.lang.Class", null, SelectWorkingMemberActivityBundler.TAG);
        }

        public void into(SelectWorkingMemberActivity target) {
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent yields a Parser over a null bundle, so every has-check is false and
     * mFromClass() returns null. An Intent with no extras gives the same result, because getExtras
     * then returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        public static final String M_FROM_CLASS = "m_from_class";
    }
}
