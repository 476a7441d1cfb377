/*
 * Carries the launch arguments of WorkSheetViewsListActivity through an Intent's extras Bundle. A
 * Builder collects optional values, writes only the ones that were set into a Bundle under the
 * Keys strings, and either returns an Intent or starts the activity with the accumulated flags,
 * options and transition animations. On the receiving side, parse wraps the extras in a Parser
 * whose has-methods test key presence and whose getters read typed values. Its into method then
 * copies each present value onto the activity's fields. The saveState and restoreState hooks carry
 * no activity state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import java.util.ArrayList;

public class WorkSheetViewsListActivityBundler {

    public static final String TAG = WorkSheetViewsListActivityBundler.class.getSimpleName();

    public static void restoreState(WorkSheetViewsListActivity activity, Bundle savedInstanceState) {}

    /**
     * Writes nothing from the activity; returns the caller's bundle unchanged, or a new empty
     * Bundle when state is null, so the result is never null.
     */
    public static Bundle saveState(WorkSheetViewsListActivity activity, Bundle state) {
        final Bundle result = state != null ? state : new Bundle();
        return result;
    }

    /**
     * Builder.bundle() writes and Parser reads with these same constants, so renaming one string
     * makes the two sides stop matching for that value.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_APP_EXPIRE = "m_is_app_expire";
        String M_GET_TYPE = "m_get_type";
        String M_MORE_ENTITY_LIST = "m_more_entity_list";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_CURRENT_POSTION = "m_current_postion";
        String IS_ADMIN_OR_ONWER = "is_admin_or_onwer";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent still yields a Parser, whose isNull() then reports true and whose getters
     * return null or the supplied default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return parse((Bundle) null);
        return parse(intent.getExtras());
    }

    @SuppressWarnings({"ResourceType", "RedundantCast"})
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Read-only view over one extras Bundle that may be null; every method checks isNull() first,
     * so no call throws on a missing bundle.
     */
    public static class Parser {
        private Bundle bundle;
        public boolean isNull() { return bundle == null; }
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        /**
         * Each has-method checks only that the key exists, following Bundle.containsKey, not that
         * its value is non-null or of the expected type.
         */
        public boolean hasMAppId() { return !isNull() && bundle.containsKey(Keys.M_APP_ID); }
        public String mAppId() { if (isNull()) return null; return (String) (bundle.getString(Keys.M_APP_ID)); }
        public boolean hasMWorkSheetId() { return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID); }
        public String mWorkSheetId() { if (isNull()) return null; return (String) (bundle.getString(Keys.M_WORK_SHEET_ID)); }
        public boolean hasMWorksheetTemplateEntity() { return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY); }
        public WorksheetTemplateEntity mWorksheetTemplateEntity() { if (isNull()) return null; return (WorksheetTemplateEntity) (bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY)); }
        public boolean hasMProjectId() { return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID); }
        public String mProjectId() { if (isNull()) return null; return (String) (bundle.getString(Keys.M_PROJECT_ID)); }
        public boolean hasMIsAppLock() { return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK); }
        /**
         * The fallback is returned when the bundle is null, and Bundle.getBoolean also returns it
         * when the key is absent or holds a value of another type.
         */
        public boolean mIsAppLock(boolean defaultReturn) { if (isNull()) return defaultReturn; return (Boolean) (bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultReturn)); }
        public boolean hasMIsAppExpire() { return !isNull() && bundle.containsKey(Keys.M_IS_APP_EXPIRE); }
        public boolean mIsAppExpire(boolean defaultReturn) { if (isNull()) return defaultReturn; return (Boolean) (bundle.getBoolean(Keys.M_IS_APP_EXPIRE, defaultReturn)); }
        public boolean hasMGetType() { return !isNull() && bundle.containsKey(Keys.M_GET_TYPE); }
        public int mGetType(int defaultReturn) { if (isNull()) return defaultReturn; return (Integer) (bundle.getInt(Keys.M_GET_TYPE, defaultReturn)); }
        public boolean hasMMoreEntityList() { return !isNull() && bundle.containsKey(Keys.M_MORE_ENTITY_LIST); }
        /**
         * Returns null both when the bundle is null and when the key is missing, so callers use
         * hasMMoreEntityList() to tell those cases apart.
         */
        public ArrayList<TitleBottomSheetEntity> mMoreEntityList() { if (isNull()) return null; return bundle.<TitleBottomSheetEntity>getParcelableArrayList(Keys.M_MORE_ENTITY_LIST); }
        public boolean hasMAppWorkSheet() { return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET); }
        public AppWorkSheet mAppWorkSheet() { if (isNull()) return null; return (AppWorkSheet) (bundle.getParcelable(Keys.M_APP_WORK_SHEET)); }
        public boolean hasMCurrentPostion() { return !isNull() && bundle.containsKey(Keys.M_CURRENT_POSTION); }
        public int mCurrentPostion(int defaultReturn) { if (isNull()) return defaultReturn; return (Integer) (bundle.getInt(Keys.M_CURRENT_POSTION, defaultReturn)); }
        public boolean hasIsAdminOrOnwer() { return !isNull() && bundle.containsKey(Keys.IS_ADMIN_OR_ONWER); }
        public boolean isAdminOrOnwer(boolean defaultReturn) { if (isNull()) return defaultReturn; return (Boolean) (bundle.getBoolean(Keys.IS_ADMIN_OR_ONWER, defaultReturn)); }

        /**
         * Copies only extras whose keys are present, so a field keeps its current value when its
         * key is missing, and nothing changes at all when there are no extras.
         */
        public void into(WorkSheetViewsListActivity injectionTarget) {
            final Bundle extras = bundle;
            if(extras == null) {
                return;
            } else {
                    if (hasMAppId()) {
                        injectionTarget.mAppId = mAppId();
                    }
                    if (hasMWorkSheetId()) {
                        injectionTarget.mWorkSheetId = mWorkSheetId();
                    }
                    if (hasMWorksheetTemplateEntity()) {
                        injectionTarget.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
                    }
                    if (hasMProjectId()) {
                        injectionTarget.mProjectId = mProjectId();
                    }
                    if (hasMIsAppLock()) {
                        // For primitive fields the field's current value is the default. For
                        // example, if mIsAppLock is false and the extra holds true, it becomes
                        // true. If the key holds an int instead, getBoolean returns the passed
                        // false and the field is unchanged.
                        injectionTarget.mIsAppLock = mIsAppLock(injectionTarget.mIsAppLock);
                    }
                    if (hasMIsAppExpire()) {
                        injectionTarget.mIsAppExpire = mIsAppExpire(injectionTarget.mIsAppExpire);
                    }
                    if (hasMGetType()) {
                        injectionTarget.mGetType = mGetType(injectionTarget.mGetType);
                    }
                    if (hasMMoreEntityList()) {
                        injectionTarget.mMoreEntityList = mMoreEntityList();
                    }
                    if (hasMAppWorkSheet()) {
                        injectionTarget.mAppWorkSheet = mAppWorkSheet();
                    }
                    if (hasMCurrentPostion()) {
                        injectionTarget.mCurrentPostion = mCurrentPostion(injectionTarget.mCurrentPostion);
                    }
                    if (hasIsAdminOrOnwer()) {
                        injectionTarget.isAdminOrOnwer = isAdminOrOnwer(injectionTarget.isAdminOrOnwer);
                    }
            }
        }
    }

    /**
     * The value fields are boxed and start as null to mean not set, which lets bundle() skip them;
     * a primitive false or 0 could not be told apart from an explicit value.
     */
    public static class Builder {
        private String mAppId;
        private String mWorkSheetId;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mProjectId;
        private Boolean mIsAppLock;
        private Boolean mIsAppExpire;
        private Integer mGetType;
        private ArrayList<TitleBottomSheetEntity> mMoreEntityList;
        private AppWorkSheet mAppWorkSheet;
        private Integer mCurrentPostion;
        private Boolean isAdminOrOnwer;

        /**
         * flags builds up through addFlag and goes to setFlags; options is used only when
         * non-null; -1 for an animation id means it was not given.
         */
        private int flags;
        private Bundle options;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mAppId(String mAppId) { this.mAppId = mAppId; return this; }
        public Builder mWorkSheetId(String mWorkSheetId) { this.mWorkSheetId = mWorkSheetId; return this; }
        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) { this.mWorksheetTemplateEntity = mWorksheetTemplateEntity; return this; }
        public Builder mProjectId(String mProjectId) { this.mProjectId = mProjectId; return this; }
        /**
         * Primitive setters box their argument, so even mIsAppLock(false) marks the value as set
         * and bundle() writes the key.
         */
        public Builder mIsAppLock(boolean mIsAppLock) { this.mIsAppLock = mIsAppLock; return this; }
        public Builder mIsAppExpire(boolean mIsAppExpire) { this.mIsAppExpire = mIsAppExpire; return this; }
        public Builder mGetType(int mGetType) { this.mGetType = mGetType; return this; }
        public Builder mMoreEntityList(ArrayList<TitleBottomSheetEntity> mMoreEntityList) { this.mMoreEntityList = mMoreEntityList; return this; }
        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) { this.mAppWorkSheet = mAppWorkSheet; return this; }
        public Builder mCurrentPostion(int mCurrentPostion) { this.mCurrentPostion = mCurrentPostion; return this; }
        public Builder isAdminOrOnwer(boolean isAdminOrOnwer) { this.isAdminOrOnwer = isAdminOrOnwer; return this; }

        /**
         * A fresh Bundle on each call holds each set value under its Keys constant, and unset
         * values leave their keys absent. Example: build().mAppId("a").mGetType(0).bundle() holds
         * two keys; parsing it gives hasMProjectId() false and mGetType(5) returning 0.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) { bundle.putString(Keys.M_APP_ID, mAppId); }
            if (mWorkSheetId != null) { bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId); }
            if (mWorksheetTemplateEntity != null) { bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity); }
            if (mProjectId != null) { bundle.putString(Keys.M_PROJECT_ID, mProjectId); }
            if (mIsAppLock != null) { bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock); }
            if (mIsAppExpire != null) { bundle.putBoolean(Keys.M_IS_APP_EXPIRE, mIsAppExpire); }
            if (mGetType != null) { bundle.putInt(Keys.M_GET_TYPE, mGetType); }
            if (mMoreEntityList != null) { bundle.putParcelableArrayList(Keys.M_MORE_ENTITY_LIST, mMoreEntityList); }
            if (mAppWorkSheet != null) { bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet); }
            if (mCurrentPostion != null) { bundle.putInt(Keys.M_CURRENT_POSTION, mCurrentPostion); }
            if (isAdminOrOnwer != null) { bundle.putBoolean(Keys.IS_ADMIN_OR_ONWER, isAdminOrOnwer); }
            return bundle;
        }

        /**
         * Targets WorkSheetViewsListActivity explicitly; setFlags overwrites the new intent's
         * flags with the accumulated value, which is 0 when addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetViewsListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

      /**
       * The two-argument startActivity is used only when options were set. The transition override
       * runs after the start call, only for an Activity context and only if at least one animation
       * id was given; an id not given is passed as -1.
       */
      public void start(Context context) {
        if(options == null) {
          context.startActivity(intent(context));
        } else {
          context.startActivity(intent(context), options);
        }
        if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }

        /**
         * ORs the flag into the running set, so repeated calls combine instead of replacing:
         * adding 1 and then 4 leaves flags at 5.
         */
        public Builder addFlag(int flag){
            flags |= flag;
            return this;
        }

        /**
         * A later call replaces earlier options; passing null sends start back to the plain
         * startActivity call.
         */
        public Builder options(Bundle options) {
          this.options = options;
          return this;
        }

      /**
       * Stores the id for start() to pass to overridePendingTransition; any value other than -1
       * enables the override.
       */
      public Builder enterAnimRes(int enterAnimRes) {
        this.enterAnimRes = enterAnimRes;
        return this;
      }

      public Builder exitAnimRes(int exitAnimRes) {
        this.exitAnimRes = exitAnimRes;
        return this;
      }
    }
}
