/*
 * Moves a task's id and name into a TaskCommentFragment through its arguments Bundle.
 * Builder.create makes a new fragment and sets a Bundle holding only the values that are non-null.
 * Parser reads the values back, and into assigns each field only when its key is present.
 * saveState returns the Bundle it was given, or a new one when given null.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskCommentFragmentBundler {

    public static final String TAG = "TaskCommentFragmentBundler";

    public interface Keys {
        /**
         * Builder.bundle writes and Parser reads these keys, so changing a key on one side alone
         * would lose that value.
         */
        String M_TASK_ID = "m_task_id";
        String M_TASK_NAME = "m_task_name";
    }

    public static Bundle saveState(TaskCommentFragment target, Bundle state) {
        Bundle b = state;
        if (b == null) {
            b = new Bundle();
        }
        return b;
    }

    public static void restoreState(TaskCommentFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_TASK_ID);
        }

        public boolean hasMTaskName() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_NAME);
        }

        public String mTaskName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_TASK_NAME);
        }

        /**
         * E.g. arguments holding only m_task_id set mTaskId and leave mTaskName as it was;
         * setTaskName may change it later.
         */
        public void into(TaskCommentFragment target) {
            if (hasMTaskId()) {
                target.mTaskId = mTaskId();
            }
            if (hasMTaskName()) {
                target.mTaskName = mTaskName();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    public static class Builder {
        private String mTaskId;
        private String mTaskName;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle b = new Bundle();
            if (mTaskId != null) {
                b.putString(Keys.M_TASK_ID, mTaskId);
            }
            if (mTaskName != null) {
                b.putString(Keys.M_TASK_NAME, mTaskName);
            }
            return b;
        }

        public TaskCommentFragment create() {
            TaskCommentFragment fragment = new TaskCommentFragment();
            // Arguments are set on the new fragment before it is returned, so they are in place
            // before any transaction adds it.
            fragment.setArguments(bundle());
            return fragment;
        }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mTaskName(String mTaskName) {
            this.mTaskName = mTaskName;
            return this;
        }
    }
}
