/*
 * Carries the launch arguments of WorkSheetRecordDetailFragment through an Android Bundle under
 * fixed string keys. Builder collects optional values, writes only the ones that were set, and
 * either returns the Bundle or attaches it to a new fragment as its arguments. Parser reads the
 * same keys back from a Bundle, which may be null, through typed getters and presence checks. Its
 * into method copies each present value onto the fragment's fields and leaves the others as they
 * were. Keys repeats the key strings, so Builder, Parser and Keys must change together when a key
 * is renamed or added.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Static entry points only: build() starts the write side, and parse(Bundle) starts the read side.
 * The two sides share no state; they agree only through the key literals they both use.
 */
public class WorkSheetRecordDetailFragmentBundler {
    /**
     * Holds the same text as the last argument passed to Utils.silentCast when the class value is
     * read back.
     */
    public static final String TAG = "WorkSheetRecordDetailFragmentBundler";

    /**
     * The body is empty, so neither target nor state is read or changed, and a null state does no
     * harm. Any saved-state fields the fragment needs would have to be restored by its own code.
     */
    public static void restoreState(WorkSheetRecordDetailFragment target,
            Bundle state) {

    }

    /**
     * Returns the caller's Bundle untouched, or a fresh empty one when none was given. Nothing
     * from target is written, so the result never carries more than the caller put in it.
     */
    public static Bundle saveState(WorkSheetRecordDetailFragment target,
            Bundle state) {
        // Replacing null here lets callers always use the returned Bundle without a null check,
        // for example when they add their own entries after this call.
        if(state==null)state=new Bundle();
        return state;
    }

    /**
     * Wraps the Bundle as is, with no copy and no check. Passing null is allowed: every getter
     * then returns null or its given default, and every has check returns false.
     */
    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * Each call returns a new Builder with nothing set, so the resulting Bundle holds no keys
     * until setters are called.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Read side of the key scheme. Object getters fall back to null and primitive getters fall
     * back to a caller-supplied default. A paired has method tells a missing key apart from a
     * stored value that happens to equal that fallback.
     */
    public static class Parser {
        /**
         * May be null when parse was given null. isNull guards every access, so no getter
         * dereferences it in that case.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle=bundle;
        }

        /**
         * Every getter and has method checks this first, so a null Bundle behaves like an empty
         * one instead of throwing.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Bundle.getString yields null when the key is absent. A caller therefore cannot tell "not
         * passed" from "passed as null" here and should use hasMWorkSheetId for that.
         */
        public String mWorkSheetId() {
            if(isNull())return null;
            return bundle.getString("m_work_sheet_id");
        }

        /**
         * Checks only that the key exists, not its value or type. A Bundle built elsewhere with
         * this key mapped to null still reports true, and the getter then returns null.
         */
        public boolean hasMWorkSheetId() {
            return !isNull()&&bundle.containsKey("m_work_sheet_id");
        }

        public String mRowId() {
            if(isNull())return null;
            return bundle.getString("m_row_id");
        }

        public boolean hasMRowId() {
            return !isNull()&&bundle.containsKey("m_row_id");
        }

        /**
         * Reads back the object stored under this key by Builder.bundle through putParcelable. The
         * result is whatever the Bundle holds for the key, or null when it is missing.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if(isNull())return null;
            return bundle.getParcelable("m_worksheet_template_entity");
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull()&&bundle.containsKey("m_worksheet_template_entity");
        }

        public String mProjectId() {
            if(isNull())return null;
            return bundle.getString("m_project_id");
        }

        public boolean hasMProjectId() {
            return !isNull()&&bundle.containsKey("m_project_id");
        }

        /**
         * The default comes back both when the Bundle is null and when the key is missing. For
         * example, with no "m_get_type" key, mGetType(-1) returns -1. If the key holds a value of
         * another type, Bundle's typed getter also returns the default.
         */
        public int mGetType(int defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getInt("m_get_type",defaultValue);
        }

        public boolean hasMGetType() {
            return !isNull()&&bundle.containsKey("m_get_type");
        }

        public String mInstanceId() {
            if(isNull())return null;
            return bundle.getString("m_instance_id");
        }

        public boolean hasMInstanceId() {
            return !isNull()&&bundle.containsKey("m_instance_id");
        }

        public String mWorkId() {
            if(isNull())return null;
            return bundle.getString("m_work_id");
        }

        public boolean hasMWorkId() {
            return !isNull()&&bundle.containsKey("m_work_id");
        }

        public String mSourceId() {
            if(isNull())return null;
            return bundle.getString("m_source_id");
        }

        public boolean hasMSourceId() {
            return !isNull()&&bundle.containsKey("m_source_id");
        }

