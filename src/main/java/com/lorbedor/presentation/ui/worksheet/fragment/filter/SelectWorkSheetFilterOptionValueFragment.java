/*
 * Lists the options of a worksheet control and reports the keys of the selected options to a
 * container after each tap. setView first builds options for type-28 controls. It then marks the
 * options whose keys appear in the existing filter item's values and hands the control's option
 * list to the adapter. The adapter and this fragment share that list, so toggling isSelected on it
 * is what the adapter redraws. Back and confirm taps go to the container, which must be set
 * through setContainerView beforehand.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetFilterOptionAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectWorkSheetFilterOptionValueFragment extends BaseFragmentV2 {
    /**
     * Required: setView reads it without a null check, and its mOptions list is modified in place.
     */
    WorksheetTemplateControl mControl;

    WorkSheetFilterItem mWorkSheetFilterItem;

    boolean mShowBack;

    ImageView mIvBack;
    TextView mBtnConfirm;
    RecyclerView mRecyclerView;

    Unbinder unbinder;
    private IAddWorkSheetFilterConditionContainer mContainerView;
    private SelectWorkSheetFilterOptionAdapter mAdapter;


    //默认多选
    boolean mIsMulitipleSelect = true;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_filter_option_value;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        initClick();
        //控件类型 28：按等级生成选项
        if (mControl.mType == 28 || mControl.mSourceControlType == 28) {
            // Options are rebuilt on each call, replacing the control's list. With mEnumDefault
            // other than 1 the count is fixed at 10, so keys run "1" to "10". With 1,
            // parseSeekBarSetting runs first and mMaxProgress sets the count; for example, 5 gives
            // keys "1" to "5".
            mControl.mOptions = new ArrayList<>();
            if (mControl.mEnumDefault == 1) {
                mControl.parseSeekBarSetting();
            }
            int max = mControl.mEnumDefault == 1 ? mControl.mMaxProgress : 10;
            for (int i = 1; i <= max; i ++) {
                TaskProjectOption option = new TaskProjectOption();
                option.key = String.valueOf(i);
                // The label is formatted from a string resource with the grade number i.
                option.value = getString(R.string.relation_grade_seek_bar, i);
                mControl.mOptions.add(option);
            }
        }

        //标记已经选择的选项
        if (mWorkSheetFilterItem != null) {
            // With no stored values, every option is cleared. With a null filter item, the flags
            // already on the options are kept.
            if (mWorkSheetFilterItem.values == null || mWorkSheetFilterItem.values.isEmpty()) {
                for (TaskProjectOption option : mControl.mOptions) {
                    option.isSelected = false;
                }
            } else {
                // An option is selected when its key equals any stored value. For example, values
                // ["2"] against keys "1", "2", "3" selects only the second option and clears the
                // others.
                for (TaskProjectOption option : mControl.mOptions) {
                    option.isSelected = false;
                    for (String value : mWorkSheetFilterItem.values) {
                        if (option.key.equals(value)) {
                            option.isSelected = true;
                        }
                    }
                }
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWorkSheetFilterOptionAdapter(mControl.mOptions);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mIsMulitipleSelect) {
                    //多选
                    mControl.mOptions.get(position).isSelected = !mControl.mOptions.get(position).isSelected;
                } else {
                    //单选
                    for (TaskProjectOption taskProjectOption : mControl.mOptions) {
                        // Keys are compared rather than positions, so an option sharing the tapped
                        // key keeps its flag. Toggling afterwards means a second tap on the
                        // selected option leaves nothing selected.
                        if (!taskProjectOption.key.equals(mControl.mOptions.get(position).key)) {
                            taskProjectOption.isSelected = false;
                        }
                    }
                    mControl.mOptions.get(position).isSelected = !mControl.mOptions.get(position).isSelected;
                }
                // The whole list is redrawn because a single-choice tap can change several rows.
                mAdapter.notifyDataSetChanged();
                // The container gets the full current selection after each tap, not just the
                // change. This needs setContainerView to have been called.
                mContainerView.setValues(getOptionValues());
            }
        });
    }

    /**
     * Collects the keys of selected options in list order and returns an empty list when none are
     * selected. For example, the first and third of keys "1", "2", "3" selected gives ["1", "3"].
     */
    private ArrayList<String> getOptionValues() {
        ArrayList<String> optionValues = new ArrayList<>();
        //查找是否有选中的
        for (TaskProjectOption taskProjectOption : mControl.mOptions) {
            if (taskProjectOption.isSelected) {
                optionValues.add(taskProjectOption.key);
            }
        }
        return optionValues;
    }

    private void initClick() {
        // These handlers call mContainerView without a null check, so the container must be set
        // before these buttons are tapped.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.createFilterAndDismiss();
            }
        });

    }

    @Override
    protected void initData() {
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the inflated root fills the three view fields that setView dereferences.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Unbinding a second time throws, so this pairs with the single
        // bind in onCreateView.
        unbinder.unbind();
    }

}
