/*
 * Handles taps on the controls of a worksheet record detail form and applies the results that come
 * back. onControlClick routes each control by a numeric type to an editor. Most branches launch an
 * activity through Bundler, tagged with this fragment's class and mEventBusId; others open a
 * dialog, picker or bottom sheet, or call the presenter. Results arrive as EventBus events, and
 * each handler first checks the class and mEventBusId so it ignores events meant for other
 * screens. It then writes the new value into the matching control and passes it to
 * onControlValueUpdated. Controls are often handed to the launched screen through WeakDataHolder,
 * keyed by control id.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectApiQueryResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * State is shared between click handling and the event handlers: the handlers read mControl and
 * mUpdateControlPos as the control being edited, and mEventBusId links outgoing requests to
 * incoming results.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson serves every instance for parsing and writing role lists.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    String mProjectId;
    String mWorkSheetId;
    Class mClass;
    String mAppId;
    WorkSheetDetail mWorkSheetDetail;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    private AppDetailData mAppDetailData;
    private ArrayList<WorksheetTemplateControl> mControls;
    private WorksheetTemplateControl mControl;
    /**
     * onControlClick resets this to -1 on every click.
     */
    private int mScanInputIndex = 0;
    /**
     * -1 means no position. It is passed to checkShowUpdate and the dialogs. The API result
     * handler recomputes it with indexOf, which also gives -1 when the control is not in
     * mControls.
     */
    private int mUpdateControlPos = -1;
    private SelectFileV4Fragment selectFragment;
    private boolean mIsFromWorkFlow;
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * The caller supplies type, and case 101 replaces it with mOrginType. view is read only by the
     * star/seek bar branch and the OCR camera/photo branch. Types without a case do nothing.
     */
    private void onControlClick(WorksheetTemplateControl control, View view, int type) {
        mScanInputIndex = -1;
        // A value equal to the localized "unnamed" string counts as empty, so the editor never
        // opens with that placeholder as real content.
        if (!TextUtils.isEmpty(control.value) && control.value.equals(getString(R.string.unnamed))) {
            control.value = "";
        }
        switch (type) {
            case 1:
            case 2:
                // Defaults are parsed before mTextOpenScanInput picks plain input or the scanner.
                // Both paths save the control in WeakDataHolder under mControlId first, so the
                // launched screen can find it by the id it is given.
                control.parseTextStrDefault();
                if (!control.mTextOpenScanInput) {
                    WeakDataHolder.getInstance().saveData(control.mControlId, control);
                    Bundler.taskControlInputActivity(null, mEventBusId, WorkSheetRecordDetailFragment.class).mControlId(control.mControlId).start(getActivity());
                }else{
                    WeakDataHolder.getInstance().saveData(control.mControlId, control);
                    // The scanner runs in text-input mode and uses the control's own
                    // photo-disabled flag and name as title.
                    Bundler.qRCodeScannerActivity().mIsInputText(true).mId(mEventBusId).photoDisabled(control.textScanPhotoDisabled).mClass(WorkSheetRecordDetailFragment.class).mTitle(control.mControlName).mControlId(control.mControlId).start(getActivity());
                }
                break;
            case 3:
                // The phone editor gets the current value as an argument rather than through
                // WeakDataHolder.
                Bundler.editWorkSheetPhoneControlActivity(control.value, WorkSheetRecordDetailFragment.class, mEventBusId).start(getActivity());
                break;
            case 15:
                showDatePicker(control);
                break;
            case 46:
                showTimePicker(control);
                break;
            case 16:
                showDateTimePicker(control);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // These types use the same input screen as the text path, without the scanner
                // option.
                WeakDataHolder.getInstance().saveData(control.mControlId, control);
                Bundler.taskControlInputActivity(null, mEventBusId, WorkSheetRecordDetailFragment.class).mControlId(control.mControlId).start(getActivity());
                break;
            case 19:
                // Only the type is passed here, not the control.
                showSelectAreaWindow(19);
                break;
            case 23:
                showSelectAreaWindow(23);
                break;
            case 24:
                showSelectAreaWindow(24);
                break;
            case 35:
                // The presenter loads the multi-level related worksheet info and shows the dialog
                // itself.
                mPresenter.getMultipleLevelRelWorkSheetInfoShowDialog(control);
                break;
            case 9:
            case 11:
                // Types 9 and 11 share the radio dialog. The position is the stored
                // mUpdateControlPos, not recomputed from this control.
                showRadioDialog(control, mUpdateControlPos);
                break;
            case 10:
                showCheckBoxDialog(control, mUpdateControlPos);
                break;
            case 27:
                showSelectDepartment(control);
                break;
            case 22:
                onLineControlClicked(control);
                break;
            case 101:
                // handled according to the control's original type
                onControlClick(control, view, control.mOrginType);
                break;
            case 10010:
                // read-only rich text content
                Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, false).mContent(control.mDataSource).mControlId(control.mControlId).mControlName(control.mControlName).mIntoEditMode(false).start(getActivity());
                break;
            case 26:
                // mEnumDefault 0 selects at most one member and 1 opens the members list screen.
                // Any other value does nothing.
                if (control.mEnumDefault == 0) {
                    if (TextUtils.isEmpty(control.value)) {
                        if (control.isExternalUserSelect()) {
                            // External-user selection uses select type 30 and the external app id.
                            // The other path first runs handleControlFilterUser over all controls,
                            // rule-hidden ones included, and then uses the control's own select
                            // type.
                            Bundler.addressBookSelectActivity(30, WorkSheetRecordDetailFragment.class, mEventBusId).mMaxSelectableCount(1).mAppId(getExterUserAppId()).mWorkSheetControl(control).mProjectId(getProjectId()).mWorkSheetId(mWorkSheetId).start(getActivity());
                        } else {
                            WorkSheetControlUtils.handleControlFilterUser(control,getControlsAndRuleHideControls());
                            Bundler.addressBookSelectActivity(control.getControlMemberSelectType(), WorkSheetRecordDetailFragment.class, mEventBusId).mMaxSelectableCount(1).mWorkSheetControl(control).mProjectId(getProjectId()).mWorkSheetId(mWorkSheetId).start(getActivity());
                        }
                    } else {
                        // The value is a JSON list of Contact. A non-empty list shows the
                        // single-member bottom sheet. "[]" gives an empty list, which falls
                        // through to the selector with that empty list as the shield list.
                        ArrayList<Contact> controlMembers = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                        }.getType());
                        if (controlMembers.size() > 0) {
                            showSingleMemberSelectBottomSheet(controlMembers, true, control);
                        } else {
                            if (control.isExternalUserSelect()) {
                                Bundler.addressBookSelectActivity(30, WorkSheetRecordDetailFragment.class, mEventBusId).mShieldContactList(controlMembers).mMaxSelectableCount(1).mAppId(getExterUserAppId()).mWorkSheetControl(control).mProjectId(getProjectId()).mWorkSheetId(mWorkSheetId).start(getActivity());
                            } else {
                                WorkSheetControlUtils.handleControlFilterUser(control,getControlsAndRuleHideControls());
                                Bundler.addressBookSelectActivity(control.getControlMemberSelectType(), WorkSheetRecordDetailFragment.class, mEventBusId).mShieldContactList(controlMembers).mMaxSelectableCount(1).mWorkSheetControl(control).mProjectId(getProjectId()).mWorkSheetId(mWorkSheetId).start(getActivity());
                            }
                        }
                    }
                } else if (control.mEnumDefault == 1) {
                    // Starting from an empty list means an empty value still passes a list to the
                    // members screen.
                    ArrayList<Contact> controlMembers = new ArrayList<>();
                    if (!TextUtils.isEmpty(control.value)) {
                        controlMembers = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                        }.getType());
                    }
                    WorkSheetControlUtils.handleControlFilterUser(control,getControlsAndRuleHideControls());
                    Bundler.workSheetControlMembersListActivity(controlMembers, true, WorkSheetRecordDetailFragment.class, mEventBusId).mWorkSheetControl(control).mAppId(mAppId).mProjectId(getProjectId()).mWorkSheetId(mWorkSheetId).start(getActivity());
                }
                break;
            case 42:
                // Both an empty string and "[]" count as no signature. The sheet items use their
                // string resource ids as item ids, which is what the listener compares.
                if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
                    if (control.canUseLastSign()) {
                        new BottomSheet.Builder(getActivity()).title(R.string.signature_hand).sheet(R.string.signature_use_last, R.string.signature_use_last).sheet(R.string.signature_use_new, R.string.signature_use_new).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.string.signature_use_last) {
                                    // The presenter fetches the last signature for this control.
                                    mPresenter.getSignLast(control);
                                } else if (item.getItemId() == R.string.signature_use_new) {
                                    Bundler.workSheetSignatureBoardActivity(mEventBusId, control.mControlId).start(getActivity());
                                }
                                return false;
                            }
                        }).show();
                    } else {
                        Bundler.workSheetSignatureBoardActivity(mEventBusId, control.mControlId).start(getActivity());
                    }
                } else {
                    // An existing signature offers only deletion, which clears the value and
                    // pushes the update with the flags shown.
                    new BottomSheet.Builder(getActivity()).title(R.string.signature_filed).sheet(R.string.delete, R.string.delete).listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.string.delete) {
                                // checkShowUpdate receives the new empty value for the stored
                                // position. The control is then cleared and the update is sent.
                                checkShowUpdate(mUpdateControlPos,"");
                                control.value = "";
                                onControlValueUpdated(control,true,null,true);
                            }
                            return false;
                        }
                    }).show();
                }
                break;
            case 28:
                // mEnumDefault 1 shows a star bar and 2 shows a seek bar, both anchored on the
                // tapped view. Other values do nothing.
                if (control.mEnumDefault == 1) {
                    showSelectStarBar(view);
                } else if (control.mEnumDefault == 2) {
                    showSelectSeekBar(view);
                }
                break;
            case 41:
                // The editor enters edit mode only when a record is being added or mIsFromWorkFlow
                // is set. Otherwise it opens in view mode.
                Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, true).mContent(control.value).mControlId(control.mControlId).mControlName(control.mControlName).mIntoEditMode(isAddRecord()||mIsFromWorkFlow?true:false).start(getActivity());
                break;
            case 48:
                // A malformed value is printed and leaves this list empty. Gson returns null for
                // the literal "null", which the check below covers.
                ArrayList<ProjectRole> mCurrentSelectedRole = new ArrayList<>();
                if (!TextUtils.isEmpty(control.value) && !control.value.equals("[]")) {
                    try {
                        mCurrentSelectedRole = mGson.fromJson(control.value, new TypeToken<List<ProjectRole>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WorkSheetControlUtils.handleControlFilterUser(control,getControlsAndRuleHideControls());
                // mEnumDefault 1 with no roles opens the selector with true, and with roles opens
                // the roles list screen. Any other mEnumDefault opens the selector with false and
                // the current selection.
                if (control.mEnumDefault == 1) {
                    if (mCurrentSelectedRole == null || mCurrentSelectedRole.isEmpty()) {
                        Bundler.selectProjectRoleActivity(getProjectId(), true, WorkSheetRecordDetailFragment.class, mEventBusId, mCurrentSelectedRole).mFilterRolesIds((ArrayList<String>) control.filterRoleIds).start(getActivity());
                    } else {
                        Bundler.workSheetProjectRolesListActivity(control, WorkSheetRecordDetailFragment.class, mEventBusId, getProjectId()).mFilterRolesIds((ArrayList<String>) control.filterRoleIds).start(getActivity());
                    }
                } else {
                    Bundler.selectProjectRoleActivity(getProjectId(), false, WorkSheetRecordDetailFragment.class, mEventBusId, mCurrentSelectedRole).mFilterRolesIds((ArrayList<String>) control.filterRoleIds).start(getActivity());
                }
                break;
            case 43:
                // Batch OCR allows 100 files, otherwise 1. When the control names an ocrcid
                // sub-table, the limit is capped by that table's free rows and kept at least 1.
                // For example, a maximum of 50 rows with 48 not deleted gives min(100, 2) = 2, and
                // a full table gives 0, raised to 1.
                int mOcrAllowMaxFileSize = control.isOcrTypeBatch() ? 100 : 1;
                if (control.isOcrTypeBatch()) {
                    String ocrControlId = "";
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        ocrControlId = control.mWorkSheetRowAdvanceSetting.ocrcid;
                    }
                    if (!TextUtils.isEmpty(ocrControlId)) {
                        WorksheetTemplateControl ocrRelationSunControl = getControlById(ocrControlId);
                        if (ocrRelationSunControl != null) {
                            int mCurrentCount_not_deleted = WorkSheetControlUtils.getAllNotDeleteSunRowSize(ocrRelationSunControl.mSunRows);
                            int mMaxSunRowSize = ocrRelationSunControl.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);
                            int maxAppendNumber = mMaxSunRowSize - mCurrentCount_not_deleted;
                            mOcrAllowMaxFileSize = Math.min(mOcrAllowMaxFileSize, maxAppendNumber);
                            mOcrAllowMaxFileSize = Math.max(mOcrAllowMaxFileSize, 1);
                        }
                    }
                }
                // The tapped view decides the source. ll_oct_btn opens the camera in mode 6 with
                // the file cap, ll_photo opens a picker limited to image and local files, and any
                // other view does nothing.
                if (view.getId() == R.id.ll_oct_btn) {
                    Bundler.camera2RecordActivity(0, WorkSheetRecordDetailFragment.class, mEventBusId, 6)
                            .mCurrentControl(control)
                            .mMaxFileCount(mOcrAllowMaxFileSize)
                            .mWorkSheetId(mWorkSheetId).photoDisabled(control.isGalleryDisabled()).start(getActivity());
                } else if (view.getId() == R.id.ll_photo) {
                    selectFragment = new SelectFileV4Fragment.Builder(
                            getActivity().getSupportFragmentManager(),
                            WorkSheetRecordDetailFragment.class,
                            mEventBusId)
                            .setMaxSelectCount(
                                    mOcrAllowMaxFileSize)
                            .setShowChooseKnowledge(
                                    false)
                            .setShowVideoFile(
                                    false)
                            .setShowImageFile(
                                    true)
                            .setShowLocalFile(
                                    true)
                            .setIsSelectOcrPicOrPdf(true)
                            .setIsNewFirst(control.isNewFirst())
                            .setOcrControl(control)
                            .setWsId(mWorkSheetId).create();
                    // The picker is kept in selectFragment after it is shown.
                    selectFragment.show();
                }
                break;
            case 49: {
                // The presenter runs the query over all controls, including rule-hidden ones, with
                // the trailing arguments left null.
                mPresenter.startExecuteQuery(getControlsAndRuleHideControls(),getProjectId(),mWorkSheetId,control,mAppDetailData,mWorkSheetDetail,null,null,null) ;
                break;
            }
            case 50:{
                // The request collects project, worksheet, control and app fields. Each null check
                // leaves the matching fields unset instead of failing.
                ExcuteApiQueryRequest mExcuteApiQueryRequest = new ExcuteApiQueryRequest();
                mExcuteApiQueryRequest.projectId = getProjectId();
                mExcuteApiQueryRequest.workSheetId = mWorkSheetId;
                if (mWorkSheetDetail != null) {
                    mExcuteApiQueryRequest.workSheetName = mWorkSheetDetail.mName;
                }
                if (control != null) {
                    mExcuteApiQueryRequest.controlId = control.mControlId;
                    mExcuteApiQueryRequest.controlName = control.mControlName;
                    mExcuteApiQueryRequest.apiTemplateId = control.mDataSource;
                }
                if (mAppDetailData != null) {
                    mExcuteApiQueryRequest.apkId = mAppDetailData.appId;
                    mExcuteApiQueryRequest.apkName = mAppDetailData.name;
                }
                // handleApiRequestParam fills in the request parameters from the other controls
                // before serialization.
                WorkSheetControlUtils.handleApiRequestParam(mExcuteApiQueryRequest,control,getControlsAndRuleHideControls(),getActivity(),null);
                String json = new Gson().toJson(mExcuteApiQueryRequest);
                // The request JSON and the control list are stored under keys suffixed with the
                // control id for the drop-down screen to read. Its choice returns through
                // onEventSelectApiQueryResult.
                WeakDataHolder.getInstance().saveData("APIQueryJson+"+control.mControlId,json);
                WeakDataHolder.getInstance().saveData("APIQueryAllControls+" + control.mControlId, getControlsAndRuleHideControls());
                Bundler.selectApiDropDownActivity(control, WorkSheetRecordDetailFragment.class,mEventBusId).start(getActivity());
                break;
            }
            default:
                break;

        }
    }

    /**
     * Every control whose mBelongLineControlId matches is set to the line's new fold state rather
     * than toggled on its own, so all members end up matching the line control. The whole adapter
     * is then refreshed.
     */
    private void onLineControlClicked(WorksheetTemplateControl control) {
        boolean isFold = control.isLineFold();
        control.setLineFold(!isFold);
        for (WorksheetTemplateControl tempControl : getControlsAndRuleHideControls()){
            if (control.mControlId.equals(tempControl.mBelongLineControlId)){
                tempControl.setLineFold(!isFold);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * The result title becomes the value of the control found by id in the current list, and its
     * position is recomputed. The value is then run through text stitching, default moves and the
     * update.
     */
    @Subscribe
    public void onEventSelectApiQueryResult(EventSelectApiQueryResult mSelectApiQueryResult){
        if (mSelectApiQueryResult.check(mEventBusId,WorkSheetRecordDetailFragment.class)){
            String value = "";
            try {
                value = mSelectApiQueryResult.mApiSearchResult.title;
                mControl = getControlById(mSelectApiQueryResult.mControl.mControlId);
                mUpdateControlPos = mControls.indexOf(mControl);
                checkShowUpdate(mUpdateControlPos,value);
                mControl.value = value;
                checkControlsTextStitching(mControl);
                checkControlMoveDefault(mControl,false,false);
                onControlValueUpdated(mControl,false,null,true);

            }catch (Exception e){
                e.printStackTrace();
            }
            // This runs whether or not the value steps succeeded, filling the other controls from
            // the query map and the chosen result.
            renderBtnQueryControlValue(mSelectApiQueryResult.mQueryMap,mSelectApiQueryResult.mApiSearchResult,null,null);

        }
    }

    /**
     * Uses the mControl and mUpdateControlPos already stored, not a control named in the event.
     */
    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles mEventSelectProjectRoles) {
        if (!mEventSelectProjectRoles.check(WorkSheetRecordDetailFragment.class, mEventBusId)){
            return;
        }
        ArrayList<ProjectRole> mDataList = mEventSelectProjectRoles.mDataList;
        // A null list becomes empty, so the stored value is "[]" rather than "null".
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        String json = mGson.toJson(mDataList);
        checkShowUpdate(mUpdateControlPos, json);
        mControl.value = json;
        onControlValueUpdated(mControl,true,null,true);
    }

}
