/*
 * Runs a scan screen that reads a QR or bar code from the camera, from a picked image, or from a
 * hardware scanner that types into a text field, then sends the decoded text to whoever opened the
 * screen. Launch fields such as mIsH5GetContent, mIsInputText, isAddRelevanceRow, mSearchType and
 * mComponentBtnListBean pick the route inside onQRCodeRead. Most routes post an MDEventBus event
 * tagged with mId and mClass and then close. The camera path runs openQrScan, the permission
 * result, then showQrScanner; the typed path runs openPdaScan. mIsScanResult is the shared latch
 * that keeps one read from being handled twice.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.biz.QrScanBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventPrivateDeploySettingScanResult;
import com.lorbedor.presentation.ui.addressbook.event.EventSpecialScanChanged;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragment;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelScanInput;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceNextFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanH5ContentResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanReStart;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventShowRelevanceSucc;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.PermissionSnackBar;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.StringUtil;
import com.tencent.scanlib.kit.QBarCodeKit;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Acts as the IQRScannerView for mPresenter, which reports back through handleScanResult,
 * jumpToRowDetailActivity, intoBtnScanResultActivity and renderCompanySetting.
 */
public class QRCodeScannerActivity extends BaseActivityV2 implements IQRScannerView {

    /**
     * String form of the code kinds an H5 page or component button allows; showQrScanner maps All
     * or empty to scan type 0, BarCode to 1 and QRCode to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({H5ScanCodeType.All, H5ScanCodeType.BarCode, H5ScanCodeType.QRCode})
    public @interface H5ScanCodeType {
        String All = "all";
        String BarCode = "barCode";
        String QRCode = "QRCode";
    }

    /**
     * Values for mSearchType; 0 means no search mode, and onQRCodeRead then skips the search
     * branch.
     */
    @IntDef(value = {QRSearchType.AllSearchMath, QRSearchType.WorkSheetRowMath})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QRSearchType {
        int AllSearchMath = 1;
        int WorkSheetRowMath = 2;
    }

    /**
     * Request code that onRequestPermissionsResult matches to tell the camera request apart from
     * others.
     */
    private final int RESULT_REQUEST_CAMERA = 1;
    /**
     * Set for front-input flows: it shows restart and skip, reveals confirm in multi-relevance
     * mode, and makes closing post EventCancelScanInput.
     */
    boolean mIsFrontInput;
    /**
     * When set, a read is posted as EventQrScanInputResult, and the hand-input link may be shown.
     */
    boolean mIsInputText;
    TextView mTvHandleInput;
    FrameLayout mFlContainer;
    ImageView mIvClose;
    TextView mTvTitle;
    TextView mTvTitle2;
    TextView mTvBalanceTime;
    ImageView mIvSelectImage;
    ImageView mIvLightOn;
    LinearLayout mLlRightTopAction;
    RelativeLayout mRlTime;
    TextView mTvDesc;
    TextView mTvDesc2;
    LinearLayout mLlTopBar;
    EditText mEtScan;
    ImageView mIvSettings;
    TextView mTvUserCamera;
    TextView mTvOtherTips;
    TextView mTvRestart;
    RelativeLayout mRlRestart;
    TextView mTvConfirm;
    RelativeLayout mRlConfirm;
    TextView mTvSkipV2;
    RelativeLayout mRlSkip;
    ConstraintLayout mLayoutBottomAction;

