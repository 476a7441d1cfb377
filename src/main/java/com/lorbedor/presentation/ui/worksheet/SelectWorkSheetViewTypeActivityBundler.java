/*
 * Carries the launch parameters of SelectWorkSheetViewTypeActivity through an Intent. Builder
 * collects optional values, writes only the non-null ones into a Bundle under the Keys names, and
 * builds or starts the Intent. Parser reads that Bundle back with getters that handle a null
 * bundle, and into copies only the keys that are present onto the activity's fields, so a missing
 * extra leaves the field's current value. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetViewTypeActivityBundler {

    public static final String TAG = "SelectWorkSheetViewTypeActivityBundler";

    /**
     * @param object The instance which needs restore the current state to bundle
     * @param state  Bundle in which the state is to be saved
     */

    public static Bundle saveState(SelectWorkSheetViewTypeActivity object, Bundle state) {

        // Returns the given bundle, or a new empty one when state is null, without adding anything
        // to it.
        Bundle local = (state != null) ? state : new Bundle();
        return local;
    }

    public static void restoreState(SelectWorkSheetViewTypeActivity object, Bundle state) {

    }

    /**
     * @return a new Builder class to which you can chain optional params
     */
    public static Builder build() {
        return new Builder();
    }

    public static SelectWorkSheetViewTypeActivityBundler.Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, so every has method returns false and
        // every getter returns null or the supplied default.
        return (intent == null) ? new SelectWorkSheetViewTypeActivityBundler.Parser(null) : parse(intent.getExtras());
    }

    public static SelectWorkSheetViewTypeActivityBundler.Parser parse(final Bundle bundle) {
        return new SelectWorkSheetViewTypeActivityBundler.Parser(bundle);
    }

    /**
     * A helper class to create Intents or start activities
     */
    public static class Builder {

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        /**
         * Boxed so that "never set" can be told apart from false; bundle() writes M_IS_ADD only
         * when this is non-null.
         */
        private Boolean mIsAdd;

        private String mAppId;

        private String mWorkSheetId;

        private String mProjectId;

        private String mId;

        private Class mClass;

        private String mStageGroupFiled;

        private Bundle options;

        /**
         * -1 means no animation was chosen; start() checks against this value.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private int flags;

        private Builder() {
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mIsAdd(boolean mIsAdd) {
            this.mIsAdd = mIsAdd;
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

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mStageGroupFiled(String mStageGroupFiled) {
            this.mStageGroupFiled = mStageGroupFiled;
            return this;
        }

        /**
         * Add custom flags to the intent
         */
        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so addFlag(1) followed by addFlag(2) leaves flags at
            // 3.
            flags |= flag;
            return this;
        }

        /**
         * Set custom or default enter animation resource for this Activity
         */
        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        /**
         * Set custom or default exit animation resource for this Activity
         */
        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        /**
         * The options to be used when starting the activity.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetViewTypeActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity with the required params
         */
        public void start(Context context) {
            Intent intent = intent(context);
            if (options != null) {
                // The options bundle goes to startActivity only when it was set.
                context.startActivity(intent, this.options);
            } else {
                context.startActivity(intent);
            }
            // Runs only when the context is an Activity and at least one animation was set; if
            // only one was set, -1 is passed for the other.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Returns a Bundle with populated data as described in the Builder.
         */
        public Bundle bundle() {
            // Null fields are left out entirely, so on the receiving side Parser's matching has
            // method returns false and into leaves that field alone.
            Bundle extras = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                extras.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mIsAdd != null) {
                extras.putBoolean(Keys.M_IS_ADD, mIsAdd);
            }
            if (mAppId != null) {
                extras.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                extras.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mProjectId != null) {
                extras.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mId != null) {
                extras.putString(Keys.M_ID, mId);
            }
            if (mClass != null) {
                // Class implements Serializable, so it is stored with putSerializable and read
                // back with getSerializable in Parser.mClass.
                extras.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mStageGroupFiled != null) {
                extras.putString(Keys.M_STAGE_GROUP_FILED, mStageGroupFiled);
            }
            return extras;
        }
    }

    /**
     * Helper class to expose methods which can extract data from the bundle, with provided default values
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(final Bundle bundle) {

            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }
            // Returns null when the key is absent, as well as when the bundle is null.
            return (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMIsAdd() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD);
        }

        /**
         * defaultValue is returned both when there is no bundle and when the bundle lacks
         * M_IS_ADD.
         */
        public boolean mIsAdd(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_ADD, defaultValue);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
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

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Checks hasMClass rather than only isNull, so a missing key returns null without
            // calling silentCast. A present value is passed to Utils.silentCast together with the
            // expected type name and TAG.
            if (!hasMClass()) {
                return null;
            }
            return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMStageGroupFiled() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE_GROUP_FILED);
        }

        public String mStageGroupFiled() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_STAGE_GROUP_FILED);
        }

        /**
         * Each field is assigned only when its key is present, so absent extras keep the
         * activity's defaults, such as mIsAdd staying false.
         */
        public void into(SelectWorkSheetViewTypeActivity object) {
            if (hasMWorksheetTemplateEntity()) {
                object.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMIsAdd()) {
                // The current field value serves as the default, but the key is known to exist
                // here, so the stored boolean is what gets used.
                object.mIsAdd = mIsAdd(object.mIsAdd);
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMId()) {
                object.mId = mId();
            }
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMStageGroupFiled()) {
                object.mStageGroupFiled = mStageGroupFiled();
            }
        }
    }

    /**
     * Extra names shared by Builder.bundle() and Parser. Renaming one on only one side means the
     * value is written under a name that is never read.
     */
    public interface Keys {

        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

        String M_IS_ADD = "m_is_add";

        String M_APP_ID = "m_app_id";

        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_PROJECT_ID = "m_project_id";

        String M_ID = "m_id";

        String M_CLASS = "m_class";

        String M_STAGE_GROUP_FILED = "m_stage_group_filed";
    }
}
