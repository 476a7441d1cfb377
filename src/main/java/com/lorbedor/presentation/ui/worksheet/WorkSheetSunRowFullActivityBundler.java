/*
 * Carries launch arguments for WorkSheetSunRowFullActivity in an Android Bundle. A Builder from
 * build() holds up to twelve optional values, writes each one that was set under its Keys string,
 * and turns them into an Intent or starts the activity. parse() wraps a Bundle or an Intent's
 * extras in a Parser that reads the same keys, and into() copies the present ones onto the
 * activity's fields. Builder and Parser meet only through Keys, and a null Bundle leaves every
 * value reported absent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings("all")
public class WorkSheetSunRowFullActivityBundler {
    public static final String TAG = "WorkSheetSunRowFullActivityBundler";

    public static void restoreState(WorkSheetSunRowFullActivity object, Bundle savedState) {
    }

    /**
     * Returns the caller's bundle, or a new empty one when it is null, without adding anything to
     * it.
     */
    public static Bundle saveState(WorkSheetSunRowFullActivity object, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static WorkSheetSunRowFullActivityBundler.Builder build() {
        return new WorkSheetSunRowFullActivityBundler.Builder();
    }

    /**
     * Keeps the Bundle itself, so each later read sees its current contents; null is accepted.
     */
    public static WorkSheetSunRowFullActivityBundler.Parser parse(Bundle bundle) {

        return new WorkSheetSunRowFullActivityBundler.Parser(bundle);
    }

    /**
     * A null Intent, or one whose getExtras() is null because it has no extras, yields a Parser
     * over null, so callers never receive a null Parser.
     */
    public static WorkSheetSunRowFullActivityBundler.Parser parse(Intent intent) {

        if (intent == null) {
            return new WorkSheetSunRowFullActivityBundler.Parser(null);
        } else {
            return WorkSheetSunRowFullActivityBundler.parse(intent.getExtras());
        }
    }

    /**
     * These strings are the only contract between Builder.bundle() and Parser; a Bundle built
     * elsewhere must use these exact strings for its values to be read.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_CONTROL_ID = "m_control_id";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String IS_ADD_RECORD = "is_add_record";
        String M_ENTITY_NAME = "m_entity_name";
        String M_HAS_PERMISSION_EDIT = "m_has_permission_edit";
        String M_CURRENT_COMPANY = "m_current_company";
        String M_SUB_USERS = "m_sub_users";
        String M_PROJECT_ID = "m_project_id";
        String M_IS_PARENT_FROM_WORK_FLOW = "m_is_parent_from_work_flow";
    }

    /**
     * Every has*() is true only when the Bundle exists and contains the key. When there is no
     * Bundle, getters return null, or the caller's default for booleans.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Checks the key first, reads the value as Serializable and passes it to Utils.silentCast
         * with java.lang.Class as the expected type, null as the fallback and TAG. An absent key
         * returns null without reaching the cast.
         */
        public Class mClass() {
            return hasMClass()
                    ? Utils.<Class>silentCast(
                        "mClass",
                        bundle.getSerializable(Keys.M_CLASS),
                        "java.lang.Class",
                        (Class) null,
                        TAG)
                    : null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        /**
         * Only the null Bundle is checked here. A missing key falls through to getString, which
         * returns null, so null here means either no Bundle or no value.
         */
        public String mEventBusId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_CONTROL_ID);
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

        public boolean hasIsAddRecord() {
            return !isNull() && bundle.containsKey(Keys.IS_ADD_RECORD);
        }

        /**
         * A primitive boolean has no absent state, so the caller's default is returned both when
         * there is no Bundle and when getBoolean finds no boolean under the key.
         */
        public boolean isAddRecord(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_ADD_RECORD, defaultValue);
        }

        public boolean hasMEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
        }

        public String mEntityName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ENTITY_NAME);
        }

        public boolean hasMHasPermissionEdit() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION_EDIT);
        }

        public boolean mHasPermissionEdit(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_HAS_PERMISSION_EDIT, defaultValue);
        }

        public boolean hasMCurrentCompany() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_COMPANY);
        }

        public Company mCurrentCompany() {
            if (isNull()) return null;
            return bundle.<Company>getParcelable(Keys.M_CURRENT_COMPANY);
        }

        public boolean hasMSubUsers() {
            return !isNull() && bundle.containsKey(Keys.M_SUB_USERS);
        }

        public ArrayList<Contact> mSubUsers() {
            if (isNull()) return null;
            return bundle.<Contact>getParcelableArrayList(Keys.M_SUB_USERS);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMIsParentFromWorkFlow() {
            return !isNull() && bundle.containsKey(Keys.M_IS_PARENT_FROM_WORK_FLOW);
        }

        public boolean mIsParentFromWorkFlow(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_IS_PARENT_FROM_WORK_FLOW, defaultValue);
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Copies only keys that are present, so fields the launcher never set keep the activity's
         * own values. Booleans pass their current value as the default: with IS_ADD_RECORD absent
         * the branch is skipped, and with it present but not a boolean the field is reassigned its
         * own value.
         */
        public void into(WorkSheetSunRowFullActivity object) {
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMEventBusId()) {
                object.mEventBusId = mEventBusId();
            }
            if (hasMControlId()) {
                object.mControlId = mControlId();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasIsAddRecord()) {
                object.isAddRecord = isAddRecord(object.isAddRecord);
            }
            if (hasMEntityName()) {
                object.mEntityName = mEntityName();
            }
            if (hasMHasPermissionEdit()) {
                object.mHasPermissionEdit = mHasPermissionEdit(object.mHasPermissionEdit);
            }
            if (hasMCurrentCompany()) {
                object.mCurrentCompany = mCurrentCompany();
            }
            if (hasMSubUsers()) {
                object.mSubUsers = mSubUsers();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMIsParentFromWorkFlow()) {
                object.mIsParentFromWorkFlow = mIsParentFromWorkFlow(object.mIsParentFromWorkFlow);
            }
        }
    }

    /**
     * Every field starts null and reaches the Bundle only after its setter runs. Flags are held as
     * boxed Boolean so an unset one is left out instead of being written as false.
     */
    public static class Builder {
        private Class mClass;

        private String mEventBusId;

        private String mControlId;

        private String mAppId;

        private String mWorkSheetId;

        private Boolean isAddRecord;

        private String mEntityName;

        private Boolean mHasPermissionEdit;

        private Company mCurrentCompany;

        private ArrayList<Contact> mSubUsers;

        private String mProjectId;

        private Boolean mIsParentFromWorkFlow;

        private Builder() {
        }

        /**
         * Builds a new Bundle on each call from the current fields, skipping nulls. Example: after
         * build().mAppId("a").isAddRecord(false) it holds exactly m_app_id and is_add_record, so
         * Parser.hasIsAddRecord() is true and isAddRecord(true) returns false.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mClass != null) {
                // Class implements Serializable, which is why it goes in through putSerializable
                // and comes back through getSerializable in the Parser.
                bundler.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mEventBusId != null) {
                bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mControlId != null) {
                bundler.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (mAppId != null) {
                bundler.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (isAddRecord != null) {
                bundler.putBoolean(Keys.IS_ADD_RECORD, isAddRecord);
            }
            if (mEntityName != null) {
                bundler.putString(Keys.M_ENTITY_NAME, mEntityName);
            }
            if (mHasPermissionEdit != null) {
                bundler.putBoolean(Keys.M_HAS_PERMISSION_EDIT, mHasPermissionEdit);
            }
            if (mCurrentCompany != null) {
                bundler.putParcelable(Keys.M_CURRENT_COMPANY, mCurrentCompany);
            }
            if (mSubUsers != null) {
                // putParcelableArrayList requires Parcelable elements, so Contact must stay
                // Parcelable for this line to compile.
                bundler.putParcelableArrayList(Keys.M_SUB_USERS, mSubUsers);
            }
            if (mProjectId != null) {
                bundler.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mIsParentFromWorkFlow != null) {
                bundler.putBoolean(Keys.M_IS_PARENT_FROM_WORK_FLOW, mIsParentFromWorkFlow);
            }

            return bundler;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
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

        /**
         * Autoboxes the primitive, so once this setter is called the flag is always written, even
         * when it is false.
         */
        public Builder isAddRecord(boolean isAddRecord) {
            this.isAddRecord = isAddRecord;
            return this;
        }

        public Builder mEntityName(String mEntityName) {
            this.mEntityName = mEntityName;
            return this;
        }

        public Builder mHasPermissionEdit(boolean mHasPermissionEdit) {
            this.mHasPermissionEdit = mHasPermissionEdit;
            return this;
        }

        public Builder mCurrentCompany(Company mCurrentCompany) {
            this.mCurrentCompany = mCurrentCompany;
            return this;
        }

        public Builder mSubUsers(ArrayList<Contact> mSubUsers) {
            this.mSubUsers = mSubUsers;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mIsParentFromWorkFlow(boolean mIsParentFromWorkFlow) {
            this.mIsParentFromWorkFlow = mIsParentFromWorkFlow;
            return this;
        }

        private int flags;

        /**
         * Bitwise OR only adds bits: addFlag(1).addFlag(4) leaves flags at 5, and a further
         * addFlag(1) keeps it at 5.
         */
        public WorkSheetSunRowFullActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Each call builds a new Intent for WorkSheetSunRowFullActivity with a fresh bundle().
         * setFlags sets exactly the accumulated flags, or 0 if addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetSunRowFullActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        private Bundle options;
        /**
         * -1 means no animation was chosen; start() checks both values against it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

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

        /**
         * Passes options only when they are set. The transition override follows startActivity,
         * the order overridePendingTransition needs in order to affect this launch. It runs only
         * for an Activity Context with at least one resource other than -1; if only one was set,
         * the other still goes through as -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                if (enterAnimRes == -1 && exitAnimRes == -1) {
                    return;
                }
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
