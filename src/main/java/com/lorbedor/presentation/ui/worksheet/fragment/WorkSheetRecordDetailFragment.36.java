/*
 * Shows the detail of one worksheet record and keeps per-field edit rights in step with the sheet
 * view, workflow settings and the user's role. The presenter first delivers the sheet
 * configuration to renderWorkSheetDetail, which for an existing record asks for the row. The row
 * then comes back through renderDetail. That method rewrites each control's permission strings and
 * editability, pulls out a title control, and starts async lookups for related rows, embeds and
 * barcodes. It then drops controls flagged for removal, snapshots the rest and hands them to the
 * adapter. mWorkSheetDetail, mRowDetailData, mTitleControl and the control snapshots are shared by
 * these steps, so the sheet detail must arrive before the row for view hiding to apply.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view for the injected presenter and forwards menu and navigation changes to the host
 * through OnRecordDetailActionListener.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Issues every load; results return through the render methods of this fragment.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private IWorkSheetRowCommentView mIWorkSheetRowCommentView;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Entries whose mId matches a control's id override that control's editability, required flag
     * and title colour in renderDetail.
     */
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties; // 填写权限下的可填写字段

    private RowDetailData mRowDetailData;
    public OnRecordDetailActionListener mOnRecordDetailActionListener;
    private boolean hasDeletePermission;
    /**
     * When non-empty, this text is used as the screen title in place of the title control's value.
     */
    String mSunRowTitle;
    String mRowId;
    /**
     * Passed unchanged to getRowById when the row is requested.
     */
    int mGetType = 1;
    /**
     * Stays -1 by default; the draft count is requested only while it is negative.
     */
    int mUpdateSunRowPosition = -1;
    private String mTitleStr;
    private WorksheetTemplateControl mTitleControl;
    private boolean mIsAddRecord;


    /**
     * Rebuilt on every renderDetail with clones of the row's controls, so later edits to the live
     * controls do not reach it.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();

    private boolean mIsFromWorkFlow;
    boolean mWorkFlowFinish; // 是否是流程的终点
    /**
     * Holds the same control objects given to the adapter, not clones; it is cleared and refilled
     * on each renderDetail.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    /**
     * Cleared at the start of each renderDetail snapshot so rule-hidden state never carries over
     * between rows.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();// 记录那些自定义事件控制的隐藏
    private boolean mIsFromDraft;
    private boolean mIsFromBin;

    String mWorkSheetId;
    String mAppId;
    private String mExterUserAppId;//外部门户当前所在应用的应用id;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    WorkSheetView mWorkSheetView;
    private boolean mIsBtnEditRow, mIsBtnAddRow;

    WorkSheetDetail mWorkSheetDetail;
    boolean mIsAddSunRelevance;
    /**
     * Shared parser for control values that hold JSON lists.
     */
    private static Gson mGson = new Gson();

    private AppDetailData mAppDetailData;

    private boolean mIsEditRow; // 是否时编辑子表记录
    boolean mHasEditSunRowPermission;

    /**
     * renderDetail ends with refreshMenu, and renderWorkSheetDetail calls refreshOwnerItem for
     * existing records.
     */
    public interface OnRecordDetailActionListener {
        void onNextSunRowClick();

        void onLastSunRowClick();

        void refreshMenu();

        void refreshOwnerItem();

        void changeToEditMode(boolean enable);

        void changeToOcrBlackMode(boolean isBlackMode);

        void onNextRowClick();
    }



    /**
     * Mutates the incoming RowDetailData in place, so permission strings and values seen by the
     * adapter are the adjusted ones, not the server's.
     */
    @Override
    public void renderDetail(RowDetailData rowDetail, boolean isLastPage) {

        // Draft records are always editable regardless of what the server returned.
        if (mIsFromDraft) {
            rowDetail.allowEdit = true;
        }
        if (mIsFromDraft) {
            rowDetail.allowEdit = true;
        }
        try {
            // Runs only when a view id is set and the sheet's view list is loaded. It takes the
            // first view whose viewId matches, then marks every row control listed in that view's
            // hidden ids.
            if (!TextUtils.isEmpty(getWorkSheetViewId())
                    && mWorkSheetDetail != null && mWorkSheetDetail.mWorkSheetViews != null) {
                // 隐藏已设定为隐藏的字段
                WorkSheetView updateObject = null;
                Iterator<WorkSheetView> it = mWorkSheetDetail.mWorkSheetViews.iterator();
                while (it.hasNext()) {
                    WorkSheetView cur = it.next();
                    if (getWorkSheetViewId().equals(cur.viewId)) {
                        updateObject = cur;
                        break;
                    }
                }
                // Both lists must be non-null, although only the hidden-id list is actually read.
                if (updateObject != null && updateObject.mHideControlIds != null && updateObject.showControls != null) {
                    if (!updateObject.mHideControlIds.isEmpty()) {
                        for (String hideId : updateObject.mHideControlIds) {
                            for (WorksheetTemplateControl rowWorksheetTemplateControl : rowDetail.receiveControls) {
                                if (rowWorksheetTemplateControl.mControlId.equals(hideId)) {
                                    // Hidden title controls are flagged for removal and dropped
                                    // later; their title clone is kept separately.
                                    if (rowWorksheetTemplateControl.mAttribute == 1) {
                                        rowWorksheetTemplateControl.needRemove = true;
                                    }
                                }
                                if (rowWorksheetTemplateControl.mControlId.equals(hideId)) {
                                    if (!TextUtils.isEmpty(rowWorksheetTemplateControl.fieldPermission)) {
                                        // The first character of fieldPermission becomes '0' and
                                        // the rest is kept, e.g. "101" becomes "001"; an empty
                                        // value becomes "011".
                                        rowWorksheetTemplateControl.fieldPermission = rowWorksheetTemplateControl.fieldPermission.substring(1, rowWorksheetTemplateControl.fieldPermission.length());
                                        rowWorksheetTemplateControl.fieldPermission = "0" + rowWorksheetTemplateControl.fieldPermission;
                                    } else {
                                        rowWorksheetTemplateControl.fieldPermission = "011";
                                    }
                                    rowWorksheetTemplateControl.isViewHideControl = true;
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any failure here, such as a control with a null id, is swallowed so the record still
            // renders with the permissions already applied.
            e.printStackTrace();
        }
        // 从工作表中进入子表详情，给予控件全部权限
        if (mHasEditSunRowPermission && !isWorkSheetNormalType()) {
            rowDetail.allowEdit = true;
            if (rowDetail != null && rowDetail.receiveControls != null) {
                for (WorksheetTemplateControl worksheetTemplateControl : rowDetail.receiveControls) {
                    worksheetTemplateControl.controlPermissions = "111";
                    worksheetTemplateControl.fieldPermission = "111";
                }
            }
        }
        // 流程入口处，自定义设置字段权限
        if (mIsFromWorkFlow && !rowDetail.isNewConfig) {
            if (rowDetail != null && rowDetail.receiveControls != null) {
                for (WorksheetTemplateControl worksheetTemplateControl : rowDetail.receiveControls) {
                    if (TextUtils.isEmpty(worksheetTemplateControl.fieldPermission)) {
                        worksheetTemplateControl.fieldPermission = "111";
                    } else {
                        try {
                            worksheetTemplateControl.fieldPermission = "1" + worksheetTemplateControl.fieldPermission.substring(1);
                        } catch (Exception e) {
                            worksheetTemplateControl.fieldPermission = "111";
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Stored before the control loop because that loop reads allowEdit through this field.
        mRowDetailData = rowDetail;
        mAdapter.setIsUpdateRow(isUpdateRow());
        // In workflow mode the row id from the response replaces mRowId so the entity key built
        // next refers to the fetched row.
        if (mIsFromWorkFlow) {
            mRowId = rowDetail.rowId;
        }
        // Key has the form sheetId|rowId, e.g. "ws1" and "r9" give "ws1|r9".
        mAdapter.setEntityIdName(mWorkSheetId + "|" + mRowId, mTitleStr);
        mAdapter.setRowDetailData(rowDetail);
        //当是新通知方案时判断打开当前记录详情的人与流程节点填写人是否一致  true不一致就只能查看不能填写
        if (rowDetail.isNewConfig) {
            if (rowDetail.isNewNotifyHasPermission()){
                mAdapter.setHasPermission(rowDetail.allowEdit);
            } else {
                mAdapter.setHasPermission(false);
            }
        } else {
            // For old-style configs a finished workflow node forces read-only even when the row
            // allows editing.
            mAdapter.setHasPermission(mWorkFlowFinish ? false : rowDetail.allowEdit);
        }
        if (rowDetail.receiveControls.isEmpty()) {
            WorksheetTemplateControl titleControl = new WorksheetTemplateControl();
            titleControl.mType = 103;
            titleControl.value = rowDetail.titleName;

            if (!isWorkSheetNormalType()) {//工作表类型
            }
        }
        // Reset on every render so clones from an earlier row are never mixed in.
        tempControls = new ArrayList<>();
        boolean canEdit;
        for (WorksheetTemplateControl control : rowDetail.receiveControls) {
            // A row without edit rights makes every control read-only; per-field permissions below
            // cannot re-enable them.
            if (!mRowDetailData.allowEdit) {
                //假如发现角色无权编辑则不可编辑
                control.mCanEditable = false;
            }
            //假如允许编辑则判断是否有单个字段权限
            if (!TextUtils.isEmpty(control.controlPermissions) && control.controlPermissions.length() == 3) {
                canEdit = '1' == control.controlPermissions.charAt(1);
                if (mRowDetailData.allowEdit) {
                    control.mCanEditable = canEdit;
                }
            }
            // 设置当前人负责字段的字段
            if (mWorkflowFormProperties != null && mWorkflowFormProperties.size() > 0) {
                for (WorkflowFormProperties properties : mWorkflowFormProperties) {
                    if (TextUtils.equals(control.mControlId, properties.mId)) {
                        control.mCanEditable = true;
                        control.mRequired = false;
                        switch (properties.mProperty) {
                            case 1:
                                control.mCanEditable = false;
                                break;
                            case 2:
                                control.mCanEditable = true;
                                control.mTitleColor = Color.parseColor("#2196F3");
                                break;
                            case 3:
                                control.mCanEditable = true;
                                control.mRequired = true;
                                control.mTitleColor = Color.parseColor("#2196F3");
                                break;
                            case 4:
                                control.mCanEditable = false;
                                control.mDisable = true;
                                break;
                        }
                        break;
                    }
                }
            }

            if (control.mAttribute == 1/*是字段是否是标题*/) {
                // The title is cloned so the type and value changes below do not alter the control
                // in the row list.
                mTitleControl = control.clone();

                if (mIWorkSheetRowCommentView != null) {
                    mIWorkSheetRowCommentView.setRowName(TextUtils.isEmpty(mTitleControl.value) ? getString(R.string.unnamed) : mTitleControl.value);
                }
                // For a type-29 title the value is a JSON list; the first entry's name becomes the
                // title text, and a parse failure leaves the raw value.
                if (control.mType == 29) {
                    //关联记录在是标题的情况下需要
                    try {
                        List<WorkSheetRelevanceRowData> list = new Gson().fromJson(
                                control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                        if (list != null && list.size() > 0) {
                            mTitleControl.value = list.get(0).name;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The clone becomes type 103 and keeps the original type in mOrginType; needRemove
                // is cleared on the clone even if the view hid the original.
                mTitleControl.mType = 103;
                mTitleControl.mOrginType = control.mType;
                mTitleControl.needRemove = false;
            } else if (control.mType == 29) {
                // Non-title type-29 controls load their related rows without forcing an adapter
                // reset.
                checkRelevanceRowControlIds(control, false);
            } else if (control.mType == 45 && TextUtils.isEmpty(control.divEmbledUrl)
                    && (control.mDataSource.contains("$") || control.mDataSource.contains("reportid"))) {
                mPresenter.calculateDetailDivEmbedValue(control, rowDetail.receiveControls, mAppDetailData, mRowDetailData);
            } else if (control.mType == 16) {
                // Only on the last page, the value is reparsed and reformatted with a pattern
                // chosen by its length: 19 characters use seconds, 16 use minutes and 10 use the
                // date only. Other lengths are left as they are.
                if (isLastPage) {
                    if (!TextUtils.isEmpty(control.value)) {
                        if (control.value.length() == 19) {
                            control.value = DateUtil.getStr(DateUtil.getDateFromAPI(control.value, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                        } else if (control.value.length() == 16) {
                            control.value = DateUtil.getStr(DateUtil.getDateFromAPI(control.value, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                        } else if (control.value.length() == 10) {
                            control.value = DateUtil.getStr(DateUtil.getDateFromAPI(control.value, "yyyy-MM-dd"), "yyyy-MM-dd");
                        }
                    }
                }
            } else if (control.mType == 18) {
                // The value is a JSON list of up to two date strings. Each non-empty end is parsed
                // with the seconds pattern and reformatted. The result is always a two-element
                // list, so a single entry gives [formatted, ""].
                if (isLastPage) {
                    ArrayList<String> rangeData = mGson.fromJson(control.value
                            , new TypeToken<List<String>>() {
                            }.getType());
                    ArrayList<String> resultData = new ArrayList<>();
                    String orgin = "";
                    String last = "";
                    if (rangeData != null && !rangeData.isEmpty()) {
                        if (!TextUtils.isEmpty(rangeData.get(0))) {
                            orgin = DateUtil.getStr(DateUtil.getDateFromAPI(rangeData.get(0), "yyyy-MM-dd HH:mm:ss"));
                        }
                        if (rangeData.size() > 1 && !TextUtils.isEmpty(rangeData.get(1))) {
                            last = DateUtil.getStr(DateUtil.getDateFromAPI(rangeData.get(1), "yyyy-MM-dd HH:mm:ss"));
                        }
                    }
                    resultData.add(orgin);
                    resultData.add(last);
                    control.value = mGson.toJson(resultData);
                }
            }
        }
        if (mTitleControl == null) {
            WorksheetTemplateControl titleControl = new WorksheetTemplateControl();
            if (mWorkSheetDetail != null
                    && mWorkSheetDetail.template != null
                    && mWorkSheetDetail.template.mControls != null) {
                WorksheetTemplateControl detailTitleControl = getTitleControlByWorkSheetDetail(mWorkSheetDetail);
                if (detailTitleControl != null) {
                    titleControl = detailTitleControl.clone();
                    titleControl.mType = 103;
                    titleControl.value = rowDetail.titleName;
                    titleControl.mOrginType = detailTitleControl.mType;
                }

            }
            if (!isWorkSheetNormalType()) {
            }
        }

        if (mIsEditRow && mTitleControl != null) {
            int titleControlIndex = rowDetail.receiveControls.indexOf(mTitleControl);
            if (!rowDetail.receiveControls.contains(mTitleControl)) {
                if (!isWorkSheetNormalType()) {//工作表类型
                }
            }
        }

        // Drops controls flagged needRemove. Every control, removed or kept, is still cloned into
        // tempControls.
        Iterator<WorksheetTemplateControl> rowDetailIterator = rowDetail.receiveControls.iterator();
        while (rowDetailIterator.hasNext()) {
            WorksheetTemplateControl control = rowDetailIterator.next();
            if (control.needRemove) {
                rowDetailIterator.remove();
            }

            if (control != null) {
                tempControls.add(control.clone());
            }
        }

        //更新评论列表
        updateComment();

        // The snapshot is taken after removal, so view-hidden titles are not part of the original
        // data for rule-based showing and hiding.
        try {
            if (mOrginAllControls != null) {
                mOrginAllControls.clear();
            }
            if (mRuleHideControls != null) {
                mRuleHideControls.clear();
            }
            // 记录初始所有控件(作为控件的规则显示隐藏时的原始数据)
            mOrginAllControls.addAll(rowDetail.receiveControls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate list is passed so the adapter does not hold the same list object as
        // rowDetail.receiveControls.
        ArrayList<WorksheetTemplateControl> adapterControl = new ArrayList<>();
        adapterControl.addAll(rowDetail.receiveControls);
        renderControls(adapterControl, true, false);

        // For each type-30 control, every type-47 control whose mDataSource contains that
        // control's id gets its data source resolved by the presenter. This scans the combined
        // list once per type-30 control.
        for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
            if (control.mType == 30) {
                //条形码处理，需要通过id找到对应的条形码类控件对dataSource进行处理
                for (WorksheetTemplateControl workSheetCtrlEntity : getControlsAndRuleHideControls()) {
                    if (workSheetCtrlEntity.getType() == 47 && workSheetCtrlEntity.mDataSource.contains(control.mControlId)) {
                        mPresenter.getControlBarCodeDateSource(workSheetCtrlEntity, control, mAppDetailData, true);
                    }
                }
            }
        }
        // Delete rights come from the row and are read when the menu is rebuilt by the call below.
        hasDeletePermission = mRowDetailData.allowDelete;

        invalidateMoreActionMenu();

    }

    @Override
    public void renderDetailAdvancedSetting(WorkSheetDetailAdvanceSetting workSheetDetailAdvanceSetting) {
        // The setting is dropped if the sheet detail has not loaded, but handleSheetAdvanceSetting
        // runs either way.
        if (mWorkSheetDetail != null) {
            mWorkSheetDetail.mWorkSheetDetailAdvanceSetting = workSheetDetailAdvanceSetting;
        }
        handleSheetAdvanceSetting();
    }

    /**
     * 是否是工作表类型
     */
    private boolean isWorkSheetNormalType() {
        // Type 2 counts as non-normal, and a missing sheet detail also returns false.
        return mWorkSheetDetail != null && mWorkSheetDetail.type != 2;
    }

    /**
     * 获取关联表的关联字段
     */
    private void checkRelevanceRowControlIds(WorksheetTemplateControl control, boolean needResetAdapter) {
        if (control.mType != 29)
            return;
        if (control.relationControls != null && !control.relationControls.isEmpty()) {
            if (control.relationControls.size() < 4) {
                control.relationControls.size();
            }
            // A parse failure is logged and leaves an empty list; a null result from a null value
            // is caught by the check below.
            String value = control.value;
            ArrayList<WorkSheetRelevanceRowData> info = new ArrayList<>();
            try {
                info = mGson.fromJson(value
                        , new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
            } catch (Exception e) {
                L.e(e);
            }
            if (info != null && info.size() > 0) {
                // This local shadows the field: the related sheet id comes from the control's data
                // source, not the current sheet.
                String mWorkSheetId = control.mDataSource;
                ArrayList<String> rowSids = new ArrayList<>();
                for (WorkSheetRelevanceRowData relevanceRowData : info) {
                    if (!TextUtils.isEmpty(relevanceRowData.sid)) {
                        rowSids.add(relevanceRowData.sid);
                    }
                }
                if (rowSids.size() > 0) {
                    // The list's toString is flattened to a comma list, e.g. [a, b] becomes "a,b";
                    // any spaces inside ids are stripped too.
                    String rowids = rowSids.toString().replace("[", "").replace("]", "").replace(" ", "");
                    mPresenter.getRowsByIds(mWorkSheetId, rowids, control, needResetAdapter);
                }
            }
        }
    }

    /**
     * Picks the screen title: mSunRowTitle first, otherwise the formatted title control value,
     * falling back to the unnamed string. Drafts skip the title control. Failures such as a
     * detached activity are swallowed.
     */
    private void refreshRowTitle() {
        try {
            if (!TextUtils.isEmpty(mSunRowTitle)) {
                getActivity().setTitle(mSunRowTitle);
            } else {
                if (!mIsFromDraft && mTitleControl != null) {
                    mTitleStr = TextUtils.isEmpty(mTitleControl.value) ? getString(R.string.unnamed) : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
                    // The title value is still stored in mTitleStr and the adapter key even when
                    // the bar does not show it.
                    if (!mIsEditRow && !mIsFromWorkFlow && !mIsFromBin) { //只有非编辑、非流程、非回收站时，才在标题栏显示标题value
                        getActivity().setTitle(mTitleStr);
                    }
                    mAdapter.setEntityIdName(mWorkSheetId + "|" + mRowId, mTitleStr);
                }
            }

            if (mIWorkSheetRowCommentView != null) {
                // The comment view receives whatever title the activity shows now, which may have
                // been set elsewhere.
                mIWorkSheetRowCommentView.setRowName(getActivity().getTitle().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新更多顶部按钮菜单项
     */
    private void invalidateMoreActionMenu() {
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.refreshMenu();
        }
    }

    @Override
    public void renderCurrentSheetAppId(WorkSheetDetail workSheetDetail){
        //记录当前详情页面所在的appId
        mExterUserAppId = mWorkSheetDetail.appId;
    }

    /**
     * 渲染详细信息获取的工作表内详情配置信息
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean hasFooter) {
        // Stored first because handleSheetAdvanceSetting and every step below read the field.
        mWorkSheetDetail = workSheetDetail;

        handleSheetAdvanceSetting();//处理工作表详情设置

        //记录当前详情页面所在的appId
        mExterUserAppId = mWorkSheetDetail.appId;
        // An already-set template is kept; the one in the detail is used only when none exists.
        if (mWorkSheetDetail.template != null && mWorksheetTemplateEntity == null) {
            this.mWorksheetTemplateEntity = mWorkSheetDetail.template;
        }

        // An empty appId keeps the previous mAppId.
        if (!TextUtils.isEmpty(mWorkSheetDetail.appId)) {
            mAppId = mWorkSheetDetail.appId;
        }
        if (!isAddRecord()) {
            // The row is fetched only when hasFooter is set and not in workflow mode; an empty
            // view id is sent when there is no view. The previous and next pointers are refreshed
            // after the request is issued.
            if (hasFooter && !mIsFromWorkFlow) {
                mPresenter.getRowById(mWorkSheetId, mRowId, mGetType, mAppId, mWorkSheetView == null ? "" : getWorkSheetViewId(), mIsFromWorkFlow, mWorkSheetView,
                        mIsBtnEditRow || mIsBtnAddRow, false, mWorkSheetDetail);
                // 刷新上下条的指针
                refreshButtonInfo();
            }
            // In workflow mode the adapter is not given the sheet detail.
            if (!mIsFromWorkFlow) {
                mAdapter.setWorkSheetDetail(mWorkSheetDetail);
            }
            updateComment();
            if (mOnRecordDetailActionListener != null) {
                mOnRecordDetailActionListener.refreshOwnerItem();
            }
        }

        // Draft counts are fetched only for a new top-level record: not editing a sub-row
        // position, not adding a sub relevance, and only when the sheet has drafts open.
        if (mIsAddRecord && mUpdateSunRowPosition < 0 && !mIsAddSunRelevance) {
            //判断是否要显示草稿箱
            if (mWorkSheetDetail.isOpenDrafts()) {
                mPresenter.getDraftRowsCount(mAppId, mWorkSheetId);
            }
        }
    }


    /**
     * Returns the first template control with mAttribute 1, or null when there is none or the
     * lookup throws.
     */
    private WorksheetTemplateControl getTitleControlByWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        try {
            if (workSheetDetail.template.mControls != null && workSheetDetail.template.mControls.size() > 0) {
                Iterator<WorksheetTemplateControl> iterator = workSheetDetail.template.mControls.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    if (control.mAttribute == 1) {//标题控件
                        return control;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
