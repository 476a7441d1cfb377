/*
 * Runs the custom row buttons on a worksheet record detail screen and prepares the forms those
 * buttons open. startBtn chooses a path from the button's clickType, writeObject and writeType:
 * run a workflow, confirm first and then run it, fill fields of a row, or add or edit a relation
 * on the current or a linked record. Each update path finds its target control and checks whether
 * the relation already holds data. It then stores the control, its position and the involved row
 * ids in fields before asking the presenter for details. The presenter's results come back through
 * the render methods, which read those fields. renderRelevanceWorkSheetDetail pre-fills the
 * related sheet's template with a locked back-reference to this row before handing off to
 * WorkSheetControlUtils.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view the injected presenter drives for button-triggered edits, and also registers as
 * a listener for deleted task comments.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * mWorkSheetId and mRowId identify this fragment's own record; the subtask branches of
     * startBtn send them to the presenter as the row to act on.
     */
    String mWorkSheetId;
    String mRowId;
    WorkSheetView mWorkSheetView;
    WorkSheetDetail mWorkSheetDetail;
    String mAppId;

    /**
     * Never changed here; the value 1 is forwarded unchanged to every presenter and
     * WorkSheetControlUtils call.
     */
    int mGetType = 1;

    /**
     * Only forwarded, as the last argument of
     * WorkSheetControlUtils.renderRelevanceWorkSheetDetail.
     */
    public int mAutoCount;
    /**
     * Forwarded with every edit handoff: field fill, relation row edit and relation detail render.
     */
    public String mRemarkString;
    /**
     * Reset to false each time renderRelevanceWorkSheetDetail runs.
     */
    private boolean mIsAutoSubmit;
    /**
     * Passed as the workflow flag when the presenter loads this row's detail for a relation
     * button.
     */
    private boolean mIsFromWorkFlow;
    /**
     * The non-subtask field-fill path uses these for a row other than this fragment's own. The
     * view is used only when that row carries no view of its own.
     */
    private WorkSheetDetail mLongClickWorkSheetDetail;
    private WorkSheetView mLongClickWorkSheetView;

    /**
     * First list searched by getControlById. Also the base of the control list on the subtask
     * field-fill path.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Fallback row used whenever a callback's rowDetailData is null. It supplies the title, row id
     * and system account and time values.
     */
    private RowDetailData mRowDetailData;
    /**
     * Stays -1 until a relation path stores the position of the control being updated, found by
     * getPositionByControlId.
     */
    private int mUpdateControlPos = -1;
    /**
     * One shared instance for all serialising and parsing of relation lists in this class.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Set from control.mEnumDefault == 1, the value every check here treats as a relation that may
     * hold only one row.
     */
    private boolean mIsSingleRelevance = true;

    /**
     * Together with the next field, records which button and which control started the latest
     * relation detail render.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    private WorksheetTemplateControl mRelevanceRowControl;


    /**
     * mOrginAllControls is the last list getControlById searches. mRuleHideControls is searched
     * third, and it is appended to the field-fill list so fields hidden by rules can still be
     * written.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * When isFromSubtask is true, the button acts on this fragment's own row (mControls,
     * mWorkSheetId, mRowId); otherwise it acts on the passed rowDetailData. For example, clickType
     * 3, writeObject 1 and writeType 2 adds a relation pointing back at the current row. clickType
     * values other than 1 to 3 do nothing.
     */
    private void startBtn(final WorkSheetRowBtn btn, final RowDetailData rowDetailData, boolean isFromSubtask) {
        if(btn.clickType == 1){//1 代表流程
            doWorkFlowBtn(btn, rowDetailData);
        }else if(btn.clickType == 2){//2代表弹框提示再执行流程
            // The workflow runs only from the positive button; cancelling the dialog runs nothing.
            DialogBuilder builder  = new DialogBuilder(getActivity()).title(btn.confirmMsg).positiveText(btn.sureName).negativeText(btn.cancelName)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            doWorkFlowBtn(btn, rowDetailData);
                        }
                    });
            builder.show();
        }else if(btn.clickType == 3){//3代表更新
            if(btn.writeObject == 1){//当前表
                if(btn.writeType == 1){//一 填写字段
                    // Subtask rows use mControls, others use the row's receiveControls, and
                    // rule-hidden controls are appended to either. This combined list is passed
                    // only on the subtask branch; the other branch passes
                    // rowDetailData.receiveControls directly.
                    ArrayList<WorksheetTemplateControl> allControls = new ArrayList<>();
                    if(isFromSubtask && mControls!=null){
                        allControls.addAll(mControls);
                    }else if(rowDetailData!=null && rowDetailData.receiveControls!=null){
                        allControls.addAll(rowDetailData.receiveControls);
                    }
                    if(mRuleHideControls!=null){
                        allControls.addAll(mRuleHideControls);
                    }
                    if(isFromSubtask){
                        // The last id argument is the current view id, or "" when no view is set.
                        mPresenter.getOrginDetailAndEditFiled(getRowDetailData(), btn, allControls, mWorkSheetDetail, mAppId, mWorkSheetId, mRowId, mGetType, mWorkSheetView,
                                WorkSheetRecordDetailFragment.class,getActivity(),mRemarkString,isFromSubtask,mWorkSheetView==null?"":mWorkSheetView.viewId,null);
                    }else if(rowDetailData!=null){
                        // Sends the passed row's own sheet and row ids. The view is the row's own
                        // if present, otherwise the long-click view. mRowId takes the slot that
                        // the subtask branch fills with the view id.
                        mPresenter.getOrginDetailAndEditFiled(rowDetailData, btn, rowDetailData.receiveControls, mLongClickWorkSheetDetail, mAppId, rowDetailData.worksheetId, rowDetailData.rowId, mGetType, rowDetailData.mWorkSheetView!=null?rowDetailData.mWorkSheetView:mLongClickWorkSheetView, WorkSheetRecordDetailFragment.class,getActivity(),mRemarkString,isFromSubtask,mRowId,null);
                    }

                }else if(btn.writeType == 2){//二关联当前表
                    // When isExpire() returns true, the relation-add path stops without any dialog
                    // or request.
                    if(isExpire()){
                        return;
                    }
                    if(isFromSubtask){
                        // getControlById already searches getmRelevanceControls but skips
                        // header-title types. This second loop matches on id alone and keeps the
                        // last match found.
                        WorksheetTemplateControl control = getControlById(btn.addRelationControl);
                        if(control == null){
                            if(getmRelevanceControls()!=null && getmRelevanceControls().size()>0){
                                for (WorksheetTemplateControl control1 : getmRelevanceControls()) {
                                    if(control1.mControlId.equals(btn.addRelationControl)){
                                        control = control1;
                                    }
                                }
                            }
                        }
                        // If the control is not found locally, the presenter loads this row's
                        // detail instead. The trailing true marks the current-table case; the
                        // writeObject 2 call passes false.
                        if(control==null){
                            mPresenter.getBtnRelevanceEditCurrentRowDetail(mWorkSheetId,mRowId,mGetType,mAppId,"",mIsFromWorkFlow,null,btn,true);
                        }else{
                            startHnaldeCurrentRelevanceBtnEdit(btn, control, null);
                        }
                    }else{
                        // If the id is not in the row's receiveControls, control is null and
                        // startHnaldeCurrentRelevanceBtnEdit shows the hidden-or-deleted dialog.
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.addRelationControl);
                        startHnaldeCurrentRelevanceBtnEdit(btn, control, rowDetailData);
                    }

                }
            }else if(btn.writeObject == 2){//关联表,只会调用获取详情
                if(isFromSubtask){
                    mPresenter.getBtnRelevanceEditCurrentRowDetail(mWorkSheetId,mRowId,mGetType,mAppId,"",mIsFromWorkFlow,null,btn,false);
                    getControlById(btn.relationControl);//控件隐藏判断
                }else{
                    // The related record is reached through the relation control named by
                    // btn.relationControl on the current record.
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.relationControl);//当前记录的所有添加控件
                    startHnaldeRelevanceBtnEdit(btn, control);
                }
            }
        }
    }

    @Override
    public void startHnaldeCurrentRelevanceBtnEdit(WorkSheetRowBtn btn, WorksheetTemplateControl control, RowDetailData rowDetailData){
        if(control!=null){
            if(control.mEnumDefault == 1){
                //只能关联一条时，已有关联则不能再执行
                String control8Value = control.value;
                // An empty relation may arrive as an empty string, "[]" or "[{}]"; all three count
                // as empty. This branch is left blank so execution falls through to the detail
                // request below.
                if(TextUtils.isEmpty(control8Value) || "[]".equals(control8Value ) || "[{}]".equals(control8Value )){

                }else {
                    DialogBuilder builder;
                    builder = new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true).titleColor(res().getColor(com.lorbedor.R.color.red)).title(getString(com.lorbedor.R.string.cannot_excute_btn_name, btn.name)).content(getString(com.lorbedor.R.string.control_has_already_relevance, control.mControlName));
                    builder.show();

                    return;
                }
            }
            getRelevanceWorkSheetDetailInfo(control.mDataSource, control,btn, rowDetailData);
        }else{
            showFiledHideOrDeleted(btn);
        }
    }

    @Override
    public void startHnaldeRelevanceBtnEdit(WorkSheetRowBtn btn, WorksheetTemplateControl control) {
        if(control!=null){
            //没有则不可以编辑
            String control29Value = control.value;
            if(TextUtils.isEmpty(control29Value) || "[]".equals(control29Value ) || "[{}]".equals(control29Value )){
                DialogBuilder builder = new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true).titleColor(res().getColor(com.lorbedor.R.color.red)).title(getString(com.lorbedor.R.string.cannot_excute_btn_name, btn.name)).content(getString(com.lorbedor.R.string.btn_control_has_no_relevance_tips, control.mControlName));
                builder.show();
                return;
            }

            // writeType 1 parses the relation JSON and edits only the first linked row; with two
            // linked rows, only element 0 is sent. A parse failure or an empty list is caught or
            // skipped, and the button then does nothing.
            if(btn.writeType == 1){
                //直接编辑
                String value = control.value;
                List<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    workSheetRelevanceRowDatas = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (workSheetRelevanceRowDatas != null && !workSheetRelevanceRowDatas.isEmpty()) {
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = workSheetRelevanceRowDatas.get(0);
                        mPresenter.getRelevanceRowAndEdit(control, workSheetRelevanceRowData, btn, mGetType);
                    }
                }catch (Exception e){
                    L.e(e);
                }
            }else if(btn.writeType == 2){
                // writeType 2 adds a relation on the linked record. The control and its position
                // are stored before the request so the later render can find them.
                if(isExpire()){
                    return;
                }
                String value = control.value;
                List<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    workSheetRelevanceRowDatas = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (workSheetRelevanceRowDatas != null && !workSheetRelevanceRowDatas.isEmpty()) {
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = workSheetRelevanceRowDatas.get(0);
                        mControl = control;
                        mUpdateControlPos = getPositionByControlId(control.mControlId);
                        mPresenter.getRelevanceMultipleWorkSheetDetailInfo(control.mDataSource, control,btn, workSheetRelevanceRowData);
                    }
                }catch (Exception e){
                    L.e(e);
                }
            }
        }else{
            showFiledHideOrDeleted(btn);
        }
    }

    /**
     * Shown whenever the button's target control cannot be found or the linked row detail is
     * missing.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn btn){
        DialogBuilder builder = new DialogBuilder(getActivity()).showNegativeButton(false).titleColor(res().getColor(com.lorbedor.R.color.red)).title(getString(com.lorbedor.R.string.cannot_excute_btn_name, btn.name)).content(getString(com.lorbedor.R.string.relevance_filed_hide_or_deleted));
        builder.show();
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn btn) {
        mUpdateRelevanceRowId = workSheetRelevanceRowData.sid;
        WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
        worksheetRecordListEntity.mRowId = mRowId;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData,control,workSheetRelevanceRowData,btn,mGetType,mWorkSheetView,worksheetRecordListEntity,getActivity(), WorkSheetRecordDetailFragment.class,mRemarkString);
    }


    /**
     * Set by the relation paths before each presenter request and read by
     * renderRelevanceWorkSheetDetail to pick the source sheet.
     */
    private WorksheetTemplateControl mControl;

    /**
     * The clone and sid stored by renderMultipleRelevanceWorkSheetDetail. The sid is later used as
     * the row id when not on the subtask path.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private String mUpdateRelevanceRelevanceRowId;
    private String mUpdateRelevanceRowId;
    /**
     * Stores the control and its position, then requests the related sheet's detail using
     * control.mDataSource. It passes true in the slot where renderMultipleRelevanceWorkSheetDetail
     * passes false.
     */
    private void getRelevanceWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl control, WorkSheetRowBtn btn, RowDetailData rowDetailData) {
        mControl = control;
        mUpdateControlPos = getPositionByControlId(control.mControlId);
        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control,btn, true, rowDetailData);
    }


    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData workSheetRelevanceRowData) {
        try {
            if (rowDetailData != null) {
                List<WorksheetTemplateControl> controlListWithRemoveSystemFiled = rowDetailData.receiveControls;
                boolean dissmiss = true;
                if (controlListWithRemoveSystemFiled != null && !controlListWithRemoveSystemFiled.isEmpty()) {
                    for (WorksheetTemplateControl worksheetTemplateControl : controlListWithRemoveSystemFiled) {//关联按钮对应的控件
                        if (worksheetTemplateControl.mControlId.equals(btn.addRelationControl)) {
                            if(worksheetTemplateControl.mEnumDefault == 1){
                                //只能关联一条时，已有关联则不能再添加
                                String control29Value = worksheetTemplateControl.value;
                                if(TextUtils.isEmpty(control29Value) || "[]".equals(control29Value ) || "[{}]".equals(control29Value)){
                                    mUpdateRelevanceRelevanceRowId = workSheetRelevanceRowData.sid;
                                    mUpdateRelevanceRelevanceControl = worksheetTemplateControl.clone();
                                    mPresenter.getRelevanceWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl,btn, false, rowDetailData);
                                }else {
                                    DialogBuilder builder = new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true).titleColor(res().getColor(com.lorbedor.R.color.red)).title(getString(com.lorbedor.R.string.cannot_excute_btn_name, btn.name)).content(getString(com.lorbedor.R.string.control_has_already_relevance, worksheetTemplateControl.mControlName));
                                    builder.show();
                                }
                            }else{
                                mUpdateRelevanceRelevanceRowId = workSheetRelevanceRowData.sid;
                                mUpdateRelevanceRelevanceControl = worksheetTemplateControl.clone();
                                mPresenter.getRelevanceWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl,btn, false, rowDetailData);
                            }

                            // Cleared on any id match, even when the red dialog was shown. The
                            // hidden-or-deleted dialog therefore appears only when no field
                            // matched.
                            dissmiss = false;
                        }
                    }
                }
                if (dissmiss) {
                    showFiledHideOrDeleted(btn);
                }
            } else {
                showFiledHideOrDeleted(btn);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Template of the related sheet from the latest detail render; assigned but not read in this
     * class.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;

    /**
     * 关联记录请求成功，这个需要请求表数据
     * @param workSheetDetail
     * @param control
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control,WorkSheetRowBtn btn,boolean isFromSubtask, RowDetailData rowDetailData) {
        mAddRelevanceBtn = btn;
        mRelevanceTemplate = workSheetDetail.template;
        mIsSingleRelevance = control.mEnumDefault == 1;
        mRelevanceRowControl = control;//就是关联按钮对应的控件

        if (workSheetDetail.template != null
                && workSheetDetail.template.mControls != null) {
            //塞值
            for (WorksheetTemplateControl control1 : workSheetDetail.template.mControls) {//被关联表的所有控件
                // Only non-system type 29 fields are considered as back-references; the code's own
                // note calls these fields that relate to this sheet.
                if (!WorkSheetControlUtils.checkIsSystemFiled(control1.mControlId) && control1.mType == 29) {//关联自已
                    // Matches a field whose mDataSource is the source row's sheet (the passed
                    // row's worksheetId, or mWorkSheetId when none is passed) and whose
                    // mSourceContrilId is the button's relation control.
                    if((rowDetailData!=null && rowDetailData.worksheetId.equals(control1.mDataSource) && TextUtils.equals(control1.mSourceContrilId, control.mControlId)) ||
                            ((rowDetailData==null && mWorkSheetId.equals(control1.mDataSource) && TextUtils.equals(control1.mSourceContrilId, control.mControlId)))) {
                        // The back-reference is locked and set to a single-entry list holding the
                        // source row's title, id and source value. Only the first such field is
                        // filled, because of the break below.
                        control1.mCanEditable = false;
                        List<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                        workSheetRelevanceRowData.name = rowDetailData != null ? rowDetailData.titleName : mRowDetailData.titleName;
                        workSheetRelevanceRowData.sid = rowDetailData != null ? rowDetailData.rowId : mRowDetailData.rowId;
                        workSheetRelevanceRowData.sourcevalue = rowDetailData != null ? WorkSheetControlUtils.convertRowDetailDataToSourceValue(rowDetailData) : WorkSheetControlUtils.convertRowDetailDataToSourceValue(getRowDetailDataDymanic());
                        workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
                        control1.value = mGson.toJson(workSheetRelevanceRowDatas);

                        //塞值
                        for (WorksheetTemplateControl otherControls : workSheetDetail.template.mControls) {
                            // Type 30 fields are matched by a substring test on mDataSource. Each
                            // takes the value found under its mSourceContrilId in the source row's
                            // JSON; empty source values are skipped and parse errors are only
                            // printed.
                            if (otherControls.mType == 30 && otherControls.mDataSource != null && otherControls.mDataSource.contains(control1.mControlId)) {
                                try {
                                    JsonParser parser = new JsonParser();
                                    if (!TextUtils.isEmpty(workSheetRelevanceRowData.sourcevalue)) {
                                        JsonObject jsonObject = parser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                                        otherControls.value = getJsonString(otherControls.mSourceContrilId, jsonObject);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                    }
                }
            }

            // Second pass: the first non-system field of the source row that shares a data source
            // with a type 29 template field tied to the same control has its relation list copied
            // into that template field. The labelled break ends both loops after that first pair.
            if (rowDetailData != null && mRowDetailData.receiveControls != null) {
                receiveLoop:
                for (WorksheetTemplateControl control1 : rowDetailData.receiveControls) {
                    if (!WorkSheetControlUtils.checkIsSystemFiled(control1.mControlId)) {
                        for (WorksheetTemplateControl control2 : workSheetDetail.template.mControls) {
                            if (!WorkSheetControlUtils.checkIsSystemFiled(control2.mControlId) && control2.mType == 29) {
                                if (control1.mDataSource.equals(control2.mDataSource) && TextUtils.equals(control2.mSourceContrilId, control.mControlId)) {
                                    control2.mCanEditable = false;
                                    List<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                                    workSheetRelevanceRowDatas = mGson.fromJson(control1.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    control2.value = mGson.toJson(workSheetRelevanceRowDatas);

                                    //塞值
                                    for (WorksheetTemplateControl otherControls : workSheetDetail.template.mControls) {
                                        if (otherControls.mType == 30 && otherControls.mDataSource != null && otherControls.mDataSource.contains(control2.mControlId)) {
                                            try {
                                                JsonParser parser = new JsonParser();
                                                // An empty or null parsed list throws here inside
                                                // the try, so the related type 30 field is simply
                                                // left unfilled.
                                                if (!TextUtils.isEmpty(workSheetRelevanceRowDatas.get(0).sourcevalue)) {
                                                    JsonObject jsonObject = parser.parse(workSheetRelevanceRowDatas.get(0).sourcevalue).getAsJsonObject();
                                                    otherControls.value = getJsonString(otherControls.mSourceContrilId, jsonObject);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    break receiveLoop;
                                }
                            }
                        }
                    }
                }
            }

        }

        mIsAutoSubmit = false;

        // The entity describes the source row: its title, its row id and its serialized values. An
        // exception leaves the remaining fields unset but does not stop the handoff.
        WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
        try {
            entity.formatTitle = rowDetailData != null ? rowDetailData.titleName : mRowDetailData.titleName;
            entity.setRowId(rowDetailData != null ? rowDetailData.rowId : mRowDetailData.rowId);
            // The passed row is used when present. If it is null and this is not a subtask, null
            // is converted. Only a null row on the subtask path falls back to
            // getRowDetailDataDymanic().
            entity.sourceValue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(rowDetailData != null || !isFromSubtask ? rowDetailData : getRowDetailDataDymanic());
        }catch (Exception e){
            e.printStackTrace();
        }

        // When not on the subtask path and mControl is set, the source sheet is the sheet behind
        // mControl; otherwise it is this fragment's own sheet.
        String fromWorksheetId = !isFromSubtask && mControl!=null?mControl.mDataSource:mWorkSheetId;

        // On the subtask path the row being updated is mRowId; otherwise it is the linked row sid
        // stored by renderMultipleRelevanceWorkSheetDetail. The same detail object fills both
        // template arguments.
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, workSheetDetail, workSheetDetail, fromWorksheetId, mAppId, btn,(isFromSubtask ? mRowId : mUpdateRelevanceRelevanceRowId), getActivity(),mRowId ,WorkSheetRecordDetailFragment.class,entity,mWorkSheetId,isFromSubtask,rowDetailData!=null?rowDetailData:mRowDetailData,mRemarkString,mAutoCount);

    }


    @Override
    public WorksheetTemplateControl getControlById(String controlId) {
        if (mControls != null && mControls.size() > 0) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mControlId.equals(controlId) && control.notHeaderTitleType()) {
                    return control;
                }
            }
        }

        if (getmRelevanceControls() != null && getmRelevanceControls().size() > 0) {
            for (WorksheetTemplateControl control : getmRelevanceControls()) {
                if (control.mControlId.equals(controlId) && control.notHeaderTitleType()) {
                    return control;
                }
            }
        }

        if (mRuleHideControls != null && mRuleHideControls.size() > 0) {
            for (WorksheetTemplateControl control : mRuleHideControls) {
                if (control.mControlId.equals(controlId)) {
                    return control;
                }
            }
        }

        if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
            for (WorksheetTemplateControl control : mOrginAllControls) {
                if (control.mControlId.equals(controlId)) {
                    return control;
                }
            }
        }
        try {
            WorksheetTemplateControl control = new WorksheetTemplateControl();
            // System fields are built from live data: a new record uses the current user and the
            // current time, while an existing record reads mRowDetailData.
            if (WorkSheetControlUtils.checkIsSystemFiled(controlId)) {
                List<Contact> contactList = new ArrayList<>();
                String contactListJson = "";
                if (controlId.equals("caid")) {
                    Contact contact = new Contact();
                    // A null contact leaves the JSON string at its initial value, and the control
                    // is built from that.
                    contact = isAddRecord() ? mPresenter.getCurUser() : mRowDetailData.createAccount;
                    if(contact!=null){
                        contactList.add(contact);
                        contactListJson = mGson.toJson(contactList);
                    }
                    control = WorkSheetControlUtils.createCAccountControl(contactListJson);
                } else if (controlId.equals("ownerid")) {
                    Contact contact = new Contact();
                    contact = isAddRecord() ? mPresenter.getCurUser() : mRowDetailData.ownerAccount;
                    if(contact!=null){
                        contactList.add(contact);
                        contactListJson = mGson.toJson(contactList);
                    }
                    control = WorkSheetControlUtils.createOwnAccountControl(contactListJson);
                } else if (controlId.equals("uaid")) {
                    Contact contact = new Contact();
                    contact = isAddRecord() ? mPresenter.getCurUser() : mRowDetailData.editAccount;
                    if(contact!=null){
                        contactList.add(contact);
                        contactListJson = mGson.toJson(contactList);
                    }
                    control = WorkSheetControlUtils.createUpdateAccountControl(contactListJson);
                } else if (controlId.equals("ctime")) {
                    String createTime = "";
                    if (isAddRecord()) {
                        // New records use the current time formatted by DateUtil.getStr, because
                        // no stored creation time exists yet.
                        createTime = DateUtil.getStr(new Date());
                    } else {
                        createTime = mRowDetailData.createTime;
                    }
                    control = WorkSheetControlUtils.createCtimeControl(createTime);
                } else if (controlId.equals("utime")) {
                    String updateTime = "";
                    if (isAddRecord()) {
                        updateTime = DateUtil.getStr(new Date());
                    } else {
                       updateTime = mRowDetailData.updateTime;
                    }
                    control = WorkSheetControlUtils.createUtimeControl(updateTime);
                } else if (controlId.equals("rowid")) {
                    String rowId = "";
                    if (isAddRecord()) {
                        rowId = contactListJson;
                    } else {
                        // An existing record's row id comes from mRowDetailData.
                        rowId = mRowDetailData.rowId;
                    }

                    control = WorkSheetControlUtils.createRowIdControl(rowId);
                }

                // A system id other than these six returns a blank new control rather than null.
                // Only non-system ids with no match, or an exception, reach the null return.
                return control;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
