/*
 * Base for screens that edit one worksheet template control, which subclasses supply through
 * getTemplateControl. initData copies the control's name, hint, description, required flag and
 * title-field flag into the editors and switches. The listeners added in setView write each edit
 * straight back into that same control, which getResultTemplate returns. Title and value edits
 * also update the preview text views, and the required flag appends a red asterisk to the title
 * preview. mSbInputMust and mTvFiledDesc are only assigned in setView, so initData skips them if
 * it runs before setView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.view.IEditFiledView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public abstract class BaseFiledFragment extends BaseFragmentV2 implements IEditFiledView {

    /**
     * Found in the hosting activity's view tree rather than by the binder, so it stays null if the
     * activity has no such view.
     */
    SwitchButton mSbInputMust;
    LinearLayout mLLTitle;
    SwitchButton mSbIsTitleFiled;
    RelativeLayout mRlTitleFiled;
    /**
     * Looked up from the fragment's root view in setView; null when the layout lacks them.
     */
    private LinearLayout mLlFiledDesc;
    private EditText mTvFiledDesc;
    LinearLayout mLlValue;
    EditText mTvFiledTextTitle;
    EditText mTvFiledTextValue;
    TextView mTvTitlePreview;
    DrawableBoundsTextView mTvValuePreview;
    public abstract WorksheetTemplateControl getTemplateControl();
    public abstract String getDefaultFiledTitle();

    public abstract String getDefaultFiledValue();

    /**
     * Local copy of the required flag that decides whether updateMustBeStatus adds the asterisk.
     */
    private boolean mIsMustBe = false;
    private boolean mIsTitleFiled = false;

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        return getTemplateControl();
    }

    @Override
    protected void initData() {
        mIsMustBe = getTemplateControl().isRequiredResult();
        // An mAttribute of 1 marks the control as the title field; the switch listener writes 1 or
        // 0 back.
        mIsTitleFiled = getTemplateControl().mAttribute == 1;

        if (mSbInputMust != null)
            mSbInputMust.setChecked(getTemplateControl().isRequiredResult());
        if (mSbIsTitleFiled != null)
            mSbIsTitleFiled.setChecked(mIsTitleFiled);

        // An empty control name falls back to the subclass default. If the title watcher is
        // already attached, this setText also stores the name and refreshes the preview.
        mTvFiledTextTitle.setText(!TextUtils.isEmpty(getTemplateControl().mControlName) ? getTemplateControl().mControlName : getDefaultFiledTitle());
        // 重新设置FiledName后，将光标移动到新文本到最后
        mTvFiledTextTitle.setSelection(mTvFiledTextTitle.getText().length());
        if (mTvFiledTextValue != null) {
            mTvFiledTextValue.setText(!TextUtils.isEmpty(getTemplateControl().mHint) ? getTemplateControl().mHint : getDefaultFiledValue());
            mTvFiledTextValue.setSelection(mTvFiledTextValue.getText().length());
        }
        if(mTvFiledDesc != null){
            mTvFiledDesc.setText(getTemplateControl().mDesc);
        }
    }

    @Override
    protected void setView() {
        mSbInputMust = getActivity().findViewById(R.id.sb_input_must);
        mTvFiledTextTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateMustBeStatus(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                getTemplateControl().mControlName = s.toString();
            }

        });

        // Only attached when the value row exists and is visible at this moment; later visibility
        // changes do not add the watcher.
        if (mTvFiledTextValue != null && mLlValue != null && mLlValue.getVisibility() == View.VISIBLE) {
            mTvFiledTextValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the control has a default and attachmentOnlyMobile is set, the preview
                    // shows the scan-input text instead of what was typed.
                    if (!TextUtils.isEmpty(getTemplateControl().strDefault)) {
                        if (getTemplateControl().attachmentOnlyMobile) {
                            mTvValuePreview.setText(R.string.scan_input);
                        } else {
                            if (mTvValuePreview != null)
                                mTvValuePreview.setText(s);
                        }
                    } else {
                        if (mTvValuePreview != null)
                            mTvValuePreview.setText(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // For controls whose mType is 33, the typed value is not saved as the hint.
                    if (getTemplateControl().mType != 33)
                        getTemplateControl().mHint = s.toString();
                }
            });
        }

        if (mSbInputMust != null) {
            mSbInputMust.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The flag is updated before the preview is redrawn, so the asterisk matches
                    // the new state.
                    mIsMustBe = isChecked;
                    updateMustBeStatus(mTvTitlePreview.getText().toString());
                    getTemplateControl().mRequired = isChecked;
                }
            });
        }

        if (mSbIsTitleFiled != null) {
            mSbIsTitleFiled.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mIsTitleFiled = isChecked;
                    getTemplateControl().mAttribute = mIsTitleFiled ? 1 : 0;
                }
            });
        }

        // Any failure while finding or wiring the description views is printed and skipped,
        // leaving description editing inactive.
        try {
            if (getView() != null) {
                mLlFiledDesc = getView().findViewById(R.id.ll_filed_desc);
                mTvFiledDesc = getView().findViewById(R.id.tv_filed_desc);
                if (mTvFiledDesc != null) {
                    mTvFiledDesc.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            getTemplateControl().mDesc = s.toString();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same preview rule as the value watcher, but shows the stored hint instead of
     * live input.
     */
    public void refreshPreviewValue() {
        if (!TextUtils.isEmpty(getTemplateControl().strDefault)) {
            if (getTemplateControl().attachmentOnlyMobile) {
                mTvValuePreview.setText(R.string.scan_input);
            } else {
                if (mTvValuePreview != null)
                    mTvValuePreview.setText(getTemplateControl().mHint);
            }
        } else {
            if (mTvValuePreview != null)
                mTvValuePreview.setText(getTemplateControl().mHint);
        }
    }

    /**
     * When required, "Name" becomes "Name *", and a red span covers only the last character
     * (positions 5 to 6 of 6). When not required, text ending in "*" (such as "Name *") is
     * replaced by the title editor's text, which drops the marker. An empty msg also takes this
     * path, because lastIndexOf returns -1, which equals length minus 1.
     */
    private void updateMustBeStatus(String msg) {
        if (mIsMustBe) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(msg + " *");
            ForegroundColorSpan func = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(func, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitlePreview.setText(spannableString);
        } else {
            if (msg.lastIndexOf("*") == msg.length() - 1) {
                msg = mTvFiledTextTitle.getText().toString();
            }
            mTvTitlePreview.setText(msg);
        }
    }
}
