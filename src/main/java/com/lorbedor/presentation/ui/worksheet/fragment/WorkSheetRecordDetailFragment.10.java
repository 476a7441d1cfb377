/*
 * Holds a worksheet record form and writes new values into the control at index mUpdateControlPos
 * of mControls. Each write follows the same sequence: checkShowUpdate gets the new value, the
 * control's value is replaced, then onControlValueUpdated, checkControlMoveDefault or the adapter
 * refresh, and usually checkHasNextInputOrSubmit run. Related rows come in through
 * addRelevanceRowData, which merges them into the control's JSON list and fills linked fields.
 * allowAddRelevance checks row limits and opens a nested record screen tagged with mEventBusId.
 * Clipboard and quick-input text arrive through the event handler and the two quick methods, and
 * all of these paths need mUpdateControlPos set beforehand.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.ui.worksheet.event.EventShowRelevanceSucc;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Besides acting as the form view for the presenter, it listens for deleted comments and receives
 * clipboard events from the event bus.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson instance parses and serializes the relation-row lists stored as JSON strings
     * in control values.
     */
    private static Gson mGson = new Gson();
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * The controls currently shown in the form; mUpdateControlPos and the click positions passed
     * to checkOtherFileUpload are indexes into this list.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    @Arg
    WorkSheetDetail mWorkSheetDetail;
    @Arg
    String mWorkSheetId;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    String mSourceId;
    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mRelevanceSourceControlId;
    @Arg
    String mRelevanceWorkSheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mAppId;
    @Arg
    boolean mIsAddSingleRelevance;
    @Arg
    public int mAutoCount;
    @Arg
    public boolean mShowContinueCreate;

    /**
     * The value -1 is passed unchanged to checkControlValueUnique when no sub-row position has
     * been set.
     */
    int mUpdateSunRowPosition = -1;
    boolean mNeedHandleCreateSetting = false;
    /**
     * Index of the control being edited, where -1 means none; every method below calls
     * mControls.get with it, so it must be valid first.
     */
    private int mUpdateControlPos = -1;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * A random id that is unique to this instance; it goes to the nested screen as mSourceId and
     * is checked on clipboard events, so only this fragment reacts to its own events.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private WorksheetTemplateEntity mRelevanceTemplate;
    /**
     * Scanned in addRelevanceRowData for controls whose data source refers to the control that
     * just changed.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    private RowDetailData mRowDetailData;

    private WorksheetTemplateControl mControl;
    private EditText mUpdateEditView;
    private String mUploadingControlId;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    /**
     * Adds one related row to the control at mUpdateControlPos after filter and duplicate checks,
     * copies linked field values, stores the list back as JSON, checks uniqueness and refreshes
     * the form.
     */
    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData workSheetRelevanceRowData,
                                    ArrayList<WorksheetTemplateControl> templateControls) {
        // The filter is only checked when the control has non-empty filters and a dynamic filter;
        // a row that fails it shows a toast and is dropped before anything changes.
        if (mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting != null &&
                !TextUtils.isEmpty(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting.filters)) {
            WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
            if (control.hasDynamicFilter()) {
                boolean checkRelevance = WorkSheetControlUtils.checkRelevanceFiltersMatch(control,
                        workSheetRelevanceRowData, templateControls, mControls, getCurrentCompany(), getSubUsers());
                if (!checkRelevance) {
                    util().toastor().showToast(R.string.relevance_filter_not_validated);
                    return;
                }
            }
        }
        //关联的表的数据创建成功的时候，如果有字段关联的也需要填充
        JsonObject object = new JsonParser().parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
        // 新建 时写入控件的表关联质
        if (isAddRecord()) {
            // When creating a record, the related sheet's template controls are kept on the
            // control for later use.
            mControls.get(mUpdateControlPos).relationControls = templateControls;
        }

        // Any control whose mDataSource contains the updated control's id depends on it: type 37
        // controls get their summary recomputed, and controls whose source id is a key in the new
        // row's JSON get that field copied over.
        if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
            for (WorksheetTemplateControl currentControl : mOrginAllControls) {
                if (!TextUtils.isEmpty(currentControl.mDataSource)
                        && currentControl.mDataSource.contains(mControls.get(mUpdateControlPos).mControlId)) {
                    if (currentControl.mType == 37) {
                        mPresenter.formulateSummary(currentControl, mControls.get(mUpdateControlPos), true);
                    }
                    if (!TextUtils.isEmpty(currentControl.mSourceContrilId) && object.has(currentControl.mSourceContrilId)) {
                        handleRlevanceFiledValue(object, currentControl, mControls.get(mUpdateControlPos));
                    }
                }
            }
        }
        // A value that is empty or not valid JSON yields null or a logged exception, and both
        // cases end with an empty list.
        String value = mControls.get(mUpdateControlPos).value;
        ArrayList<WorkSheetRelevanceRowData> relaventRowDataList = new ArrayList<>();
        boolean isSelected = false;
        try {
            relaventRowDataList = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }

        if (relaventRowDataList == null) {
            relaventRowDataList = new ArrayList<>();
        }

        // When mEnumDefault is 1 the old rows are cleared, so the new row replaces them rather
        // than being added.
        if (mControls.get(mUpdateControlPos).mEnumDefault == 1) {
            relaventRowDataList.clear();
        }

        // Rows are matched by sid; a row already present shows a toast and returns, after the
        // linked-field copying above has already run.
        for (WorkSheetRelevanceRowData item : relaventRowDataList) {
            if (item.sid.equals(workSheetRelevanceRowData.sid)) {
                isSelected = true;
            }
        }

        if (isSelected) {
            util().toastor().showToast(R.string.row_relevanced);
            return;
        }

        relaventRowDataList.add(workSheetRelevanceRowData);

        MDEventBus.getBus().post(new EventShowRelevanceSucc(workSheetRelevanceRowData.name));

        // checkShowUpdate receives the new JSON while the control still holds its old value; the
        // value is overwritten on the next lines.
        checkShowUpdate(mUpdateControlPos, mGson.toJson(relaventRowDataList));
        mControls.get(mUpdateControlPos).relevanceList = relaventRowDataList;
        mControls.get(mUpdateControlPos).value = mGson.toJson(relaventRowDataList);
        mPresenter.checkControlValueUnique(mWorkSheetId, mControls.get(mUpdateControlPos), mUpdateSunRowPosition);
        mAdapter.notifyDataSetChanged();
        // Moving to the next input is skipped only when mControl is type 29 with mEnumDefault 2; a
        // null mControl still moves on.
        if (mControl == null || mControl.getType() != 29 || mControl.mEnumDefault != 2) {
            checkHasNextInputOrSubmit(false, true);
        }
        onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
    }


    /**
     * Shows the control's name and description in a dialog with no buttons, which closes when
     * touched outside.
     */
    private void showDescDialog(View view, int position, WorksheetTemplateControl item) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .showPositiveButton(false)
                .canceledOnTouchOutside(true)
                .title(item.mControlName)
                .content(item.mDesc)
                .show();
    }

    /**
     * Checks whether another related row may be added and, if so, opens the related sheet's record
     * screen to create one. The template is saved first so the result can be matched later.
     */
    @Override
    public void allowAddRelevance(WorksheetTemplateControl control, WorkSheetDetail detail) {
        this.mRelevanceTemplate = detail.template;
        // 是否已经到达最大行数的限制
        if (control.mWorkSheetRowAdvanceSetting != null &&
                !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype) &&
                ("3".equals(control.mWorkSheetRowAdvanceSetting.showtype)
                        || "1".equals(control.mWorkSheetRowAdvanceSetting.showtype))) {
            // Only for showtype "3" or "1" with a stored value: if maxNum is 5 and the list
            // already has 5 rows, a message is shown and nothing is opened. A parse error is
            // logged and the launch goes ahead.
            if (!TextUtils.isEmpty(control.value)) {
                String value = control.value;
                try {
                    List<WorkSheetRelevanceRowData> list = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());

                    int maxNum = control.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);
                    if (list != null && list.size() >= maxNum) {
                        showMsg(res().getString(R.string.max_add_rows_nums_d, maxNum));
                        return;
                    }
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }

        // For a new record, a RowDetailData describing this unsaved row is built so the nested
        // screen can show it as the related row. Any exception is printed and the launch
        // continues.
        if (isAddRecord()) {
            try {
                RowDetailData dataShow = new RowDetailData();

                String rowTitle = "";

                // The first control with mAttribute 1 supplies the title; an empty title or the
                // "unnamed" text is replaced by relevance_current_row with the entity name.
                for (WorksheetTemplateControl item : mControls) {
                    // 标题字段
                    if (item.mAttribute == 1) {
                        rowTitle = WorkSheetControlUtils.formatControlTitleValue(item, getActivity());
                        if (TextUtils.isEmpty(rowTitle) || getString(R.string.unnamed).equals(rowTitle)) {
                            rowTitle = getString(R.string.relevance_current_row, mWorkSheetDetail.mEntityname);
                        }
                        break;
                    }
                }

                dataShow.titleName = rowTitle;
                // ArrayList.clone copies the list but not the controls, so the control objects are
                // shared with this form.
                dataShow.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                //当前一行，修改字段为标题
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(detail.template, mWorkSheetId,
                        dataShow, control.mControlId, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For an existing record, its loaded detail is marked the same way with the control id.
        if (mRowDetailData != null) {
            //当前一行，修改字段为标题
            WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(detail.template, mWorkSheetId,
                    mRowDetailData, control.mControlId, false);
        }

        // The nested screen does not receive the template and detail as arguments, because
        // mWorksheetTemplateEntity is passed as null; it gets them through these keys, which
        // combine a fixed prefix with the data source id.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + control.mDataSource, detail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + control.mDataSource, detail);
        // The nested screen gets this sheet's id as mRelevanceWorkSheetId and mEventBusId as its
        // source, so the row it creates can be routed back here.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1)
                .mSourceId(mEventBusId)
                .mProjectId(detail.mProjectId)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mRelevanceWorkSheetId(mWorkSheetId)
                .mRelevanceSourceControlId(control.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mNeedHandleCreateSetting(true)
                .mIsAddSingleRelevance(control.isSingleRelevanceRow())
                .mAutoCount(mAutoCount)
                .mShowContinueCreate(true)
                .mWorksheetTemplateEntity(null)
                .start(getActivity());
    }

    /**
     * Upload state lives in the tab fragment; with none attached, this always reports false.
     */
    public boolean isUploading() {
        if (mWorkSheetRecordDetailTabFragment != null) {
            return mWorkSheetRecordDetailTabFragment.isUploading();
        }
        return false;
    }

    public void setUploading(boolean uploading) {
        if (mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.setUploading(uploading);
        }
    }

    /**
     * Returns true, meaning blocked, when an upload is running for a different control; clicking
     * the control that is uploading is still allowed.
     */
    private boolean checkOtherFileUpload(int clickPosition) {
        if (isUploading() && !mControls.get(clickPosition).mControlId.equals(mUploadingControlId)) {
            showMsg(R.string.wait_other_attachment_upload_finish);
            return true;
        }
        return false;
    }

    /**
     * Returns true whenever the control is not editable. With isShowMsg,
     * specialControlNoPermission may handle the message itself; otherwise the generic
     * no-permission message is shown.
     */
    private boolean checkControlNoEditPermission(WorksheetTemplateControl workSheetControl, boolean isShowMsg) {
        if (!workSheetControl.mCanEditable && isShowMsg) {
            if (specialControlNoPermission(workSheetControl)) {
                return true;
            }
            showMsg(R.string.no_permission);
            return true;
        }
        return !workSheetControl.mCanEditable;
    }


    /**
     * Linear search of the loaded row's permissions by control id; returns null when there is no
     * match, and any exception, such as missing row data, also ends in null.
     */
    @Override
    public WorkSheetControlPermission getPermissionById(String id) {
        try {
            if (mRowDetailData.controlPermissions != null
                    && mRowDetailData.controlPermissions.size() > 0) {
                for (WorkSheetControlPermission item : mRowDetailData.controlPermissions) {
                    if (id.equals(item.controlId)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Writes quick-input text into the current control and records it in mControl. If the field
     * already has a value and this is not a quick input, the user picks overwrite or append;
     * appending "b" to "a" gives "a,b".
     */
    private void quickInputContentSet(String content, boolean isQuickInput) {
        try {
            //当前字段对象
            WorksheetTemplateControl mCurrentControl = mControls.get(mUpdateControlPos);
            mControl = mControls.get(mUpdateControlPos);
            if (!TextUtils.isEmpty(mCurrentControl.value) && !isQuickInput) {
                QuickInputIntentUtils.showOverOrStitchDialog(getActivity(), new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
                    @Override
                    public void onOverSelect() {
                        //覆盖字段原有内容
                        checkShowUpdate(mUpdateControlPos, content);
                        mCurrentControl.value = content;
                        onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                        setAdapterUpdatePosition();
                        checkHasNextInputOrSubmit(false, true);
                    }

                    @Override
                    public void onStitchSelect() {
                        //向字段原有内容末端拼接
                        checkShowUpdate(mUpdateControlPos, mCurrentControl.value + "," + content);
                        mCurrentControl.value = mCurrentControl.value + "," + content;
                        onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                        setAdapterUpdatePosition();
                        setAdapterUpdatePosition();
                        checkHasNextInputOrSubmit(false, true);
                    }
                });
            } else {
                //直接写入字段
                checkShowUpdate(mUpdateControlPos, content);
                mCurrentControl.value = content;
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                setAdapterUpdatePosition();
                checkHasNextInputOrSubmit(false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts clipboard text at the cursor of mUpdateEditView; for example, value "hello" with the
     * cursor at 2 and content "X" becomes "heXllo". An empty field just takes the content, and a
     * non-empty field with no edit view is left unchanged.
     */
    private void quickCopyTextIntoText(String content) {
        try {
            //向当前字段光标处插入文本
            //当前字段对象
            WorksheetTemplateControl mCurrentControl = mControls.get(mUpdateControlPos);
            if (TextUtils.isEmpty(mCurrentControl.value)) {
                checkShowUpdate(mUpdateControlPos, content);
                mCurrentControl.value = content;
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                setAdapterUpdatePosition();
            } else {
                if (mUpdateEditView != null) {
                    try {
                        //获取光标
                        int currentIndex = mUpdateEditView.getSelectionStart();
                        String copyStr = mCurrentControl.value.substring(0, currentIndex) + content + mCurrentControl.value.substring(currentIndex, mCurrentControl.value.length());
                        checkShowUpdate(mUpdateControlPos, copyStr);
                        mCurrentControl.value = copyStr;
                        onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                        setAdapterUpdatePosition();
                        setAdapterUpdatePosition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only events aimed at this class and this instance's mEventBusId; the clipboard is
     * read after a 500 ms delay on the fragment's view.
     */
    @Subscribe
    public void onEventSelectClipBoardString(EventSelectClipBoardString event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            mView.postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   String content = AppUtil.readClipboard();
                                   quickCopyTextIntoText(content);
                               }
                           }
                    , 500);
        }
    }

}
