/*
 * Shows a worksheet record for adding, editing or draft editing. It sets the title and button
 * labels from the sheet's advanced settings, and it asks the user to confirm before unsaved input
 * is lost. Before any save it checks that no attachment is still uploading and none failed. It
 * also reads role permissions and reacts to row deletions arriving over the event bus. Most
 * methods share mControls, mUploadingControlId, mRowDetailData and mWorkSheetRowBtn.
 * handleSheetAdvanceSetting needs mWorkSheetDetail loaded and the button views bound before it
 * runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view: the presenter's results, such as button info, role permission ids
 * and delete success, come back through the overridden interface methods below.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Shared by all instances and used only to serialize the expected date-range pair in
     * askGiveUpAddRow, so it can be compared as a string with a control's stored value.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    DrawableBoundsTextView mTvSaveDraft;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;

    /**
     * When true, handleSheetAdvanceSetting also shows or hides the continue and draft buttons;
     * when false, it leaves their visibility untouched.
     */
    boolean mNeedHandleCreateSetting = false;
    WorkSheetDetail mWorkSheetDetail;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mAppId;
    String mWorkSheetId;
    String mRowId;
    String mSunRowId;
    Class mClass;
    boolean mIsAddSunRelevance;
    /**
     * When set, its name replaces the computed add title, and giving up an edit closes the page
     * instead of restoring the controls.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;

    private RowDetailData mRowDetailData;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * The live control list that the upload checks, the position lookups and the deletion handler
     * all search; these methods assume it matches what the adapter shows.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    private boolean mIsFromDraft;
    /**
     * Id of the attachment control with an upload in progress; it is cleared to an empty string
     * when edits are abandoned.
     */
    private String mUploadingControlId;
    /**
     * -1 means no adapter position is pending an update.
     */
    private int mUpdateControlPos = -1;
    /**
     * A random id made once per fragment instance and passed to the attachment upload service as
     * the row id, so uploads are keyed by this screen rather than by the record.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Both ids stay 0 until loadRolePermissions finds a matching sub-permission.
     */
    private int mSharePermissionId, mEditPermissionId;
    private SummaryRole mSummaryRole;

    /***
     * 根据工作表高级设置处理标题和按钮文字
     */
    public void handleSheetAdvanceSetting() {
        // The draft label is reset on every call, even when the advanced setting is null and
        // nothing else changes.
        mTvSaveDraft.setText(R.string.save_row_draft);
        if (mWorkSheetDetail.mWorkSheetDetailAdvanceSetting != null) {
            // When adding a sub-relevance row, the title and buttons are left as they are.
            if (isAddRecord()) {
                if (!mIsAddSunRelevance) {
                    // Title precedence: the configured create title, otherwise create_s formatted
                    // with the entity name, otherwise add_record; for example, with no create
                    // title and entity name "Orders", create_s is filled with "Orders".
                    getActivity().setTitle(!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mCreateTitle)
                            ? mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mCreateTitle
                            : !TextUtils.isEmpty(mWorkSheetDetail.mEntityname)
                            ? res().getString(R.string.create_s, mWorkSheetDetail.mEntityname)
                            : getString(R.string.add_record));
                    // Set after the computed title, so a custom button's name always wins.
                    if (mWorkSheetRowBtn != null) {
                        getActivity().setTitle(mWorkSheetRowBtn.name);
                    }
                    // The submit label falls back to commit, and the continue label falls back to
                    // create_then, when their settings are empty.
                    mTvCreateWorksheetRow.setText(!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSub)
                            ? mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSub
                            : res().getString(R.string.commit));
                    mTvCreateWorksheetRowThenNext.setText(!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mContinue)
                            ? mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mContinue
                            : res().getString(R.string.create_then));
                    // Continue visibility follows isOpenContinueBtn and draft visibility follows
                    // isOpenDrafts, but only when this flag asks for it.
                    if (mNeedHandleCreateSetting) {
                        mTvCreateWorksheetRowThenNext.setVisibility(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.isOpenContinueBtn()
                                ? View.VISIBLE : View.GONE);
                        mTvSaveDraft.setVisibility(mWorkSheetDetail.isOpenDrafts() ? View.VISIBLE : View.GONE);
                    }
                }
            } else if (mIsFromDraft) {
                String title = !TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mCreateTitle)
                        ? mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mCreateTitle
                        : !TextUtils.isEmpty(mWorkSheetDetail.mEntityname)
                        ? res().getString(R.string.create_s, mWorkSheetDetail.mEntityname)
                        : getString(R.string.add_record);
                getActivity().setTitle(title + res().getString(R.string.row_draft_title_tips));
                mTvSaveDraft.setVisibility(View.VISIBLE);
                mTvCreateWorksheetRow.setVisibility(View.VISIBLE);
                mTvCreateWorksheetRow.setText(!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSub)
                        ? mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSub
                        : res().getString(R.string.commit));
                initClick();
            }
        }
    }

        @Override
        public void refreshButtonInfo() {
            // Requests button info for the current app, sheet, view and row; the presenter
            // delivers the result through the view interface.
            mPresenter.getButtonInfo(mAppId, mWorkSheetId, getWorkSheetViewId(), mRowId);
        }

        /***
         * 跳转之前如果是在写关联表,需要二次提醒，是否需要保存这条子记录
         */
        @Override
        public void askGiveUpUpdateSunRow() {
            // No dialog appears unless the host is WorkSheetRecordDetailFragmentActivity, because
            // the title needs that activity's sub-relevance control name; any exception is printed
            // and swallowed.
            try {
                if (getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
                    new DialogBuilder(getActivity())
                            .title(getString(R.string.is_giveup_sunrow_field_data, ((WorkSheetRecordDetailFragmentActivity) getActivity()).getSunRelevanceControlName()))
                            .content(R.string.is_save_wk_field_data_tips)
                            .positiveText(R.string.give_up)
                            .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                            .negativeText(R.string.cancel)
                            .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Giving up closes the page through finishView without saving
                                    // the sub-row.
                                    finishView();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    /***
     * 编辑记录后离开前提醒是否保存修改
     */
    @Override
    public void askGiveUpUpdate() {
        // The title falls back to the generic work_sheet_row text while mWorkSheetDetail is not
        // yet loaded.
        new DialogBuilder(getActivity())
                .title(getString(R.string.is_save_wk_field_data, mWorkSheetDetail == null ? getString(R.string.work_sheet_row) : mWorkSheetDetail.mEntityname))
                .content(R.string.is_save_wk_field_data_tips)
                .positiveText(R.string.save)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeText(R.string.give_up)
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The save steps run in order: an ongoing upload blocks and points to its
                        // control, a failed upload shows the error dialog, and a draft saves by
                        // clicking the draft button. Otherwise both the required-field check and
                        // the range check must pass before updateWorkSheetRow; checkRange runs
                        // only when checkMustInput returns true.
                        if (checkFileUploading()) {
                            return;
                        }
                        if (checkFileUploadError()) {
                            showFileUploadErrorDialog();
                            return;
                        }
                        if (mIsFromDraft) {
                            mTvSaveDraft.performClick();
                            return;
                        }
                        if (checkMustInput() && checkRange()) {
                            updateWorkSheetRow();
                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Giving up is delegated to the tab fragment; if that fragment is null,
                        // pressing the button does nothing here.
                        if (mWorkSheetRecordDetailTabFragment != null) {
                            mWorkSheetRecordDetailTabFragment.onNegativeUpdateRow();
                        }
                    }
                })
                .show();
    }

    /**
     * Stops attachment uploads, drops the current focus, and then either restores the given
     * controls and leaves edit mode or, when a custom button opened the page, closes it.
     */
    public void onNegativeUpdateRow(ArrayList<WorksheetTemplateControl> _mControls, boolean isFromActivity){
        // A new list holding the same control objects, so changes to the rendered list's
        // membership do not affect the caller's list.
        ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
        mControls.addAll(_mControls);

        //取消上传附件
        Bundler.workSheetAttachmentUploadService()
                .mPauseAll(true)
                .mControlId(mUploadingControlId)
                .mRowId(mEventBusId).isReUpload(false)
                .start(getActivity());

        //取消编辑此控件
        clearLastFocus();
        //没有自定义按钮时恢复控件数据并退出编辑状态，否则关闭页面
        if(mWorkSheetRowBtn == null) {
            // Upload state is cleared first, so a later save is not blocked by an upload that was
            // just paused.
            setUploading(false);
            mUploadingControlId = "";
            if (mRowDetailData != null) {
                // The restored list is written back so the row detail matches what gets rendered.
                mRowDetailData.receiveControls = mControls;
            }
            mUpdateControlPos = -1;
            // A failure while resetting the adapter position is printed and does not stop the
            // re-render below.
            try {
                setAdapterUpdatePosition();
            }catch (Exception e){
                e.printStackTrace();
            }
            // After rendering, edit mode is turned off and the sub-row and relation-search data
            // are refreshed, so they do not show abandoned edits.
            renderControls(mControls, true, isFromActivity);
            changeToEditMode(false);

            refreshSunRowAndRelationSearchDatas();
        }else{
            finishView();
        }
    }
    /**
     * 检查附件控件是否正在上传
     */
    private boolean checkFileUploading() {
        // There are two upload signals. The fragment-level flag toasts, scrolls to
        // mUploadingControlId and reopens its upload screen. A control's own uploading flag only
        // toasts and scrolls. A true result means the caller must not save.
        if (isUploading()) {
            Toastor.showToast(getActivity(), R.string.file_uploading_save_later);
            if (!TextUtils.isEmpty(mUploadingControlId)) {
                // getPositionByControlId returns 0 for an unknown id, so the list would then
                // scroll to the first control.
                moveFragmentByControl(getPositionByControlId(mUploadingControlId), getControlById(mUploadingControlId));
                intoAttachmentUploadActivity(getControlById(mUploadingControlId));
            }
            return true;
        } else if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mControls) {
                // The first uploading control found decides the result; signature controls (type
                // 42) get their own toast text.
                if (control.uploading) {
                    int postion = mControls.indexOf(control);
                    // 42: 签名控件
                    if(control.mType == 42){
                        Toastor.showToast(getActivity(), R.string.signature_uploading);
                    }else{
                        Toastor.showToast(getActivity(), R.string.file_uploading_save_later);
                    }

                    moveFragmentByControl(postion, control);
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * 检查附件控件是否有上传失败的文件
     */
    private boolean checkFileUploadError() {
        // Returns true at the first control with hasUploadFileError; a null or empty list yields
        // false.
        if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.hasUploadFileError) {
                    return true;
                }
            }
        }
        return false;
    }

    private int getPositionByControlId(String controlId) {
        // A linear search by id. If mControls is null, the for-each throws NullPointerException.
        for (WorksheetTemplateControl contrl : mControls) {
            if (contrl.mControlId.equals(controlId)) {
                int position = mControls.indexOf(contrl);
                return position;
            }
        }
        // 0 is returned when nothing matches, which callers cannot tell apart from a match on the
        // first control.
        return 0;
    }

    /**
     * The same search as getPositionByControlId, but it returns -1 when the id is missing, so
     * callers can detect absence.
     */
    private int getDatePositionByControlId(String controlId) {
        for (WorksheetTemplateControl contrl : mControls) {
            if (contrl.mControlId.equals(controlId)) {
                int position = mControls.indexOf(contrl);
                return position;
            }
        }
        return -1;
    }

    /***
     * 跳转之前如果用户似乎添加了还没又保存的信息,需要二次提醒，是否保存当前填写信息
     */
    @Override
    public void askGiveUpAddRow() {
        // Becomes true at the first template control whose value differs from its default; every
        // continue below means the control counts as unchanged.
        boolean isNeedAskGiveUp = false;
        if (mWorksheetTemplateEntity != null) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                // Types 9, 10 and 11: a real default (non-empty and not "0") must equal the value;
                // otherwise only an empty value counts as unchanged, so a default of "0" with an
                // empty value is skipped.
                if (control.mType == 9 || control.mType == 10 || control.mType == 11) {
                    if (!TextUtils.isEmpty(control.mDefault) && !TextUtils.equals(control.mDefault, "0")) {
                        if (control.value.equals(control.mDefault)) {
                            continue;
                        }
                    } else {
                        if (TextUtils.isEmpty(control.value))
                            continue;
                    }

                } else if (control.mType == 15 || control.mType == 16) {
                    // Types 15 and 16: mEnumDefault 2 treats a value dated today as unchanged, and
                    // 3 does the same for tomorrow.
                    if (control.mEnumDefault == 2) {
                        if (DateUtil.isToday(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"))) {
                            continue;
                        }
                    } else if (control.mEnumDefault == 3) {
                        if (DateUtil.isTomorrow(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"))) {
                            continue;
                        }
                    } else if (control.mEnumDefault == 4) {
                        if (TextUtils.isEmpty(control.value))
                            continue;
                        Date d1 = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss");
                        // A default longer than 10 characters is parsed with the time pattern and
                        // a shorter one as date only. If either side fails to parse, the control
                        // counts as unchanged.
                        Date d2 = DateUtil.getDate(control.mDefault, control.mDefault.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                        if (d1 == null || d2 == null || d1.getTime() == d2.getTime()) {
                            continue;
                        }
                    } else {
                        if (TextUtils.isEmpty(control.value)) {
                            continue;
                        }
                    }
                } else if (control.mType == 17 || control.mType == 18) {
                    // 日期段: 与默认区间比较
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    ArrayList<String> range = new ArrayList<>();
                    start.set(Calendar.HOUR_OF_DAY, 0);
                    start.set(Calendar.MINUTE, 0);
                    start.set(Calendar.SECOND, 0);
                    start.set(Calendar.MILLISECOND, 0);
                    end.set(Calendar.HOUR_OF_DAY, 23);
                    end.set(Calendar.MINUTE, 59);
                    end.set(Calendar.SECOND, 0);
                    end.set(Calendar.MILLISECOND, 0);
                    // With mEnumDefault 1, only an empty value counts as unchanged.
                    if (control.mEnumDefault == 1) {
                        if (TextUtils.isEmpty(control.value))
                            continue;
                    } else if (control.mEnumDefault == 6) {
                        // Mode 6 expects exactly today 09:00 to 18:00, serialized as a two-string
                        // JSON array.
                        start.set(Calendar.HOUR_OF_DAY, 9);
                        start.set(Calendar.MINUTE, 0);
                        end.set(Calendar.HOUR_OF_DAY, 18);
                        end.set(Calendar.MINUTE, 0);
                        range.add(DateUtil.getStr(start.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        range.add(DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        if (control.value.equals(mGson.toJson(range))) {
                            continue;
                        }
                    } else if (control.mEnumDefault == 2) {
                        // 本周: 周一至周日
                        int startDay = start.get(Calendar.DAY_OF_WEEK) - 1;
                        if (startDay == 0) {
                            startDay = 7;
                        }
                        start.add(Calendar.DAY_OF_MONTH, -startDay + 1);
                        int endDay = end.get(Calendar.DAY_OF_WEEK) - 1;
                        if (endDay == 0) {
                            endDay = 7;
                        }
                        end.add(Calendar.DAY_OF_MONTH, -endDay + 7);
                        range.add(DateUtil.getStr(start.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        range.add(DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        if (control.value.equals(mGson.toJson(range))) {
                            continue;
                        }
                    } else if (control.mEnumDefault == 3) {
                        // Mode 3 covers the past seven days: from seven days ago at 00:00 to
                        // yesterday at 23:59.
                        start.add(Calendar.DAY_OF_MONTH, -7);
                        end.add(Calendar.DAY_OF_MONTH, -1);
                        range.add(DateUtil.getStr(start.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        range.add(DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        if (control.value.equals(mGson.toJson(range))) {
                            continue;
                        }
                    } else if (control.mEnumDefault == 4) {
                        // 本月
                        start.set(Calendar.DAY_OF_MONTH, 1);
                        // The end is the month's last day, from getActualMaximum, so a 30-day
                        // month ends on the 30th.
                        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                        range.add(DateUtil.getStr(start.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        range.add(DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        if (control.value.equals(mGson.toJson(range))) {
                            continue;
                        }
                    } else if (control.mEnumDefault == 5) {
                        // Mode 5 compares the value with the stored default string.
                        if (control.value.equals(control.mDefault)) {
                            continue;
                        }
                    } else {
                        // Any other mEnumDefault never triggers the prompt.
                        continue;
                    }
                } else {
                    // For every other type, any non-empty value counts as user input.
                    if (TextUtils.isEmpty(control.value))
                        continue;

                }
                // Reached only when no continue fired, so one changed control is enough to ask.
                isNeedAskGiveUp = true;
                break;
            }
        }
        if (isNeedAskGiveUp) {
            new DialogBuilder(getActivity())
                    .title(getString(R.string.ask_give_up_add_row, mWorkSheetDetail == null ? getString(R.string.work_sheet_row) : mWorkSheetDetail.mEntityname))
                    .positiveText(R.string.give_up)
                    .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                    .negativeText(R.string.cancel)
                    .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // When the page came from SelectRelevanceRowActivity, that screen is
                            // told the creation was cancelled. Then the close event is posted and
                            // the activity is finished directly; cancelling keeps the user on the
                            // page.
                            if (mClass == SelectRelevanceRowActivity.class) {
                                MDEventBus.getBus().post(new EventCancelCreateExitSelectRow(mWorkSheetId, mClass));
                            }
                            sendClosEvent();
                            getActivity().finish();

                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        } else {
            // With nothing entered, the page closes at once without asking.
            sendClosEvent();
            finishView();
        }
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> rolePremissionIds) {
        // Without mSummaryRole, both ids keep their previous values. For each granted
        // sub-permission, type 303 sets the share id and type 302 sets the edit id; if several
        // match, the last one wins.
        if (mSummaryRole != null) {
            for (PermissionType type : mSummaryRole.permissionTypes) {
                for (SubPermission subPermission : type.subPermissions) {
                    if (type.typeId == 303 && rolePremissionIds.contains(subPermission.permissionId)) {
                        mSharePermissionId = subPermission.permissionId;
                    }
                    if (type.typeId == 302 && rolePremissionIds.contains(subPermission.permissionId)) {
                        mEditPermissionId = subPermission.permissionId;
                    }
                }
            }
        }
    }

    @Override
    public void deletesSuccess(String rowId) {
        // Other subscribers learn about the deletion from the row id and the view id, then this
        // page closes.
        MDEventBus.getBus().post(new EventDeleteRow(rowId, getWorkSheetViewId()));
        finishView();
    }


    @SuppressWarnings("ConstantConditions")
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        try {
            if (mControls != null && mControls.size() > 0) {
                for (WorksheetTemplateControl control : mControls) {
                    if (control.mSunRows != null && control.mSunRows.size() > 0) {
                        Iterator<SunRowData> it = control.mSunRows.iterator();
                        while (it.hasNext()) {
                            SunRowData sunRowData = it.next();
                            // Sub-rows with an empty row id are never removed.
                            if (!TextUtils.isEmpty(sunRowData.mRowId) && sunRowData.mRowId.equals(event.rowId)) {
                                it.remove();
                            }
                        }
                    }
                }
                for (WorksheetTemplateControl control : mControls) {
                    if(control.mType == 29) {
                        onRowdeletedHandleControl(control, event.rowId);
                    }

                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }


        //删除的是当前记录或子表行
        try {
            // This check runs whether or not the first part failed. The page closes when the
            // deleted row is this record or its sub-row; a null event row id throws, and the
            // exception is only printed.
            if (event.rowId.equals(mRowId) || event.rowId.equals(mSunRowId)) {
                finishView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
