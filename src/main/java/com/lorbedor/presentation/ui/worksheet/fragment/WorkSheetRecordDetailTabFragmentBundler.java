/*
 * Carries the launch arguments of WorkSheetRecordDetailTabFragment in an Android Bundle and reads
 * them back out. A caller chains Builder setters and then calls create(), which builds a new
 * fragment and attaches the Bundle from bundle() as its arguments. The fragment side wraps its
 * arguments with parse() and calls Parser.into() to copy each present value into its own
 * package-visible fields. Builder and Parser share one contract, the string constants in Keys, and
 * a key is written only for a value that was actually set. A null or empty Bundle therefore leaves
 * every fragment field unchanged.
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
 * Stateless holder: the only members are static entry points, the shared key names and the two
 * nested helper classes, so nothing here keeps data between calls.
 */
public class WorkSheetRecordDetailTabFragmentBundler {
    /**
     * Used only as the last argument of the silentCast call in Parser.mClass(), together with the
     * field name, when the serialized class value is read back.
     */
    public static final String TAG = "WorkSheetRecordDetailTabFragmentBundler";

    /**
     * Starts a new, empty Builder; this is the only way to get one because the Builder constructor
     * is private.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps the given Bundle, which may be null (for example a fragment that was given no
     * arguments), in a Parser; every Parser accessor checks for null first, so no caller needs to
     * check.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Writes no field of target into the Bundle; the caller gets back the same Bundle it passed,
     * or a fresh empty one when it passed null, so the result is never null.
     */
    public static Bundle saveState(WorkSheetRecordDetailTabFragment target, Bundle state) {
        Bundle bundle = state;
        // A null state is replaced here so that callers can put further values into the returned
        // Bundle without their own null check.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from savedState and changes nothing on target, so calling it in any lifecycle
     * step has no effect on the fragment's fields.
     */
    public static void restoreState(WorkSheetRecordDetailTabFragment target, Bundle savedState) {
    }

    /**
     * Bundle key names shared by Builder.bundle() and the Parser getters; a value is found on read
     * only if both sides use the same constant, so renaming a constant changes the key under which
     * that value is written and read on both sides together.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_INSTANCE_ID = "m_instance_id";
        String M_WORK_ID = "m_work_id";
        String M_SOURCE_ID = "m_source_id";
        /**
         * This value is a java.lang.Class and is written with putSerializable, not putString, so
         * Parser.mClass() has to read it back through getSerializable.
         */
        String M_CLASS = "m_class";
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        /**
         * Unlike the other keys this one has no "m_" prefix, matching the field name
         * isFromHistoryList; the prefix belongs to the key text and is not added anywhere in code.
         */
        String IS_FROM_HISTORY_LIST = "is_from_history_list";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
        String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
        String M_INTO_COMMENT_ACTIVITY = "m_into_comment_activity";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_STAGE_VIEW_GROUP_CONTROL = "m_stage_view_group_control";
        String M_WORK_SHEET_ROW_BTN = "m_work_sheet_row_btn";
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
        String M_CALENDAR_TIME_IN_MILLIS = "m_calendar_time_in_millis";
        String M_CAN_SCROLL_TO_NEXT_ROW = "m_can_scroll_to_next_row";
        String M_NEXT_ROW_IDS = "m_next_row_ids";
        String M_NEED_HANDLE_CREATE_SETTING = "m_need_handle_create_setting";
        String M_USE_LAST_CONTENT = "m_use_last_content";
        String M_USE_LAST_CONTENT_TYPE = "m_use_last_content_type";
        String M_NEED_CHECK_SUN_ROW_LOCK = "m_need_check_sun_row_lock";
        String M_IS_PARENT_FROM_WORK_FLOW = "m_is_parent_from_work_flow";
        String M_REMARK_STRING = "m_remark_string";
        String M_IS_ADD_SINGLE_RELEVANCE = "m_is_add_single_relevance";
    }

    /**
     * Collects optional arguments in nullable fields, where null means "not set"; because of this,
     * even primitive values are kept as Integer, Long or Boolean, so that a value that was never
     * set can be told apart from 0 or false.
     */
    public static class Builder {
        /**
         * Every field starts as null and changes only through its setter; setters can be called in
         * any order and any number of times, and the last call wins.
         */
        private String mWorkSheetId;

        private String mRowId;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mProjectId;

