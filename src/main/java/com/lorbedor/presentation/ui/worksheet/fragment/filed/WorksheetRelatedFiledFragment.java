/*
 * Edits one worksheet template control as a "relevance" field, whose only setting is which of six
 * radio buttons is chosen. Bundler.inject fills mClass, mId and mTemplateControl from the fragment
 * arguments, and ButterKnife binds the views in onCreateView. setView hides the base field's parts
 * this kind does not use and installs a listener that writes a code into
 * mTemplateControl.mEnumDefault. initData reads that code back to check the matching button.
 * Because the listener changes the shared control object directly, getTemplateControl hands the
 * current choice to whoever collects the fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

public class WorksheetRelatedFiledFragment extends BaseFiledFragment {

    /**
     * These three come from the arguments bundle. setView's listener and initData read
     * mTemplateControl without a null check, so the fragment must be created with a template
     * control.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    DrawableBoundsRadioButton mRbAll;
    DrawableBoundsRadioButton mRbTask;
    DrawableBoundsRadioButton mRbProject;
    DrawableBoundsRadioButton mRbSchedule;
    DrawableBoundsRadioButton mRbApplyList;
    DrawableBoundsRadioButton mRbWorksheet;
    RadioGroup mRadioGroup;
    DrawableBoundsTextView mTvHint;
    LinearLayout mLlNotAllowSame;
    RelativeLayout mRlTitleFiled;
    View mDivider;

    @Override
    protected void initInjector() {
        // Copies the argument bundle built by WorksheetRelatedFiledFragmentBundler into the three
        // fields above, and has to run before initData reads mTemplateControl.
        Bundler.inject(this);
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.relevance);
    }

    /**
     * After the base setup, hides the value row, the divider, the not-allow-same row and the title
     * row, leaving the preview text and the radio group.
     */
    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);

        mLlNotAllowSame.setVisibility(View.GONE);

        mRlTitleFiled.setVisibility(View.GONE);

        mTvValuePreview.setBackground(null);
        // Drops the preview background and keeps only vertical padding of 4dp, converted to pixels
        // for the screen density, with no horizontal padding.
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4.0F), 0, DisplayUtil.dp2Px(4.0F));

        // Each change of the checked button overwrites mEnumDefault at once, so there is no
        // separate save step for this field.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // No button writes the code 4. An id not listed leaves mEnumDefault as it was.
                switch (checkedId) {
                    case R.id.rb_all:
                        mTemplateControl.mEnumDefault = 0;
                        break;
                    case R.id.rb_task:
                        mTemplateControl.mEnumDefault = 1;
                        break;
                    case R.id.rb_project:
                        mTemplateControl.mEnumDefault = 2;
                        break;
                    case R.id.rb_schedule:
                        mTemplateControl.mEnumDefault = 3;
                        break;
                    case R.id.rb_apply_list:
                        mTemplateControl.mEnumDefault = 5;
                        break;
                    case R.id.rb_worksheet:
                        mTemplateControl.mEnumDefault = 6;
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The label becomes "+ " followed by the relevance title string.
        mTvFiledTextValue.setText("+ " + getDefaultFiledTitle());
        // Mirrors the listener's mapping in reverse. If the listener is already set, checking a
        // button fires it, and it writes back the same code, so the value does not change.
        switch (mTemplateControl.mEnumDefault) {
            case 0:
                mRbAll.setChecked(true);
                break;
            case 1:
                mRbTask.setChecked(true);
                break;
            case 2:
                mRbProject.setChecked(true);
                break;
            case 3:
                mRbSchedule.setChecked(true);
                break;
            case 5:
                mRbApplyList.setChecked(true);
                break;
            case 6:
                mRbWorksheet.setChecked(true);
                break;
            // Any other code, 4 included, leaves no button checked.
            default:
                break;
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // This field needs no presenter.
        return null;
    }

    @Override
    public String getDefaultFiledValue() {
        // The default value of this field is the empty string.
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_related;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder so onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone, so they must not be used
        // after this call.
        unbinder.unbind();
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        // Returns the same object the radio listener mutates, so callers see the latest selection.
        return mTemplateControl;
    }
}
