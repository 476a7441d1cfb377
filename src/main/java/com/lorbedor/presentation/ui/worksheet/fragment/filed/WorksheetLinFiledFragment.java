/*
 * A worksheet field fragment that shows only a title. setView hides the base value input and value
 * preview, sets a fixed tip text and restyles the title preview as a centred, padded label.
 * Bundler injects the arguments in initInjector, and views are bound in onCreateView and released
 * in onDestroyView. getTemplateControl returns the injected template control unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class WorksheetLinFiledFragment extends BaseFiledFragment {

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.tv_filed_name_tip)
    TextView mTvFiledNameTip;

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mTvValuePreview.setVisibility(View.GONE);
        mTvFiledNameTip.setText(R.string.landline_title);
        // Gives the title preview a gray background with 8 dp left and right padding and 4 dp top
        // and bottom padding.
        mTvTitlePreview.setBackgroundResource(R.drawable.shape_gray_bg3);
        mTvTitlePreview.setPadding(DisplayUtil.dp2Px(8), DisplayUtil.dp2Px(4), DisplayUtil.dp2Px(8), DisplayUtil.dp2Px(4));

        // The cast requires the title preview's parent to be a RelativeLayout. The rule edits move
        // the preview from the top edge to the vertical centre and give it 16 dp side margins.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitlePreview.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = DisplayUtil.dp2Px(16);
        layoutParams.rightMargin = DisplayUtil.dp2Px(16);
        // Setting the edited params again makes the view request a new layout, so the changed
        // rules and margins take effect.
        mTvTitlePreview.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_line;
    }

    @Override
    public String getDefaultFiledTitle() {
        // The default title is empty, so no preset title text is offered for this field.
        return "";
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound TextView and base views once the view is destroyed. This needs
        // onCreateView to have run first, or unbinder is still null.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
