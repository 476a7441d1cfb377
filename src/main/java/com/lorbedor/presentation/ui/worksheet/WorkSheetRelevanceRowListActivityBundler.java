/*
 * Carries the launch arguments of WorkSheetRelevanceRowListActivity in a Bundle and copies them
 * back onto the activity's fields. Builder collects values, writes the ones that were set into a
 * Bundle under the Keys constants, wraps that Bundle in an explicit Intent and can start the
 * activity. Parser wraps a Bundle or an Intent's extras, either of which may be null, and into()
 * copies each key that is present onto the matching field of the target. saveState and
 * restoreState move no fields: saveState only hands back a Bundle.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * Holds no state of its own; the sending side goes through build() and the receiving side through
 * parse(...), and the two meet only through the Keys strings.
 */
public class WorkSheetRelevanceRowListActivityBundler {
    public static final String TAG = "WorkSheetRelevanceRowListActivityBundler";

    /**
     * The body is empty, so nothing in savedState is read and target is left exactly as it was.
     */
    public static void restoreState(final WorkSheetRelevanceRowListActivity target, final Bundle savedState) {
    }

    /**
     * Returns the caller's Bundle unchanged when it is non-null, otherwise a new empty one; no
     * activity field is added in either case.
     */
    public static Bundle saveState(final WorkSheetRelevanceRowListActivity target, Bundle state) {
        final Bundle bundler = (state == null) ? new Bundle() : state;
        return bundler;
    }

    /**
     * Builder.bundle() writes under these constants and Parser reads under them, so a value
     * changed here changes both sides together as long as neither uses a literal string.
     */
    public static interface Keys {
        public static final String M_APP_ID = "m_app_id";

        public static final String M_CURRENT_ITEM = "m_current_item";

        public static final String M_HAS_PERMISSION = "m_has_permission";

        public static final String M_INSTANCE_ID = "m_instance_id";

        public static final String M_IS_DROP_DOWN = "m_is_drop_down";

        public static final String M_NEED_LOAD_FROM_NET = "m_need_load_from_net";

        public static final String M_NEED_UPLOAD_DATA = "m_need_upload_data";

        public static final String M_PROJECT_ID = "m_project_id";

        public static final String M_RELEVANCE_CONTROLS = "m_relevance_controls";

        public static final String M_ROW_ID = "m_row_id";

        public static final String M_VIEW_ID = "m_view_id";

        public static final String M_WORK_ID = "m_work_id";

        public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
    }

    /**
     * Every argument field starts as null and stays null until its setter runs, and bundle()
     * treats null as "not passed".
     */
    public static class Builder {
        /**
         * When non-null, start() hands this to the two-argument startActivity overload; it is
         * never put into the Intent.
         */
        private Bundle options;

        /**
         * Starts at 0 and is built up by addFlag; intent() applies it with setFlags, which
         * replaces any flags the Intent already had.
         */
        private int flags;

        /**
         * -1 marks "not set" for both animation fields; start() overrides the transition only when
         * at least one of them differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private String mAppId;

        private String mInstanceId;

        private String mProjectId;

        private ArrayList<WorksheetTemplateControl> mRelevanceControls;

        private String mRowId;

        private String mViewId;

        private String mWorkId;

        private String mWorkSheetId;

        /**
         * The boxed types let null mean "unset", which is distinct from false or 0. The setters
         * take primitives, so once a value is set it cannot go back to null.
         */
        private Boolean mHasPermission;

        private Integer mCurrentItem;

        private Boolean mNeedLoadFromNet;

        private Boolean mNeedUploadData;

        private Boolean mIsDropDown;

        private Builder() {
        }

