/*
 * Fragment for editing the settings of a signature worksheet field, built on BaseFiledFragment.
 * Views are bound in onCreateView and released in onDestroyView, so they are valid only between
 * those calls. setView hides the inherited value and title rows plus the not-allow-same row. The
 * default title and value texts come from string resources.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;

import in.workarounds.bundler.Bundler;

/**
 * 签名
 */
public class WorkSheetSignatureFiledDetailFragment extends BaseFiledFragment {
    /**
     * Filled from the argument bundle by the companion Parser.into. Each keeps its previous value
     * when its key is absent.
     */
    String mId;
    Class mClass;
    WorksheetTemplateControl mTemplateControl;
    EditTextWithScrollView mTvFiledDesc;
    RelativeLayout mRlInputMust;
    SwitchButton mSbInputMust;
    View mVDivider;
    LinearLayout mLlFiledDesc;
    TextView mTvFiledTextValueTitle;
    TextView mTvFiledNameTip;
    SwitchButton mSbSubmitConfirm;
    LinearLayout mLlNotAllowSame;
    SwitchButton mSbNotAllowSame;

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view exists, so the inherited views are bound first. The unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void setView() {
        super.setView();
        // The three hides run in order inside one try. If an earlier view is null, the later hides
        // are skipped and the error is only printed.
        try {
            mLlValue.setVisibility(View.GONE);
            mLlNotAllowSame.setVisibility(View.GONE);
            mRlTitleFiled.setVisibility(View.GONE);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_signature;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.signature_filed);
    }

    @Override
    public String getDefaultFiledValue() {
        // Unlike the rich-text field, this field supplies a default value text.
        return getString(R.string.add_signature_filed);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
