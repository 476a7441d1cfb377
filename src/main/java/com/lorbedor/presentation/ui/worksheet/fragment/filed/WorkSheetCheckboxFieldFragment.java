/*
 * Edits a checkbox control in a worksheet template, reusing BaseFiledFragment's view flow with its
 * own layout, a default title taken from resources, and no value row. onCreateView lets the parent
 * inflate the view and then binds the title text and the switch. onDestroyView releases those
 * bindings after the parent's teardown.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class WorkSheetCheckboxFieldFragment extends BaseFiledFragment {
    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.checkbox_control);
    }

    @Nullable
    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Nullable
    @Override
    public String getDefaultFiledValue() {
        // The default value is an empty string rather than null, even though the method is marked
        // nullable.
        return "";
    }

    @Override
    protected void setView() {
        super.setView();
        // This runs after super.setView, so the value row, a view owned by the base class, ends up
        // hidden for checkboxes whatever the parent did with it.
        mLlValue.setVisibility(View.GONE);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that super.onCreateView inflated; unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_checkbox;
    }

    Unbinder unbinder;
    String mId;
    Class mClass;
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;
}
