/*
 * A worksheet field fragment that lets the user pick between a star bar and a level row, stored in
 * the template control's mEnumDefault as 1 or 2. Bundler injects the arguments in initInjector,
 * and views are bound in onCreateView and released in onDestroyView. setView hides the base value
 * row and registers the radio listener. initData then checks the button that matches the stored
 * value, which fires that listener when setView has already run.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class WorksheetLevelFiledFragment extends BaseFiledFragment {

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;

    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.ll_level)
    LinearLayout mLlLevel;
    @BindView(R.id.rb_type1)
    DrawableBoundsRadioButton mRbType1;
    @BindView(R.id.rb_type2)
    DrawableBoundsRadioButton mRbType2;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        // Each change writes the choice back into the template control, so the object returned by
        // getTemplateControl reflects the selected button.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_type1) {
                    mTemplateControl.mEnumDefault = 1;
                    mLlLevel.setVisibility(View.GONE);
                    mStarBar.setVisibility(View.VISIBLE);
                } else {
                    mTemplateControl.mEnumDefault = 2;
                    mStarBar.setVisibility(View.GONE);
                    mLlLevel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Any value other than 1 selects the second button. A stored 0 checks rb_type2, the
        // listener then writes 2, and the control ends up holding 2. mTemplateControl must be
        // non-null by this point.
        if (mTemplateControl.mEnumDefault == 1) {
            mRbType1.setChecked(true);
        } else {
            mRbType2.setChecked(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_level;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.grade);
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
        // Binding runs against the view returned by the base, so every id bound here must exist in
        // the layout named by getLayoutId. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view references after the hierarchy is torn down, so the fragment holds
        // no destroyed views.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
