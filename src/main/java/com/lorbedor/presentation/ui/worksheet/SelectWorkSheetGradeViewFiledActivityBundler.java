/*
 * Packs and unpacks the launch arguments of SelectWorkSheetGradeViewFiledActivity: a template
 * entity, several ids, an add flag and a Class. Builder writes each value that was set under its
 * Keys name, and it can start the activity with intent flags, options and transition animations.
 * Parser reads the keys back, and into copies only the ones present onto the activity's fields.
 * saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetGradeViewFiledActivityBundler {
    public static final String TAG = "SelectWorkSheetGradeViewFiledActivityBundler";

    /**
     * Writes no fields. It returns state itself, or a new empty Bundle when state is null.
     */
    public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one with no extras, gives a Parser whose has methods all return false and
     * whose getters return null or the given default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) return null;
            // Read back as a Parcelable under m_worksheet_template_entity. The result is null when
            // the bundle is null or the key is absent.
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMSelectedControlId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTROL_ID);
        }

        public String mSelectedControlId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SELECTED_CONTROL_ID);
        }

        public boolean hasMIsAdd() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD);
        }

        /**
         * Takes a default because a boolean cannot be null. The default is returned when the
         * bundle is null or holds no usable m_is_add entry.
         */
        public boolean mIsAdd(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_IS_ADD, defaultValue);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public java.lang.Class mClass() {
            // Checks the key itself, so an absent m_class gives null without calling
            // Utils.silentCast.
            if (!hasMClass()) return null;
            return Utils.<java.lang.Class>silentCast(
                    "mClass",
                    bundle.getSerializable(Keys.M_CLASS),
                    "java.lang.Class",
                    null,
                    "SelectWorkSheetGradeViewFiledActivityBundler");
        }

        /**
         * Only keys found in the bundle are assigned, so other fields keep their current values.
         * For example, a bundle with just m_app_id and m_work_sheet_id sets those two fields and
         * leaves mSelectedControlId, mIsAdd and the rest untouched.
         */
        public void into(SelectWorkSheetGradeViewFiledActivity target) {
            if (hasMWorksheetTemplateEntity())
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            if (hasMSelectedControlId()) target.mSelectedControlId = mSelectedControlId();
            // The current mIsAdd serves as the default. Since hasMIsAdd has already confirmed the
            // key, getBoolean falls back to it only if the entry is not a boolean.
            if (hasMIsAdd()) target.mIsAdd = mIsAdd(target.mIsAdd);
            if (hasMProjectId()) target.mProjectId = mProjectId();
            if (hasMAppId()) target.mAppId = mAppId();
            if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
            if (hasMId()) target.mId = mId();
            if (hasMClass()) target.mClass = mClass();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mSelectedControlId;

        /**
         * Boxed so that an unset flag can be told apart from false. bundle() writes m_is_add only
         * after mIsAdd has been called.
         */
        private Boolean mIsAdd;

        private String mProjectId;

        private String mAppId;

        private String mWorkSheetId;

        private String mId;

        private java.lang.Class mClass;

        /**
         * Built up by addFlag with bitwise OR and applied with setFlags, which replaces whatever
         * flags the new Intent had.
         */
        private int flags;

        /**
         * -1 marks the animation as unset.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mSelectedControlId(String mSelectedControlId) {
            this.mSelectedControlId = mSelectedControlId;
            return this;
        }

        public Builder mIsAdd(boolean mIsAdd) {
            this.mIsAdd = mIsAdd;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(java.lang.Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * Each null value is left out rather than stored as null. A Parser then sees the key as
         * missing, and into keeps the activity's field as it was.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null)
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            if (mSelectedControlId != null)
                bundle.putString(Keys.M_SELECTED_CONTROL_ID, mSelectedControlId);
            if (mIsAdd != null) bundle.putBoolean(Keys.M_IS_ADD, mIsAdd);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
            if (mWorkSheetId != null) bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            if (mId != null) bundle.putString(Keys.M_ID, mId);
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            return bundle;
        }

        /**
         * The target activity class is fixed here, and every call builds a fresh bundle from the
         * builder's current values.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetGradeViewFiledActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * When options is null, the single-argument startActivity is used. The transition is
         * overridden only for an Activity context, and only if enterAnimRes or exitAnimRes was
         * changed from -1. If just one was set, the other is passed as -1; setting only
         * enterAnimRes to some id a calls overridePendingTransition(a, -1).
         */
        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    /**
     * Key names shared by Builder and Parser. The m_id and m_class names match those in
     * SelectWorkSheetControlsActivityBundler.Keys.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

        String M_SELECTED_CONTROL_ID = "m_selected_control_id";

        String M_IS_ADD = "m_is_add";

        String M_PROJECT_ID = "m_project_id";

        String M_APP_ID = "m_app_id";

        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_ID = "m_id";

        String M_CLASS = "m_class";
    }
}
