/*
 * Builds and reads the extras that launch WorksheetTimeDefaultActivity. Builder collects optional
 * values, puts only the ones that were set into a Bundle, and then builds or starts the intent.
 * Parser wraps the received extras, and its into method copies each key that is present onto the
 * activity's fields, leaving the rest at their defaults. Keys holds the extra names that both
 * sides share, and saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Bundler for com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity
 */
public class WorksheetTimeDefaultActivityBundler {
    public static final String TAG = "WorksheetTimeDefaultActivityBundler";

    public static class Builder {
        private Class mClass;

        /**
         * The value is boxed so that null means "not set". The key is then left out of the bundle
         * and the activity keeps its own default.
         */
        private Integer mEnumDefault;

        private Integer mTaskType;

        private String mId;

        private Bundle options;

        /**
         * -1 means "not set". start overrides the transition only when at least one of the two is
         * set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private String mDefault;

        /**
         * setFlags in intent replaces the intent's flags with these accumulated bits.
         */
        private int flags = 0;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mEnumDefault(int mEnumDefault) {
            this.mEnumDefault = mEnumDefault;
            return this;
        }

        public Builder mTaskType(int mTaskType) {
            this.mTaskType = mTaskType;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mDefault(String mDefault) {
            this.mDefault = mDefault;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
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

        public Builder addFlag(int flag) {
            // The flag is OR-ed in, so repeated calls accumulate: adding 1 and then 4 gives 5.
            this.flags |= flag;
            return this;
        }

        /**
         * Only non-null values are written, so a builder with nothing set yields an empty Bundle.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mClass != null) {
                bundler.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundler.putString(Keys.M_ID, mId);
            }
            if (mEnumDefault != null) {
                bundler.putInt(Keys.M_ENUM_DEFAULT, mEnumDefault);
            }
            if (mDefault != null) {
                bundler.putString(Keys.M_DEFAULT, mDefault);
            }
            if (mTaskType != null) {
                bundler.putInt(Keys.M_TASK_TYPE, mTaskType);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetTimeDefaultActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }


        public void start(Context context) {
            Intent intent = intent(context);
            // The options Bundle is passed to startActivity only when one was given.
            if (this.options == null) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent, options);
            }

            // Transitions can only be overridden on an Activity context. For any other context the
            // animation values are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public interface Keys {
        String M_CLASS = "m_class";

        String M_ENUM_DEFAULT = "m_enum_default";

        String M_TASK_TYPE = "m_task_type";

        String M_ID = "m_id";

        String M_DEFAULT = "m_default";
    }

    public static void restoreState(WorksheetTimeDefaultActivity target, Bundle state) {

    }

    /**
     * Returns the given state, or a new Bundle when it is null. Nothing from the target is written
     * into it.
     */
    public static Bundle saveState(WorksheetTimeDefaultActivity target, Bundle state) {
        Bundle bundler = state;
        if (bundler == null) {
            bundler = new Bundle();
        }

        return bundler;
    }

    /**
     * A null intent gives a Parser with no bundle, whose getters return null or the caller's
     * default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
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
            // Reads the value only when the key is present, and returns null otherwise.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Unlike mClass there is no containsKey check here, so a missing key returns whatever
            // Bundle.getString gives for an absent key.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMEnumDefault() {
            return !isNull() && bundle.containsKey(Keys.M_ENUM_DEFAULT);
        }

        /**
         * def is returned both when there is no bundle and when the key is missing.
         */
        public int mEnumDefault(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_ENUM_DEFAULT, def);
        }

        public boolean hasMDefault() {
            return !isNull() && bundle.containsKey(Keys.M_DEFAULT);
        }

        public String mDefault() {
            return isNull() ? null : bundle.getString(Keys.M_DEFAULT);
        }

        public boolean hasMTaskType() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_TYPE);
        }

        public int mTaskType(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_TASK_TYPE, def);
        }

        /**
         * Each field is assigned only when its key is present, so absent extras keep the
         * activity's initial values; for example, mEnumDefault stays 1. The current field value is
         * passed as the default, so it is kept if the stored entry cannot be read as an int.
         */
        public void into(WorksheetTimeDefaultActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMEnumDefault()) {
                target.mEnumDefault = mEnumDefault(target.mEnumDefault);
            }
            if (hasMDefault()) {
                target.mDefault = mDefault();
            }
            if (hasMTaskType()) {
                target.mTaskType = mTaskType(target.mTaskType);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Builder build() {
        return new Builder();
    }
}
