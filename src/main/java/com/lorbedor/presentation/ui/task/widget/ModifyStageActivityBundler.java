/*
 * Carries the task into the stage-change screen through intent extras. Builder collects the task,
 * intent flags, start options and transition animations, writes the task under the m_task key and
 * starts the activity. Parser reads the same key back from an intent or bundle and assigns it to
 * the activity's mTask. Saving and restoring instance state stores nothing, so the task comes only
 * from the launching intent.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

public class ModifyStageActivityBundler {
    public static final String TAG = "ModifyStageActivityBundler";


    public static void restoreState(ModifyStageActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;

    }


    public static Bundle saveState(ModifyStageActivity target, Bundle state) {
        if (state == null)
            state = new Bundle();

        return state;
    }


    /**
     * The constant matches the literal m_task used by bundle and by the parser; changing one
     * without the others breaks the handoff.
     */
    public interface Keys {
        String M_TASK = "m_task";
    }

    public static Builder build() {
        return new Builder();
    }


    public static class Builder {
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private com.lorbedor.data.model.local.Task mTask;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null task is left out, so the parser then reports hasMTask as false and leaves the
            // activity's field untouched.
            if (mTask != null) {
                bundle.putParcelable("m_task", mTask);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyStageActivity.class);

            intent.putExtras(bundle());

            // setFlags replaces the intent's flags with those combined by addFlag, or 0 when none
            // were added.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {
            // Start options are passed only when they were set; otherwise the startActivity
            // overload without options is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transitions are overridden only for an Activity context. -1 means no animation was
            // chosen, and the override runs if either side was set.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }

            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so repeated calls add to them; adding 0x1 and then
            // 0x4 gives 0x5.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder mTask(com.lorbedor.data.model.local.Task mTask) {
            this.mTask = mTask;
            return this;
        }
    }


    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a parser whose isNull is true, so every read returns null or false
        // instead of throwing.
        if (intent == null)
            return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMTask() {
            return !this.isNull() && bundle.containsKey("m_task");
        }

        public com.lorbedor.data.model.local.Task mTask() {
            if (isNull())
                return null;

            // This can still return null when the key is absent, since only a null bundle is
            // checked above.
            return bundle.getParcelable("m_task");
        }

        public void into(ModifyStageActivity target) {
            // The target's task is overwritten only when the key is present; otherwise its
            // existing value is kept.
            if (hasMTask()) {
                target.mTask = mTask();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