    @Inject
    IQRScannerPresenter mPresenter;
    /**
     * When set, a read is posted as EventQrScanAddRelevanceResult.
     */
    boolean isAddRelevanceRow;
    public boolean mShowContinueCreate;
    public String mTitle;
    /**
     * Hides the settings icon, keeps onWindowInitialized from choosing scanner mode, and sends
     * reads as EventPrivateDeploySettingScanResult.
     */
    boolean mIsPrivateSetting;
    boolean photoDisabled;
    /**
     * mId and mClass go into every posted event so the receiver can tell whether the result is
     * meant for it.
     */
    String mId;
    ComponentButton.ButtonListBean mComponentBtnListBean;
    Class mClass;
    /**
     * In front-input mode, closing on the first scan skips the exit confirmation dialog.
     */
    boolean mIsFirstScan;
    int mSearchType;
    /**
     * Key into WeakDataHolder; setView reads mControl from it.
     */
    public String mControlId;
    /**
     * When set, the caller always gets an EventQrScanH5ContentResult, either with the read or from
     * onDestroy as a cancel.
     */
    boolean mIsH5GetContent;
    public String mProjectId;
    public String mAppId;
    public String mPushId;
    public WorksheetTemplateControl mControl;
    /**
     * Camera fragment used when OemTypeEnumBiz.isSht() is false; it is null while scanner mode is
     * on.
     */
    private CaptureFragment captureFragment;
    /**
     * Built lazily by showLoading and then reused, so only one progress dialog exists.
     */
    private MaterialDialog mCreatingDialog;
    /**
     * Latch that is set once a read has been routed; a later read while it is true is dropped by
     * onQRCodeRead.
     */
    private boolean mIsScanResult = false;
    /**
     * Defaults to All, and setView overrides it from the component button config.
     */
    String mH5ScanCodeType = H5ScanCodeType.All;
    //仅扫码
    private final String SECRET_ID = "YOUR_SECRET_ID";
    private final String SECRET_KEY = "YOUR_SECRET_KEY";
    private QBarCodeKit qBarCodeKit;
    private TencentQrCodeScanFragment tencentQrCodeScanFragment;
    /**
     * Cached copy of the SPECIAL_SCAN_ENABLED preference; it is read again in onWindowInitialized
     * and onEventSpecialScanChanged.
     */
    private boolean mIsPdaScan;
    /**
     * Time in milliseconds of the last Enter that was handled in scanner mode; used to drop
     * repeats within 500 ms.
     */
    private long mLastScanTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the view fields through QRCodeScannerActivity$$ViewBinder, and
        // every later view access depends on it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter and Bundler fills the launch fields. Registering on the bus
        // here lets the @Subscribe methods receive events until onDestroy unregisters them.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scanner;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Applies the launch fields to the views: it picks the allowed code kind, resolves the
     * control, lays out its description and bottom buttons, sets the title and wires the clicks.
     */
    @Override
    protected void setView() {
        // Worked example: qrCodeIsOpen true with barCodeIsOpen false gives QRCode, and both false
        // falls back to All.
        if (mComponentBtnListBean != null && mComponentBtnListBean.config != null) {
            if (mComponentBtnListBean.config.qrCodeIsOpen && mComponentBtnListBean.config.barCodeIsOpen) {
                mH5ScanCodeType = H5ScanCodeType.All;
            } else if (mComponentBtnListBean.config.qrCodeIsOpen) {
                mH5ScanCodeType = H5ScanCodeType.QRCode;
            } else if (mComponentBtnListBean.config.barCodeIsOpen) {
                mH5ScanCodeType = H5ScanCodeType.BarCode;
            } else
                mH5ScanCodeType = H5ScanCodeType.All;
        }
        mIvSettings.setVisibility(mIsPrivateSetting ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mControlId)) {
            // If the stored object is missing or is not a WorksheetTemplateControl, mControl keeps
            // whatever value it already had.
            Object object = WeakDataHolder.getInstance().getData(mControlId);
            if (object instanceof WorksheetTemplateControl)
                mControl = (WorksheetTemplateControl) object;
        }
        if (mControl != null) {
            // Creates the settings object when it is absent so that parse() and the flags read
            // later (disableHandInput, scanIntType) have something to act on.
            if (mControl.mWorkSheetRowAdvanceSetting == null) {
                mControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            }
            mControl.mWorkSheetRowAdvanceSetting.parse();
            // The hand-input link is only toggled in input-text mode; otherwise it keeps its
            // layout visibility.
            if (mIsInputText) {
                if (mControl.mWorkSheetRowAdvanceSetting.disableHandInput) {
                    mTvHandleInput.setVisibility(View.GONE);
                } else {
                    mTvHandleInput.setVisibility(View.VISIBLE);
                }
            }
            // Allowing three lines before layout lets getLineCount report 3 when the text
            // overflows, so the posted check can tell more than two lines apart from exactly two.
            mTvDesc.setMaxLines(3);
            mTvDesc.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mControl.mDesc)) {
                mTvDesc.setVisibility(View.GONE);
            } else {
                mTvDesc.setText(mControl.mDesc);
                mTvDesc.setVisibility(View.VISIBLE);
            }
            // Posted so that it runs after layout, when getLineCount is valid. Long text is then
            // cut to two lines and a tap shows the full description in a dialog.
            mTvDesc.post(new Runnable() {
                @Override
                public void run() {
                    if (mTvDesc.getLineCount() > 2) {
                        mTvDesc.setMaxLines(2);
                        RxViewUtil.clicks(mTvDesc)
                                .subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        new DialogBuilder(QRCodeScannerActivity.this)
                                                .showNegativeButton(false)
                                                .showPositiveButton(false)
                                                .canceledOnTouchOutside(true)
                                                .title(mControl.mControlName)
                                                .content(mControl.mDesc)
                                                .show();
                                    }
                                });
                    }
                }
            });
            refreshSkipBtn();
            refreshRestartBtn();
        }
        mIvSelectImage.setVisibility(photoDisabled ? View.GONE : View.VISIBLE);
        // With no title passed, both the window title and the top-bar text fall back to the scan
        // string.
        if (TextUtils.isEmpty(mTitle)) {
            setTitle(R.string.scan);
            mTvTitle.setText(R.string.scan);
        } else {
            setTitle(mTitle);
            mTvTitle.setText(mTitle);
        }
        initClick();
    }

    // 扫码成功后或者超过了次数，更新底部控件
    private void refreshRestartBtn() {
        if (mIsFrontInput) {
            mRlRestart.setVisibility(View.VISIBLE);
        }
        checkShowBottomAction();
    }

    private void refreshSkipBtn() {
        // In front-input mode, skip is hidden when the control requires a result.
        if (mControl != null && mIsFrontInput) {
            mRlSkip.setVisibility(mControl.isRequiredResult() ? View.GONE : View.VISIBLE);
        }
        checkShowBottomAction();
    }

    /**
     * The bottom bar is visible whenever any of restart, skip or confirm is visible; call this
     * after changing any of them.
     */
    private void checkShowBottomAction() {
        mLayoutBottomAction.setVisibility((mRlRestart.getVisibility() == View.VISIBLE || mRlSkip.getVisibility() == View.VISIBLE || mRlConfirm.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
    }

    private void initClick() {
        RxViewUtil.clicks(mRlRestart)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Restart hands control back to the caller with EventQrScanReStart and
                        // closes the screen.
                        MDEventBus.getBus().post(new EventQrScanReStart(mId, mClass));
                        finishView();
                    }
                });
        RxViewUtil.clicks(mRlConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Confirm ends a multi-relevance scan session and tells the caller to move
                        // to the next field.
                        MDEventBus.getBus().post(new EventQrScanAddRelevanceNextFiled(mId, mClass));
                        finishView();
                    }
                });
        RxViewUtil.clicks(mTvHandleInput)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Stores the control under its id so the input screen can fetch it; the
                        // typed value comes back as EventRowInput in onEventUpdateInputControl.
                        WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                        Bundler.taskControlInputActivity(null, mControl.mControlId, QRCodeScannerActivity.class)
                                .mControlId(mControl != null ? mControl.mControlId : "")
                                .start(QRCodeScannerActivity.this);
                    }
                });
        RxViewUtil.clicks(mIvSelectImage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showImageSelectFragment();
                    }
                });
        RxViewUtil.clicks(mIvClose)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The close icon behaves the same as back: it may ask for confirmation in
                        // front-input mode.
                        handleCancelDialog();
                    }
                });
        RxViewUtil.clicks(mRlSkip)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MDEventBus.getBus().post(new EventWorkSheetFrontInputSkip(mClass, mId));
                        finishView();
                    }
                });
        RxViewUtil.clicks(mIvSettings)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.qrCodeScannerSettingsActivity().start(QRCodeScannerActivity.this);
                    }
                });
        RxViewUtil.clicks(mTvUserCamera)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Switches from scanner mode back to the camera.
                        mTvUserCamera.setVisibility(View.GONE);
                        openQrScan();
                    }
                });
    }

    /**
     * 处理文本输入控件返回
     *
     * @param event
     */
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        try {
            if (event.check(QRCodeScannerActivity.class, mControl.mControlId) && mIsInputText) {
                MDEventBus.getBus().post(new EventQrScanInputResult(event.value, mId, mClass, mIsFrontInput, true));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls setShowSoftInputOnFocus(false) by reflection so focus does not open the keyboard; any
     * failure is swallowed.
     */
    public void disableShowInput(EditText editText) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onWindowInitialized() {
        //是否开启PDA扫码
        mIsPdaScan = util().preferenceManager().get("SPECIAL_SCAN_ENABLED", false);
        if(mIsPdaScan && !mIsPrivateSetting){
            openPdaScan();
        }else{
            openQrScan();
        }
    }

    /**
     * Shows the camera container and hides the scanner field. Without camera permission it asks
     * for it and continues in onRequestPermissionsResult; otherwise it starts the camera at once.
     */
    private void openQrScan(){
        mEtScan.setVisibility(View.GONE);
        mFlContainer.setVisibility(View.VISIBLE);
        mTvUserCamera.setVisibility(View.GONE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionSnackBar.show(this, mRootView, Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    RESULT_REQUEST_CAMERA);
        } else {
            showCamera(true);
        }
    }

    /**
     * Removes whichever camera fragment the isSht switch created, stopping the preview first for
     * CaptureFragment. It then focuses the hidden-keyboard field that receives the hardware
     * scanner's keystrokes.
     */
    private void openPdaScan(){
        if(!OemTypeEnumBiz.isSht()){
            if(captureFragment!=null){
                //移除摄像头扫码fragment
                captureFragment.stopPreview();
                getSupportFragmentManager().beginTransaction().remove(captureFragment).commitAllowingStateLoss();
                captureFragment = null;
            }
        }else{
            //移除仅扫码fragment
            if(tencentQrCodeScanFragment!=null){
                getSupportFragmentManager().beginTransaction().remove(tencentQrCodeScanFragment).commitAllowingStateLoss();
                tencentQrCodeScanFragment = null;
            }
        }
        //editText获取焦点时不弹出输入法
        mEtScan.setShowSoftInputOnFocus(false);
        mEtScan.setVisibility(View.VISIBLE);
        mEtScan.requestFocus();
        mTvUserCamera.setVisibility(View.VISIBLE);
        mFlContainer.setVisibility(View.GONE);
        //监听键盘enter事件回调
        try {
            // Each key event schedules a check 500 ms later, and only Enter ACTION_UP acts on it.
            // Worked example: a handled Enter sets mLastScanTime to 2000, another one that runs at
            // 2400 is dropped (400 <= 500), and one at 2600 is read. Returning false lets the
            // field still take the typed characters.
            mEtScan.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // 延迟0.5秒后再处理enter动作
                    mEtScan.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                                mTvUserCamera.setVisibility(View.GONE);
                                String content = mEtScan.getText().toString();
                                if (mIsScanResult || new Date().getTime() - mLastScanTime <= 500) {
                                    return;
                                }
                                mLastScanTime = new Date().getTime();
                                onQRCodeRead(content.trim());
                            }
                        }
                    }, 500);
                    return false;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RESULT_REQUEST_CAMERA) {
            PermissionSnackBar.dismiss();
            showCamera(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Starts the scanner when permission was granted, and otherwise only shows the no-permission
     * dialog, leaving the container empty.
     */
    private void showCamera(boolean permission) {
        if (permission) {
            showQrScanner();
        } else {
            DeviceUtil.showNoPermissionDialog(this, getString(R.string.need_camera_permission));
        }
    }

    @Override
    public void onCameraNotFound() {

    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onWindowInitialized();
    }

    private void showImageSelectFragment() {
        // Opens the image picker with this class as the source tag; the pick comes back as
        // ImageSelectResultEvent or SelectKnowledgeAndImageEvent and is checked against this
        // class.
        Bundler.imageSelectorActivity(false, 1, true, QRCodeScannerActivity.class, null)
                .mHasVideoFile(false)
                .mShowTakeVideo(false)
                .mSelectedPicPathList(null)
                .start(this);
    }

    /**
     * Posted to the root view so that it runs once layout exists. It adds either the
     * CaptureFragment or, when isSht() is true, the QBarCodeKit fragment into fl_container.
     */
    private void showQrScanner() {
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                //扫码
                if(!OemTypeEnumBiz.isSht()){
                    // The scan type comes from the control's parsed scanIntType when a control is
                    // present, and otherwise from mH5ScanCodeType. It is given both through
                    // setScanType and as the scan_type argument.
                    captureFragment = new CaptureFragment();
                    CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                    captureFragment.setAnalyzeCallback(analyzeCallback);
                    if (mControl != null) {
                        if (mControl.mWorkSheetRowAdvanceSetting == null) {
                            mControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        }
                        mControl.mWorkSheetRowAdvanceSetting.parse();
                        captureFragment.setScanType(mControl.mWorkSheetRowAdvanceSetting.scanIntType);
                        captureFragment.setScanType(mControl.mWorkSheetRowAdvanceSetting.scanIntType);
                        Bundle bundle = new Bundle();
                        bundle.putInt("scan_type", mControl.mWorkSheetRowAdvanceSetting.scanIntType);
                        captureFragment.setArguments(bundle);
                    } else {
                        // Worked example: mH5ScanCodeType BarCode gives type 1, QRCode gives 2,
                        // and All or empty stays 0.
                        int type = 0;
                        if (!TextUtils.isEmpty(mH5ScanCodeType) && !H5ScanCodeType.All.equals(mH5ScanCodeType)) {
                            if (H5ScanCodeType.BarCode.equals(mH5ScanCodeType)) {
                                type = 1;
                            } else if (H5ScanCodeType.QRCode.equals(mH5ScanCodeType)) {
                                type = 2;
                            }
                        }
                        captureFragment.setScanType(type);
                        Bundle bundle = new Bundle();
                        bundle.putInt("scan_type", type);
                        captureFragment.setArguments(bundle);
                    }
                    // replace rather than add, so a repeat call from onRestart swaps the fragment
                    // instead of stacking a second one.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commitAllowingStateLoss();
                }else{
                    // Initialisation is asynchronous; the scan fragment is added only when errCode
                    // is 0, so on failure the container stays empty and only a log line is
                    // written.
                    qBarCodeKit = QBarCodeKit.getInstance();
                    qBarCodeKit.initQBarCodeKit(SECRET_ID, SECRET_KEY, QRCodeScannerActivity.this, new QBarCodeKit.OnSdkKitInitCallback() {
                        @Override
                        public void onInitResult(String errCode,String errMsg) {
                            //0：初始化成功
                            L.d("onInitResult：", "errCode:"+errCode +" errMsg:"+errMsg);
                            if(!TextUtils.isEmpty(errCode) && ("0").equals(errCode)){
                                tencentQrCodeScanFragment = Bundler.tencentQrCodeScanFragment().create();
                                tencentQrCodeScanFragment.setQrCodeScannerActivity(QRCodeScannerActivity.this);
                                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, tencentQrCodeScanFragment).commitAllowingStateLoss();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Bridges camera decodes into onQRCodeRead; the bitmap is not used.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            onQRCodeRead(result);
        }

        @Override
        public void onAnalyzeFailed() {
            onQRCodeNotFoundOnCamImage();
        }
    };

    @Subscribe
    public void eventImageSelectResult(SelectKnowledgeAndImageEvent event) {
        if (event.check(QRCodeScannerActivity.class, null)) {
            onImageSelectResult(event.imageSelectResultEvent);
        }
    }

    @Subscribe
    public void eventQRScanResult(QRCodeScanResultEvent event) {
        hideLoading();
        if (event.mResult != null) {
            String scanResult = event.mResult.getText();
            // When hasMessyCode reports garbled text, the characters are turned back into
            // ISO-8859-1 bytes and decoded as GB18030; if that fails, the original text is kept.
            if (CaptureFragment.hasMessyCode(scanResult)) {
                try {
                    scanResult = new String(scanResult.getBytes("iso-8859-1"), "GB18030");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            onQRCodeRead(scanResult);
        } else {
            showMsg(R.string.no_result_for_scanner);
        }
    }

    @Subscribe
    public void onImageSelectResult(ImageSelectResultEvent event) {
        if (event.check(QRCodeScannerActivity.class, null)) {
            String imagePath = event.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(imagePath)) {
                showLoading();
                QrScanBiz.discernLocalBitmapHasQrCode(this, imagePath);
            }
        }
    }

    /**
     * Last read text; startBtnHandle, intoBtnScanResultActivity and jumpToRowDetailActivity all
     * read it rather than a parameter.
     */
    private String scanResult;

    @Override
    public void onQRCodeRead(String result) {
        result = WorkSheetControlUtils.removeTextUEFF(result);
        L.d("扫码内容",result);
        scanResult = result;
        String finalResult = result;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mComponentBtnListBean != null) {
                    onComponentBtnScanActionResult(finalResult);
                } else {
                    if (!mIsScanResult) {
                        if (mIsH5GetContent) {
                            mIsScanResult = true;
                            MDEventBus.getBus().post(new EventQrScanH5ContentResult(finalResult, mId, false));
                            finish();
                        } else if (mIsInputText) {
                            mIsScanResult = true;
                            MDEventBus.getBus().post(new EventQrScanInputResult(finalResult, mId, mClass, mIsFrontInput, false));
                            finish();
                        } else if (isAddRelevanceRow) {
                            mIsScanResult = true;
                            MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(finalResult, mId, mClass));
                            // For a control with getType() 29 and mEnumDefault 2, scanning goes
                            // on: the latch reopens, tips appear, and after 1500 ms the camera
                            // decoder restarts and the scanner field is cleared for the next code.
                            boolean isMultiRowScanRelevance = (mControl != null) && mControl.getType() == 29 && mControl.mEnumDefault == 2;
                            if (isMultiRowScanRelevance) {
                                mIsScanResult = false;
                                showMultiRelevanceTips();
                                mRootView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (captureFragment != null && captureFragment.getHandler() != null && captureFragment.getHandler() instanceof CaptureActivityHandler) {
                                            ((CaptureActivityHandler) captureFragment.getHandler()).restartPreviewAndDecode();
                                        }
                                        if(mIsPdaScan && mEtScan != null){
                                            mEtScan.setText("");
                                        }
                                    }
                                }, 1500L);
                            } else
                                finish();
                        } else if (mSearchType != 0) {
                            // A non-null array from StringUtil.getParams marks an in-app link, and
                            // decides the branch further below.
                            String[] uris = StringUtil.getParams(Uri.parse(finalResult));

                            // Attendance setup links are handled before anything else. Worked
                            // example: ?action=configAttendance&type=wifi&uniqueId=abc opens
                            // sendWifiActivity("abc") and closes. Text that is not a URL is
                            // skipped quietly here.
                            if (finalResult != null) {
                                URL url1 = null;
                                try {
                                    url1 = new URL(finalResult);
                                    String query = url1.getQuery();
                                    if (query != null && !query.equals("")) {
                                        String[] params = query.split("&");
                                        if (params != null && params.length > 0) {
                                            String actionStr = "";
                                            String typeStr = "";
                                            String uniquestr = "";
                                            for (int i = 0; i < params.length; i++) {
                                                if (params[i].startsWith("action")) {
                                                    actionStr = params[i].substring(params[i].indexOf("=") + 1, params[i].length());
                                                } else if (params[i].startsWith("type")) {
                                                    typeStr = params[i].substring(params[i].indexOf("=") + 1, params[i].length());
                                                } else if (params[i].startsWith("uniqueId")) {
                                                    uniquestr = params[i].substring(params[i].indexOf("=") + 1, params[i].length());
                                                }
                                            }
                                            if (actionStr.equals("configAttendance")) {
                                                if (typeStr.equals("wifi")) {
                                                    Bundler.sendWifiActivity(uniquestr).start(QRCodeScannerActivity.this);
                                                    finish();
                                                    return;
                                                }
                                                if (typeStr.equals("address")) {
                                                    Bundler.sendAddressActivity(uniquestr, 1).start(QRCodeScannerActivity.this);
                                                    finish();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                } catch (MalformedURLException e) {
                                }
                            }

                            if (uris != null) {

                                // In WorkSheetRowMath mode the first element decides between
                                // opening the link and posting it as input; other modes open it in
                                // the in-app browser, which also closes this screen.
                                if (mSearchType == QRSearchType.WorkSheetRowMath) {
                                    if (uris[0] == "work_sheet_share") {
                                        openBrowser(finalResult);
                                        finishView();
                                    } else {
                                        MDEventBus.getBus().post(new EventQrScanInputResult(finalResult, mId, mClass, mIsFrontInput, false));
                                        finish();
                                    }
                                } else {
                                    openBrowser(finalResult);
                                }
                            } else {
                                if (mSearchType == QRSearchType.WorkSheetRowMath) {
                                    MDEventBus.getBus().post(new EventQrScanInputResult(finalResult, mId, mClass, mIsFrontInput, false));
                                    finish();
                                } else {
                                    boolean isHtml = PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", finalResult);
                                    if (mIsPrivateSetting) {//部署设置扫码回调
                                        MDEventBus.getBus().post(new EventPrivateDeploySettingScanResult(mClass, finalResult));
                                    } else if (isHtml) {
                                        mPresenter.getQrCodeEntity(finalResult);
                                    } else {
                                        Bundler.searchActivity(0).mKeywords(finalResult).start(QRCodeScannerActivity.this);
                                    }
                                    finish();
                                }
                            }
                        } else {
                        // The plain read, with no mode asked for. Attendance links behave as
                        // above. Text that is not a URL shows a dialog whose buttons copy the text
                        // or close, and the method returns so the presenter is not called.
                        if(finalResult!=null){
                            URL url1 = null;
                            try {
                                url1 = new URL(finalResult);
                                String query = url1.getQuery();
                                if (query != null && !query.equals("")) {
                                    String[] params = query.split("&");
                                    if (params != null && params.length > 0) {
                                        String actionStr = "";
                                        String typeStr = "";
                                        String uniquestr = "";
                                        for (int i = 0; i < params.length; i++) {
                                            if (params[i].startsWith("action")) {
                                                actionStr = params[i].substring(params[i].indexOf("=") + 1, params[i].length());
                                            } else if (params[i].startsWith("type")) {
                                                typeStr = params[i].substring(params[i].indexOf("=") + 1, params[i].length());
                                            } else if (params[i].startsWith("uniqueId")) {
                                                uniquestr = params[i].substring(params[i].indexOf("=") + 1, params[i].length());
                                            }
                                        }
                                        if (actionStr.equals("configAttendance")) {
                                            if (typeStr.equals("wifi")) {
                                                Bundler.sendWifiActivity(uniquestr).start(QRCodeScannerActivity.this);
                                                finish();
                                                return;
                                            }
                                            if (typeStr.equals("address")) {
                                                Bundler.sendAddressActivity(uniquestr, 1).start(QRCodeScannerActivity.this);
                                                finish();
                                                return;
                                            }
                                        }
                                    }
                                }
                            } catch (MalformedURLException e) {
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(QRCodeScannerActivity.this);
                                builder.title(getResources().getString(R.string.scan_result));
                                builder.content(finalResult);
                                builder.positiveText(getResources().getString(R.string.copy));
                                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        AppUtil.copy(finalResult);
                                        showMsg(R.string.copy_success);
                                        finish();
                                    }
                                });
                                builder.negativeText(getResources().getString(R.string.complete));
                                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        finish();
                                    }
                                });
                                builder.show();
                                return;
                            }
                        }
                        // Any other URL is looked up by the presenter, which answers in
                        // handleScanResult.
                        mPresenter.getQrCodeEntity(finalResult);
                        mIsScanResult = true;
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEventShowRelevanceSucc(EventShowRelevanceSucc event) {
        showRelevanceSnackBar(event.mName);
    }

    private void showRelevanceSnackBar(String content) {
        // An empty name shows the unnamed string in the message, while the title view still gets
        // the raw content.
        String msg = res().getString(R.string.scan_relevance_row_sncakbar, !TextUtils.isEmpty(content) ? content : res().getString(R.string.unnamed));
        Snackbar snackbar = Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
        snackbarLayout.setBackgroundColor(res().getColor(R.color.transparent));
        SnackbarContentLayout layout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
        TextView messageView = snackbarLayout.findViewById(R.id.snackbar_text);
        messageView.setTextColor(res().getColor(R.color.black));
        View view = LayoutInflater.from(snackbarLayout.getContext()).inflate(R.layout.layout_scan_result_snack_bar_icon, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ivIcon.setImageResource(R.drawable.ic_task_finished_v2);
        tvTitle.setText(content);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(view, 0, params);
        // p and marginLayoutParams are one LayoutParams object cast two ways, so the top gravity
        // and the margins (8 dp sides and bottom, 72 dp top) both take effect.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
        int margin = DisplayUtil.dp2Px(this, 8);
        marginLayoutParams.setMargins(margin, com.lorbedor.presentation.util.view.DisplayUtil.dp2Px(72), margin, margin);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        p.gravity = Gravity.TOP;
        snackbarLayout.setLayoutParams(p);
        snackbarLayout.setLayoutParams(marginLayoutParams);
        snackbar.show();
    }

    /**
     * Shown after each linked row while scanning continues: skip is hidden, confirm appears only
     * in front-input mode, and the tip text depends on that mode.
     */
    private void showMultiRelevanceTips() {
        mRlSkip.setVisibility(View.GONE);
        mRlConfirm.setVisibility(mIsFrontInput ? View.VISIBLE : View.GONE);
        mTvOtherTips.setVisibility(View.VISIBLE);
        mTvOtherTips.setText(mIsFrontInput ? R.string.front_input_multiple_relevance_scan_tips : R.string.multiple_relevance_scan_tips);
        checkShowBottomAction();
    }

    private void onComponentBtnScanActionResult(String finalResult) {
        // The passed text is not used; the handler reads scanResult. With a null config nothing
        // happens and the screen stays open.
        if (mComponentBtnListBean.config != null) {
            startBtnHandle(0);
        }
    }

    /**
     * Handles the read in stages: index 0 tries an in-app record link, 1 tries an external link, 2
     * tries text handling. Each stage moves to the next when it does not apply, and falls back to
     * the plain result screen. Example: recordLink 0, otherLink 1, text 0 and a result of hello
     * gives stage 1, no URL match, and then the result screen.
     */
    private void startBtnHandle(int index) {
        if (mComponentBtnListBean.config.recordLink == 1 && mComponentBtnListBean.config.qrCodeIsOpen && index == 0) {
            String[] uris = StringUtil.getParams(Uri.parse(scanResult));
            //应用内记录链接
            if (uris != null) {
                if (uris[0] == "work_sheet_share") {
                    mPresenter.getShareInfoByShareId(uris[1]);
                } else {
                    try {
                        // The elements feed the record screen: 1 is the app id, 3 the row id, 4
                        // the first argument, and 5, when present, the view id. If nothing
                        // matches, the screen stays open.
                        if (uris[0] == "work_sheet_row" && uris.length > 4 && !TextUtils.isEmpty(uris[4])) {
                            Bundler.workSheetRecordDetailFragmentActivity(uris[4], 3, 2)
                                    .mAppId(uris[1])
                                    .mWorkSheetView(uris.length > 5 ? new WorkSheetView(uris[5]) : null)
                                    .mRowId(uris[3])
                                    .mSharedUrl(scanResult)
                                    .start(this);
                            finishView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (mComponentBtnListBean.config.otherLink == 1 && mComponentBtnListBean.config.qrCodeIsOpen || mComponentBtnListBean.config.text != 0) {
                startBtnHandle(1);
            } else {
                intoBtnScanResultActivity();
            }
        } else if (mComponentBtnListBean.config.otherLink == 1 && mComponentBtnListBean.config.qrCodeIsOpen && index <= 1) {
            //符合otherLink
            boolean isHtml = PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", scanResult);
            if (isHtml) {
                Bundler.webViewActivity(scanResult, QRCodeScannerActivity.class, null).start(this);
                finishView();
            } else {
                if (mComponentBtnListBean.config.text != 0) {
                    startBtnHandle(2);
                } else {
                    intoBtnScanResultActivity();
                }
            }
        } else if (mComponentBtnListBean.config.text != 0 && index <= 2) {
            //工作表搜索
            if (mComponentBtnListBean.config.text == 1) {
                mPresenter.getWorkSheetInfoAndIntoSearchActivity(mComponentBtnListBean, scanResult);
            } else if (mComponentBtnListBean.config.text == 2) {
                //工作流
                if (TextUtils.isEmpty(mComponentBtnListBean.processId)) {
                    intoBtnScanResultActivity();
                } else {
                    if (mComponentBtnListBean.config != null && (mComponentBtnListBean.config.clickType == 1 || mComponentBtnListBean.config.clickType == 0)) {
                        mPresenter.startProcessByPbc(mComponentBtnListBean, scanResult, mAppId, mProjectId, mPushId);
                    } else if (mComponentBtnListBean.config != null && mComponentBtnListBean.config.clickType == 2) {
                        new DialogBuilder(this)
                                .title(mComponentBtnListBean.config.confirmMsg)
                                .positiveText(mComponentBtnListBean.config.sureName)
                                .negativeText(mComponentBtnListBean.config.cancelName)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mPresenter.startProcessByPbc(mComponentBtnListBean, scanResult, mAppId, mProjectId, mPushId);
                                    }
                                })
                                .show();
                    }
                }
            }
        } else {
            intoBtnScanResultActivity();
        }
    }

    @Override
    public void intoBtnScanResultActivity() {
        Bundler.customPageBtnQrCodeResultActivity(scanResult).start(this);
        finishView();
    }

    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds shareIds) {
        Bundler.workSheetRecordDetailFragmentActivity(shareIds.worksheetId, 3, 2)
                .mAppId(shareIds.appId).mWorkSheetView(new WorkSheetView(shareIds.viewId))
                .mRowId(shareIds.rowId)
                .mSharedUrl(scanResult)
                .start(this);
        finish();
    }

    private void openBrowser(String result) {
        // Tags the web page as opened from a scan; finishView closes this screen, so callers do
        // not need a separate finish.
        Bundler.webViewActivity(result, getClass(), null)
                .mFromScan(true)
                .start(this);
        finishView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIsH5GetContent && !mIsScanResult) {
            MDEventBus.getBus().post(new EventQrScanH5ContentResult(null, mId, true));
        }
        MDEventBus.getBus().unregister(this);
        mCreatingDialog = null;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void handleScanResult(String scanResult, InvitationQrcodeEntity entity) {
        hideLoading();
        if (entity != null) {
            if (entity.fromType == 0) {
                if (!TextUtils.isEmpty(entity.sourceId) && entity.createAccount != null) {
                    Bundler.contactDetailActivity(entity.createAccount.contactId)
                            .start(this);
                }
                finish();
            } else if (entity.fromType == 1) {
                Bundler.groupDetailActivity(entity.sourceId).start(this);
                finish();
            } else if (entity.fromType == 2) {
                Bundler.newTaskDetailCheckListActivity(entity.sourceId).start(this);
                finish();
            } else if (entity.fromType == 4) {
                openBrowser(scanResult);
                finish();
            } else if (entity.fromType == 5) {
                Bundler.scheduleDetailActivity().scheduleId(entity.sourceId).start(this);
                finish();
            } else {
                openBrowser(scanResult);
                finish();
            }
        } else {
            openBrowser(scanResult);
            finish();
        }
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting, Company company) {
        Bundler.editCompanyCardActivity(0)
                .companyCode(company.companyCode)
                .showVerifyCodeInput(true)
                .companySetting(companySetting)
                .start(this);
    }

    @Override
    public void showLoading() {
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.processing)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        handleCancelDialog();
    }

    /**
     * Outside front-input mode it simply closes with no event. In front-input mode the first scan
     * exits at once with EventCancelScanInput, and later scans ask for confirmation first.
     */
    private void handleCancelDialog() {
        if (mIsFrontInput) {
            if (mIsFirstScan) {
                MDEventBus.getBus().post(new EventCancelScanInput(mClass, mId));
                finishView();
            } else {
                new DialogBuilder(this)
                        .title(R.string.front_input_exit)
                        .positiveColor(res().getColor(R.color.red_progress))
                        .positiveText(R.string.quit)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                MDEventBus.getBus().post(new EventCancelScanInput(mClass, mId));
                                finishView();
                            }
                        }).show();
            }
        } else {
            finishView();
        }
    }


    @Subscribe
    public void onEventSpecialScanChanged(EventSpecialScanChanged event){
        mIsPdaScan = util().preferenceManager().get("SPECIAL_SCAN_ENABLED", false);
        if(mIsPdaScan){
            openPdaScan();
        }else{
            openQrScan();
        }
    }

}
