/*
 * Renders and edits the controls of one worksheet record inside a fragment. renderWorkSheetDetail
 * takes a template entity, normalizes each control's value, fills defaults for new records, builds
 * mControls as a filtered copy of the template list and hands it to mAdapter, then runs formula
 * checks and amount-to-text updates. The radio and checkbox option dialogs pass each chosen value
 * through checkShowUpdate, which syncs the title control, records the change and may switch to
 * edit mode, before the value is written and onControlValueUpdated runs. The dialogs index into
 * mControls, so renderWorkSheetDetail must have run first.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Holds the record's editing state in fields shared by every method here. The presenter loads
 * data, and the adapter renders the same control objects that these methods change in place.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * The worksheet, row, app and project ids are passed unchanged to the presenter and to the
     * option dialog builder.
     */
    String mWorkSheetId;
    String mRowId;
    String mAppId;
    String mProjectId;
    /**
     * When non-empty and no row button is set, renderWorkSheetDetail collects every control whose
     * mDataSource equals this id into mReverseControls.
     */
    String mRelevanceWorkSheetId;
    /**
     * If its mControlId matches a template control and its mDefault is non-empty, it overrides
     * that control's default, value and relationControls during rendering.
     */
    WorksheetTemplateControl mStageViewGroupControl;
    WorkSheetView mWorkSheetView;
    WorkSheetDetail mWorkSheetDetail;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    /**
     * Zero means no day was picked. Otherwise the matching begin or end date control of a new
     * record starts at midnight of this instant's day.
     */
    long mCalendarTimeInMillis;
    private boolean mIsAddRecord;
    private boolean mIsBtnEditRow;
    private boolean mIsBtnAddRow;
    boolean mUseLastContent;
    /**
     * Passed unchanged as the type argument of mPresenter.getRowById.
     */
    int mGetType = 1;

    private boolean mIsFromWorkFlow;

    /**
     * Stays -1 unless set elsewhere. When it is zero or more, renderWorkSheetDetail skips both the
     * new-record defaults and the formula check, though type 45 controls are still handled.
     */
    int mUpdateSunRowPosition = -1;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    /**
     * A single static Gson instance serializes default lists and date ranges into JSON array
     * strings such as ["a"].
     */
    private static Gson mGson = new Gson();

    /**
     * A shallow copy of the template's control list. Removing hidden controls does not touch the
     * template list, but changes to a control's fields are seen through both lists.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    private AppDetailData mAppDetailData;
    private RowDetailData mRowDetailData;

    /**
     * A clone of the first control whose mAttribute is 1. Its mType is forced to 103 and its
     * original type is kept in mOrginType, so it can be told apart from the field it mirrors.
     */
    private WorksheetTemplateControl mTitleControl;

    /**
     * Set to true by the first real change in checkShowUpdate. Later changes then skip the
     * changeToEditMode call.
     */
    private boolean mIsEditMode;
    /**
     * -1 means no position. It is refreshed with mControls.indexOf(model) before each
     * checkShowUpdate call, and checkShowUpdate ignores positions outside the list.
     */
    private int mUpdateControlPos = -1;


    private void showRadioDialog(WorksheetTemplateControl item, int pos) {
        // For a new record, controls that WorkSheetControlUtils.isControlPingPu accepts get no
        // dialog.
        if ((mIsAddRecord || mIsBtnAddRow) && WorkSheetControlUtils.isControlPingPu(item)) {
            return;
        }
        SelectWorkSheetOptionDialogFragment mBuilder = Bundler.selectWorkSheetOptionDialogFragment(item, mAppId, mWorkSheetId, mProjectId).create();
        mBuilder.show(getActivity().getSupportFragmentManager(),
                "");
        // The listener is attached after show(). It only matters once the user picks or clears an
        // option, which happens after this method returns.
        mBuilder.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onOptionClick(int which, String resultValue, WorksheetTemplateControl model) {
                onOptionClickHandle(resultValue, model);

            }

            @Override
            public void onNeutralClick(int which, WorksheetTemplateControl model) {
                // The index is looked up again before each step, so every step uses the control's
                // current position in mControls. If the model is not in the list, indexOf gives -1
                // and checkShowUpdate does nothing.
                if (model != null) {
                    mUpdateControlPos = mControls.indexOf(model);
                }
                // Called before the value is cleared, so checkShowUpdate compares the empty string
                // with the old value.
                checkShowUpdate(mUpdateControlPos, "");
                model.mShowRangeError = false;
                model.value = "";
                checkControlsTextStitching(model);
                if (model != null) {
                    mUpdateControlPos = mControls.indexOf(model);
                }
                checkControlMoveDefault(model, false, true);
                if (model != null) {
                    mUpdateControlPos = mControls.indexOf(model);
                }
                onControlValueUpdated(model, true, null, true);
            }
        });
    }

    /**
     * Runs before the caller stores the new value, so mControls.get(pos).value still holds the old
     * one. It mirrors the value between the title control and attribute-1 controls, records the
     * position with addUpdateControl, and for existing records enters edit mode only on a real
     * change. It returns quietly for a position outside mControls or a null entry.
     */
    private void checkShowUpdate(int pos, String value) {
        if (pos < 0 || pos >= mControls.size()) {
            return;
        } else if (mControls.get(pos) == null) {
            return;
        }
        // Editing the type 103 title entry copies the value into every attribute-1 control, clears
        // their input errors and refreshes the row title.
        if (mControls.get(pos).mType == 103) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mAttribute == 1) {
                    control.value = value;
                    control.mShowMustInputError = false;
                    control.mShowErrorInput = false;
                    mTitleControl.value = value;
                    refreshRowTitle();
                }
            }
        }
        // The reverse direction: editing the attribute-1 control copies the value into each type
        // 103 entry and the title control.
        if (mControls.get(pos).mAttribute == 1) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mType == 103) {
                    control.value = value;
                    mTitleControl.value = value;
                    refreshRowTitle();
                }
            }
        }
        addUpdateControl(pos);
        // A new record only marks the control as changed and never enters edit mode.
        if (isAddRecord()) {
            mControls.get(pos).mIsChanged = true;
            return;
        } else {
            // "[]" and the empty string count as the same value. For example, old "[]" with new ""
            // returns here, and old "" with new "[]" returns below, so neither enters edit mode.
            if (!TextUtils.isEmpty(mControls.get(pos).value)) {
                if (mControls.get(pos).value.equals(value)) {
                    return;
                } else if (mControls.get(pos).value.equals("[]") && (TextUtils.isEmpty(value) || "[]".equals(value))) {
                    return;
                }
            } else {
                if (TextUtils.isEmpty(value) || "[]".equals(value)) {
                    return;
                }
            }
            // Relation-search controls do not call changeToEditMode, yet mIsEditMode is still set,
            // so later changes to other controls will not call it either.
            if (!mIsEditMode) {
                if (!mControls.get(pos).isRelationSearch()) {
                    changeToEditMode(true);
                }
            }
            mIsEditMode = true;
        }
    }

    /**
     * Syncs and records the change through checkShowUpdate, then stores resultValue and clears the
     * range error before notifying. If any step throws, the exception is printed and the steps
     * after it are skipped.
     */
    private void onOptionClickHandle(String resultValue, WorksheetTemplateControl model) {
        try {
            if (model != null) {
                mUpdateControlPos = mControls.indexOf(model);
            }
            checkShowUpdate(mUpdateControlPos, resultValue);
            model.mShowRangeError = false;
            model.value = resultValue;
            onControlValueUpdated(model, true, null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showRadioDialog, but a pick uses the pos given by the caller, while clearing
     * looks the position up with mControls.indexOf(model).
     */
    private void showCheckBoxDialog(WorksheetTemplateControl item, int pos) {
        if ((mIsAddRecord || mIsBtnAddRow) && WorkSheetControlUtils.isControlPingPu(item)) {
            return;
        }
        SelectWorkSheetOptionDialogFragment mBuilder = Bundler.selectWorkSheetOptionDialogFragment(item, mAppId, mWorkSheetId, mProjectId).create();
        mBuilder.show(getActivity().getSupportFragmentManager(),
                "");
        mBuilder.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onOptionClick(int which, String resultValue, WorksheetTemplateControl model) {
                try {
                    checkShowUpdate(pos, resultValue);
                    model.value = resultValue;
                    model.mShowRangeError = false;
                    // Recomputes dependent text and moved defaults from the new value before the
                    // update notice.
                    checkControlsTextStitching(model);
                    checkControlMoveDefault(model, false, true);
                    onControlValueUpdated(model, true, null, true);
                    // checkControlMoveDefault runs again after onControlValueUpdated, so it sees
                    // any changes that call made.
                    checkControlMoveDefault(model, false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNeutralClick(int which, WorksheetTemplateControl model) {
                checkShowUpdate(mControls.indexOf(model), "");
                model.value = "";
                model.mShowRangeError = false;
                checkControlsTextStitching(model);
                checkControlMoveDefault(model, false, true);
                onControlValueUpdated(model, true, null, true);
                checkControlMoveDefault(model, false, true);
            }
        });
    }

    /**
     * Reloads the row through the tab fragment when one is attached, and otherwise asks the
     * presenter directly. Either way refreshButtonInfo runs straight after the request is made.
     */
    public void refreshRowDetail(boolean isFromPlan) {

        if (mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.getRowByID(false);
        } else {
            // The view id is sent as an empty string when there is no view. The last boolean
            // before isFromPlan is true when either button flow, edit or add, is active.
            mPresenter.getRowById(mWorkSheetId, mRowId, mGetType, mAppId, mWorkSheetView == null ? "" : getWorkSheetViewId(), mIsFromWorkFlow, mWorkSheetView, mIsBtnEditRow || mIsBtnAddRow, isFromPlan, mWorkSheetDetail);
        }
        refreshButtonInfo();
    }

    /**
     * Handles a null entity or null control list by doing nothing. Otherwise it makes one pass to
     * normalize values and apply defaults, builds and filters mControls for the adapter, then
     * makes a second pass over the template list for formulas and linked amount text.
     */
    public void renderWorkSheetDetail(WorksheetTemplateEntity worksheetTemplateEntity) {
        if (worksheetTemplateEntity != null) {
            if (worksheetTemplateEntity.mControls != null) {
                for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                    if (control == null) continue;
                    // Unless mUseLastContent is set, cached controlBeans are dropped so no earlier
                    // record's entries carry over.
                    if (control.controlBeans != null && control.controlBeans.size() > 0 && !mUseLastContent) {
                        control.controlBeans.clear();
                    }
                    control.parseFiledPermission(isUpdateRow());
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        control.mWorkSheetRowAdvanceSetting.parse();
                    }

                    if (control.mAttribute == 1) {
                        if (mTitleControl == null) {
                            mTitleControl = control.clone();
                        }
                        mTitleControl.mType = 103;
                        mTitleControl.mOrginType = control.mType;
                        mTitleControl.needRemove = false;
                    }
                    // A stage-view group default overrides the template default and also becomes
                    // the current value.
                    if (mStageViewGroupControl != null && mStageViewGroupControl.mControlId.equals(control.mControlId) && !TextUtils.isEmpty(mStageViewGroupControl.mDefault)) {
                        control.mDefault = mStageViewGroupControl.mDefault;
                        control.value = control.mDefault;
                        if (mStageViewGroupControl.relationControls != null) {
                            control.relationControls = mStageViewGroupControl.relationControls;
                        }
                    }
                    if (!TextUtils.isEmpty(control.value) || mIsFromWorkFlow) {
                        // Empty list values such as "[]" and ["",""] become "". For percent-style
                        // controls two extra decimal places are passed, so mDot 2 gives
                        // getResultStringByDot a precision of 4.
                        if (TextUtils.equals(control.value, "[\"\",\"\"]") || TextUtils.equals(control.value, "[]")) {
                            control.value = "";
                        }
                        if (control.mDot != 0) {
                            try {
                                if (control.isPercentShow()) {
                                    control.value = getResultStringByDot(control.value, control.mDot + 2);
                                } else {
                                    control.value = getResultStringByDot(control.value, control.mDot);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A default source replaces mDefault only when it has exactly one entry with a
                    // non-empty staticValue.
                    if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.defSource)) {
                        control.mWorkSheetRowAdvanceSetting.parse();
                        if (control.mWorkSheetRowAdvanceSetting.defSourceList != null && control.mWorkSheetRowAdvanceSetting.defSourceList.size() == 1) {
                            if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.defSourceList.get(0).staticValue)) {
                                control.mDefault = control.mWorkSheetRowAdvanceSetting.defSourceList.get(0).staticValue;
                            }
                        }
                    }
                    // Defaults are only applied to new records, except for type 45 which is always handled
                    if (control.getType() == 45 || mUpdateSunRowPosition < 0 && (mIsAddRecord || mIsBtnAddRow) && !mUseLastContent) {
                        switch (control.mType) {
                            case 9:
                            case 10:
                            case 11:
                                // A default of "0" counts as none. A plain default such as abc is
                                // wrapped into the JSON array ["abc"], and it fills the value only
                                // if the value is empty.
                                if (!TextUtils.isEmpty(control.mDefault) && !control.mDefault.equals("0")) {
                                    try {
                                        if (!control.mDefault.contains("[")) {
                                            ArrayList<String> list = new ArrayList<>();
                                            list.add(control.mDefault);
                                            control.mDefault = mGson.toJson(list);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (TextUtils.isEmpty(control.value)) {
                                        control.value = control.mDefault;
                                    }
                                }
                                break;
                            case 40:
                                // The location default starts only for controls in the section
                                // that getSectionId returns.
                                if (control.isOpenLocationDefault() && getSectionId().equals(control.getSectionId())) {
                                    startDefaultLocation(control);
                                }
                                break;
                            case 15:
                            case 16:
                                Calendar calendar = Calendar.getInstance();
                                // mEnumDefault 2 gives the current time and 3 gives the same time
                                // tomorrow. 4 gives a fixed default, used raw for type 15 and
                                // converted with getDateStrFromAPI for type 16. Any other value
                                // leaves the field empty.
                                if (control.mEnumDefault == 2) {
                                    control.value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                } else if (control.mEnumDefault == 3) {
                                    calendar.add(Calendar.DATE, 1);
                                    control.value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                } else if (control.mEnumDefault == 4) {
                                    if (control.mType == 15) {
                                        control.value = control.mDefault;
                                    } else {
                                        if (!TextUtils.isEmpty(control.mDefault)) {
                                            control.value = DateUtil.getDateStrFromAPI(control.mDefault, "yyyy-MM-dd HH:mm:ss");
                                        } else {
                                            control.value = "";
                                        }
                                    }

                                } else {
                                    control.value = "";
                                }
                                if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                                    // createBeginId and createEndId take priority over the
                                    // advance-setting begindate and enddate. A control matching
                                    // either one, with a picked day, starts at 00:00:00 of that
                                    // day.
                                    String begindate = TextUtils.isEmpty(mWorkSheetView.createBeginId) ? mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate : mWorkSheetView.createBeginId;
                                    String endDate = TextUtils.isEmpty(mWorkSheetView.createEndId) ? mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate : mWorkSheetView.createEndId;
                                    if ((!TextUtils.isEmpty(begindate) && control.mControlId.equals(begindate))
                                            || (!TextUtils.isEmpty(endDate) && control.mControlId.equals(endDate))) {
                                        {
                                            if (mCalendarTimeInMillis != 0) {
                                                calendar.setTimeInMillis(mCalendarTimeInMillis);
                                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                                                calendar.set(Calendar.MINUTE, 0);
                                                calendar.set(Calendar.SECOND, 0);
                                                calendar.set(Calendar.MILLISECOND, 0);
                                                control.value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            }
                                        }
                                    }
                                }
                                break;
                            case 17:
                            case 18:
                                // Ranges run from today 00:00:00 to 23:59:00. Mode 6 narrows this
                                // to 09:00–18:00 today, and mode 5 uses mDefault as it is.
                                calendar = Calendar.getInstance();
                                Calendar end = Calendar.getInstance();
                                ArrayList<String> list = new ArrayList<>();
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                                calendar.set(Calendar.MINUTE, 0);
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                end.set(Calendar.HOUR_OF_DAY, 23);
                                end.set(Calendar.MINUTE, 59);
                                end.set(Calendar.SECOND, 0);
                                end.set(Calendar.MILLISECOND, 0);
                                if (control.mEnumDefault == 6) {
                                    calendar.set(Calendar.HOUR_OF_DAY, 9);
                                    calendar.set(Calendar.MINUTE, 0);
                                    end.set(Calendar.HOUR_OF_DAY, 18);
                                    end.set(Calendar.MINUTE, 0);
                                    String first = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    String second = DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    list.add(first);
                                    list.add(second);
                                    control.value = mGson.toJson(list);
                                } else if (control.mEnumDefault == 2) {//本周
                                    // For a Wednesday, DAY_OF_WEEK is 4 and day is 3, so the start
                                    // moves back 2 days to Monday and the end moves forward 4 days
                                    // to Sunday. A Sunday maps to 7, so its start moves back 6
                                    // days.
                                    int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;//默认星期天的对应值是0
                                    if (day == 0) {
                                        day = 7;
                                    }
                                    calendar.add(Calendar.DATE, -day + 1);//本周星期一
                                    day = end.get(Calendar.DAY_OF_WEEK) - 1;
                                    if (day == 0) {
                                        day = 7;
                                    }
                                    end.add(Calendar.DATE, -day + 7);//本周星期天
                                    String first = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    String second = DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    list.add(first);
                                    list.add(second);
                                    control.value = mGson.toJson(list);
                                } else if (control.mEnumDefault == 3) {//最近一周
                                    // For the 10th, the range runs from the 3rd at 00:00 to the
                                    // 9th at 23:59, which covers seven full days and leaves out
                                    // today.
                                    calendar.add(Calendar.DATE, -7);
                                    end.add(Calendar.DATE, -1);//昨天
                                    String first = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    String second = DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    list.add(first);
                                    list.add(second);
                                    control.value = mGson.toJson(list);
                                } else if (control.mEnumDefault == 4) {//本月
                                    calendar.set(Calendar.DATE, 1);
                                    // getActualMaximum uses the current month's length, so in a
                                    // leap-year February the range ends on the 29th.
                                    end.set(Calendar.DATE, end.getActualMaximum(Calendar.DATE));
                                    String first = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    String second = DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    list.add(first);
                                    list.add(second);
                                    control.value = mGson.toJson(list);
                                } else if (control.mEnumDefault == 5) {
                                    control.value = control.mDefault;
                                } else {
                                    control.value = "";
                                }
                                break;
                            case 45:
                                // The embed value is computed only when no divEmbledUrl is set and
                                // mDataSource holds "$" or "reportid".
                                if (TextUtils.isEmpty(control.divEmbledUrl) && (control.mDataSource.contains("$") || control.mDataSource.contains("reportid"))) {
                                    mPresenter.calculateDetailDivEmbedValue(control, worksheetTemplateEntity.mControls, mAppDetailData, mRowDetailData);
                                }
                                break;
                            case 26:
                                isAddRecord();
                                break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(mRelevanceWorkSheetId) && mWorkSheetRowBtn == null) {
                    for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                        if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.equals(mRelevanceWorkSheetId)) {
                            mReverseControls.add(control);
                        }
                    }
                }
                // Hidden-control filtering applies only when updating an existing row, and the
                // title entry of type 103 is never removed. For a new record without a row button,
                // or with writeType 2, field permissions are parsed again instead.
                mControls = (ArrayList<WorksheetTemplateControl>) worksheetTemplateEntity.mControls.clone();
                if (!isAddRecord()) {
                    if (mWorkSheetView != null && mWorkSheetView.mHideControlIds != null && mWorkSheetView.mHideControlIds.size() > 0) {
                        Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl control = iterator.next();
                            if (control.mType != 103) {
                                if (mWorkSheetView.mHideControlIds.contains(control.mControlId)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                } else if (mWorkSheetRowBtn == null || mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 2) {
                    for (WorksheetTemplateControl control : mControls) {
                        control.parseFiledPermission(isUpdateRow());
                    }
                }
                // Permissions are applied before the list goes to the adapter, so the first render
                // already reflects them.
                parseControlPermission();
                mAdapter.setDataList(mControls);
            }
            if (worksheetTemplateEntity.mControls != null) {
                // This pass runs over the template list, not the filtered mControls. Controls of
                // any type other than 8 only get the formula check, and only when no sub-row
                // update is in progress.
                for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                    if (control.mType != 8) {
                        try {
                            if (mUpdateSunRowPosition < 0) {
                                checkControlFormulate(control, worksheetTemplateEntity.mControls, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    // Fill the type 25 controls that take their value from this control
                    try {
                        // Any type 25 control whose mDataSource contains this control's id takes
                        // this amount as text. The match is a substring test. An empty value
                        // clears those controls, and a value such as "1234.5" is parsed to a
                        // double and turned into text by NumberToCN.
                        if (TextUtils.isEmpty(control.value)) {
                            for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
                                WorksheetTemplateControl worksheetTemplateControl = worksheetTemplateEntity.mControls.get(i);
                                if (!TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mType == 25 && worksheetTemplateControl.mDataSource.contains(control.mControlId)) {
                                    worksheetTemplateControl.value = "";
                                }
                            }
                        } else {
                            // A value that is not numeric throws here, so the exception is printed
                            // and the linked type 25 controls are left unchanged.
                            double count = Double.parseDouble(control.value);
                            for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
                                WorksheetTemplateControl worksheetTemplateControl = worksheetTemplateEntity.mControls.get(i);
                                if (!TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mType == 25 && worksheetTemplateControl.mDataSource.contains(control.mControlId)) {
                                    worksheetTemplateControl.value = NumberToCN.number2CNMontrayUnit(new BigDecimal(count));
                                    mAdapter.notifyItemChanged(i);
                                    addUpdateControl(i);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Calls getQueryByControl for every control with no extra arguments. It does nothing when
     * mControls has not been built yet.
     */
    private void checkControlQueryValue() {
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                getQueryByControl(control, null, false, false);
            }
        }
    }

    /**
     * Refreshes only the controls for which isRelationSearch returns true. Like the query pass, it
     * does nothing before mControls exists.
     */
    private void checkControlRelationSearchValue() {
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.isRelationSearch()) {
                    refreshControlRelationSearch(control, null);
                }
            }
        }
    }

    /**
     * Filled by renderWorkSheetDetail and never cleared in this code, so calling it again appends
     * the matching controls again.
     */
    private ArrayList<WorksheetTemplateControl> mReverseControls = new ArrayList<>();

}