        /**
         * Unlike the other getters, this one checks the key first. A missing key returns null
         * without reading. A present key hands the serialized value to Utils.silentCast along with
         * the field name, the expected type name, a null fallback and the class name, and returns
         * what that call gives.
         */
        public Class mClass() {
            if(hasMClass()){
                return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class",null, "WorkSheetRecordDetailFragmentBundler");
            }
            return null;
        }

        /**
         * Also true when isNull is false and the key maps to null. mClass then passes null on to
         * Utils.silentCast.
         */
        public boolean hasMClass() {
            return !isNull()&&bundle.containsKey("m_class");
        }

        public WorkSheetDetail mWorkSheetDetail() {
            if(isNull())return null;
            return bundle.getParcelable("m_work_sheet_detail");
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull()&&bundle.containsKey("m_work_sheet_detail");
        }

        /**
         * A stored false and a missing key both give false when called as
         * isFromHistoryList(false). Only hasIsFromHistoryList separates the two cases.
         */
        public boolean isFromHistoryList(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("is_from_history_list",defaultValue);
        }

        public boolean hasIsFromHistoryList() {
            return !isNull()&&bundle.containsKey("is_from_history_list");
        }

        public String mRelevanceWorkSheetId() {
            if(isNull())return null;
            return bundle.getString("m_relevance_work_sheet_id");
        }

        public boolean hasMRelevanceWorkSheetId() {
            return !isNull()&&bundle.containsKey("m_relevance_work_sheet_id");
        }

        public String mRelevanceSourceControlId() {
            if(isNull())return null;
            return bundle.getString("m_relevance_source_control_id");
        }

        public boolean hasMRelevanceSourceControlId() {
            return !isNull()&&bundle.containsKey("m_relevance_source_control_id");
        }

        public boolean mIntoCommentActivity(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_into_comment_activity",defaultValue);
        }

        public boolean hasMIntoCommentActivity() {
            return !isNull()&&bundle.containsKey("m_into_comment_activity");
        }

        public String mAppId() {
            if(isNull())return null;
            return bundle.getString("m_app_id");
        }

        public boolean hasMAppId() {
            return !isNull()&&bundle.containsKey("m_app_id");
        }

        public WorkSheetView mWorkSheetView() {
            if(isNull())return null;
            return bundle.getParcelable("m_work_sheet_view");
        }

        public boolean hasMWorkSheetView() {
            return !isNull()&&bundle.containsKey("m_work_sheet_view");
        }

        public WorksheetTemplateControl mStageViewGroupControl() {
            if(isNull())return null;
            return bundle.getParcelable("m_stage_view_group_control");
        }

        public boolean hasMStageViewGroupControl() {
            return !isNull()&&bundle.containsKey("m_stage_view_group_control");
        }

        public WorkSheetRowBtn mWorkSheetRowBtn() {
            if(isNull())return null;
            return bundle.getParcelable("m_work_sheet_row_btn");
        }

        public boolean hasMWorkSheetRowBtn() {
            return !isNull()&&bundle.containsKey("m_work_sheet_row_btn");
        }

        public String mRemarkString() {
            if(isNull())return null;
            return bundle.getString("m_remark_string");
        }

        public boolean hasMRemarkString() {
            return !isNull()&&bundle.containsKey("m_remark_string");
        }

        public String mBtnId() {
            if(isNull())return null;
            return bundle.getString("m_btn_id");
        }

        public boolean hasMBtnId() {
            return !isNull()&&bundle.containsKey("m_btn_id");
        }

        /**
         * Returns the list under this key as the Bundle holds it, or null when the key is absent.
         */
        public ArrayList<WorkflowFormProperties> mWorkflowFormProperties() {
            if(isNull())return null;
            return bundle.getParcelableArrayList("m_workflow_form_properties");
        }

        public boolean hasMWorkflowFormProperties() {
            return !isNull()&&bundle.containsKey("m_workflow_form_properties");
        }

        public String mReverseRelevanceRowId() {
            if(isNull())return null;
            return bundle.getString("m_reverse_relevance_row_id");
        }

        public boolean hasMReverseRelevanceRowId() {
            return !isNull()&&bundle.containsKey("m_reverse_relevance_row_id");
        }

        public boolean mShowContinueCreate(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_show_continue_create",defaultValue);
        }

        public boolean hasMShowContinueCreate() {
            return !isNull()&&bundle.containsKey("m_show_continue_create");
        }

        /**
         * Same fallback rule as the other int getters. For example, if Builder never called
         * mAutoCount, the key is absent and mAutoCount(7) returns 7.
         */
        public int mAutoCount(int defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getInt("m_auto_count",defaultValue);
        }

        public boolean hasMAutoCount() {
            return !isNull()&&bundle.containsKey("m_auto_count");
        }

        public String mSourceWorkSheetId() {
            if(isNull())return null;
            return bundle.getString("m_source_work_sheet_id");
        }

