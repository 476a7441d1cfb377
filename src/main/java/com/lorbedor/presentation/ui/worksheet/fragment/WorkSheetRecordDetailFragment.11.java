/*
 * Displays a worksheet record, or a new one being created, and wires every click on it to the
 * enclosing class's handlers in initClick. Shared state flows through mControls, the record's
 * controls, and mUpdateControlPos, the index of the control currently being typed into, where -1
 * means none. Clicks on sub-rows, the bottom input bar, the sign key and the create buttons read
 * or move that index. They then call the class's own methods, such as addUpdateControl,
 * onControlValueUpdated, createWorkSheetClick and deleteSunRows. The relevance panels save their
 * lists in WeakDataHolder under fixed keys before starting the relevance row list screen, so the
 * saves must come before start.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.UUID;
import rx.functions.Action1;

/**
 * Acts as the record-detail view for its presenter and also listens for deleted task comments; all
 * click wiring lives in initClick.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2
        implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * Identifiers forwarded unchanged to the relevance list screen; mRowId also suffixes the
     * WeakDataHolder row-detail key, with null or empty mapped to no suffix.
     */
    String mAppId;
    String mWorkSheetId;
    String mRowId;
    String mWorkId;
    String mInstanceId;

    /**
     * Second edit view whose keyboard the confirm button hides along with mUpdateEditView's.
     */
    EditText mEtReplace;

    /**
     * Bottom input bar arrows that move editing to the previous or next input control.
     */
    RelativeLayout mRlInputDown;
    RelativeLayout mRlInputUp;

    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerViewCreate;

    /**
     * Positions delivered by the adapter, and mUpdateControlPos, all index into this list, so they
     * must come from the same list the adapter shows.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * -1 means no control is being edited; confirm resets it to -1 and the up/down arrows replace
     * it with the neighbouring control's index.
     */
    private int mUpdateControlPos = -1;
    /**
     * Together with mIsEditRow and mIsFromBin this decides pull-to-refresh: only outside edit mode
     * and for an existing or binned row does it reload.
     */
    private boolean mIsEditMode;
    private boolean mIsEditRow;
    /**
     * When true, every relevance panel opens its list read-only regardless of mRowDetailData.
     */
    private boolean mIsFromBin;
    /**
     * Passed to createWorkSheetRow by the save-draft button.
     */
    private boolean mIsFromDraft;
    /**
     * The edit text that currently holds input; the create buttons clear its focus before
     * submitting.
     */
    private EditText mUpdateEditView;
    private boolean mIsConfirmInputClick;
    /**
     * While true, taps on create-then-next are ignored before any other check.
     */
    private boolean mCreateThen;
    /**
     * Set together with mUpdateControlPos just before opening or deleting a sub-row, so both
     * always point at the same table control.
     */
    private WorksheetTemplateControl mControl;
    WorkSheetDetail mWorkSheetDetail;
    /**
     * Set to true by the up and down arrows; nothing here resets them.
     */
    private boolean mIsUpClick;
    private boolean mIsDownClick;
    /**
     * Row permissions; a null value counts as editable for sub-row detail, but the relevance
     * panels read allowEdit from it directly.
     */
    private RowDetailData mRowDetailData;

    /**
     * Sign key for the numeric control being edited; its handler depends on the control's allowed
     * range.
     */
    TextView mTvNegativeNumber;

    /**
     * Entry points to the relevance row list; the numbered panels pass index 0 to 4 and the "more"
     * panel also passes 4.
     */
    LinearLayout mLlRelevanceMore;
    LinearLayout mLlOneRelevance;
    LinearLayout mLlTwoRelevance;
    LinearLayout mLlThreeRelevance;
    LinearLayout mLlFourRelevance;
    LinearLayout mLlFiveRelevance;
    
    TextView mTvConfirmInput;
    DrawableBoundsTextView mTvSaveDraft;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    RelativeLayout mRlCommentNum;
    ImageView mIvLocation;
    ImageView mIvQrCode;
    ImageView mIvCopyBoard;
    ImageView mIvOcr;
    ImageView mIvNextRow;
    ImageView mIvLastRow;
    /**
     * Saved under the "mRelevanceFiledControls" key by the numbered panels only.
     */
    private ArrayList<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();
    /**
     * Saved under the "mRelevanceControls" key by the "more" panel and panels one to four.
     */
    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls;
    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * Registers every listener once; it dereferences all views and mAdapter, so they must be
     * assigned before this runs.
     */
    private void initClick() {
        // Sets the pool limit for view type 17 to zero, so rows of that type are never kept for
        // reuse and are rebuilt when scrolled back.
        mRecyclerViewCreate.getRecycledViewPool().setMaxRecycledViews(17, 0);
        RxViewUtil.clicks(mIvNextRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Next and previous arrows call the same method with identical flags; only the
                // clicked view differs.
                createSunRelevanceRowNoUpload(false, false, mIvNextRow, false);
            }
        });
        RxViewUtil.clicks(mIvLastRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                createSunRelevanceRowNoUpload(false, false, mIvLastRow, false);
            }
        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mIsEditMode && (mIsEditRow || mIsFromBin)) {
                    // Reloads only persisted rows outside edit mode; any other case has nothing to
                    // fetch.
                    refreshRowDetail(true);
                } else {
                    // Stops the spinner that the swipe gesture started, because no reload happens.
                    mRefreshLayout.postRefreshing(false);
                }
            }
        });

        // Handles taps, long presses and inline control taps inside sub-table rows.
        mAdapter.setOnSunRowItemClickListener(new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
            @Override
            public void onItemClickIntoDetail(final int controlPosition, final int sunRowPosition, SunRowData sunRowData) {
                // Starts from the row's permission, or true when no detail is loaded; the two
                // checks below can only clear it. A true result from checkHasEditPermission or
                // checkControlNoEditPermission makes the sub-row read-only.
                boolean allowEdit = mRowDetailData == null ? true : mRowDetailData.allowEdit;
                if (checkHasEditPermission(controlPosition)) {
                    allowEdit = false;
                }
                if (checkControlNoEditPermission(mControls.get(controlPosition), false)) {
                    allowEdit = false;
                }
                mUpdateControlPos = controlPosition;
                mControl = mControls.get(mUpdateControlPos);
                // Wraps the sub-row's controls in a fresh WorkSheetDetail so the sub-row detail
                // can be opened like a record; the workflow switch is copied only when the table
                // control carries sunRelevanceDetail.
                WorkSheetDetail detail = new WorkSheetDetail();
                detail.template = new WorksheetTemplateEntity();
                detail.template.mControls = sunRowData.mControls;
                if (mControl!= null && mControl.sunRelevanceDetail!=null) {
                    detail.workflowChildTableSwitch = mControl.sunRelevanceDetail.workflowChildTableSwitch;
                }
                //如果是未申请的行 打开编辑模式 否则 同字段编辑权限相同
                boolean sunRowEdit = (sunRowData.isNewAdd && !sunRowData.isDefaultSunRow) || mControl.isSunRowEdit();
                // Editing needs both flags. A newly added, non-default row under allowEdit false
                // still opens read-only, and an existing row under allowEdit true is editable only
                // if isSunRowEdit is true.
                allowAddSunRelevance(mControls.get(controlPosition), detail,
                        sunRowPosition, allowEdit && sunRowEdit, sunRowData.mRowId, sunRowData);
            }

            @Override
            public void onItemLongClickIntoDetail(final int controlPosition, final int sunRowPosition, final SunRowData sunRowData) {
                // Newly added, non-default rows can always be deleted; default or existing rows
                // need isSunRowCanDeelte, otherwise the long press does nothing.
                if ((sunRowData.isDefaultSunRow || !sunRowData.isNewAdd) && !mControls.get(controlPosition).isSunRowCanDeelte()) {
                    return;
                }
                DialogBuilder dialog = new DialogBuilder(getActivity());
                dialog.title(R.string.delete_sun_row_title);
                dialog.positiveText(R.string.delete)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The target is set only once the user confirms, so cancelling the
                                // dialog leaves the current editing position untouched.
                                mUpdateControlPos = controlPosition;
                                mControl = mControls.get(mUpdateControlPos);
                                deleteSunRows(sunRowPosition);
                            }
                        })
                        .show();
            }

            @Override
            public void onSunRowControlClick(int controlPosition, int sunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {
                // type 30 controls are handled by the type of their source control
                int type = control.mType == 30 ? control.mSourceControlType : control.mType;
                // Types not listed fall through and do nothing on tap.
                switch (type) {
                    case 40:
                        // location
                        if (!TextUtils.isEmpty(control.value)) {
                            WorkSheetLocation location = new Gson().fromJson(control.value, WorkSheetLocation.class);
                            Bundler.addressDetailinfoActivity(location.y, location.x, location.title, location.address, location.coordinate).start(getActivity());
                        }
                        break;
                    case 3:
                    case 4:
                        // phone numbers
                        showPhoneBottomSheet(control);
                        break;
                    case 36:
                        // switch: toggles the value between "0" and "1"
                        try {
                            String rowId = sunRowData.mRowId;
                            // Toggle example: a value of "" or "0" becomes "1", and "1" or any
                            // other text becomes "0"; the new value is written straight into the
                            // sub-row's control object.
                            if (TextUtils.isEmpty(control.value) || "0".equals(control.value)) {
                                control.value = "1";
                            } else {
                                control.value = "0";
                            }
                            ArrayList<WorksheetTemplateControl> controls = sunRowData.mControls;
                            ArrayList<Integer> indexes = new ArrayList<>();
                            indexes.add(sunRowData.mControls.indexOf(control));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        // e-mail
                        AppOpenUtil.sendMail(getActivity(), new String[]{control.value}, "");
                        break;
                }
            }
        });

        RxViewUtil.clicks(mIvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Location, QR code and clipboard input share this launcher and differ only in the
                // leading number; each carries this class and the instance's mEventBusId.
                QuickInputIntentUtils.intoActivityByType(1, WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
            }
        });

        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(2, WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
            }
        });

        RxViewUtil.clicks(mIvCopyBoard).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(4, WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
            }
        });

        RxViewUtil.clicks(mIvOcr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the camera screen limited to a single file.
                Bundler.camera2RecordActivity(0, WorkSheetRecordDetailFragment.class, mEventBusId, 4).mMaxFileCount(1).start(getActivity());
            }
        });

        RxViewUtil.clicks(mTvNegativeNumber).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // When mUpdateControlPos is -1, get throws and the catch below swallows it, so the
                // sign key does nothing without an active control.
                try {
                    WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                    // Chooses among three handlers from the advance-setting range. Examples: min 0
                    // and max 100 gives the positive handler; min -10 and max 10 gives no-range;
                    // only max -5 set gives the negative handler. No range check, or no bounds,
                    // gives no-range.
                    if (control.needCheckRange()) {
                        if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min)
                                && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                            // A non-numeric min or max makes parseDouble throw, which the catch
                            // turns into no action.
                            double min = Double.parseDouble(control.mWorkSheetRowAdvanceSetting.min);
                            double max = Double.parseDouble(control.mWorkSheetRowAdvanceSetting.max);
                            if (min >= 0) {
                                tvNegativeNumberPostiveClick(control);
                            } else if (max <= 0) {
                                tvNegativeNumberNegativeClick(control);
                            } else {
                                tvNegativeClickNoRange(control);
                            }
                        } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min)) {
                            if (Double.parseDouble(control.mWorkSheetRowAdvanceSetting.min) >= 0) {
                                tvNegativeNumberPostiveClick(control);
                            } else {
                                tvNegativeClickNoRange(control);
                            }
                        } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                            if (Double.parseDouble(control.mWorkSheetRowAdvanceSetting.max) <= 0) {
                                tvNegativeNumberNegativeClick(control);
                            } else {
                                tvNegativeClickNoRange(control);
                            }
                        } else {
                            tvNegativeClickNoRange(control);
                        }
                    } else {
                        tvNegativeClickNoRange(control);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mRlInputUp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Order matters: the current control is stored and reported before
                // mUpdateControlPos moves, so the value being typed is not lost.
                mIsUpClick = true;
                addUpdateControl(mUpdateControlPos);
                // Skips the update callback when nothing was being edited.
                if (mUpdateControlPos > -1) {
                    onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, false);
                }
                int upIndex = getUpInputTextControlPosition();
                // A negative index means no earlier input control exists, so editing stays where
                // it was.
                if (upIndex >= 0 && upIndex <= mControls.size()) {
                    //直接切换到可编辑状态
                    mAdapter.setUpdateControlPosition(upIndex);
                    mUpdateControlPos = upIndex;
                    refreshBottomInputBarShow(upIndex);
                    // For type 6 controls with progress display, the adapter position and bottom
                    // bar are updated but setAdapterUpdatePosition is skipped.
                    if (mControls.get(mUpdateControlPos).getType() == 6 && mControls.get(mUpdateControlPos).isNumberProgressShow()) {
                        return;
                    }
                    setAdapterUpdatePosition();

                }
            }
        });

        RxViewUtil.clicks(mRlInputDown).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Mirror of the up arrow, moving to the next input control instead.
                mIsDownClick = true;
                addUpdateControl(mUpdateControlPos);
                if (mUpdateControlPos > -1) {
                    onControlValueUpdated(mControls.get(mUpdateControlPos),
                            true, null, false);
                }
                int downIndex = getDownInputTextControlPosition();
                if (downIndex >= 0 && downIndex <= mControls.size()) {
                    mAdapter.setUpdateControlPosition(downIndex);
                    mUpdateControlPos = downIndex;
                    refreshBottomInputBarShow(downIndex);
                    if (mControls.get(mUpdateControlPos).getType() == 6 && mControls.get(mUpdateControlPos).isNumberProgressShow()) {
                        return;
                    }
                    setAdapterUpdatePosition();
                }
            }
        });

        RxViewUtil.clicks(mTvConfirmInput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stores the current control, then clears the selection to -1 and redraws every
                // row so none stays in editing state.
                addUpdateControl(mUpdateControlPos);
                mUpdateControlPos = -1;
                mIsConfirmInputClick = true;
                mAdapter.setUpdateControlPosition(mUpdateControlPos);
                try {
                    mAdapter.notifyDataSetChanged();
                    // Both edit views are hidden because input may be in either one.
                    KeyBoardUtils.hideKeyboard(mUpdateEditView);
                    KeyBoardUtils.hideKeyboard(mEtReplace);
                    setAdapterUpdatePosition();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mTvSaveDraft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The draft flag decides how createWorkSheetRow saves.
                createWorkSheetRow(false, mTvSaveDraft, mIsFromDraft);
            }
        });

        RxViewUtil.clicks(mTvCreateWorksheetRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // When an edit text still has focus, focus is cleared and creation is posted to
                // the RecyclerView's queue. Handling queued by losing focus then runs before
                // createWorkSheetClick reads the controls.
                if (mUpdateEditView != null && mUpdateEditView.isFocused()) {
                    mUpdateEditView.clearFocus();
                    mRecyclerViewCreate.post(new Runnable() {
                        @Override
                        public void run() {
                            createWorkSheetClick(mTvCreateWorksheetRow);
                        }
                    });
                } else {
                    createWorkSheetClick(mTvCreateWorksheetRow);
                }
            }
        });

        RxViewUtil.clicks(mTvCreateWorksheetRowThenNext).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Blocks repeat submissions while mCreateThen is set.
                if (mCreateThen) return;
                if (mUpdateEditView != null && mUpdateEditView.isFocused()) {
                    mUpdateEditView.clearFocus();
                    mRecyclerViewCreate.post(new Runnable() {
                        @Override
                        public void run() {
                            createWorkSheetClick(mTvCreateWorksheetRowThenNext);
                        }
                    });
                } else {
                    createWorkSheetClick(mTvCreateWorksheetRowThenNext);
                }
            }
        });

        RxViewUtil.clicks(mRlCommentNum).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the record's comments.
                goToCommentActivity();
            }
        });

        RxViewUtil.clicks(mLlRelevanceMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Binned records open the list read-only; otherwise the loaded row's permission
                // applies, so mRowDetailData must be loaded before this panel is tapped.
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                // Key example: mRowId "abc" gives "ROW_DETAIL_KEYabc"; a null or empty id gives
                // "ROW_DETAIL_KEY".
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                // This panel passes mAppId, while the numbered panels two to five pass
                // mWorkSheetDetail.appId.
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 4, mAppId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId)
                        .mWorkId(mWorkId)
                        .start(getActivity());
            }
        });

        // Unlike "more", each numbered panel also saves the field controls; the index passed to
        // the list screen identifies which panel was tapped, 0 here.
        RxViewUtil.clicks(mLlOneRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 0, mAppId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId)
                        .mWorkId(mWorkId)
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(mLlTwoRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                // Reads appId from mWorkSheetDetail, so the worksheet detail must be loaded before
                // this tap.
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 1, mWorkSheetDetail.appId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId)
                        .mWorkId(mWorkId)
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(mLlThreeRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 2, mWorkSheetDetail.appId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId)
                        .mWorkId(mWorkId)
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(mLlFourRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 3, mWorkSheetDetail.appId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId)
                        .mWorkId(mWorkId)
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(mLlFiveRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                // This panel takes its list from getmRelevanceControls() rather than
                // mShowRelevanceControls.
                WeakDataHolder.getInstance().saveData("mRelevanceControls", getmRelevanceControls());
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 4, mWorkSheetDetail.appId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId)
                        .mWorkId(mWorkId)
                        .start(getActivity());
            }
        });
        // Re-upload of a failed signature: the upload info is tagged with the control id at that
        // position, then handed to doSignatureUpload.
        mAdapter.onSignatureReUploadListener(new WorkSheetRecordDetailControlAdapter.SignatureReUploadListener() {
            @Override
            public void onReUpload(int position, AttachmentUploadInfo attachmentUploadInfo) {
                attachmentUploadInfo.controlId = mControls.get(position).mControlId;
                doSignatureUpload(attachmentUploadInfo);
            }
        });
    }

    /**
     * A new random id per fragment instance, created with the object, so it is ready before
     * initClick passes it to launched screens.
     */
    private String mEventBusId = UUID.randomUUID().toString();
}