        /**
         * Writes only the fields that are non-null, so unset arguments leave no key behind. For
         * example, mRowId("r1") plus mCurrentItem(2) gives a Bundle with just m_row_id and
         * m_current_item, and Parser then reports every other has* as false. Each null check also
         * guards the unboxing of the Boolean and Integer fields.
         */
        public Bundle bundle() {
            final Bundle bundler = new Bundle();
            if (mWorkSheetId != null) {
                bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {
                bundler.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mRelevanceControls != null) {
                bundler.putParcelableArrayList(Keys.M_RELEVANCE_CONTROLS, mRelevanceControls);
            }
            if (mHasPermission != null) {
                bundler.putBoolean(Keys.M_HAS_PERMISSION, mHasPermission);
            }
            if (mProjectId != null) {
                bundler.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mCurrentItem != null) {
                bundler.putInt(Keys.M_CURRENT_ITEM, mCurrentItem);
            }
            if (mAppId != null) {
                bundler.putString(Keys.M_APP_ID, mAppId);
            }
            if (mViewId != null) {
                bundler.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mInstanceId != null) {
                bundler.putString(Keys.M_INSTANCE_ID, mInstanceId);
            }
            if (mWorkId != null) {
                bundler.putString(Keys.M_WORK_ID, mWorkId);
            }
            if (mNeedLoadFromNet != null) {
                bundler.putBoolean(Keys.M_NEED_LOAD_FROM_NET, mNeedLoadFromNet);
            }
            if (mNeedUploadData != null) {
                bundler.putBoolean(Keys.M_NEED_UPLOAD_DATA, mNeedUploadData);
            }
            if (mIsDropDown != null) {
                bundler.putBoolean(Keys.M_IS_DROP_DOWN, mIsDropDown);
            }
            return bundler;
        }

        /**
         * Calls bundle() afresh on each call, so setters used after an earlier intent() still show
         * up in the next Intent.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRelevanceRowListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Picks the startActivity overload by whether options was set, and starts from the same
         * Intent in both branches.
         */
        public void start(final Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its pending transition. The call comes after
            // startActivity so that it applies to the launch that was just started; with a
            // non-Activity context the animation fields are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        /**
         * Combines with bitwise OR, so adding the same flag twice leaves flags unchanged, and no
         * flag can be taken back out.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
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

        public Builder mInstanceId(String mInstanceId) {
            this.mInstanceId = mInstanceId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mRelevanceControls(ArrayList<WorksheetTemplateControl> mRelevanceControls) {
            this.mRelevanceControls = mRelevanceControls;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mWorkId(String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        /**
         * The primitive is boxed on assignment, which marks the argument as set even when the
         * value is false.
         */
        public Builder mHasPermission(boolean mHasPermission) {
            this.mHasPermission = mHasPermission;
            return this;
        }

        /**
         * Boxed like the boolean setters, so passing 0 still writes m_current_item.
         */
        public Builder mCurrentItem(int mCurrentItem) {
            this.mCurrentItem = mCurrentItem;
            return this;
        }

        public Builder mNeedLoadFromNet(boolean mNeedLoadFromNet) {
            this.mNeedLoadFromNet = mNeedLoadFromNet;
            return this;
        }

        public Builder mNeedUploadData(boolean mNeedUploadData) {
            this.mNeedUploadData = mNeedUploadData;
            return this;
        }

        public Builder mIsDropDown(boolean mIsDropDown) {
            this.mIsDropDown = mIsDropDown;
            return this;
        }

        /**
         * Kept out of the Intent's extras; it only travels as the second argument of
         * startActivity.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    /**
     * Every getter checks isNull() first, so a Parser built on a null Bundle answers false from
     * has*, null from the String and list getters, and the caller's default from the primitive
     * getters.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Tests only whether the key is present. A key stored with a null value still counts, and
         * the getter then returns null.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMRelevanceControls() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_CONTROLS);
        }

        /**
         * getParcelableArrayList returns null when the key is missing; a null-backed Parser
         * returns null before it touches the Bundle.
         */
        public ArrayList<WorksheetTemplateControl> mRelevanceControls() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_RELEVANCE_CONTROLS);
        }

        public boolean hasMHasPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION);
        }

        /**
         * Returns defaultVal when there is no Bundle or no such key. Bundle.getBoolean also falls
         * back to defaultVal when the stored value is not a boolean.
         */
        public boolean mHasPermission(boolean defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultVal);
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

        public boolean hasMCurrentItem() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_ITEM);
        }

        /**
         * Same fallback rule as the boolean getters: a missing key, a wrong type or a null Bundle
         * all yield defaultVal.
         */
        public int mCurrentItem(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getInt(Keys.M_CURRENT_ITEM, defaultVal);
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

        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMInstanceId() {
            return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
        }

        public String mInstanceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_INSTANCE_ID);
        }

        public boolean hasMWorkId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
        }

        public String mWorkId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_ID);
        }

        public boolean hasMNeedLoadFromNet() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_LOAD_FROM_NET);
        }

        public boolean mNeedLoadFromNet(boolean defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getBoolean(Keys.M_NEED_LOAD_FROM_NET, defaultVal);
        }

        public boolean hasMNeedUploadData() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_DATA);
        }

        public boolean mNeedUploadData(boolean defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getBoolean(Keys.M_NEED_UPLOAD_DATA, defaultVal);
        }

        public boolean hasMIsDropDown() {
            return !isNull() && bundle.containsKey(Keys.M_IS_DROP_DOWN);
        }

        public boolean mIsDropDown(boolean defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getBoolean(Keys.M_IS_DROP_DOWN, defaultVal);
        }

        /**
         * Overwrites only the fields whose key is present, so the target keeps whatever it already
         * held for the rest. For example, a Bundle with m_current_item=3 and no m_is_drop_down
         * sets target.mCurrentItem to 3 and leaves target.mIsDropDown alone. On a null Bundle
         * every has* check is false and nothing changes.
         */
        public void into(final WorkSheetRelevanceRowListActivity target) {
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
            if (hasMRelevanceControls()) {
                // The list read back from the Bundle replaces the target's field outright; the two
                // lists are not merged.
                target.mRelevanceControls = mRelevanceControls();
            }
            if (hasMHasPermission()) {
                // Passing the target's own value as the default means that a key holding another
                // type keeps the current field value instead of resetting it to false.
                target.mHasPermission = mHasPermission(target.mHasPermission);
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMCurrentItem()) {
                // Same fallback as above: a non-int value under m_current_item leaves
                // target.mCurrentItem at its current value.
                target.mCurrentItem = mCurrentItem(target.mCurrentItem);
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMViewId()) {
                target.mViewId = mViewId();
            }
            if (hasMInstanceId()) {
                target.mInstanceId = mInstanceId();
            }
            if (hasMWorkId()) {
                target.mWorkId = mWorkId();
            }
            if (hasMNeedLoadFromNet()) {
                target.mNeedLoadFromNet = mNeedLoadFromNet(target.mNeedLoadFromNet);
            }
            if (hasMNeedUploadData()) {
                target.mNeedUploadData = mNeedUploadData(target.mNeedUploadData);
            }
            if (hasMIsDropDown()) {
                target.mIsDropDown = mIsDropDown(target.mIsDropDown);
            }
        }

        /**
         * A null Bundle here comes from parse(null), from a null Intent, or from an Intent that
         * has no extras.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Each call returns an independent Builder with every argument unset and no flags.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Accepts null; the Parser then behaves as if no key were present.
     */
    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null Intent gives a Parser over null. getExtras() returns null for an Intent without
     * extras, which leads to the same empty-acting Parser.
     */
    public static Parser parse(Intent source) {
        if (source == null) {
            return new Parser(null);
        }
        return parse(source.getExtras());
    }
}
