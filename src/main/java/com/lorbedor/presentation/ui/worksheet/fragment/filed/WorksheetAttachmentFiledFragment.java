/*
 * Edits the settings of an attachment field in a worksheet template: the sort order of files
 * (newest or oldest first), the allowed input type, and the mobile-only capture options. setView
 * reads the WorksheetTemplateControl argument once to fill the switches and checkboxes. It then
 * attaches listeners that write every change straight back into that same control object, which
 * getTemplateControl hands to the caller. Choosing the input type opens a separate activity, and
 * the result comes back as a bus event matched by control ID. Views are bound in onCreateView and
 * released, together with the bus subscription, in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetInputType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetAttachmentFiledFragment extends BaseFiledFragment {

    @Arg
    Class mClass;

    @Arg
    String mId;

    /**
     * The control being edited. Every listener in setView changes this object in place, so the
     * caller sees the edits through getTemplateControl without a separate save step.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.fengexian)
    View mDivider;

    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    @BindView(R.id.ll_select_radio_drop_type)
    LinearLayout mLlSelectRadioDropType;

    @BindView(R.id.db_new_first)
    DrawableBoundsCheckBox mDbNewFirst;

    @BindView(R.id.db_old_first)
    DrawableBoundsCheckBox mDbOldFirst;

    @BindView(R.id.tv_input_type)
    TextView mTvInputType;

    @BindView(R.id.select_input_type)
    RelativeLayout mSelectInputType;

    @BindView(R.id.sb_only_mobile_input)
    SwitchButton mSbOnlyMobileInput;

    @BindView(R.id.rl_only_mobile_input)
    RelativeLayout mRlOnlyMobileInput;

    @BindView(R.id.sb_disable_gally)
    SwitchButton mSbDisableGally;

    @BindView(R.id.rl_disable_gally)
    RelativeLayout mRlDisableGally;

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @BindView(R.id.sb_input_before_show)
    SwitchButton mSbInputBeforeShow;

    @BindView(R.id.rl_input_before_show)
    RelativeLayout mRlInputBeforeShow;

    @BindView(R.id.sb_input_must_submit)
    SwitchButton mSbInputMustSubmit;

    @BindView(R.id.rl_input_must_submit)
    RelativeLayout mRlInputMustSubmit;

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // Injects the @Arg fields before setView reads mTemplateControl. Bus registration is what
        // lets onEventSelectWorkSheetInputType receive the input type picked in the other
        // activity.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after super.onCreateView, which inflates the layout from getLayoutId,
        // so the IDs can be found in rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view field is null, so no listener may touch views past this
        // point.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attachment_filed_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter. All state lives in mTemplateControl and is edited directly.
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // Hides the generic value row, divider, drop-type picker, title row and no-duplicates
        // option of the base field layout. Only the title row is null-checked.
        mLlValue.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mLlSelectRadioDropType.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4.0f), 0, DisplayUtil.dp2Px(4.0f));
        if (mRlTitleFiled != null) {
            mRlTitleFiled.setVisibility(View.GONE);
        }
        mLlNotAllowSame.setVisibility(View.GONE);
        if (mTemplateControl != null) {
            // A stored 0 is normalised to 1, so a fresh control shows and keeps newest first. Any
            // value other than 1 or 2 leaves both boxes as the layout set them.
            if (mTemplateControl.mEnumDefault == 0) {
                mTemplateControl.mEnumDefault = 1;
            }
            if (mTemplateControl.mEnumDefault == 1) {
                mDbNewFirst.setChecked(true);
                mDbOldFirst.setChecked(false);
            } else if (mTemplateControl.mEnumDefault == 2) {
                mDbNewFirst.setChecked(false);
                mDbOldFirst.setChecked(true);
            }
            // These setChecked calls run before the listeners below are attached, so loading
            // stored values never writes back into the control. parseAttachmentStrDefault runs
            // before the two flags are read, so a stored mobile-only shows the scan-input rows.
            refreshInputType();
            mTemplateControl.parseAttachmentStrDefault();
            mSbOnlyMobileInput.setChecked(mTemplateControl.attachmentOnlyMobile);
            mSbDisableGally.setChecked(mTemplateControl.attachmentPhotoDisabled);
            refreshInputBeforeShow();
        }
        mSbInputBeforeShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Creates the advance setting lazily in case the control arrived without one. The
                // flag is stored as the string "1" or "0".
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = isChecked ? "1" : "0";
            }
        });
        mSbInputMustSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same lazy creation as above; this switch fills getsave instead of getinput.
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = isChecked ? "1" : "0";
            }
        });
        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.textScanPhotoDisabled = isChecked;
                refreshStrDefault();
            }
        });
        // Clicks, not checked-change, drive the order choice, so the setChecked calls above never
        // fire it. Each click records 1 or 2 and clears the other box, so the pair acts like radio
        // buttons.
        RxViewUtil.clicks(mDbNewFirst).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.mEnumDefault = 1;
                mDbOldFirst.setChecked(false);
            }
        });
        RxViewUtil.clicks(mDbOldFirst).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.mEnumDefault = 2;
                mDbNewFirst.setChecked(false);
            }
        });
        // Turning mobile-only on shows the QR code image and the two scan-input rows, and rebuilds
        // the preview and strDefault. refreshInputBeforeShow then calls setChecked on those
        // switches, and any change of state fires their listeners, which write getinput and
        // getsave.
        mSbOnlyMobileInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.attachmentOnlyMobile = isChecked;
                mIvQrCode.setVisibility(mTemplateControl.attachmentOnlyMobile ? View.VISIBLE : View.GONE);
                refreshPreviewValue();
                refreshStrDefault();
                refreshInputBeforeShow();
            }
        });
        // Records photo-disabled and rebuilds strDefault from both flags.
        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.attachmentPhotoDisabled = isChecked;
                refreshStrDefault();
            }
        });
        // Opens the input type picker with this control. The choice comes back through
        // onEventSelectWorkSheetInputType, not as an activity result.
        RxViewUtil.clicks(mSelectInputType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.setWorkSheetAttachmentInputTypeActivity(mTemplateControl)
                        .start(getActivity());
            }
        });
    }

    /**
     * Shows the two scan-input rows only when mobile-only is on, and loads their states from
     * needAddScanInput and needMustSubmit. When mobile-only is off the rows are hidden but the
     * stored advance settings are left as they were.
     */
    private void refreshInputBeforeShow() {
        if (mTemplateControl.attachmentOnlyMobile) {
            mRlInputBeforeShow.setVisibility(View.VISIBLE);
            mRlInputMustSubmit.setVisibility(View.VISIBLE);
            mSbInputBeforeShow.setChecked(mTemplateControl.needAddScanInput());
            mSbInputMustSubmit.setChecked(mTemplateControl.needMustSubmit());
        } else {
            mRlInputBeforeShow.setVisibility(View.GONE);
            mRlInputMustSubmit.setVisibility(View.GONE);
        }

    }

    /**
     * Example: photo disabled on and mobile-only off gives "10"; both on gives "11". Both digits
     * are rebuilt each time, so a change to either flag keeps the other digit current.
     */
    private void refreshStrDefault() {
        // strDefault holds two flags: photo-disabled digit followed by only-mobile digit
        String strDefaultLeft = mTemplateControl.attachmentPhotoDisabled ? "1" : "0";
        String strDefaultRight = mTemplateControl.attachmentOnlyMobile ? "1" : "0";
        mTemplateControl.strDefault = strDefaultLeft + strDefaultRight;
    }

    @Subscribe
    public void onEventSelectWorkSheetInputType(EventSelectWorkSheetInputType event) {
        // Every subscriber of this event type receives it, so events for other controls are
        // dropped by comparing mControlId. Only mEnumDefault2 is copied from the event's control.
        if (event.mControl != null && event.mControl.mControlId.equals(mTemplateControl.mControlId)) {
            mTemplateControl.mEnumDefault2 = event.mControl.mEnumDefault2;
            refreshInputType();
        }
    }

    private void refreshInputType() {
        // Maps mEnumDefault2 to its label. 0 means no limit and hides the mobile-only and
        // disable-gallery rows; 1 (photo), 2 (video) and 3 (video or photo) all show them. Any
        // other value changes nothing, keeping the previous label and row visibility.
        switch (mTemplateControl.mEnumDefault2) {
            case 0: {
                mTvInputType.setText(R.string.not_limit);
                mRlOnlyMobileInput.setVisibility(View.GONE);
                mRlDisableGally.setVisibility(View.GONE);
                break;
            }
            case 1: {
                mTvInputType.setText(R.string.worksheet_take_photo);
                mRlOnlyMobileInput.setVisibility(View.VISIBLE);
                mRlDisableGally.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                mTvInputType.setText(R.string.worksheet_record_video);
                mRlOnlyMobileInput.setVisibility(View.VISIBLE);
                mRlDisableGally.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                mTvInputType.setText(R.string.worksheet_video_or_photo);
                mRlOnlyMobileInput.setVisibility(View.VISIBLE);
                mRlDisableGally.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The field preview shows an add-file prompt prefixed with "+ " in place of a value.
        mTvFiledTextValue.setText("+ " + getString(R.string.task_add_file));
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.attachment);
    }


    @Override
    public String getDefaultFiledValue() {
        // Attachments have no text default, so the default value is empty.
        return "";
    }


    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

}
