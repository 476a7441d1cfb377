/*
 * The fragment lists a worksheet record's controls in a RecyclerView and reacts to relevance-row
 * selections arriving on EventBus. It merges the chosen rows into the target control's JSON value
 * and then runs the presenter's checks and refreshes the adapter. It decides, control by control,
 * whether editing is refused; when it is, it may open a read-only viewer for rich text,
 * attachments or members instead. Company, sub users, toast manager and watermark state are
 * delegated to a parent tab fragment, with null or empty results when that fragment is absent.
 * mControl, mControls, mUpdateControlPos and mEventBusId are shared across these paths.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomToastManager;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView
, ITaskCommentView.OnTaskCommentDeletedListener {

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * Consulted only while mUpdateSunRowPosition is above -1; in that case a false value makes
     * checkHasEditPermission refuse every control.
     */
    boolean mHasEditSunRowPermission;
    private AppDetailData mAppDetailData;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    String mAppId;
    Class mClass;
    private WorksheetTemplateControl mControl;
    /**
     * Positions are found with indexOf(mControl), so mControl has to be one of the instances held
     * in this list for a position to be found.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    RecyclerView mRecyclerViewCreate;
    private RowDetailData mRowDetailData;
    String mRowId;
    WorkSheetDetail mWorkSheetDetailCache;
    String mWorkSheetId;
    /**关联表单列表数据存储位置*/
    int mUpdateSunRowPosition = -1;
    private boolean mIsFromBin;
    private boolean mIsBtnEditRow;//按钮不弹窗的编辑情况
    private static Gson mGson = new Gson();
    /**
     * Stays -1 until a selection event is handled; it is then set to the index of mControl in
     * mControls and read back by later steps.
     */
    private int mUpdateControlPos = -1;

    /**
     * Random per fragment instance; it is used as the task id for launched screens and as a suffix
     * for WeakDataHolder keys, so stored data and results stay tied to this instance.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event){
        // Posting to the RecyclerView runs the merge on the main thread's queue, where adapter
        // notifications and control updates are allowed.
        mRecyclerViewCreate.post(new Runnable() {
            @Override
            public void run() {
                // mControl is the control whose picker was last opened; with none set there is no
                // target for the selection.
                if (mControl == null) {
                    return;
                }
                mUpdateControlPos = mControls.indexOf(mControl);
                String batchCid = "";
                // batchcids is read as a JSON string array and only its first entry is kept, e.g.
                // ["c1","c2"] gives "c1"; a parse failure, null or empty list is caught and leaves
                // batchCid as "".
                try {
                    ArrayList<String> batchids = new Gson().fromJson(mControl.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                    }.getType());
                    batchCid = batchids.get(0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                //是否同步控件
                if (!(event.check(WorkSheetRecordDetailFragment.class, mControl.mControlId)
                        || event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)
                        || (!TextUtils.isEmpty(batchCid) && event.check(WorkSheetRecordDetailFragment.class, batchCid))
                        || event.check(WorkSheetRecordDetailFragmentPresenter.class, batchCid))) return;

                // An event from the relevance row list for a control with showtype "3" is dropped
                // here and makes no change to the value.
                if (event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)) {
                    WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                    if (control != null && control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)) {
                        //互斥时返回处理
                        if ("3".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {
                            return;
                        }
                    }
                }

                // For type 34, an event the presenter posted under batchCid is handed to
                // addSunRowBySelectParentRow when it carries relation controls; either way
                // processing ends here.
                if (mControl.getType() == 34 && event.check(WorkSheetRecordDetailFragmentPresenter.class, batchCid)) {
                    if (event.mRelationControls != null) {
                        mPresenter.addSunRowBySelectParentRow(mControl, event);
                    }
                    return;
                }
                // Everything below applies only when the event id equals the control id;
                // batch-only matches stop here.
                if (!event.mId.equals(mControl.mControlId)) return;

                mControls.get(mUpdateControlPos).relationControls = event.mRelationControls;//刷新关联字段列表(映射可使用)
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                String controlValue = mControls.get(mUpdateControlPos).value;
                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                // The current value is parsed as a list of relevance rows, so new selections are
                // appended to existing ones; a null or unparsable value falls back to an empty
                // list.
                try {
                    list = mGson.fromJson(controlValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if(list == null) {
                    list = new ArrayList();
                }
                if (event.selectedList != null && event.selectedList.size() > 0) {
                    if (mControls.get(mUpdateControlPos).mEnumDefault == 1) {//单条
                        if (mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting.showtype) && "3".equals(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting.showtype)) {//互斥时 当前位置不为空则清空数据
                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                        }
                        try {
                            // In single mode only the last selected entry is used. With three rows
                            // selected, index 2 supplies the title, row id and
                            // mSourceValue.get(2), so mSourceValue must run parallel to
                            // selectedList.
                            String title = WorkSheetControlUtils.formatControlTitleValue(event.selectedList.get(event.selectedList.size() - 1).getTitleControl(), getActivity());
                            event.selectedList.get(event.selectedList.size() - 1).mTitle = title;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                        data.isNewAdd = true;
                        data.name = event.selectedList.get(event.selectedList.size() - 1).mTitle;
                        data.sid = event.selectedList.get(event.selectedList.size() - 1).getRowId();
                        //将控件关联的选项传给下一个页面
                        data.sourcevalue = event.mSourceValue.get(event.selectedList.size() - 1);
                        list.add(data);
                    } else {
                        // In multi mode every entry is appended; its source value is found with
                        // indexOf, which matches by equals, so two equal entries would both take
                        // the first matching index.
                        for (WorksheetRecordListEntity dataa : event.selectedList) {
                            try {
                                dataa.mTitle = WorkSheetControlUtils.formatControlTitleValue(dataa.getTitleControl(), getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                            data.name = dataa.mTitle;
                            data.sid = dataa.getRowId();
                            data.sourcevalue = event.mSourceValue.get(event.selectedList.indexOf(dataa));
                            data.isNewAdd = true;
                            list.add(data);
                        }
                    }
                }

                // checkShowUpdate receives the new JSON before it is stored on the control.
                checkShowUpdate(mUpdateControlPos, mGson.toJson(list));
                mControl = mControls.get(mUpdateControlPos);
                mControl.relevanceList = list;
                mControl.value = mGson.toJson(list);//给关联表单控件添加row数据
                //关联表单子数据成功后去请求默认值

                JsonParser jsonParser = new JsonParser();

                // Each source value drives filling of mapped fields and summaries for the updated
                // control.
                for (String mSourceValue : event.mSourceValue) {
                    handleAddRelevanceRowFiledAndSummry(mSourceValue,mControl,true);
                }
                try {
                    // The position is recomputed because mControl was re-read from the list above;
                    // it is left unchanged if the control is not found.
                    if (mControls.indexOf(mControl) != -1) {
                        mUpdateControlPos = mControls.indexOf(mControl);
                    }
                    //联动记录查重
                    mPresenter.checkControlValueUnique(mWorkSheetId,mControl, mUpdateSunRowPosition);
                    mAdapter.notifyDataSetChanged();
                    checkHasNextInputOrSubmit(false,true);
                    onControlValueUpdated(mControl,true,null,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Type 37 goes straight to the presenter's summary formula. Other types take the control's
     * value as a JSON string list and insert the mapped source value, or "", at the front. That
     * first entry becomes the value, with "[]" turned into "". If the value then parses as a
     * RelevanceControl list, the first non-empty name replaces it, and update, text-stitching and
     * default-move checks run.
     */
    private void handleRlevanceFiledValue(JsonObject mSourceValue, WorksheetTemplateControl mControl,WorksheetTemplateControl summaryControl) {
        if (mControl.mType == 37) {
            mPresenter.formulateSummary(mControl,summaryControl,true);
            return;
        }
        // 例如[{"sid":"5fdb4627-5140-4895-9d41-8a8dd678897c"}]  选择多条的类型需要当前选择的第一个关联记录
        ArrayList<String> raws;
        try {
            raws = mGson.fromJson(mControl.value, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            raws = null;
        }
        try {
            if (raws == null) {
                raws = new ArrayList<>();
            }
            // E.g. mSourceValue {"c1":"abc"} with mSourceContrilId "c1" puts the string read by
            // getJsonString for "c1" at index 0; a missing key inserts "".
            if (mSourceValue != null && mSourceValue.has(mControl.mSourceContrilId)) {
                raws.add(0, getJsonString(mControl.mSourceContrilId, mSourceValue));//点击应用选项后，填充对应的字段值，id对应服务端返回的id

            } else {
                raws.add(0, "");//点击应用选项后，填充对应的字段值，id对应服务端返回的id
            }
            String value;
            try {//设置关联表单 查询过滤文本
                // Because the insert went to index 0, get(0) is always the string just added;
                // earlier entries of the parsed list are not used.
                mControl.value =
                        "[]".equals(raws.get(0)) ? "" : raws.get(0);
                value = mControl.value;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                ArrayList<RelevanceControl> relevanceRawList = new ArrayList<RelevanceControl>();
                // E.g. value [{"name":"A"}] makes the control value "A"; a value that is not a
                // JSON array throws, and the catch keeps the raw value and still runs the same
                // three updates.
                relevanceRawList = new Gson().fromJson(value, new TypeToken<List<RelevanceControl>>() {}.getType());
                // A null or empty parsed list changes nothing more: no update, stitching or
                // default-move call runs.
                if(relevanceRawList != null && relevanceRawList.size() > 0){
                    if(!TextUtils.isEmpty(relevanceRawList.get(0).name)){
                        mControl.value = relevanceRawList.get(0).name;
                    }
                    onControlValueUpdated(mControl,true,null,false);
                    checkControlsTextStitching(mControl);
                    checkControlMoveDefault(mControl,false,true);
                }
            } catch (Exception e) {
                try {
                    L.e(e);
                    mControl.value = value;
                    onControlValueUpdated(mControl,true,null,false);
                    checkControlsTextStitching(mControl);
                    checkControlMoveDefault(mControl,false,true);
                } catch (Exception k) {
                    k.printStackTrace();
                }
            }
        } catch (Exception e) {
            L.d(e.getMessage());
        }
    }

    /**
     * @return true 无权限 false 有权限
     */
    private boolean checkHasEditPermission(int position) {
        // Same check with the toast and read-only viewer enabled; true means editing is refused.
        return checkHasEditPermission(position,true);
    }

    /**
     * Checks run in order: recycle-bin view, row-level allowEdit, an empty list or a position past
     * the end, the sub-row permission, then the control's own flags. The first check that matches
     * returns true.
     */
    private boolean checkHasEditPermission(int position,boolean needToastMsg) {
        if (mIsFromBin) {
            return true;
        }
        if(mRowDetailData != null && !mRowDetailData.allowEdit){
            return true;
        }
        if (mControls == null || mControls.isEmpty() || position >= mControls.size())  return true;
        if(mUpdateSunRowPosition > -1 && !mHasEditSunRowPermission){
            return true;
        }
        WorksheetTemplateControl control = mControls.get(position);
        // Field permission is parsed for update versus add mode before mCanEditable is read, so
        // the flag reflects the current mode.
        control.parseFiledPermission(isUpdateRow());
        // Type 30 is always refused; when messages are wanted, the viewer for its source type is
        // tried instead of a toast.
        if (control.mType == 30) {
            if (needToastMsg) {
                specialControlNoPermission(mControls.get(position));
            }
            return true;
        }
        // The toast is shown before a viewer is tried; whether or not a viewer opens, the result
        // is still !mCanEditable.
        if (!control.mCanEditable) {
            if (needToastMsg) {
                showMsg(com.lorbedor.R.string.no_permission);
                if(specialControlNoPermission(control)){
                    return true;
                }
            }
        }
        return !control.mCanEditable;
    }

    /**
     * Returns true only when a viewer screen was started. For type 30 the branch is chosen by
     * mSourceControlType, except the member branch, which tests mType and mOrginType directly.
     */
    private boolean specialControlNoPermission(WorksheetTemplateControl control) {
        int realType = control.mType;
        if (control.mType == 30) {
            realType = control.mSourceControlType;
        }
        // An empty data source opens nothing and returns false, so the caller's toast is the only
        // feedback.
        if (realType == 10010) {
            if (TextUtils.isEmpty(control.mDataSource)) {
                return false;
            }
            // mIntoEditMode(false) opens the editor for viewing only; mEventBusId and this class
            // tag any result it sends back.
            Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, false).mContent(control.mDataSource).mControlId(control.mControlId).mControlName(control.mControlName).mIntoEditMode(false).start(getActivity());
            return true;
        }
        if(realType == 41){
            if (TextUtils.isEmpty(control.value)) {
                return false;
            }
            Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, false).mContent(control.value).mControlId(control.mControlId).mControlName(control.mControlName).mIntoEditMode(false).start(getActivity());
            return true;
        }
        // Attachment values that are empty or "[]" return false; otherwise the list is shown in
        // the upload screen with editing off.
        if (realType == 14) {
            if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
                return false;
            }
            Type listType = new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType();
            String value = control.value;
            List<AttachmentUploadInfo> list = mGson.fromJson(value, listType);
            if(list != null && list.size() > 0){
                // When the first parsed entry reports error data, the whole value is re-read in
                // the preview-image form, converted by RnModelUtil, and written back into
                // control.value, so the conversion persists.
                if(list.get(0).isErrorData()){
                    Type listType2 = new TypeToken<List<TaskpreviewImagesModel>>() {}.getType();
                    List<TaskpreviewImagesModel> listAttachmentData = mGson.fromJson(value, listType2);
                    list = RnModelUtil.rn2Java((ArrayList<TaskpreviewImagesModel>) listAttachmentData);
                    control.value = mGson.toJson(list);
                }
            }
            // Delete permission reuses the edit check without messages and is then cleared when
            // checkOtherFileUpload reports another upload.
            boolean hasDeleteControlPermission = !checkHasEditPermission(mControls.indexOf(control),false);
            //关联表单编辑记录中若添加文件了则不允许删除
            if(checkOtherFileUpload(mControls.indexOf(control))){
                hasDeleteControlPermission = false;
            }
            // The screen receives the controls and the current control through WeakDataHolder keys
            // suffixed with mEventBusId.
            WeakDataHolder.getInstance().saveData(WeakDataHolder.ATTACHMENT_CONTROLS + mEventBusId,getControlsAndRuleHideControls());
            WeakDataHolder.getInstance().saveData("attachment_control" + mEventBusId,mControls.get(mUpdateControlPos));
            try {
                // A failure building the control's filter regex is only logged and does not stop
                // the attachment screen from opening.
                WorkSheetControlTextRegex controlTextRegex = WorkSheetControlUtils.getControlRegex(control, getControlsAndRuleHideControls(),isAddRecord(),getCurrentCompany(), getSubUsers());
                WeakDataHolder.getInstance().saveData("FILTER_REGEX" + control.mControlId,controlTextRegex);
            }catch (Exception e){
                e.printStackTrace();
            }
            Bundler.attachmentUploadActivity(true,false)
                    .mUploadedList((ArrayList<AttachmentUploadInfo>) list).
                    mControlId(control.mControlId).
                    mType(3).mClass(WorkSheetRecordDetailFragment.class)
                    .mTaskId(mEventBusId)
                    .mIsTaskUpload(true)
                    .mCanEdit(false)
                    .mCanDownload(isWorkSheetDetailDownload())
                    .mControl(control)
                    .mHasDeleteControlPermission(hasDeleteControlPermission)
                    .editFileNameParam(getEditFileNameParam())
                    .needSubmintDragApi(isNeedSubmitDragApi())
                    .sortAttachmentParam(getSortAttachmentParam())
                    .fileUploadGroupParam(getFileUploadGroupParam())
                    .mWorkSheetId(getWorkSheetId())
                    .mRowId(getCurrentRowId())
                    .start(getActivity());
            return true;
        }else if (control.mType == 26 || control.mOrginType == 26) {
            if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
                return false;
            } else {
                // With mEnumDefault 1 the member list screen opens, an empty value giving an empty
                // list; otherwise a bottom sheet shows the members when any are parsed.
                if (control.mEnumDefault == 1) {
                    ArrayList<Contact> empty = new ArrayList<>();
                    ArrayList<Contact> contactArrayList = TextUtils.isEmpty(mControl.value) ? empty : new Gson().fromJson(mControl.value,new TypeToken<List<Contact>>() {}.getType());
                    Bundler.workSheetControlMembersListActivity(contactArrayList, false, WorkSheetRecordDetailFragment.class, mRowId)
                            .mAppId(mAppId)
                            .start(getActivity());
                } else {
                    ArrayList<Contact> entities = new Gson().fromJson(mControl.value, new TypeToken<List<Contact>>() {
                    }.getType());
                    if (entities.size() > 0) {
                        showSingleMemberSelectBottomSheet(entities, false, mControl);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
        if(appDetailData != null){
            if(mWorkSheetRecordDetailTabFragment != null && !mWorkSheetRecordDetailTabFragment.isMarkShow()){
                mPresenter.checkProjectEanbledWaterMark(appDetailData.projectId);
                mWorkSheetRecordDetailTabFragment.setMarkShow(true);
            }
        }
    }

    @Override
    public void onBeforeInitData() {
        mPresenter.initQuickJs();
        if(!isAddRecord() && !isFromWorkFlow()){
            initAddData();
        }else{
            // In button-edit mode no cached worksheet detail is passed, so only the fetch can
            // provide one.
            mPresenter.getWorkSheetInfo(mWorkSheetId,mAppId,false,null,true, mIsBtnEditRow ? null : mWorkSheetDetailCache);
        }
        super.onBeforeInitData();
    }

    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    @Override
    public CustomToastManager getManager() {
        if(mWorkSheetRecordDetailTabFragment != null){
            return mWorkSheetRecordDetailTabFragment.getManager();
        }
        return null;
    }

    @Override
    public void initAddData() {
        startInitData();
    }

    @Override
    public Company getCurrentCompany() {
        if(mWorkSheetRecordDetailTabFragment != null){
            return mWorkSheetRecordDetailTabFragment.getCurrentCompany();
        }
        return null;
    }

    @Override
    public List<Contact> getSubUsers() {
        if(mWorkSheetRecordDetailTabFragment != null){
            return mWorkSheetRecordDetailTabFragment.getSubUsers();
        }
        return new ArrayList<>();
    }

    @Override
    public void setSunRowControlDetail(WorkSheetDetail workSheetDetail,String controlId) {
        WorksheetTemplateControl control = getControlById(controlId);
        if(control != null){
            control.sunRelevanceDetail = workSheetDetail;
        }
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        if(company != null && company.enabled_watermark){
            if(getActivity() instanceof WorkSheetRecordDetailFragmentActivity){
                if(((WorkSheetRecordDetailFragmentActivity) getActivity()).isMarkAdded()){
                    return;
                }
                ((WorkSheetRecordDetailFragmentActivity) getActivity()).setMarkAdded(true);
            }
            Watermark.getInstance().setText(mPresenter.getUserWaterMark()).setTextColor(Watermark.mDefaultColor).setTextSize(16.0F).show(getActivity());
        }
    }
}
