/*
 * A fragment that shows a worksheet record's controls so they can be edited or filled in to create
 * a row. It holds the list of controls (mControls) and an index, mUpdateControlPos, that points at
 * the control being edited. Event-bus handlers take results from other screens (file preview,
 * country picker, address picker, GPS) and write them into that control's value. After the write
 * they call checkShowUpdate, checkControlsTextStitching or onControlValueUpdated, and
 * checkControlMoveDefault. Events are matched against mEventBusId, a random UUID made for each
 * instance, so results meant for another instance are ignored. The fragment also drives the bottom
 * quick-input bar, the create buttons and the OCR result state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.Manifest;
import android.content.DialogInterface;
import android.location.Address;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetFileChangeName;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.system.GPSUtil;
import com.lorbedor.presentation.util.system.LocationUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the IWorkSheetRecordDetailFragmentView and also receives task-comment deletion
 * callbacks. The package-visible view fields below are read by the bottom-bar and create-button
 * methods.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson shared by every instance; it turns file lists and location objects into the
     * JSON strings stored as control values.
     */
    private static Gson mGson = new Gson();

    RefreshLayout mRefreshLayout;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    LinearLayout mLlCreateBottom;
    TextView mTvNegativeNumber;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    ImageView mIvInputUp;
    ImageView mIvInputDown;
    RelativeLayout mRlInputUp;
    RelativeLayout mRlInputDown;
    LinearLayout mLlQuickInputBar;

    /**
     * Returned by getCurrentRowId when a row is being edited, opened from a workflow, or the row
     * button has writeType 1.
     */
    String mRowId;
    public WorkSheetRowBtn mWorkSheetRowBtn;

    /**
     * mIsAddSunRelevance, mUpdateSunRowPosition and mSunRowId together decide the row id while
     * creating; -1 for the position means none is chosen.
     */
    boolean mIsAddSunRelevance;
    int mUpdateSunRowPosition = -1;
    String mSunRowId;
    private boolean mIsFromWorkFlow;
    private boolean mIsEditRow;
    /**
     * Starts as "" and is compared with each control's sectionId, so the up/down arrows only move
     * between controls of the same section.
     */
    private String mSectionId = "";
    private WorksheetTemplateControl mControl;
    /**
     * Stays -1 until a control is chosen; handlers index mControls with it, so a stale or -1 value
     * throws inside their try blocks and the stack trace is only printed.
     */
    private int mUpdateControlPos = -1;
    private ArrayList<WorksheetTemplateControl> mControls;
    private ArrayList<CountryCode> mAllCountryCodes;
    /**
     * Random per instance and passed to the screens this fragment opens, so only events carrying
     * this exact id are applied here.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Last location built from an in-app GPS fix, with x holding longitude and y latitude.
     */
    private WorkSheetLocation mGpsLocation;

    // OCR

    private int mOcrImageIndex = 0;
    /**
     * Each OCR kind has its own result list and image index; resetOcrIndexAndList clears all of
     * them together, along with mAllControls and mOcrImageIndex.
     */
    private ArrayList<WorkSheetOcrControl> mNumberOcrList = new ArrayList<>();
    private int mNumberParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mEmailOcrList = new ArrayList<>();
    private int mEmailParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mPhoneOcrList = new ArrayList<>();
    private int mPhoneParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mLandlineOcrList = new ArrayList<>();
    private int mLandlineImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mDateOcrList = new ArrayList<>();
    private int mDateParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mDateTimeOcrList = new ArrayList<>();
    private int mDateTimeParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mIDCardOcrList = new ArrayList<>();
    private int mIDCardParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mPassportOcrList = new ArrayList<>();
    private int mPassportParseImageIndex = 0;
    /**
     * Every OCR candidate; showOcrResultDialog clears the mIsSelected flag on all of them before
     * listing new choices.
     */
    private ArrayList<WorkSheetOcrControl> mAllControls = new ArrayList<>();
    /**
     * Set to true only by showCreateBottom.
     */
    private boolean mNeedShowCreateBtn;

    /**
     * pos must be a valid index into mControls, because get(pos) is not guarded and throws
     * otherwise. The method looks backward, then forward, for the nearest control in the same
     * section that is a text input, is editable, is not scan input, and is either not a shown
     * number progress or has mShowInput set. It enables the up or down arrow only when such a
     * control exists.
     */
    private void refreshBottomInputBarShow(int pos) {
        if (mControls != null) {
            if (mControls.size() > 0) {
                final WorksheetTemplateControl worksheetTemplateControl = mControls.get(pos);
                boolean tempIsUp = false;
                // q is the first index above pos; for pos 0 the backward loop is skipped and the
                // up arrow is disabled.
                int q = pos - 1;
                if (pos > 0) {
                    for (int i = q; i >= 0; --i) {
                        WorksheetTemplateControl control = mControls.get(i);
                        // parseTextStrDefault runs on each control the loop checks, only until the
                        // first match is found.
                        control.parseTextStrDefault();
                        if (mSectionId.equals(control.sectionId)
                                && (!control.isNumberProgressShow()
                                || control.mShowInput)
                                && control.isTextInputType()
                                && control.mCanEditable
                                && !control.mTextOpenScanInput) {
                            // Stops at the first match because only whether a neighbour exists
                            // matters, not which one it is.
                            tempIsUp = true;
                            break;
                        }
                    }
                }
                mIvInputUp.setEnabled(tempIsUp);
                mRlInputUp.setEnabled(tempIsUp);
                boolean tempIsDown = false;
                int i = pos + 1;
                if (pos >= 0) {
                    for (int j = i; j < mControls.size(); j++) {
                        WorksheetTemplateControl control = mControls.get(j);
                        control.parseTextStrDefault();
                        if (mSectionId.equals(control.sectionId)
                                && (!control.isNumberProgressShow()
                                || control.mShowInput)
                                && control.isTextInputType()
                                && control.mCanEditable
                                && !control.mTextOpenScanInput) {
                            tempIsDown = true;
                            break;
                        }
                    }
                }
                // Example: with three eligible controls at 0, 1 and 2 and pos 2, the forward scan
                // finds nothing, so down is disabled while up stays enabled.
                mIvInputDown.setEnabled(tempIsDown);
                mRlInputDown.setEnabled(tempIsDown);
                // Number inputs swap the quick-input bar for the sign toggle; every other type
                // shows the bar and hides the toggle.
                if (worksheetTemplateControl.isTextInputNumberType()) {
                    mLlQuickInputBar.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.VISIBLE);
                    // With a range, the label follows the bounds. For example, min 0 and max 100
                    // gives set_positive, min -10 and max -1 gives set_negative, and min -5 and
                    // max 5 falls back to the current value. Double.parseDouble throws on text
                    // that is not a number, and nothing here catches it.
                    if (worksheetTemplateControl.needCheckRange()) {
                        if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {
                            double min = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                            double max = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                            if (min >= 0) {      //min 大于等于0
                                mTvNegativeNumber.setText(R.string.set_positive);
                            } else {        //min小于0， 但是 max 小于等于 0
                                if (max <= 0) {
                                    mTvNegativeNumber.setText(R.string.set_negative);
                                } else {     //min 小于零，max 大于 0
                                    setNegativeTextByValue(worksheetTemplateControl);
                                }
                            }

                        } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)) {      //只有 最小值
                            double min = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
                            if (min >= 0) {
                                mTvNegativeNumber.setText(R.string.set_positive);
                            } else {
                                setNegativeTextByValue(worksheetTemplateControl);
                            }
                        } else if (!TextUtils.isEmpty(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {      //只有 最大值
                            double max = Double.parseDouble(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
                            if (max <= 0) {
                                mTvNegativeNumber.setText(R.string.set_negative);
                            } else {
                                setNegativeTextByValue(worksheetTemplateControl);
                            }
                        } else {
                            setNegativeTextByValue(worksheetTemplateControl);
                        }
                    } else {     //没有范围，按照当前值判断
                        setNegativeTextByValue(worksheetTemplateControl);
                    }
                } else {
                    // show quick bar
                    mLlQuickInputBar.setVisibility(View.VISIBLE);
                    // hide tv negative;
                    mTvNegativeNumber.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Any "-" in the value (for example "-3.5") gives set_positive; an empty or null value, or one
     * with no "-", gives set_negative.
     */
    private void setNegativeTextByValue(WorksheetTemplateControl worksheetTemplateControl) {
        if (!TextUtils.isEmpty(worksheetTemplateControl.value) && worksheetTemplateControl.value.contains("-")) {
            mTvNegativeNumber.setText(R.string.set_positive);
        } else {
            mTvNegativeNumber.setText(R.string.set_negative);
        }
    }

    /**
     * 删除图片或者附件成功之后，删除对应Control里面的数据
     */
    @Subscribe
    public void onEventUpdateWorkSheetImagePreviewDelete(EventUpdateWorkSheetImagePreviewDelete event) {
        // Handles only events tagged with this instance's id; others pass through untouched.
        if (event.eventBusId.equals(mEventBusId)) {
            try {
                // Reads the full remaining file list under the key "preview_all_files" and stores
                // its JSON as the new value; if the holder gives null, Gson writes the string
                // "null".
                ArrayList fileInfos = (ArrayList) WeakDataHolder.getInstance().getData("preview_all_files");
                String updateValue = mGson.toJson(fileInfos);
                // checkShowUpdate runs before value is overwritten, so at that point it sees the
                // old value next to the new one.
                checkShowUpdate(mUpdateControlPos, updateValue);
                WorksheetTemplateControl worksheetTemplateControl = mControls.get(mUpdateControlPos);
                worksheetTemplateControl.value = updateValue;
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                // A separate try means a failure while posting the delete notice cannot undo the
                // value update above.
                try {
                    if (event.mDeleteInfo != null) {
                        // Posted only when the event carries mDeleteInfo; it pairs the control id
                        // with the deleted file so receivers with the same bus id can act on it.
                        MDEventBus.getBus().post(new EventDeleteFileUpload(mEventBusId == null ? "" : mEventBusId, mControls.get(mUpdateControlPos).mControlId, event.mDeleteInfo));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Subscribe
    public void onEventUpdateWorkSheetFileChangeName(EventUpdateWorkSheetFileChangeName event) {
        if (event.eventBusId.equals(mEventBusId)) {
            try {
                ArrayList fileInfos = (ArrayList) WeakDataHolder.getInstance().getData("preview_all_files");
                String updateValue = mGson.toJson(fileInfos);
                // When mApiEditName is true, checkShowUpdate is skipped but the value and
                // follow-up checks still run.
                if (!event.mApiEditName) {
                    checkShowUpdate(mUpdateControlPos, updateValue);
                }
                mControls.get(mUpdateControlPos).value = updateValue;
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        try {
            WorksheetTemplateControl worksheetTemplateControl = mControls.get(mUpdateControlPos);
            String updateValue;
            // For a value that already starts with "+", what getPhoneFromCountryCodePhone returns
            // is placed after the new code. Otherwise the whole value follows it; for example,
            // value "13800000000" with code "44" becomes "+4413800000000".
            if (worksheetTemplateControl.value.startsWith("+")) {
                PhoneNumUtils.getCountryByPhone(mAllCountryCodes, worksheetTemplateControl.value);
                String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(mAllCountryCodes, worksheetTemplateControl.value);
                updateValue = "+" + event.getCountryCodeVM().getData().code + phone;
            } else {
                updateValue = "+" + event.getCountryCodeVM().getData().code + worksheetTemplateControl.value;
            }
            checkShowUpdate(mUpdateControlPos, updateValue);
            mControls.get(mUpdateControlPos).value = updateValue;
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCurrentRowId() {
        String tempCurrentRowId = "";
        // Editing or workflow mode always uses mRowId, ahead of any button or add-mode rule.
        if (mIsEditRow || mIsFromWorkFlow) {
            tempCurrentRowId = !TextUtils.isEmpty(mRowId) ? mRowId : "";
        } else {
            // A row button with writeType 1 also targets the current row.
            if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) {
                tempCurrentRowId = !TextUtils.isEmpty(mRowId) ? mRowId : "";
            } else {      //写单
                // In the remaining write case, a row id is returned only when adding with
                // mIsAddSunRelevance, a chosen position of at least 0 and a non-empty mSunRowId.
                if (mIsAddSunRelevance) {
                    if (mUpdateSunRowPosition >= 0) {
                        if (!TextUtils.isEmpty(mSunRowId)) {
                            tempCurrentRowId = mSunRowId;
                        }
                    }
                }
            }
        }
        return tempCurrentRowId;
    }

    /**
     * Shows the create bar and re-anchors the refresh layout above ll_create_bottom, dropping
     * RIGHT_OF so the list ends at the bar instead of running under it. The cast assumes the
     * refresh layout sits in a RelativeLayout.
     */
    private void showCreateBottom() {
        mNeedShowCreateBtn = true;
        mTvCreateWorksheetRow.setVisibility(View.VISIBLE);
        mLlCreateBottom.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.RIGHT_OF);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_create_bottom);
        mRefreshLayout.setLayoutParams(layoutParams);
        // The "create then next" button appears only in mIsAddSunRelevance mode.
        if (mIsAddSunRelevance) {
            mTvCreateWorksheetRowThenNext.setVisibility(View.VISIBLE);
        } else {
            mTvCreateWorksheetRowThenNext.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the field mControl. App location or POI search uses in-app GPS. Otherwise the address
     * screen is opened with mEventBusId and this class, and its result comes back through
     * onEventSendChatAddress.
     */
    private void startLocation() {
        // 如果是应用内定位或者是定位检索， 走应用内定位
        if (mControl.isAppLocationOrPoi()) {
            startAppGpsLocation(mControl);
        } else {   // 否则打开地址选择页面
            Bundler.sendAddressActivity(null, 3)
                    .mId(mEventBusId)
                    .mClass(getClass())
                    .mLocationControl(mControl).start(getActivity());
        }
    }

    /**
     * The parameter hides the field of the same name, so the callback below checks the control
     * passed in.
     */
    private void startAppGpsLocation(WorksheetTemplateControl mControl) {
        // With GPS off, no permission is requested; only the enable-GPS dialog with request code
        // 1000 is shown.
        if (GPSUtil.isOPen(getActivity())) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .toList()
                    .compose(RxUtil.applyAsySchedulers())
                    .subscribe(new SimpleSubscriber<List<Permission>>() {
                        @Override
                        public void onNext(List<Permission> permissions) {
                            if (permissions != null) {
                                // Location counts as allowed if either fine or coarse permission
                                // is granted.
                                boolean isPermissionGranted = false;
                                for (Permission permission : permissions) {
                                    if (permission.granted) {
                                        isPermissionGranted = true;
                                    }
                                }
                                if (isPermissionGranted) {
                                    // The cancel listener is empty, so dismissing the dialog does
                                    // not stop the pending location callback.
                                    showLoadingDialog(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {

                                        }
                                    });
                                    LocationUtils.getInstance(getActivity()).setAddressCallback(new LocationUtils.AddressCallback() {
                                        @Override
                                        public void onGetAddress(Address address, double latitude, double lontitude) {
                                            hideLoadingDialog();
                                            mGpsLocation = new WorkSheetLocation();
                                            // GPS fixes are marked WGS84; longitude goes to x and
                                            // latitude to y.
                                            mGpsLocation.coordinate = "WGS84"; // 通过 GPS 定位都是WGS84坐标
                                            mGpsLocation.x = lontitude;
                                            mGpsLocation.y = latitude;
                                            String locationStr = mGson.toJson(mGpsLocation);
                                            // With a control, only the control at
                                            // mUpdateControlPos is filled. With null, every
                                            // type-40 control that has default location on and
                                            // uses app location or POI receives the same fix.
                                            if (mControl != null) {
                                                checkShowUpdate(mUpdateControlPos, locationStr);
                                                mControls.get(mUpdateControlPos).value = locationStr;
                                                mAdapter.notifyDataSetChanged();
                                                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                                                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                                            } else {
                                                if (getControlsAndRuleHideControls() != null) {
                                                    boolean isNeedNotify = false;   //是否需要刷新列表
                                                    for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                                                        // 判断是否开启了定位功能，并且默认显示
                                                        if (control.mType == 40 && control.isOpenLocationDefault() && control.isAppLocationOrPoi()) {
                                                            // Controls not found in mControls get index -1 and
                                                            // are skipped, since checkShowUpdate needs a real
                                                            // position.
                                                            int index = mControls.indexOf(control);
                                                            if (index != -1) {
                                                                isNeedNotify = true;
                                                                checkShowUpdate(index, locationStr);
                                                                control.value = locationStr;
                                                                checkControlMoveDefault(control, false, true);
                                                                onControlValueUpdated(control, true, null, false);
                                                            }

                                                        }
                                                    }
                                                    // The adapter is refreshed once after the loop, and
                                                    // only if at least one control changed.
                                                    if (isNeedNotify) {
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    // Returning here skips the no-permission dialog, which is
                                    // reached only for a null list or no granted permission.
                                    return;
                                }
                            }
                            DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_location_permission));
                        }
                    });
        } else {
            GPSUtil.showRequestGPSDialog(getActivity(), 1000);
        } // 如果GPS没有打开 提示打开
    }

    @Subscribe
    public void onEventSendChatAddress(EventSendChatAddress event) {
        // 这里只拿当前界面发送的event
        if (event.check(getClass(), mEventBusId)) {
            // A text-input target gets the location as text through quickInputContentSet; any
            // other target gets a JSON WorkSheetLocation.
            if (isUpdateControlIsTextInput()) {
                quickInputContentSet(QuickInputIntentUtils.getStringByLocation(event.mLocation), false);
            } else {
                Location tempLocation = event.mLocation;
                WorkSheetLocation workSheetLocation = new WorkSheetLocation();
                workSheetLocation.title = tempLocation.getTitle();
                // A title equal to the localized "current location" string is cleared, so that
                // placeholder is never stored as a title.
                if (res().getString(R.string.current_location).equals(workSheetLocation.title)) {
                    workSheetLocation.title = "";
                }
                workSheetLocation.address = tempLocation.getPosition();
                workSheetLocation.x = tempLocation.getLongitude();
                workSheetLocation.y = tempLocation.getLatitude();
                String locationStr = mGson.toJson(workSheetLocation);
                checkShowUpdate(mUpdateControlPos, locationStr);
                mControls.get(mUpdateControlPos).value = locationStr;
                mAdapter.notifyDataSetChanged();
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            }
        }
    }

    @Override
    public void refreshSummary(String value, WorksheetTemplateControl control, WorksheetTemplateControl originControl) {
        try {
            control.value = value;//普通的关联更新，不管关联的结果是什么数据，都将该数据直接赋值，不做特殊格式
            try {
                if (!TextUtils.isEmpty(control.mDataSource)) {
                    String controlId = control.mDataSource.replace("$", "");
                    WorksheetTemplateControl dateSourceControl = getControlById(controlId);
                    if (dateSourceControl != null && !TextUtils.isEmpty(control.mSourceContrilId)) {
                        WorksheetTemplateControl targetControl = WorkSheetControlUtils.getControlById(dateSourceControl.relationControls, control.mSourceContrilId);
                        if (targetControl != null) {
                            // 找到关联的目标控件时，按目标控件的格式重新格式化显示值
                            WorksheetTemplateControl workSheetControl = targetControl.clone();
                            workSheetControl.value = value;
                            control.value = WorkSheetControlUtils.formatControlTitleValue(workSheetControl, getActivity());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the inner formatting threw, because that exception is caught
            // separately.
            onControlValueUpdated(control, true, originControl, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selection flags are reset before the candidates for this control are stored under
     * "WorkSheetOcrControlKey". The dialog itself is built from the field mControl and
     * mEventBusId, not from the parameter.
     */
    private void showOcrResultDialog(WorksheetTemplateControl control) {
        if (mAllControls != null) {
            for (WorkSheetOcrControl workSheetOcrControl : mAllControls) {
                workSheetOcrControl.mIsSelected = false;
            }
        }
        ArrayList<WorkSheetOcrControl> workSheetOcrControls = parseCanSelectedOcrControls(control);
        WeakDataHolder.getInstance().saveData("WorkSheetOcrControlKey", workSheetOcrControls);
        Bundler.selectOcrControlResultDialogFragment(mControl, mEventBusId).create().show(getChildFragmentManager(), "");
    }

    @Override
    public void resetOcrIndexAndList() {
        mAllControls.clear();
        mOcrImageIndex = 0;
        mNumberOcrList.clear();
        mNumberParseImageIndex = 0;
        mEmailOcrList.clear();
        mEmailParseImageIndex = 0;
        mPhoneOcrList.clear();
        mPhoneParseImageIndex = 0;
        mLandlineOcrList.clear();
        mLandlineImageIndex = 0;
        mDateOcrList.clear();
        mDateParseImageIndex = 0;
        mDateTimeOcrList.clear();
        mDateTimeParseImageIndex = 0;
        mIDCardOcrList.clear();
        mIDCardParseImageIndex = 0;
        mPassportOcrList.clear();
        mPassportParseImageIndex = 0;
    }
}