        /**
         * Boxed so that null can mean "never set"; the setter takes a primitive int, so once set
         * this field can no longer be set back to null.
         */
        private Integer mGetType;

        private String mInstanceId;

        private String mWorkId;

        private String mSourceId;

        /**
         * Raw Class type; it is written as a Serializable and read back in the Parser through
         * silentCast instead of a direct cast.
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

        private String mBtnId;

        /**
         * Only the list reference is kept here; it is written with putParcelableArrayList, which
         * needs the elements to be Parcelable.
         */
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

        private Long mCalendarTimeInMillis;

        private Boolean mCanScrollToNextRow;

        /**
         * Only the list reference is kept; a null list means the key is left out, while an empty
         * list is still written as a present key.
         */
        private ArrayList<String> mNextRowIds;

        private Boolean mNeedHandleCreateSetting;

        private Boolean mUseLastContent;

        private Integer mUseLastContentType;

        private Boolean mNeedCheckSunRowLock;

        private Boolean mIsParentFromWorkFlow;

        private String mRemarkString;

        private Boolean mIsAddSingleRelevance;

        /**
         * Private, so instances come only from the static build() method.
         */
        private Builder() {
        }

        /**
         * Object-typed setters accept null; a null value is skipped by bundle(), which gives the
         * same result as never calling the setter.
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
         * Takes a primitive int that autoboxes into the Integer field, so after this call bundle()
         * always writes m_get_type, even for 0.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mInstanceId(String mInstanceId) {
            this.mInstanceId = mInstanceId;
            return this;
        }

        public Builder mWorkId(String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        /**
         * Any Class object can be passed; bundle() stores it as a Serializable under Keys.M_CLASS.
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        /**
         * The primitive parameter means false is stored as a real value: after
         * isFromHistoryList(false) the key is present with false, not absent.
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

        public Builder mBtnId(String mBtnId) {
            this.mBtnId = mBtnId;
            return this;
        }

        /**
         * The caller's list is kept, not a copy of it, so changing that list before bundle() runs
         * changes what gets written.
         */
        public Builder mWorkflowFormProperties(ArrayList<WorkflowFormProperties> mWorkflowFormProperties) {
            this.mWorkflowFormProperties = mWorkflowFormProperties;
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
         * Boxed like mGetType; mAutoCount(0) still writes the key with value 0.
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

        /**
         * Stored as an Integer; there is no range check, so negative positions are written as they
         * are.
         */
        public Builder mUpdateSunRowPosition(int mUpdateSunRowPosition) {
            this.mUpdateSunRowPosition = mUpdateSunRowPosition;
            return this;
        }

        public Builder mSunRowTitle(String mSunRowTitle) {
            this.mSunRowTitle = mSunRowTitle;
            return this;
        }

        public Builder mWorkFlowFinish(boolean mWorkFlowFinish) {
            this.mWorkFlowFinish = mWorkFlowFinish;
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

        public Builder mSheetRecordType(int mSheetRecordType) {
            this.mSheetRecordType = mSheetRecordType;
            return this;
        }

        public Builder mSunRowId(String mSunRowId) {
            this.mSunRowId = mSunRowId;
            return this;
        }

        public Builder mSharedUrl(String mSharedUrl) {
            this.mSharedUrl = mSharedUrl;
            return this;
        }

        /**
         * Takes a long so that millisecond values larger than the int range fit; stored as a Long
         * and written with putLong.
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
         * Like mWorkflowFormProperties, the list reference is stored and later written with
         * putStringArrayList.
         */
        public Builder mNextRowIds(ArrayList<String> mNextRowIds) {
            this.mNextRowIds = mNextRowIds;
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

        public Builder mRemarkString(String mRemarkString) {
            this.mRemarkString = mRemarkString;
            return this;
        }

        /**
         * Last setter; like every boolean setter, it marks the key as present even when the value
         * is false.
         */
        public Builder mIsAddSingleRelevance(boolean mIsAddSingleRelevance) {
            this.mIsAddSingleRelevance = mIsAddSingleRelevance;
            return this;
        }

        /**
         * Builds a new Bundle on every call from the current field values, so one Builder can
         * produce several equal Bundles. Example: build().mRowId("r1").mGetType(2).bundle() holds
         * only m_row_id="r1" and m_get_type=2, and every other key is absent.
         */
        public Bundle bundle() {
            Bundle bundle_ = new Bundle();
            // Each value is written only when its field is non-null, so a key is in the Bundle
            // exactly when its setter was called with a non-null value; the Parser has*() checks
            // depend on this.
            if (mWorkSheetId != null) {
                bundle_.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {
                bundle_.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mWorksheetTemplateEntity != null) {
                // Parcelable model objects go in with putParcelable and are read back with
                // getParcelable plus a cast in the matching Parser getter.
                bundle_.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mProjectId != null) {
                bundle_.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            // putInt takes a primitive, so the Integer is unboxed here; the surrounding null check
            // is what keeps this unboxing from throwing a NullPointerException for an unset field.
            if (mGetType != null) {
                bundle_.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mInstanceId != null) {
                bundle_.putString(Keys.M_INSTANCE_ID, mInstanceId);
            }
            if (mWorkId != null) {
                bundle_.putString(Keys.M_WORK_ID, mWorkId);
            }
            if (mSourceId != null) {
                bundle_.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mClass != null) {
                // Class implements Serializable, which is why putSerializable accepts it under
                // this key.
                bundle_.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mWorkSheetDetail != null) {
                bundle_.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            if (isFromHistoryList != null) {
                // Boolean fields are unboxed the same way as the Integer ones; a false value is
                // still written, so the key is present.
                bundle_.putBoolean(Keys.IS_FROM_HISTORY_LIST, isFromHistoryList);
            }
            if (mRelevanceWorkSheetId != null) {
                bundle_.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
            }
            if (mRelevanceSourceControlId != null) {
                bundle_.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
            }
            if (mIntoCommentActivity != null) {
                bundle_.putBoolean(Keys.M_INTO_COMMENT_ACTIVITY, mIntoCommentActivity);
            }
            if (mAppId != null) {
                bundle_.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetView != null) {
                bundle_.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mStageViewGroupControl != null) {
                bundle_.putParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL, mStageViewGroupControl);
            }
            if (mWorkSheetRowBtn != null) {
                bundle_.putParcelable(Keys.M_WORK_SHEET_ROW_BTN, mWorkSheetRowBtn);
            }
            if (mBtnId != null) {
                bundle_.putString(Keys.M_BTN_ID, mBtnId);
            }
            if (mWorkflowFormProperties != null) {
                // The list type written here must match the getParcelableArrayList call in
                // Parser.mWorkflowFormProperties(), or the read will not find a list under this
                // key.
                bundle_.putParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES, mWorkflowFormProperties);
            }
            if (mReverseRelevanceRowId != null) {
                bundle_.putString(Keys.M_REVERSE_RELEVANCE_ROW_ID, mReverseRelevanceRowId);
            }
            if (mShowContinueCreate != null) {
                bundle_.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
            }
            if (mAutoCount != null) {
                bundle_.putInt(Keys.M_AUTO_COUNT, mAutoCount);
            }
            if (mSourceWorkSheetId != null) {
                bundle_.putString(Keys.M_SOURCE_WORK_SHEET_ID, mSourceWorkSheetId);
            }
            if (mIsAddSunRelevance != null) {
                bundle_.putBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, mIsAddSunRelevance);
            }
            if (mNeedUploadSunRelevance != null) {
                bundle_.putBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, mNeedUploadSunRelevance);
            }
            if (mMasterRowId != null) {
                bundle_.putString(Keys.M_MASTER_ROW_ID, mMasterRowId);
            }
            if (mMasterControlId != null) {
                bundle_.putString(Keys.M_MASTER_CONTROL_ID, mMasterControlId);
            }
            if (mUpdateSunRowPosition != null) {
                bundle_.putInt(Keys.M_UPDATE_SUN_ROW_POSITION, mUpdateSunRowPosition);
            }
            if (mSunRowTitle != null) {
                bundle_.putString(Keys.M_SUN_ROW_TITLE, mSunRowTitle);
            }
            if (mWorkFlowFinish != null) {
                bundle_.putBoolean(Keys.M_WORK_FLOW_FINISH, mWorkFlowFinish);
            }
            if (mHasEditSunRowPermission != null) {
                bundle_.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
            }
            if (mMasterRecord != null) {
                bundle_.putParcelable(Keys.M_MASTER_RECORD, mMasterRecord);
            }
            if (mSheetRecordType != null) {
                bundle_.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
            }
            if (mSunRowId != null) {
                bundle_.putString(Keys.M_SUN_ROW_ID, mSunRowId);
            }
            if (mSharedUrl != null) {
                bundle_.putString(Keys.M_SHARED_URL, mSharedUrl);
            }
            if (mCalendarTimeInMillis != null) {
                // Written as a long; the reader must use getLong, because getInt on this key would
                // not return the stored value.
                bundle_.putLong(Keys.M_CALENDAR_TIME_IN_MILLIS, mCalendarTimeInMillis);
            }
            if (mCanScrollToNextRow != null) {
                bundle_.putBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, mCanScrollToNextRow);
            }
            if (mNextRowIds != null) {
                // A String list written with putStringArrayList; the Parser reads it with
                // getStringArrayList under the same key.
                bundle_.putStringArrayList(Keys.M_NEXT_ROW_IDS, mNextRowIds);
            }
            if (mNeedHandleCreateSetting != null) {
                bundle_.putBoolean(Keys.M_NEED_HANDLE_CREATE_SETTING, mNeedHandleCreateSetting);
            }
            if (mUseLastContent != null) {
                bundle_.putBoolean(Keys.M_USE_LAST_CONTENT, mUseLastContent);
            }
            if (mUseLastContentType != null) {
                bundle_.putInt(Keys.M_USE_LAST_CONTENT_TYPE, mUseLastContentType);
            }
            if (mNeedCheckSunRowLock != null) {
                bundle_.putBoolean(Keys.M_NEED_CHECK_SUN_ROW_LOCK, mNeedCheckSunRowLock);
            }
            if (mIsParentFromWorkFlow != null) {
                bundle_.putBoolean(Keys.M_IS_PARENT_FROM_WORK_FLOW, mIsParentFromWorkFlow);
            }
            if (mRemarkString != null) {
                bundle_.putString(Keys.M_REMARK_STRING, mRemarkString);
            }
            if (mIsAddSingleRelevance != null) {
                bundle_.putBoolean(Keys.M_IS_ADD_SINGLE_RELEVANCE, mIsAddSingleRelevance);
            }
            // The returned Bundle holds only the keys whose setters were called with non-null
            // values; with no setter called it is empty.
            return bundle_;
        }

        /**
         * Final step of the builder chain: each call creates a separate fragment instance with its
         * own newly built arguments Bundle.
         */
        public WorkSheetRecordDetailTabFragment create() {
            WorkSheetRecordDetailTabFragment fragment = new WorkSheetRecordDetailTabFragment();
            // The arguments are attached before the fragment is returned, so the fragment can read
            // them later through parse(getArguments()).
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Read-only view over a Bundle that may be null. For each key there is a has*() test and a
     * getter: object getters return null when the value is missing, and primitive getters return
     * the caller's default.
     */
    public static class Parser {
        /**
         * May be null; it is never replaced after construction, so isNull() gives the same answer
         * for the whole life of the Parser.
         */
        private Bundle bundle;

        /**
         * Private; instances come from the static parse() method.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Guard used by every has*() and getter, so a Parser made from a null Bundle answers
         * "absent" for every key instead of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Tests only that the key exists, not the type of its value; into() relies on this test to
         * decide whether to touch a field at all.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Returns null both when the Bundle is null and when the key is missing, so call
         * hasMWorkSheetId() to tell an absent value from a stored null.
         */
        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            // The cast relies on the Parcelable stored under this key being a
            // WorksheetTemplateEntity, which Builder.mWorksheetTemplateEntity() ensures through
            // its parameter type.
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Returns defaultValue when the Bundle is null or the key is missing. Example: over an
         * empty Bundle, mGetType(7) returns 7; after the builder set 2, it returns 2.
         */
        public int mGetType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMInstanceId() {
            return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
        }

        public String mInstanceId() {
            return isNull() ? null : bundle.getString(Keys.M_INSTANCE_ID);
        }

        public boolean hasMWorkId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
        }

        public String mWorkId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_ID);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters this one is guarded by hasMClass(), so it returns null
            // without a lookup when the key is missing; the value is cast through the library's
            // silentCast, given the field name, the expected class name, a null fallback and TAG.
            return hasMClass() ? Utils.<java.lang.Class>silentCast("mClass",bundle.getSerializable(Keys.M_CLASS),java.lang.Class.class.getName(),null,TAG) : null;
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            return isNull() ? null : (WorkSheetDetail) bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasIsFromHistoryList() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_HISTORY_LIST);
        }

