/*
 * Carries launch arguments for WorkSheetTableViewFullActivity in an Android Bundle. A Builder from
 * build() writes each of six optional values that was set under its Keys string, and can produce
 * an Intent or start the activity directly. parse() wraps a Bundle or an Intent's extras in a
 * Parser that reads those keys back, and into() copies the present ones onto the activity. Absent
 * values and a null Bundle are both tolerated and leave the activity's fields as they were.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

@SuppressWarnings("all")
public class WorkSheetTableViewFullActivityBundler {
    public static final String TAG = "WorkSheetTableViewFullActivityBundler";

    public static void restoreState(WorkSheetTableViewFullActivity object, Bundle savedState) {
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, adding nothing to it.
     */
    public static Bundle saveState(WorkSheetTableViewFullActivity object, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static WorkSheetTableViewFullActivityBundler.Builder build() {
        return new WorkSheetTableViewFullActivityBundler.Builder();
    }

    public static WorkSheetTableViewFullActivityBundler.Parser parse(Bundle bundle) {

        return new WorkSheetTableViewFullActivityBundler.Parser(bundle);
    }

    /**
     * A null Intent, or one with no extras, gives a Parser over null whose has*() checks are all
     * false, so into() then changes nothing.
     */
    public static WorkSheetTableViewFullActivityBundler.Parser parse(Intent intent) {

        if (intent == null) {
            return new WorkSheetTableViewFullActivityBundler.Parser(null);
        } else {
            return WorkSheetTableViewFullActivityBundler.parse(intent.getExtras());
        }
    }

    /**
     * These strings are the only link between Builder.bundle() and Parser. M_APP_ID uses the same
     * string as the key of that name in the other worksheet bundler.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CAN_ADD_RECORD = "m_can_add_record";
        String IS_APP_EXPIRE = "is_app_expire";
        String M_NAV_WORK_SHEET_FILTER_ITEM = "m_nav_work_sheet_filter_item";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) return null;
            return bundle.<AppWorkSheet>getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return bundle.<WorkSheetView>getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMCanAddRecord() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_ADD_RECORD);
        }

        /**
         * The default is returned when there is no Bundle or no boolean under the key. into()
         * passes the field's current value, so an absent key keeps that value.
         */
        public boolean mCanAddRecord(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_CAN_ADD_RECORD, defaultValue);
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        public boolean isAppExpire(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue);
        }

        public boolean hasMNavWorkSheetFilterItem() {
            return !isNull() && bundle.containsKey(Keys.M_NAV_WORK_SHEET_FILTER_ITEM);
        }

        public WorkSheetFilterItem mNavWorkSheetFilterItem() {
            if (isNull()) return null;
            return bundle.<WorkSheetFilterItem>getParcelable(Keys.M_NAV_WORK_SHEET_FILTER_ITEM);
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Assigns only the keys present in the Bundle. Example: a Bundle holding just
         * m_can_add_record=true sets mCanAddRecord to true and leaves mAppId, mAppWorkSheet,
         * mWorkSheetView, isAppExpire and mNavWorkSheetFilterItem untouched.
         */
        public void into(WorkSheetTableViewFullActivity object) {
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                object.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = mWorkSheetView();
            }
            if (hasMCanAddRecord()) {
                object.mCanAddRecord = mCanAddRecord(object.mCanAddRecord);
            }
            if (hasIsAppExpire()) {
                object.isAppExpire = isAppExpire(object.isAppExpire);
            }
            if (hasMNavWorkSheetFilterItem()) {
                object.mNavWorkSheetFilterItem = mNavWorkSheetFilterItem();
            }
        }
    }

    /**
     * Fields stay null until their setter runs. The two flags are boxed Boolean so an unset one is
     * omitted from the Bundle instead of being written as false.
     */
    public static class Builder {
        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        private Boolean mCanAddRecord;

        private Boolean isAppExpire;

        private WorkSheetFilterItem mNavWorkSheetFilterItem;

        private Builder() {
        }

        /**
         * Builds a new Bundle on each call and writes only non-null fields, so repeated calls and
         * each intent() get their own Bundle of the current values.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mAppId != null) {
                bundler.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundler.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mCanAddRecord != null) {
                bundler.putBoolean(Keys.M_CAN_ADD_RECORD, mCanAddRecord);
            }
            if (isAppExpire != null) {
                bundler.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }
            if (mNavWorkSheetFilterItem != null) {
                bundler.putParcelable(Keys.M_NAV_WORK_SHEET_FILTER_ITEM, mNavWorkSheetFilterItem);
            }

            return bundler;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mCanAddRecord(boolean mCanAddRecord) {
            this.mCanAddRecord = mCanAddRecord;
            return this;
        }

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        public Builder mNavWorkSheetFilterItem(WorkSheetFilterItem mNavWorkSheetFilterItem) {
            this.mNavWorkSheetFilterItem = mNavWorkSheetFilterItem;
            return this;
        }

        private int flags;

        /**
         * OR-ing means flags accumulate and are never removed: addFlag(2).addFlag(2) still gives
         * 2.
         */
        public WorkSheetTableViewFullActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Sets the new Intent's flags to exactly the accumulated value, or 0 if addFlag was never
         * called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetTableViewFullActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        private Bundle options;
        /**
         * -1 means no animation was chosen for that direction.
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
         * Starts the activity, passing options only when they are set. It then overrides the
         * pending transition if the Context is an Activity and either resource differs from -1.
         * The override must follow startActivity to apply to this launch, and a non-Activity
         * Context skips it.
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
