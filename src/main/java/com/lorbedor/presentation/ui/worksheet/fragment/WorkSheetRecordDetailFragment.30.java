/*
 * Handles one worksheet record: it applies relevance-row changes, comment counts and menu actions
 * to the record, and sends more-actions to a button list screen. Event-bus handlers change the
 * control lists (mControls, the relevance controls, tempControls) and then refresh the view on the
 * main thread. While relevance rows change, needRefreshDetail records that a type 37 control
 * depends on them, and the flag is used up when the relevance activity closes. Data for the button
 * list screen is stored in WeakDataHolder under keys built from the ids, and results come back as
 * events tagged with mEventBusId and this class.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseRelevanceActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowReCreate;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowShare;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements
        IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One instance shared by every fragment, used to turn merged relevance lists back into JSON
     * control values.
     */
    private static Gson mGson = new Gson();

    /**
     * A random id for each instance. Button, share and re-create events are checked against it and
     * the class, so other open detail fragments ignore them.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * When set, saving a new record calls updateWorkSheetRow instead of createWorkSheetRow.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;

    /**
     * Reset to 0 each time a custom button event reaches this fragment.
     */
    public int mAutoCount;

    /**
     * Without it, the bin sheet shows only the title and no restore or remove actions.
     */
    private boolean hasDeletePermission;

    /**
     * Button events whose row detail carries this row id are handled with that detail instead of
     * mRowDetailData.
     */
    private String mLongClickRowId;

    /**
     * Set whenever relevance rows are added, including from handleGatherValue before its edit-mode
     * check.
     */
    private boolean mChangeRelvanceRow;


    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    LinearLayout mLlRelevanceRow;

    RelativeLayout mRlCommentNum;

    RelativeLayout mRlRoot;

    /**
     * Set when a type 37 control draws on a changed relevance control. It is cleared only after
     * onEventCloseRelevanceActivity reloads the row.
     */
    private boolean needRefreshDetail;

    /**
     * When mIsAddSunRelevance is true, this id replaces mRowId in the WeakDataHolder keys and the
     * button list launch.
     */
    String mSunRowId;
    /**
     * When non-empty, it is used as the button list title in preference to mTitleStr.
     */
    String mSunRowTitle;
    String mWorkSheetId;
    String mRowId;
    String mAppId;
    String mProjectId;
    WorkSheetDetail mWorkSheetDetail;
    private ArrayList<WorksheetTemplateControl> mControls;


    public String mRemarkString;

    private AppDetailData mAppDetailData;

    private boolean mIsFromWorkFlow;

    private boolean mIsFromBin;

    boolean mIsAddSunRelevance;

    boolean mHasEditSunRowPermission;

    WorkSheetView mWorkSheetView;

    /**
     * A shallow copy of the relevance controls without those hidden by a rule. It is rebuilt on
     * every refreshRelevanceView call.
     */
    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls;

    private ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns = new ArrayList<>();

    private RowDetailData mRowDetailData;

    private WorksheetTemplateControl mControl;

    /**
     * Matching entries receive the new relevance value only when the event asks for
     * needUpdateOriValue.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();

    private WorksheetTemplateControl mTitleControl;

    private String mTitleStr;

    /**
     * Decremented by one on a local delete, and replaced by the event's count on a bus
     * notification.
     */
    private int mTopicCount; //评论总数

    private boolean mIsEditMode;

    /**
     * Passed to EventRowCommentDeleted.check together with mRowId to filter comment events.
     */
    Class mClass;


    /**
     * Ignores events with no row id, events for another row, and events in edit mode. Otherwise it
     * flags a reload when any type 37 control's mDataSource contains the changed control's id.
     */
    private void handleGatherDeleteRow(EventDeleteRelevanceRow event) {
        if (event == null || TextUtils.isEmpty(event.mRowId)) {
            return;
        }
        if (!event.mRowId.equals(mRowId)) {
            return;
        }
        if (isEditMode()) {
            return;
        }
        // One match is enough, so the loop returns at the first type 37 hit.
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 37 && control.mDataSource.contains(event.mControl.mControlId)) {
                if (!needRefreshDetail) {
                    needRefreshDetail = true;
                }
                return;
            }
        }
    }

    @Subscribe
    public void onEventAddRelevanceRow(final EventAddRelevanceRow eventAddRelevanceRow) {
        // Posting through a view moves the refresh onto the main thread queue, whatever thread
        // delivered the event.
        mRlCommentNum.post(new Runnable() {
            @Override
            public void run() {
                refreshRelevanceView();
            }
        });
    }

    @Subscribe
    public void onEventNewAddRelevanceRow(final EventNewAddRelevanceRow eventAddRelevanceRow) {
        // Nothing happens until mControl has been set.
        if (mControl == null) {
            return;
        }
        // Copies the event's new value into the matching relevance control before any merging.
        for (WorksheetTemplateControl control : getmRelevanceControls()) {
            if (control.mControlId.equals(eventAddRelevanceRow.mControl.mControlId)) {
                control.value = eventAddRelevanceRow.mControl.value;
                checkControlsTextStitching(control);
            }
        }
        try {
            if (mControls != null && !mControls.isEmpty()) {
                for (WorksheetTemplateControl control : mControls) {
                    // indexOf gives the control's position for checkShowUpdate. With duplicate
                    // entries it returns the first index.
                    int i = mControls.indexOf(control);
                    if (control.mControlId.equals(eventAddRelevanceRow.mControl.mControlId)) {
                        // Only a control whose advance setting showtype is "3" gets the added rows
                        // merged into its stored list.
                        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {
                            ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                            try {
                                // A malformed value is logged and leaves the empty list. A null
                                // value makes Gson return null, which is replaced just below.
                                list = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                            } catch (Exception e) {
                                L.e(e);
                            }
                            if (list == null) {
                                list = new ArrayList<WorkSheetRelevanceRowData>();
                            }
                            // mSourceValues is read at the same index as the entity. With 3
                            // entities and 2 source values, the third gets no sourcevalue, because
                            // the index error is caught.
                            for (WorksheetRecordListEntity entity : eventAddRelevanceRow.mAddList) {
                                WorkSheetRelevanceRowData data = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(entity,getActivity());
                                data.isNewAdd = entity.isLocalData;
                                try {
                                    data.sourcevalue = eventAddRelevanceRow.mSourceValues.get(eventAddRelevanceRow.mAddList.indexOf(entity));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                list.add(data);
                            }
                            control.relevanceList = list;
                            // checkShowUpdate receives the merged JSON before control.value is
                            // overwritten with the same string.
                            checkShowUpdate(i, mGson.toJson(list));
                            control.value = mGson.toJson(list);
                            onControlValueUpdated(control, true, null, true);
                            checkControlsTextStitching(control);
                            // Only the first matching control is merged.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The original-value copies are synced only on request, so a plain add leaves them as
            // they were.
            if (eventAddRelevanceRow.needUpdateOriValue) {
                if (tempControls != null && !tempControls.isEmpty()) {
                    for (WorksheetTemplateControl control : tempControls) {
                        if (control.mControlId.equals(eventAddRelevanceRow.mControl.mControlId)) {
                            control.value = eventAddRelevanceRow.mControl.value;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mChangeRelvanceRow = true;
        // Runs on the main thread in this order: rebuild the shown relevance list, check whether a
        // reload is needed, then refresh the adapter.
        mRlCommentNum.post(new Runnable() {
            @Override
            public void run() {
                refreshRelevanceView();
                handleGatherValue(eventAddRelevanceRow);
                refreshAdapter();
            }
        });
    }

    /**
     * Same filtering as handleGatherDeleteRow, but mChangeRelvanceRow is set before the edit-mode
     * check. An edit-mode change is still recorded even though no reload is flagged.
     */
    private void handleGatherValue(EventNewAddRelevanceRow event) {
        if (event == null || TextUtils.isEmpty(event.mRowId)) {
            return;
        }
        if (!event.mRowId.equals(mRowId)) {
            return;
        }
        mChangeRelvanceRow = true;
        if (isEditMode()) {
            return;
        }
        if (mControls == null || mControls.size() <= 0) {
            return;
        }
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 37) {
                if (control.mDataSource.contains(event.mControl.mControlId)) {
                    if (!needRefreshDetail) {
                        needRefreshDetail = true;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Reloads only for this row, and only when the record is not from the bin, not a new record,
     * not from a workflow, not being edited, and a reload was flagged.
     */
    @Subscribe
    public void onEventCloseRelevanceActivity(EventCloseRelevanceActivity event) {
        if (TextUtils.isEmpty(event.mRowId) || TextUtils.isEmpty(mRowId)) {
            return;
        }
        if (!mRowId.equals(event.mRowId)) {
            return;
        }
        if (mIsFromBin || isAddRecord() || mIsFromWorkFlow || !needRefreshDetail) {
            return;
        }
        if (mIsEditMode) {
            return;
        }
        refreshRowDetail(true);
        // Clearing the flag afterwards means a later close without new changes does not reload
        // again.
        needRefreshDetail = false;
    }

    /**
     * Returns the value under control.mSourceContrilId from the first entry that parses as a JSON
     * object. Entries that fail to parse or cast are skipped. For ["bad", "{\"c1\":\"x\"}"] with
     * key "c1", the first throws and the result is "x". A missing key returns null at once.
     */
    private String getValueByControlId(ArrayList<String> position, WorksheetTemplateControl control) {
        if (CollectionUtil.isEmpty(position)) {
            return "";
        }
        String result = "";
        for (String str : position) {
            try {
                result = (String) JSONObject.parseObject(str).get(control.mSourceContrilId);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Hides the relevance container, then rebuilds mShowRelevanceControls. The clone is shallow,
     * so both lists share the same control objects.
     */
    private void refreshRelevanceView() {
        if (mLlRelevanceRow != null) {
            mLlRelevanceRow.setVisibility(View.GONE);
        }
        mShowRelevanceControls = (ArrayList<WorksheetTemplateControl>) getmRelevanceControls().clone();
        if (mShowRelevanceControls != null && mShowRelevanceControls.size() > 0) {
            Iterator<WorksheetTemplateControl> iterator = mShowRelevanceControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl value = iterator.next();
                if (value.ruleHide) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Keeps the count in step with a deletion made in this screen without reloading.
     */
    @Override
    public void onTaskCommentDeleted() {
        mTopicCount--;
        refreshCount();
    }

    @Subscribe
    public void onEventRowCommentDeleted(EventRowCommentDeleted event){
        // The event carries the authoritative count, so it overwrites any local decrements.
        if (!event.check(mClass,mRowId)){
            return;
        }
        mTopicCount = event.count;
        refreshCount();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch ends in super.onOptionsItemSelected, so the return value never depends on
        // whether the action ran.
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Save applies only to a new record. Required-field and range checks must both
                // pass before the row is written.
                if (!isAddRecord()) {
                    return super.onOptionsItemSelected(item);
                }
                if (!checkMustInput()) {
                    return super.onOptionsItemSelected(item);
                }
                if (!checkRange()) {
                    return super.onOptionsItemSelected(item);
                }
                if (mWorkSheetRowBtn != null) {
                    updateWorkSheetRow();
                } else {
                    createWorkSheetRow();
                }
                break;
            case R.id.menu_update:
                if (!checkMustInput()) {
                    return super.onOptionsItemSelected(item);
                }
                if (!checkRange()) {
                    return super.onOptionsItemSelected(item);
                }
                updateWorkSheetRow();
                break;
            case R.id.menu_owner:
                // The owner screen opens only when the loaded detail has an owner account.
                if (mRowDetailData != null && mRowDetailData.ownerAccount != null) {
                    Bundler.workSheetRowOwnerActivity(mRowDetailData.ownerAccount, mWorkSheetDetail, mRowId, mPresenter.getCurUser(), mAppId, getWorkSheetViewId())
                            .mFromBin(mIsFromBin).start(getActivity());
                }
                break;
            case R.id.menu_more:
                // More actions need loaded row detail, or the sheet has nothing to show.
                if (mRowDetailData == null) {
                    return super.onOptionsItemSelected(item);
                }
                showMoreActionDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showMoreActionDialog() {

        // Records in the bin get a local bottom sheet. All others open the button list activity.
        if (mIsFromBin) {
            BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
            if (mRowDetailData != null) {
                builder.title(mRowDetailData.entityName);
            }
            if (hasDeletePermission) {
                builder.sheet(R.string.restore, R.string.restore);
                builder.sheet(R.string.remove_completely, R.string.remove_completely);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        // Restore opens a second sheet. Its final restoreRow argument chooses the
                        // record alone (false) or the record with its related records (true).
                        case R.string.restore:
                            BottomSheet.Builder builder1 = new BottomSheet.Builder(getActivity());
                            builder1.sheet(R.string.restore_row, R.string.restore_row);
                            builder1.sheet(R.string.restore_row_and_relevance, R.string.restore_row_and_relevance);
                            builder1.listener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    switch (menuItem.getItemId()) {
                                        case R.string.restore_row: //仅恢复此记录
                                            mPresenter.restoreRow(mWorkSheetId, mRowId, mAppId, getWorkSheetViewId(), false);
                                            break;
                                        case R.string.restore_row_and_relevance: //恢复此记录及其相关记录
                                            mPresenter.restoreRow(mWorkSheetId, mRowId, mAppId, getWorkSheetViewId(), true);
                                            break;
                                    }
                                    return false;
                                }

                            }).show();
                            break;
                        case R.string.remove_completely:
                            showRemoveCompletelyDailog();
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            if (mRowDetailData == null) {
                return;
            }
            // For a sub-row, deletion follows mHasEditSunRowPermission. This overwrites
            // allowDelete on the shared detail object.
            if (mIsAddSunRelevance) {
                mRowDetailData.allowDelete = mHasEditSunRowPermission;
            }
            // Detail, app, row and button data are handed over by key in WeakDataHolder rather
            // than in the intent, and the launch sets noNeedLoadData(true).
            if (mWorkSheetDetail != null) {
                WeakDataHolder.getInstance().saveData("WorkSheetDataId" + mWorkSheetId, mWorkSheetDetail);
                WeakDataHolder.getInstance().saveData("WorkSheetDataId" + mAppId, mAppDetailData);
                WeakDataHolder.getInstance().saveData("RowDetailDataId" + (mIsAddSunRelevance ? mSunRowId : mRowId), mRowDetailData);
                WeakDataHolder.getInstance().saveData("RowBtnsDataId" + (mIsAddSunRelevance ? mSunRowId : mRowId), mWorkSheetRowBtns);
            }
            // Clears any long-click controls stored under this row id, so they do not leak into
            // this launch.
            WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mRowId, null);
            String title = "";
            // A sub-row title comes from the title control, or else from the first control in
            // mControls. Otherwise mSunRowTitle is preferred over mTitleStr.
            if (mIsAddSunRelevance) {
                if (mTitleControl != null) {
                    title = WorkSheetControlUtils.formatControlTitleValue(mTitleControl,getActivity());
                } else {
                    title = WorkSheetControlUtils.formatControlTitleValue(mControls.get(0),getActivity());
                }
            } else {
                if (!TextUtils.isEmpty(mSunRowTitle)) {
                    title = mSunRowTitle;
                } else {
                    title = mTitleStr;
                }
            }
            WorkSheetBtnListActivityBundler.Builder builder = Bundler.workSheetBtnListActivity(mAppId, mWorkSheetId, mWorkSheetView, mIsAddSunRelevance ? mSunRowId : mRowId, title, WorkSheetRecordDetailFragment.class, mEventBusId, true)
                    .enterAnimRes(R.anim.window_enter_from_bottom)
                    .exitAnimRes(R.anim.window_exit_to_bottom)
                    .noNeedLoadData(true)
                    .mAllowEditRow(mRowDetailData.allowEdit)
                    .mProjectId(getProjectId())
                    .isFromBin(mIsFromBin)
                    .mHidePiliang(true);
            // isEmptySunWorkSheet is true only when the worksheet detail is present and its type
            // is 2.
            builder.isEmptySunWorkSheet(mWorkSheetDetail != null && mWorkSheetDetail.type == 2 ? true : false).mHasEditSunRowPermission(mHasEditSunRowPermission).start(getActivity());
        }
    }

    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        // Ignores clicks meant for another fragment instance or class.
        if (!event.check(mEventBusId, getClass())) {
            return;
        }
        mAutoCount = 0;
        // The displayed row uses its own detail with confirmation true. A long-clicked row uses
        // the detail carried by the event, with false.
        if (mRowDetailData != null && mRowDetailData.rowId.equals(event.mRowId)) {
            handleCustomBtnClick(event.mBtn);
        } else if (event.mRowDetailData != null && !TextUtils.isEmpty(mLongClickRowId) && mLongClickRowId.equals(event.mRowDetailData.rowId)) {
            handleCustomBtnClick(event.mBtn, event.mRowDetailData, false);
        }
    }

    //分享
    @Subscribe
    public void onEventWortSheetRowShare(EventWorkSheetRowShare event) {
        // Shares only when the event carries this instance's bus id and class and targets the
        // displayed row.
        if (!event.check(mEventBusId, getClass())) {
            return;
        }
        if (mRowDetailData != null && mRowDetailData.rowId.equals(event.mRowId)) {
            publicShare();
        }
    }

    //重新填写
    @Subscribe
    public void onEventWortSheetRowReCreate(EventWorkSheetRowReCreate event) {
        // Re-creates only when the event carries this instance's bus id and class and targets the
        // displayed row.
        if (!event.check(mEventBusId, getClass())) {
            return;
        }
        if (mRowDetailData != null && mRowDetailData.rowId.equals(event.mRowId)) {
            reCreateRow();
        }
    }

    /**
     * Uses the view's cover image URL if one resolves. Otherwise it captures mRlRoot to an image
     * file and shares that path. shareRange == 2 is passed as the share screen's boolean flag.
     */
    private void shareRow(final boolean isInnerOrPublic) {
        String imageUrl = "";
        try {
            if (mRowDetailData != null && mRowDetailData != null)
                imageUrl = WorkSheetControlUtils.getCoverImageUrlByControlId(mRowDetailData, mWorkSheetView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no cover image, the share preview falls back to a capture of the record layout.
        if (TextUtils.isEmpty(imageUrl)) {
            //截屏记录
            mRlRoot.setDrawingCacheBackgroundColor(res().getColor(R.color.bg_gray));
            AppUtil.saveViewToBimapCallBack(mRlRoot, getActivity(), new PixelShot.PixelShotListener() {

                @Override
                public void onPixelShotSuccess(String imagePath) {
                    if (mRowDetailData != null) {
                        Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, mWorkSheetId, mRowDetailData.shareRange == 2, "", "", "").mRowId(mRowId)
                                .mWorksheetName(mTitleStr)//工作表名称
                                .mAppId(mAppId)//应用id
                                .mViewId(getWorkSheetViewId())//视图id
                                .mSelectionId(mRowDetailData.groupId)
                                .enterAnimRes(R.anim.window_enter_from_bottom)
                                .exitAnimRes(R.anim.window_exit_to_bottom)
                                .mImageUrl(imagePath)
                                .isInnerOrPublic(isInnerOrPublic)
                                .start(getActivity());
                    }
                }

                // If the capture fails, no share screen opens.
                @Override
                public void onPixelShotFailed() {
                }
            });
        } else {
            if (mRowDetailData != null) {
                Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, mWorkSheetId, mRowDetailData.shareRange == 2, "", "", "").mRowId(mRowId)
                        .mWorksheetName(mTitleStr)//工作表名称
                        .mAppId(mAppId)//应用id
                        .mViewId(getWorkSheetViewId())//视图id
                        .mSelectionId(mRowDetailData.groupId)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .mImageUrl(imageUrl)
                        .isInnerOrPublic(isInnerOrPublic)
                        .start(getActivity());
            }
        }
    }

    /**
     * The displayed row's own detail is used, with confirmation flagged true.
     */
    private void handleCustomBtnClick(WorkSheetRowBtn event) {
        handleCustomBtnClick(event, mRowDetailData, true);
    }

    private void handleCustomBtnClick(WorkSheetRowBtn event, RowDetailData detailData, boolean currentByConfirm) {
        //判断弹出什么对话框
        if (event == null) {
            return;
        }
        // The button runs only after the certification dialog reports result 1. The returned
        // password is kept in mRemarkString before startBtn, and any other result does nothing.
        SafetyCertifyUtils.getInstance().showWorkSheetBtnCertifyDialog(getActivity(), event, false, getProjectId(), new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
            @Override
            public void validateResult(int result, String pwd) {
                if (result == 1) {
                    mRemarkString = pwd;
                    startBtn(event, detailData, currentByConfirm);
                }
            }
        });
    }
}