        /**
         * A stored false comes back as false, not as defaultValue, because the key is present; the
         * default applies only when the key is missing.
         */
        public boolean isFromHistoryList(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, defaultValue);
        }

        public boolean hasMRelevanceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public String mRelevanceWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public boolean hasMRelevanceSourceControlId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public String mRelevanceSourceControlId() {
            return isNull() ? null : bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public boolean hasMIntoCommentActivity() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT_ACTIVITY);
        }

        public boolean mIntoCommentActivity(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, defaultValue);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMStageViewGroupControl() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public WorksheetTemplateControl mStageViewGroupControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public boolean hasMWorkSheetRowBtn() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public WorkSheetRowBtn mWorkSheetRowBtn() {
            return isNull() ? null : (WorkSheetRowBtn) bundle.getParcelable(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public boolean hasMBtnId() {
            return !isNull() && bundle.containsKey(Keys.M_BTN_ID);
        }

        public String mBtnId() {
            return isNull() ? null : bundle.getString(Keys.M_BTN_ID);
        }

        public boolean hasMWorkflowFormProperties() {
            return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_FORM_PROPERTIES);
        }

        public ArrayList<WorkflowFormProperties> mWorkflowFormProperties() {
            // Returns the list read back from the Bundle, or null when the Bundle is null or has
            // no list under this key.
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES);
        }

        public boolean hasMReverseRelevanceRowId() {
            return !isNull() && bundle.containsKey(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public String mReverseRelevanceRowId() {
            return isNull() ? null : bundle.getString(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public boolean hasMShowContinueCreate() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
        }

        public boolean hasMAutoCount() {
            return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
        }

        /**
         * Same pattern as mGetType(int): the default is returned for a null Bundle or a missing
         * key, and otherwise the stored int, which can be 0.
         */
        public int mAutoCount(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
        }

        public boolean hasMSourceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public String mSourceWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public boolean hasMIsAddSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SUN_RELEVANCE);
        }

        public boolean mIsAddSunRelevance(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMNeedUploadSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
        }

        public boolean mNeedUploadSunRelevance(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMMasterRowId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_ROW_ID);
        }

        public String mMasterRowId() {
            return isNull() ? null : bundle.getString(Keys.M_MASTER_ROW_ID);
        }

        public boolean hasMMasterControlId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_CONTROL_ID);
        }

        public String mMasterControlId() {
            return isNull() ? null : bundle.getString(Keys.M_MASTER_CONTROL_ID);
        }

        public boolean hasMUpdateSunRowPosition() {
            return !isNull() && bundle.containsKey(Keys.M_UPDATE_SUN_ROW_POSITION);
        }

        public int mUpdateSunRowPosition(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, defaultValue);
        }

        public boolean hasMSunRowTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_TITLE);
        }

        public String mSunRowTitle() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_ROW_TITLE);
        }

        public boolean hasMWorkFlowFinish() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FINISH);
        }

        public boolean mWorkFlowFinish(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_WORK_FLOW_FINISH, defaultValue);
        }

        public boolean hasMHasEditSunRowPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
        }

        public boolean mHasEditSunRowPermission(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue);
        }

        public boolean hasMMasterRecord() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_RECORD);
        }

        public AddRowMasterRecord mMasterRecord() {
            return isNull() ? null : (AddRowMasterRecord) bundle.getParcelable(Keys.M_MASTER_RECORD);
        }

        public boolean hasMSheetRecordType() {
            return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
        }

        public int mSheetRecordType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
        }

        public boolean hasMSunRowId() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_ID);
        }

        public String mSunRowId() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_ROW_ID);
        }

        public boolean hasMSharedUrl() {
            return !isNull() && bundle.containsKey(Keys.M_SHARED_URL);
        }

        public String mSharedUrl() {
            return isNull() ? null : bundle.getString(Keys.M_SHARED_URL);
        }

        public boolean hasMCalendarTimeInMillis() {
            return !isNull() && bundle.containsKey(Keys.M_CALENDAR_TIME_IN_MILLIS);
        }

        /**
         * Read with getLong to match the putLong in Builder.bundle().
         */
        public long mCalendarTimeInMillis(long defaultValue) {
            return isNull() ? defaultValue : bundle.getLong(Keys.M_CALENDAR_TIME_IN_MILLIS, defaultValue);
        }

        public boolean hasMCanScrollToNextRow() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SCROLL_TO_NEXT_ROW);
        }

        public boolean mCanScrollToNextRow(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, defaultValue);
        }

        public boolean hasMNextRowIds() {
            return !isNull() && bundle.containsKey(Keys.M_NEXT_ROW_IDS);
        }

        public ArrayList<String> mNextRowIds() {
            // Returns null when the key is missing; a list that was stored empty comes back as an
            // empty list, not null.
            return isNull() ? null : bundle.getStringArrayList(Keys.M_NEXT_ROW_IDS);
        }

        public boolean hasMNeedHandleCreateSetting() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_HANDLE_CREATE_SETTING);
        }

        public boolean mNeedHandleCreateSetting(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_HANDLE_CREATE_SETTING, defaultValue);
        }

        public boolean hasMUseLastContent() {
            return !isNull() && bundle.containsKey(Keys.M_USE_LAST_CONTENT);
        }

        public boolean mUseLastContent(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_USE_LAST_CONTENT, defaultValue);
        }

        public boolean hasMUseLastContentType() {
            return !isNull() && bundle.containsKey(Keys.M_USE_LAST_CONTENT_TYPE);
        }

        public int mUseLastContentType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_USE_LAST_CONTENT_TYPE, defaultValue);
        }

        public boolean hasMNeedCheckSunRowLock() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_CHECK_SUN_ROW_LOCK);
        }

        public boolean mNeedCheckSunRowLock(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_CHECK_SUN_ROW_LOCK, defaultValue);
        }

        public boolean hasMIsParentFromWorkFlow() {
            return !isNull() && bundle.containsKey(Keys.M_IS_PARENT_FROM_WORK_FLOW);
        }

        public boolean mIsParentFromWorkFlow(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_PARENT_FROM_WORK_FLOW, defaultValue);
        }

        public boolean hasMRemarkString() {
            return !isNull() && bundle.containsKey(Keys.M_REMARK_STRING);
        }

        public String mRemarkString() {
            return isNull() ? null : bundle.getString(Keys.M_REMARK_STRING);
        }

        public boolean hasMIsAddSingleRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SINGLE_RELEVANCE);
        }

        public boolean mIsAddSingleRelevance(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_ADD_SINGLE_RELEVANCE, defaultValue);
        }

        /**
         * Copies each argument into the matching fragment field, and only for keys present in the
         * Bundle, so fields whose keys are missing keep whatever value the fragment already had.
         * Example: with only m_row_id="r1" stored, target.mRowId becomes "r1" and every other
         * field is left untouched. The assignments do not depend on one another, so their order
         * has no effect.
         */
        public void into(WorkSheetRecordDetailTabFragment target) {
            // Each copy is gated by its has*() test; without the gate, an absent String key would
            // overwrite the field with null.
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
            // The target's current value is passed as the default, so if the key held a value that
            // getInt cannot return as an int, Android's Bundle falls back to that default and the
            // field keeps its old value.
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
            // The field is set to the cast result, which can be null if silentCast does not return
            // the stored value.
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMWorkSheetDetail()) {
                target.mWorkSheetDetail = mWorkSheetDetail();
            }
            if (hasIsFromHistoryList()) {
                // Same default-passing rule as the int fields: the field's own current boolean
                // serves as the fallback.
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
            if (hasMBtnId()) {
                target.mBtnId = mBtnId();
            }
            if (hasMWorkflowFormProperties()) {
                // The field gets the list read back from the arguments, not the list that was
                // given to the builder.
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
            if (hasMCalendarTimeInMillis()) {
                // Passes the current long field as the default, matching how the other primitive
                // fields are copied.
                target.mCalendarTimeInMillis = mCalendarTimeInMillis(target.mCalendarTimeInMillis);
            }
            if (hasMCanScrollToNextRow()) {
                target.mCanScrollToNextRow = mCanScrollToNextRow(target.mCanScrollToNextRow);
            }
            if (hasMNextRowIds()) {
                // Assigned only when the key is present, so a fragment field already holding a
                // list is not cleared when no list was passed.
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
            if (hasMIsParentFromWorkFlow()) {
                target.mIsParentFromWorkFlow = mIsParentFromWorkFlow(target.mIsParentFromWorkFlow);
            }
            if (hasMRemarkString()) {
                target.mRemarkString = mRemarkString();
            }
            if (hasMIsAddSingleRelevance()) {
                // Last copy; after into() returns, every field whose key was present has been set,
                // and none of the other fields were changed.
                target.mIsAddSingleRelevance = mIsAddSingleRelevance(target.mIsAddSingleRelevance);
            }
        }
    }
}
