/*
 * Edits the controls of one worksheet record and fills them from OCR results and from related-row
 * lookups. Recognized text sits in mAllControls, each entry tagged with the image it came from,
 * and parseCanSelectedOcrControls lazily mines it into one cache list per group of value types,
 * using a per-group cursor to track how far it has read. startOcr hands either a single node or
 * the batched mOcrFiles to the presenter or to an upload chain. Results come back as EventBus
 * events, which are accepted only when they carry this instance's mEventBusId. Each handler then
 * writes mControl.value, runs the dependent-control checks and refreshes mAdapter; type 29
 * controls instead go through a row lookup and, when needed, a picker.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.Manifest;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrControlResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    String mAppId;
    String mProjectId;
    String mRowId;
    String mWorkSheetId;
    String mRelevanceWorkSheetId;
    WorkSheetDetail mWorkSheetDetail;
    /**
     * Set together with mDatas in renderControlRelevanceEntities and read later in
     * onEventSelectOcrRelevanceRow, where the same selected position indexes both, so the two must
     * stay in step.
     */
    ArrayList<WorksheetRecordListEntity> mRecordListEntities;
    String[] mDatas;
    /**
     * The control currently being acted on; startOcr, both event handlers and
     * renderControlRelevanceEntities read and write it, so it must be set before a result event
     * arrives.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Random per fragment instance; it is passed to every launched picker or camera screen and
     * checked on incoming events, so results meant for another instance are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Shared by all instances; the sort and filter builders recreate it if it is ever null.
     */
    private static Gson mGson = new Gson();

    /**
     * Ceiling that every per-group cursor is compared against; a group's cache is rebuilt only
     * while its cursor is below this value, or on first use.
     */
    private int mOcrImageIndex = 0;//维护需要解析的最大图片的index
    /**
     * Each list and index pair below caches candidate values for one group of control types; the
     * index counts the refresh passes made for that group and is bumped by one per pass in
     * parseCanSelectedOcrControls.
     */
    private ArrayList<WorkSheetOcrControl> mNumberOcrList = new ArrayList<>();
    private int mNumberParseImageIndex = 0;//维护当前解析数字的图片index
    private ArrayList<WorkSheetOcrControl> mEmailOcrList = new ArrayList<>();
    private int mEmailParseImageIndex = 0;//维护当前解析邮箱的图片index
    private ArrayList<WorkSheetOcrControl> mPhoneOcrList = new ArrayList<>();
    private int mPhoneParseImageIndex = 0;//维护当前解析手机的图片index


    private ArrayList<WorkSheetOcrControl> mLandlineOcrList = new ArrayList<>();
    private int mLandlineImageIndex = 0;//维护当前解析座机的图片index

    private ArrayList<WorkSheetOcrControl> mDateOcrList = new ArrayList<>();
    private int mDateParseImageIndex = 0;//维护当前解析日期的图片index

    private ArrayList<WorkSheetOcrControl> mDateTimeOcrList = new ArrayList<>();
    private int mDateTimeParseImageIndex = 0;//维护当前解析日期的时间的图片index


    private ArrayList<WorkSheetOcrControl> mIDCardOcrList = new ArrayList<>();
    private int mIDCardParseImageIndex = 0;//维护当前解析身份证的的图片index

    private ArrayList<WorkSheetOcrControl> mPassportOcrList = new ArrayList<>();
    private int mPassportParseImageIndex = 0;//维护当前解析护照的的图片index
    /**
     * Also the list returned as-is for control types that have no pattern extractor.
     */
    private ArrayList<WorkSheetOcrControl> mAllControls = new ArrayList<>();//维护所有控件的List集合
    private AppDetailData mAppDetailData;
    /**
     * Files for batch OCR; startOcr turns each one into an AttachmentUploadInfo when isSingleOcr
     * is false.
     */
    private ArrayList<File> mOcrFiles = new ArrayList<>();


    /**
     * Returns the candidate values a control can pick from, refreshing the group's cache from
     * mAllControls when new images may be present. The returned list is the live cache field, not
     * a copy, so anything a caller changes persists in the cache.
     */
    private ArrayList<WorkSheetOcrControl> parseCanSelectedOcrControls(WorksheetTemplateControl control) {
        ArrayList<WorkSheetOcrControl> workSheetOcrControls = null;
        int imageIndex = 0;
        ArrayList<String> tempStringList = null;
        // Picks the cache and cursor by mType; types 6 and 8 share the number list, and type 7 is
        // split by mEnumDefault between the ID-card and passport lists.
        switch (control.mType) {
            case 6:
            case 8:
                workSheetOcrControls = mNumberOcrList;
                imageIndex = mNumberParseImageIndex;
                break;
            case 5:
                workSheetOcrControls = mEmailOcrList;
                imageIndex = mEmailParseImageIndex;
                break;
            case 3:
                workSheetOcrControls = mPhoneOcrList;
                imageIndex = mPhoneParseImageIndex;
                break;

            case 7:
                if (control.mEnumDefault == 1) {
                    workSheetOcrControls = mIDCardOcrList;
                    imageIndex = mIDCardParseImageIndex;
                } else if (control.mEnumDefault == 2) {
                    workSheetOcrControls = mPassportOcrList;
                    imageIndex = mPassportParseImageIndex;
                }
                break;
            case 4:
                workSheetOcrControls = mLandlineOcrList;
                imageIndex = mLandlineImageIndex;
                break;
             case 15:
                workSheetOcrControls = mDateOcrList;
                imageIndex = mDateParseImageIndex;
                break;
             case 16:
                workSheetOcrControls = mDateTimeOcrList;
                imageIndex = mDateTimeParseImageIndex;
                break;

            default:
                workSheetOcrControls = mAllControls;
                imageIndex = mOcrImageIndex;
        }


        // Refresh runs on first use (cursor 0 and empty cache) or when the cursor lags
        // mOcrImageIndex. Example: mOcrImageIndex 2 and mEmailParseImageIndex 1 gives a refresh
        // that scans entries with imageIndex above 1. For the default branch the cursor equals the
        // ceiling, so it refreshes only while mAllControls is empty.
        if ((imageIndex == 0 && workSheetOcrControls.isEmpty()) || imageIndex < mOcrImageIndex) {
            ArrayList<String> listValue = new ArrayList<>();
            ArrayList<WorkSheetOcrControl> workSheetOcrControls2 = new ArrayList<>();

            for (WorkSheetOcrControl workSheetOcrControl : mAllControls) {
                // The comparison is strict, so with the cursor at 0, entries tagged with
                // imageIndex 0 are never scanned.
                if (workSheetOcrControl.imageIndex > imageIndex) {
                    tempStringList = new ArrayList<>();
                    // Each type pulls every matching substring out of the recognized text through
                    // PatternUtils, so one OCR entry can yield several candidates; a type-7
                    // control with another mEnumDefault extracts nothing.
                    if (control.mType == 8 || control.mType == 6) {
                        tempStringList = PatternUtils.getNumberListByString(workSheetOcrControl.mValue);
                    } else if (control.mType == 5) {
                        tempStringList = PatternUtils.getEmailStringList(workSheetOcrControl.mValue);
                    } else if (control.mType == 3) {
                        tempStringList = PatternUtils.getTelphonesStringList(workSheetOcrControl.mValue);
                    } else if (control.mType == 4) {
                        tempStringList = PatternUtils.getLandlineStringList(workSheetOcrControl.mValue);
                    } else if (control.mType == 15) {
                        tempStringList = PatternUtils.getDateStringList(workSheetOcrControl.mValue);
                    } else if (control.mType == 16) {
                        tempStringList = PatternUtils.getDateTimeStringList(workSheetOcrControl.mValue);

                    } else if (control.mType == 7) {
                        if (control.mEnumDefault == 1) {
                            tempStringList = PatternUtils.getIDCardStringList(workSheetOcrControl.mValue);
                        } else if (control.mEnumDefault == 2) {
                            tempStringList = PatternUtils.getPassportCardStringList(workSheetOcrControl.mValue);
                        }
                    }
                    // A null or empty extraction adds nothing.
                    if (tempStringList != null && !tempStringList.isEmpty()) {
                        listValue.addAll(tempStringList);
                    }
                }
            }

            if (!listValue.isEmpty()) {
                for (String str : listValue) {
                    // The new entries carry only mValue; no image tag is copied from the source
                    // entry.
                    WorkSheetOcrControl tempControl = new WorkSheetOcrControl();
                    tempControl.mValue = str;
                    workSheetOcrControls2.add(tempControl);
                }
            }


            // drop values that are already in the list for this control type
            if (!workSheetOcrControls.isEmpty() && workSheetOcrControls2.size() > 0) {
                // Only values already cached are dropped; repeats inside the new batch stay.
                // Example: cache ["a"] and new ["a","b","a"] leaves ["b"]. TextUtils.equals treats
                // two nulls as equal.
                for (WorkSheetOcrControl control1 : workSheetOcrControls) {
                    Iterator<WorkSheetOcrControl> it = workSheetOcrControls2.iterator();
                    while (it.hasNext()) {
                        WorkSheetOcrControl sheetOcrControl = it.next();
                        if (TextUtils.equals(control1.mValue, sheetOcrControl.mValue)) {
                            it.remove();
                        }
                    }
                }
            }
            // The cursor moves by exactly one per pass, however far it lagged. With cursor 0 and
            // mOcrImageIndex 3, the next call refreshes again from cursor 1 and rescans images 2
            // and 3, and the dedupe step above discards what was already cached. Default-type
            // controls match no branch, so their list and cursor are left untouched.
            if (control.mType == 8 || control.mType == 6) {
                mNumberParseImageIndex++;
                workSheetOcrControls.addAll(workSheetOcrControls2);
            } else if (control.mType == 5) {
                mEmailParseImageIndex++;
                workSheetOcrControls.addAll(workSheetOcrControls2);
            } else if (control.mType == 3) {
                mPhoneParseImageIndex++;
                workSheetOcrControls.addAll(workSheetOcrControls2);
            } else if (control.mType == 4) {
                mLandlineImageIndex++;
                workSheetOcrControls.addAll(workSheetOcrControls2);
            } else if (control.mType == 15) {
                mDateParseImageIndex++;
                workSheetOcrControls.addAll(workSheetOcrControls2);
            } else if (control.mType == 16) {
                mDateTimeParseImageIndex++;
                workSheetOcrControls.addAll(workSheetOcrControls2);
            } else if (control.mType == 7) {
                if (control.mEnumDefault == 1) {
                    mIDCardParseImageIndex++;
                    workSheetOcrControls.addAll(workSheetOcrControls2);
                } else if (control.mEnumDefault == 2) {
                    mPassportParseImageIndex++;
                    workSheetOcrControls.addAll(workSheetOcrControls2);
                }
            }

        }
        return workSheetOcrControls;
    }


    /**
     * The loading dialog is shown before any branching; this method hides it only when the sub-row
     * limit rejects the batch.
     */
    private void startOcr(boolean isSingleTab, boolean isSingleOcr, Node item) {
        showLoadingDialog();

        // Single mode sends only the given node and only when isSingleTab is true and mControl is
        // set. realUrls gets the node's file_path, or an empty string when item is null.
        if (isSingleOcr) {
            if (isSingleTab && mControl != null) {
                AttachmentUploadInfo uploadInfo = WorkSheetControlUtils.getAttachmentUploadInfoByNode(item);
                ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
                attachmentUploadInfos.add(uploadInfo);
                ArrayList<String> realUrls = new ArrayList<>();
                realUrls.add(item != null ? item.file_path : "");
                mPresenter.startOcr(mWorkSheetId, mControl.mControlId, realUrls, attachmentUploadInfos, mControl);
            }
        } else {

            // Batch mode: every queued file becomes an upload entry with uploadType 1 for
            // non-pictures and 0 for pictures. If the picture check throws, the file is treated as
            // a picture, because isAudio stays false.
            ArrayList<AttachmentUploadInfo> nodeList = new ArrayList<>();
            if (mOcrFiles != null && mOcrFiles.size() > 0) {
                for (File file : mOcrFiles) {
                    boolean isAudio = false;
                    try {
                        if (!FileUtil.isPicture(file.getAbsolutePath())) {
                            isAudio = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(file.getAbsolutePath());
                    uploadInfo.uploadType = isAudio ? 1 : 0;
                    nodeList.add(uploadInfo);
                }

                // For batch-type OCR, ocrcid names the control whose sub-rows receive the results.
                // The upload goes ahead only if that control is found and its non-deleted sub-rows
                // plus the new files fit its maximum. Example: 8 existing rows, 3 files and a
                // maximum of 10 gives 11 > 10, so a toast is shown and nothing is uploaded.
                if (mControl != null && mControl.isOcrTypeBatch()) {
                    String controlOcrId = mControl.mWorkSheetRowAdvanceSetting.ocrcid;
                    if (!TextUtils.isEmpty(controlOcrId)) {
                        WorksheetTemplateControl ocrControl = getControlById(controlOcrId);
                        if (ocrControl != null) {
                            int curNum = WorkSheetControlUtils.getAllNotDeleteSunRowSize(ocrControl.mSunRows);
                            int maxNum = ocrControl.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);

                            if (curNum + nodeList.size() > maxNum) {
                                this.util().toastor().showToast(R.string.sunrow_oversize);
                                hideLoadingDialog();
                                return;
                            } else {
                                doUploadOcr(nodeList, isSingleTab);
                            }
                        }

                    }
                } else {
                    // A non-batch control, or no current control, uploads without a limit check.
                    doUploadOcr(nodeList, isSingleTab);
                }
            }

        }
    }


    /**
     * Starts at most one upload per call: the first entry whose status is 0, handed over together
     * with the whole list. Holding the list's monitor keeps the scan consistent with other code
     * that synchronizes on the same list.
     */
    private void doUploadOcr(ArrayList<AttachmentUploadInfo> pathList, boolean isOcrControlFiled) {
        synchronized (pathList) {
            for (AttachmentUploadInfo node : pathList) {
                if (node.status == 0) {
                    doUpLoadTask(node, pathList, isOcrControlFiled);
                    break;
                }
            }
        }
    }


    /**
     * Handles the result of the OCR control-selection screen for this instance only.
     */
    @Subscribe
    public void onEventSelectOcrControlResult(EventSelectOcrControlResult event) {
        if (event.check(mEventBusId)) {
            // Manual entry was chosen instead of a recognized value.
            if (event.isHandInput) {
                if (mControl.mType == 29) {
                    // Before opening the related-row selector, stashes the row detail, this
                    // control and its current value in WeakDataHolder. The row key uses an empty
                    // suffix when mRowId is empty.
                    WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                    WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
                    WeakDataHolder.getInstance().saveData("SelectedRowJson", mControl.value);
                    Bundler
                            .selectRelevanceRowActivity(mControl.mDataSource, null,
                                    mControl.mEnumDefault == 1,
                                    mControl.sourceEntityName,
                                    mControl.mControlId,
                                    WorkSheetRecordDetailFragment.class,
                                    mProjectId,
                                    mWorkSheetId,
                                    mControl.mSourceContrilId,
                                    mAppId, mControl.viewId,
                                    getCurrentRowId(), mControl.appId, null)
                            .start(getActivity());
                } else {
                    // Other types fall back to the normal click handling for the control.
                    onControlClick(mControl, null, mControl.mType);
                }
            } else {
                // An empty recognized value changes nothing.
                if (TextUtils.isEmpty(event.value)) {
                    return;
                }
                // For type 29 the recognized text goes to the presenter's row lookup, together
                // with sort and filter JSON built from the control's view, and this handler
                // returns without touching the value.
                if (mControl.mType == 29) {
                    mPresenter.getWorkSheetRowEntities(mControl.mDataSource, event.value, 1,
                            getSortJsonString(mControl),
                            getFilterControlItemsJson(mControl), null, 1, 1, Integer.MAX_VALUE, false,
                            7, null, false,
                            mRelevanceWorkSheetId,
                            mRowId, mControl.mControlId, mAppId, mControl.viewId, mControl);
                    return;
                }

                // The value is normalized and stored before the dependent checks run, because
                // default moves, text stitching and formula dates all read it; the adapter is
                // refreshed last.
                String value = handleWrapControlValue(event.value, mControl);
                mControl.value = value;
                checkControlMoveDefault(mControl, false, true);
                checkControlsTextStitching(mControl);
                checkControlFormulaDate(mControl, true);
                mAdapter.notifyDataSetChanged();

            }

        }

    }

    /**
     * Keeps the lookup result for a later picker answer. With exactly one match, the value is
     * filled in at once.
     */
    @Override
    public void renderControlRelevanceEntities(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> listEntities, String[] rowText) {
        this.mRecordListEntities = listEntities;
        this.mDatas = rowText;
        if (listEntities != null && listEntities.size() > 0) {
            if (listEntities.size() == 1) {
                ArrayList<WorkSheetRelevanceRowData> sheetRelevanceRowDatas = new ArrayList<>();
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = listEntities.get(0).mTitle;
                rowData.sid = listEntities.get(0).getRowId();
                try {
                    // A null or empty rowText leaves sourcevalue unset instead of failing.
                    rowData.sourcevalue = rowText[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sheetRelevanceRowDatas.add(rowData);
                mControl.value = new Gson().toJson(sheetRelevanceRowDatas);
                handleControlRelevanceFiledValue(control);
                mAdapter.notifyDataSetChanged();
            } else {
                // With several matches, the list is stashed under a key that includes the control
                // id and a picker is opened; its answer arrives in onEventSelectOcrRelevanceRow
                // through mEventBusId.
                WeakDataHolder.getInstance().saveData("SelectOCRRelevanceKey" + control.mControlId,
                        listEntities);
                Bundler
                        .selectOcrRelevanceRowActivity(
                                control.mControlId,
                                mEventBusId,
                                WorkSheetRecordDetailFragment.class,
                                control.mEnumDefault == 2,
                                mWorkSheetId
                        ).start(getActivity());
            }
        } else {
            // A null or empty result only shows a message.
            showMsg(R.string.no_can_relevance_row);
        }

    }

    /**
     * Builds the control's value from the rows picked in the OCR relevance picker, using the
     * entities and texts kept by renderControlRelevanceEntities.
     */
    @Subscribe
    public void onEventSelectOcrRelevanceRow(EventSelectOcrRelevanceRow event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            if (mRecordListEntities == null || mRecordListEntities.size() <= 0) {
                return;
            }
            if (mDatas == null || mDatas.length <= 0) {
                return;
            }

            ArrayList<WorkSheetRelevanceRowData> sheetRelevanceRowDatas = new ArrayList<>();
            if (event.selectPosition == null || event.selectPosition.isEmpty()) {
                return;
            }

            // Each position indexes both kept arrays. Example: positions [0, 2] produce two
            // entries, built from entity 0 and text 0, then entity 2 and text 2.
            for (Integer selectedPosition : event.selectPosition) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = mRecordListEntities.get(selectedPosition).mTitle;
                rowData.sid = mRecordListEntities.get(selectedPosition).getRowId();
                try {
                    rowData.sourcevalue = mDatas[selectedPosition];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sheetRelevanceRowDatas.add(rowData);
            }
            // The value is always a JSON array, even for one pick; the follow-up field handling
            // runs only when mEnumDefault is 1.
            mControl.value = new Gson().toJson(sheetRelevanceRowDatas);
            if (mControl.mEnumDefault == 1) {
                handleControlRelevanceFiledValue(mControl);
            }

            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Builds the sort JSON for a related-row lookup from the view whose viewId matches the
     * control's viewId; mWorkSheetDetail must be loaded. moreSortItems take precedence, then
     * sortCid, and a missing or unsorted view falls back to WorksheetRecordFilter's default.
     */
    public String getSortJsonString(WorksheetTemplateControl control) {
        if (mGson == null) {
            mGson = new Gson();
        }
        WorkSheetView mCurrentWorkSheetView = null;
        if (!TextUtils.isEmpty(control.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView workSheetView : mWorkSheetDetail.mWorkSheetViews) {
                if (workSheetView.viewId.equals(control.viewId)) {
                    mCurrentWorkSheetView = workSheetView;
                    break;
                }
            }
        }
        if (mCurrentWorkSheetView != null) {
            if (mCurrentWorkSheetView.moreSortItems != null && mCurrentWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> workSheetSortBeans = new ArrayList<>();
                for (WorkSheetFilterItem item : mCurrentWorkSheetView.moreSortItems) {
                    workSheetSortBeans.add(
                            new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (workSheetSortBeans.size() > 0) {
                    return new Gson().toJson(workSheetSortBeans);
                } else {
                   return new WorksheetRecordFilter().getSortValue();
                }
            } else if (!TextUtils.isEmpty(mCurrentWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> workSheetSortBeans = new ArrayList<>();
                workSheetSortBeans.add(new WorkSheetSortBean(mCurrentWorkSheetView.sortCid,
                        mCurrentWorkSheetView.sortType == 1 ? false : true));
                return new Gson().toJson(workSheetSortBeans);
            }else {
                return new WorksheetRecordFilter().getSortValue();
            }
        }
      return new WorksheetRecordFilter().getSortValue();
    }

    /**
     * A matched view with filter items yields those items, processed against a copy of the
     * template controls. A matched view without items yields an empty string, and no matched view
     * yields WorksheetRecordFilter's default filter string.
     */
    public String getFilterControlItemsJson(WorksheetTemplateControl control) {
        if (mGson == null) {
            mGson = new Gson();
        }
        WorkSheetView mCurrentWorkSheetView = null;
        if (!TextUtils.isEmpty(control.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView workSheetView : mWorkSheetDetail.mWorkSheetViews) {
                if (workSheetView.viewId.equals(control.viewId)) {
                    mCurrentWorkSheetView = workSheetView;
                    break;
                }
            }
        }
        if (mCurrentWorkSheetView != null) {
            if (mCurrentWorkSheetView.mFilterItems != null && !mCurrentWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> filterItemArrayList = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mCurrentWorkSheetView.mFilterItems, mGson, getTemplateControls());

                return mGson.toJson(filterItemArrayList);
            }
        } else {
            return new WorksheetRecordFilter().getFilterString();
        }
        return "";
    }

    /**
     * ArrayList.clone is shallow, so the list is new but its controls are shared with the
     * template. Any exception, such as a null detail or template, returns null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        ArrayList<WorksheetTemplateControl> worksheetTemplateControls = null;
        try {
            worksheetTemplateControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return worksheetTemplateControls;
    }

    /**
     * Reports not expired while app detail data has not been set.
     */
    private boolean isExpire() {
     return mAppDetailData != null ? mAppDetailData.isExpire() : false;
    }

    /**
     * Opens the camera only after the permission is granted; denial shows a dialog explaining that
     * the camera is needed.
     */
    private void requestsCameraPermission(final WorksheetTemplateControl customControl) {
        requestPermission(Manifest.permission.CAMERA)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            // A remaining count of zero means the attachment limit is already
                            // reached, so the message shows the configured maximum and the camera
                            // is not opened.
                            int maxFileCount = WorkSheetControlUtils.getControlCanMaxSelectCount(customControl);
                            if (maxFileCount == 0) {
                                showMsg(res().getString(R.string.row_attachment_max_count_select, customControl.getAttachmentMaxCount()));
                                return;
                            }
                            // The fragment class and mEventBusId are passed so that captured files
                            // can be routed back to this instance; mMaxFileCount caps the capture
                            // at the remaining allowance.
                            Bundler.camera2RecordActivity(0, WorkSheetRecordDetailFragment.class, mEventBusId, 1)
                                    .mNewFirst(customControl.isNewFirst())
                                    .mMaxFileCount(maxFileCount)
                                    .mCurrentControl(customControl)
                                    .start(getActivity());
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_camera_permission));
                        }
                    }
                });

    }





}