        public boolean hasMSourceWorkSheetId() {
            return !isNull()&&bundle.containsKey("m_source_work_sheet_id");
        }

        public boolean mIsAddSunRelevance(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_is_add_sun_relevance",defaultValue);
        }

        public boolean hasMIsAddSunRelevance() {
            return !isNull()&&bundle.containsKey("m_is_add_sun_relevance");
        }

        public boolean mNeedUploadSunRelevance(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_need_upload_sun_relevance",defaultValue);
        }

        public boolean hasMNeedUploadSunRelevance() {
            return !isNull()&&bundle.containsKey("m_need_upload_sun_relevance");
        }

        public String mMasterRowId() {
            if(isNull())return null;
            return bundle.getString("m_master_row_id");
        }

        public boolean hasMMasterRowId() {
            return !isNull()&&bundle.containsKey("m_master_row_id");
        }

        public String mMasterControlId() {
            if(isNull())return null;
            return bundle.getString("m_master_control_id");
        }

        public boolean hasMMasterControlId() {
            return !isNull()&&bundle.containsKey("m_master_control_id");
        }

        public int mUpdateSunRowPosition(int defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getInt("m_update_sun_row_position",defaultValue);
        }

        public boolean hasMUpdateSunRowPosition() {
            return !isNull()&&bundle.containsKey("m_update_sun_row_position");
        }

        public String mSunRowTitle() {
            if(isNull())return null;
            return bundle.getString("m_sun_row_title");
        }

        public boolean hasMSunRowTitle() {
            return !isNull()&&bundle.containsKey("m_sun_row_title");
        }

        public boolean mWorkFlowFinish(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_work_flow_finish",defaultValue);
        }

        public boolean hasMWorkFlowFinish() {
            return !isNull()&&bundle.containsKey("m_work_flow_finish");
        }

        public boolean mHasEditSunRowPermission(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_has_edit_sun_row_permission",defaultValue);
        }

        public boolean hasMHasEditSunRowPermission() {
            return !isNull()&&bundle.containsKey("m_has_edit_sun_row_permission");
        }

        public AddRowMasterRecord mMasterRecord() {
            if(isNull())return null;
            return bundle.getParcelable("m_master_record");
        }

        public boolean hasMMasterRecord() {
            return !isNull()&&bundle.containsKey("m_master_record");
        }

        public int mSheetRecordType(int defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getInt("m_sheet_record_type",defaultValue);
        }

        public boolean hasMSheetRecordType() {
            return !isNull()&&bundle.containsKey("m_sheet_record_type");
        }

        public String mSunRowId() {
            if(isNull())return null;
            return bundle.getString("m_sun_row_id");
        }

        public boolean hasMSunRowId() {
            return !isNull()&&bundle.containsKey("m_sun_row_id");
        }

        public String mSharedUrl() {
            if(isNull())return null;
            return bundle.getString("m_shared_url");
        }

        public boolean hasMSharedUrl() {
            return !isNull()&&bundle.containsKey("m_shared_url");
        }

        /**
         * Read as a long to match Builder's putLong. A missing key, or a value stored under
         * another numeric type, yields the default.
         */
        public long mCalendarTimeInMillis(long defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getLong("m_calendar_time_in_millis",defaultValue);
        }

        public boolean hasMCalendarTimeInMillis() {
            return !isNull()&&bundle.containsKey("m_calendar_time_in_millis");
        }

        public boolean mCanScrollToNextRow(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_can_scroll_to_next_row",defaultValue);
        }

        public boolean hasMCanScrollToNextRow() {
            return !isNull()&&bundle.containsKey("m_can_scroll_to_next_row");
        }

        /**
         * Pairs with putStringArrayList in Builder.bundle and returns null when the key is absent
         * or the Bundle is null.
         */
        public ArrayList<String> mNextRowIds() {
            if(isNull())return null;
            return bundle.getStringArrayList("m_next_row_ids");
        }

        public boolean hasMNextRowIds() {
            return !isNull()&&bundle.containsKey("m_next_row_ids");
        }

        public boolean mNeedHandleCreateSetting(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_need_handle_create_setting",defaultValue);
        }

        public boolean hasMNeedHandleCreateSetting() {
            return !isNull()&&bundle.containsKey("m_need_handle_create_setting");
        }

        public boolean mUseLastContent(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_use_last_content",defaultValue);
        }

        public boolean hasMUseLastContent() {
            return !isNull()&&bundle.containsKey("m_use_last_content");
        }

        public int mUseLastContentType(int defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getInt("m_use_last_content_type",defaultValue);
        }

        public boolean hasMUseLastContentType() {
            return !isNull()&&bundle.containsKey("m_use_last_content_type");
        }

