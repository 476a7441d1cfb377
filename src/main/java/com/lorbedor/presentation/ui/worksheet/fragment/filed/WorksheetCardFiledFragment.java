/*
 * Edits one field of a worksheet template whose type is one of four choices, stored as 1 to 4 in
 * mTemplateControl.mEnumDefault. That number picks the checked radio button, decides whether the
 * submit-confirm row is shown, and selects the default title and value text. Every switch and
 * radio listener writes straight into the shared mTemplateControl, which getTemplateControl
 * returns, so this class has no separate save step. setView and initData both dereference
 * mTemplateControl, so the injected argument must be set before either of them runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class WorksheetCardFiledFragment extends BaseFiledFragment {
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.sb_submit_confirm)
    SwitchButton mSbSubmitConfirm;
    @BindView(R.id.rb_id)
    DrawableBoundsRadioButton mRbId;
    @BindView(R.id.rb_passport)
    DrawableBoundsRadioButton mRbPassport;
    @BindView(R.id.rb_hk_pass)
    DrawableBoundsRadioButton mRbHkPass;
    @BindView(R.id.rb_tw_pass)
    DrawableBoundsRadioButton mRbTwPass;
    @BindView(R.id.rl_submit_confirm)
    RelativeLayout mRlSubmitConfirm;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();

        // The not-allow-same switch starts from isUnique, and each toggle writes back to it
        // immediately.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
    }

    /**
     * Replaces the title or value only while it still equals one of the four default strings, so
     * text the user typed is kept. The new defaults are read from the already-updated
     * mEnumDefault. Example: the title shows the id_card string and passport is picked, so
     * mEnumDefault becomes 2 and the title becomes the passport string with the cursor at its end.
     */
    private void changeTitleAndValue() {
        if(TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.id_card))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.passport))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.hong_kong_macau_pass))
                || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.taiwan_pass))) {
            mTvFiledTextTitle.setText(getDefaultFiledTitle());
            mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());
        }
        if(TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_id_car))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_passport))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_hk_macau_pass))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_tw_pass))) {
            mTvFiledTextValue.setText(getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Values 3 and 4 also hide the submit-confirm row; a value outside 1 to 4 checks no button
        // and leaves the row as laid out.
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                mRbId.setChecked(true);
                break;
            case 2:
                mRbPassport.setChecked(true);
                break;
            case 3:
                mRbHkPass.setChecked(true);
                mRlSubmitConfirm.setVisibility(View.GONE);
                break;
            case 4:
                mRbTwPass.setChecked(true);
                mRlSubmitConfirm.setVisibility(View.GONE);
                break;
        }
        mSbSubmitConfirm.setChecked(mTemplateControl.mValidate);
        mSbSubmitConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mValidate = isChecked;
            }
        });
        // This listener is attached after the initial selection above, so restoring the saved type
        // does not reset mValidate or rewrite the text fields.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_id:
                        mTemplateControl.mEnumDefault = 1;
                        mRlSubmitConfirm.setVisibility(View.VISIBLE);
                        // For types 1 and 2, mValidate is read again from the switch, which keeps
                        // its last position while types 3 and 4 force mValidate to false. Going
                        // from 3 back to 1 therefore restores the earlier switch choice.
                        mTemplateControl.mValidate = mSbSubmitConfirm.isChecked();
                        break;
                    case R.id.rb_passport:
                        mTemplateControl.mEnumDefault = 2;
                        mRlSubmitConfirm.setVisibility(View.VISIBLE);
                        mTemplateControl.mValidate = mSbSubmitConfirm.isChecked();
                        break;
                    case R.id.rb_hk_pass:
                        mTemplateControl.mEnumDefault = 3;
                        mRlSubmitConfirm.setVisibility(View.GONE);
                        mTemplateControl.mValidate = false;
                        break;
                    case R.id.rb_tw_pass:
                        mTemplateControl.mEnumDefault = 4;
                        mRlSubmitConfirm.setVisibility(View.GONE);
                        mTemplateControl.mValidate = false;
                        break;
                }
                // Skipped when both fields are empty, because then neither holds default text that
                // could be swapped.
                if(!TextUtils.isEmpty(mTvFiledTextTitle.getText().toString())
                        || !TextUtils.isEmpty(mTvFiledTextValue.getText().toString())) {
                    changeTitleAndValue();
                }
            }
        });
    }

    @Override
    public String getDefaultFiledTitle() {
        return getDefaultTitle();
    }

    @Override
    public String getDefaultFiledValue() {
        return getDefaultValue();
    }

    private String getDefaultTitle() {
        String s;
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                s = getString(R.string.id_card);
                break;
            case 2:
                s = getString(R.string.passport);
                break;
            case 3:
                s = getString(R.string.hong_kong_macau_pass);
                break;
            case 4:
                s = getString(R.string.taiwan_pass);
                break;
            // Values outside 1 to 4 fall back to the id_card title, the same as case 1.
            default:
                s = getString(R.string.id_card);
                break;
        }
        return s;
    }

    private String getDefaultValue() {
        String s;
        switch (mTemplateControl.mEnumDefault) {
            case 1:
                s = getString(R.string.input_id_car);
                break;
            case 2:
                s = getString(R.string.input_passport);
                break;
            case 3:
                s = getString(R.string.input_hk_macau_pass);
                break;
            case 4:
                s = getString(R.string.input_tw_pass);
                break;
            // This fallback returns the same input_id_car hint that case 1 returns.
            default:
                s = getString(R.string.input_id_car);
                break;
        }
        return s;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_card;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
