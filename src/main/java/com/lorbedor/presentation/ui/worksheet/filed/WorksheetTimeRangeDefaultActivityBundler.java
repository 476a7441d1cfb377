/*
 * Carries the six launch arguments of WorksheetTimeRangeDefaultActivity through an Intent bundle.
 * Builder collects optional values, writes only the ones that were set under the Keys names, and
 * starts the activity with its flags, options and transition animations. Parser wraps a possibly
 * null bundle, reports which keys are present, and its into method copies only those keys onto an
 * activity, so the activity's field initializers stay in place for the rest. saveState and
 * restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("ALL")
public class WorksheetTimeRangeDefaultActivityBundler {

    public static final String TAG =  "WorksheetTimeRangeDefaultActivityBundler";

    public interface Keys {
        /**
         * These keys are shared by Builder.bundle and Parser. Renaming one means intents built
         * with the old name no longer fill that field.
         */
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_ENUM_DEFAULT = "m_enum_default";
        String M_TASK_TYPE = "m_task_type";
        String M_START_TIME = "m_start_time";
        String M_END_TIME = "m_end_time";
    }

    public static class Builder {

        private Class mClass;
        private String mId;
        /**
         * Integers are boxed so null can mean unset. bundle() then skips the key, and the activity
         * keeps its own initializer, such as 1 for mEnumDefault.
         */
        private Integer mEnumDefault;
        private Integer mTaskType;
        private String mStartTime;
        private String mEndTime;
        private Bundle options;
        /**
         * addFlag combines flags with bitwise OR. intent() replaces the intent's flags with this
         * value instead of adding to them.
         */
        private int flags;
        /**
         * -1 marks an animation as unset. start overrides the transition when at least one of the
         * two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mClass(Class value) {
           mClass = value;
           return this;
        }

        public Builder mId(String value) {
           mId = value;
           return this;
        }

        public Builder mEnumDefault(int value) {
           mEnumDefault = value;
           return this;
        }

        public Builder mTaskType(int value) {
           mTaskType = value;
           return this;
        }

        public Builder mStartTime(String value) {
           mStartTime = value;
           return this;
        }

        public Builder mEndTime(String value) {
           mEndTime = value;
           return this;
        }


        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Null values are left out, so a key that is present always carries a value the caller
            // supplied.
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }

            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }

            if (mEnumDefault != null) {
                bundle.putInt(Keys.M_ENUM_DEFAULT, mEnumDefault);
            }

            if (mTaskType != null) {
                bundle.putInt(Keys.M_TASK_TYPE, mTaskType);
            }

            if (mStartTime != null) {
                bundle.putString(Keys.M_START_TIME, mStartTime);
            }

            if (mEndTime != null) {
                bundle.putString(Keys.M_END_TIME, mEndTime);
            }


            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetTimeRangeDefaultActivity.class);
            intent.putExtras(bundle());
            // The flags are applied after the extras. An intent with no added flags gets 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // A non-null options bundle selects the two-argument startActivity. Otherwise the
            // plain call is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // A transition can only be overridden from an Activity, so any other Context just
            // starts the activity.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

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
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle. Its String getters then return null,
        // and its int getters return the given fallback.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Does nothing, since the activity has no saved fields to restore.
     */
    public static void restoreState(WorksheetTimeRangeDefaultActivity target, Bundle savedInstanceState) {

    }

    /**
     * Returns the given state, or a new empty Bundle when it is null, with nothing added.
     */
    public static Bundle saveState(WorksheetTimeRangeDefaultActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Returns null when the key is absent. Otherwise the stored Serializable goes through
            // Utils.silentCast with null as its fallback.
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMEnumDefault() {
            return !isNull() && bundle.containsKey(Keys.M_ENUM_DEFAULT);
        }

        /**
         * orElse is returned when there is no bundle or no key. into passes the target's current
         * value, so a missing key keeps it.
         */
        public int mEnumDefault(int orElse) {
            return isNull() ? orElse : bundle.getInt(Keys.M_ENUM_DEFAULT, orElse);
        }

        public boolean hasMTaskType() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_TYPE);
        }

        public int mTaskType(int orElse) {
            return isNull() ? orElse : bundle.getInt(Keys.M_TASK_TYPE, orElse);
        }

        public boolean hasMStartTime() {
            return !isNull() && bundle.containsKey(Keys.M_START_TIME);
        }

        public String mStartTime() {
            return isNull() ? null : bundle.getString(Keys.M_START_TIME);
        }

        public boolean hasMEndTime() {
            return !isNull() && bundle.containsKey(Keys.M_END_TIME);
        }

        public String mEndTime() {
            return isNull() ? null : bundle.getString(Keys.M_END_TIME);
        }


        /**
         * Each field is assigned only when its key exists. For example, a bundle holding only
         * m_task_type changes mTaskType and leaves mEnumDefault at 1.
         */
        public void into(WorksheetTimeRangeDefaultActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMEnumDefault()) {
                target.mEnumDefault = mEnumDefault(target.mEnumDefault);
            }
            if (hasMTaskType()) {
                target.mTaskType = mTaskType(target.mTaskType);
            }
            if (hasMStartTime()) {
                target.mStartTime = mStartTime();
            }
            if (hasMEndTime()) {
                target.mEndTime = mEndTime();
            }
        }

        public boolean isNull() {
            // True when the Parser was built from a null bundle. Every has method then returns
            // false.
            return bundle == null ? true : false;
        }
    }
}
