/*
 * Carries launch arguments for WorkSheetGradeViewRecordListFullScreenActivity through an Intent's
 * extras. A caller gets a Builder from build() and sets any of ten values on it. bundle(),
 * intent() or start() then write only the values that were set, under the Keys constants. On the
 * receiving side, parse() wraps the Intent's extras or a Bundle, and Parser.into() copies each
 * present key onto the activity's fields. Fields whose key is absent are left untouched. saveState
 * adds nothing to the bundle it returns, and restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetGradeViewRecordListFullScreenActivityBundler {
    public static final String TAG = "WorkSheetGradeViewRecordListFullScreenActivityBundler";

    /**
     * The body is empty, so no field is restored from savedInstanceState here.
     */
    public static void restoreState(
            final WorkSheetGradeViewRecordListFullScreenActivity source,
            Bundle savedInstanceState
    ) {

    }

    public static Bundle saveState(
            final WorkSheetGradeViewRecordListFullScreenActivity target,
            Bundle bundle
    ) {
        // A null bundle is replaced with a new empty one, so the caller always gets a non-null
        // Bundle back. No activity state is written into it.
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over null. Its has methods report false and its getters return
     * null or the caller's default, so into() changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null)
            return new Parser(null);

        // getExtras returns null when the intent has no extras, which leads to the same
        // empty-result Parser as a null intent.
        return parse(intent.getExtras());
    }

    /**
     * These strings are shared between Builder.bundle() and Parser. Both sides must use the same
     * constant, or the values written by one are not found by the other.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GET_TYPE = "m_get_type";
        String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
        String SCALE = "scale";
        String PRE_SCALE = "pre_scale";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_EXPIRE = "m_is_expire";
    }

    /**
     * The value fields are boxed (Integer, Boolean, Float), so null means "not set". bundle()
     * skips null fields, and the activity then keeps its own field defaults for those keys.
     */
    public static class Builder {
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private Integer mGetType;
        private Boolean mHasOneMoreView;
        private Float scale;
        private Float preScale;
        private Boolean mIsAppLock;
        private Boolean mIsExpire;

        /**
         * These fields affect only how the activity is launched. None of them goes into the
         * extras.
         */
        private Bundle options;
        private int flags;
        /**
         * The value -1 marks an animation as not set. start() overrides the transition only when
         * at least one of the two animations differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }


        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mHasOneMoreView(boolean mHasOneMoreView) {
            this.mHasOneMoreView = mHasOneMoreView;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder preScale(float preScale) {
            this.preScale = preScale;
            return this;
        }

        public Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }

        public Builder mIsExpire(boolean mIsExpire) {
            this.mIsExpire = mIsExpire;
            return this;
        }

        /**
         * Builds a new Bundle on each call and writes only the non-null values. For example, after
         * mGetType(2) and scale(1.5f) alone, it holds exactly two keys: m_get_type=2 and
         * scale=1.5.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null)
                bundle.putString(Keys.M_APP_ID, mAppId);
            if (mAppWorkSheet != null)
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            if (mWorkSheetView != null)
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            // An empty list is still non-null and is written. Parser.hasMControlPermissions then
            // reports true, and into() assigns the empty list.
            if (mControlPermissions != null)
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            if (mGetType != null)
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            if (mHasOneMoreView != null)
                bundle.putBoolean(Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
            if (scale != null)
                bundle.putFloat(Keys.SCALE, scale);
            if (preScale != null)
                bundle.putFloat(Keys.PRE_SCALE, preScale);
            if (mIsAppLock != null)
                bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
            if (mIsExpire != null)
                bundle.putBoolean(Keys.M_IS_EXPIRE, mIsExpire);

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, WorkSheetGradeViewRecordListFullScreenActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the OR of all addFlag values. That
            // value is zero when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // With options left null, the one-argument startActivity is used. Otherwise the
            // options Bundle goes along with the intent.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Overriding the transition needs an Activity. With any other Context, the animation
            // settings are skipped.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Flags are combined with OR, so
         * addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP) sets
         * both. Adding a flag twice changes nothing, and no method clears a flag.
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

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }


        /**
         * Options bundle passed to {@link Context#startActivity(Intent, Bundle)}.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    /**
     * Reads launch arguments from a Bundle that may be null. Every accessor checks isNull first,
     * so a missing bundle never throws here.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Each has method reports whether the key is present. This lets a caller tell an absent
         * value apart from one that equals the default.
         */
        public boolean hasMAppId() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return this.isNull() ? null : this.bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            // The cast fails with ClassCastException if some other Parcelable type is stored under
            // this key.
            return this.isNull() ? null : (com.lorbedor.data.model.net.app.AppWorkSheet) this.bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return this.isNull() ? null : (com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView) this.bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMControlPermissions() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            return this.isNull() ? null : this.bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMGetType() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * The default is returned when the bundle is null or the key is absent. This happens, for
         * example, when the Builder never called mGetType.
         */
        public int mGetType(int defVal) {
            return this.isNull() ? defVal : this.bundle.getInt(Keys.M_GET_TYPE, defVal);
        }

        public boolean hasMHasOneMoreView() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_HAS_ONE_MORE_VIEW);
        }

        public boolean mHasOneMoreView(boolean defVal) {
            return this.isNull() ? defVal : this.bundle.getBoolean(Keys.M_HAS_ONE_MORE_VIEW, defVal);
        }

        public boolean hasScale() {
            return !this.isNull() && this.bundle.containsKey(Keys.SCALE);
        }

        public float scale(float defVal) {
            return this.isNull() ? defVal : this.bundle.getFloat(Keys.SCALE, defVal);
        }

        public boolean hasPreScale() {
            return !this.isNull() && this.bundle.containsKey(Keys.PRE_SCALE);
        }

        public float preScale(float defVal) {
            return this.isNull() ? defVal : this.bundle.getFloat(Keys.PRE_SCALE, defVal);
        }

        public boolean hasMIsAppLock() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_IS_APP_LOCK);
        }

        public boolean mIsAppLock(boolean defVal) {
            return this.isNull() ? defVal : this.bundle.getBoolean(Keys.M_IS_APP_LOCK, defVal);
        }

        public boolean hasMIsExpire() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_IS_EXPIRE);
        }

        public boolean mIsExpire(boolean defVal) {
            return this.isNull() ? defVal : this.bundle.getBoolean(Keys.M_IS_EXPIRE, defVal);
        }

        /**
         * Applies only the keys present in the bundle. For the primitive fields, the target's
         * current value is passed as the default, so it stays the same if the key is somehow not
         * read. For example, with target.scale at 1.0f and scale=2.0f in the bundle, target.scale
         * becomes 2.0f; with the key absent, it stays 1.0f. Over a null bundle, target is never
         * touched.
         */
        public void into(WorkSheetGradeViewRecordListFullScreenActivity target) {
            if (this.hasMAppId()) {
                target.mAppId = this.mAppId();
            }
            if (this.hasMAppWorkSheet()) {
                target.mAppWorkSheet = this.mAppWorkSheet();
            }
            if (this.hasMWorkSheetView()) {
                target.mWorkSheetView = this.mWorkSheetView();
            }
            if (this.hasMControlPermissions()) {
                target.mControlPermissions = this.mControlPermissions();
            }
            if (this.hasMGetType()) {
                target.mGetType = this.mGetType(target.mGetType);
            }
            if (this.hasMHasOneMoreView()) {
                target.mHasOneMoreView = this.mHasOneMoreView(target.mHasOneMoreView);
            }
            if (this.hasScale()) {
                target.scale = this.scale(target.scale);
            }
            if (this.hasPreScale()) {
                target.preScale = this.preScale(target.preScale);
            }
            if (this.hasMIsAppLock()) {
                target.mIsAppLock = this.mIsAppLock(target.mIsAppLock);
            }
            if (this.hasMIsExpire()) {
                target.mIsExpire = this.mIsExpire(target.mIsExpire);
            }
        }

        /**
         * This is true for a null Intent, an Intent without extras, or a null Bundle passed to
         * parse.
         */
        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
