/*
 * Carries this activity's launch arguments through an Intent. Builder collects the values and
 * writes each non-null one under a fixed key, and Parser reads them back from the received extras.
 * Parser.into copies into the activity's @Arg fields only the keys that are present, so a field
 * whose key is missing keeps its current value. The key strings appear both in Keys and as
 * literals in Parser and Builder, so a rename must change all of them together. Nothing is saved
 * across recreation: saveState adds no entries and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetControlMembersListActivityBundler {
    public static final String TAG = "WorkSheetControlMembersListActivityBundler";

    /**
     * Returns the given state, creating an empty Bundle when it is null, without adding any
     * entries.
     */
    public static Bundle saveState(WorkSheetControlMembersListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetControlMembersListActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent produces a Parser over a null bundle, whose getters then return null or
        // the supplied default.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public interface Keys {
        String M_DATA_LIST = "m_data_list";
        String HAS_EDIT_PERMISSION = "has_edit_permission";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";
        String M_PROJECT_ID = "m_project_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_APP_ID = "m_app_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Each has-method checks both that a bundle exists and that it holds the key, so every
         * has-method returns false for a null bundle.
         */
        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey("m_data_list");
        }

        public ArrayList<Contact> mDataList() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList("m_data_list");
        }

        public boolean hasHasEditPermission() {
            return !isNull() && bundle.containsKey("has_edit_permission");
        }

        /**
         * The default is returned both when the bundle is null and when the key is missing. into
         * passes the field's current value as the default, so a missing key leaves the field
         * unchanged.
         */
        public boolean hasEditPermission(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean("has_edit_permission", defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        /**
         * Reads the Class stored as a Serializable and converts it through Utils.silentCast,
         * starting from a null result. When the key is absent, the result stays null.
         */
        public Class mClass() {
            Class result = null;
            if (hasMClass()) {
                result = Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", result, TAG);
            }
            return result;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public String mId() {
            if (isNull()) return null;
            return bundle.getString("m_id");
        }

        public boolean hasMWorkSheetControl() {
            return !isNull() && bundle.containsKey("m_work_sheet_control");
        }

        public WorksheetTemplateControl mWorkSheetControl() {
            if (isNull()) return null;
            return bundle.getParcelable("m_work_sheet_control");
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString("m_project_id");
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey("m_work_sheet_id");
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString("m_work_sheet_id");
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey("m_app_id");
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString("m_app_id");
        }

        /**
         * Each field is assigned only when its key exists. For example, a bundle that omits
         * m_app_id leaves mAppId as it was, while a present key with a null value still overwrites
         * the field.
         */
        public void into(WorkSheetControlMembersListActivity target) {
            if (hasMDataList()) {
                target.mDataList = mDataList();
            }
            if (hasHasEditPermission()) {
                target.hasEditPermission = hasEditPermission(target.hasEditPermission);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMWorkSheetControl()) {
                target.mWorkSheetControl = mWorkSheetControl();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        /**
         * addFlag ORs values into flags; -1 for an animation id means that id was not set.
         */
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private ArrayList<Contact> mDataList;
        /**
         * Boxed so that an unset value can be told apart from false and left out of the bundle.
         */
        private Boolean hasEditPermission;
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mWorkSheetControl;
        private String mProjectId;
        private String mWorkSheetId;
        private String mAppId;
        private Bundle options;

        private Builder() {
        }

        public Builder hasEditPermission(boolean hasEditPermission) {
            this.hasEditPermission = hasEditPermission;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are skipped, so the receiver sees the key as absent rather than as
            // present with a null value.
            if (null != this.mDataList) {
                bundle.putParcelableArrayList("m_data_list", this.mDataList);
            }
            if (null != this.hasEditPermission) {
                bundle.putBoolean("has_edit_permission", this.hasEditPermission);
            }
            if (null != this.mClass) {
                bundle.putSerializable("m_class", this.mClass);
            }
            if (null != this.mId) {
                bundle.putString("m_id", this.mId);
            }
            if (null != this.mWorkSheetControl) {
                bundle.putParcelable("m_work_sheet_control", this.mWorkSheetControl);
            }
            if (null != this.mProjectId) {
                bundle.putString("m_project_id", this.mProjectId);
            }
            if (null != this.mWorkSheetId) {
                bundle.putString("m_work_sheet_id", this.mWorkSheetId);
            }
            if (null != this.mAppId) {
                bundle.putString("m_app_id", this.mAppId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetControlMembersListActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is zero if
            // addFlag was never called.
            intent.setFlags(this.flags);
            return intent;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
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

        public Builder mDataList(ArrayList<Contact> mDataList) {
            this.mDataList = mDataList;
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

        public Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
            this.mWorkSheetControl = mWorkSheetControl;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public void start(Context context) {
            // When options is set, it is passed as the start options Bundle; otherwise the plain
            // startActivity is used.
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            // The transition is overridden only for an Activity context and only when at least one
            // animation id was set. A non-Activity context starts the activity without changing
            // the transition.
            if (context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }
}