        public boolean mNeedCheckSunRowLock(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_need_check_sun_row_lock",defaultValue);
        }

        public boolean hasMNeedCheckSunRowLock() {
            return !isNull()&&bundle.containsKey("m_need_check_sun_row_lock");
        }

        public boolean mIsAddSingleRelevance(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_is_add_single_relevance",defaultValue);
        }

        public boolean hasMIsAddSingleRelevance() {
            return !isNull()&&bundle.containsKey("m_is_add_single_relevance");
        }

        public boolean mIsParentFromWorkFlow(boolean defaultValue) {
            if(isNull())return defaultValue;
            return bundle.getBoolean("m_is_parent_from_work_flow",defaultValue);
        }

        public boolean hasMIsParentFromWorkFlow() {
            return !isNull()&&bundle.containsKey("m_is_parent_from_work_flow");
        }
        /**
         * Assigns straight to the fragment's fields, so those fields must be visible from this
         * package. Each assignment is guarded by its has check, so missing keys leave the
         * fragment's current values, such as field initializers, in place. The assignments are
         * independent, so their order does not matter.
         */
        public void into(WorkSheetRecordDetailFragment target) {
            // Without this guard an absent key would overwrite the field with null.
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
                // The field's current value is passed as the default, so even a type mismatch
                // inside the Bundle keeps it. Example: mGetType starts at 2, the key holds 5, and
                // the field becomes 5. If the key is absent, the branch is skipped and the field
                // stays 2.
                if (hasMGetType()) {
                    target.mGetType = mGetType(target.mGetType);
                }
                if (hasMInstanceId()) {
                    target.mInstanceId = mInstanceId();
                }
                if (hasMWorkId()) {
                    target.mWorkId = mWorkId();
                }
                if (hasMSourceId()) {
                    target.mSourceId = mSourceId();
                }
                // Whatever mClass returns is assigned, including null when the key maps to null.
                if (hasMClass()) {
                    target.mClass = mClass();
                }
                if (hasMWorkSheetDetail()) {
                    target.mWorkSheetDetail = mWorkSheetDetail();
                }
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
                // The fragment field receives the list instance the Bundle returns, so later
                // changes through either reference reach the same list.
                if (hasMWorkflowFormProperties()) {
                    target.mWorkflowFormProperties = mWorkflowFormProperties();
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
                if (hasMWorkFlowFinish()) {
                    target.mWorkFlowFinish = mWorkFlowFinish(target.mWorkFlowFinish);
                }
                if (hasMHasEditSunRowPermission()) {
                    target.mHasEditSunRowPermission = mHasEditSunRowPermission(target.mHasEditSunRowPermission);
                }
                if (hasMMasterRecord()) {
                    target.mMasterRecord = mMasterRecord();
                }
                if (hasMSheetRecordType()) {
                    target.mSheetRecordType = mSheetRecordType(target.mSheetRecordType);
                }
                if (hasMSunRowId()) {
                    target.mSunRowId = mSunRowId();
                }
                if (hasMSharedUrl()) {
                    target.mSharedUrl = mSharedUrl();
                }
                // Uses the same pattern as the int and boolean fields. The long default is the
                // field's own value, so a missing key or a wrong type never changes it.
                if (hasMCalendarTimeInMillis()) {
                    target.mCalendarTimeInMillis = mCalendarTimeInMillis(target.mCalendarTimeInMillis);
                }
                if (hasMCanScrollToNextRow()) {
                    target.mCanScrollToNextRow = mCanScrollToNextRow(target.mCanScrollToNextRow);
                }
                if (hasMNextRowIds()) {
                    target.mNextRowIds = mNextRowIds();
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
                if (hasMIsAddSingleRelevance()) {
                    target.mIsAddSingleRelevance = mIsAddSingleRelevance(target.mIsAddSingleRelevance);
                }
                // This is the last copied field. Any new key needs a matching guarded assignment
                // here, or the value set by Builder never reaches the fragment.
                if (hasMIsParentFromWorkFlow()) {
                    target.mIsParentFromWorkFlow = mIsParentFromWorkFlow(target.mIsParentFromWorkFlow);
                }
            }
    }

    /**
     * Write side of the key scheme. Fields start as null, and bundle() writes only the non-null
     * ones. An unset value therefore leaves no key, and Parser.into then keeps the fragment's
     * existing field.
     */
    public static class Builder {
        private String mWorkSheetId;

        private String mRowId;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mProjectId;

        /**
         * Boxed on purpose: null means "not set", which a plain int could not express. For
         * example, calling mGetType(0) still writes the key with value 0.
         */
        private Integer mGetType;

        private String mInstanceId;

        private String mWorkId;

        private String mSourceId;

        /**
         * Stored as a raw Class and written with putSerializable, which works because Class
         * implements Serializable.
         */
        private Class mClass;

        private WorkSheetDetail mWorkSheetDetail;

        /**
         * Like the other Boolean fields, null means the key is left out. false and true both get
         * written once the setter has been called.
         */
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

        private ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

        private String mReverseRelevanceRowId;

        private Boolean mShowContinueCreate;

        private Integer mAutoCount;

        private String mSourceWorkSheetId;

        private Boolean mIsAddSunRelevance;

        private Boolean mNeedUploadSunRelevance;

        private String mMasterRowId;

        private String mMasterControlId;

        private Integer mUpdateSunRowPosition;

        private String mSunRowTitle;

        private Boolean mWorkFlowFinish;

        private Boolean mHasEditSunRowPermission;

        private AddRowMasterRecord mMasterRecord;

        private Integer mSheetRecordType;

        private String mSunRowId;

        private String mSharedUrl;

        /**
         * The boxed long lets the value 0 be sent. Without a setter call, no key is written at
         * all.
         */
        private Long mCalendarTimeInMillis;

        private Boolean mCanScrollToNextRow;

        private ArrayList<String> mNextRowIds;

        private Boolean mNeedHandleCreateSetting;

        private Boolean mUseLastContent;

        private Integer mUseLastContentType;

        private Boolean mNeedCheckSunRowLock;

        private Boolean mIsAddSingleRelevance;

        private Boolean mIsParentFromWorkFlow;

        /**
         * Private so that instances come only from the outer build() method.
         */
        private Builder() {
        }

        /**
         * The int is autoboxed into the field, so after any call, negatives and zero included, the
         * key is written by bundle().
         */
        public Builder mGetType(int mGetType) {
            this.mGetType=mGetType;
            return this;
        }

        public Builder isFromHistoryList(boolean isFromHistoryList) {
            this.isFromHistoryList=isFromHistoryList;
            return this;
        }

        public Builder mIntoCommentActivity(boolean mIntoCommentActivity) {
            this.mIntoCommentActivity=mIntoCommentActivity;
            return this;
        }

        public Builder mShowContinueCreate(boolean mShowContinueCreate) {
            this.mShowContinueCreate=mShowContinueCreate;
            return this;
        }

        public Builder mAutoCount(int mAutoCount) {
            this.mAutoCount=mAutoCount;
            return this;
        }

        public Builder mIsAddSunRelevance(boolean mIsAddSunRelevance) {
            this.mIsAddSunRelevance=mIsAddSunRelevance;
            return this;
        }

        public Builder mNeedUploadSunRelevance(boolean mNeedUploadSunRelevance) {
            this.mNeedUploadSunRelevance=mNeedUploadSunRelevance;
            return this;
        }

        public Builder mUpdateSunRowPosition(int mUpdateSunRowPosition) {
            this.mUpdateSunRowPosition=mUpdateSunRowPosition;
            return this;
        }

        public Builder mWorkFlowFinish(boolean mWorkFlowFinish) {
            this.mWorkFlowFinish=mWorkFlowFinish;
            return this;
        }

        public Builder mHasEditSunRowPermission(boolean mHasEditSunRowPermission) {
            this.mHasEditSunRowPermission=mHasEditSunRowPermission;
            return this;
        }

        public Builder mSheetRecordType(int mSheetRecordType) {
            this.mSheetRecordType=mSheetRecordType;
            return this;
        }

        public Builder mCalendarTimeInMillis(long mCalendarTimeInMillis) {
            this.mCalendarTimeInMillis=mCalendarTimeInMillis;
            return this;
        }

        public Builder mCanScrollToNextRow(boolean mCanScrollToNextRow) {
            this.mCanScrollToNextRow=mCanScrollToNextRow;
            return this;
        }

        public Builder mNeedHandleCreateSetting(boolean mNeedHandleCreateSetting) {
            this.mNeedHandleCreateSetting=mNeedHandleCreateSetting;
            return this;
        }

        public Builder mUseLastContent(boolean mUseLastContent) {
            this.mUseLastContent=mUseLastContent;
            return this;
        }

        public Builder mUseLastContentType(int mUseLastContentType) {
            this.mUseLastContentType=mUseLastContentType;
            return this;
        }

        public Builder mNeedCheckSunRowLock(boolean mNeedCheckSunRowLock) {
            this.mNeedCheckSunRowLock=mNeedCheckSunRowLock;
            return this;
        }

        public Builder mIsAddSingleRelevance(boolean mIsAddSingleRelevance) {
            this.mIsAddSingleRelevance=mIsAddSingleRelevance;
            return this;
        }

        public Builder mIsParentFromWorkFlow(boolean mIsParentFromWorkFlow) {
            this.mIsParentFromWorkFlow=mIsParentFromWorkFlow;
            return this;
        }

        /**
         * Passing null clears any earlier value, and the key is then left out of the Bundle. So
         * the builder cannot send an explicit null string.
         */
        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId=mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId=mRowId;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity=mWorksheetTemplateEntity;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId=mProjectId;
            return this;
        }

        public Builder mInstanceId(String mInstanceId) {
            this.mInstanceId=mInstanceId;
            return this;
        }

        public Builder mWorkId(String mWorkId) {
            this.mWorkId=mWorkId;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId=mSourceId;
            return this;
        }

        /**
         * The value is written under "m_class" and read back through Utils.silentCast in
         * Parser.mClass.
         */
        public Builder mClass(Class mClass) {
            this.mClass=mClass;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail=mWorkSheetDetail;
            return this;
        }

        public Builder mRelevanceWorkSheetId(String mRelevanceWorkSheetId) {
            this.mRelevanceWorkSheetId=mRelevanceWorkSheetId;
            return this;
        }

        public Builder mRelevanceSourceControlId(String mRelevanceSourceControlId) {
            this.mRelevanceSourceControlId=mRelevanceSourceControlId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId=mAppId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView=mWorkSheetView;
            return this;
        }

        public Builder mStageViewGroupControl(WorksheetTemplateControl mStageViewGroupControl) {
            this.mStageViewGroupControl=mStageViewGroupControl;
            return this;
        }

        public Builder mWorkSheetRowBtn(WorkSheetRowBtn mWorkSheetRowBtn) {
            this.mWorkSheetRowBtn=mWorkSheetRowBtn;
            return this;
        }

        public Builder mRemarkString(String mRemarkString) {
            this.mRemarkString=mRemarkString;
            return this;
        }

        public Builder mBtnId(String mBtnId) {
            this.mBtnId=mBtnId;
            return this;
        }

        /**
         * Keeps the caller's list reference. Changes made to the list before bundle() or create()
         * runs are what get written.
         */
        public Builder mWorkflowFormProperties(ArrayList<WorkflowFormProperties> mWorkflowFormProperties) {
            this.mWorkflowFormProperties=mWorkflowFormProperties;
            return this;
        }

        public Builder mReverseRelevanceRowId(String mReverseRelevanceRowId) {
            this.mReverseRelevanceRowId=mReverseRelevanceRowId;
            return this;
        }

        public Builder mSourceWorkSheetId(String mSourceWorkSheetId) {
            this.mSourceWorkSheetId=mSourceWorkSheetId;
            return this;
        }

        public Builder mMasterRowId(String mMasterRowId) {
            this.mMasterRowId=mMasterRowId;
            return this;
        }

        public Builder mMasterControlId(String mMasterControlId) {
            this.mMasterControlId=mMasterControlId;
            return this;
        }

        public Builder mSunRowTitle(String mSunRowTitle) {
            this.mSunRowTitle=mSunRowTitle;
            return this;
        }

        public Builder mMasterRecord(AddRowMasterRecord mMasterRecord) {
            this.mMasterRecord=mMasterRecord;
            return this;
        }

        public Builder mSunRowId(String mSunRowId) {
            this.mSunRowId=mSunRowId;
            return this;
        }

        public Builder mSharedUrl(String mSharedUrl) {
            this.mSharedUrl=mSharedUrl;
            return this;
        }

        /**
         * Holds the list reference, like the other list setter. A null here means no
         * "m_next_row_ids" key.
         */
        public Builder mNextRowIds(ArrayList<String> mNextRowIds) {
            this.mNextRowIds=mNextRowIds;
            return this;
        }

        /**
         * Builds a new fragment and sets its arguments at once, before anything can attach it.
         * Each call makes a separate fragment with a newly built Bundle.
         */
        public WorkSheetRecordDetailFragment create() {
            WorkSheetRecordDetailFragment fragment = new WorkSheetRecordDetailFragment();
            // Setting the arguments on the fresh instance keeps them with the fragment, so Parser
            // can later read them back from the fragment's arguments.
            fragment.setArguments(bundle());
            return fragment;
        }

        /**
         * Each call creates a new Bundle from the current field values, so calling it twice after
         * changing a setter gives two different results. The keys written here must match Parser's
         * literals and Keys exactly.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
                // Skipping null keeps the key absent, so Parser's has check is false and into
                // leaves the fragment field alone.
                if (this.mWorkSheetId != null) {
                    bundle.putString("m_work_sheet_id",mWorkSheetId);
                }
                if (this.mRowId != null) {
                    bundle.putString("m_row_id",mRowId);
                }
                if (this.mWorksheetTemplateEntity != null) {
                    bundle.putParcelable("m_worksheet_template_entity",this.mWorksheetTemplateEntity);
                }
                if (this.mProjectId != null) {
                    bundle.putString("m_project_id",mProjectId);
                }
                // The null check above guards this unboxing of Integer to int. Without it, an
                // unset value would throw NullPointerException.
                if (this.mGetType != null) {
                    bundle.putInt("m_get_type",mGetType);
                }
                if (this.mInstanceId != null) {
                    bundle.putString("m_instance_id",mInstanceId);
                }
                if (this.mWorkId != null) {
                    bundle.putString("m_work_id",mWorkId);
                }
                if (this.mSourceId != null) {
                    bundle.putString("m_source_id",mSourceId);
                }
                // Written as Serializable, not Parcelable, because Class is only Serializable. The
                // matching read goes through getSerializable.
                if (this.mClass != null) {
                    bundle.putSerializable("m_class",mClass);
                }
                if (this.mWorkSheetDetail != null) {
                    bundle.putParcelable("m_work_sheet_detail",this.mWorkSheetDetail);
                }
                // Boolean unboxing relies on the null check. The key name here lacks the "m_"
                // prefix, matching the field and Keys.IS_FROM_HISTORY_LIST.
                if (this.isFromHistoryList != null) {
                    bundle.putBoolean("is_from_history_list",isFromHistoryList);
                }
                if (this.mRelevanceWorkSheetId != null) {
                    bundle.putString("m_relevance_work_sheet_id",mRelevanceWorkSheetId);
                }
                if (this.mRelevanceSourceControlId != null) {
                    bundle.putString("m_relevance_source_control_id",mRelevanceSourceControlId);
                }
                if (this.mIntoCommentActivity != null) {
                    bundle.putBoolean("m_into_comment_activity",mIntoCommentActivity);
                }
                if (this.mAppId != null) {
                    bundle.putString("m_app_id",mAppId);
                }
                if (this.mWorkSheetView != null) {
                    bundle.putParcelable("m_work_sheet_view",this.mWorkSheetView);
                }
                if (this.mStageViewGroupControl != null) {
                    bundle.putParcelable("m_stage_view_group_control",this.mStageViewGroupControl);
                }
                if (this.mWorkSheetRowBtn != null) {
                    bundle.putParcelable("m_work_sheet_row_btn",this.mWorkSheetRowBtn);
                }
                if (this.mRemarkString != null) {
                    bundle.putString("m_remark_string",mRemarkString);
                }
                if (this.mBtnId != null) {
                    bundle.putString("m_btn_id",mBtnId);
                }
                if (this.mWorkflowFormProperties != null) {
                    // The list is handed to the Bundle by reference. Parser reads it back with
                    // getParcelableArrayList under the same key.
                    bundle.putParcelableArrayList("m_workflow_form_properties",mWorkflowFormProperties);
                }
                if (this.mReverseRelevanceRowId != null) {
                    bundle.putString("m_reverse_relevance_row_id",mReverseRelevanceRowId);
                }
                if (this.mShowContinueCreate != null) {
                    bundle.putBoolean("m_show_continue_create",mShowContinueCreate);
                }
                if (this.mAutoCount != null) {
                    bundle.putInt("m_auto_count",mAutoCount);
                }
                if (this.mSourceWorkSheetId != null) {
                    bundle.putString("m_source_work_sheet_id",mSourceWorkSheetId);
                }
                if (this.mIsAddSunRelevance != null) {
                    bundle.putBoolean("m_is_add_sun_relevance",mIsAddSunRelevance);
                }
                if (this.mNeedUploadSunRelevance != null) {
                    bundle.putBoolean("m_need_upload_sun_relevance",mNeedUploadSunRelevance);
                }
                if (this.mMasterRowId != null) {
                    bundle.putString("m_master_row_id",mMasterRowId);
                }
                if (this.mMasterControlId != null) {
                    bundle.putString("m_master_control_id",mMasterControlId);
                }
                if (this.mUpdateSunRowPosition != null) {
                    bundle.putInt("m_update_sun_row_position",mUpdateSunRowPosition);
                }
                if (this.mSunRowTitle != null) {
                    bundle.putString("m_sun_row_title",mSunRowTitle);
                }
                if (this.mWorkFlowFinish != null) {
                    bundle.putBoolean("m_work_flow_finish",mWorkFlowFinish);
                }
                if (this.mHasEditSunRowPermission != null) {
                    bundle.putBoolean("m_has_edit_sun_row_permission",mHasEditSunRowPermission);
                }
                if (this.mMasterRecord != null) {
                    bundle.putParcelable("m_master_record",this.mMasterRecord);
                }
                if (this.mSheetRecordType != null) {
                    bundle.putInt("m_sheet_record_type",mSheetRecordType);
                }
                if (this.mSunRowId != null) {
                    bundle.putString("m_sun_row_id",mSunRowId);
                }
                if (this.mSharedUrl != null) {
                    bundle.putString("m_shared_url",mSharedUrl);
                }
                // Unboxed from Long to long after the null check, and read back with getLong in
                // Parser.
                if (this.mCalendarTimeInMillis != null) {
                    bundle.putLong("m_calendar_time_in_millis",mCalendarTimeInMillis);
                }
                if (this.mCanScrollToNextRow != null) {
                    bundle.putBoolean("m_can_scroll_to_next_row",mCanScrollToNextRow);
                }
                if (this.mNextRowIds != null) {
                    // putStringArrayList is the pair of getStringArrayList in Parser.mNextRowIds.
                    // A different put method would make that getter fall back to null.
                    bundle.putStringArrayList("m_next_row_ids",mNextRowIds);
                }
                if (this.mNeedHandleCreateSetting != null) {
                    bundle.putBoolean("m_need_handle_create_setting",mNeedHandleCreateSetting);
                }
                if (this.mUseLastContent != null) {
                    bundle.putBoolean("m_use_last_content",mUseLastContent);
                }
                if (this.mUseLastContentType != null) {
                    bundle.putInt("m_use_last_content_type",mUseLastContentType);
                }
                if (this.mNeedCheckSunRowLock != null) {
                    bundle.putBoolean("m_need_check_sun_row_lock",mNeedCheckSunRowLock);
                }
                if (this.mIsAddSingleRelevance != null) {
                    bundle.putBoolean("m_is_add_single_relevance",mIsAddSingleRelevance);
                }
                if (this.mIsParentFromWorkFlow != null) {
                    bundle.putBoolean("m_is_parent_from_work_flow",mIsParentFromWorkFlow);
                }
                // Contains one entry for each field that was non-null when this ran. If no setter
                // was called, the Bundle is empty.
                return bundle;
        }
    }

    /**
     * The same key strings as constants. Parser and Builder above use their own literals instead,
     * so a change here alone does not change what they read or write.
     */
    public interface Keys {
        /**
         * Must stay equal to the literal in Parser.mWorkSheetId and in Builder.bundle, or code
         * using this constant will miss the value.
         */
        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_ROW_ID = "m_row_id";

        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

        String M_PROJECT_ID = "m_project_id";

        String M_GET_TYPE = "m_get_type";

        String M_INSTANCE_ID = "m_instance_id";

        String M_WORK_ID = "m_work_id";

        String M_SOURCE_ID = "m_source_id";

        String M_CLASS = "m_class";

        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";

        /**
         * Unlike most keys, this one has no "m_" prefix. It still mirrors the literal used in
         * Parser and Builder exactly.
         */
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

        String M_WORKFLOW_FORM_PROPERTIES = "m_workflow_form_properties";

        String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";

        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";

        String M_AUTO_COUNT = "m_auto_count";

        String M_SOURCE_WORK_SHEET_ID = "m_source_work_sheet_id";

        String M_IS_ADD_SUN_RELEVANCE = "m_is_add_sun_relevance";

        String M_NEED_UPLOAD_SUN_RELEVANCE = "m_need_upload_sun_relevance";

        String M_MASTER_ROW_ID = "m_master_row_id";

        String M_MASTER_CONTROL_ID = "m_master_control_id";

        String M_UPDATE_SUN_ROW_POSITION = "m_update_sun_row_position";

        String M_SUN_ROW_TITLE = "m_sun_row_title";

        String M_WORK_FLOW_FINISH = "m_work_flow_finish";

        String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";

        String M_MASTER_RECORD = "m_master_record";

        String M_SHEET_RECORD_TYPE = "m_sheet_record_type";

        String M_SUN_ROW_ID = "m_sun_row_id";

        String M_SHARED_URL = "m_shared_url";

        /**
         * The value under this key is written with putLong and read with getLong. Any other typed
         * access returns the fallback.
         */
        String M_CALENDAR_TIME_IN_MILLIS = "m_calendar_time_in_millis";

        String M_CAN_SCROLL_TO_NEXT_ROW = "m_can_scroll_to_next_row";

        String M_NEXT_ROW_IDS = "m_next_row_ids";

        String M_NEED_HANDLE_CREATE_SETTING = "m_need_handle_create_setting";

        String M_USE_LAST_CONTENT = "m_use_last_content";

        String M_USE_LAST_CONTENT_TYPE = "m_use_last_content_type";

        String M_NEED_CHECK_SUN_ROW_LOCK = "m_need_check_sun_row_lock";

        String M_IS_ADD_SINGLE_RELEVANCE = "m_is_add_single_relevance";

        /**
         * Paired with the last guarded assignment in Parser.into and the last write in
         * Builder.bundle.
         */
        String M_IS_PARENT_FROM_WORK_FLOW = "m_is_parent_from_work_flow";
    }
}
