/*
 * Sets up an email field in a worksheet template, using the injected mTemplateControl. setView
 * links the not-allow-same switch to isUnique, and initData links the submit-confirm switch to
 * mValidate. Each switch takes the stored value before its listener is added. Edits go straight to
 * the template object that getTemplateControl returns.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * 邮箱字段配置页面
 */
public class WorksheetEmailFiledFragment extends BaseFiledFragment {

    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    // 提交时候需要确认
    SwitchButton mSbSubmitConfirm;
    // 不允许重复
    SwitchButton mSbNotAllowSame;
    // 不允许重复
    LinearLayout mLlNotAllowSame;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_email;
    }

    @Override
    protected void setView() {
        super.setView();
        // Setting the state before adding the listener avoids a write-back on load. This needs a
        // non-null mTemplateControl.
        mSbNotAllowSame.setChecked(mTemplateControl.isUnique);
        mSbNotAllowSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.isUnique = isChecked;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The same order applies here: sync first, then listen, so later toggles update mValidate.
        mSbSubmitConfirm.setChecked(mTemplateControl.mValidate);
        mSbSubmitConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mValidate = isChecked;
            }
        });
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.email_address2);
    }

    @Override
    public String getDefaultFiledValue() {
        // Returns the prompt string shown as the field's default value.
        return getString(R.string.input_email_address);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
