/*
 * Shows a worksheet record's controls and fills "relevance" controls, which hold a JSON list of
 * linked rows, from pictures, videos, QR scans and presenter callbacks. A scan result event is
 * matched against this instance's id or the current control's id, turned into a presenter lookup,
 * and answered through renderShareInfo or renderCanRelevanceList. It then reaches
 * updateEntityRelevanceRow, which adds the row to mControl's value and copies the row's fields
 * into dependent controls. mControl, mUpdateControlPos and mScanInputIndex are shared across these
 * steps, so the control being edited must be set before any callback arrives. Dependent controls
 * are found by their mDataSource containing the relevance control's id.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventNewUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceNextFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanReStart;
import com.lorbedor.presentation.ui.worksheet.event.EventShowRelevanceSucc;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements
        IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson shared by every instance; it parses and writes all the JSON row lists held
     * in control values.
     */
    private static Gson mGson = new Gson();
    /**
     * Passed unchanged to checkControlValueUnique after a relevance row is added; it stays -1
     * unless assigned elsewhere.
     */
    int mUpdateSunRowPosition = -1;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    String mRowId;
    String mProjectId;
    String mAppId;
    String mWorkSheetId;
    Class mClass;
    private RowDetailData mRowDetailData;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Index into mControls of the control being edited. updateEntityRelevanceRow reads mControls
     * at this index, so it must be a valid position before that callback runs.
     */
    private int mUpdateControlPos = -1;
    /**
     * Random per instance, so event checks accept only events sent for this fragment instance and
     * not for another open copy.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Control that the current scan or relevance flow targets; the scan event handlers also accept
     * events tagged with its mControlId.
     */
    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mControls;
    private SelectFileV4Fragment selectFragment;
    TextView mTvCommentNum;
    /**
     * Count of scan inputs still pending; checkAutoScanRelevance lowers it by one per skipped
     * scan, and 0 or -1 stop the automatic advance.
     */
    private int mScanInputIndex = 0;

    /**
     * Searched before mControls by the single-row field filler, so controls kept only here still
     * receive copied values.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();

    /**
     * 添加记录填充关联表关联控件值
     *
     * @param control
     */
    private void handleControlRelevanceFiledValue(WorksheetTemplateControl control) {
        try {
            // An empty value means no linked row is chosen, so there is nothing to copy.
            if (TextUtils.isEmpty(control.value))
                return;
            ArrayList<WorkSheetRelevanceRowData> list = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                return;
            }
            JsonParser parser = new JsonParser();//解析json数据的工具对象
            // Only the first linked row is used; its sourcevalue is parsed as a JSON object whose
            // keys are source control ids.
            JsonObject asJsonObject = parser.parse(list.get(0).sourcevalue).getAsJsonObject();
            for (WorksheetTemplateControl controlItem : mControls) {
                // A control depends on this one when its mDataSource contains the control id;
                // contains is a substring test, not an exact match.
                if (!TextUtils.isEmpty(controlItem.mDataSource) && controlItem.mDataSource.contains(control.mControlId)) {
                    // Controls whose source field is missing from the linked row keep their
                    // current value.
                    if (!TextUtils.isEmpty(controlItem.mSourceContrilId) && asJsonObject.has(controlItem.mSourceContrilId)) {
                        try {
                            ArrayList<String> list1 = null;
                            // The control's current value is read as a JSON string list; any other
                            // JSON throws and is logged by the outer catch, skipping this control.
                            list1 = mGson.fromJson(controlItem.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (list1 == null) {
                                list1 = new ArrayList<>();
                            }
                            list1.add(getJsonString(controlItem.mSourceContrilId, asJsonObject));
                            try {
                                // Takes the first list element, which is the newly appended string
                                // only when the current value parsed to null or an empty list; a
                                // literal "[]" becomes an empty value.
                                controlItem.value = "[]".equals(list1.get(0)) ? "" : list1.get(0);
                                String value = controlItem.value;
                                ArrayList<RelevanceControl> relevaceList = null;
                                try {
                                    Gson gson = new Gson();
                                    // If the copied value is itself a JSON list of related
                                    // entries, the first entry's name is shown instead; on a parse
                                    // failure the list stays null and the raw string is kept
                                    // without the refresh steps.
                                    relevaceList = gson.fromJson(value, new TypeToken<List<RelevanceControl>>() {
                                    }.getType());
                                } catch (Exception e) {
                                    L.e(e);
                                }
                                if (relevaceList != null) {
                                    if (!TextUtils.isEmpty(relevaceList.get(0).name)) {
                                        controlItem.value = relevaceList.get(0).name;
                                    }
                                    // After the value changes, stitched text and default moves are
                                    // recomputed so controls built from this one stay in step.
                                    checkControlsTextStitching(controlItem);
                                    checkControlMoveDefault(controlItem, false, true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            L.d(e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventOnlyGetCamera2PicList(final EventOnlyGetCamera2PicList event) {
        // Accepts only events carrying this fragment class and this instance's mEventBusId.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            Dialog selectFragmentDialog = selectFragment != null ? selectFragment.getDialog() : null;
            boolean selectFragmentNotDissmis = selectFragment != null && !selectFragment.isDissmis();
            // While the file select dialog is open and not dismissed, that dialog consumes the
            // pictures, so this handler returns.
            if (selectFragment != null
                    && selectFragmentDialog != null
                    && selectFragmentNotDissmis)
                return;

            // Building the ImageFile list touches each file and reads video durations, so it runs
            // off the calling thread.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    if (event.piclist != null && !event.piclist.isEmpty()) {
                        List<ImageFile> imagelist = new ArrayList<>();
                        for (String pic : event.piclist) {
                            File file = new File(pic);
                            ImageFile imageFile = new ImageFile(file);
                            // Files are marked as originals exactly when the event did not ask for
                            // compression.
                            imageFile.isOriginFile = !event.mNeedCompress;
                            if (FileUtil.isVideo(pic)) {
                                imageFile.duration = FileUtil.getVideoDuration(getActivity(), file);
                            }
                            imagelist.add(imageFile);
                            imageFile.isTakePhoto = true;
                        }
                        final SelectKnowledgeAndImageEvent selEvent = new SelectKnowledgeAndImageEvent();
                        ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(imagelist, WorkSheetRecordDetailFragment.class, mEventBusId);
                        selEvent.imageSelectResultEvent = imageSelectResultEvent;
                        selEvent.nodeSelectResultEvent = null;
                        selEvent.mClass = WorkSheetRecordDetailFragment.class;
                        selEvent.mId = mEventBusId;
                        // Posting through the comment count view runs the result handler on the
                        // main thread; if that view is null the pictures are dropped.
                        if (mTvCommentNum != null)
                            mTvCommentNum.post(new Runnable() {
                                @Override
                                public void run() {
                                    onSelectImageAndKnowledgeResult(selEvent);
                                }
                            });
                    }
                }
            });
            thread.start();
        }
    }

    private void requestsToVideoRecord(final WorksheetTemplateControl customControl) {
        // All three permissions are requested together and all() reduces the results to one
        // Boolean that is true only when every permission is granted.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // Ten files is the cap unless the control sets a maximum, in which
                            // case the remaining allowance is computed from the control.
                            int canUpMaxCount = 10;
                            if (customControl.isAttachmentHasMaxCount()) {
                                canUpMaxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(customControl);
                            }
                            // A remaining allowance of 0 means the limit is already reached: the
                            // configured maximum is shown and the camera is not started.
                            if (canUpMaxCount == 0) {
                                showMsg(res().getString(R.string.row_attachment_max_count_select, customControl.getAttachmentMaxCount()));
                                return;
                            }
                            // The camera is given this class and mEventBusId so that its result
                            // events pass the check in onEventOnlyGetCamera2PicList.
                            Bundler.camera2RecordActivity(0, WorkSheetRecordDetailFragment.class, mEventBusId, 2)
                                    .mNewFirst(customControl.isNewFirst())
                                    .mCurrentControl(customControl)
                                    .mMaxFileCount(canUpMaxCount)
                                    .start(getActivity());

                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_video_permission));
                        }
                    }
                });
    }

    /**
     * 处理新建记录的扫码关联
     *
     * @param filed
     */
    @Subscribe
    public void onEventQrScanAddRelevanceNextFiled(EventQrScanAddRelevanceNextFiled filed) {
        // Matches either the instance id or the current control's id; with no control the empty
        // string is used.
        if (filed.check(WorkSheetRecordDetailFragment.class, mEventBusId) || filed.check(WorkSheetRecordDetailFragment.class, mControl == null ? "" : mControl.mControlId)) {
            // Moves on to the next scan input or submits, as after a successful relevance.
            checkHasNextInputOrSubmit(false, true);
        }
    }

    @Subscribe
    public void onEventQrScanReStart(EventQrScanReStart start) {
        if (start.check(WorkSheetRecordDetailFragment.class, mEventBusId) || start.check(WorkSheetRecordDetailFragment.class, mControl == null ? "" : mControl.mControlId)) {
            // A restart request runs the create-next-or-save step instead of advancing inputs.
            createNextSaveOr(false, true);
        }
    }

    /**
     * 处理扫一扫添加关联数据
     *
     * @param event
     */
    @Subscribe
    public void onEventQrScanAddRelevanceResult(final EventQrScanAddRelevanceResult event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId) || event.check(WorkSheetRecordDetailFragment.class, mControl == null ? "" : mControl.mControlId)) {
            // Later steps call the presenter and show toasts, so the work is posted to the UI
            // thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String content = event.content;
                    // With link scanning on, the text is tested against URL patterns in order;
                    // with it off it always goes to the searchable list lookup at the last branch.
                    if (mControl.isScanRelevanceLinkOpen()) { // 扫描添加关联功能
                        if (content.contains("/worksheetshare") && !content.contains("row")) {
                            // "worksheetshare/" is 15 characters long, so the id is the 24
                            // characters right after it. Text containing "row" anywhere skips this
                            // branch.
                            String shareId = content.substring(content.indexOf("worksheetshare/") + 15, content.indexOf("worksheetshare/") + 39);
                            mPresenter.getShareInfoByShareId(shareId);
                        } else if (content.contains("public/record")) {
                            // "/public/record" is 14 characters, so the offset of 15 also skips
                            // the next character before taking 24 characters.
                            String shareId = content.substring(content.indexOf("/public/record") + 15, content.indexOf("/public/record") + 39);
                            mPresenter.getShareInfoByShareId(shareId);
                        } else if (content.contains("/printshare")) {
                            // The id is the first "&&"-separated part of the link's last path
                            // segment; a parse failure is printed and nothing is looked up.
                            String lastPath = Uri.parse(content).getLastPathSegment();
                            try {
                                if (!TextUtils.isEmpty(lastPath)) {
                                    String[] ids = lastPath.split("&&");
                                    if (ids != null && ids.length > 0) {
                                        String shareId = ids[0];
                                        mPresenter.getShareInfoByShareId(shareId);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (content.contains("/app/") && content.contains("/row/")) {
                            // Links holding both "/app/" and "/row/" are passed whole to the
                            // presenter to resolve the row.
                            mPresenter.getRowByInnerUrl(content);
                        } else if (!mControl.isScanRelevanceControlOpen() && !(OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "4.5.0"))) {
                            if (!mControl.isScanRelevanceControlOpen()) {
                                Toastor.showToast(getContext(), R.string.no_can_relevance_row);
                                checkAutoScanRelevance();
                            }
                        } else {
                            // Otherwise the scanned text becomes the search key for rows this
                            // control may link to.
                            mPresenter.getCanRelevanceRowList(mControl.mDataSource, mWorkSheetId, mRowId, mControl.mControlId, mAppId, mControl.viewId, event.content, mControl, getRowDetailDataDymanic());
                        }
                    } else {
                        mPresenter.getCanRelevanceRowList(mControl.mDataSource, mWorkSheetId, mRowId, mControl.mControlId, mAppId, mControl.viewId, event.content, mControl, getRowDetailDataDymanic());
                    }
                }
            });
        }
    }


    @Override
    public void renderCanRelevanceList(String[] rows, String event) {
        // Several matches open the selection screen, one match is resolved directly, and an empty
        // array does nothing.
        if (rows.length > 1) {
            // WeakDataHolder passes the row data, the control and its current selection JSON to
            // the next screen; a new record has an empty mRowId suffix.
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
            WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
            WeakDataHolder.getInstance().saveData("SelectedRowJson", mControl.value);
            // The boolean passed is mEnumDefault == 1, the same condition under which
            // updateEntityRelevanceRow replaces the list instead of appending.
            Bundler
                    .selectRelevanceRowActivity(mControl.mDataSource, null, mControl.mEnumDefault == 1, mControl.sourceEntityName, mControl.mControlId, WorkSheetRecordDetailFragment.class, mProjectId, mWorkSheetId, mControl.mSourceContrilId,
                            mAppId, mControl.viewId, getCurrentRowId(), mControl.appId, null)
                    .mSearchKey(event)
                    .start(getActivity());
        } else if (rows.length == 1) {
            // The single row JSON is parsed and the presenter resolves its row id, answering
            // through updateEntityRelevanceRow.
            WorksheetRecordListEntity worksheetRecordListEntity = mGson.fromJson(rows[0], WorksheetRecordListEntity.class);
            mPresenter.getEntityRowId(worksheetRecordListEntity, rows[0]);
        }
    }

    @Override
    public void updateEntityRelevanceRow(final WorksheetRecordListEntity entity, final RowDetailData data, String sourcevalue) {
        // The control's value is the JSON list of linked rows; an unparsable or empty value starts
        // a new list.
        String value = mControl.value;
        ArrayList<WorkSheetRelevanceRowData> relevaceList = new ArrayList<>();
        try {
            relevaceList = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        if (relevaceList == null) {
            relevaceList = new ArrayList<>();
        }
        // The new entry takes its name from the row detail title and its sid from the entity;
        // sourcevalue keeps the raw row JSON for field copying.
        WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
        workSheetRelevanceRowData.name = data.titleName;
        workSheetRelevanceRowData.sid = entity.getRowId();
        workSheetRelevanceRowData.sourcevalue = sourcevalue;
        // When the edited control has mEnumDefault 1 the list is cleared first, so the new row
        // replaces any earlier one and never counts as a duplicate.
        if (mControls.get(mUpdateControlPos).mEnumDefault == 1) {
            relevaceList.clear();
        }
        boolean exsit = false;
        // Rows are compared by sid; a row already linked shows a toast and returns before anything
        // is saved.
        for (WorkSheetRelevanceRowData rowData : relevaceList) {
            if (rowData.sid.equals(workSheetRelevanceRowData.sid)) {
                exsit = true;
            }
        }
        if(exsit){
            util().toastor().showToast(R.string.row_relevanced);
            return;
        }
        relevaceList.add(workSheetRelevanceRowData);
        // The success toast event is posted before the value is stored.
        MDEventBus.getBus().post(new EventShowRelevanceSucc(workSheetRelevanceRowData.name));// 显示toast
        // The same JSON goes into checkShowUpdate and mControl.value, and the list is set on the
        // control at mUpdateControlPos, so both must refer to the same control.
        checkShowUpdate(mUpdateControlPos, mGson.toJson(relevaceList));
        mControls.get(mUpdateControlPos).relevanceList = relevaceList;
        mControl.value = mGson.toJson(relevaceList);
        // Fills dependent fields from the new row's sourcevalue and saves them.
        handleAddRelevanceRowFiledAndSummry(sourcevalue, mControls.get(mUpdateControlPos), true);
        mPresenter.checkControlValueUnique(mWorkSheetId, mControls.get(mUpdateControlPos), mUpdateSunRowPosition);
        mAdapter.notifyDataSetChanged();
        // The next scan input is requested unless mControl is type 29 with mEnumDefault 2, the
        // same case checkAutoScanRelevance skips.
        if (mControl == null || (mControl.getType() != 29 || mControl.mEnumDefault != 2)) {
            checkHasNextInputOrSubmit(false, true);
        }
        onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
    }


    /**
     * 处理关联表字段自动填充
     */
    @Override
    public void handleAddRelevanceRowFiledAndSummry(String sourcevalue, WorksheetTemplateControl control, boolean needSave) {
        try {
            JsonParser parser = new JsonParser();//解析json数据的工具对象
            JsonObject asJsonObject = null;
            // An empty or malformed sourcevalue leaves the object null, which the loop below
            // treats as an unlink.
            if (!TextUtils.isEmpty(sourcevalue)) {
                try {
                    asJsonObject = parser.parse(sourcevalue).getAsJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Scans the list from getControlsAndRuleHideControls for controls whose data source
            // contains the changed control's id.
            if (getControlsAndRuleHideControls() != null)
                for (WorksheetTemplateControl itemControl : getControlsAndRuleHideControls()) {
                    if (!TextUtils.isEmpty(itemControl.mDataSource) && itemControl.mDataSource.contains(control.mControlId)) {
                        // Type 37 dependents are recomputed by the presenter's formulateSummary
                        // and take no part in field copying.
                        if (itemControl.mType == 37) {
                            mPresenter.formulateSummary(itemControl, control, needSave);
                            continue;
                        }
                        if (!TextUtils.isEmpty(itemControl.mSourceContrilId)) {
                            // Dependents with a source field take their value from the row object,
                            // which may be null here.
                            handleRlevanceFiledValue(asJsonObject, itemControl, control);
                        } else {
                            // Dependents without a source field are cleared and saved only when
                            // the row was removed; a new row leaves them unchanged.
                            if (TextUtils.isEmpty(sourcevalue)) {
                                itemControl.value = "";
                                onControlValueUpdated(itemControl, needSave, null, false);//当此控件被取消保存的时候保存相关联的公式值
                            }
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理关联表字段自动填充单条关联
     */
    private void handleAddRelevanceRowFiledAndSummrySunrow(String sourcevalue, WorksheetTemplateControl control) {
        try {
            JsonParser parser = new JsonParser();//解析json数据的工具对象
            JsonObject asJsonObject = null;
            if (!TextUtils.isEmpty(sourcevalue)) {
                try {
                    asJsonObject = parser.parse(sourcevalue).getAsJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Two passes, first mOrginAllControls then mControls; a control in both lists is
            // handled twice, and saving is always requested.
            if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
                for (WorksheetTemplateControl itemControl : mOrginAllControls) {
                    if (!TextUtils.isEmpty(itemControl.mDataSource) && itemControl.mDataSource.contains(control.mControlId)) {
                        // Unlike the multi-row version, type 37 dependents are summarized and then
                        // still checked for field copying.
                        if (itemControl.mType == 37) {
                            mPresenter.formulateSummary(itemControl, control, true);
                        }
                        // A field is copied only when the row object has the dependent's source
                        // key; nothing is cleared here.
                        if (!TextUtils.isEmpty(itemControl.mSourceContrilId) && asJsonObject != null && asJsonObject.has(itemControl.mSourceContrilId)) {
                            handleRlevanceFiledValue(asJsonObject, itemControl, control);
                        }
                    }
                }
            }
            if (mControls != null && mControls.size() > 0) {
                for (WorksheetTemplateControl itemControl : mControls) {
                    if (!TextUtils.isEmpty(itemControl.mDataSource) && itemControl.mDataSource.contains(control.mControlId)) {
                        if (itemControl.mType == 37) {
                            mPresenter.formulateSummary(itemControl, control, true);
                        }
                        if (!TextUtils.isEmpty(itemControl.mSourceContrilId) && asJsonObject != null && asJsonObject.has(itemControl.mSourceContrilId)) {
                            handleRlevanceFiledValue(asJsonObject, itemControl, control);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderShareInfo(WorkSheetShareIds ids) {
        // Share info without a row id is ignored.
        if (!TextUtils.isEmpty(ids.rowId)) {
            // Only rows from the worksheet this control links to are fetched; any other worksheet
            // is rejected and the automatic scan moves on.
            if (mControl.mDataSource.equals(ids.worksheetId)) {
                mPresenter.getRelevanceRowByIdCheck(ids.worksheetId, ids.rowId, 3, ids.appId, mControl.viewId);
            } else {
                // The toast shows only while scan inputs remain, but showMsg always runs, so the
                // message can appear twice.
                if (mScanInputIndex != -1 && mScanInputIndex > 0)
                    util().toastor().showToast(R.string.relevance_row_not_in_view);
                showMsg(R.string.relevance_row_not_in_view);
                checkAutoScanRelevance();
            }

        }
    }

    @Override
    public void checkAutoScanRelevance() {
        // Type 29 controls with mEnumDefault 2 stop the automatic advance.
        if (mControl != null && (mControl.getType() == 29 && mControl.mEnumDefault == 2)) {
            return;
        }
        // Uses up one pending scan and asks for the next input, e.g. a count of 2 becomes 1 and
        // the next scan opens; at 0 nothing happens.
        if (mScanInputIndex != -1 && mScanInputIndex > 0) {
            mScanInputIndex--;
            checkHasNextInputOrSubmit(false, true);
        }
    }

    @Override
    public void updateOwnerAccount(Contact ownerAccount) {
        // Ignored until row data has loaded.
        if (mRowDetailData != null) {
            this.mRowDetailData.ownerAccount = ownerAccount;
            mAdapter.setRowDetailData(mRowDetailData);
            // The event carries mRowId so listeners can tell which record's owner changed.
            MDEventBus.getBus().post(new EventNewUpdateRowOwner(ownerAccount,mRowId));
        }
    }

}
