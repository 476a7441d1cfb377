/*
 * Shows one worksheet record's controls in a RecyclerView so they can be viewed, edited or
 * created; mSheetRecordType selects which of these modes applies. setView turns that type into
 * mode flags and decides which bars are visible. It then builds
 * WorkSheetRecordDetailControlAdapter and wires its callbacks. All callbacks share mControls,
 * indexed by adapter position, together with the "current control" pair mUpdateControlPos and
 * mControl. A typical edit goes: permission guard, clear the old focus, set the current position,
 * change the value, then checkShowUpdate and onControlValueUpdated. Work that needs another screen
 * is launched through Bundler with mEventBusId, with data stashed in WeakDataHolder beforehand;
 * network work goes through mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.Manifest;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import rx.functions.Action1;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson shared by every instance; it parses and writes the JSON strings stored in
     * control values (option lists, attachment lists, relevance lists).
     */
    private static Gson mGson = new Gson();

    /**
     * Injected presenter that handles refreshing summaries, control events, node details and
     * relevance lookups for this view.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerViewCreate;
    RelativeLayout mRlCommentNum;
    Toolbar mToolbar;
    TextView mTvCreateWorksheetRow;
    LinearLayout mLlCreateBottom;
    EditText mEtReplace;

    WorkSheetDetail mWorkSheetDetail;
    /**
     * Mode selector read by setView: values 1 to 7 each set exactly one of the mode flags below.
     * Any other value leaves all flags false and leaves the refresh layout untouched.
     */
    int mSheetRecordType;
    String mWorkSheetId;
    String mRowId;
    String mSourceId;
    WorkSheetView mWorkSheetView;
    String mAppId;
    String mProjectId;

    /**
     * Kept alongside mIsParentFromWorkFlow. Within setView only mIsParentFromWorkFlow is read,
     * where it feeds the adapter's workflow switch.
     */
    Class mClass;
    boolean mIsParentFromWorkFlow;

    //点击插入相关属性字段之后关联的字段id
    private String mClickIntoRowDetailControlId;

    /**
     * One-shot flag read by the scroll listener. When set, the next onScrolled aligns item mIndex
     * to the top of the list and then clears the flag.
     */
    private boolean move;
    /**
     * Adapter position that the pending "move" scroll should bring to the top.
     */
    private int mIndex;
    private LinearLayoutManager mLayoutManager;
    //判断是不是 键盘展开
    private boolean mIsKeyBordExpend;
    //判断键盘上面是不是有上一个下一个确定的布局
    private boolean mHasBtnBottom;

    private boolean mIsUpClick;
    private boolean mIsDownClick;
    private boolean mIsConfirmInputClick;

    /**
     * Created in setView. Every callback below treats its position argument as an index into
     * mControls, so the adapter and mControls must stay in the same order.
     */
    private WorkSheetRecordDetailControlAdapter mAdapter;
    //记录输入的editText
    private EditText mUpdateEditView;
    private String mTitleStr;
    /**
     * Random id created per instance and passed as mId, mTaskId or mEventBusId to every screen
     * launched here. It also suffixes the WeakDataHolder keys for attachment data, which keeps one
     * instance's data apart from another's.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    //当前作用的控件
    private WorksheetTemplateControl mControl;
    /**
     * Control list shared by all callbacks. Values are strings, often JSON, and the callbacks
     * overwrite them in place.
     */
    private ArrayList<WorksheetTemplateControl> mControls;//所有数据
    private RowDetailData mRowDetailData;

    private boolean mIsFromWorkFlow;
    private boolean mIsAddRecord;
    private boolean mIsEditRow;
    private boolean mIsFromBin;
    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;
    private boolean mIsFromDraft;
    /**
     * Index into mSunRowDetails when this screen edits a sub row; -1 means it does not. When it is
     * 0 or more, mHasEditSunRowPermission decides edit rights, the create bar stays hidden in add
     * mode, and the rule cache flag is not set.
     */
    int mUpdateSunRowPosition = -1;
    boolean mHasEditSunRowPermission;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    /**
     * Can only be turned off by setView, which does so for private deployments that
     * OemTypeEnumBiz.isPrivateAndVersionLow330 reports.
     */
    boolean mNeedHandleCreateSetting = false;
    private String mSectionId = "";

    /**
     * Relevance entries already held by the control being edited. addRelevance fills it from the
     * control value before the picker opens.
     */
    private ArrayList<RelevanceControl> mRelevanceList = new ArrayList<>();

    /**
     * Parent control position and child entry position of the last relevance item tapped;
     * onRelevanceItemClick records both.
     */
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevanceChildPos;

    /**
     * Row id from the last long press on a related row, saved before the presenter lookup starts.
     */
    private String mLongClickRowId;

    /**
     * Position in mControls of the control being edited; -1 means none. addUpdateControl is passed
     * the old value before this changes, so the previous control's edit is flushed first.
     */
    private int mUpdateControlPos = -1;

    private AppDetailData mAppDetailData;

    private SelectFileV4Fragment selectFragment;

    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    private List<WorkSheetQuery> mWorkSheetQueries;
    private ArrayList<WorkSheetDetail> mSunRowDetails;

    private boolean mIsOcrBlackMode;

    /**
     * Both cache flags are decided once in setView, right after getCacheDatas runs.
     */
    private boolean mHasQueryCache;
    private boolean mHasRuleCache;

    /**
     * Runs in three phases: map the mode, load cached rules and queries, then build the adapter
     * and attach every listener. initClick runs last, after the adapter already exists.
     */
    @Override
    protected void setView() {
        // This check has to come before anything reads the flag, so the later setup sees the
        // corrected value.
        if (mNeedHandleCreateSetting && OemTypeEnumBiz.isPrivateAndVersionLow330(getActivity()))
            mNeedHandleCreateSetting = false;
        // Only types 2 (edit) and 3 (bin) leave pull-to-refresh enabled; every other mode turns it
        // off. Each case sets exactly one mode flag.
        switch (mSheetRecordType) {
            case 1:
                mRefreshLayout.setEnabled(false);
                mIsAddRecord = true;
                break;
            case 2:
                mIsEditRow = true;
                mRefreshLayout.setEnabled(true);
                break;
            case 3:
                mIsFromBin = true;
                mRefreshLayout.setEnabled(true);
                break;
            case 4:
                mRefreshLayout.setEnabled(false);
                mIsFromWorkFlow = true;
                break;
            case 5:
                mRefreshLayout.setEnabled(false);
                mIsBtnAddRow = true;
                break;
            case 6:
                mRefreshLayout.setEnabled(false);
                mIsBtnEditRow = true;
                break;
            case 7:
                mRefreshLayout.setEnabled(false);
                mIsFromDraft = true;
                break;
        }
        // Loads the cached rules and queries. The two checks below only look at whether those
        // lists are non-null afterwards.
        getCacheDatas();

        // The rule cache counts only when this screen is not editing a sub row
        // (mUpdateSunRowPosition below 0).
        if (mWorkSheetControlRules != null && mUpdateSunRowPosition < 0) mHasRuleCache = true;
        if (mWorkSheetQueries != null) mHasQueryCache = true;

        // Both branches hide the comment row, so it is visible only when mIsBtnAddRow is set or no
        // mode flag was set at all.
        if (mIsAddRecord || mIsFromBin || mIsFromDraft) {
            mRlCommentNum.setVisibility(View.GONE);
        } else if (mIsEditRow || mIsFromWorkFlow || mIsBtnEditRow) {
            mRlCommentNum.setVisibility(View.GONE);
        } else {
            mRlCommentNum.setVisibility(View.VISIBLE);
        }

        // The bottom create bar is never set up for the bin or workflow modes. Adding a sub row
        // (position 0 or more) hides it. A plain add or a button add shows it. A button edit hides
        // only the create text.
        if (!mIsFromBin && !mIsFromWorkFlow) {
            if (mIsAddRecord) {
                if (mUpdateSunRowPosition >= 0) {
                    mLlCreateBottom.setVisibility(View.GONE);
                } else {
                    showCreateBottom();
                }
            } else if (mIsBtnAddRow) {
                showCreateBottom();
            } else if (mIsBtnEditRow) {
                mTvCreateWorksheetRow.setVisibility(View.GONE);
            }
        }
        // Stays false when there is no sub row: with position -1 or a null list, the get throws,
        // and the catch below keeps the default.
        boolean workflowChildTableSwitch = false;
        try {
            workflowChildTableSwitch = mSunRowDetails.get(mUpdateSunRowPosition).workflowChildTableSwitch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records opened from the bin are read-only, unless a sub row is being edited; in that
        // case mHasEditSunRowPermission alone decides.
        boolean hasEditPermission = !mIsFromBin;
        if (mUpdateSunRowPosition > -1) {
            hasEditPermission = mHasEditSunRowPermission;
        }
        mAdapter = new WorkSheetRecordDetailControlAdapter(mRecyclerViewCreate.getRecycledViewPool(), hasEditPermission,
                isAddRecord(), mWorkSheetView, mAppId, mWorkSheetRowBtn, getActivity().getWindow(), true, mSectionId);
        // The ternary is the same as mIsFromWorkFlow || (mIsParentFromWorkFlow &&
        // workflowChildTableSwitch). Example: not from workflow, parent from workflow, switch true
        // gives true; a parent flag with the switch false gives false.
        mAdapter.setIsFromWorkFlow((!mIsFromWorkFlow && (!mIsParentFromWorkFlow || !workflowChildTableSwitch)) ? false : true);
        mAdapter.setOnNormalOtherClickListener(new WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener() {
            @Override
            public void onIvOtherClick(int position, int viewId, View view) {
                try {
                    // For type 30 the source control type is used instead, so a control of type 30
                    // whose source type is 3 or 4 gets the phone sheet and one with source type 5
                    // opens mail.
                    if (viewId == com.lorbedor.R.id.iv_email_or_phone) {
                        WorksheetTemplateControl updateControl = mControls.get(position);
                        int type = updateControl.mType == 30 ? updateControl.mSourceControlType : updateControl.mType;
                        if (type == 3 || type == 4) {
                            showPhoneBottomSheet(updateControl);
                        } else if (type == 5) {
                            AppOpenUtil.sendMail(getActivity(), new String[]{updateControl.value}, "");
                        }
                    } else if (viewId == com.lorbedor.R.id.iv_qr_code) {
                        // The QR path first stores the control in WeakDataHolder under its own
                        // control id, then starts the scanner with that same id in mControlId and
                        // this instance's mEventBusId.
                        clearLastFocus();
                        mUpdateControlPos = position;
                        mControl = mControls.get(mUpdateControlPos);
                        mControl.parseTextStrDefault();
                        WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                        Bundler.qRCodeScannerActivity()
                                .mIsInputText(true)
                                .mId(mEventBusId)
                                .photoDisabled(mControl.textScanPhotoDisabled)
                                .mClass(WorkSheetRecordDetailFragment.class)
                                .mTitle(mControl.mControlName)
                                .mControlId(mControl.mControlId)
                                .start(getActivity());
                    } else if (viewId == com.lorbedor.R.id.iv_summary_refresh) {
                        // The icon is disabled while the refresh runs and spins a full turn in 500
                        // ms. A repeat count of 1 plays the spin twice, 1 s in total. The view
                        // goes to refreshSummary along with the control.
                        view.setEnabled(false);
                        Animation animation = new RotateAnimation(0f, 359f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(500);
                        animation.setRepeatMode(Animation.RESTART);
                        animation.setRepeatCount(1);
                        animation.setFillAfter(false);
                        view.startAnimation(animation);
                        mPresenter.refreshSummary(mWorkSheetId, mRowId, mControls.get(position).mControlId, view, mControls.get(position), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDescClick(View view, int position, WorksheetTemplateControl control) {
                showDescDialog(view, position, control);
            }

            @Override
            public void onEditFocusChange(int position, EditText editText) {
                //新的控件获取焦点 需要更新上一个控件的值
                addUpdateControl(mUpdateControlPos);
                mUpdateControlPos = position;
                mControl = mControls.get(mUpdateControlPos);
                mUpdateEditView = editText;
                try {
                    refreshBottomInputBarShow(position);
                    mAdapter.setUpdateControlPosition(mUpdateControlPos);
                    recyclerviewMoveToPosition(mUpdateControlPos);

                    // Focus reached through this path is a real user choice, so any leftover
                    // up/down flags are cleared here; otherwise they would make onFocused drop the
                    // next focus.
                    mIsUpClick = false;
                    mIsDownClick = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFocused(int position, EditText editText, boolean focused, WorksheetTemplateControl control, long touchTime) {
                // Tab scrolling is turned off while an input has focus and turned back on when it
                // loses focus.
                makeTabScrollEnabled(!focused);
                // A control event fires only when touchTime is above 150: trigger type 4 on
                // gaining focus and 5 on losing it. Shorter touches change focus without any
                // event.
                if (touchTime > 150) {
                    int triggerType = focused ? 4 : 5;
                    try {
                        L.d(control.mControlName + "-因为焦点改变触发 event:" + focused);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPresenter.triggerCheckControlNeedExeEvent(control, triggerType, null);
                }
                if (focused) {
                    try {
                        // While the confirm, up or down flag is set, this focus gain is thrown
                        // away. The field loses focus again, all three flags reset, and the
                        // current position is left as it was.
                        if (mIsConfirmInputClick || mIsUpClick || mIsDownClick) {
                            //需要过滤上一个下一个的目标
                            editText.clearFocus();
                            mIsConfirmInputClick = false;
                            mIsUpClick = false;
                            mIsDownClick = false;
                            return;
                        }
                        addUpdateControl(mUpdateControlPos);
                        mUpdateControlPos = position;
                        mUpdateEditView = editText;
                        mAdapter.setUpdateControlPosition(mUpdateControlPos);
                        refreshBottomInputBarShow(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTextChangeConfirm(int position) {
                makeTabScrollEnabled(true);
                // Confirming text re-enables tab scrolling, applies the value, and then checks
                // whether to move on to the next input or submit.
                onTextChangeConfirmHandle(position);
                checkHasNextInputOrSubmit(true, false);
            }

            @Override
            public void onValueChangeAddUpdate(int position) {
                addUpdateControl(position);
            }

            @Override
            public void onNumberProgressTextClick(int position) {
                mUpdateControlPos = position;
                // Only the position is recorded; showEtProgress works from mUpdateControlPos.
                showEtProgress();
            }

            @Override
            public void onCountryCodeClick(int position) {
                mUpdateControlPos = position;
                mControl = mControls.get(mUpdateControlPos);
                Bundler.countrySelectDialogFragment()
                        .mControl(mControl)
                        .create()
                        .show(getChildFragmentManager(), "");
            }

            // The control value is a JSON array of option names. Type 9 keeps at most one entry.
            // Example: value ["A"] and checking "B" gives ["B"] for type 9, but ["A","B"]
            // otherwise. Unchecking clears type 9 completely and removes only that name for the
            // others.
            @Override
            public void onOptionCheckChanged(int position, int leftPosition, boolean checked, String name) {
                mUpdateControlPos = position;
                mControl = mControls.get(mUpdateControlPos);
                ArrayList<String> options = new ArrayList<>();
                if (!TextUtils.isEmpty(mControl.value)) {
                    try {
                        options = mGson.fromJson(mControl.value, new TypeToken<List<String>>() {}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Gson returns null for a JSON "null" value, and an empty value skips parsing, so
                // the list is guaranteed non-null before it is changed.
                if (options == null) {
                    options = new ArrayList<>();
                }
                if (checked) {
                    if (mControl.mType == 9) {
                        options.clear();//清空之前的
                    }
                    options.add(name);
                } else {
                    if (mControl.mType == 9) {
                        options.clear();//清空之前的
                    } else {
                        if (!options.isEmpty()) {
                            options.remove(name);
                        }
                    }
                }
                String json = mGson.toJson(options);
                try {
                    // checkShowUpdate runs while the control still holds its old value, because
                    // the new JSON is assigned only on the next line.
                    checkShowUpdate(position, json);
                    mControls.get(position).value = json;
                    mControls.get(mUpdateControlPos).mShowRangeError = false;
                    checkControlsTextStitching(mControls.get(mUpdateControlPos));
                    //先把默认的移开
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                    onControlValueUpdated(mControls.get(position), true, null, true);
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPermissionGet(int layoutPosition) {
                // Asks for fine and coarse location together. Either one granted counts as
                // granted, and the item is then rebound so it can use location.
                requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .toList().subscribe(new SimpleSubscriber<List<Permission>>() {
                    @Override
                    public void onNext(List<Permission> permissions) {
                        boolean granted = false;
                        if (permissions != null) {
                            for (Permission permission : permissions) {
                                if (permission.granted) {
                                    granted = true;
                                }
                            }
                        }
                        if (granted) {
                            mAdapter.notifyItemChanged(layoutPosition);
                        } else {
                            showMsg(com.lorbedor.R.string.please_grant_permission);
                        }
                    }
                });
            }

            @Override
            public ArrayList<WorksheetTemplateControl> getAllControls() {
                // The adapter receives the list that includes controls hidden by rules, not only
                // the visible mControls.
                return getControlsAndRuleHideControls();
            }

            @Override
            public void onDivEmbedOpen(String url) {
                Bundler.webViewActivity(url, WorkSheetRecordDetailFragment.class, null).start(getActivity());
            }

            @Override
            public String getRowId() {
                return mRowId;
            }

            @Override
            public String getInnerShareRowId() {
                // Returns an empty string when no row exists yet. Otherwise it builds
                // HOST/app/{appId}/{worksheetId}/{viewId}/row/{rowId}; with no worksheet detail,
                // the appId segment is empty, giving "/app//".
                if (TextUtils.isEmpty(getCurrentRowId())) {
                    return "";
                }
                return NetConstant.HOST + "/app/" + (getWorkSheetDetail() == null ? "" : getWorkSheetDetail().appId) + "/" + getWorkSheetId() + "/" + getWorkSheetViewId() + "/row/" + getCurrentRowId();
            }

            @Override
            public void onOptionProgressChange(int position, String name) {
                // An empty name produces an empty value, which clears the selection. Otherwise the
                // value becomes a one-element JSON array, for example ["Low"].
                mControl = mControls.get(position);
                mUpdateControlPos = position;
                String value = "";
                if (!TextUtils.isEmpty(name)) {
                    ArrayList<String> options = new ArrayList<>();
                    options.add(name);
                    value = mGson.toJson(options);
                }
                onOptionClickHandle(value, mControl);
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The guards run in a fixed order. A control whose getType() is 22 always opens,
                // even from the bin or without permission. The bin stops everything else. A row
                // without allowEdit shows a message unless specialControlNoPermission handles it.
                // Then come the row-level and control-level permission checks, then the OCR
                // shortcut.
                mControl = mControls.get(position);
                if (mControl.getType() == 22) {
                    onControlClick(mControl, view, mControl.mType);
                    return;
                } else if (mIsFromBin) {
                    return;
                }

                if (mRowDetailData != null && !mRowDetailData.allowEdit) {
                    if (specialControlNoPermission(mControls.get(position))) {
                        return;
                    }
                    showMsg(com.lorbedor.R.string.no_permission_edit_control);
                    return;
                }

                // checkHasEditPermission returning true means editing is blocked; every other
                // callback follows the same convention.
                if (checkHasEditPermission(position)) {
                    return;
                }
                //单个控件判断有没有保存权限
                if (checkControlNoEditPermission(mControl, true)) {
                    return;
                }

                //条码识别模式下,有ocr识别能力的控件
                if (mIsOcrBlackMode && mControl.canOcr()) {
                    mUpdateControlPos = position;
                    mControl = mControls.get(mUpdateControlPos);
                    showOcrResultDialog(mControl);
                    return;
                }

                try {
                    // A pending text edit is flushed and the current position reset to -1 with a
                    // full rebind, so the old field loses focus and its keyboard closes before the
                    // tapped control opens.
                    if (null != mUpdateEditView) {
                        addUpdateControl(mUpdateControlPos);
                        mUpdateControlPos = -1;
                        mAdapter.setUpdateControlPosition(mUpdateControlPos);
                        mAdapter.notifyDataSetChanged();
                        KeyBoardUtils.hideKeyboard(mUpdateEditView);
                        mUpdateEditView.clearFocus();
                        KeyBoardUtils.hideKeyboard(mEtReplace);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mUpdateControlPos = position;
                mControl = mControls.get(mUpdateControlPos);
                onControlClick(mControl, view, mControl.mType);
            }
        });
        mAdapter.setOnHeadTitleClickListener(new WorkSheetRecordDetailControlAdapter.OnHeadTitleClickListener() {
            @Override
            public void onWorkSheetTitleClick(int position) {
                onBackWorkSheetClick();
            }

            @Override
            public void onRowOwnerClick(int position) {
                // The owner sheet opens only outside the bin, and only when the user may change
                // the owner or an owner exists whose contactId is not "user-undefined".
                if (!mIsFromBin && (hasChangeOwnerPermission() || mRowDetailData.ownerAccount != null && !mRowDetailData.ownerAccount.contactId.equals("user-undefined"))) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
                    // By Java precedence this reads (not from bin and current user is the owner)
                    // or the app's permissionType is 200 or 100. Only then is the change-owner
                    // entry added.
                    if (!mIsFromBin && mRowDetailData.ownerAccount.contactId.equals(mPresenter.getCurUser().curUserId) ||
                            (mAppDetailData != null && (mAppDetailData.permissionType == 200 ||
                                    mAppDetailData.permissionType == 100
                                    ))) {
                        builder.sheet(com.lorbedor.R.string.change_owner, com.lorbedor.R.string.change_owner);
                    }
                    if (mRowDetailData.ownerAccount != null && !mRowDetailData.ownerAccount.contactId.equals("user-undefined")) {
                        builder.sheet(com.lorbedor.R.string.look_personal_detail, com.lorbedor.R.string.look_personal_detail);
                    }
                    builder.title(mRowDetailData.ownerAccount.fullName).listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            if (itemId == com.lorbedor.R.string.change_owner) {
                                mUpdateControlPos = -1;
                                // Position -1 means no control is current, and the current owner
                                // is passed as the shield contact list for the address-book
                                // picker, started with request code 21.
                                ArrayList canSelectUserModelsShield = new ArrayList<>();
                                canSelectUserModelsShield.add(mRowDetailData.ownerAccount);
                                Bundler.addressBookSelectActivity(21, WorkSheetRecordDetailFragment.class, mEventBusId)
                                        .mShieldContactList(canSelectUserModelsShield)
                                        .mAppId(mAppId)
                                        .start(getActivity());
                            } else if (itemId == com.lorbedor.R.string.look_personal_detail) {
                                Bundler.contactDetailActivity(mRowDetailData.ownerAccount.contactId).start(getActivity());
                            }
                            return false;
                        }
                    }).show();
                }
            }

            @Override
            public void onTiitleClick(int position) {

            }
        });
        mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                WorksheetTemplateControl control = mControls.get(position);
                int type = control.mType;
                // Types 3 and 4 get phone actions and type 5 mail actions, each only when the
                // value is non-empty. The listed types do nothing. Any other type copies the
                // pressed view's text, with the view treated as a TextView.
                switch (type) {
                    case 3:
                    case 4: {
                        if (!TextUtils.isEmpty(control.value)) {
                            phoneLongClickAction(control);
                        }
                        break;
                    }
                    case 5: {
                        if (!TextUtils.isEmpty(control.value)) {
                            emilLongClickAction(control);
                        }
                        break;
                    }
                    //以下控件不能复制粘贴
                    case 14:
                    case 26:
                    case 28:
                    case 17:
                    case 18:
                    case 21:
                    case 22: {
                        break;
                    }
                    default: {
                        TextView tv = (TextView) view;
                        if (!TextUtils.isEmpty(tv.getText().toString())) {
                            otherControlCopyAction(tv.getText().toString());
                        }
                    }
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        mAdapter.setOnUploadAction(new AttachmentCheckListActivityAdapter.OnUploadAction() {
            @Override
            public void showWayDialog() {

            }

            @Override
            public void onPreview(AttachmentUploadInfo uploadInfo, ArrayList<AttachmentUploadInfo> items) {
                // Pictures and videos go to the image previewer at the tapped item's index; all
                // other files go to the file previewer.
                if (uploadInfo.isPic || FileUtil.isVideo(uploadInfo.getFileName())) {
                    String workSheetViewId = "";
                    try {
                        if (mAppId + "|" + mRowDetailData.mWorkSheetView != null) {
                            workSheetViewId = mRowDetailData.mWorkSheetView.viewId;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String rowId = getCurrentRowId();
                    String workSheetId = getWorkSheetId();
                    PreviewUtil.previewNormalExtendsidImages(getActivity(), items, items.indexOf(uploadInfo), 6,
                            mWorkSheetId + "|" + mRowId, mTitleStr, workSheetViewId, workSheetId, rowId);
                } else {
                    PreviewUtil.previewFile(getActivity(), RnModelUtil.uploadInfo2File(uploadInfo));
                }

            }

            @Override
            public void onDelete(AttachmentUploadInfo uploadInfo) {

            }

            @Override
            public void onReUpload(AttachmentUploadInfo uploadInfo) {

            }
        });
        mAdapter.setOnUpLoadEditAction(new TaskControlAdapter.UpLoadEditAction() {
            @Override
            public void upLoad(int position) {
                // Upload, edit, photo and video share the same guards: row-level permission, then
                // checkOtherFileUpload, then clearing the last focus.
                if (checkHasEditPermission(position)) {
                    return;
                }
                if (checkOtherFileUpload(position)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = position;
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                // A maximum of 0 means no more attachments can be added, so the user sees the
                // configured limit and nothing opens.
                int maxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(control);
                //判断附件数量是否超过最大值
                if (maxCount == 0) {
                    showMsg(res().getString(com.lorbedor.R.string.row_attachment_max_count_select, control.getAttachmentMaxCount()));
                    return;
                }
                try {
                    WorkSheetControlTextRegex workSheetControlTextRegex = WorkSheetControlUtils.getControlRegex(control,
                            getControlsAndRuleHideControls(),
                            isAddRecord(),
                            getCurrentCompany(),
                            getSubUsers());
                    // The filter regex for the control is stored under "FILTER_REGEX" plus the
                    // control id before any picker opens. A failure to build it is only logged.
                    WeakDataHolder.getInstance().saveData("FILTER_REGEX" + control.mControlId, workSheetControlTextRegex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // True only when strDefault starts with '1'. For example "10" gives true, while
                // "01" or an empty value gives false. When true, the image or video section of the
                // picker is hidden.
                boolean onlySelectFile = !TextUtils.isEmpty(control.strDefault) && control.strDefault.length() > 0 && '1' == control.strDefault.charAt(0);
                // mEnumDefault2 picks the source. 0 shows the source dialog; 1 opens the picker
                // with only its image section; 2 opens it with only its video section; 3 shows the
                // local-only dialog. Any other value does nothing.
                if (control.mEnumDefault2 == 0) {
                    showSelectWayDialog(position);
                } else if (control.mEnumDefault2 == 1) {
                    selectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                            .setMaxSelectCount(maxCount)
                            .setShowChooseKnowledge(false)
                            .setShowVideoFile(false)
                            .setShowLocalFile(false)
                            .setShowImageFile(!onlySelectFile)
                            .setIsNewFirst(control.isNewFirst())
                            .setCurrentFileControl(control)
                            .create();
                    selectFragment.show();
                } else if (control.mEnumDefault2 == 2) {
                    selectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                            .setMaxSelectCount(maxCount)
                            .setShowChooseKnowledge(false)
                            .setShowVideoFile(!onlySelectFile)
                            .setShowImageFile(false)
                            .setShowLocalFile(false)
                            .setIsNewFirst(control.isNewFirst())
                            .setCurrentFileControl(control)
                            .create();
                    selectFragment.show();
                } else if (control.mEnumDefault2 == 3) {
                    showSelectWayOnlyLocalDialog(position);
                }
            }

            @Override
            public void edit(int position) {
                if (checkHasEditPermission(position)) {
                    return;
                }
                if (checkOtherFileUpload(position)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = position;
                Type type1 = new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType();
                String controlValue = mControls.get(position).value;
                List<AttachmentUploadInfo> editUploadInfos = new ArrayList<>();
                // The value is first read as a list of AttachmentUploadInfo. If that fails, it is
                // read as a WorkSheetUploadJson object and converted to the same list.
                try {
                    //数据格式跟Rn对齐
                    editUploadInfos = mGson.fromJson(controlValue, type1);
                } catch (Exception e) {
                    e.printStackTrace();
                    //客户端数据格式
                    try {
                        WorkSheetUploadJson infos = mGson.fromJson(controlValue, WorkSheetUploadJson.class);

                        if (infos != null) {
                            editUploadInfos = WorkSheetControlUtils.converseUploadJsonToInfos(infos);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // When the first entry reports isErrorData, the value is parsed again as
                // TaskpreviewImagesModel items and converted. The converted JSON is written back
                // to the control, so later reads see the list format.
                if (editUploadInfos != null && editUploadInfos.size() > 0 && editUploadInfos.get(0).isErrorData()) {
                    Type entryListType = new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType();
                    ArrayList<TaskpreviewImagesModel> task = mGson.fromJson(controlValue, entryListType);
                    editUploadInfos = RnModelUtil.rn2Java(task);
                    mControls.get(mUpdateControlPos).value = mGson.toJson(editUploadInfos);
                }
                // The control list and the current control are stored under keys suffixed with
                // mEventBusId, the same id the upload screen receives as mTaskId.
                WeakDataHolder.getInstance().saveData(WeakDataHolder.ATTACHMENT_CONTROLS + mEventBusId, getControlsAndRuleHideControls());
                WeakDataHolder.getInstance().saveData("attachment_control" + mEventBusId, mControls.get(mUpdateControlPos));
                try {
                    WorkSheetControlTextRegex workSheetControlTextRegex = WorkSheetControlUtils.getControlRegex(mControls.get(position),
                            getControlsAndRuleHideControls(),
                            isAddRecord(),
                            getCurrentCompany(),
                            getSubUsers());
                    WeakDataHolder.getInstance().saveData("FILTER_REGEX" + mControls.get(position).mControlId, workSheetControlTextRegex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundler.attachmentUploadActivity(true, false)
                        .mUploadedList((ArrayList) editUploadInfos)
                        .mControlId(mControls.get(position).mControlId)
                        .mType(3)
                        .mClass(WorkSheetRecordDetailFragment.class)
                        .mTaskId(mEventBusId)
                        .mIsTaskUpload(true)
                        .mControl(mControls.get(mUpdateControlPos))
                        .mCanDownload(isWorkSheetDetailDownload())
                        .mProjectId(getProjectId())
                        .mHasDeleteControlPermission(true)
                        .editFileNameParam(getEditFileNameParam())
                        .needSubmintDragApi(isNeedSubmitDragApi())
                        .sortAttachmentParam(getSortAttachmentParam())
                        .fileUploadGroupParam(getFileUploadGroupParam())
                        .mWorkSheetId(getWorkSheetId())
                        .mRowId(getCurrentRowId())
                        .start(getActivity());
            }

            @Override
            public void photoClick(int position) {
                if (checkHasEditPermission(position)) {
                    return;
                }
                if (checkOtherFileUpload(position)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = position;
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                requestsCameraPermission(control);
            }

            @Override
            public void videoClick(int position) {
                if (checkHasEditPermission(position)) {
                    return;
                }
                if (checkOtherFileUpload(position)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = position;
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                requestsToVideoRecord(control);
            }

            @Override
            public void imagePreviewClick(int position, List<AttachmentUploadInfo> mImageUploadList, int imageIndex, String sourceKey, String sourceId, int time) {
                //位置无效时不处理，避免数组越界
                if (position < 0) {
                    return;
                }
                // Editing in the preview needs both checks to pass: no row-level block and no
                // checkOtherFileUpload block.
                boolean hasEdit = !checkHasEditPermission(position, false);
                hasEdit = checkOtherFileUpload(position) ? false : hasEdit;
                try {
                    mUpdateControlPos = position;
                    mControl = mControls.get(mUpdateControlPos);
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.ATTACHMENT_CONTROLS + mEventBusId, getControlsAndRuleHideControls());
                    WeakDataHolder.getInstance().saveData("attachment_control" + mEventBusId, mControls.get(mUpdateControlPos));
                    // indexOf on the element at imageIndex returns the first equal entry, which is
                    // imageIndex itself when the entries are distinct.
                    PreviewUtil.previewWorkSheetCanDeleteImages(getActivity(), mImageUploadList, mImageUploadList.indexOf(mImageUploadList.get(imageIndex)),
                            time, sourceKey, sourceId, mImageUploadList, hasEdit, mEventBusId, isWorkSheetDetailDownload(), getEditFileNameParam(), getProjectId(), getCurrentRowId(), getWorkSheetId(), mControl, getControlsAndRuleHideControls());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void filePreviewClick(int position, int imageIndex, AttachmentUploadInfo boardUploadInfo, List<AttachmentUploadInfo> attachmentUploadInfos) {
                //位置无效时不处理，避免数组越界
                if (position < 0) {
                    return;
                }
                boolean hasEdit = !checkHasEditPermission(position, false);
                hasEdit = checkOtherFileUpload(position) ? false : hasEdit;
                try {
                    mUpdateControlPos = position;
                    mControl = mControls.get(mUpdateControlPos);
                    WeakDataHolder.getInstance().saveData("OriginFilesKey", attachmentUploadInfos);
                    // Download stays allowed unless worksheet switch data exists. In that case the
                    // switches are parsed and the view's file-download setting decides.
                    boolean isRowFileDownload = true;
                    if (mWorkSheetDetail != null && !mWorkSheetDetail.isSwitchEmpty()) {
                        mWorkSheetDetail.parseSwitch();
                        isRowFileDownload = WorkSheetControlUtils.isRowFileDownloadOpen(mWorkSheetDetail, getWorkSheetViewId());
                    }
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.ATTACHMENT_CONTROLS + mEventBusId, getControlsAndRuleHideControls());
                    WeakDataHolder.getInstance().saveData("attachment_control" + mEventBusId, mControls.get(mUpdateControlPos));
                    PreviewUtil.previewWorkSheetCanDeleteFile(getActivity(), RnModelUtil.uploadInfo2File(boardUploadInfo), hasEdit, mEventBusId, attachmentUploadInfos.indexOf(boardUploadInfo), isRowFileDownload, attachmentUploadInfos, getEditFileNameParam(), getProjectId(), getCurrentRowId(), getWorkSheetId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Every mode except adding a record gets 64 dp of bottom padding.
        mRecyclerViewCreate.setPadding(0, 0, 0, !isAddRecord() ? DisplayUtil.dp2Px(64) : 0);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewCreate.setLayoutManager(mLayoutManager);
        mRecyclerViewCreate.setAdapter(mAdapter);
        mAdapter.setOnDateTimeSoltClickListener(new WorkSheetRecordDetailControlAdapter.OnDateTimeSoltClickListener() {
            @Override
            public void onStartClick(int position) {
            }

            @Override
            public void onEndClick(int position) {
            }
        });
        mRecyclerViewCreate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag is cleared before the adjustment, so this runs once per request. n is
                // the target's child index among visible views. Example: mIndex 10 and first
                // visible 7 give n 3; if child 3's top is 240, scrolling by 240 brings it to the
                // top.
                if (move) {
                    move = false;
                    int n = mIndex - mLayoutManager.findFirstVisibleItemPosition();

                    if (0 <= n && n < mRecyclerViewCreate.getChildCount()) {
                        int top = mRecyclerViewCreate.getChildAt(n).getTop();
                        mRecyclerViewCreate.scrollBy(0, top);
                    }
                }

                try {
                    // In edit mode, each scroll re-runs isWorkSheetNormalType.
                    if (mIsEditRow) {
                        isWorkSheetNormalType();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!mIsKeyBordExpend) {
                        boolean hasBtnBottom = mHasBtnBottom;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (!isAddRecord()) {
                            boolean isFromWorkFlow = mIsFromWorkFlow;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (!isAddRecord()) {
                            boolean isFromWorkFlow = mIsFromWorkFlow;
                        }
                        break;
                }
            }
        });
        mAdapter.setRelevanceAction(new TaskControlAdapter.RelevanceAction() {
            @Override
            public void addRelevance(int position) {
                if (checkHasEditPermission(position)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = position;
                //如果之前有值  需要带过去
                Type type = new TypeToken<ArrayList<RelevanceControl>>() {}.getType();
                try {
                    mRelevanceList = mGson.fromJson(mControls.get(position).value, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WorksheetTemplateControl control = mControls.get(position);
                // mEnumDefault 0 lets the user choose from a bottom sheet. Values 1 to 5 go
                // straight to goToAssociatedControls with that value. Any other value does
                // nothing.
                if (control.mEnumDefault == 0) {
                    //都可以
                    showRelevanceBottomSheet();
                } else {
                    switch (control.mEnumDefault) {
                        case 1: {
                            goToAssociatedControls(1);
                            break;
                        }
                        case 2: {
                            goToAssociatedControls(2);
                            break;
                        }
                        case 3: {
                            goToAssociatedControls(3);
                            break;
                        }
                        case 4: {
                            goToAssociatedControls(4);
                            break;
                        }
                        case 5: {
                            goToAssociatedControls(5);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onRelevanceItemClick(int relevanceControlParentPosition, int relevanceControlChildPosition, int type) {
                mUpdateRelevanceParentPos = relevanceControlParentPosition;
                mUpdateRelevanceChildPos = relevanceControlChildPosition;
                WorksheetTemplateControl control = mControls.get(relevanceControlParentPosition);
                ArrayList<RelevanceControl> controls = new ArrayList<>();
                // For type 0 the value is one JSON list of relevance entries. For type 1 it is a
                // list of strings, each a JSON list; empty strings and "[]" are skipped and the
                // rest are joined. Example: ["[x]","[]","[y,z]"] gives [x,y,z], so child position
                // 2 is z.
                if (type == 0) {
                    Type type2 = new TypeToken<List<RelevanceControl>>() {}.getType();
                    controls = mGson.fromJson(control.value, type2);
                } else if (type == 1) {
                    controls = new ArrayList<>();
                    Type type1 = new TypeToken<List<String>>() {}.getType();
                    ArrayList<String> value = mGson.fromJson(control.value, type1);
                    if (value != null) {
                        for (int i = 0; i < value.size(); i++) {
                            if (!TextUtils.isEmpty(value.get(i)) && !value.get(i).equals("[]")) {
                                Type type2 = new TypeToken<List<RelevanceControl>>() {}.getType();
                                ArrayList<RelevanceControl> relevanceControls = mGson.fromJson(value.get(i), type2);
                                controls.addAll(relevanceControls);
                            }
                        }
                    }
                }
                RelevanceControl relevanceControl = controls.get(relevanceControlChildPosition);
                // Entries without a sid, or marked deleted, open nothing.
                if (TextUtils.isEmpty(relevanceControl.sid)) {
                    return;
                }
                //已删除的不处理
                if (relevanceControl.isDeleted()) {
                    return;
                }
                // Types 1 and 2 open their detail screens by sid. Types 3 and 7 both open a
                // schedule with sid and sidext. Type 4 asks the presenter for node details. Type 5
                // opens approval details. Any other type does nothing.
                switch (relevanceControl.type) {
                    case 1: {
                        Bundler.newTaskDetailCheckListActivity(relevanceControl.sid)
                                .start(getActivity());
                        break;
                    }
                    case 2: {
                        Bundler.projectDetailInfoActivity(relevanceControl.sid).start(getActivity());
                        break;
                    }
                    case 4: {
                        mPresenter.getNodeDetail(relevanceControl.sid);
                        break;
                    }
                    case 3: {
                        Bundler.scheduleDetailActivity().scheduleId(relevanceControl.sid).recurTime(relevanceControl.sidext).start(getActivity());
                        break;
                    }
                    case 7: {
                        Bundler.scheduleDetailActivity().scheduleId(relevanceControl.sid).recurTime(relevanceControl.sidext).start(getActivity());
                        break;
                    }
                    case 5: {
                        startApprovalDetailActivity(relevanceControl);
                        break;
                    }
                }
            }

            @Override
            public void onRelevanceDeleteClick(int updateControlPosition, int relevanceControlPosition) {
                if (checkHasEditPermission(updateControlPosition)) {
                    return;
                }
                showDelectRelevanceBottomSheet(updateControlPosition, relevanceControlPosition);
            }
        });
        mAdapter.setOnSunRelevanceActionListener(new WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener() {
            @Override
            public void onAddSunRelevanceRowClick(WorksheetTemplateControl control, boolean isBatch) {
                WorkSheetRecordDetailFragment.this.onAddSunRelevanceRowClick(control);
            }

            @Override
            public void onAddSunRelevanceRowClickBatch(WorksheetTemplateControl control, boolean isBatch) {
                // indexOf gives the control's position in mControls, or -1 when it is not in the
                // list. The same position later becomes mUpdateControlPos.
                if (checkHasEditPermission(mControls.indexOf(control))) {
                    return;
                }
                int maxSunRowSize = control.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);
                // Only sub rows not marked deleted count toward the limit. Example: a maximum of
                // 50 with 50 such rows already shows the limit message and stops.
                if (WorkSheetControlUtils.getAllNotDeleteSunRowSize(control.mSunRows) >= maxSunRowSize) {
                    showMsg(res().getString(com.lorbedor.R.string.max_add_rows_nums_d, maxSunRowSize));
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = mControls.indexOf(control);
                mControl = control;
                // The project id is refreshed from the worksheet detail before the expiry check.
                // An expired state stops the batch add silently.
                if (mWorkSheetDetail != null) {
                    mProjectId = mWorkSheetDetail.mProjectId;
                }
                if (isExpire()) {
                    return;
                }
                //如果有批量新建 直接先去获取批量新建的属性
                if (mControl.hasSunRowBatchid()) {
                    mPresenter.getControlSunRowWorksheetDetailIntoSelect(mControl);
                }
            }

            @Override
            public void onFullClick(int position) {
                WorksheetTemplateControl updateControl = mControls.get(position);
                mControl = updateControl;
                // Full-screen editing needs the control's own edit permission and, when row data
                // is loaded, the row's allowEdit as well.
                boolean hasEdit = getControlHasPermissionEdit(updateControl);
                if (mRowDetailData != null) {
                    hasEdit = hasEdit && mRowDetailData.allowEdit;
                }
                // The control and the whole mControls list are stored before launch, keyed by the
                // control id. mWorkSheetDetail must be set, because its mEntityname is read for
                // the launch arguments.
                WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                WeakDataHolder.getInstance().saveData(WeakDataHolder.SunRowOrginRowControlsKey + mControl.mControlId, mControls);
                Bundler.workSheetSunRowFullActivity(WorkSheetRecordDetailFragment.class,
                        mEventBusId,
                        updateControl.mControlId,
                        mAppId,
                        mWorkSheetId, isAddRecord(), mWorkSheetDetail.mEntityname, hasEdit)
                        .mCurrentCompany(getCurrentCompany())
                        .mSubUsers((ArrayList) getSubUsers())
                        .mProjectId(getProjectId())
                        .mIsParentFromWorkFlow(isFromWorkFlow())
                        .start(getActivity());
            }
        });
        mAdapter.setOnRelevanceRowActionListener(new WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener() {
            @Override
            public void onAddRelevanceRowClick(int position, boolean isl) {
                //新建关联表操作
                WorkSheetRecordDetailFragment.this.onAddRelevanceRowClick(position, isl);
            }

            @Override
            public void onItemClickListener(int position, String rowId, String workSheetId, int updateParentWorkSheet) {
                // A related row with a row id opens a nested record screen. The tapped control id
                // is remembered in mClickIntoRowDetailControlId, and the current row is passed as
                // mSourceId. The control's own appId is used, or this screen's when that is empty.
                if (!TextUtils.isEmpty(rowId)) {
                    mClickIntoRowDetailControlId = mControls.get(position).mControlId;
                    Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 2)
                            .mRowId(rowId)
                            .mSourceId(mRowId)
                            .mAppId(TextUtils.isEmpty(mControls.get(position).appId) ? mAppId : mControls.get(position).appId)
                            .mWorkSheetView(new WorkSheetView(mControls.get(position).getOpenViewId()))
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .start(getActivity());
                } else {
                    // Without a row id, only type 34 controls go on to allowAddSunRelevance, with
                    // this row as the parent.
                    if (mControls.get(position).mType == 34) {
                        mUpdateControlPos = position;
                        allowAddSunRelevance(mControls.get(position), mControls.get(position).relevanceWorkSheetDetail, updateParentWorkSheet, true, mRowId, null);
                    }
                }
            }

            @Override
            public void onItemLongClickListener(int position, String rowId, String workSheetId, int updateParentWorkSheet, String value, WorksheetRecordListEntity record) {
                // Any pending text edit is flushed before the presenter starts its lookup for the
                // long-pressed row.
                addUpdateControl(mUpdateControlPos);
                mLongClickRowId = rowId;
                mPresenter.getRelevanceWorkSheetDetailInfoLongClick(workSheetId, mControls.get(position), rowId, value);

            }

            @Override
            public void onDeleteRowListener(int parentPosition, int position, String rowId) {
                if (checkHasEditPermission(parentPosition)) {
                    return;
                }
                showDeleteRelationRowDialog(parentPosition, position, rowId);
            }

            @Override
            public void onQrCodeClickListener(int position, WorksheetTemplateControl updateControl) {
                if (checkHasEditPermission(position)) {
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = position;
                mControl = mControls.get(mUpdateControlPos);
                // Like the text QR path, but it parses the related-row defaults and starts the
                // scanner in add-relevance-row mode.
                mControl.parseRelateRowStrDefault();
                WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                Bundler.qRCodeScannerActivity()
                        .isAddRelevanceRow(true)
                        .mId(mEventBusId)
                        .photoDisabled(mControl.photoDisabledRelte)
                        .mClass(WorkSheetRecordDetailFragment.class)
                        .mTitle(mControl.mControlName)
                        .mControlId(mControl.mControlId)
                        .start(getActivity());
            }
        });

        if (mToolbar != null) {
            // A double tap on the toolbar smooth-scrolls to the first item; the subscription ends
            // with the fragment's destroy event.
            RxViewUtil.doubleClick(mToolbar)
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mRecyclerViewCreate.smoothScrollToPosition(0);
                        }
                    });
        }
        mAdapter.setOnCheckBoxChangeListener(new WorkSheetRecordDetailControlAdapter.OnCheckBoxChangeListener() {
            @Override
            public void onCheckBoxChange(int position, boolean checked) {
                // When editing is blocked, the rebind is posted so it runs after this change
                // callback returns, putting the checkbox back to the stored value.
                if (checkHasEditPermission(position)) {
                    //还原check box 选择状态
                    mRecyclerViewCreate.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyItemChanged(position);
                        }
                    });
                    return;
                }
                clearLastFocus();
                mUpdateControlPos = position;
                mControl = mControls.get(mUpdateControlPos);
                // The checkbox is stored as "1" or "0". checkShowUpdate sees the new value while
                // the control still holds the old one.
                checkShowUpdate(position, checked ? "1" : "0");
                mControl.value = checked ? "1" : "0";
                onControlValueUpdated(mControl, true, null, true);
                checkControlMoveDefault(mControl, false, true);
                checkControlsTextStitching(mControl);
            }
        });
        mAdapter.setOnLocationClickListener(new WorkSheetRecordDetailControlAdapter.OnLocationClickListener() {
            @Override
            public void onStartLocation(int position) {
                // Location follows the same guard order as item clicks: bin, then row allowEdit,
                // then row permission, then the control's own permission.
                if (mIsFromBin) return;
                if (mRowDetailData != null && !mRowDetailData.allowEdit) {
                    showMsg(com.lorbedor.R.string.no_permission_edit_control);
                    return;
                }
                if (checkHasEditPermission(position)) {
                    return;
                }

                clearLastFocus();
                mUpdateControlPos = position;
                if (checkControlNoEditPermission(mControls.get(position), true)) {
                    return;
                }
                mUpdateControlPos = position;
                mControl = mControls.get(mUpdateControlPos);
                startLocation();
            }

            @Override
            public void onDeleteLocation(int position) {
                clearLastFocus();
                mUpdateControlPos = position;
                // Deleting a location stores an empty string, re-checks defaults and runs the
                // update, then rebinds every item.
                checkShowUpdate(position, "");
                mControls.get(position).value = "";
                WorksheetTemplateControl updateControl = mControls.get(position);
                checkControlMoveDefault(updateControl, false, true);
                onControlValueUpdated(updateControl, true, null, true);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnGradeControlValueChangeListener(new WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener() {
            @Override
            public void onValueChage(int position, float star) {
                clearLastFocus();
                mUpdateControlPos = position;
                mControl = mControls.get(mUpdateControlPos);
                // An empty value counts as 0 so the parse below always has a number.
                if (TextUtils.isEmpty(mControl.value)) {
                    mControl.value = "0";
                }
                float value = Float.parseFloat(mControl.value);
                // The star value is truncated, so 3.7 becomes 3. A different value is stored as
                // that integer. Tapping the current value again resets it to "0", but only for
                // type 28 with mEnumDefault 1. Example: value "3" and a tap on 3 gives "0".
                int starInt = (int) star;
                if (starInt != value) {
                    checkShowUpdate(mUpdateControlPos, String.valueOf(starInt));
                    mControls.get(mUpdateControlPos).value = String.valueOf(starInt);
                    onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                } else {
                    if (mControl.mType == 28 && mControl.mEnumDefault == 1) {
                        //可以点击两次全部归零
                        checkShowUpdate(mUpdateControlPos, String.valueOf(0));
                        mControls.get(mUpdateControlPos).value = String.valueOf(0);
                        onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                    }
                }
            }
        });
        // Click handlers that do not belong to the adapter are wired last, after the adapter and
        // list are in place.
        initClick();
    }

}
