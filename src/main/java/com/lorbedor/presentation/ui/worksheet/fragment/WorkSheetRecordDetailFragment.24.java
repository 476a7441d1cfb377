/*
 * Fills and refreshes the controls of a worksheet record form, mostly when a record is being
 * added. It computes each control's value from its default sources and steps through the controls
 * that need scan, camera or photo input one at a time. It then merges the values that the scanner
 * and camera screens post back over the event bus. mControls holds the live controls behind
 * mAdapter, while mControl and mUpdateControlPos remember which control a launched screen is
 * filling, so result handlers depend on a prior launch from startAddScanByType. tempControls holds
 * cloned snapshots that giveUpChange renders back to undo edits.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowSuccess;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowUpdateValues;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelScanInput;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    RelativeLayout mRlCommentNum;
    /**
     * Besides listing the form, this view is what the delayed auto-scan step is posted on, so it
     * must be laid out before startNextScanInput runs.
     */
    RecyclerView mRecyclerViewCreate;


    /**
     * The control a launched scanner or camera screen is filling; result handlers write into it,
     * so it must be set before they fire.
     */
    private WorksheetTemplateControl mControl;
    private boolean mIsAddRecord;
    private boolean mIsBtnAddRow;



    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<String> mAutoScanIds;
    private ArrayList<WorksheetTemplateControl> mControls;


    /**
     * One shared instance for all fragments, used to serialise relation rows, date ranges and
     * attachment lists.
     */
    private static Gson mGson = new Gson();

    Class mClass;
    String mSourceId;
    /**
     * -1 means no sub-row is being updated; auto-scan input only starts while it stays -1.
     */
    int mUpdateSunRowPosition = -1;
    /**
     * Auto-scan input only starts while this is empty.
     */
    private String mSectionId = "";
    /**
     * Index in mControls of the control being filled by a launched screen; -1 until
     * startAddScanByType sets it.
     */
    private int mUpdateControlPos = -1;
    /**
     * Cloned snapshot of the controls, restored by giveUpChange.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
    public WorkSheetRowBtn mWorkSheetRowBtn;
    /**
     * Random per instance, so event-bus results are only applied by the fragment that launched the
     * screen.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * When above zero, cancelling scan input also posts EventCancelCreateExitSelectRow before the
     * view closes.
     */
    public int mAutoCount;
    private boolean mIsFirstScan;
    /**
     * Next position in mAutoScanIds; zero means no scan step has been launched yet.
     */
    private int mScanInputIndex = 0;
    private int mTopicCount;
    /**
     * Trail of control ids visited by handleCurrentControlDefSourceValue across recursive calls,
     * used to detect a cycle of references.
     */
    private ArrayList<String> mHandleDefaultIds = new ArrayList<>();
    /**
     * Builds control.value by concatenating one piece per entry in its defSourceList: another
     * control's value, a field of a linked record, or a static default. Referenced controls that
     * have their own default source are resolved first by recursion, so their value is filled
     * before it is read. originalControl is the caller one level up, and isNeedDefault decides
     * whether static sources overwrite mDefault and value.
     */
    private void handleCurrentControlDefSourceValue(WorksheetTemplateControl control, WorksheetTemplateControl originalControl,boolean isNeedDefault) {
        L.d("当前执行id:"+control.mControlId);
        mHandleDefaultIds.add(control.mControlId);
        // if the handled ids split into three identical thirds, the recursion is cycling: stop
        if(mHandleDefaultIds.size() % 3 == 0) {
            int size = mHandleDefaultIds.size() / 3;
            StringBuilder frontString = new StringBuilder();
            StringBuilder middleString = new StringBuilder();
            StringBuilder behindString = new StringBuilder();
            for(int i=0;i<mHandleDefaultIds.size();i++){
                if(i < size) {
                    frontString.append(mHandleDefaultIds.get(i));
                }else if(i < size * 2){
                    middleString.append(mHandleDefaultIds.get(i));
                }else{
                    behindString.append(mHandleDefaultIds.get(i));
                }
            }

            // For example, ids [a, b, a, b, a, b] give thirds "ab", "ab", "ab", so the trail is
            // emptied and this call returns without touching the value.
            if(frontString.toString().equals(middleString.toString()) && middleString.toString().equals(behindString.toString())){
                mHandleDefaultIds.clear();
                return;
            }
        }

        // Collects every source's text in order; for two sources whose values are "Tom" and "42"
        // it ends as "Tom42".
        StringBuilder  defaultString = new StringBuilder();
        for(DefSource defSource :control.mWorkSheetRowAdvanceSetting.defSourceList) {
            if (!TextUtils.isEmpty(defSource.cid)) {
                // No rcid means cid names a control in this same form; with an rcid, cid names a
                // field inside the record linked by control rcid.
                if (TextUtils.isEmpty(defSource.rcid)) {
                    WorksheetTemplateControl normalControl = getControlById(defSource.cid);
                    //预防自引用死循环
                    if (normalControl != null) {
                        // A reference back to the caller uses its current value as is and does not
                        // recurse, so two controls pointing at each other stop here.
                        if(normalControl.mControlId.equals(originalControl.mControlId)){
                            defaultString.append(WorkSheetControlUtils.formateNormControlValue(normalControl, getActivity(), false));
                        }else{
                                //检查是否有嵌套，防止直接解析defaultsource最内层的值为null
                                if(normalControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(normalControl.mWorkSheetRowAdvanceSetting.defSource)){
                                    normalControl.mWorkSheetRowAdvanceSetting.parse();
                                    // Records which control asked for this one before resolving
                                    // its sources recursively.
                                    normalControl.lastControlId = control.mControlId;
                                    handleCurrentControlDefSourceValue(normalControl,control,isNeedDefault);
                                }
                                defaultString.append(WorkSheetControlUtils.formateNormControlValue(normalControl, getActivity(), false));
                        }
                    }
                } else {
                    // rcid is the linking control whose value holds the chosen records as JSON.
                    WorksheetTemplateControl relevanceControl = getControlById(defSource.rcid);
                    if (relevanceControl != null) {
                        if (!relevanceControl.mControlId.equals(originalControl.mControlId)) {
                            //检查是否有嵌套，防止直接解析defaultsource最内层的值为null
                            if(relevanceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(relevanceControl.mWorkSheetRowAdvanceSetting.defSource)) {
                                relevanceControl.mWorkSheetRowAdvanceSetting.parse();
                                relevanceControl.lastControlId = control.mControlId;
                                handleCurrentControlDefSourceValue(relevanceControl, control, isNeedDefault);
                            }
                            List<WorkSheetRelevanceRowData> workSheetRelevanceRowData = new ArrayList<>();
                            try {
                                // Any parse failure here is logged and the source adds nothing to
                                // the result.
                                workSheetRelevanceRowData = new Gson().fromJson(relevanceControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if(workSheetRelevanceRowData != null && workSheetRelevanceRowData.size() > 0){

                                    // Only the first linked record is read, even when several are
                                    // selected.
                                    for(int i=0;i<1;i++){
                                        WorksheetRecordListEntity worksheetRecordListEntity = new Gson().fromJson(workSheetRelevanceRowData.get(i).sourcevalue, WorksheetRecordListEntity.class);

                                        WorksheetTemplateEntity sheetControl = new WorksheetTemplateEntity();
                                        sheetControl.mControls = relevanceControl.relationControls;


                                        worksheetRecordListEntity.mTitle = workSheetRelevanceRowData.get(i).name;
                                        JsonParser parser = new JsonParser();  //创建JSON解析器
                                        JsonObject object = parser.parse(workSheetRelevanceRowData.get(i).sourcevalue).getAsJsonObject();  //创建JsonObject对象
                                        // Reads field cid out of the linked record's raw JSON.
                                        String value = getJsonString(defSource.cid, object);

                                        WorksheetTemplateControl dColrol = null;
                                        // Clones the matching relation control so the fetched
                                        // value is formatted with that field's own settings
                                        // without altering the shared definition.
                                        for(WorksheetTemplateControl control1:relevanceControl.relationControls) {
                                            if (control1.mControlId.equals(defSource.cid)) {
                                                dColrol = control1.clone();
                                                dColrol.value = value;
                                                break;
                                            }
                                        }
                                        if (dColrol != null) {
                                            defaultString.append(WorkSheetControlUtils.formateNormControlValue(dColrol, getActivity(), false));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                    }
                }
            } else {
                // A source with no cid carries a static value; it only overwrites mDefault and
                // value when isNeedDefault is true.
                if(isNeedDefault) {
                    control.mDefault = defSource.staticValue;
                    // The type-specific default below only runs when mWorkSheetRowBtn is null.
                    if (mWorkSheetRowBtn == null) {
                        if (control.mType != 26) {
                            if (control.mType == 29) {
                                try {
                                    List<WorkSheetRelevanceRowData> workSheetRelevanceRowData = new ArrayList<>();
                                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                    // For type 29, mDefault is a record JSON; it is wrapped as a
                                    // one-entry relation list whose sid and name come from that
                                    // record, using the relateControl name when it is present.
                                    WorksheetRecordListEntity worksheetRecordListEntity = mGson.fromJson(control.mDefault, WorksheetRecordListEntity.class);
                                    rowData.sourcevalue = control.mDefault;
                                    rowData.sid = worksheetRecordListEntity.getRowId();
                                    String title = worksheetRecordListEntity.relateControl != null ? worksheetRecordListEntity.relateControl.name : worksheetRecordListEntity.getTitle();
                                    rowData.name = title;
                                    workSheetRelevanceRowData.add(rowData);
                                    control.value = mGson.toJson(workSheetRelevanceRowData);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                switch (control.mType) {
                                    case 15://日期
                                    case 16://日期时间
                                        String mDefaultTime = "";
                                        Calendar calendar = Calendar.getInstance();
                                        // mEnumDefault 2 is now, 3 is the same time tomorrow, and
                                        // 4 reformats the API value in mDefault; any other choice
                                        // leaves the value empty.
                                        if (control.mEnumDefault == 2)
                                            mDefaultTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
                                        else if (control.mEnumDefault == 3) {
                                            calendar.add(Calendar.DATE, 1);
                                            mDefaultTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
                                        } else if (control.mEnumDefault == 4 && !TextUtils.isEmpty(control.mDefault)) {
                                            mDefaultTime = DateUtil.getDateStrFromAPI(control.mDefault, "yyyy-MM-dd HH:mm");
                                        }
                                        control.value = mDefaultTime;
                                        break;
                                    case 17://日期区间
                                    case 18://日期时间区间
                                        mDefaultTime = "";
                                        calendar = Calendar.getInstance();
                                        Calendar calendarOfEnd = Calendar.getInstance();
                                        List<String> defaultValue = new ArrayList<>();
                                        String defaultStartTime, defaultEndTime;
                                        // Ranges default to today 00:00:00 through today 23:59:00;
                                        // each branch below shifts these two ends.
                                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                                        calendar.set(Calendar.MINUTE, 0);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        calendarOfEnd.set(Calendar.HOUR_OF_DAY, 23);
                                        calendarOfEnd.set(Calendar.MINUTE, 59);
                                        calendarOfEnd.set(Calendar.SECOND, 0);
                                        calendarOfEnd.set(Calendar.MILLISECOND, 0);
                                        if (control.mEnumDefault == 6) {
                                            //今天
                                            calendar.set(Calendar.HOUR_OF_DAY, 9);
                                            calendar.set(Calendar.MINUTE, 0);
                                            calendarOfEnd.set(Calendar.HOUR_OF_DAY, 18);
                                            calendarOfEnd.set(Calendar.MINUTE, 0);
                                            defaultStartTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            defaultEndTime = DateUtil.getStr(calendarOfEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            defaultValue.add(defaultStartTime);
                                            defaultValue.add(defaultEndTime);
                                            mDefaultTime = mGson.toJson(defaultValue);
                                        } else if (control.mEnumDefault == 2) {
                                            //本周

                                            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                                            // Java's DAY_OF_WEEK is 1 for Sunday, so after
                                            // subtracting one Sunday becomes 7 and weeks run
                                            // Monday to Sunday; on a Wednesday (3) start moves -2
                                            // days to Monday and end moves +4 days to Sunday.
                                            if (dayOfWeek == 0) {
                                                dayOfWeek = 7;
                                            }
                                            calendar.add(Calendar.DATE, -dayOfWeek + 1);
                                            dayOfWeek = calendarOfEnd.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (dayOfWeek == 0) {
                                                dayOfWeek = 7;
                                            }
                                            calendarOfEnd.add(Calendar.DATE, -dayOfWeek + 7);
                                            //本周一到周日
                                            defaultStartTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            defaultEndTime = DateUtil.getStr(calendarOfEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            defaultValue.add(defaultStartTime);
                                            defaultValue.add(defaultEndTime);
                                            mDefaultTime = mGson.toJson(defaultValue);
                                        } else if (control.mEnumDefault == 3) {
                                            //上周
                                            calendar.add(Calendar.DATE, -7);
                                            // Start is seven days before today at 00:00 and end is
                                            // yesterday at 23:59.
                                            calendarOfEnd.add(Calendar.DATE, -1);
                                            defaultStartTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            defaultEndTime = DateUtil.getStr(calendarOfEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            defaultValue.add(defaultStartTime);
                                            defaultValue.add(defaultEndTime);
                                            mDefaultTime = mGson.toJson(defaultValue);
                                        } else if (control.mEnumDefault == 4) {
                                            //本月
                                            calendar.set(Calendar.DATE, 1);
                                            // getActualMaximum gives the month's real last day,
                                            // such as 28 or 29 for February.
                                            calendarOfEnd.set(Calendar.DATE, calendarOfEnd.getActualMaximum(Calendar.DATE));
                                            defaultStartTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            defaultEndTime = DateUtil.getStr(calendarOfEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            defaultValue.add(defaultStartTime);
                                            defaultValue.add(defaultEndTime);
                                            mDefaultTime = mGson.toJson(defaultValue);
                                        } else if (control.mEnumDefault == 5) {
                                            //从接口返回值直接获取
                                            mDefaultTime = control.mDefault;
                                        }
                                        control.value = mDefaultTime;
                                        break;
                                    case 9://单选
                                    case 10://多选
                                    case 11://下拉
                                        //选项只有设置了默认值才有默认值，其他情况都没有默认值
                                        if (!TextUtils.isEmpty(control.mDefault)) {
                                            // An empty default or "0" leaves the option value
                                            // untouched.
                                            if (!control.mDefault.equals("0")) {
                                                control.value = control.mDefault;
                                            }
                                        }
                                        break;
                                    default:
                                        // Percent display passes two more digits to
                                        // getResultStringByDot, so mDot 1 is formatted with 3.
                                        if (control.mDot != 0) {
                                            if (control.isPercentShow()) {
                                                control.value = getResultStringByDot(control.mDefault, control.mDot + 2);
                                            } else {
                                                control.value = getResultStringByDot(control.mDefault, control.mDot);
                                            }
                                        } else {
                                            control.value = control.mDefault;
                                        }
                                        break;
                                }
                            }
                        } else {
                            // For type 26, only isAddRecord() is called and no default is set
                            // here.
                            isAddRecord();
                        }
                    }
                }

                // Static sources contribute the control's value as it stands after the branch
                // above, which may be its earlier value when no default was applied.
                defaultString.append(control.value);
            }
        }
        // An empty concatenation keeps an existing non-empty value, so a control whose sources
        // produced nothing keeps what it had.
        control.value = TextUtils.isEmpty(defaultString.toString()) && !TextUtils.isEmpty(control.value) ? control.value :defaultString.toString();
        // Runs at every recursion level, so each resolved control is redrawn.
        mAdapter.notifyDataSetChanged();
    }
    private void startNextScanInput() {
        // Auto-scan only runs for a new record at top level, not inside a section or while a
        // sub-row is updated.
        if (TextUtils.isEmpty(mSectionId) && isAddRecord() && mUpdateSunRowPosition == -1) {
            // The 500 ms delay runs the step after the current screen has settled; it launches
            // only the first control in mAutoScanIds order that qualifies.
            mRecyclerViewCreate.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAutoScanIds != null) {
                        WorksheetTemplateControl control;
                        for (int i = 0; i < mAutoScanIds.size(); i++) {
                            control = WorkSheetControlUtils.getControlById(mControls, mAutoScanIds.get(i));
                            if (control != null) {
                                // A control qualifies when both permission checks return false and
                                // it needs scan input. When adding, it must also allow add and
                                // view, and it must be empty or required, so filled optional
                                // controls are skipped.
                                if (!checkHasEditPermission(mControls.indexOf(control), false) &&
                                        !checkControlNoEditPermission(control, false)
                                        && control.needAddScanInput()
                                        && (mIsAddRecord || mIsBtnAddRow ? (control.filedPermissionAdd && control.filedPermissionView) : true)
                                        && (TextUtils.isEmpty(control.value) || control.needMustSubmit())
                                ) {
                                    // The first launch of a run is flagged so the launched screen
                                    // can tell it apart from later steps.
                                    mIsFirstScan = mScanInputIndex == 0;
                                    startAddScanByType(control, i);
                                    return;
                                }
                            }
                        }
                    }
                }
            }, 500);
        }
    }

    @Subscribe
    public void onEventScanCreateRowSuccess(EventScanCreateRowSuccess event) {
        // check filters out events aimed at other fragments or instances.
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            if (event.mWorkSheetRecordHistoryEntity != null) {
                renderCreateSuccess(event.mWorkSheetRecordHistoryEntity, false, false, null, false);
            }
        }
    }

    @Subscribe
    public void onEventScanCreateRowUpdateValues(EventScanCreateRowUpdateValues event) {
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            try {
                // Values are copied by control id; if the event lists one id twice, the later
                // entry wins.
                if (mControls != null && mControls.size() > 0 && event.mControls != null && event.mControls.size() > 0) {
                    for (WorksheetTemplateControl control : mControls) {
                        for (WorksheetTemplateControl updateControl : event.mControls) {
                            if (control.mControlId.equals(updateControl.mControlId)) {
                                control.value = updateControl.value;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns every control that passes the same permission and scan-input tests as
     * startNextScanInput, and also marks each of them through addUpdateControl as a side effect.
     */
    public ArrayList<WorksheetTemplateControl> getAllNeedAutoScanInputControls() {
        ArrayList<WorksheetTemplateControl> allNeedAutoScanInputControls = new ArrayList<>();
        if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mControls) {
                if (!checkHasEditPermission(mControls.indexOf(control), false) &&
                        !checkControlNoEditPermission(control, false)
                        && control.needAddScanInput()) {
                    allNeedAutoScanInputControls.add(control);
                    // indexOf finds the first equal control, matching the loop element.
                    addUpdateControl(mControls.indexOf(control));
                }
            }
        }
        return allNeedAutoScanInputControls;
    }

    @Subscribe
    public void onEventCancelScanInput(EventCancelScanInput event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // The exit event carries mSourceId and mClass so the screen that began creating the
            // record can react before this view closes.
            if (mAutoCount > 0) {
                MDEventBus.getBus().post(new EventCancelCreateExitSelectRow(mSourceId, mClass));
            }
            finishView();
        }
    }

    private void startAddScanByType(WorksheetTemplateControl control, int position) {
        try {
            int column = -1;
            // Falls back to position when the control is not in mControls, so position must then
            // be a valid index there.
            if (mControls.indexOf(control) != -1) {
                column = mControls.indexOf(control);
            } else {
                column = position;
            }
            // Advances past the launched control so its flag is cleared for later launches.
            mScanInputIndex = position + 1;

            WorksheetTemplateControl origin = mControls.get(column);
            String controlName = origin.mControlName;
            if (mAutoScanIds != null && mAutoScanIds.size() > 0) {
                // Appends the step number, so the third of five scan ids gives "Name (3/5)".
                controlName = origin.mControlName + " (" + (mAutoScanIds.indexOf(control.mControlId) + 1) + "/" + mAutoScanIds.size() + ")";
            }
            switch (control.mType) {
                case 1:
                case 2:
                    mUpdateControlPos = column;
                    mControl = mControls.get(column);
                    mControl.parseTextStrDefault();
                    // Stored by control id so the scanner screen can fetch the control without
                    // passing it in the intent.
                    WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                    Bundler.qRCodeScannerActivity().mIsInputText(true).mId(mEventBusId).mIsFrontInput(true)
                            .photoDisabled(mControl.textScanPhotoDisabled)
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .mTitle(controlName)
                            .mControlId(mControl.mControlId)
                            .mIsFirstScan(mIsFirstScan)
                            .start(getActivity());
                    break;
                case 14://附件
                    mUpdateControlPos = column;
                    mControl = mControls.get(column);
                    int cameraTypeEnum = 0;
                    // mEnumDefault2 values 1 and 2 pass through as the camera type; every other
                    // value becomes 0.
                    if (mControl.mEnumDefault2 != 0) {
                        if (mControl.mEnumDefault2 == 1) {
                            cameraTypeEnum = 1;
                        } else if (mControl.mEnumDefault2 == 2) {
                            cameraTypeEnum = 2;
                        }
                    }
                    final WorksheetTemplateControl attachControl = mControls.get(column);
                    // Without a configured maximum up to 10 files may be picked; when the
                    // remaining count is 0, a message is shown and nothing is launched.
                    int maxCount = attachControl.isAttachmentHasMaxCount() ? WorkSheetControlUtils.getControlCanMaxSelectCount(attachControl) : 10;
                    if (maxCount == 0) {
                        showMsg(res().getString(com.lorbedor.R.string.row_attachment_max_count_select, attachControl.getAttachmentMaxCount()));
                        return;
                    }
                    Bundler.camera2RecordActivity(2, WorkSheetRecordDetailFragment.class, mEventBusId, cameraTypeEnum)
                            .mTitle(controlName)
                            .mMaxFileCount(maxCount)
                            .mCurrentControl(mControl)
                            .mIsFrontInput(true)
                            .mIsFirstScan(mIsFirstScan)
                            .start(getActivity());
                    break;
                case 29:
                    mUpdateControlPos = column;
                    mControl = mControls.get(column);
                    // Type 29 launches the scanner in relation-row mode instead of text input.
                    mControl.parseRelateRowStrDefault();
                    WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                    Bundler.qRCodeScannerActivity().isAddRelevanceRow(true).mId(mEventBusId)
                            .photoDisabled(mControl.photoDisabledRelte)
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .mTitle(controlName)
                            .mIsFrontInput(true)
                            .mControlId(mControl.mControlId)
                            .mIsFirstScan(mIsFirstScan)
                            .start(getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventWorkSheetFrontInputSkip(EventWorkSheetFrontInputSkip event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // Skipping a control moves on to the next input or to submission without changing any
            // value.
            checkHasNextInputOrSubmit(false, true);
        }
    }

    @Subscribe
    public void onEventWorkSheetAttachmentUpload(EventWorkSheetAttachmentUpload event) {
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            String value = mGson.toJson(event.mAttachmentUploadInfos);
            // Uses mUpdateControlPos and mControl set when the camera was launched; both must
            // refer to the same control.
            addUpdateControl(mUpdateControlPos);
            mControl.value = value;
            mAdapter.notifyDataSetChanged();
            // After the value is stored, it is propagated to dependent controls before the next
            // step is decided.
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            checkHasNextInputOrSubmit(false, true);
        }
    }

    @Override
    public void renderCommentCount(int count) {
        // Showing the count row and storing the count must happen before the refreshes that read
        // it.
        mRlCommentNum.setVisibility(View.VISIBLE);
        mTopicCount = count;
        refreshCount();
        refreshRelevanceView();
    }

    private ArrayList<CountryCode> mAllCountryCodes;
    private void initCountryCode() {
        mAllCountryCodes = PhoneNumUtils.getCountryCodes(getActivity());
        // mAdapter must already exist when this runs.
        mAdapter.setCountryCodes(mAllCountryCodes);
    }

    /**
     * Snapshots mControls as clones so later edits to live controls do not reach the snapshot; a
     * null list leaves the snapshot empty.
     */
    private void cloneCreateControls() {
        tempControls.clear();
        if(mControls!=null){
            for (WorksheetTemplateControl control : mControls) {
                tempControls.add(control.clone());
            }
        }
    }
    /**
     * Replaces the snapshot with fresh clones so a caller that holds the old list does not share
     * objects with it.
     */
    private void cloneTemplateControls() {
        ArrayList<WorksheetTemplateControl> temp = new ArrayList<>();
        for (WorksheetTemplateControl control : tempControls) {
            temp.add(control.clone());
        }
        tempControls = temp;
    }

    @Override
    public void giveUpChange() {
        // Rendering tempControls hands the snapshot itself to the view, so later edits reach it
        // until it is replaced by new clones.
        renderControls(tempControls, true, false);
        changeToEditMode(false);
    }


    @Override
    public void exitAndSaveLastData() {
        // Takes a new snapshot, so a later giveUpChange restores to this point.
        cloneCreateControls();
    }
}
