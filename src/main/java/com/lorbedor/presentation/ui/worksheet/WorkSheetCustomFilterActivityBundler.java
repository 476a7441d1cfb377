/*
 * Carries the launch arguments of WorkSheetCustomFilterActivity through an Intent's extras. On the
 * launching side, build() returns a Builder, its setters collect up to nine optional values, and
 * bundle(), intent() or start() writes each non-null one under a fixed name from Keys. On the
 * receiving side, parse(intent) wraps the extras in a Parser, and into(target) copies each value
 * that is present into the activity's fields. The two sides share nothing but the key strings, so
 * both must use the same Keys entry for a value to survive the trip. saveState and restoreState
 * carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

public class WorkSheetCustomFilterActivityBundler {
    public static final String TAG = "WorkSheetCustomFilterActivityBundler";

    /**
     * Extra names shared by Builder.bundle() and Parser; each argument is stored under exactly one
     * of these strings, and renaming one here changes both sides together.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_ITEMS = "m_items";
        String M_TYPE = "m_type";
        String M_WORK_SHEET_FILTER_LIST = "m_work_sheet_filter_list";
        String M_PROJECT_ID = "m_project_id";
        String M_CAN_SAVE_PUBLIC = "m_can_save_public";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_APP_ID = "m_app_id";
        String M_TIME_ZONE = "m_time_zone";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent yields a Parser over a null bundle, so every has* method returns false and
     * every getter returns null or the supplied default instead of throwing.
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


    /**
     * Read-only view over one Bundle that may be null; every accessor checks isNull() before
     * touching the bundle.
     */
    public static class Parser {
        private Bundle bundle;

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        /**
         * Returns null both when the bundle is null and when the key is missing;
         * hasMWorksheetTemplateEntity() is the way to tell those cases apart.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }

            return (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMItems() {
            return !isNull() && bundle.containsKey(Keys.M_ITEMS);
        }

        public ArrayList<WorkSheetFilterItem> mItems() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_ITEMS);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * The caller's default comes back when the bundle is null or the key is absent, e.g.
         * mType(3) on an empty bundle returns 3.
         */
        public int mType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMWorkSheetFilterList() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_LIST);
        }

        public WorkSheetFilterList mWorkSheetFilterList() {
            if (isNull()) {
                return null;
            }

            return (WorkSheetFilterList) bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_LIST);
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

        public boolean hasMCanSavePublic() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SAVE_PUBLIC);
        }

        /**
         * Same default rule as mType: mCanSavePublic(true) on a null bundle or missing key returns
         * true.
         */
        public boolean mCanSavePublic(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_CAN_SAVE_PUBLIC, defaultValue);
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

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMTimeZone() {
            return !isNull() && bundle.containsKey(Keys.M_TIME_ZONE);
        }

        public String mTimeZone() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_TIME_ZONE);
        }


        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Copies only keys actually present, so any field the activity initialised itself keeps
         * its value when the bundle is partial. For mType and mCanSavePublic the target's current
         * value is passed as the default, so getInt and getBoolean fall back to it when the entry
         * can't be read as that type.
         */
        public void into(WorkSheetCustomFilterActivity target) {
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMItems()) {
                target.mItems = mItems();
            }
            if (hasMType()) {
                target.mType = mType(target.mType);
            }
            if (hasMWorkSheetFilterList()) {
                target.mWorkSheetFilterList = mWorkSheetFilterList();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMCanSavePublic()) {
                target.mCanSavePublic = mCanSavePublic(target.mCanSavePublic);
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMTimeZone()) {
                target.mTimeZone = mTimeZone();
            }
        }
    }

    /**
     * Leaves the target unchanged; nothing is read from state.
     */
    public static void restoreState(WorkSheetCustomFilterActivity target, Bundle state) {
    }

    /**
     * Returns the given bundle untouched, or a new empty one when state is null, so the caller
     * always gets a non-null Bundle; no field is written into it.
     */
    public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle state) {
        Bundle outState = state;
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    /**
     * Each argument is held as a reference, so null means "not set". That is why mType and
     * mCanSavePublic are Integer and Boolean: bundle() can then omit them instead of writing 0 or
     * false.
     */
    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private ArrayList<WorkSheetFilterItem> mItems;
        private Integer mType;
        private WorkSheetFilterList mWorkSheetFilterList;
        private String mProjectId;
        private Boolean mCanSavePublic;
        private String mWorkSheetId;
        private String mAppId;
        private String mTimeZone;

        /**
         * Handed to startActivity only when non-null; otherwise the plain overload is used.
         */
        private Bundle options;

        /**
         * -1 means no animation was requested; start() overrides the transition only if either
         * enterAnimRes or exitAnimRes differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;
        /**
         * Bitwise OR of every addFlag argument, e.g. addFlag(A).addFlag(B) leaves A|B; intent()
         * applies it with setFlags.
         */
        private int flags;

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mItems(ArrayList<WorkSheetFilterItem> mItems) {
            this.mItems = mItems;
            return this;
        }

        /**
         * Boxing into Integer means any int, including 0, counts as set and is written by
         * bundle().
         */
        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mWorkSheetFilterList(WorkSheetFilterList mWorkSheetFilterList) {
            this.mWorkSheetFilterList = mWorkSheetFilterList;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mCanSavePublic(boolean mCanSavePublic) {
            this.mCanSavePublic = mCanSavePublic;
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

        public Builder mTimeZone(String mTimeZone) {
            this.mTimeZone = mTimeZone;
            return this;
        }

        private Builder() {

        }

        /**
         * Builds a fresh Bundle on every call and writes only fields that are non-null, so an
         * unset argument is absent rather than stored as null or zero, and the matching
         * Parser.has* method reports false for it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mItems != null) {
                bundle.putParcelableArrayList(Keys.M_ITEMS, mItems);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mWorkSheetFilterList != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_LIST, mWorkSheetFilterList);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mCanSavePublic != null) {
                bundle.putBoolean(Keys.M_CAN_SAVE_PUBLIC, mCanSavePublic);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mTimeZone != null) {
                bundle.putString(Keys.M_TIME_ZONE, mTimeZone);
            }

            return bundle;
        }

        /**
         * Targets WorkSheetCustomFilterActivity explicitly. Extras are taken from bundle() at call
         * time, so setters called afterwards don't change an Intent that has already been
         * returned.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetCustomFilterActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        public Builder addFlag(int flag) {
            flags |= flag;

            return this;
        }

        /**
         * Starts the activity first, then overrides the pending transition, which applies to the
         * activity just started. The override happens only when context is an Activity and at
         * least one animation resource was set; an unset one is passed as -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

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
