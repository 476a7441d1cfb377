/*
 * Holds the state of a worksheet record detail screen and hands it back to the injected presenter
 * through the view interface. The host wires it up with setters for the toolbar, action listener,
 * worksheet id, tab fragment and button strip. The presenter pushes results through render and
 * load callbacks, which only store what they receive. Getters return those fields, and several
 * boolean flags combine into derived answers such as isAddRecord. The lists are created once and
 * returned as the same objects, so callers that change them change the fragment's state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements ITaskCommentView.OnTaskCommentDeletedListener, IWorkSheetRecordDetailFragmentView {

    /**
     * SOURCE retention drops this annotation after compilation. The constants are not in order
     * (NoUse 0, Use 1, Default 3), so compare them by name and never by rank.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UseLastContentType {
        int Default = 3;
        int NoUse = 0;
        int Use = 1;
    }

    /**
     * bindPresenter hands this field to the base class, so the field is null until injection has
     * run.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    Toolbar mToolbar;

    RecyclerView mRecyclerViewCreate;

    String mInstanceId;
    String mWorkSheetId;
    String mWorkId;
    private boolean mIsAddRecord;
    private boolean mIsBtnAddRow;
    private boolean mIsEditMode;
    private boolean mIsEditRow;
    private boolean mIsBtnEditRow;
    private boolean mBtnEditInitEnd;
    /**
     * Exposed through isUpdateRow as a raw int rather than a boolean.
     */
    int mSheetRecordType;
    /**
     * Written only through setCanEditable, which stores the inverse of its argument.
     */
    private boolean mIsFromBin;
    private boolean mIsFromWorkFlow;    //是否是从工作流跳转过来的详情页;
    private boolean mChangeRelvanceRow;

    /**
     * These two cache flags start false and are reported by hasControlQuerysCatch and
     * hasControlRulesCatch.
     */
    private boolean mHasQueryCache;
    private boolean mHasRuleCache;
    private boolean mNeedCheckLoaded;
    private boolean mHasBtnBottom;

    public String mRemarkString;
    private LinearLayout mLLBtnListView;

    /**
     * LinkedHashMap keeps insertion order, so a caller iterating the map returned by
     * getShowErrMsgHasMap sees entries in the order they were put.
     */
    private LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();
    /**
     * Returned by getPiliangRowIds as this same list object; callers fill or clear it in place.
     */
    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    /**
     * getUpdateControls and getUpdatePosLists both return this one list, so a change made through
     * either getter shows up in the other.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * Shared out through getGiveUpdateTempControls, again as this same object.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();

    private AppDetailData mAppDetailData;
    WorkSheetDetail mWorkSheetDetail;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    private List<WorkSheetQuery> mWorkSheetQueries;
    private SummaryRole mSummaryRole;
    private RowDetailData mRowDetailData;
    private WorksheetTemplateControl mSectionControl;
    public OnRecordDetailActionListener mOnRecordDetailActionListener;

    /**
     * These location fields are reset together by clearCityData, so a new location field needs a
     * line there too.
     */
    private String mProvince;//默认记录的是省份
    private String mCity;
    private String mArea;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private String mLastCityId;
    /**
     * Starts true; setIsFirstHandleRelevanceControl is the only way it changes.
     */
    private boolean isFirstHandleRelevanceControl = true;
    private String mCityValue;
    private boolean hasDeletePermission;
    /**
     * Each fragment instance draws its own random id, so two open detail fragments never report
     * the same event id.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * A second, separate random id, kept apart from mEventBusId so batch sub-row events have their
     * own channel.
     */
    private String mAddSunRowBatchEventId = UUID.randomUUID().toString();
    /**
     * Starts as an empty list, so getControlRules never returns null.
     */
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();

     Class mClass;

  private ArrayList<WorksheetTemplateControl>mOrginAllControls=new ArrayList<>();

    /**
     * getThisClass and getmClass both return mClass, which stays null unless something assigns it.
     */
    public Class getThisClass() {
        return this.mClass;
    }

    public ArrayList<WorksheetTemplateControl> getOrginAllControls() {
        return this.mOrginAllControls;
    }


    /**
     * Implemented by the host; the fragment keeps the instance in a public field after
     * setOnRecordDetailActionListener.
     */
    public interface OnRecordDetailActionListener {
        void refreshOwnerItem();

        void changeToEditMode(boolean isEdit);

        void changeToOcrBlackMode(boolean isOcrBlack);

        void onNextRowClick();

        void onLastSunRowClick();

        void onNextSunRowClick();

        void refreshMenu();
    }

    @Override
    public void setOnRecordDetailActionListener(OnRecordDetailActionListener onRecordDetailActionListener) {
        // Stored without a null check, so callers must check the field before calling through it.
        mOnRecordDetailActionListener = onRecordDetailActionListener;
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void setHasBtn(boolean hasBtnBottom) {
        mHasBtnBottom = hasBtnBottom;
    }

    public void setBtnListView(LinearLayout LLView) {
        mLLBtnListView = LLView;
    }

    @Override
    public void setWorkSheetId(String workSheetId) {
        mWorkSheetId = workSheetId;
    }

    public void setDetailTabFragment(WorkSheetRecordDetailTabFragment fragment) {
        mWorkSheetRecordDetailTabFragment = fragment;
    }

    @Override
    public boolean isHasDeletePermission() {
        return hasDeletePermission;
    }

    @Override
    public String getEventBusId() {
        return mEventBusId;
    }

    @Override
    public String getAddSunRowBatchEventId() {
        return mAddSunRowBatchEventId;
    }

    public void setIsFirstHandleRelevanceControl(boolean isFirstHandleRelevanceControl) {
        this.isFirstHandleRelevanceControl = isFirstHandleRelevanceControl;
    }

    public RecyclerView getRelevanceView() {
        return mRecyclerViewCreate;
    }

    public ArrayList<WorksheetTemplateControl> getGiveUpdateTempControls() {
        return tempControls;
    }

    @Override
    protected int getLayoutId() {
        // The fragment reuses the record detail layout resource as its content view.
        return com.lorbedor.R.layout.activity_work_sheet_record_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void renderSubUsers(List<Contact> contact) {

    }

    @Override
    public void renderWorkSheetQuery(List<WorkSheetQuery> list) {
        // The list is stored as given, without a copy, so later changes to it by the presenter are
        // visible here.
        mWorkSheetQueries = list;
    }

    @Override
    public AppDetailData getAppDetailData() {
        return mAppDetailData;
    }

    @Override
    public void loadCurrentCompany(Company company) {

    }

    @Override
    public void renderSunRowDetail(RowDetailData rowDetailData) {
        // Overwrites any earlier row detail; getRowDetailData returns whatever was stored last.
        mRowDetailData = rowDetailData;
    }

    @Override
    public Class getmClass() {
        return mClass;
    }

    @Override
    public RowDetailData getRowDetailData() {
        return mRowDetailData;
    }

    public ArrayList<WorksheetTemplateControl> getUpdateControls() {
        return mUpdateControls;
    }

    @Override
    public ArrayList<WorksheetTemplateControl> getUpdatePosLists() {
        return mUpdateControls;
    }

    @Override
    public boolean isAddRecord() {
        // True if any of the three flags is set. For example, with only mIsBtnEditRow true, this
        // returns true while isOnlyAddRecord and isBtnAddRow both return false.
        return mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow;
    }

    @Override
    public int isUpdateRow() {
        return mSheetRecordType;
    }

    @Override
    public boolean isBtnAddRow() {
        return mIsBtnAddRow;
    }

    @Override
    public boolean isOnlyAddRecord() {
        return mIsAddRecord;
    }

    @Override
    public String getInstanceId() {
        return mInstanceId;
    }

    @Override
    public String getWorkSheetId() {
        return mWorkSheetId;
    }

    public WorksheetTemplateControl getSectionControl() {
        return mSectionControl;
    }

    @Override
    public String getWorkId() {
        return mWorkId;
    }

    @Override
    public boolean isEditMode() {
        return mIsEditMode;
    }

    @Override
    public void setCanEditable(boolean canEditable) {
        // setCanEditable(false) sets mIsFromBin to true, and setCanEditable(true) sets it to
        // false.
        mIsFromBin = !canEditable;
    }

    @Override
    public boolean hasControlRulesCatch() {
        return mHasRuleCache;
    }

    @Override
    public boolean hasControlQuerysCatch() {
        return mHasQueryCache;
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        mSummaryRole = summaryRole;
    }

    @Override
    public List<WorkSheetControlRule> getControlRules() {
        return mWorkSheetControlRules;
    }

    @Override
    public void clearRemarkString() {
        // Resets to the empty string rather than null, so later string calls on mRemarkString do
        // not throw.
        mRemarkString = "";
    }

    @Override
    public boolean isFromWorkFlow() {
        return mIsFromWorkFlow;
    }

    @Override
    public boolean isChangeRelevanceRow() {
        return mChangeRelvanceRow;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetail() {
        return mWorkSheetDetail;
    }

    @Override
    public WorkSheetRowBtn getWorkSheetRowBtn() {
        return mWorkSheetRowBtn;
    }

    /**
     * Despite the field-like name, this is the interface method that reports the button edit-row
     * flag.
     */
    @Override
    public boolean mIsBtnEditRow() {
        return mIsBtnEditRow;
    }

    @Override
    public ArrayList<String> getPiliangRowIds() {
        return mPiliangRowIds;
    }

    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData workSheetAndRowIdData) {

    }

    private void sendClosEvent() {

    }

    @Override
    public boolean isEditRow() {
        return mIsEditRow;
    }

    @Override
    public boolean isBtnEditInitEnd() {
        return mBtnEditInitEnd;
    }

    private void updateComment() {

    }

    @Override
    public void needCheckLoaded() {
        // Only sets the flag to true; nothing in this class sets it back to false.
        mNeedCheckLoaded = true;
    }

    public LinkedHashMap<String,String> getShowErrMsgHasMap() {
        return mShowErrMsgHasMap;
    }

    private void  clearCityData() {
        // Every value becomes an empty string rather than null, which keeps later string
        // comparisons from throwing.
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }
    /**
     * 获取Date类型的filedType
     *
     * @param c 日期格式的一个字母 Y M d h m
     * @return 日期类型: 1 2 5 10 12
     */
    private int getDateFiledByChar(char c) {
        switch (c) {
            case 'Y':
                return 1;

            case 'M':
                return 2;

            case 'd':
                return 5;

            case 'h':
                return 10;

            case 'm':
                return 12;

            default:
                return 0;
        }

    }

    private boolean isNeedCheckSunRowLock(SunRowData data) {
        // The data argument is ignored; the result depends only on the two add flags. For example,
        // mIsAddRecord false and mIsBtnAddRow false gives true, and either flag true gives false.
        // mIsBtnEditRow does not affect the result.
        return !mIsAddRecord && !mIsBtnAddRow;
    }


    private void showLogShowOrHide(WorksheetTemplateControl control) {

    }

}
