/*
 * Passes WorkSheetGunterViewFullActivity its launch values through Bundle extras under the Keys
 * names. build() returns a Builder whose setters record app, worksheet and view ids, control
 * permissions, group id and page type, along with launch flags, options and transition animations.
 * bundle(), intent(context) and start(context) turn only the values that were set into extras.
 * parse reads an Intent's extras or a Bundle into a Parser, and its into copies each present key
 * onto the activity's fields of the same name, leaving the rest untouched.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;

import java.util.ArrayList;

/**
 * Class for starting activity
 * <p>
 * Wrapper class for injecting extras to Activity {@link WorkSheetGunterViewFullActivity}
 * */
@SuppressWarnings({"WeakerAccess", "unused"})
public class WorkSheetGunterViewFullActivityBundler {
    public static final String TAG = "WorkSheetGunterViewFullActivityBundler";

    // Extra names read back by Parser; Builder and Parser must agree on each string, so changing
    // one stops old Intents from being read for that value.
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_VIEW_ID = "m_view_id";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GROUP_ID = "m_group_id";
        String M_PAGE_TYPE = "m_page_type";
    }

    /**
     * Internal builder
     * <p>
     * Call {@link WorkSheetGunterViewFullActivityBundler#build} to get the builder
     * */
    public static class Builder {
        /**
         * Nullable holders: null means the setter was never called, and bundle() then leaves the
         * key out.
         */
        private String mAppId;
        private String mWorkSheetId;
        private String mViewId;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private String mGroupId;
        /**
         * Boxed so that a page type of 0 can still be told apart from one never set.
         */
        private Integer mPageType;

        /**
         * Accumulated by addFlag with OR; intent() sets exactly these flags on the new Intent.
         */
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation chosen; start overrides the transition only if at least one is not
         * -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        /**
         * Private, so builders come only from build().
         */
        private Builder() {}

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public Builder mGroupId(String mGroupId) {
            this.mGroupId = mGroupId;
            return this;
        }

        /**
         * Autoboxing the int means every value, including 0, is written by bundle().
         */
        public Builder mPageType(int mPageType) {
            this.mPageType = mPageType;
            return this;
        }

        /**
         * OR keeps earlier flags: addFlag(0x2) then addFlag(0x8) gives 0xA.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Later calls replace earlier options; null sends start back to the plain startActivity
         * overload.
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
            // Built anew on each call, so it reflects the builder's state at the moment of the
            // call.
            Bundle bundle = new Bundle();

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mViewId != null) {
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }

            if (mControlPermissions != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }

            if (mGroupId != null) {
                bundle.putString(Keys.M_GROUP_ID, mGroupId);
            }

            // The null check keeps the unboxing of mPageType from throwing.
            if (mPageType != null) {
                bundle.putInt(Keys.M_PAGE_TYPE, mPageType);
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
            // The extras and flags are applied to an Intent naming the activity class directly.
            Intent intent = new Intent(context, WorkSheetGunterViewFullActivity.class);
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
            // The options overload is used only when options were given.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Animations apply only when starting from an Activity and right after startActivity;
            // with another Context they are ignored.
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
         * Null when parse got a null Intent, an Intent without extras, or a null Bundle; the
         * accessors check this before reading.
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
            // Key presence rather than a non-null value decides whether into assigns the field.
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

            // getString yields null for a missing key, the same as for a missing Bundle.
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Get the value of key {@link Keys#M_WORK_SHEET_ID}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        /**
         * Get the value of key {@link Keys#M_VIEW_ID}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public String mViewId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_VIEW_ID);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMControlPermissions() {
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
        public boolean hasMGroupId() {
            return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
        }

        /**
         * Get the value of key {@link Keys#M_GROUP_ID}
         *
         * @return value <br>
         *         <code>null</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public String mGroupId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_GROUP_ID);
        }

        /**
         * Check if the key exists
         *
         * @return <code>true</code> if the key exits <br>
         *         <code>false</code> if the key does not exist or, Bundle is
         *         <code>null</code>
         * */
        public boolean hasMPageType() {
            return !isNull() && bundle.containsKey(Keys.M_PAGE_TYPE);
        }

        /**
         * Get the value of key {@link Keys#M_PAGE_TYPE}
         *
         * @return Bundle is <code>null</code> - <code>defaultValue</code> <br>
         *         key does not exist - <code>defaultValue</code> <br>
         *         else the value of the key
         * */
        public int mPageType(int defaultValue) {
            // The default is returned both for a missing Bundle and for a missing key; for example
            // mPageType(2) on an empty Bundle returns 2.
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_PAGE_TYPE, defaultValue);
        }

        /**
         * Inject the values from the Bundle into fields of target
         *
         * @param target Activity into which to inject the values
         * */
        public void into(WorkSheetGunterViewFullActivity target) {
            // Fields are assigned only for keys that are present, so absent keys keep the
            // activity's current values.
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }

            if (hasMViewId()) {
                target.mViewId = mViewId();
            }

            if (hasMControlPermissions()) {
                target.mControlPermissions = mControlPermissions();
            }

            if (hasMGroupId()) {
                target.mGroupId = mGroupId();
            }

            // The current field value serves as the fallback, so a stored value that is not an int
            // leaves mPageType unchanged.
            if (hasMPageType()) {
                target.mPageType = mPageType(target.mPageType);
            }
        }

        /**
         * If the Bundle is stored in this parser
         *
         * @return <code>true</code> if the Bundle is <code>null</code> <br>
         *         <code>false</code> otherwise
         * */
        public boolean isNull() {
            // True only when no Bundle was supplied; an empty Bundle counts as present.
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
    public static Bundle saveState(WorkSheetGunterViewFullActivity target, Bundle state) {
        // Always hands back a non-null Bundle, either the one passed in or a new empty one, and
        // adds no activity fields to it.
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
        // Each launch starts from a new Builder with no values, flags or animations set.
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
        // Accepts null; the resulting Parser then answers every query with null, false or the
        // caller's default.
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
        // A null Intent gives a Parser with no Bundle; otherwise its extras, possibly null, are
        // passed to parse(Bundle).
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
    public static void restoreState(WorkSheetGunterViewFullActivity target, Bundle state) {
    }
}
