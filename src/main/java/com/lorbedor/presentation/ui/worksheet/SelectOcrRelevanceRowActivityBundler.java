/*
 * Carries the five launch arguments of SelectOcrRelevanceRowActivity through an Intent. Builder
 * stores each value and leaves unset ones null, and bundle() writes only the non-null ones.
 * intent() wraps that Bundle for the activity class with the collected flags, and start() launches
 * it with the optional options and transition. Parser reads the same keys back from a Bundle or
 * Intent, returning null or the given default when there is no Bundle. into() copies onto the
 * activity only the values whose keys are present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectOcrRelevanceRowActivityBundler {
    public static final String TAG = "SelectOcrRelevanceRowActivityBundler";

    /**
     * Returns the given Bundle, or a new empty one when it is null; no fields are saved.
     */
    public static Bundle saveState(SelectOcrRelevanceRowActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }


    /**
     * Nothing is restored; a null savedState just returns early.
     */
    public static void restoreState(SelectOcrRelevanceRowActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static interface Keys {
        /**
         * Key names shared by Builder.bundle() and Parser; renaming one on only one side would
         * make that argument vanish on arrival.
         */
        public static final String M_CONTROL_ID = "m_control_id";
        public static final String M_EVENT_BUS_ID = "m_event_bus_id";
        public static final String M_CLASS = "m_class";
        public static final String M_MULTIPLE_SELECT = "m_multiple_select";
        public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
    }

    /**
     * Bundle builder for SelectOcrRelevanceRowActivity
     */
    public static class Builder {

        private String mControlId;
        private String mEventBusId;
        private Class mClass;
        /**
         * Boxed Boolean so an unset choice is left out of the Bundle instead of being written as
         * false.
         */
        private Boolean mMultipleSelect;
        private String mWorkSheetId;
        private int flags;
        /**
         * -1 stands for no animation chosen.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mMultipleSelect(boolean mMultipleSelect) {
            this.mMultipleSelect = mMultipleSelect;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, this.mControlId);
            }

            if (this.mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, this.mEventBusId);
            }

            if (this.mClass != null) {
                // Class implements Serializable, so the class object goes in as a serializable
                // extra.
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            }

            if (this.mMultipleSelect != null) {
                bundle.putBoolean(Keys.M_MULTIPLE_SELECT, this.mMultipleSelect);
            }

            if (this.mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectOcrRelevanceRowActivity.class);

            intent.putExtras(bundle());
            // Replaces any flags with the OR of all addFlag values, which is 0 when none were
            // added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // The options Bundle is passed to startActivity only when one was set.
                context.startActivity(intent(context), options);
            }

            // Transition ids apply only when launching from an Activity and at least one id is not
            // -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    /**
     * Constructs a new builder to build the args for SelectOcrRelevanceRowActivity
     */
    public static Builder build() {
        return new SelectOcrRelevanceRowActivityBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent yields a Parser with no Bundle, so every has method returns false and every
     * getter returns null or its default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_CONTROL_ID);

        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_EVENT_BUS_ID);

        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        @SuppressWarnings("all")
        public Class mClass() {
            // Unlike the string getters, this checks the key itself and returns null when it is
            // absent. Otherwise it hands the serializable value to Utils.silentCast with the key
            // name, the expected type name and a null fallback.
            if (!hasMClass()) {
                return null;
            }

            return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectOcrRelevanceRowActivityBundler");

        }

        public boolean hasMMultipleSelect() {
            return !isNull() && bundle.containsKey(Keys.M_MULTIPLE_SELECT);
        }

        /**
         * Falls back to defaultValue both when there is no Bundle and when the key is missing.
         */
        public boolean mMultipleSelect(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_MULTIPLE_SELECT, defaultValue);

        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_WORK_SHEET_ID);

        }


        /**
         * Each field is written only if its key exists, so absent arguments keep the activity's
         * existing values. For example, a Bundle holding only m_control_id changes mControlId and
         * leaves mMultipleSelect false.
         */
        public void into(SelectOcrRelevanceRowActivity target) {
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }

            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }

            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMMultipleSelect()) {
                // The current field value doubles as the default, but the key check above means
                // the stored boolean is what gets used.
                target.mMultipleSelect = mMultipleSelect(target.mMultipleSelect);
            }

            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
