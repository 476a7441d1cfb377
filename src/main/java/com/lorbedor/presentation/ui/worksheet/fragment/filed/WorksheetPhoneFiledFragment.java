/*
 * Edits one phone-number field of a worksheet template: a radio choice between mobile (type 3) and
 * landline, a switch for mValidate and a switch for isUnique. All of these write straight into the
 * WorksheetTemplateControl argument. initInjector fills the three @Arg fields from the fragment's
 * arguments. mTemplateControl must be set before setView or initData run, since both dereference
 * it without a null check. getDefaultFiledTitle and getDefaultFiledValue pick placeholder strings
 * from the type, and the radio listener swaps these into the inherited title and value views while
 * they still show the other kind's defaults.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorksheetPhoneFiledFragment extends BaseFiledFragment {

    /**
     * Filled by Bundler.inject from the arguments; a field stays null when its argument was not
     * supplied.
     */
    @Arg
    Class mClass;

    @Arg
    String mId;

    /**
     * Changed in place by every listener below; nothing here copies it.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.rb_phone)
    DrawableBoundsRadioButton mRbPhone;
    @BindView(R.id.rb_landline)
    DrawableBoundsRadioButton mRbLandline;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.sb_submit_confirm)
    SwitchButton mSbSubmitConfirm;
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
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Type 3 is phone (mobile); any other checked id sets type 4, landline. Only an empty
            // name or the other kind's name is renamed, so a typed title stays.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_phone) {
                    mTemplateControl.mType = 3;
                    if (TextUtils.isEmpty(mTemplateControl.mControlName) || TextUtils.equals(mTemplateControl.mControlName, getString(R.string.landline)))
                        mTemplateControl.mControlName = getString(R.string.phone_mobile);
                } else {
                    mTemplateControl.mType = 4;
                    if (TextUtils.isEmpty(mTemplateControl.mControlName) || TextUtils.equals(mTemplateControl.mControlName, getString(R.string.phone_mobile)))
                        mTemplateControl.mControlName = getString(R.string.landline);
                }
                mTvFiledTextTitle.setText(!TextUtils.isEmpty(getTemplateControl().mControlName) ? getTemplateControl().mControlName : getDefaultFiledTitle());
                // Example: after switching from landline to mobile with the value view still
                // showing the landline input hint, the value text is non-empty, so
                // changeTitleAndValue replaces that hint with the mobile one.
                if (!TextUtils.isEmpty(mTvFiledTextTitle.getText().toString())
                        || !TextUtils.isEmpty(mTvFiledTextValue.getText().toString())) {
                    changeTitleAndValue();
                }
            }
        });

        mSbSubmitConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mValidate = isChecked;
            }
        });
        // Set before the listener is attached, so loading the saved flag does not pass through the
        // listener.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
    }

    /**
     * Replaces text only when it equals a stock default of either kind, so text the user typed
     * stays. After each replacement the cursor moves to the end of the new text. Example: the
     * title reads the landline string while the type is now 3, so the title becomes the
     * register_phone_num string.
     */
    private void changeTitleAndValue() {
        if (TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.register_phone_num)) || TextUtils.equals(mTvFiledTextTitle.getText().toString(), getString(R.string.landline))) {
            mTvFiledTextTitle.setText(getDefaultFiledTitle());
            mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());
        }
        if (TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_phone_number))
                || TextUtils.equals(mTvFiledTextValue.getText().toString(), getString(R.string.input_landline_number))) {
            mTvFiledTextValue.setText(getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }
    }

    /**
     * Checking a radio button fires the group listener, which rewrites mType and a default
     * mControlName.
     * This runs before super.initData() so the base class reads the values the listener settled
     * on. Any type other than 3 is normalised to 4.
     */
    @Override
    protected void initData() {
        if (mTemplateControl.mType == 3) {
            mRbPhone.setChecked(true);
        } else {
            mRbLandline.setChecked(true);
        }
        super.initData();
        mSbSubmitConfirm.setChecked(mTemplateControl.mValidate);
    }

    @Override
    public String getDefaultFiledTitle() {
        // Any type other than 3 counts as landline, matching the two-way split in the radio
        // listener and initData.
        return (mTemplateControl.mType == 3) ? getString(R.string.register_phone_num) : getString(R.string.landline);
    }

    @Override
    public String getDefaultFiledValue() {
        // Picks the value view's hint text; changeTitleAndValue compares against both hints to
        // detect untouched text.
        return (mTemplateControl.mType == 3) ? getString(R.string.input_phone_number) : getString(R.string.input_landline_number);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_phone;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    /**
     * Returns the live argument object, not a copy, so the radio listener's read through it sees
     * the edits made just before.
     */
    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

}
