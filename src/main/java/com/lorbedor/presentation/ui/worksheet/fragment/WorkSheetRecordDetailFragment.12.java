/*
 * Backs a worksheet record form that adds or edits a record, or a sub-table row, whose fields are
 * held in mControls. A create click checks required fields and ranges, then takes the sub-row path
 * or the main-row path. A sub-row is first checked against its sibling rows in mSunRowDetails for
 * values that must be unique. Sub-table row deletions arrive over the event bus and rewrite the
 * JSON value of the sub-table control at mUpdateControlPos. Sign-toggle clicks and next/previous
 * navigation also act on the control at mUpdateControlPos. A RowDetailData snapshot, with system
 * fields filled in, can be built for callers, and the comment screen can be opened with the
 * record's member fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteSunRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Most handlers work on the control at mUpdateControlPos, so that index must be set to a valid
 * position in mControls before they run.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One shared Gson instance turns sub-row id lists and user lists into the JSON strings stored
     * in control values.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * 是否是新增记录
     */
    private boolean mIsAddRecord = false;

    /**
     * Only read here to fill appId when the comment screen is opened.
     */
    String mAppId;

    WorkSheetView mWorkSheetView;

    /**
     * 正在修改的子表行位置
     */
    int mUpdateSunRowPosition = -1;

    /**
     * Fallback row id when mRowDetailData has none; also sent as the record id to the comment
     * screen.
     */
    String mRowId;

    String mWorkSheetId;

    /**
     * Passed to parseFiledPermission when navigation checks field permissions on an existing row.
     */
    int mSheetRecordType;

    Class mClass;

    /**
     * Navigation reads writeType: a value of 1 makes every field count as permitted, and a value
     * of 2 or null sends added records to the add permission.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;//权限对象

    WorkSheetDetail mWorkSheetDetail;

    /**
     * Picks the sub-row branch of a create click; it also keeps deleted sub-rows in the value JSON
     * when a record is being added.
     */
    boolean mIsAddSunRelevance;

    /**
     * When false, a new sub-row is only added locally and not uploaded.
     */
    boolean mNeedUploadSunRelevance;

    /**
     * Handed as the last argument when the comment screen is started.
     */
    boolean mIntoCommentActivity;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * Supplies extra control ids that must be unique among sub-rows, on top of each control's own
     * isUnique flag.
     */
    private WorksheetTemplateControl mParentSunRowControl;

    /**
     * Sibling sub-rows compared by checkSunRowIsUnique; their list index is matched against
     * mUpdateSunRowPosition.
     */
    private ArrayList<WorkSheetDetail> mSunRowDetails;

    /**
     * Set only after a sub-row create passes the uniqueness check, recording whether "create then
     * next" was used.
     */
    private boolean mCreateThen;

    /**
     * Loaded record data; when null, system fields are filled from the current user and the
     * current time instead.
     */
    private RowDetailData mRowDetailData;

    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * An empty string means no section is open; navigation is limited to the open section.
     */
    private String mSectionId = "";

    /**
     * 是否来自工作流
     */
    private boolean mIsFromWorkFlow;

    /**
     * 当前是否是草稿
     */
    private boolean mIsFromDraft;

    /**
     * Cleared once the comment screen has been opened.
     */
    private boolean mIsFirstIntoComment = true;

    /**
     * 当前操作的控件位置
     */
    private int mUpdateControlPos = -1;
    /**
     * Set by onEventDeleteSunRow just before deleteSunRows, which reads it; its percent settings
     * are also used when a sign toggle reformats a value.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Source of the title passed to the comment screen; an empty value becomes the "unnamed"
     * string.
     */
    private WorksheetTemplateControl mTitleControl;

    /**
     * Compared by identity with the clicked view to decide whether to continue with another record
     * after creating.
     */
    TextView mTvCreateWorksheetRowThenNext;

    /**
     * Its label always names the opposite action to the current sign, so after making a value
     * negative it offers "set positive".
     */
    TextView mTvNegativeNumber;

    /**
     * 是否是编辑页面
     */
    private boolean mIsEditRow;

    /**
     * A random id for each fragment instance; delete events carrying a different id are ignored,
     * so only the form that raised an event reacts to it.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Controls hidden by rules are kept apart from mControls but are still appended to the record
     * snapshot.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * createNext is true only when the clicked view is the "create then next" label; checkRange
     * runs only if checkMustInput has passed.
     */
    private void createWorkSheetClick(View createClickView) {
        boolean createNext = createClickView == mTvCreateWorksheetRowThenNext;
        if (this.checkMustInput() && this.checkRange()) {

            if (mIsAddSunRelevance) {
                // A duplicate unique value stops here, before anything is created or mCreateThen
                // is touched.
                if (this.checkSunRowIsUnique()) {
                    if (mNeedUploadSunRelevance) {
                        this.createWorkSheetSunRow(createNext, false);
                    } else {
                        //不上传,仅在本地添加子表行
                        createSunRelevanceRowNoUpload(createNext, true, null, false);
                    }

                    mCreateThen = createNext;
                }
            } else {
                // The main-row path gets the clicked view and the draft flag and skips the sub-row
                // uniqueness check.
                this.createWorkSheetRow(false, createClickView, mIsFromDraft);
            }
        }
    }

    /**
     * The delete index counts only rows not yet deleted. For example, with mSunRows = [A
     * (deleted), B, C] and delete = 1, the visible list is [B, C] and C is marked. A deleted row
     * stays in mSunRows with isDelete set and isNewAdd and isEdit cleared, so its only flag is the
     * deletion.
     */
    private void deleteSunRows(int delete) {
        try {
            ArrayList<SunRowData> rows = new ArrayList<>();
            for (SunRowData row : mControl.mSunRows) {
                if (!row.isDelete) {
                    rows.add(row);
                }
            }
            if (rows.size() > delete) {
                SunRowData sunRow = rows.get(delete);
                sunRow.isDelete = true;
                sunRow.isNewAdd = false;
                sunRow.isEdit = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This has its own try block so that a failure while marking the row does not stop this
        // removal. controlBeans is trimmed at the same visible index, and the removal is skipped
        // when it has fewer entries.
        try {
            if (mControl.controlBeans != null && mControl.controlBeans.size() > delete) {
                mControl.controlBeans.remove(delete);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every row, deleted ones included, becomes an entry that carries its id and its four
        // flags.
        ArrayList<WorkSheetRelevanceRowData> ids = new ArrayList<>();
        for (SunRowData row : mControl.mSunRows) {
            WorkSheetRelevanceRowData idData = new WorkSheetRelevanceRowData();
            idData.sid = row.mRowId;
            idData.isNewAdd = row.isNewAdd;
            idData.isEdit = row.isEdit;
            idData.isDelete = row.isDelete;
            idData.isDefaultSunRow = row.isDefaultSunRow;
            // When a main record is being added (not a sub-row), deleted rows are left out of the
            // JSON entirely; in every other case they stay in with isDelete true.
            if (mIsAddRecord && !mIsAddSunRelevance && row.isDelete) {
                continue;
            }
            ids.add(idData);
        }
        // As in the sign toggles below, checkShowUpdate gets the new value before it is written
        // into the control.
        checkShowUpdate(mUpdateControlPos, mGson.toJson(ids));
        addUpdateControl(mUpdateControlPos);
        ArrayList<WorksheetTemplateControl> controls = mControls;
        // The same JSON is stored as the sub-table control's value; mUpdateControlPos must be a
        // valid index here, which the event handler checks against -1.
        controls.get(mUpdateControlPos).value = mGson.toJson(ids);
        handleAddRelevanceRowFiledAndSummry("", mControl, true);
        onControlValueUpdated(mControl, true, null, true);
    }

    /**
     * Returns true when there are no sibling rows, or when neither adding nor editing a single
     * sub-row. Otherwise it returns false at the first duplicate found: it marks showUnique on the
     * control, scrolls to it and refreshes the adapter.
     */
    private boolean checkSunRowIsUnique() {
        if (mSunRowDetails != null && !mSunRowDetails.isEmpty()) {//当前没有子表行的话，不用判断

            if (!mIsAddSunRelevance && mUpdateSunRowPosition < 0) {//既不是新增子表行也不是子表单条修改,不用判断
                return true;
            }

            ArrayList<String> uniqueIds = new ArrayList<>();
            if (mParentSunRowControl != null) {
                uniqueIds = mParentSunRowControl.getSunRowUniqueControlIds();
            }

            if (mControls != null && mControls.size() > 0) {
                //查找主表控件中哪个是唯一的
                for (WorksheetTemplateControl control : mControls) {
                    // indexOf gives the first matching position, which is used as the scroll
                    // target.
                    int curPoistion = mControls.indexOf(control);
                    // A control must be unique either through its own flag or because the parent
                    // sub-table lists its id.
                    if (control.isUnique || (uniqueIds != null && uniqueIds.contains(control.mControlId))) {//主表本身是唯一属性,或者子工作表设置该字段为唯一
                        //查找当前得子表行
                        for (WorkSheetDetail sunRowDetail : mSunRowDetails) {
                            int pos = mSunRowDetails.indexOf(sunRowDetail);
                            //如果是本条数据不进行判断,或者空数据没必要判断
                            if ((mUpdateSunRowPosition == pos) ||
                                    (sunRowDetail.template == null || sunRowDetail.template.mControls == null)) {
                                continue;
                            }
                            for (WorksheetTemplateControl childControl : sunRowDetail.template.mControls) {
                                // Only sibling fields marked visible (filedPermissionView) with
                                // the same control id are compared.
                                if (childControl.filedPermissionView && control.mControlId.equals(childControl.mControlId)) {//比较当前字段id
                                    // An empty value is never a duplicate; values are compared in
                                    // their unique format, not as raw strings.
                                    if (!TextUtils.isEmpty(control.value) && TextUtils.equals(control.getUniqueFormatValue(), childControl.getUniqueFormatValue())) {
                                        //如果这个子表行的这个字段的值跟主表的值相等则不让提交
                                        control.showUnique = true;
                                        moveFragmentByControl(curPoistion, control);//滑动到相应的行
                                        mAdapter.notifyDataSetChanged();
                                        return false;
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        return true;
    }

    /**
     * Reacts only to events carrying this instance's bus id and only when the control at
     * mUpdateControlPos has type 34. mControl is set first because deleteSunRows reads it, and an
     * out-of-range index is caught.
     */
    @Subscribe
    public void onEventDeleteSunRow(EventDeleteSunRow event) {
        if (event.eventBusId.equals(mEventBusId)) {
            if (this.mUpdateControlPos != -1) {
                try {
                    if (mControls.get(mUpdateControlPos).mType == 34) {
                        mControl = mControls.get(mUpdateControlPos);
                        deleteSunRows(event.mDeletePos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes every "-" from the value, so "-12.5" becomes "12.5"; an empty or already positive
     * value is left alone.
     */
    private void tvNegativeNumberPostiveClick(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value) && control.value.contains("-")) {
            checkShowUpdate(mUpdateControlPos, control.value.replace("-", ""));
            control.value = control.value.replace("-", "");
            onControlValueUpdated(control, true, null, true);
            setAdapterUpdatePosition();
        }
    }

    /**
     * Puts "-" in front, so "12" becomes "-12"; an empty value, or one that already contains "-",
     * is left alone.
     */
    private void tvNegativeNumberNegativeClick(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value) && !control.value.contains("-")) {
            checkShowUpdate(mUpdateControlPos, "-" + control.value);
            control.value = "-" + control.value;
            onControlValueUpdated(control, true, null, true);
            setAdapterUpdatePosition();
        }
    }

    /**
     * Flips the sign whatever the current value is and updates the label. Afterwards, if mControl
     * shows as a percentage, the value is reformatted with mControl's decimal settings and "%" is
     * removed before the change is confirmed at the control's index.
     */
    private void tvNegativeClickNoRange(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value)) {
            if (control.value.contains("-")) {
                checkShowUpdate(mUpdateControlPos, control.value.replace("-", ""));
                control.value = control.value.replace("-", "");
                onControlValueUpdated(control, true, null, true);
                mTvNegativeNumber.setText(R.string.set_negative);
            } else {
                checkShowUpdate(mUpdateControlPos, "-" + control.value);
                control.value = "-" + control.value;
                onControlValueUpdated(control, true, null, true);
                mTvNegativeNumber.setText(R.string.set_positive);
            }
            if (mControl.isPercentShow()) {
                control.value = WorkSheetReportUtils.formateValuePercentShow(control.value, mControl.mDot, mControl.isAutoDot(), false).replace("%", "");
            }
            onTextChangeConfirmHandle(mControls.indexOf(control));
            setAdapterUpdatePosition();
        }
    }

    /**
     * Scans forward from mUpdateControlPos + 1, so a position of -1 starts at 0. It returns the
     * first editable text field in the current section that is permitted and not a scan-input
     * field, or -1 if there is none or an exception occurs.
     */
    private int getDownInputTextControlPosition() {
        int nextPosition = -1;
        try {
            if (mUpdateControlPos >= -1) {
                for (int i = mUpdateControlPos + 1; i < mControls.size(); i++) {
                    WorksheetTemplateControl control = mControls.get(i);

                    //处理视图权限控制
                    boolean isLackPermission = mAdapter.isAllEdit();
                    // When an existing row is edited outside a workflow, the field's permission
                    // string is parsed here for the current record type before its flags are read.
                    if (mIsEditRow && !mIsFromWorkFlow && !TextUtils.isEmpty(control.controlPermissions)) {
                        control.parseFiledPermission(mSheetRecordType);
                        isLackPermission = !control.filedPermissionEdit;
                    }

                    if (mIsFromWorkFlow) {
                        isLackPermission = !control.mCanEditable;
                    }

                    if (mIsAddRecord) {
                        isLackPermission = !control.mCanEditable;
                    }

                    //处理字段权限
                    if ((mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) || control.filedPermissionView || control.mType == 103) {
                        isLackPermission = false;
                        if (mIsAddRecord && (mWorkSheetRowBtn == null || mWorkSheetRowBtn.writeType == 2) && !mIsFromWorkFlow) {
                            isLackPermission = !control.filedPermissionAdd;
                        }

                        if (mIsAddRecord && (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) && !mIsFromWorkFlow) {
                            isLackPermission = !control.filedPermissionAdd;
                        }
                    } else {
                        isLackPermission = true;
                    }


                    // With no open section, fields of type 52 and fields that belong to any
                    // section are skipped. With an open section, only fields with the same
                    // sectionId remain. For example, mSectionId "" and sectionId "s1" means skip.
                    if ((TextUtils.isEmpty(mSectionId) && (control.getType() == 52 || (!TextUtils.isEmpty(control.sectionId))))
                            || (!TextUtils.isEmpty(mSectionId) && !mSectionId.equals(control.sectionId)) || isLackPermission) {
                        continue;//跳过不在当前分段或没有权限的控件
                    }

                    // A number field shown as a progress bar is a target only when its input box
                    // is shown.
                    if (control.isNumberProgressShow()) {
                        if (!control.mShowInput) {
                            continue;//进度条显示且不显示输入框时跳过
                        }
                    }

                    if (!control.isTextInputType() || !control.mCanEditable) {
                        continue;
                    }

                    // The default text and the advanced settings are parsed first so that
                    // mTextOpenScanInput is up to date; scan-input fields are skipped.
                    control.parseTextStrDefault();
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        control.mWorkSheetRowAdvanceSetting.parse();
                        if (control.mTextOpenScanInput) {
                            continue;
                        }
                    }

                    nextPosition = i;
                    break;


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nextPosition;
    }

    /**
     * Scans backward from mUpdateControlPos - 1 using the same filters as the forward scan. At
     * position 0 or below it returns -1 at once.
     */
    private int getUpInputTextControlPosition() {
        int lastPosition = -1;
        try {
            if (mUpdateControlPos > 0) {
                for (int i = mUpdateControlPos - 1; i >= 0; i--) {
                    WorksheetTemplateControl control = mControls.get(i);

                    //处理视图权限控制
                    boolean isLackPermission = mAdapter.isAllEdit();
                    if (mIsEditRow && !mIsFromWorkFlow && !TextUtils.isEmpty(control.controlPermissions)) {
                        control.parseFiledPermission(mSheetRecordType);
                        isLackPermission = !control.filedPermissionEdit;
                    }

                    if (mIsFromWorkFlow) {
                        isLackPermission = !control.mCanEditable;
                    }

                    if (mIsAddRecord) {
                        isLackPermission = !control.mCanEditable;
                    }

                    //处理字段权限
                    if ((mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) || control.filedPermissionView || control.mType == 103) {
                        isLackPermission = false;
                        if (mIsAddRecord && (mWorkSheetRowBtn == null || mWorkSheetRowBtn.writeType == 2) && !mIsFromWorkFlow) {
                            isLackPermission = !control.filedPermissionAdd;
                        }
                        if (mIsAddRecord && (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) && !mIsFromWorkFlow) {
                            isLackPermission = !control.filedPermissionAdd;
                        }
                    } else {
                        isLackPermission = true;
                    }


                    if ((TextUtils.isEmpty(mSectionId) && (control.getType() == 52 || (!TextUtils.isEmpty(control.sectionId))))
                            || (!TextUtils.isEmpty(mSectionId) && !mSectionId.equals(control.sectionId)) || isLackPermission) {
                        continue;//跳过不在当前分段或没有权限的控件
                    }

                    if (control.isNumberProgressShow()) {
                        if (!control.mShowInput) {
                            continue;//进度条显示且不显示输入框时跳过
                        }
                    }

                    if (!control.isTextInputType() || !control.mCanEditable) {
                        continue;
                    }

                    control.parseTextStrDefault();
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        control.mWorkSheetRowAdvanceSetting.parse();
                        if (control.mTextOpenScanInput) {
                            continue;
                        }
                    }

                    lastPosition = i;
                    break;


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastPosition;
    }

    /**
     * Builds a new snapshot. Its rowId comes from the loaded data, then from mRowId, and is "" if
     * neither has one. Its worksheetId is copied only when it is non-empty.
     */
    @Override
    public RowDetailData getRowDetailDataDymanic() {
        RowDetailData rowDetailData = new RowDetailData();
        if (mRowDetailData != null) {
            rowDetailData.rowId = mRowDetailData.rowId;
            if (!TextUtils.isEmpty(mRowDetailData.worksheetId)) {
                rowDetailData.worksheetId = mRowDetailData.worksheetId;
            }
        }

        if (TextUtils.isEmpty(rowDetailData.rowId)) {
            rowDetailData.rowId = !TextUtils.isEmpty(mRowId) ? mRowId : "";
        }

        try {
            String titleName = "";
            if (mControls != null && mControls.size() > 0) {
                // The title comes from the first field whose mAttribute is 1, formatted from a
                // clone of that control; if there is no such field or an exception occurs, the
                // title stays "".
                for (WorksheetTemplateControl control : mControls) {
                    if (control.mAttribute == 1) {
                        titleName = WorkSheetControlUtils.formatControlTitleValue(control.clone(), getActivity());
                        break;
                    }
                }
            }
            rowDetailData.titleName = titleName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mControls != null) {
            // ArrayList.clone copies the list but not the controls in it, so adding system fields
            // and rule-hidden controls to this list leaves mControls the same length.
            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
            addRowDetailSystemFileds(rowDetailData);
            if (mRuleHideControls != null) {
                rowDetailData.receiveControls.addAll((ArrayList<WorksheetTemplateControl>) mRuleHideControls.clone());
            }
        } else {
            rowDetailData.receiveControls = new ArrayList<>();
            addRowDetailSystemFileds(rowDetailData);
        }
        return rowDetailData;
    }

    @Override
    public void addRowDetailSystemFileds(RowDetailData rowDetailData) {
        try {
            if (mRowDetailData != null) {
                WorkSheetControlUtils.addCreateUsedSystemControls(rowDetailData.receiveControls);

                WorksheetTemplateControl accountControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, "caid");
                if (accountControl != null) {
                    ArrayList users = new ArrayList<>();
                    users.add(mRowDetailData.createAccount);
                    accountControl.value = mGson.toJson(users);
                }

                WorksheetTemplateControl ownerControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, "ownerid");
                if (ownerControl != null) {
                    ArrayList users = new ArrayList<>();
                    users.add(mRowDetailData.ownerAccount);
                    ownerControl.value = mGson.toJson(users);
                }

                WorksheetTemplateControl timeControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, "ctime");
                if (timeControl != null) {
                    timeControl.value = mRowDetailData.createTime;
                }

                WorksheetTemplateControl uTimeControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, "utime");
                if (uTimeControl != null) {
                    uTimeControl.value = mRowDetailData.updateTime;
                }

                rowDetailData.createAccount = mRowDetailData.createAccount;
                rowDetailData.ownerAccount = mRowDetailData.ownerAccount;
                rowDetailData.updateTime = mRowDetailData.updateTime;
                rowDetailData.createTime = mRowDetailData.createTime;
            } else {
                addEmptySyetemControls(rowDetailData.receiveControls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts the same system fields into the list, using the presenter's current user for creator
     * and owner and the current time, formatted as "yyyy-MM-dd HH:mm:ss", for both timestamps.
     */
    private void addEmptySyetemControls(ArrayList<WorksheetTemplateControl> controls) {
        WorkSheetControlUtils.addCreateUsedSystemControls(controls);

        WorksheetTemplateControl accountControl = WorkSheetControlUtils.getControlById(controls, "caid");
        if (accountControl != null) {
            ArrayList users = new ArrayList<>();
            users.add(mPresenter.getCurUser());
            accountControl.value = mGson.toJson(users);
        }

        WorksheetTemplateControl ownerControl = WorkSheetControlUtils.getControlById(controls, "ownerid");
        if (ownerControl != null) {
            ArrayList users = new ArrayList<>();
            users.add(mPresenter.getCurUser());
            ownerControl.value = mGson.toJson(users);
        }

        WorksheetTemplateControl timeControl = WorkSheetControlUtils.getControlById(controls, "ctime");
        if (timeControl != null) {
            timeControl.value = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        }

        WorksheetTemplateControl uTimeControl = WorkSheetControlUtils.getControlById(controls, "utime");
        if (uTimeControl != null) {
            uTimeControl.value = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * The worksheet detail's project id is preferred and the loaded row's is the fallback; it
     * returns "" when both are null.
     */
    @Override
    public String getProjectId() {
        String projectId = "";
        try {
            if (mWorkSheetDetail != null) {
                projectId = mWorkSheetDetail.mProjectId;
            } else if (mRowDetailData != null) {
                projectId = mRowDetailData.mProjectId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return projectId;
    }

    @Override
    public String getWorkSheetViewId() {
        // Returns "" when no view is set, as the comment screen ids and the comment/log flags
        // expect.
        return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
    }

    /**
     * Does nothing until the record has loaded. Whether comments and logs are open is decided for
     * the current view, and the member fields and project id are attached before the screen
     * starts.
     */
    private void goToCommentActivity() {
        if (mRowDetailData == null) {
            return;
        }
        String title = "";
        if (mTitleControl != null) {
            title = TextUtils.isEmpty(mTitleControl.value) ?
                    getString(R.string.unnamed) : WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
        }
        WorkSheetModularIds ids = new WorkSheetModularIds();
        ids.appId = mAppId;
        ids.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        ids.sheetId = mWorkSheetId;
        ids.recordId = mRowId;
        Bundler.workSheetCommentFileActivity(mWorkSheetId, mRowId, title, mClass, mRowDetailData.titleName, false, mRowDetailData.titleName, new Gson().toJson(ids), WorkSheetControlUtils.isRowCommentOpen(mWorkSheetDetail, this.getWorkSheetViewId()), WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, this.getWorkSheetViewId()), mIntoCommentActivity)
                .mMemberJson(getAllMemberJson())
                .mProjectId(getProjectId())
                .start(getActivity());
        mIsFirstIntoComment = false;
    }

    /**
     * Collects type 26 fields whose value is neither empty nor "[]", copying each raw JSON value
     * along with the field's name and id.
     */
    private ArrayList<WorkSheetMemberControl> getAllMemberJson() {
        ArrayList<WorkSheetMemberControl> mRelevanceMember = new ArrayList<>();
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mType == 26 && !TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {//成员类型且已选择成员
                    WorkSheetMemberControl menberControl = new WorkSheetMemberControl();
                    menberControl.controlName = control.mControlName;
                    menberControl.controlId = control.mControlId;
                    menberControl.value = control.value;
                    mRelevanceMember.add(menberControl);
                }
            }
        }
        return mRelevanceMember;
    }

}
