package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * The type Worksheet record batch operation activity bundler.
 */
public class WorksheetRecordBatchOperationActivityBundler {

    /**
     * The interface Keys.
     */
    public interface Keys {
        /**
         * The constant M_WORKSHEET_ID.
         */
        String M_WORKSHEET_ID = "m_worksheet_id";
        /**
         * The constant M_CLASS.
         */
        String M_CLASS = "m_class";
        /**
         * The constant M_ID.
         */
        String M_ID = "m_id";
        /**
         * The constant M_FILTER.
         */
        String M_FILTER = "m_filter";
        /**
         * The constant M_GET_TYPE.
         */
        String M_GET_TYPE = "m_get_type";
        /**
         * The constant M_APP_ID.
         */
        String M_APP_ID = "m_app_id";
        /**
         * The constant M_VIEW_ID.
         */
        String M_VIEW_ID = "m_view_id";
        /**
         * The constant M_TEMPLATE_ENTITY.
         */
        String M_TEMPLATE_ENTITY = "m_template_entity";
        /**
         * The constant M_ENTITYNAME.
         */
        String M_ENTITYNAME = "m_entityname";
        /**
         * The constant M_WORK_SHEET_VIEW.
         */
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        /**
         * The constant M_CONTROL_PERMISSIONS.
         */
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        /**
         * The constant M_PROJECT_ID.
         */
        String M_PROJECT_ID = "m_project_id";
        /**
         * The constant M_CAN_EDIT.
         */
        String M_CAN_EDIT = "m_can_edit";
        /**
         * The constant M_CAN_REMOVE.
         */
        String M_CAN_REMOVE = "m_can_remove";
    }

    /**
     * The constant TAG.
     */
    public static final String TAG = "WorksheetRecordBatchOperationActivityBundler";

