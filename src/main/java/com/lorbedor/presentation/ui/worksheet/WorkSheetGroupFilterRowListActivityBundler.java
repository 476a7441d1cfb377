/*
 * Carries the launch arguments of WorkSheetGroupFilterRowListActivity through an Android Bundle
 * under fixed string keys. A caller gets a Builder from build(), sets the values it needs, and
 * then asks for the Bundle or the Intent or calls start; only non-null values are written, so a
 * value never set leaves its key absent. On the receiving side parse wraps the Intent extras or a
 * Bundle in a Parser, and its into copies each present key onto the activity's fields while
 * leaving fields whose key is missing at their current value. The Keys constants are the only link
 * between the writing and reading sides, so both must use the same constant for a value.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

/**
 * Class for starting activity
 * <p>
 * Wrapper class for injecting extras to Activity {@link WorkSheetGroupFilterRowListActivity}
 * */
@SuppressWarnings({"WeakerAccess", "unused"})
public class WorkSheetGroupFilterRowListActivityBundler {
    public static final String TAG = "WorkSheetGroupFilterRowListActivityBundler";

    // Extra names shared by Builder.bundle and Parser; changing one means Intents built with the
    // old name are no longer read. Several strings, such as m_app_id and m_control_permissions,
    // are the same as in WorkSheetGunterViewFullActivityBundler.Keys.
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GET_TYPE = "m_get_type";
        String IS_APP_EXPIRE = "is_app_expire";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
        String M_CHART_ID = "m_chart_id";
    }

    /**
     * Internal builder
     * <p>
     * Call {@link WorkSheetGroupFilterRowListActivityBundler#build} to get the builder
     * */
    public static class Builder {
        /**
         * Values are held as nullable references, with Integer and Boolean boxing the primitives,
         * so that null marks "never set" and bundle() can skip the key; for example calling
         * mGetType(0) stores 0 and writes the key, while never calling it writes nothing.
         */
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private Integer mGetType;
        private Boolean isAppExpire;
        private Boolean mIsAppLock;
        private WorkSheetFilterItem mWorkSheetFilterItem;
        private String mChartId;

        /**
         * Intent flags ORed together by addFlag; zero means no flags and is handed to setFlags as
         * it is.
         */
        private int flags;
        /**
         * Activity options, passed to startActivity only when non-null.
         */
        private Bundle options;
        /**
         * -1 marks an animation not chosen; start overrides the transition when at least one of
         * the two differs from -1, and then passes both values as they stand.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        /**
         * Private so that instances come only from build().
         */
        private Builder() {}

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

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        /**
         * The int is autoboxed into mGetType, so any value, zero included, counts as set and is
         * written by bundle().
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        /**
         * Autoboxed, so false is stored and written too, which is not the same as leaving the key
         * out.
         */
        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        public Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }

        public Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
            this.mWorkSheetFilterItem = mWorkSheetFilterItem;
            return this;
        }

        public Builder mChartId(String mChartId) {
            this.mChartId = mChartId;
            return this;
        }

        /**
         * Bitwise OR accumulates flags: addFlag(0x1) then addFlag(0x4) leaves flags at 0x5, and
         * adding the same flag twice changes nothing.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Replaces any earlier options; passing null sends start back to the plain startActivity
         * call.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        /**
         * Get the Bundle with all the injected extras
         *
         * @return Bundle with injected extras
         * */
        public Bundle bundle() {
            // A fresh Bundle on every call, so setter calls made later show up in the next
            // bundle() but not in one already returned.
            Bundle bundle = new Bundle();

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }

            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }

            if (mControlPermissions != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }

            // Unboxing here cannot throw because of the null check above; the same holds for the
            // two Boolean fields below.
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }

            if (isAppExpire != null) {
                bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }

            if (mIsAppLock != null) {
                bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
            }

            if (mWorkSheetFilterItem != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
            }

            if (mChartId != null) {
                bundle.putString(Keys.M_CHART_ID, mChartId);
            }

            return bundle;
        }

        /**
         * Get the Intent with all the injected extras
         *
         * @param context needed for creating the intent
         * @return Intent with injected extras
         * */
        public Intent intent(Context context) {
            // Explicit Intent naming the target activity class; the extras come from bundle(), and
            // setFlags gives the Intent exactly the flags accumulated by addFlag.
            Intent intent = new Intent(context, WorkSheetGroupFilterRowListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Start the activity with Extras
         *
         * @param context the context in which the activity starts
         * */
        public void start(Context context) {
            // Picks the startActivity overload by whether options is set, so a null options Bundle
            // is never passed.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override needs an Activity, so with any other Context the animation
            // values are ignored; it runs right after startActivity, which is when
            // overridePendingTransition takes effect.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Parser class to get the injected fields from Bundle or Intent
     * */
    public static class Parser {
        /**
         * May be null when parse received a null Intent, an Intent without extras, or a null
         * Bundle; every accessor checks isNull first.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMAppId() {
            // containsKey is true for a key present with any value; for a Bundle made by Builder,
            // which skips nulls, presence means the value was set.
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Get the value of key {@link Keys#M_APP_ID}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public String mAppId() {
            if (isNull()) {
                return null;
            }

            // getString returns null when the key is absent, matching the null returned when there
            // is no Bundle.
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        /**
         * Get the value of key {@link Keys#M_APP_WORK_SHEET}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Get the value of key {@link Keys#M_WORK_SHEET_VIEW}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMControlPermissions() {
            // Same pattern as the other has-methods: false both for a missing Bundle and for a
            // missing key, so callers cannot tell the two apart here.
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * Get the value of key {@link Keys#M_CONTROL_PERMISSIONS}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Get the value of key {@link Keys#M_GET_TYPE}
         *
         * @return Bundle is <code>null</code> - <code>defaultValue</code> <br>
         *         key does not exist - <code>defaultValue</code> <br>
         *         else the value of the key
         * */
        public int mGetType(int defaultValue) {
            // Returns the caller's default both when there is no Bundle and when the key is
            // absent; for example mGetType(3) on an empty Bundle yields 3.
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        /**
         * Get the value of key {@link Keys#IS_APP_EXPIRE}
         *
         * @return Bundle is <code>null</code> - <code>defaultValue</code> <br>
         *         key does not exist - <code>defaultValue</code> <br>
         *         else the value of the key
         * */
        public boolean isAppExpire(boolean defaultValue) {
            // Boolean reads follow the same rule as mGetType: the default stands in for a missing
            // Bundle or key.
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMIsAppLock() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
        }

        /**
         * Get the value of key {@link Keys#M_IS_APP_LOCK}
         *
         * @return Bundle is <code>null</code> - <code>defaultValue</code> <br>
         *         key does not exist - <code>defaultValue</code> <br>
         *         else the value of the key
         * */
        public boolean mIsAppLock(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultValue);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMWorkSheetFilterItem() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        /**
         * Get the value of key {@link Keys#M_WORK_SHEET_FILTER_ITEM}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public WorkSheetFilterItem mWorkSheetFilterItem() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMChartId() {
            return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
        }

        /**
         * Get the value of key {@link Keys#M_CHART_ID}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public String mChartId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_CHART_ID);
        }

        /**
         * Inject the values from the Bundle into fields of target
         *
         * @param target Activity into which to inject the values
         * */
        public void into(WorkSheetGroupFilterRowListActivity target) {
            // Each field is assigned only when its key is present, so a missing key keeps whatever
            // the activity already holds; a key present with a null value does write null.
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }

            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }

            if (hasMControlPermissions()) {
                target.mControlPermissions = mControlPermissions();
            }

            if (hasMGetType()) {
                // The field's current value is passed as the default; since hasMGetType has
                // confirmed the key, the default is used only if the stored value is not an int,
                // in which case Bundle's typed getter returns it.
                target.mGetType = mGetType(target.mGetType);
            }

            if (hasIsAppExpire()) {
                target.isAppExpire = isAppExpire(target.isAppExpire);
            }

            if (hasMIsAppLock()) {
                target.mIsAppLock = mIsAppLock(target.mIsAppLock);
            }

            if (hasMWorkSheetFilterItem()) {
                target.mWorkSheetFilterItem = mWorkSheetFilterItem();
            }

            if (hasMChartId()) {
                target.mChartId = mChartId();
            }
        }

        /**
         * If the Bundle is stored in this parser
         *
         * @return <code>true</code> if the Bundle is <code>null</code> <br>
         *         <code>false</code> otherwise
         * */
        public boolean isNull() {
            // True only for a missing Bundle; an empty Bundle is not null, and its accessors still
            // return null or the defaults through the Bundle's own lookups.
            return bundle == null;
        }
    }

    /**
     * Save the state of Activity into out
     *
     * @param target instance of Activity to save the state from
     * @param state Current state of the Activity
     * @return Bundle out for for storing the state of the activity
     * */
    public static Bundle saveState(WorkSheetGroupFilterRowListActivity target, Bundle state) {
        // Returns the given Bundle, or a new empty one when null, without writing any activity
        // fields into it, so callers always get a non-null Bundle back.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Get the builder {@link Builder} to inject extras into the Intent
     *
     * @return {@link Builder}
     * */
    public static Builder build() {
        // A new Builder for every call, so settings from one launch never carry into another.
        return new Builder();
    }

    /**
     * Use this method to get the {@link Parser} class for output the fields from
     * Bundle
     *
     * @param bundle instance of Bundle
     * @return {@link Parser}
     * */
    public static Parser parse(Bundle bundle) {
        // No null check is needed here; a null Bundle yields a Parser whose accessors return null
        // or the defaults.
        return new Parser(bundle);
    }

    /**
     * Use this method to get the {@link Parser} class for output the fields from
     * Intent
     *
     * @param intent instance of Intent
     * @return {@link Parser}
     * */
    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser with no Bundle instead of throwing; otherwise the extras,
        // which are themselves null when the Intent has none, go through parse(Bundle).
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    /**
     * Restore the state from the the Bundle
     *
     * @param target Activity to store the restored values into
     * @param state Bundle from which the states to be restored
     * */
    public static void restoreState(WorkSheetGroupFilterRowListActivity target, Bundle state) {
    }
}
