/*
 * Packs the two launch arguments of WorkflowTodoActivity, the to-do count and the finished-mode
 * switch, into a Bundle and reads them back out. A Builder writes only the values that were set
 * and starts the activity with optional flags, options and transition animations. parse wraps an
 * Intent's extras or a Bundle in a Parser, whose into copies whichever keys are present onto the
 * activity. saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkflowTodoActivityBundler {
    public static final String TAG = "WorkflowTodoActivityBundler";

    /**
     * Writes nothing from activity. It returns outState, or a new empty Bundle when outState is
     * null.
     */
    public static Bundle saveState(WorkflowTodoActivity activity, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Intentionally empty: no instance state is restored.
     */
    public static void restoreState(WorkflowTodoActivity activity, Bundle inState) {

    }

    public static WorkflowTodoActivityBundler.Builder build() {
        return new WorkflowTodoActivityBundler.Builder();
    }

    public static WorkflowTodoActivityBundler.Parser parse(Bundle bundle) {
        return new WorkflowTodoActivityBundler.Parser(bundle);
    }

    /**
     * A null Intent, or one without extras, gives a Parser whose has-methods return false and
     * whose getters return the caller's defaults.
     */
    public static WorkflowTodoActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new WorkflowTodoActivityBundler.Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an unset value is left out of the bundle instead of being written as 0 or
         * false.
         */
        private Integer mTodoCount;
        private Boolean mCompleted;
        /**
         * ORed together by addFlag and applied with setFlags in intent().
         */
        private int flags;
        /**
         * -1 marks no animation. start overrides the transition when either of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public WorkflowTodoActivityBundler.Builder mTodoCount(int val) {
            mTodoCount = val;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder mCompleted(boolean val) {
            mCompleted = val;
            return this;
        }

        /**
         * For example, mCompleted(true) alone produces a bundle with only "m_completed" -> true.
         * The receiving activity's count then keeps its current value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mTodoCount != null) {
                bundle.putInt(Keys.M_TODO_COUNT, mTodoCount);
            }
            if (mCompleted != null) {
                bundle.putBoolean(Keys.M_COMPLETED, mCompleted);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkflowTodoActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The override follows startActivity so that it applies to this launch, and it runs only
         * when the context is an Activity.
         */
        public void start(Context context) {
            if (null == options) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        /**
         * Flags accumulate across calls; they are never replaced.
         */
        public WorkflowTodoActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    /**
     * Tolerates a null bundle: each accessor checks isNull before touching it.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMTodoCount() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_TODO_COUNT);
        }

        public int mTodoCount(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_TODO_COUNT, defaultValue);
        }

        public boolean hasMCompleted() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_COMPLETED);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is absent.
         */
        public boolean mCompleted(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_COMPLETED, defaultValue);
        }

        /**
         * Writes only the keys that are present, passing each field's current value as its
         * default. For example, an empty bundle leaves mTodoCount and mCompleted unchanged.
         */
        public void into(WorkflowTodoActivity target) {
            if (hasMTodoCount()) {
                target.mTodoCount = mTodoCount(target.mTodoCount);
            }
            if (hasMCompleted()) {
                target.mCompleted = mCompleted(target.mCompleted);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Builder and Parser share these names, and other readers of the extras must use the same
     * strings.
     */
    public interface Keys {
        String M_TODO_COUNT = "m_todo_count";
        String M_COMPLETED = "m_completed";
    }
}
