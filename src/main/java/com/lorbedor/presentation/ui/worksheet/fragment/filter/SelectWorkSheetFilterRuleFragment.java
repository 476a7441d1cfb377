/*
 * Shows the filter rules that can apply to one worksheet control and reports the chosen rule to
 * its container. initInjector() copies the arguments from the bundle and onCreateView() binds the
 * views. setView() then builds mFilterTypes from the control's rule type and control type, hands
 * the list to the adapter, and picks a starting position. Tapping a row selects it and asks the
 * container to open the value input step, while the confirm button commits the rule at mPosition
 * and asks the container to create the filter and close. Both click handlers call the container
 * set through setContainerView().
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetFilterRuleAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectWorkSheetFilterRuleFragment extends BaseFragmentV2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Argument filled by Bundler.inject in initInjector(); it stays true when the bundle does not
     * carry it.
     */
    @Arg
    boolean mShowBack = true;
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    WorkSheetFilterItem mWorkSheetFilterItem;

    /**
     * Receives navigation and result calls; it is set from outside through setContainerView().
     */
    private IAddWorkSheetFilterConditionContainer mContainerView;

    /**
     * Rule category read from the control. It picks the switch branch in setView() and is passed
     * on to the adapter and the container.
     */
    private int mRuleType;
    /**
     * Filter rule codes in display order. Adapter row positions index into this list.
     */
    private ArrayList<Integer> mFilterTypes = new ArrayList<>();
    /**
     * Code of the last tapped rule. It starts at 0, and that value goes to the adapter before any
     * selection is made.
     */
    private int mSelectedType = 0;
    /**
     * Index into mFilterTypes that the confirm button commits.
     */
    private int mPosition;

    private SelectWorkSheetFilterRuleAdapter mAdapter;

    /**
     * Set in onCreateView() and used in onDestroyView() to clear the bound views.
     */
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // Copies the @Arg values from the arguments bundle onto the fields, so setView() can read
        // mControl.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; this fragment calls its container directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_work_sheet_filter_rule;
    }

    /**
     * Requires the mControl argument. The list depends on the control's rule type, on its type or
     * source type, and on flags such as mEnumDefault.
     */
    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        initClick();

        mRuleType = mControl.getFilterRuleTypeByType();
        // Controls of type 30 are filtered by the type of their source control
        int mControlType = mControl.mType == 30
                ? mControl.mSourceControlType : mControl.mType;
        // Each case appends rule codes in the order they are shown on screen. A rule type outside
        // 1 to 9 matches no case and adds nothing, leaving the list empty.
        switch (mRuleType) {
            case 1:
                if (mControlType == 29) {
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    // When isConfigEncryReule() is true, this branch offers only the codes 2, 6, 7
                    // and 8.
                    if (!mControl.isConfigEncryReule()) {
                        mFilterTypes.add(29);
                        mFilterTypes.add(1);
                        mFilterTypes.add(5);
                        mFilterTypes.add(3);
                        mFilterTypes.add(9);
                        mFilterTypes.add(4);
                        mFilterTypes.add(10);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                }
                break;
            case 2:
                mFilterTypes.add(11);
                mFilterTypes.add(2);
                mFilterTypes.add(6);
                mFilterTypes.add(13);
                mFilterTypes.add(15);
                mFilterTypes.add(16);
                mFilterTypes.add(14);
                mFilterTypes.add(12);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            case 3://选择类型
                if (mControlType == 19
                        || mControlType == 23
                        || mControlType == 24) {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(11);
                    mFilterTypes.add(12);
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    mFilterTypes.add(51);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else if (mControlType == 26) {
                    mFilterTypes.add(26);
                    mFilterTypes.add(27);
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);

                    // An mEnumDefault of 1 adds code 28; any other value adds 51 instead. The same
                    // choice recurs for control types 27 and 48.
                    if (mControl.mEnumDefault == 1) {
                        mFilterTypes.add(28);
                    } else {
                        mFilterTypes.add(51);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                    // System fields get two extra rules
                    if (mControl.checkIsSystemFiled()) {
                        mFilterTypes.add(41);
                        mFilterTypes.add(42);
                    }
                } else if (mControlType == 27) {
                    mFilterTypes.add(26);
                    mFilterTypes.add(27);
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(11);
                    mFilterTypes.add(12);
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    if (mControl.mEnumDefault == 1) {
                        mFilterTypes.add(28);
                    } else {
                        mFilterTypes.add(51);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else if (mControlType == 48) {
                    mFilterTypes.add(26);
                    mFilterTypes.add(27);
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    if (mControl.mEnumDefault == 1) {
                        mFilterTypes.add(28);
                    } else {
                        mFilterTypes.add(51);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else if (mControlType == 28) {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else {
                    // Example: control type 9 gives 26, 27, 51, 2, 6, 7, 8, and control type 10
                    // gives 26, 27, 2, 6, 28, 7, 8.
                    mFilterTypes.add(26);
                    mFilterTypes.add(27);
                    if (mControlType == 9 || mControlType == 11) {
                        mFilterTypes.add(51);
                    }
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    if (mControlType == 10) {
                        mFilterTypes.add(28);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                }
                break;
            case 4:
                // Unlike the other cases, this one tests mType and mSourceControlType directly
                // rather than mControlType, so a match in either field counts.
                if (mControl.mType == 14
                        || mControl.mType == 21
                        || mControl.mSourceControlType == 14
                        || mControl.mSourceControlType == 21) {
                    mFilterTypes.add(8);
                    mFilterTypes.add(7);
                } else if (mControl.mType == 36
                        || mControl.mSourceControlType == 36) {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                } else {
                    mFilterTypes.add(8);
                    mFilterTypes.add(7);
                }
                break;

            case 5:
                mFilterTypes.add(17);
                mFilterTypes.add(18);
                mFilterTypes.add(35);
                mFilterTypes.add(33);
                mFilterTypes.add(36);
                mFilterTypes.add(34);
                mFilterTypes.add(31);
                mFilterTypes.add(32);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            case 6:
                mFilterTypes.add(24);
                mFilterTypes.add(25);
                // An mEnumDefault of 1 adds 51 after 24 and 25, and a value of 2 adds 28 before 7;
                // any other value adds neither. For example, 2 gives 24, 25, 26, 27, 28, 7, 8.
                if (mControl.mEnumDefault == 1) {
                    mFilterTypes.add(51);
                }
                mFilterTypes.add(26);
                mFilterTypes.add(27);
                if (mControl.mEnumDefault == 2) {
                    mFilterTypes.add(28);
                }
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            case 7:
                mFilterTypes.add(24);
                mFilterTypes.add(25);
                mFilterTypes.add(51);
                mFilterTypes.add(11);
                mFilterTypes.add(12);
                mFilterTypes.add(7);
                mFilterTypes.add(8);

                break;

            // Rule types 8 and 9 share the same two codes, 7 and 8.
            case 8:
            case 9:
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the list itself together with the starting selected code, the
        // control and the rule type.
        mAdapter = new SelectWorkSheetFilterRuleAdapter(mFilterTypes, mSelectedType, mControl, mRuleType);
        mRecyclerView.setAdapter(mAdapter);

        // A tap moves the highlight and goes straight on to value input, so the confirm button is
        // not used on this path.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPosition = position;
                mSelectedType = mFilterTypes.get(position);
                mAdapter.setSelectedType(mSelectedType);
                mContainerView.goToInputValueFragment(mRuleType, mSelectedType, mControl);
            }
        });
        // When the container's getAddFilterType() is 0, this preselects code 51 if it is offered,
        // otherwise the first code. It sets mPosition and the container's rule type but not the
        // adapter highlight. Example: the list 26, 27, 51, 2, 6, 7, 8 gives mPosition 2.
        if (mContainerView != null && mContainerView.getAddFilterType() == 0) {
            if (mFilterTypes.contains(51)) {
                mPosition = mFilterTypes.indexOf(51);
                mContainerView.setRuleType(51);
            } else {
                mPosition = 0;
                mContainerView.setRuleType(mFilterTypes.get(0));
            }
        }
        // Highlights the rule of the filter being edited and points mPosition at it, so confirming
        // without a click commits that rule.
        if (mWorkSheetFilterItem != null) {
            for (Integer i : mFilterTypes) {
                // i is unboxed to int here, so the codes are compared by value.
                if (i == mWorkSheetFilterItem.filterType) {
                    mAdapter.setSelectedType(i);
                    // indexOf returns the first match. Each case adds any given code at most once,
                    // so this is the position of i.
                    mPosition = mFilterTypes.indexOf(i);
                }
            }
        }
    }

    private void initClick() {
        // The back click returns to the previous step through the container.
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContainerView.goBack();
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Commits the rule at mPosition. That is the preselected default, the
                        // edited filter's rule or the last tapped row, whichever was set most
                        // recently.
                        mSelectedType = mFilterTypes.get(mPosition);
                        mContainerView.setRuleType(mSelectedType);
                        mContainerView.createFilterAndDismiss();
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so that onDestroyView() can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView(); this runs after the base class teardown.
        unbinder.unbind();
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
