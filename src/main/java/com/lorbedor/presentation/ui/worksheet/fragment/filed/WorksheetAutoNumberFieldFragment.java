/*
 * Edits an auto-number field of a worksheet template, which is either plain numbering
 * (mEnumDefault 0, preview "1") or a fixed-digit code (mEnumDefault 1, with the digit count in
 * mEnumDefault2). initInjector injects the Bundler arguments and registers for bus events. setView
 * hides base rows this field type lacks and shows the stored mode. Radio changes and the picked
 * digit count are written straight into mTemplateControl, the object getTemplateControl returns,
 * so the edits live there and not in fragment fields. Tapping the digit row opens a picker
 * activity, whose choice comes back as an EventAutoNumberDigitSelected.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventAutoNumberDigitSelected;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetAutoNumberFieldFragment extends BaseFiledFragment {
    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.rb_auto_number)
    DrawableBoundsRadioButton mRbAutoNumber;
    @BindView(R.id.rb_custom_num_digit)
    DrawableBoundsRadioButton mRbCustomNumDigit;
    @BindView(R.id.rg_num_style)
    RadioGroup mRgNumStyle;
    @BindView(R.id.ll_num_style)
    LinearLayout mLlNumStyle;
    @BindView(R.id.tv_digit_name)
    TextView mTvDigitName;
    @BindView(R.id.tv_digit_num)
    TextView mTvDigitNum;
    @BindView(R.id.rl_custom_digit)
    LinearLayout mRlCustomDigit;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @Arg
    String mId;
    @Arg
    Class mClass;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    Unbinder unbinder;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.auto_number);
    }

    @Override
    public String getDefaultFiledValue() {
        // Matches the preview text that refreshAutoNumChecked sets for plain numbering.
        return "1";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected void initInjector() {
        // Arguments must be injected before setView runs, because refreshChecked reads
        // mTemplateControl at once.
        Bundler.inject(this);
        // The registration lasts for the whole fragment and is paired with the unregister in
        // onDestroy, not tied to the view lifecycle.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_num_filed_detail;
    }

    @Override
    protected void setView() {
        super.setView();
        // The value row, the required switch and the unique switch do not apply here; the preview
        // shows in mTvFiledTextValue.
        mLlValue.setVisibility(View.GONE);
        mRlInputMust.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        // This runs before the listener is attached, so the setChecked calls inside do not reach
        // the listener; refreshChecked calls the refresh methods itself.
        refreshChecked();
        mRgNumStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_auto_number:
                        refreshAutoNumChecked();
                        break;
                    case R.id.rb_custom_num_digit:
                        refreshCustomNumChecked();
                        break;
                    default:
                        break;
                }
            }
        });
        initClick();
    }

    /**
     * Wires the click that opens the digit picker.
     */
    private void initClick() {
        RxViewUtil.clicks(mRlCustomDigit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The current digit count is passed so the picker starts on it. The result
                        // comes back through onDigitSelected, not as an activity result.
                        Bundler.selectAutoNumberDigitActivity(mTemplateControl.mEnumDefault2).start(getActivity());
                    }
                });
    }

    private void refreshAutoNumChecked() {
        mTvFiledTextValue.setText("1");
        // Writing 0 into the shared control switches the field to plain numbering, and the chosen
        // digit count in mEnumDefault2 is kept.
        mTemplateControl.mEnumDefault = 0;
        mRlCustomDigit.setVisibility(View.GONE);
    }

    private void refreshCustomNumChecked() {
        mTemplateControl.mEnumDefault = 1;
        mRlCustomDigit.setVisibility(View.VISIBLE);
        // no digit count chosen yet: fall back to 6 digits
        if (mTemplateControl.mEnumDefault2 == 0) {
            mTemplateControl.mEnumDefault2 = 6;
        }
        refreshCustomNum();
    }

    private void refreshChecked() {
        // A stored value other than 0 or 1 leaves both buttons unchecked and the preview as the
        // base class set it.
        switch (mTemplateControl.mEnumDefault) {
            case 0:
                mRbAutoNumber.setChecked(true);
                refreshAutoNumChecked();
                break;
            case 1:
                mRbCustomNumDigit.setChecked(true);
                refreshCustomNumChecked();
                break;
            default:
                break;
        }
    }

    private void refreshCustomNum() {
        mTvDigitNum.setText(getString(R.string.digit_num_format, mTemplateControl.mEnumDefault2));
        // The preview is the code AutoNumUtils builds for the number "1" at the chosen digit
        // count. With the fallback of 6, both the label and the preview reflect 6 digits.
        mTvFiledTextValue.setText(AutoNumUtils.autoGenericCode("1", mTemplateControl.mEnumDefault2));
    }

    @Subscribe
    public void onDigitSelected(EventAutoNumberDigitSelected eventAutoNumberDigitSelected) {
        // The picked count is applied whatever the mode is; mEnumDefault stays unchanged, and the
        // label and preview are refreshed at once.
        mTemplateControl.mEnumDefault2 = eventAutoNumberDigitSelected.numDigit;
        refreshCustomNum();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views through the generated binder, which fills both base and subclass fields
        // on the view that the base inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view, base fields included, after the base has torn down its view.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all logic for this editor runs in the fragment.
        return null;
    }
}
