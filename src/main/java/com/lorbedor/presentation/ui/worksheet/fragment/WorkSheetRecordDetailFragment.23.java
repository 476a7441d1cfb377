/*
 * Prepares the field values of a worksheet record form when a record is being added or edited, and
 * keeps dependent fields in step when one value changes. initAddRecordData runs the setup in a
 * fixed order: it prunes controls, renders them, fills defaults, asks the presenter for function
 * defaults and query values, links relevance rows, and then snapshots the controls. A value change
 * goes through formaluteCurrentControlValue into formaluteControlValueWhenEdited. That walks every
 * control whose defSource names the changed control, recomputes it through the presenter and
 * recurses, so chains of defaults cascade. mControls, mRuleHideControls and mUpdateControls are
 * shared by all of these steps, and flags such as mIsBtnEditRow, mSectionId and
 * mUpdateSunRowPosition decide which steps run. Presenter results for departments and roles come
 * back through renderCurrentControlDepartment and renderCurrentControlRoles.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtnWriteControl;
import com.lorbedor.data.model.net.worksheet.ContactProjectRoles;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * One Gson instance, static so that every fragment instance shares it, used to serialise
     * department, role and relevance lists and to parse relevance values.
     */
    private static Gson mGson = new Gson();
    boolean mIsAddSunRelevance;
    public boolean mShowContinueCreate;
    String mSourceWorkSheetId;
    String mSunRowId;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    boolean mUseLastContent;
    public WorksheetRecordListEntity mLongClickEntity;
    int mSheetRecordType;
    WorkSheetDetail mWorkSheetDetail;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mWorkSheetId;
    public int mAutoCount;


    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<String> mAutoScanIds;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    private boolean mBtnEditInitEnd;


    private ArrayList<WorksheetTemplateControl> mControls;
    //从子表行过来的
    int mUpdateSunRowPosition = -1;
    /**
     * An empty string is the normal case. A non-empty id makes initAddRecordData skip default
     * values, function defaults, query values and relevance linking.
     */
    private String mSectionId = "";


    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;
    private boolean mIsFromDraft;//是否从草稿编辑过来入口过来
    private boolean mIsAddRecord;
    /**
     * Controls whose values are to be submitted. The default cascade appends to it only when it
     * already holds entries, and never adds the same control twice.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * Snapshot of mControls followed by mRuleHideControls. It is cleared and rebuilt at the end of
     * every initAddRecordData call.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();

    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * The order of steps matters: pruning comes before rendering, defaults come before relevance
     * linking, and the snapshot and mBtnEditInitEnd are set last, after every value has been
     * filled.
     */
    @Override
    public void initAddRecordData() {
        try {
            // Pruning only happens when a sub-relevance add comes with a sub-row id. Every type 34
            // control is dropped, and so is every type 29 control with mEnumDefault 2 unless its
            // showtype is "3" or "1". A null setting or an empty showtype also drops it.
            if (mIsAddSunRelevance && !TextUtils.isEmpty(mSunRowId)) {
                if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && mWorksheetTemplateEntity.mControls.size() > 0) {
                    // An explicit iterator is used so that iterator.remove can delete entries
                    // while walking the list, which a for-each loop cannot do without a
                    // ConcurrentModificationException.
                    Iterator<WorksheetTemplateControl> iterator = mWorksheetTemplateEntity.mControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (control.mType == 34) {
                            iterator.remove();
                        } else if (control.mType == 29 && control.mEnumDefault == 2) {
                            if (control.mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)
                                    || !("3".equals(control.mWorkSheetRowAdvanceSetting.showtype) || "1".equals(control.mWorkSheetRowAdvanceSetting.showtype))) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Rendering runs after the pruning, so removed controls never reach the form. An exception
        // during pruning is caught so that rendering still happens.
        renderWorkSheetDetail(mWorksheetTemplateEntity);
        boolean isSubsequentAdd = false;
        try {
            // isSubsequentAdd becomes true only when getIntSubAfter returns 2. A missing detail, a
            // missing setting or an exception leaves it false.
            if (mWorkSheetDetail != null && mWorkSheetDetail.mWorkSheetDetailAdvanceSetting != null && mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.getIntSubAfter() == 2) {
                isSubsequentAdd = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scan-input id list is rebuilt from the current controls before startNextScanInput is
        // called.
        handleAutoScanControlIds();
        if (mShowContinueCreate && mAutoCount == 1 && !isSubsequentAdd) {
            startNextScanInput();
        } else {
            startNextScanInput();
        }
        // The create buttons are enabled only once rendering and scan setup have finished.
        mTvCreateWorksheetRow.setEnabled(true);
        mTvCreateWorksheetRowThenNext.setEnabled(true);
        if (mUpdateSunRowPosition > -1) {//特殊的 子表情况下 如果是已经存在的记录 比如你想在子表编辑记录 然后该记录存在多个其他表的关联关系 需要从服务器获取最新的数据
            checkSunRowRelvanceNeedLoadAllDatas();
        } else if (TextUtils.isEmpty(mSectionId)) {//子表添加过来的 不需要做赋默认值操作跟 公式操作
            // Defaults are filled with update tracking on, but handleCreateDefaultValue returns at
            // once when mUseLastContent is set.
            handleCreateDefaultValue(true);
        }


        // For a new record that did not come from a sub-table, each control that has a function
        // default asks the presenter for it. This includes controls in the rule-hidden list,
        // because the list comes from getControlsAndRuleHideControls.
        if (getControlsAndRuleHideControls() != null && TextUtils.isEmpty(mSectionId)) {
            for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                if (control.hasFunDefaultValue() && mIsAddRecord && mUpdateSunRowPosition == -1) {//子表的时候，不需要 从服务器获取数据
                    mPresenter.getControlFuncDefault(control, false, false);
                }
            }
        }

        // Query and relation-search values apply only to add and button add or edit flows, and
        // never while editing an existing sub-row. Query values are also skipped for a button edit
        // and for a sub-table entry.
        if ((mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow) && mUpdateSunRowPosition == -1) {
            if (TextUtils.isEmpty(mSectionId) && !mIsBtnEditRow) {
                checkControlQueryValue();
            }
            checkControlRelationSearchValue();
        }

        /**
         * 检查 关联表的关联字段 并组装对应的记录
         */
        if (mIsAddRecord
                || ((mWorkSheetRowBtn != null) && (mWorkSheetRowBtn.writeType == 2))
                || mUpdateSunRowPosition >= 0) {
            // requiredFromServer is true for a plain add that is not a sub-row edit, or for a
            // button with writeType 2. For example, mIsAddRecord true, mUpdateSunRowPosition 0 and
            // writeType 1 gives false, so the type 29 control is checked without a server fetch.
            if (TextUtils.isEmpty(mSectionId)) {
                try {
                    if (mControls != null) {
                        for (WorksheetTemplateControl control : mControls) {
                            if (control != null && control.getType() == 29) {
                                boolean requiredFromServer = false;
                                if (mIsAddRecord && mUpdateSunRowPosition < 0) {
                                    requiredFromServer = true;
                                } else if (((mWorkSheetRowBtn != null) && (mWorkSheetRowBtn.writeType == 2))) {
                                    requiredFromServer = true;
                                }
                                checkRelevanceRowControlIds(control, requiredFromServer);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 处理添加记录功能中 右滑回复产生的 关联记录关联当前记录控件 复制了一份记录
         */
        try {
            // When a long-clicked record is present, it is pre-linked into the relevance control
            // whose source control id equals the button's addRelationControl.
            if (mLongClickEntity != null) {
                handleCurrentEntityRelevanceRow(mControls, mSourceWorkSheetId, mLongClickEntity, null, mWorkSheetRowBtn.addRelationControl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cloneCreateControls();
        try {
            // The snapshot is cleared first so that a repeated call does not duplicate entries.
            // Visible controls come before rule-hidden ones.
            mOrginAllControls.clear();
            L.d("mOrginAllControls size：" + mControls.size());
            mOrginAllControls.addAll(mControls);
            if (mRuleHideControls != null) {
                mOrginAllControls.addAll(mRuleHideControls);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter.setWorkSheetDetail(mWorkSheetDetail);
        try {
            // The adapter gets the worksheet detail and the update-row flag only after every value
            // above has been filled.
            mAdapter.setIsUpdateRow(isUpdateRow());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set last, so it marks the point where the whole initialisation has run.
        mBtnEditInitEnd = true;
    }

    /**
     * Asks the presenter for the current relation rows of each type 29 control with mEnumDefault 2
     * whose mSunRowRelevanceLoaded flag is still false. It passes mWorkSheetId, mSunRowId and
     * mIsFromDraft along with the control.
     */
    private void checkSunRowRelvanceNeedLoadAllDatas() {
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (!control.mSunRowRelevanceLoaded && control.getType() == 29 && control.mEnumDefault == 2) {
                    mPresenter.getSunRowRelationRows(mWorkSheetId, mSunRowId, control.mControlId, true, control, false, null, mIsFromDraft);
                }
            }
        }
    }

    private void handleAutoScanControlIds() {
        // A fresh list on every call keeps stale ids from an earlier render. mControls must be
        // non-null here because it is iterated without a check.
        mAutoScanIds = new ArrayList<>();
        for (WorksheetTemplateControl control : mControls) {
            if (control.needAddScanInput()) {
                mAutoScanIds.add(control.mControlId);
            }
        }
    }

    /**
     * The mControls parameter shadows the field of the same name. Only the first matching type 29
     * control is filled, because the loop breaks after it. A match needs a data source equal to
     * rowDetailData's worksheet id, or to mSourceWorkSheetId when rowDetailData is null, plus the
     * given source control id.
     */
    private void handleCurrentEntityRelevanceRow(ArrayList<WorksheetTemplateControl> mControls, String mSourceWorkSheetId, WorksheetRecordListEntity entity,
                                                 RowDetailData rowDetailData, String addRowRelationControlId) {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 29 && (rowDetailData != null ? rowDetailData.worksheetId.equals(control.mDataSource) : mSourceWorkSheetId.equals(control.mDataSource))
                    && TextUtils.equals(control.mSourceContrilId, addRowRelationControlId)) {
                // The pre-linked record is locked so that it cannot be changed in the form.
                control.mCanEditable = false;
                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                // The name, row id and source value come from rowDetailData when it is given,
                // otherwise from the mLongClickEntity field rather than the entity parameter. The
                // value becomes a one-element JSON array.
                workSheetRelevanceRowData.name = rowDetailData != null ? rowDetailData.titleName : mLongClickEntity.formatTitle;
                workSheetRelevanceRowData.sid = rowDetailData != null ? rowDetailData.rowId : mLongClickEntity.getRowId();
                workSheetRelevanceRowData.sourcevalue = rowDetailData != null ? WorkSheetControlUtils.convertRowDetailDataToSourceValue(rowDetailData) : mLongClickEntity.sourceValue;
                list.add(workSheetRelevanceRowData);
                control.value = new Gson().toJson(list);
                /**
                 * 处理 默认值
                 */
                checkControlMoveDefault(control, false, false);
                checkControlsTextStitching(control);
                checkControlFormulate(control, mControls, false);

                for (WorksheetTemplateControl templateControl : mControls) {
                    // Each type 30 control whose data source string contains this control's id
                    // reads its own value out of the linked record's sourcevalue JSON, looked up
                    // by its mSourceContrilId. An empty sourcevalue skips it, and a parse error
                    // affects only that one control.
                    if (templateControl.mType == 30 && templateControl.mDataSource != null && templateControl.mDataSource.contains(control.mControlId)) {
                        try {
                            JsonParser jsonParser = new JsonParser();
                            if (!TextUtils.isEmpty(workSheetRelevanceRowData.sourcevalue)) {
                                JsonObject jsonObject = jsonParser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                                templateControl.value = getJsonString(templateControl.mSourceContrilId, jsonObject);
                                checkControlMoveDefault(templateControl, false, false);
                                checkControlsTextStitching(templateControl);
                                checkControlFormulate(templateControl, mControls, true);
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

    /**
     * Recomputes the default value of every control. When a button has writeType 1 and a non-empty
     * writeControls list, only the controls named in that list are handled.
     */
    private void handleCreateDefaultValue(boolean needAddUpdateContorls) {
        if (mUseLastContent) {
            return;
        }
        int writeType = -1;
        if (mWorkSheetRowBtn != null) {
            writeType = mWorkSheetRowBtn.writeType;
        }
        if (mControls != null) {
            try {
                for (WorksheetTemplateControl control : mControls) {
                    if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1 && mWorkSheetRowBtn.writeControls != null && mWorkSheetRowBtn.writeControls.size() > 0) {
                        if (!WorkSheetControlUtils.writeControlsContains(mWorkSheetRowBtn.writeControls, control.mControlId)) {
                            continue;
                        }
                    }
                    formaluteCurrentControlValue(control, getControlsAndRuleHideControls(), false, false);
                }
            } catch (ConcurrentModificationException e) {
                // A ConcurrentModificationException restarts the whole pass from the first
                // control. The adapter is refreshed once, after the pass.
                handleCreateDefaultValue(needAddUpdateContorls);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void formaluteCurrentControlValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> mFormulaControls, boolean isFromSunRow,
                                             boolean addUpdateControl) {
        // Works on a copy, so the caller's formula list is left unchanged when
        // addEmptySyetemControls adds to it.
        ArrayList<WorksheetTemplateControl> mFormulas = new ArrayList<>();
        mFormulas.addAll(mFormulaControls);
        addEmptySyetemControls(mFormulas);
        // A batch button edit keeps the values the user edited, so recomputation is skipped unless
        // the call comes from a sub-row. Reverse relevance fields and type 30 controls are never
        // recomputed here.
        if (!mIsBtnEditRow || isFromSunRow) {
            //批量编辑过来的 不执行之前的 配置控件 需要保存编辑的控件的值
            if (((!control.isReverseRelevanceFiled) && control.mType != 30)) {
                mPresenter.getFormaluteCurrentControlValue(control, mFormulas, isFromSunRow, false);
                if (isFromSunRow && addUpdateControl) {
                    mPresenter.getSunRowIdsValue(control);
                }
            }
        }

        if (!isFromSunRow) {
            // On the main form, a button with writeType 1 and write controls only records controls
            // that are listed and have a non-empty defSource. In a button edit those are
            // recomputed first. Without such a button, every control is recorded.
            if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1 && mWorkSheetRowBtn.writeControls != null && mWorkSheetRowBtn.writeControls.size() > 0) {
                WorkSheetRowBtnWriteControl writeControl = WorkSheetControlUtils.getWriteControl(mWorkSheetRowBtn.writeControls, control.mControlId);
                if (writeControl != null) {
                    if (!TextUtils.isEmpty(writeControl.defSource)) {
                        if (mIsBtnEditRow) {
                            mPresenter.getFormaluteCurrentControlValue(control, mFormulas, isFromSunRow, false);
                        }
                        addUpdateControls(control);
                    }
                }
            } else {
                addUpdateControls(control);
            }
        }
        // For record type 6 nothing is cascaded or notified after the update list is recorded.
        if (mSheetRecordType == 6) {
            return;
        }

        // System fields do not start a cascade. Other fields cascade with no loop-guard id, so the
        // changed control's own id becomes the guard in the first recursion.
        if (!WorkSheetControlUtils.checkIsSystemFiled(control.mControlId)) {
            formaluteControlValueWhenEdited(control, null, null, null, false, null);
        }

        checkControlFormulaDate(control, false);

        // Sub-row changes are reported to the presenter with the sub-row's formula list; main-form
        // changes go to onControlValueUpdated.
        if (isFromSunRow) {
            mPresenter.onSunRowValueUpdated(control, mFormulaControls);
        } else {
            onControlValueUpdated(control, false, null, false);
        }
        if (isFromSunRow) {
            checkControlsTextStitching(control, true, false, isFromSunRow ? mFormulaControls : null, false);
        }
    }

    @Override
    public void renderCurrentControlDepartment(ArrayList<SelectDepartment> departments, WorksheetTemplateControl control) {
        try {
            // Re-resolves the control by id so that the value is written to the instance the form
            // holds, not to a possibly different copy passed in by the presenter.
            WorksheetTemplateControl controls = getControlById(control.mControlId);
            if (controls != null) {
                control = controls;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
        if (departments != null && departments.size() > 0) {
            // With mEnumDefault 0 only the first department is kept, otherwise all of them. A null
            // or empty list serialises to "[]".
            if (control.mEnumDefault == 0) {
                selectDepartments.add(departments.get(0));
            } else {
                selectDepartments.addAll(departments);
            }
        }
        control.value = mGson.toJson(selectDepartments);
        onControlValueUpdated(control, true, null, false);
    }

    @Override
    public void renderCurrentControlRoles(ContactProjectRolesData data, WorksheetTemplateControl control) {
        try {
            // Uses the same re-resolution by id as for departments. A null data argument leaves
            // the control untouched and sends no update.
            WorksheetTemplateControl controls = getControlById(control.mControlId);
            if (controls != null) {
                control = controls;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data != null) {
            ArrayList<ProjectRole> roles = new ArrayList<>();
            if (data.maps != null) {
                // Roles from all maps are merged and de-duplicated with contains. For example,
                // [A,B] and [B,C] give [A,B,C]. With mEnumDefault 0 and more than one role only A
                // is kept, while a single role is kept either way.
                for (ContactProjectRoles projectRoles : data.maps) {
                    if (projectRoles != null && projectRoles.mProjectRoles != null) {
                        for (ProjectRole role : projectRoles.mProjectRoles) {
                            if (!roles.contains(role)) {
                                roles.add(role);
                            }
                        }
                    }
                }
            }
            if (roles.size() > 1 && control.mEnumDefault == 0) {
                ArrayList<ProjectRole> selectRoles = new ArrayList<>();
                selectRoles.add(roles.get(0));
                control.value = mGson.toJson(selectRoles);
            } else {
                control.value = mGson.toJson(roles);
            }
            onControlValueUpdated(control, true, null, false);
        }
    }

    /**
     * 通知控件取公式的值
     *
     * @param control
     */
    private void formaluteControlValueWhenEdited(WorksheetTemplateControl control, ArrayList<String> sids, ArrayList<String> changedControls,
                                                 String lastControlName, boolean isFromSunRow, ArrayList<WorksheetTemplateControl> mFormulaControls) {
        // A ConcurrentModificationException gets exactly one more attempt. Any other exception is
        // logged and swallowed.
        try {
            controlValueUpdatedHandle(control, sids, changedControls, lastControlName, isFromSunRow, mFormulaControls);
        } catch (ConcurrentModificationException e) {
            controlValueUpdatedHandle(control, sids, changedControls, lastControlName, isFromSunRow, mFormulaControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void controlValueUpdatedHandle(WorksheetTemplateControl control, ArrayList<String> sids, ArrayList<String> changedControls,
                                           String lastControlName, boolean isFromSunRow, ArrayList<WorksheetTemplateControl> mFormulaControls) {
        // An explicitly given formula list, as from a sub-row, is scanned first. After that, all
        // form controls including the rule-hidden ones are scanned.
        if (mFormulaControls != null) {
            for (WorksheetTemplateControl workSheetSys : mFormulaControls) {
                excuteControlValueMoveDefault(control, sids, changedControls, lastControlName, workSheetSys, null,
                        mFormulaControls, isFromSunRow, true);
            }
        }
        try {
            for (WorksheetTemplateControl workSheetSys : getControlsAndRuleHideControls()) {
                excuteControlValueMoveDefault(control, sids, changedControls, lastControlName, workSheetSys, null,
                        getControlsAndRuleHideControls(), isFromSunRow, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * srcControl is the candidate dependent of control. lastControlName holds the id of the
     * control that started the cascade, and meeting it stops the recursion. For example, if A
     * changes, B defaults from A and A defaults from B, then B is recomputed and the nested pass
     * stops when it reaches A.
     */
    private void excuteControlValueMoveDefault(WorksheetTemplateControl control, ArrayList<String> sids, ArrayList<String> changedControls, String lastControlName,
                                               WorksheetTemplateControl srcControl, WorkSheetControlUploadBean bean, ArrayList<WorksheetTemplateControl> mFormulaControls,
                                               boolean isFromSunRow, boolean fromSrcControls) {
        // The index is -1 when srcControl is not in the given list, and in that case it is never
        // added to mUpdateControls.
        int checkControlIndex = mFormulaControls.indexOf(srcControl);
        L.d("lastName:" + (TextUtils.isEmpty(lastControlName) ? "null" : getControlById(lastControlName).mControlName) + "--- " + "controlName:" + srcControl.mControlName);
        if (lastControlName != null && srcControl.mControlId.equals(lastControlName)) {
            L.d("跳出循环");
            return;
        }
        if ((srcControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(srcControl.mWorkSheetRowAdvanceSetting.defSource))) {
            // The substring test is only a quick filter. The parsed defSourceList then requires an
            // exact match: cid when rcid is empty, or rcid itself.
            if (srcControl.mWorkSheetRowAdvanceSetting.defSource.contains(control.mControlId)) {
                StringBuilder builder = new StringBuilder();
                boolean mCheckIsDefaultControl = false;
                srcControl.mWorkSheetRowAdvanceSetting.parse();
                for (DefSource defSource : srcControl.mWorkSheetRowAdvanceSetting.defSourceList) {
                    if (!TextUtils.isEmpty(defSource.cid) && defSource.cid.equals(control.mControlId) && TextUtils.isEmpty(defSource.rcid)
                            || (!TextUtils.isEmpty(defSource.rcid) && defSource.rcid.equals(control.mControlId))) {
                        mCheckIsDefaultControl = true;
                    }
                }
                if (mCheckIsDefaultControl) {
                    // Controls not visible to the user in a button edit are not recomputed, and
                    // neither are reverse relevance fields.
                    if (mIsBtnEditRow && !srcControl.filedPermissionView) {
                        return;
                    }
                    if (srcControl.isReverseRelevanceFiled) {
                        return;
                    }
                    builder.append(mPresenter.getFormaluteCurrentControlValue(srcControl, getControlsAndRuleHideControls(), false, isFromSunRow));
                    // The old relevance list is dropped so it cannot linger beside the new value.
                    // handleGradleMaxValue then caps the new value.
                    srcControl.relevanceList = null;
                    srcControl.value = builder.toString();
                    handleGradleMaxValue(srcControl);
                    if (isFromSunRow) {
                        checkRelevanceRowControlIds(srcControl, true);
                    }
                    if (bean != null) {//要把当前需要提交给服务器的数据更新，否则点保存的时候 ，提交给服务器的数据val还是原来的老数据
                        bean.value = srcControl.value;
                    }

                    if (checkControlIndex >= 0) {

                        // mUpdateControls is only extended when it already has entries, so the
                        // submitted set grows to include dependents of the controls being saved.
                        if (mUpdateControls != null && !mUpdateControls.isEmpty()) {//控件连带更新服务器值
                            if (!mUpdateControls.contains(mFormulaControls.get(checkControlIndex))) {

                                if (mIsBtnEditRow && !srcControl.filedPermissionView) {
                                    return;
                                }

                                mUpdateControls.add(mFormulaControls.get(checkControlIndex));
                            }
                        }
                    }
                    onControlValueUpdatedNotMove(srcControl, isFromSunRow);
                    if (mWorkSheetRowBtn != null) {
                        // When a button is present and both controls are type 29, a locked source
                        // relevance also locks its dependent.
                        if (srcControl.mType == control.mType && srcControl.mType == 29) {
                            if (!control.mCanEditable) {
                                srcControl.mCanEditable = false;
                            }
                        }
                    }
                    handleCapMoney(builder.toString(), srcControl);
                    try {
                        // For a type 29 dependent with mEnumDefault 1, the first linked row's
                        // sourcevalue is spread into the fields that read from it.
                        if (srcControl.mType == 29 && srcControl.mEnumDefault == 1 && !TextUtils.isEmpty(srcControl.value)) {
                            ArrayList<WorkSheetRelevanceRowData> mList = mGson.fromJson(srcControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (mList != null && mList.size() > 0) {
                                handleRelevanceRowFiledValue(mList.get(0).sourcevalue, srcControl, isFromSunRow);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    checkControlFormulaDate(srcControl, false);
                    // The original trigger id is passed on so the loop guard survives every level
                    // of nesting. A null formula list limits the nested pass to the form's own
                    // controls.
                    formaluteControlValueWhenEdited(srcControl, sids, changedControls, !TextUtils.isEmpty(lastControlName) ? lastControlName : control.mControlId, isFromSunRow, null);
                }
            }
        }
    }


    /**
     * For type 28 controls with mEnumDefault 1 or 2, the value is truncated to an int and capped
     * at 10. For example, "12.7" becomes "10" and "3.9" becomes "3". A non-numeric value is left
     * as it was and the error is logged.
     */
    private void handleGradleMaxValue(WorksheetTemplateControl srcControl) {
        if (srcControl.mType == 28) {
            if (srcControl.mEnumDefault == 1) {
                try {
                    int numerical = (int) Double.parseDouble(srcControl.value);
                    srcControl.value = String.valueOf(Math.min(10, numerical));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (srcControl.mEnumDefault == 2) {
                try {
                    int numerical = (int) Double.parseDouble(srcControl.value);
                    srcControl.value = String.valueOf(Math.min(10, numerical));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Searches indices from size-2 down to 1 and keeps the lowest one whose entry equals sid, or 0
     * when none match. It then joins the entries from there up to, but not including, the last
     * one. For example, [a,b,c,b,d] with sid b gives "bcb", and with sid x gives "abcb". A null or
     * empty list gives "".
     */
    private String getRepeatIdRadom(ArrayList<String> changedControls, String sid) {
        String repeatId = "";
        if (changedControls != null && changedControls.size() > 0) {
            int startIndex = 0;
            for (int i = changedControls.size() - 2; i >= 1; i--) {
                if (changedControls.get(i).equals(sid)) {
                    startIndex = i;
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = startIndex; i < changedControls.size() - 1; i++) {
                stringBuilder.append(changedControls.get(i));
            }
            repeatId = stringBuilder.toString();
        }
        return repeatId;
    }


}