    /**
     * Save state bundle.
     *
     * @param activity    the activity
     * @param initialState the initial state
     * @return the bundle
     */
    public static Bundle saveState(WorksheetRecordBatchOperationActivity activity, Bundle initialState) {
        // Reuses the caller's bundle when one is given and allocates only when it is null; no
        // activity fields are written, so nothing survives recreation through this path.
        Bundle state = initialState;
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restore state.
     *
     * @param activity the activity
     * @param state    the state
     */
    public static void restoreState(WorksheetRecordBatchOperationActivity activity, Bundle state) {
    }

    /**
     * Parse parser.
     *
     * @param intent the intent
     * @return the parser
     */
    public static Parser parse(Intent intent) {
        // A null intent still yields a Parser, so callers can chain has/get calls without a null
        // check; every getter then reports absence or returns its default.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Parse parser.
     *
     * @param extras the extras
     * @return the parser
     */
    public static Parser parse(Bundle extras) {
        // A null extras bundle is accepted here too; Parser.isNull() is how callers tell this case
        // apart from an empty bundle.
        return new Parser(extras);
    }

    /**
     * The type Parser.
     */
    public static class Parser {
        /**
         * May be null; every accessor checks isNull() first so that no getter throws on a missing
         * bundle.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Has m worksheet id boolean.
         * @return the boolean
         */
        public boolean hasMWorksheetId() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        /**
         * M worksheet id string.
         * @return the string
         */
        public String mWorksheetId() {
            if (this.isNull()) return null;
            return this.bundle.getString(Keys.M_WORKSHEET_ID);
        }

        /**
         * Has m class boolean.
         * @return the boolean
         */
        public boolean hasMClass() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * M class class.
         * @return the class
         */
        public Class mClass() {
            // Checks presence rather than isNull(), so silentCast is reached only when the key
            // exists.
            if (!this.hasMClass()) {
                return null;
            }
            // silentCast returns the null fallback instead of throwing when the stored value is
            // not a Class; the tag name is used only for its message.
            return Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetRecordBatchOperationActivityBundler");
        }

        /**
         * Has m id boolean.
         * @return the boolean
         */
        public boolean hasMId() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_ID);
        }

        /**
         * M id string.
         * @return the string
         */
        public String mId() {
            if (this.isNull()) return null;
            return this.bundle.getString(Keys.M_ID);
        }

        /**
         * Has m filter boolean.
         * @return the boolean
         */
        public boolean hasMFilter() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_FILTER);
        }

        /**
         * M filter worksheet record filter.
         * @return the worksheet record filter
         */
        public WorksheetRecordFilter mFilter() {
            if (this.isNull()) return null;
            // The result is cast to the declared type by generic inference, so a value of another
            // Parcelable type under this key fails at the assignment.
            return this.bundle.getParcelable(Keys.M_FILTER);
        }

        /**
         * Has m get type boolean.
         * @return the boolean
         */
        public boolean hasMGetType() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * M get type int.
         * @param defaultIfNull the default value
         * @return the int
         */
        public int mGetType(int defaultIfNull) {
            if (this.isNull()) return defaultIfNull;
            // The default applies both when the bundle is null and when the key is missing, so a
            // caller cannot tell the two cases apart from this value alone.
            return this.bundle.getInt(Keys.M_GET_TYPE, defaultIfNull);
        }

        /**
         * Has m app id boolean.
         * @return the boolean
         */
        public boolean hasMAppId() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * M app id string.
         * @return the string
         */
        public String mAppId() {
            if (this.isNull()) return null;
            return this.bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Has m view id boolean.
         * @return the boolean
         */
        public boolean hasMViewId() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_VIEW_ID);
        }

        /**
         * M view id string.
         * @return the string
         */
        public String mViewId() {
            if (this.isNull()) return null;
            return this.bundle.getString(Keys.M_VIEW_ID);
        }

        /**
         * Has m template entity boolean.
         * @return the boolean
         */
        public boolean hasMTemplateEntity() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        /**
         * M template entity worksheet template entity.
         * @return the worksheet template entity
         */
        public WorksheetTemplateEntity mTemplateEntity() {
            if (this.isNull()) return null;
            return this.bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        /**
         * Has m entityname boolean.
         * @return the boolean
         */
        public boolean hasMEntityname() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_ENTITYNAME);
        }

        /**
         * M entityname string.
         * @return the string
         */
        public String mEntityname() {
            if (this.isNull()) return null;
            return this.bundle.getString(Keys.M_ENTITYNAME);
        }

        /**
         * Has m work sheet view boolean.
         * @return the boolean
         */
        public boolean hasMWorkSheetView() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * M work sheet view work sheet view.
         * @return the work sheet view
         */
        public WorkSheetView mWorkSheetView() {
            if (this.isNull()) return null;
            return this.bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Has m control permissions boolean.
         * @return the boolean
         */
        public boolean hasMControlPermissions() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * M control permissions array list.
         * @return the array list
         */
        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            if (this.isNull()) return null;
            // Returns the list stored in the bundle; an empty list is returned as is, and null
            // means the key is missing or the bundle is null.
            return this.bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * Has m project id boolean.
         * @return the boolean
         */
        public boolean hasMProjectId() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        /**
         * M project id string.
         * @return the string
         */
        public String mProjectId() {
            if (this.isNull()) return null;
            return this.bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Has m can edit boolean.
         * @return the boolean
         */
        public boolean hasMCanEdit() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_CAN_EDIT);
        }

        /**
         * M can edit boolean.
         * @param defaultIfNull the default value
         * @return the boolean
         */
        public boolean mCanEdit(boolean defaultIfNull) {
            if (this.isNull()) return defaultIfNull;
            // Reading a key that holds a non-boolean value logs a warning and yields the default
            // rather than throwing.
            return this.bundle.getBoolean(Keys.M_CAN_EDIT, defaultIfNull);
        }

        /**
         * Has m can remove boolean.
         * @return the boolean
         */
        public boolean hasMCanRemove() {
            if (isNull()) return false;
            return this.bundle.containsKey(Keys.M_CAN_REMOVE);
        }

        /**
         * M can remove boolean.
         * @param defaultIfNull the default value
         * @return the boolean
         */
        public boolean mCanRemove(boolean defaultIfNull) {
            if (this.isNull()) return defaultIfNull;
            return this.bundle.getBoolean(Keys.M_CAN_REMOVE, defaultIfNull);
        }

        /**
         * Into.
         *
         * @param activity the activity
         */
        public void into(WorksheetRecordBatchOperationActivity activity) {
            // Each field is written only when its key is present, so values the activity already
            // holds survive an intent that omits them.
            if (hasMWorksheetId()) {
                activity.mWorksheetId = this.mWorksheetId();
            }
            if (hasMClass()) {
                activity.mClass = this.mClass();
            }
            if (hasMId()) {
                activity.mId = this.mId();
            }
            if (hasMFilter()) {
                activity.mFilter = this.mFilter();
            }
            if (hasMGetType()) {
                // The activity's current value is passed as the default; the key is present here,
                // so the default applies only if the stored value is not an int.
                activity.mGetType = this.mGetType(activity.mGetType);
            }
            if (hasMAppId()) {
                activity.mAppId = this.mAppId();
            }
            if (hasMViewId()) {
                activity.mViewId = this.mViewId();
            }
            if (hasMTemplateEntity()) {
                activity.mTemplateEntity = this.mTemplateEntity();
            }
            if (hasMEntityname()) {
                activity.mEntityname = this.mEntityname();
            }
            if (hasMWorkSheetView()) {
                activity.mWorkSheetView = this.mWorkSheetView();
            }
            if (hasMControlPermissions()) {
                activity.mControlPermissions = this.mControlPermissions();
            }
            if (hasMProjectId()) {
                activity.mProjectId = this.mProjectId();
            }
            if (hasMCanEdit()) {
                // Passing the activity's own value keeps it unchanged when the stored value is not
                // a boolean.
                activity.mCanEdit = this.mCanEdit(activity.mCanEdit);
            }
            if (hasMCanRemove()) {
                activity.mCanRemove = this.mCanRemove(activity.mCanRemove);
            }
        }

        /**
         * Is null boolean.
         * @return the boolean
         */
        public boolean isNull() {
            // True only for a null bundle; an empty bundle counts as non-null, and its has-methods
            // return false.
            return bundle == null;
        }
    }

    /**
     * Build builder.
     *
     * @return the builder
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * The type Builder.
     */
    public static class Builder {
        private String mWorksheetId;
        private Class mClass;
        private String mId;
        private WorksheetRecordFilter mFilter;
        /**
         * Boxed so that null can mean "never set"; bundle() then leaves the key out instead of
         * writing 0.
         */
        private Integer mGetType;
        private String mAppId;
        private String mViewId;
        private WorksheetTemplateEntity mTemplateEntity;
        private String mEntityname;
        private WorkSheetView mWorkSheetView;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private String mProjectId;
        /**
         * Boxed for the same reason: an unset flag adds no key, so into() keeps the activity's own
         * default instead of forcing false.
         */
        private Boolean mCanEdit;
        private Boolean mCanRemove;
        private Bundle options;
        private int flags;
        /**
         * -1 means no custom transition; start() calls overridePendingTransition only when at
         * least one of the two has been changed.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {
        }

        /**
         * M worksheet id builder.
         *
         * @param mWorksheetId the m worksheet id
         * @return the builder
         */
        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        /**
         * M class builder.
         *
         * @param mClass the m class
         * @return the builder
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * M id builder.
         *
         * @param mId the m id
         * @return the builder
         */
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        /**
         * M filter builder.
         *
         * @param mFilter the m filter
         * @return the builder
         */
        public Builder mFilter(WorksheetRecordFilter mFilter) {
            this.mFilter = mFilter;
            return this;
        }

        /**
         * M get type builder.
         *
         * @param mGetType the m get type
         * @return the builder
         */
        public Builder mGetType(int mGetType) {
            // Unboxed int in, boxed field out: once called, the key is always written, even when
            // the value is 0.
            this.mGetType = mGetType;
            return this;
        }

        /**
         * M app id builder.
         *
         * @param mAppId the m app id
         * @return the builder
         */
        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * M view id builder.
         *
         * @param mViewId the m view id
         * @return the builder
         */
        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        /**
         * M template entity builder.
         *
         * @param mTemplateEntity the m template entity
         * @return the builder
         */
        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        /**
         * M entityname builder.
         *
         * @param mEntityname the m entityname
         * @return the builder
         */
        public Builder mEntityname(String mEntityname) {
            this.mEntityname = mEntityname;
            return this;
        }

        /**
         * M work sheet view builder.
         *
         * @param mWorkSheetView the m work sheet view
         * @return the builder
         */
        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        /**
         * M control permissions builder.
         *
         * @param mControlPermissions the m control permissions
         * @return the builder
         */
        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            // The list reference is kept, not copied; changes made to it before bundle() is called
            // show up in the extras.
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        /**
         * M project id builder.
         *
         * @param mProjectId the m project id
         * @return the builder
         */
        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * M can edit builder.
         *
         * @param mCanEdit the m can edit
         * @return the builder
         */
        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        /**
         * M can remove builder.
         *
         * @param mCanRemove the m can remove
         * @return the builder
         */
        public Builder mCanRemove(boolean mCanRemove) {
            this.mCanRemove = mCanRemove;
            return this;
        }

        /**
         * Options builder.
         *
         * @param options the options
         * @return the builder
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Bundle bundle.
         * @return the bundle
         */
        public Bundle bundle() {
            // A fresh bundle on each call; only non-null fields become keys, which is what the
            // Parser's has-methods rely on.
            Bundle bundle = new Bundle();
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mFilter != null) {
                bundle.putParcelable(Keys.M_FILTER, mFilter);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mViewId != null) {
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mTemplateEntity != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }
            if (mEntityname != null) {
                bundle.putString(Keys.M_ENTITYNAME, mEntityname);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mControlPermissions != null) {
                // Requires an ArrayList of Parcelable elements; a null list adds no key at all,
                // while an empty list adds one.
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mCanEdit != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            if (mCanRemove != null) {
                bundle.putBoolean(Keys.M_CAN_REMOVE, mCanRemove);
            }
            return bundle;
        }

        /**
         * Intent intent.
         * @param context the context
         * @return the intent
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetRecordBatchOperationActivity.class);
            intent.putExtras(this.bundle());
            // Replaces any flags already on the intent with the accumulated set; with no addFlag
            // calls this sets 0.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Start.
         *
         * @param context the context
         */
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                // Options are passed only when set, so the one-argument call is used in the common
                // case.
                context.startActivity(intent(context), options);
            }
            // Transitions apply only to an Activity context and must follow startActivity; a
            // non-Activity context silently skips them.
            if (context instanceof Activity && ( enterAnimRes != -1 || exitAnimRes != -1) ) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Add flag builder.
         *
         * @param flag the flag
         * @return the builder
         */
        public Builder addFlag(int flag) {
            // Flags accumulate with OR and cannot be cleared; for example addFlag(0x10000000) then
            // addFlag(0x04000000) gives 0x14000000.
            this.flags |= flag;
            return this;
        }

        /**
         * Enter anim res builder.
         *
         * @param enterAnimRes the enter anim res
         * @return the builder
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Exit anim res builder.
         *
         * @param exitAnimRes the exit anim res
         * @return the builder
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }
    }

}
