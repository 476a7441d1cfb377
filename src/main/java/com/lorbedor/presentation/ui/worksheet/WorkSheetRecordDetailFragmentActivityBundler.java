/*
 * Carries the launch arguments of WorkSheetRecordDetailFragmentActivity through Android Bundles
 * and Intents, in both directions. A caller starts with build(), sets any subset of values on the
 * Builder, and then calls bundle(), intent() or start(); bundle() writes only the values that were
 * set, each under its constant in Keys. On the receiving side, parse() wraps an Intent's extras or
 * a Bundle in a Parser. The Parser's has/get pairs read those same keys, and into() copies each
 * present value onto the activity's fields. Keys is the contract both halves share, so each key's
 * string and its put/get type must match on the writing and the reading side.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Every member is static or nested and the outer class keeps no state of its own; the only objects
 * it creates are Builder and Parser instances, one per build() or parse() call.
 */
public class WorkSheetRecordDetailFragmentActivityBundler {

    public static final String TAG = "WorkSheetRecordDetailFragmentActivityBundler";

    /**
     * Each constant is the Bundle key used by the Builder field and the Parser getter of the
     * matching name. Builder.bundle() writes under it and the Parser reads under it, so changing a
     * string here moves both sides together. A Bundle that was filled under the old string will
     * then read as if the argument were absent.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
        String M_SOURCE_ID = "m_source_id";
        /**
         * The only key stored as a Serializable; the Parser reads it through getSerializable and
         * Utils.silentCast instead of a plain cast.
         */
        String M_CLASS = "m_class";
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        String IS_FROM_HISTORY_LIST = "is_from_history_list";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
        String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
        String M_INTO_COMMENT_ACTIVITY = "m_into_comment_activity";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_STAGE_VIEW_GROUP_CONTROL = "m_stage_view_group_control";
        String M_WORK_SHEET_ROW_BTN = "m_work_sheet_row_btn";
        String M_REMARK_STRING = "m_remark_string";
        String M_BTN_ID = "m_btn_id";
        String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        String M_AUTO_COUNT = "m_auto_count";
        String M_SOURCE_WORK_SHEET_ID = "m_source_work_sheet_id";
        String M_IS_ADD_SUN_RELEVANCE = "m_is_add_sun_relevance";
        String M_SUN_ROW_ID = "m_sun_row_id";
        String M_IS_ADD_SINGLE_RELEVANCE = "m_is_add_single_relevance";
        String M_SUN_RELEVANCE_CONTROL_NAME = "m_sun_relevance_control_name";
        String M_NEED_UPLOAD_SUN_RELEVANCE = "m_need_upload_sun_relevance";
        String M_MASTER_ROW_ID = "m_master_row_id";
        String M_MASTER_CONTROL_ID = "m_master_control_id";
        String M_UPDATE_SUN_ROW_POSITION = "m_update_sun_row_position";
        String M_SUN_ROW_TITLE = "m_sun_row_title";
        String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
        String M_MASTER_RECORD = "m_master_record";
        String M_SHARED_URL = "m_shared_url";
        /**
         * The only key holding a long: it is written with putLong and read with getLong. Reading
         * it with getInt would give back the default, because a Bundle returns the default when
         * the stored type does not match.
         */
        String M_CALENDAR_TIME_IN_MILLIS = "m_calendar_time_in_millis";
        String M_CAN_SCROLL_TO_NEXT_ROW = "m_can_scroll_to_next_row";
        /**
         * The only key holding a list: it is written with putStringArrayList and read back with
         * getStringArrayList.
         */
        String M_NEXT_ROW_IDS = "m_next_row_ids";
        String M_KANBAN_KEY = "m_kanban_key";
        String M_SORT_STRING = "m_sort_string";
        String M_FILTER_STRING = "m_filter_string";
        String M_IS_SUN_ROW_CAN_DEELTE = "m_is_sun_row_can_deelte";
        String M_NEED_HANDLE_CREATE_SETTING = "m_need_handle_create_setting";
        String M_USE_LAST_CONTENT = "m_use_last_content";
        String M_USE_LAST_CONTENT_TYPE = "m_use_last_content_type";
        String M_NEED_CHECK_SUN_ROW_LOCK = "m_need_check_sun_row_lock";
        String M_IS_PARENT_FROM_WORK_FLOW = "m_is_parent_from_work_flow";
        String M_LAST_UNIQUE_ID = "m_last_unique_id";
    }

    /**
     * Returns the given state Bundle, or a new empty Bundle when state is null, and writes no
     * activity fields into it; injectionTarget is not read at all.
     */
    public static Bundle saveState(WorkSheetRecordDetailFragmentActivity injectionTarget, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Leaves injectionTarget unchanged whatever state holds, null included; the activity's
     * argument fields are filled through Parser.into() instead.
     */
    public static void restoreState(WorkSheetRecordDetailFragmentActivity injectionTarget, Bundle state) {
    }

    /**
     * Create a builder.
     */
    public static Builder build() {
        // Each call returns a fresh Builder with every argument unset, flags at 0 and both
        // animation resources at -1, so settings from one launch do not carry over into the next.
        return new Builder();
    }

    /**
     * Collects the arguments for one launch. Every setter returns this, so calls chain, e.g.
     * build().mWorkSheetId(id).mRowId(row).start(context).
     */
    public static class Builder {
        /**
         * Every argument field is a boxed or reference type that stays null until its setter runs.
         * bundle() treats null as unset and leaves the key out, which lets the Parser's has
         * methods tell a value passed as 0 or false apart from one never passed.
         */
        private String mWorkSheetId;
        private String mRowId;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mProjectId;
        /**
         * Boxed even though its setter takes an int: after mGetType(0) the field holds a non-null
         * 0, so bundle() still writes M_GET_TYPE=0 and hasMGetType() later reports true.
         */
        private Integer mGetType;
        private Integer mSheetRecordType;
        private String mSourceId;
        /**
         * Holds a Class object, which bundle() stores with putSerializable because java.lang.Class
         * implements Serializable.
         */
        private Class mClass;
        private WorkSheetDetail mWorkSheetDetail;
        private Boolean isFromHistoryList;
        private String mRelevanceWorkSheetId;
        private String mRelevanceSourceControlId;
        private Boolean mIntoCommentActivity;
        private String mAppId;
        private WorkSheetView mWorkSheetView;
        private WorksheetTemplateControl mStageViewGroupControl;
        private WorkSheetRowBtn mWorkSheetRowBtn;
        private String mRemarkString;
        private String mBtnId;
        private String mReverseRelevanceRowId;
        private Boolean mShowContinueCreate;
        private Integer mAutoCount;
        private String mSourceWorkSheetId;
        private Boolean mIsAddSunRelevance;
        private String mSunRowId;
        private Boolean mIsAddSingleRelevance;
        private String mSunRelevanceControlName;
        private Boolean mNeedUploadSunRelevance;
        private String mMasterRowId;
        private String mMasterControlId;
        private Integer mUpdateSunRowPosition;
        private String mSunRowTitle;
        private Boolean mHasEditSunRowPermission;
        private AddRowMasterRecord mMasterRecord;
        private String mSharedUrl;
        /**
         * The one Long field; it keeps the full 64-bit value, so a time such as 5000000000 is not
         * cut to int range on its way into the Bundle.
         */
        private Long mCalendarTimeInMillis;
        private Boolean mCanScrollToNextRow;
        /**
         * Stored exactly as passed; a null list leaves M_NEXT_ROW_IDS out of the Bundle, and an
         * empty list is still written as a present key.
         */
        private ArrayList<String> mNextRowIds;
        private String mKanbanKey;
        private String mSortString;
        private String mFilterString;
        private Boolean mIsSunRowCanDeelte;
        private Boolean mNeedHandleCreateSetting;
        private Boolean mUseLastContent;
        private Integer mUseLastContentType;
        private Boolean mNeedCheckSunRowLock;
        private Boolean mIsParentFromWorkFlow;
        private String mLastUniqueId;

        /**
         * Private, so build() is the way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Object setters accept null, which clears an earlier value so that bundle() omits the key
         * again; for example, mWorkSheetId("a") followed by mWorkSheetId(null) writes no
         * M_WORK_SHEET_ID.
         */
        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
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

        /**
         * Takes a primitive, so once this setter is called the argument can no longer return to
         * unset; the int is boxed into mGetType.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mSheetRecordType(int mSheetRecordType) {
            this.mSheetRecordType = mSheetRecordType;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        /**
         * Has no m prefix, matching Keys.IS_FROM_HISTORY_LIST, the Parser's hasIsFromHistoryList()
         * and the target field that into() assigns.
         */
        public Builder isFromHistoryList(boolean isFromHistoryList) {
            this.isFromHistoryList = isFromHistoryList;
            return this;
        }

        public Builder mRelevanceWorkSheetId(String mRelevanceWorkSheetId) {
            this.mRelevanceWorkSheetId = mRelevanceWorkSheetId;
            return this;
        }

        public Builder mRelevanceSourceControlId(String mRelevanceSourceControlId) {
            this.mRelevanceSourceControlId = mRelevanceSourceControlId;
            return this;
        }

        public Builder mIntoCommentActivity(boolean mIntoCommentActivity) {
            this.mIntoCommentActivity = mIntoCommentActivity;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mStageViewGroupControl(WorksheetTemplateControl mStageViewGroupControl) {
            this.mStageViewGroupControl = mStageViewGroupControl;
            return this;
        }

        public Builder mWorkSheetRowBtn(WorkSheetRowBtn mWorkSheetRowBtn) {
            this.mWorkSheetRowBtn = mWorkSheetRowBtn;
            return this;
        }

        public Builder mRemarkString(String mRemarkString) {
            this.mRemarkString = mRemarkString;
            return this;
        }

        public Builder mBtnId(String mBtnId) {
            this.mBtnId = mBtnId;
            return this;
        }

        public Builder mReverseRelevanceRowId(String mReverseRelevanceRowId) {
            this.mReverseRelevanceRowId = mReverseRelevanceRowId;
            return this;
        }

        public Builder mShowContinueCreate(boolean mShowContinueCreate) {
            this.mShowContinueCreate = mShowContinueCreate;
            return this;
        }

        /**
         * As with the other int setters, calling this with 0 still counts as set, so bundle()
         * writes M_AUTO_COUNT=0 rather than omitting it.
         */
        public Builder mAutoCount(int mAutoCount) {
            this.mAutoCount = mAutoCount;
            return this;
        }

        public Builder mSourceWorkSheetId(String mSourceWorkSheetId) {
            this.mSourceWorkSheetId = mSourceWorkSheetId;
            return this;
        }

        public Builder mIsAddSunRelevance(boolean mIsAddSunRelevance) {
            this.mIsAddSunRelevance = mIsAddSunRelevance;
            return this;
        }

        public Builder mSunRowId(String mSunRowId) {
            this.mSunRowId = mSunRowId;
            return this;
        }

        public Builder mIsAddSingleRelevance(boolean mIsAddSingleRelevance) {
            this.mIsAddSingleRelevance = mIsAddSingleRelevance;
            return this;
        }

        public Builder mSunRelevanceControlName(String mSunRelevanceControlName) {
            this.mSunRelevanceControlName = mSunRelevanceControlName;
            return this;
        }

        public Builder mNeedUploadSunRelevance(boolean mNeedUploadSunRelevance) {
            this.mNeedUploadSunRelevance = mNeedUploadSunRelevance;
            return this;
        }

        public Builder mMasterRowId(String mMasterRowId) {
            this.mMasterRowId = mMasterRowId;
            return this;
        }

        public Builder mMasterControlId(String mMasterControlId) {
            this.mMasterControlId = mMasterControlId;
            return this;
        }

        public Builder mUpdateSunRowPosition(int mUpdateSunRowPosition) {
            this.mUpdateSunRowPosition = mUpdateSunRowPosition;
            return this;
        }

        public Builder mSunRowTitle(String mSunRowTitle) {
            this.mSunRowTitle = mSunRowTitle;
            return this;
        }

        public Builder mHasEditSunRowPermission(boolean mHasEditSunRowPermission) {
            this.mHasEditSunRowPermission = mHasEditSunRowPermission;
            return this;
        }

        public Builder mMasterRecord(AddRowMasterRecord mMasterRecord) {
            this.mMasterRecord = mMasterRecord;
            return this;
        }

        public Builder mSharedUrl(String mSharedUrl) {
            this.mSharedUrl = mSharedUrl;
            return this;
        }

        /**
         * Boxed into a Long and written with putLong, so values beyond int range survive the trip;
         * the Parser has to read the value back with getLong.
         */
        public Builder mCalendarTimeInMillis(long mCalendarTimeInMillis) {
            this.mCalendarTimeInMillis = mCalendarTimeInMillis;
            return this;
        }

        public Builder mCanScrollToNextRow(boolean mCanScrollToNextRow) {
            this.mCanScrollToNextRow = mCanScrollToNextRow;
            return this;
        }

        /**
         * The list reference is kept as given, and bundle() hands that same reference to
         * putStringArrayList.
         */
        public Builder mNextRowIds(ArrayList<String> mNextRowIds) {
            this.mNextRowIds = mNextRowIds;
            return this;
        }

        public Builder mKanbanKey(String mKanbanKey) {
            this.mKanbanKey = mKanbanKey;
            return this;
        }

        public Builder mSortString(String mSortString) {
            this.mSortString = mSortString;
            return this;
        }

        public Builder mFilterString(String mFilterString) {
            this.mFilterString = mFilterString;
            return this;
        }

        public Builder mIsSunRowCanDeelte(boolean mIsSunRowCanDeelte) {
            this.mIsSunRowCanDeelte = mIsSunRowCanDeelte;
            return this;
        }

        public Builder mNeedHandleCreateSetting(boolean mNeedHandleCreateSetting) {
            this.mNeedHandleCreateSetting = mNeedHandleCreateSetting;
            return this;
        }

        public Builder mUseLastContent(boolean mUseLastContent) {
            this.mUseLastContent = mUseLastContent;
            return this;
        }

        public Builder mUseLastContentType(int mUseLastContentType) {
            this.mUseLastContentType = mUseLastContentType;
            return this;
        }

        public Builder mNeedCheckSunRowLock(boolean mNeedCheckSunRowLock) {
            this.mNeedCheckSunRowLock = mNeedCheckSunRowLock;
            return this;
        }

        public Builder mIsParentFromWorkFlow(boolean mIsParentFromWorkFlow) {
            this.mIsParentFromWorkFlow = mIsParentFromWorkFlow;
            return this;
        }

        /**
         * Last of the argument setters. Like the others, it only records the value; nothing
         * reaches a Bundle until bundle(), intent() or start() runs.
         */
        public Builder mLastUniqueId(String mLastUniqueId) {
            this.mLastUniqueId = mLastUniqueId;
            return this;
        }

        /**
         * Builds a new Bundle on each call and writes one entry for each non-null field, using the
         * put method that matches the field's type: putString, putInt, putBoolean, putLong,
         * putParcelable, putSerializable or putStringArrayList. A Builder with nothing set yields
         * an empty Bundle. Calling this twice gives two separate Bundle objects with the same
         * entries.
         */
        public Bundle bundle() {
            Bundle result = new Bundle();

            // Each check skips null, so an unset argument is absent instead of stored as null, and
            // containsKey in the Parser stays false for it.
            if (mWorkSheetId != null) {
                result.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mRowId != null) {
                result.putString(Keys.M_ROW_ID, mRowId);
            }

            if (mWorksheetTemplateEntity != null) {
                // Each Parcelable written here must be read back in the Parser with getParcelable
                // under the same key and cast to the same class.
                result.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }

            if (mProjectId != null) {
                result.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mGetType != null) {
                // The null check above is what keeps this auto-unboxing of the Integer from
                // throwing NullPointerException on an unset argument.
                result.putInt(Keys.M_GET_TYPE, mGetType);
            }

            if (mSheetRecordType != null) {
                result.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
            }

            if (mSourceId != null) {
                result.putString(Keys.M_SOURCE_ID, mSourceId);
            }

            if (mClass != null) {
                // Class is written as a Serializable, pairing with getSerializable in
                // Parser.mClass().
                result.putSerializable(Keys.M_CLASS, mClass);
            }

            if (mWorkSheetDetail != null) {
                result.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }

            if (isFromHistoryList != null) {
                // Booleans are unboxed the same way; an argument set to false is still written, so
                // the receiving side sees false rather than its own default.
                result.putBoolean(Keys.IS_FROM_HISTORY_LIST, isFromHistoryList);
            }

            if (mRelevanceWorkSheetId != null) {
                result.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
            }

            if (mRelevanceSourceControlId != null) {
                result.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
            }

            if (mIntoCommentActivity != null) {
                result.putBoolean(Keys.M_INTO_COMMENT_ACTIVITY, mIntoCommentActivity);
            }

            if (mAppId != null) {
                result.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetView != null) {
                result.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }

            if (mStageViewGroupControl != null) {
                result.putParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL, mStageViewGroupControl);
            }

            if (mWorkSheetRowBtn != null) {
                result.putParcelable(Keys.M_WORK_SHEET_ROW_BTN, mWorkSheetRowBtn);
            }

            if (mRemarkString != null) {
                result.putString(Keys.M_REMARK_STRING, mRemarkString);
            }

            if (mBtnId != null) {
                result.putString(Keys.M_BTN_ID, mBtnId);
            }

            if (mReverseRelevanceRowId != null) {
                result.putString(Keys.M_REVERSE_RELEVANCE_ROW_ID, mReverseRelevanceRowId);
            }

            if (mShowContinueCreate != null) {
                result.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
            }

            if (mAutoCount != null) {
                result.putInt(Keys.M_AUTO_COUNT, mAutoCount);
            }

            if (mSourceWorkSheetId != null) {
                result.putString(Keys.M_SOURCE_WORK_SHEET_ID, mSourceWorkSheetId);
            }

            if (mIsAddSunRelevance != null) {
                result.putBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, mIsAddSunRelevance);
            }

            if (mSunRowId != null) {
                result.putString(Keys.M_SUN_ROW_ID, mSunRowId);
            }

            if (mIsAddSingleRelevance != null) {
                result.putBoolean(Keys.M_IS_ADD_SINGLE_RELEVANCE, mIsAddSingleRelevance);
            }

            if (mSunRelevanceControlName != null) {
                result.putString(Keys.M_SUN_RELEVANCE_CONTROL_NAME, mSunRelevanceControlName);
            }

            if (mNeedUploadSunRelevance != null) {
                result.putBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, mNeedUploadSunRelevance);
            }

            if (mMasterRowId != null) {
                result.putString(Keys.M_MASTER_ROW_ID, mMasterRowId);
            }

            if (mMasterControlId != null) {
                result.putString(Keys.M_MASTER_CONTROL_ID, mMasterControlId);
            }

            if (mUpdateSunRowPosition != null) {
                result.putInt(Keys.M_UPDATE_SUN_ROW_POSITION, mUpdateSunRowPosition);
            }

            if (mSunRowTitle != null) {
                result.putString(Keys.M_SUN_ROW_TITLE, mSunRowTitle);
            }

            if (mHasEditSunRowPermission != null) {
                result.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
            }

            if (mMasterRecord != null) {
                result.putParcelable(Keys.M_MASTER_RECORD, mMasterRecord);
            }

            if (mSharedUrl != null) {
                result.putString(Keys.M_SHARED_URL, mSharedUrl);
            }

            if (mCalendarTimeInMillis != null) {
                // putLong pairs with Parser.mCalendarTimeInMillis(), the only getLong reader in
                // this class.
                result.putLong(Keys.M_CALENDAR_TIME_IN_MILLIS, mCalendarTimeInMillis);
            }

            if (mCanScrollToNextRow != null) {
                result.putBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, mCanScrollToNextRow);
            }

            if (mNextRowIds != null) {
                // putStringArrayList pairs with getStringArrayList in Parser.mNextRowIds(); any
                // other list getter would not find the value.
                result.putStringArrayList(Keys.M_NEXT_ROW_IDS, mNextRowIds);
            }

            if (mKanbanKey != null) {
                result.putString(Keys.M_KANBAN_KEY, mKanbanKey);
            }

            if (mSortString != null) {
                result.putString(Keys.M_SORT_STRING, mSortString);
            }

            if (mFilterString != null) {
                result.putString(Keys.M_FILTER_STRING, mFilterString);
            }

            if (mIsSunRowCanDeelte != null) {
                result.putBoolean(Keys.M_IS_SUN_ROW_CAN_DEELTE, mIsSunRowCanDeelte);
            }

            if (mNeedHandleCreateSetting != null) {
                result.putBoolean(Keys.M_NEED_HANDLE_CREATE_SETTING, mNeedHandleCreateSetting);
            }

            if (mUseLastContent != null) {
                result.putBoolean(Keys.M_USE_LAST_CONTENT, mUseLastContent);
            }

            if (mUseLastContentType != null) {
                result.putInt(Keys.M_USE_LAST_CONTENT_TYPE, mUseLastContentType);
            }

            if (mNeedCheckSunRowLock != null) {
                result.putBoolean(Keys.M_NEED_CHECK_SUN_ROW_LOCK, mNeedCheckSunRowLock);
            }

            if (mIsParentFromWorkFlow != null) {
                result.putBoolean(Keys.M_IS_PARENT_FROM_WORK_FLOW, mIsParentFromWorkFlow);
            }

            if (mLastUniqueId != null) {
                result.putString(Keys.M_LAST_UNIQUE_ID, mLastUniqueId);
            }

            // The result holds only the keys whose fields were set, so its size lies anywhere from
            // 0 up to the number of constants in Keys.
            return result;
        }

        /**
         * Targets WorkSheetRecordDetailFragmentActivity explicitly and fills the extras from a
         * fresh bundle(). It then applies the accumulated flags with setFlags, which replaces
         * rather than adds; with no addFlag calls the flags are 0.
         */
        public Intent intent(Context context) {
            Intent result = new Intent(context, WorkSheetRecordDetailFragmentActivity.class);
            // The extras come from the Bundle built at this moment, so setters called after
            // intent() returns do not change an Intent that was already created.
            result.putExtras(bundle());
            result.setFlags(flags);
            return result;
        }

        /**
         * Launches through intent(context) and passes options only when options() was given a
         * non-null Bundle. It then overrides the transition when context is an Activity and at
         * least one animation resource is not -1. When starting from a non-Activity context,
         * Android expects FLAG_ACTIVITY_NEW_TASK, which can be added with addFlag.
         */
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            // Example: enterAnimRes(r) with exitAnimRes left at -1 passes this test, because the
            // two are not both -1, so overridePendingTransition receives r and -1. With both at -1
            // the call is skipped and no transition is overridden here.
            if (context instanceof Activity
                    && !(enterAnimRes == -1 && exitAnimRes == -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Accumulated launch flags. The field starts at 0 and only gains bits through addFlag,
         * since nothing in the Builder clears them.
         */
        private int flags;
        /**
         * Null means start() uses the startActivity overload without options.
         */
        private Bundle options;
        /**
         * -1 marks an animation as not set; start() overrides the transition only when at least
         * one of the two fields has been changed from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        /**
         * Add flags to the builder's result.
         */
        public Builder addFlag(int flag) {
            // Bitwise OR, so repeated calls combine: addFlag(1) followed by addFlag(4) leaves
            // flags at 5, and adding the same flag twice changes nothing.
            this.flags |= flag;
            return this;
        }
        /**
         * Sets options to pass when starting the activity
         */
        public Builder options(Bundle options) {
            // Replaces any earlier options; passing null sends start() back to the overload
            // without options.
            this.options = options;
            return this;
        }

        /**
         * Any value other than -1 counts as set. Passing 0 still triggers
         * overridePendingTransition in start(), where Android treats 0 as no animation for that
         * side.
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

    /**
     * Create a parser to extract arguments from an {@link Intent} or a bundle.
     */
    public static Parser parse(Bundle bundle) {
        // Wraps the Bundle as given, null included. A null Bundle gives a Parser whose has methods
        // all return false and whose getters return null or the caller's default.
        return new Parser(bundle);
    }

    /**
     * A null Intent and an Intent without extras both end up as a Parser over null, because
     * Intent.getExtras() returns null when no extras were set.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    /**
     * Read-only view over a single Bundle: nothing here writes to it, and every getter reads the
     * Bundle again instead of caching values.
     */
    public static class Parser {
        /**
         * May be null; it is set once in the constructor and never reassigned.
         */
        private Bundle bundle;

        /**
         * Private, so Parsers come from parse(), which also handles getting the Bundle out of an
         * Intent.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Because bundle() never writes a null String, a true result here means mWorkSheetId()
         * returns a non-null value for any Bundle made by the Builder.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Returns null when the Bundle is null or lacks the key, since Bundle.getString yields
         * null for an absent key; the isNull() guard keeps bundle from being dereferenced when it
         * is null.
         */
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

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        /**
         * Returns null for a null Bundle or a missing key, because getParcelable gives null and
         * the cast lets null through. A Parcelable of another class under this key would throw
         * ClassCastException at the cast.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }

            return (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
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

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Returns defaultValue when the Bundle is null, the key is missing, or the stored value is
         * not an int, because Bundle.getInt falls back to its default in each case. Example: a
         * Bundle holding M_GET_TYPE=3 gives 3 for mGetType(0), and an empty Bundle gives 0.
         */
        public int mGetType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMSheetRecordType() {
            return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
        }

        public int mSheetRecordType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one tests hasMClass() instead of isNull(), so an absent
         * key returns null before getSerializable is called. A stored value is passed to
         * Utils.silentCast together with the field name, the expected type name and this class's
         * name.
         */
        public Class mClass() {
            if (!hasMClass()) {
                return null;
            }

            return (Class) Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorkSheetRecordDetailFragmentActivityBundler");
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            if (isNull()) {
                return null;
            }

            return (WorkSheetDetail) bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasIsFromHistoryList() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_HISTORY_LIST);
        }

        /**
         * Same fallback rule as the int getters; for example, isFromHistoryList(false) on a Bundle
         * built without that argument returns false.
         */
        public boolean isFromHistoryList(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, defaultValue);
        }

        public boolean hasMRelevanceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public String mRelevanceWorkSheetId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public boolean hasMRelevanceSourceControlId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public String mRelevanceSourceControlId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public boolean hasMIntoCommentActivity() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT_ACTIVITY);
        }

        public boolean mIntoCommentActivity(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, defaultValue);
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

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }

            return (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMStageViewGroupControl() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public WorksheetTemplateControl mStageViewGroupControl() {
            if (isNull()) {
                return null;
            }

            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public boolean hasMWorkSheetRowBtn() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public WorkSheetRowBtn mWorkSheetRowBtn() {
            if (isNull()) {
                return null;
            }

            return (WorkSheetRowBtn) bundle.getParcelable(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public boolean hasMRemarkString() {
            return !isNull() && bundle.containsKey(Keys.M_REMARK_STRING);
        }

        public String mRemarkString() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_REMARK_STRING);
        }

        public boolean hasMBtnId() {
            return !isNull() && bundle.containsKey(Keys.M_BTN_ID);
        }

        public String mBtnId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_BTN_ID);
        }

        public boolean hasMReverseRelevanceRowId() {
            return !isNull() && bundle.containsKey(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public String mReverseRelevanceRowId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public boolean hasMShowContinueCreate() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
        }

        public boolean hasMAutoCount() {
            return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
        }

        /**
         * A caller can choose a default that a real count would not use, e.g. mAutoCount(-1); a -1
         * result then means the key was absent or the Bundle was null.
         */
        public int mAutoCount(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
        }

        public boolean hasMSourceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public String mSourceWorkSheetId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public boolean hasMIsAddSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SUN_RELEVANCE);
        }

        public boolean mIsAddSunRelevance(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMSunRowId() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_ID);
        }

        public String mSunRowId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SUN_ROW_ID);
        }

        public boolean hasMIsAddSingleRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SINGLE_RELEVANCE);
        }

        public boolean mIsAddSingleRelevance(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_IS_ADD_SINGLE_RELEVANCE, defaultValue);
        }

        public boolean hasMSunRelevanceControlName() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_RELEVANCE_CONTROL_NAME);
        }

        public String mSunRelevanceControlName() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SUN_RELEVANCE_CONTROL_NAME);
        }

        public boolean hasMNeedUploadSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
        }

        public boolean mNeedUploadSunRelevance(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMMasterRowId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_ROW_ID);
        }

        public String mMasterRowId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_MASTER_ROW_ID);
        }

        public boolean hasMMasterControlId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_CONTROL_ID);
        }

        public String mMasterControlId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_MASTER_CONTROL_ID);
        }

        public boolean hasMUpdateSunRowPosition() {
            return !isNull() && bundle.containsKey(Keys.M_UPDATE_SUN_ROW_POSITION);
        }

        /**
         * Written only when the Builder's setter was called, so hasMUpdateSunRowPosition() tells a
         * position 0 that was passed apart from a missing one.
         */
        public int mUpdateSunRowPosition(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, defaultValue);
        }

        public boolean hasMSunRowTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_TITLE);
        }

        public String mSunRowTitle() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SUN_ROW_TITLE);
        }

        public boolean hasMHasEditSunRowPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
        }

        public boolean mHasEditSunRowPermission(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue);
        }

        public boolean hasMMasterRecord() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_RECORD);
        }

        public AddRowMasterRecord mMasterRecord() {
            if (isNull()) {
                return null;
            }

            return (AddRowMasterRecord) bundle.getParcelable(Keys.M_MASTER_RECORD);
        }

        public boolean hasMSharedUrl() {
            return !isNull() && bundle.containsKey(Keys.M_SHARED_URL);
        }

        public String mSharedUrl() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SHARED_URL);
        }

        public boolean hasMCalendarTimeInMillis() {
            return !isNull() && bundle.containsKey(Keys.M_CALENDAR_TIME_IN_MILLIS);
        }

        /**
         * Reads with getLong to match putLong in bundle(); a value outside int range, such as
         * 5000000000, comes back intact.
         */
        public long mCalendarTimeInMillis(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getLong(Keys.M_CALENDAR_TIME_IN_MILLIS, defaultValue);
        }

        public boolean hasMCanScrollToNextRow() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SCROLL_TO_NEXT_ROW);
        }

        public boolean mCanScrollToNextRow(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, defaultValue);
        }

        public boolean hasMNextRowIds() {
            return !isNull() && bundle.containsKey(Keys.M_NEXT_ROW_IDS);
        }

        /**
         * Returns the list from getStringArrayList, or null when the key is absent or the Bundle
         * is null; an empty list that was passed comes back as empty, not as null.
         */
        public ArrayList<String> mNextRowIds() {
            if (isNull()) {
                return null;
            }

            return bundle.getStringArrayList(Keys.M_NEXT_ROW_IDS);
        }

        public boolean hasMKanbanKey() {
            return !isNull() && bundle.containsKey(Keys.M_KANBAN_KEY);
        }

        public String mKanbanKey() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_KANBAN_KEY);
        }

        public boolean hasMSortString() {
            return !isNull() && bundle.containsKey(Keys.M_SORT_STRING);
        }

        public String mSortString() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SORT_STRING);
        }

        public boolean hasMFilterString() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_STRING);
        }

        public String mFilterString() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_FILTER_STRING);
        }

        public boolean hasMIsSunRowCanDeelte() {
            return !isNull() && bundle.containsKey(Keys.M_IS_SUN_ROW_CAN_DEELTE);
        }

        public boolean mIsSunRowCanDeelte(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_IS_SUN_ROW_CAN_DEELTE, defaultValue);
        }

        public boolean hasMNeedHandleCreateSetting() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_HANDLE_CREATE_SETTING);
        }

        public boolean mNeedHandleCreateSetting(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_NEED_HANDLE_CREATE_SETTING, defaultValue);
        }

        public boolean hasMUseLastContent() {
            return !isNull() && bundle.containsKey(Keys.M_USE_LAST_CONTENT);
        }

        public boolean mUseLastContent(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_USE_LAST_CONTENT, defaultValue);
        }

        public boolean hasMUseLastContentType() {
            return !isNull() && bundle.containsKey(Keys.M_USE_LAST_CONTENT_TYPE);
        }

        public int mUseLastContentType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_USE_LAST_CONTENT_TYPE, defaultValue);
        }

        public boolean hasMNeedCheckSunRowLock() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_CHECK_SUN_ROW_LOCK);
        }

        public boolean mNeedCheckSunRowLock(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_NEED_CHECK_SUN_ROW_LOCK, defaultValue);
        }

        public boolean hasMIsParentFromWorkFlow() {
            return !isNull() && bundle.containsKey(Keys.M_IS_PARENT_FROM_WORK_FLOW);
        }

        public boolean mIsParentFromWorkFlow(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_IS_PARENT_FROM_WORK_FLOW, defaultValue);
        }

        public boolean hasMLastUniqueId() {
            return !isNull() && bundle.containsKey(Keys.M_LAST_UNIQUE_ID);
        }

        /**
         * Like every String getter here, it returns null both when the argument was not passed and
         * when the Bundle is null; hasMLastUniqueId() or isNull() separates those cases.
         */
        public String mLastUniqueId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_LAST_UNIQUE_ID);
        }

        /**
         * Public, so a caller can check whether any arguments arrived at all; every has method and
         * getter consults it before touching bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Copies each argument present in the Bundle onto the matching field of target and leaves
         * the fields for absent keys untouched, so values the activity assigned before the call
         * survive. With a null Bundle every has check is false and target is not modified. target
         * is dereferenced as soon as any key is present.
         */
        public void into(WorkSheetRecordDetailFragmentActivity target) {
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }

            if (hasMRowId()) {
                target.mRowId = mRowId();
            }

            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }

            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }

            // The field's current value is passed as the default, so a present key yields the
            // stored int, and the field keeps its old value only if the entry cannot be read as an
            // int. Example: field 0 and M_GET_TYPE=2 in the Bundle give 2.
            if (hasMGetType()) {
                target.mGetType = mGetType(target.mGetType);
            }

            if (hasMSheetRecordType()) {
                target.mSheetRecordType = mSheetRecordType(target.mSheetRecordType);
            }

            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }

            // hasMClass() is checked both here and again inside mClass(); the second check repeats
            // the first for the same Bundle and key.
            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMWorkSheetDetail()) {
                target.mWorkSheetDetail = mWorkSheetDetail();
            }

            // Same pattern for booleans: a present key overwrites the field with the stored value,
            // including false.
            if (hasIsFromHistoryList()) {
                target.isFromHistoryList = isFromHistoryList(target.isFromHistoryList);
            }

            if (hasMRelevanceWorkSheetId()) {
                target.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
            }

            if (hasMRelevanceSourceControlId()) {
                target.mRelevanceSourceControlId = mRelevanceSourceControlId();
            }

            if (hasMIntoCommentActivity()) {
                target.mIntoCommentActivity = mIntoCommentActivity(target.mIntoCommentActivity);
            }

            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }

            if (hasMStageViewGroupControl()) {
                target.mStageViewGroupControl = mStageViewGroupControl();
            }

            if (hasMWorkSheetRowBtn()) {
                target.mWorkSheetRowBtn = mWorkSheetRowBtn();
            }

            if (hasMRemarkString()) {
                target.mRemarkString = mRemarkString();
            }

            if (hasMBtnId()) {
                target.mBtnId = mBtnId();
            }

            if (hasMReverseRelevanceRowId()) {
                target.mReverseRelevanceRowId = mReverseRelevanceRowId();
            }

            if (hasMShowContinueCreate()) {
                target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
            }

            if (hasMAutoCount()) {
                target.mAutoCount = mAutoCount(target.mAutoCount);
            }

            if (hasMSourceWorkSheetId()) {
                target.mSourceWorkSheetId = mSourceWorkSheetId();
            }

            if (hasMIsAddSunRelevance()) {
                target.mIsAddSunRelevance = mIsAddSunRelevance(target.mIsAddSunRelevance);
            }

            if (hasMSunRowId()) {
                target.mSunRowId = mSunRowId();
            }

            if (hasMIsAddSingleRelevance()) {
                target.mIsAddSingleRelevance = mIsAddSingleRelevance(target.mIsAddSingleRelevance);
            }

            if (hasMSunRelevanceControlName()) {
                target.mSunRelevanceControlName = mSunRelevanceControlName();
            }

            if (hasMNeedUploadSunRelevance()) {
                target.mNeedUploadSunRelevance = mNeedUploadSunRelevance(target.mNeedUploadSunRelevance);
            }

            if (hasMMasterRowId()) {
                target.mMasterRowId = mMasterRowId();
            }

            if (hasMMasterControlId()) {
                target.mMasterControlId = mMasterControlId();
            }

            if (hasMUpdateSunRowPosition()) {
                target.mUpdateSunRowPosition = mUpdateSunRowPosition(target.mUpdateSunRowPosition);
            }

            if (hasMSunRowTitle()) {
                target.mSunRowTitle = mSunRowTitle();
            }

            if (hasMHasEditSunRowPermission()) {
                target.mHasEditSunRowPermission = mHasEditSunRowPermission(target.mHasEditSunRowPermission);
            }

            if (hasMMasterRecord()) {
                target.mMasterRecord = mMasterRecord();
            }

            if (hasMSharedUrl()) {
                target.mSharedUrl = mSharedUrl();
            }

            // The field's current value is the default here too, so a present long overwrites it
            // and an absent key leaves it as it was.
            if (hasMCalendarTimeInMillis()) {
                target.mCalendarTimeInMillis = mCalendarTimeInMillis(target.mCalendarTimeInMillis);
            }

            if (hasMCanScrollToNextRow()) {
                target.mCanScrollToNextRow = mCanScrollToNextRow(target.mCanScrollToNextRow);
            }

            // Assigns the list object obtained from the Bundle; a present key always replaces
            // whatever list the field held before.
            if (hasMNextRowIds()) {
                target.mNextRowIds = mNextRowIds();
            }

            if (hasMKanbanKey()) {
                target.mKanbanKey = mKanbanKey();
            }

            if (hasMSortString()) {
                target.mSortString = mSortString();
            }

            if (hasMFilterString()) {
                target.mFilterString = mFilterString();
            }

            if (hasMIsSunRowCanDeelte()) {
                target.mIsSunRowCanDeelte = mIsSunRowCanDeelte(target.mIsSunRowCanDeelte);
            }

            if (hasMNeedHandleCreateSetting()) {
                target.mNeedHandleCreateSetting = mNeedHandleCreateSetting(target.mNeedHandleCreateSetting);
            }

            if (hasMUseLastContent()) {
                target.mUseLastContent = mUseLastContent(target.mUseLastContent);
            }

            if (hasMUseLastContentType()) {
                target.mUseLastContentType = mUseLastContentType(target.mUseLastContentType);
            }

            if (hasMNeedCheckSunRowLock()) {
                target.mNeedCheckSunRowLock = mNeedCheckSunRowLock(target.mNeedCheckSunRowLock);
            }

            if (hasMIsParentFromWorkFlow()) {
                target.mIsParentFromWorkFlow = mIsParentFromWorkFlow(target.mIsParentFromWorkFlow);
            }

            // Last copy step. Keys are handled independently of each other, so the order of these
            // blocks does not affect which fields end up set.
            if (hasMLastUniqueId()) {
                target.mLastUniqueId = mLastUniqueId();
            }
        }
    }
}
