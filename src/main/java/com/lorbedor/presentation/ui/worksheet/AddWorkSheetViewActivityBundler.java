/*
 * Packs launch arguments for AddWorkSheetViewActivity into a Bundle or Intent, and reads them back
 * into the activity's fields. Builder setters collect the values, and bundle() writes the non-null
 * ones under the Keys constants. intent() or start() then wraps them for the activity. On the
 * receiving side, parse() wraps the intent extras or arguments, and Parser.into(activity) copies
 * across only the keys that are present. Two values travel as Parcelables, four as strings, one as
 * an int and two as booleans.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class AddWorkSheetViewActivityBundler {
    
    public static final String TAG = "AddWorkSheetViewActivityBundler";
    
    public static void restoreState(AddWorkSheetViewActivity target, Bundle state) {
    }
    
    /**
     * Writes nothing into the bundle. It only guarantees a non-null return, creating a new Bundle
     * when state is null.
     */
    public static Bundle saveState(AddWorkSheetViewActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        
        return state;
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }
    
    /**
     * A null intent gives a Parser over a null bundle: object getters then return null, the int
     * and boolean getters return the caller's default, and into() copies nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }
    
    public static class Builder {
        
        private WorkSheetView mWorkSheetView;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mProjectId;
        private String mAppId;
        private String mWorkSheetId;
        /**
         * Boxed so that null can mean never set; bundle() then omits the key instead of writing 0
         * or false.
         */
        private Integer mAddViewType;
        /**
         * Same null-means-unset rule as mAddViewType; mIsAppExpire follows it too.
         */
        private Boolean mIsAppLock;
        private Boolean mIsAppExpire;
        private String mViewControlId;
        
        /**
         * Intent flags OR-ed together by addFlag(); zero means no flags.
         */
        private int flags;
        
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two is not -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        
        private Bundle options;
        
        private Builder() {
        }
        
        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }
        
        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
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
        
        /**
         * Takes a primitive and autoboxes it, so once this is called the field can no longer be
         * null.
         */
        public Builder mAddViewType(int mAddViewType) {
            this.mAddViewType = mAddViewType;
            return this;
        }
        
        public Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }
        
        public Builder mIsAppExpire(boolean mIsAppExpire) {
            this.mIsAppExpire = mIsAppExpire;
            return this;
        }
        
        public Builder mViewControlId(String mViewControlId) {
            this.mViewControlId = mViewControlId;
            return this;
        }
        
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
        
        /**
         * Accumulates rather than replaces: addFlag(0x1) followed by addFlag(0x4) leaves flags at
         * 0x5.
         */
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
        
        /**
         * Null fields are skipped. For example, a Builder with only mProjectId set yields a Bundle
         * holding the single key m_project_id, so hasMAppId() and every other has*() check except
         * hasMProjectId() is false.
         */
        public Bundle bundle() {
            Bundle state = new Bundle();
            
            if (mWorkSheetView != null) {
                state.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mWorksheetTemplateEntity != null) {
                state.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mProjectId != null) {
                state.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mAppId != null) {
                state.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                state.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mAddViewType != null) {
                // The null check just above keeps this unboxing from throwing.
                state.putInt(Keys.M_ADD_VIEW_TYPE, mAddViewType);
            }
            if (mIsAppLock != null) {
                state.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
            }
            if (mIsAppExpire != null) {
                state.putBoolean(Keys.M_IS_APP_EXPIRE, mIsAppExpire);
            }
            if (mViewControlId != null) {
                state.putString(Keys.M_VIEW_CONTROL_ID, mViewControlId);
            }
            
            return state;
        }
        
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddWorkSheetViewActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }
        
        /**
         * Builds the intent through intent(), so extras and flags are applied exactly as for a
         * caller that starts the intent itself.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            
            // Runs right after startActivity so it applies to that transition. If only one
            // resource was set, the other is passed through as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
    
    public static class Parser {
        
        /**
         * Null when parsed from a null intent or from null arguments; every accessor checks
         * isNull() before touching it.
         */
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }
        
        /**
         * The generic getParcelable takes its return type from this method's return type; an
         * absent key gives null.
         */
        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }
        
        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }
        
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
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
        
        public boolean hasMAddViewType() {
            return !isNull() && bundle.containsKey(Keys.M_ADD_VIEW_TYPE);
        }
        
        /**
         * Returns defaultValue both when the bundle is null and when the key is absent. For
         * example, mAddViewType(0) on an empty bundle gives 0, while a bundle holding 2 gives 2.
         */
        public int mAddViewType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            
            return bundle.getInt(Keys.M_ADD_VIEW_TYPE, defaultValue);
        }
        
        public boolean hasMIsAppLock() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
        }
        
        /**
         * Same rule as mAddViewType: defaultValue is returned for a null bundle or a missing key.
         * mIsAppExpire works the same way.
         */
        public boolean mIsAppLock(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            
            return bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultValue);
        }
        
        public boolean hasMIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_EXPIRE);
        }
        
        public boolean mIsAppExpire(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            
            return bundle.getBoolean(Keys.M_IS_APP_EXPIRE, defaultValue);
        }
        
        public boolean hasMViewControlId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_CONTROL_ID);
        }
        
        public String mViewControlId() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getString(Keys.M_VIEW_CONTROL_ID);
        }
        
        /**
         * Only keys that are present are copied. For the int and boolean fields, the target's
         * current value is passed as the default, so a stored value wins. For example, a target
         * with mAddViewType 0 and a bundle holding 3 ends with 3, while without the key the field
         * is left untouched.
         */
        public void into(AddWorkSheetViewActivity target) {
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMAddViewType()) {
                target.mAddViewType = mAddViewType(target.mAddViewType);
            }
            if (hasMIsAppLock()) {
                target.mIsAppLock = mIsAppLock(target.mIsAppLock);
            }
            if (hasMIsAppExpire()) {
                target.mIsAppExpire = mIsAppExpire(target.mIsAppExpire);
            }
            if (hasMViewControlId()) {
                target.mViewControlId = mViewControlId();
            }
        }
    }
    
    /**
     * Shared by Builder and Parser; changing a value here changes both sides, and a bundle written
     * under another name is no longer read.
     */
    public interface Keys {
        
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        
        /**
         * The same string as M_PROJECT_ID in AddWorkSheetActivityBundler.Keys, so a project id put
         * into a bundle by either builder can be read by either parser.
         */
        String M_PROJECT_ID = "m_project_id";
        
        String M_APP_ID = "m_app_id";
        
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        
        String M_ADD_VIEW_TYPE = "m_add_view_type";
        
        String M_IS_APP_LOCK = "m_is_app_lock";
        
        String M_IS_APP_EXPIRE = "m_is_app_expire";
        
        String M_VIEW_CONTROL_ID = "m_view_control_id";
    }
}
