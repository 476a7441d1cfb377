/*
 * Drives the settings screen for a worksheet text field. Each switch and radio button is copied
 * from the shared WorksheetTemplateControl and then mirrored back into it. setView first puts the
 * model's flags onto the switches, then attaches listeners that write every change straight into
 * the model. Those listeners create the advance-setting object when it is missing. Turning
 * scan-only input on or off runs refreshInputBeforeShow, which shows or hides the scan rows and
 * clears the fetch flags when scanning is off. refreshStrDefault packs the two scan flags into
 * strDefault. The scan type is picked in a separate activity and comes back through an event-bus
 * subscription.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTextScanType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * There is no presenter, so mTemplateControl holds all editable state, and it must be non-null by
 * the time setView and initData run because both dereference it without a check.
 */
public class TextFiledDetailFragment extends BaseFiledFragment {

    /**
     * Each annotated field is filled by ButterKnife.bind in onCreateView and nulled again by
     * unbind in onDestroyView, so none of them may be used outside that window.
     */
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_filed_name_tip)
    TextView mTvFiledNameTip;
    @BindView(R.id.rb_single_line)
    DrawableBoundsRadioButton mRbSingleLine;
    @BindView(R.id.rb_multiple_line)
    DrawableBoundsRadioButton mRbMultipleLine;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_select_radio_drop_type)
    LinearLayout mLlSelectRadioDropType;
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.sb_only_mobile_input_title)
    TextView mSbOnlyMobileInputTitle;
    @BindView(R.id.sb_only_mobile_input)
    SwitchButton mSbOnlyMobileInput;
    @BindView(R.id.rl_only_mobile_input)
    RelativeLayout mRlOnlyMobileInput;
    @BindView(R.id.tv_scan_type)
    TextView mTvScanType;
    @BindView(R.id.select_scan_type)
    RelativeLayout mSelectScanType;
    @BindView(R.id.sb_disable_gally)
    SwitchButton mSbDisableGally;
    @BindView(R.id.rl_disable_gally)
    RelativeLayout mRlDisableGally;
    @BindView(R.id.sb_disable_hand_input)
    SwitchButton mSbDisableHandInput;
    @BindView(R.id.rl_disable_hand_input)
    RelativeLayout mRlDisableHandInput;
    @BindView(R.id.sb_input_before_show)
    SwitchButton mSbInputBeforeShow;
    @BindView(R.id.rl_input_before_show)
    RelativeLayout mRlInputBeforeShow;
    @BindView(R.id.sb_input_must_submit)
    SwitchButton mSbInputMustSubmit;
    @BindView(R.id.rl_input_must_submit)
    RelativeLayout mRlInputMustSubmit;
    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;
    @BindView(R.id.tv_filed_desc)
    EditTextWithScrollView mTvFiledDesc;
    @BindView(R.id.ll_filed_desc)
    LinearLayout mLlFiledDesc;

    Class mClass;
    String mId;
    /**
     * Kept from onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * This model is edited in place by every listener, and getTemplateControl hands out this same
     * object.
     */
    WorksheetTemplateControl mTemplateControl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration here is undone in onDestroyView, and the subscription is plain, so a
        // scan-type choice posted while the fragment is not registered never reaches
        // onEventSelectTextScanType.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // The gallery row made visible here is hidden again by refreshInputBeforeShow whenever
        // textOnlyScan is false.
        mRlOnlyMobileInput.setVisibility(View.VISIBLE);
        //是否禁止从相册选取
        mRlDisableGally.setVisibility(View.VISIBLE);
        // parseTextStrDefault runs before textOnlyScan and textScanPhotoDisabled are read below,
        // the same order refreshInputBeforeShow keeps.
        mTemplateControl.parseTextStrDefault();
        mSbOnlyMobileInput.setChecked(mTemplateControl.textOnlyScan);
        mSbDisableGally.setChecked(mTemplateControl.textScanPhotoDisabled);
        mIvQrCode.setVisibility(mTemplateControl.textOnlyScan ? View.VISIBLE : View.GONE);
        // Called before any listener below is attached, so the setChecked calls it makes cannot
        // echo values back into the model on first display.
        refreshInputBeforeShow();
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mTemplateControl.isUnique = b;
            }
        });

        // Only the two known radio ids change mEnumDefault: single line stores 0 and multiple line
        // stores 1, and any other id leaves it untouched.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_single_line:
                        mTemplateControl.mEnumDefault = 0;
                        break;
                    case R.id.rb_multiple_line:
                        mTemplateControl.mEnumDefault = 1;
                        break;
                }
            }
        });
        mSbInputBeforeShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each writer repeats this lazy creation so that the first toggle on a control
                // with no advance setting still has somewhere to store its "1" or "0" string.
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = b ? "1" : "0";
            }
        });
        mSbInputMustSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = b ? "1" : "0";
            }
        });
        mSbOnlyMobileInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The model is updated first because the three refresh calls all read
                // textOnlyScan. Turning it on shows the QR icon plus the five scan rows, and
                // turning it off hides them and zeroes getsave and getinput.
                mTemplateControl.textOnlyScan = b;
                mIvQrCode.setVisibility(mTemplateControl.textOnlyScan ? View.VISIBLE : View.GONE);
                refreshPreviewValue();
                refreshStrDefault();
                refreshInputBeforeShow();
            }
        });
        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // strDefault is rebuilt at once so it never lags the flag. For example, photo
                // disabled with scan-only on gives "11".
                mTemplateControl.textScanPhotoDisabled = b;
                refreshStrDefault();
            }
        });
        mSbDisableHandInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.dismanual = b ? "1" : "0";
            }
        });
        RxViewUtil.clicks(mSelectScanType)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes the current scan type, or 0 when there is no advance setting yet.
                        // The user's choice comes back as an EventSelectTextScanType event, not as
                        // an activity result.
                        Bundler.selectTextScanInputTypeActivity(mTemplateControl.mWorkSheetRowAdvanceSetting == null ? 0 : mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType)
                                .start(getActivity());
                    }
                });
    }

    /**
     * Shows the scan rows and syncs their switches and label from the model when scan-only input
     * is on. Otherwise it hides those rows and forces getsave and getinput to "0".
     */
    private void refreshInputBeforeShow() {
        if (mTemplateControl.textOnlyScan) {
            mSelectScanType.setVisibility(View.VISIBLE);
            mRlDisableGally.setVisibility(View.VISIBLE);
            mRlDisableHandInput.setVisibility(View.VISIBLE);
            mRlInputBeforeShow.setVisibility(View.VISIBLE);
            mRlInputMustSubmit.setVisibility(View.VISIBLE);

            mSbInputBeforeShow.setChecked(mTemplateControl.needAddScanInput());
            mSbInputMustSubmit.setChecked(mTemplateControl.needMustSubmit());
            mTemplateControl.parseTextStrDefault();
            mSbOnlyMobileInput.setChecked(mTemplateControl.textOnlyScan);
            mSbDisableGally.setChecked(mTemplateControl.textScanPhotoDisabled);

            // With no advance setting, the scan-type label and the hand-input switch keep whatever
            // they showed before.
            if (mTemplateControl.mWorkSheetRowAdvanceSetting != null) {
                mTemplateControl.mWorkSheetRowAdvanceSetting.parse();
                // Types 0, 1 and 2 map to no limit, one-dimensional code and QR code. Any other
                // value leaves the label text unchanged.
                if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 0) {
                    mTvScanType.setText(R.string.scan_type_no_limit);
                } else if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 1) {
                    mTvScanType.setText(R.string.scan_type_one_d_code);
                } else if (mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType == 2) {
                    mTvScanType.setText(R.string.scan_type_qr_code);
                }
                mSbDisableHandInput.setChecked(mTemplateControl.mWorkSheetRowAdvanceSetting.disableHandInput);
            }
        } else {
            mSelectScanType.setVisibility(View.GONE);
            mRlDisableGally.setVisibility(View.GONE);
            mRlDisableHandInput.setVisibility(View.GONE);
            mRlInputBeforeShow.setVisibility(View.GONE);
            mRlInputMustSubmit.setVisibility(View.GONE);

            // The hidden switches cannot be seen or changed, so their flags are zeroed here rather
            // than left on. dismanual and the scan type are not reset.
            if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            }
            mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = "0";
            mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = "0";
        }
    }

    /**
     * Receives the type chosen in the scan-type activity, stores it in the model and redraws the
     * scan rows.
     */
    @Subscribe
    public void onEventSelectTextScanType(EventSelectTextScanType eventSelectTextScanType) {
        if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
            mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        }
        // Both the int and the string form are kept in step; for example, choosing type 2 stores 2
        // and "2".
        mTemplateControl.mWorkSheetRowAdvanceSetting.scanIntType = eventSelectTextScanType.mCurrentType;
        mTemplateControl.mWorkSheetRowAdvanceSetting.scantype = String.valueOf(eventSelectTextScanType.mCurrentType);
        refreshInputBeforeShow();
    }

    /**
     * Builds a two-character strDefault: the first character is the photo-disabled flag and the
     * second is the scan-only flag. Gallery allowed with scan-only on gives "01", and both off
     * gives "00".
     */
    private void refreshStrDefault() {
        String s1 = mTemplateControl.textScanPhotoDisabled ? "1" : "0";
        String s2 = mTemplateControl.textOnlyScan ? "1" : "0";
        mTemplateControl.strDefault = s1 + s2;
    }

    @Override
    protected void initData() {
        super.initData();
        // A control arriving with type 1 is rewritten to type 2 before the screen uses it.
        if (mTemplateControl.mType == 1) {
            mTemplateControl.mType = 2;
        }
        // mEnumDefault 0 checks single line and 1 checks multiple line. Any other value leaves
        // both radio buttons unchecked.
        if (mTemplateControl.mEnumDefault == 0) {
            mRbSingleLine.setChecked(true);
        } else if (mTemplateControl.mEnumDefault == 1) {
            mRbMultipleLine.setChecked(true);
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.text_box);
    }

    @Override
    public String getDefaultFiledValue() {
        // The prompt depends on textOnlyScan of the control returned by
        // getTemplateControl.
        return getString(getTemplateControl().textOnlyScan ? R.string.scan_input : R.string.input_text_value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release exactly the views bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released before the bus registration made in initInjector is removed.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_filed_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
