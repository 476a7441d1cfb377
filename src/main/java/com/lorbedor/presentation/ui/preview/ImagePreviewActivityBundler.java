/*
 * Moves the launch arguments of ImagePreviewActivity in and out of Android Bundles. saveState and
 * restoreState keep only mImages, mIndex and mFrom across instance-state saves, using the field
 * names as keys. Builder collects sixteen arguments plus launch options, animations and flags,
 * writes the ones that were set under the Keys names and starts the activity. Parser reads them
 * back from a Bundle or an Intent's extras, and into copies each one present onto the activity.
 * Numbers and booleans are held boxed in Builder, so an unset value is left out of the bundle
 * instead of being written as 0 or false.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class ImagePreviewActivityBundler {
    public static final String TAG = "ImagePreviewActivityBundler";

    /**
     * Extra names shared by Builder.bundle and Parser. The state methods use the field names, such
     * as "mIndex", rather than these keys.
     */
    public interface Keys {
        String M_IMAGES = "m_images";

        String M_INDEX = "m_index";

        String M_FROM = "m_from";

        String M_TYPE_FROM = "m_type_from";

        String M_SOURCE_ID = "m_source_id";

        String M_SOURCE_NAME = "m_source_name";

        String M_ROOT_ID = "m_root_id";

        String M_PARENT_ID = "m_parent_id";

        String M_EXTENDS_ID = "m_extends_id";

        String M_CAN_NOT_DOWNLOAD = "m_can_not_download";

        String EDIT_FILE_NAME_PARAM = "edit_file_name_param";

        String M_PROJECT_ID = "m_project_id";

        String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";

        String M_EVENT_BUS_ID = "m_event_bus_id";

        String M_ROW_ID = "m_row_id";

        String M_WORK_SHEET_ID = "m_work_sheet_id";
    }

    /**
     * Writes into inState when one is given, otherwise into a new Bundle, and returns that bundle.
     * mImages is skipped when null, but mIndex and mFrom are always written, even when they are 0.
     * The other launch fields are not part of this bundle.
     */
    public static Bundle saveState(ImagePreviewActivity object, Bundle inState) {
        Bundle outState = inState;
        if (inState == null) {
            outState = new Bundle();
        }

        if (object.mImages != null) {
            outState.putParcelableArrayList("mImages", object.mImages);
        }
        outState.putInt("mIndex", object.mIndex);
        outState.putInt("mFrom", object.mFrom);

        return outState;
    }

    /**
     * A null bundle leaves the activity untouched. The int fields fall back to their own current
     * value, so a bundle without "mIndex" leaves mIndex as it was; for example, a field holding 2
     * stays 2.
     */
    public static void restoreState(ImagePreviewActivity object, Bundle inState) {
        if (inState == null) return;

        if (inState.containsKey("mImages")) {
            object.mImages = inState.getParcelableArrayList("mImages");
        }
        object.mIndex = inState.getInt("mIndex", object.mIndex);
        object.mFrom = inState.getInt("mFrom", object.mFrom);
    }

    /**
     * Every setter returns this so calls chain. Boxed fields stay null until their setter runs,
     * and bundle() tests that null to decide whether to write the key.
     */
    public static class Builder {
        private Bundle options;

        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private ArrayList<PreviewImage> mImages;

        /**
         * Null means not set. Calling mFrom(0) still writes 0, because only null is skipped.
         */
        private Integer mFrom;

        private Integer mIndex;

        private Integer mTypeFrom;

        private String mSourceId;

        private String mSourceName;

        private String mRootId;

        private String mParentId;

        private String mExtendsId;

        /**
         * Null means not set. mCanNotDownload(false) still puts an explicit false under its key,
         * which Parser can tell apart from a missing key through hasMCanNotDownload.
         */
        private Boolean mCanNotDownload;

        private String mProjectId;

        private Boolean mHasDeleteWorkSheetPermission;

        private String mEventBusId;

        private String mRowId;

        private String mWorkSheetId;

        private EditFileNameParam editFileNameParam;

        /**
         * The OR of every addFlag argument; it starts at 0.
         */
        private int flags;

        private Builder() {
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

        public Builder mImages(ArrayList<PreviewImage> mImages) {
            this.mImages = mImages;
            return this;
        }

        public Builder mFrom(int mFrom) {
            this.mFrom = mFrom;
            return this;
        }

        public Builder mIndex(int mIndex) {
            this.mIndex = mIndex;
            return this;
        }

        public Builder mTypeFrom(int mTypeFrom) {
            this.mTypeFrom = mTypeFrom;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceName(String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        public Builder mRootId(String mRootId) {
            this.mRootId = mRootId;
            return this;
        }

        public Builder mParentId(String mParentId) {
            this.mParentId = mParentId;
            return this;
        }

        public Builder mExtendsId(String mExtendsId) {
            this.mExtendsId = mExtendsId;
            return this;
        }

        public Builder mCanNotDownload(boolean mCanNotDownload) {
            this.mCanNotDownload = mCanNotDownload;
            return this;
        }

        public Builder editFileNameParam(EditFileNameParam editFileNameParam) {
            this.editFileNameParam = editFileNameParam;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mHasDeleteWorkSheetPermission(boolean mHasDeleteWorkSheetPermission) {
            this.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        /**
         * Flags accumulate. For example, addFlag(1) then addFlag(4) gives 5, and repeating a flag
         * changes nothing.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Makes a new Bundle on each call and puts each non-null value under its Keys name. The
         * boxed numbers and booleans are unboxed only after their null check.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mImages != null) {
                bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
            }
            if (mIndex != null) {
                bundle.putInt(Keys.M_INDEX, mIndex);
            }
            if (mFrom != null) {
                bundle.putInt(Keys.M_FROM, mFrom);
            }
            if (mTypeFrom != null) {
                bundle.putInt(Keys.M_TYPE_FROM, mTypeFrom);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            if (mRootId != null) {
                bundle.putString(Keys.M_ROOT_ID, mRootId);
            }
            if (mParentId != null) {
                bundle.putString(Keys.M_PARENT_ID, mParentId);
            }
            if (mExtendsId != null) {
                bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
            }
            if (mCanNotDownload != null) {
                bundle.putBoolean(Keys.M_CAN_NOT_DOWNLOAD, mCanNotDownload);
            }
            if (editFileNameParam != null) {
                bundle.putParcelable(Keys.EDIT_FILE_NAME_PARAM, editFileNameParam);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mHasDeleteWorkSheetPermission != null) {
                bundle.putBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, mHasDeleteWorkSheetPermission);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            return bundle;
        }

        /**
         * setFlags replaces the intent's flags with the accumulated value, so with no addFlag call
         * the flags are 0.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches through intent(context) and passes options only when they were set. The
         * transition is overridden only for an Activity context and only when at least one
         * animation was chosen.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                boolean customTransition =
                        enterAnimRes != -1 || exitAnimRes != -1;
                // An unset side is sent as 0 rather than -1. For example, enterAnimRes(a) alone
                // leads to overridePendingTransition(a, 0).
                if (customTransition) {
                    ((Activity) context).overridePendingTransition(enterAnimRes != -1 ? enterAnimRes : 0,
                            exitAnimRes != -1 ? exitAnimRes : 0);
                }
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps a Bundle that may be null. Every getter checks isNull first, so a parser over nothing
     * reports no keys, returns null for objects, and returns the caller's default for ints and
     * booleans.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMImages() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_IMAGES);
        }

        public ArrayList<PreviewImage> mImages() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_IMAGES);
        }

        public boolean hasMIndex() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_INDEX);
        }

        /**
         * defaultReturn is returned both when the bundle is null and when the key is missing. For
         * example, mIndex(3) on a bundle without m_index returns 3.
         */
        public int mIndex(int defaultReturn) {
            if (isNull()) return defaultReturn;
            return bundle.getInt(Keys.M_INDEX, defaultReturn);
        }

        public boolean hasMFrom() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_FROM);
        }

        public int mFrom(int defaultReturn) {
            if (isNull()) return defaultReturn;
            return bundle.getInt(Keys.M_FROM, defaultReturn);
        }

        public boolean hasMTypeFrom() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_TYPE_FROM);
        }

        public int mTypeFrom(int defaultReturn) {
            if (isNull()) return defaultReturn;
            return bundle.getInt(Keys.M_TYPE_FROM, defaultReturn);
        }

        public boolean hasMSourceId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceName() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMRootId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_ROOT_ID);
        }

        public String mRootId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ROOT_ID);
        }

        public boolean hasMParentId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_PARENT_ID);
        }

        public String mParentId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PARENT_ID);
        }

        public boolean hasMExtendsId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_EXTENDS_ID);
        }

        public String mExtendsId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_EXTENDS_ID);
        }

        public boolean hasMCanNotDownload() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_CAN_NOT_DOWNLOAD);
        }

        /**
         * Like the int getters, this falls back to defaultReturn, so a missing key can still read
         * as true if the caller passes true.
         */
        public boolean mCanNotDownload(boolean defaultReturn) {
            if (isNull()) return defaultReturn;
            return bundle.getBoolean(Keys.M_CAN_NOT_DOWNLOAD, defaultReturn);
        }

        public boolean hasEditFileNameParam() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.EDIT_FILE_NAME_PARAM);
        }

        /**
         * getParcelable gives null when the key is missing. The EditFileNameParam type comes from
         * this method's return type.
         */
        public EditFileNameParam editFileNameParam() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.EDIT_FILE_NAME_PARAM);
        }

        public boolean hasMProjectId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMHasDeleteWorkSheetPermission() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION);
        }

        public boolean mHasDeleteWorkSheetPermission(boolean defaultReturn) {
            if (isNull()) return defaultReturn;
            return bundle.getBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, defaultReturn);
        }

        public boolean hasMEventBusId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMRowId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMWorkSheetId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Copies only the keys that are present, so absent keys leave fields unchanged. The
         * primitive fields pass their own current value as the default, which means a value the
         * activity assigned before this call is what they fall back to. Call order therefore
         * matters: defaults set after into would overwrite the values read here.
         */
        public void into(ImagePreviewActivity object) {
            if (hasMImages()) {
                object.mImages = mImages();
            }
            if (hasMIndex()) {
                object.mIndex = mIndex(object.mIndex);
            }
            if (hasMFrom()) {
                object.mFrom = mFrom(object.mFrom);
            }
            if (hasMTypeFrom()) {
                object.mTypeFrom = mTypeFrom(object.mTypeFrom);
            }
            if (hasMSourceId()) {
                object.mSourceId = mSourceId();
            }
            if (hasMSourceName()) {
                object.mSourceName = mSourceName();
            }
            if (hasMRootId()) {
                object.mRootId = mRootId();
            }
            if (hasMParentId()) {
                object.mParentId = mParentId();
            }
            if (hasMExtendsId()) {
                object.mExtendsId = mExtendsId();
            }
            if (hasMCanNotDownload()) {
                object.mCanNotDownload = mCanNotDownload(object.mCanNotDownload);
            }
            if (hasEditFileNameParam()) {
                object.editFileNameParam = editFileNameParam();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMHasDeleteWorkSheetPermission()) {
                object.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission(object.mHasDeleteWorkSheetPermission);
            }
            if (hasMEventBusId()) {
                object.mEventBusId = mEventBusId();
            }
            if (hasMRowId()) {
                object.mRowId = mRowId();
            }
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, gives a parser over null, on which into changes
     * nothing.
     */
    public static Parser parse(Intent intent) {
        return parse(intent == null ? null : intent.getExtras());
    }
}
