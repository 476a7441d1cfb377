/*
 * Fragment for editing the settings of a rich-text worksheet field, built on BaseFiledFragment.
 * Its views are bound in onCreateView and released in onDestroyView, so they are usable only
 * between those two calls. setView hides the not-allow-same row and the inherited title row, and
 * no default value text is supplied.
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
 * 富文本编辑
 */
public class WorkSheetRichTextFiledDetailFragment extends BaseFiledFragment {
    /**
     * Filled from the argument bundle by the companion Parser.into. Each keeps its previous value
     * when its key is absent.
     */
    String mId;
    Class mClass;
    WorksheetTemplateControl mTemplateControl;

    LinearLayout mLlFiledDesc;
    EditTextWithScrollView mTvFiledDesc;
    LinearLayout mLlNotAllowSame;
    TextView mTvFiledNameTip;
    SwitchButton mSbSubmitConfirm;
    SwitchButton mSbInputMust;
    RelativeLayout mRlInputMust;
    SwitchButton mSbNotAllowSame;

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base class has created the view, so the inherited views exist before this
        // binder runs. The unbinder is kept for onDestroyView.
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

        // A null view throws here and the error is only printed, so any hide step after the
        // failing one is skipped.
        try {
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
        return R.layout.fragment_worksheet_filed_rich_text;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.rich_text);
    }

    @Override
    public String getDefaultFiledValue() {
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
