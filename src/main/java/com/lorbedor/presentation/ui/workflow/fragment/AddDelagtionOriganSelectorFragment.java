/*
 * Shows the list of Company entries received as arguments and lets the user pick one. A pick marks
 * that entry selected and hands it to a container callback. initInjector runs Bundler.inject for
 * the mCanSelectControls argument. setView clears every selected flag, gives the adapter that list
 * and wires the item click, which records the choice, re-marks the flags and calls
 * goToSelectRulesFragment. Views are bound in onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.OriganSelectorAdapter;
import com.lorbedor.presentation.ui.workflow.view.IAddDelecationOriganSelectorContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class AddDelagtionOriganSelectorFragment extends BaseFragmentV2 {

    /**
     * Must be non-null by the time setView runs, because resetSelected iterates it straight away;
     * refreshSelected changes the isSelected flags of these same objects.
     */
    ArrayList<Company> mCanSelectControls;

    RecyclerView mRecyclerView;
    LinearLayout mLlRoot;

    Unbinder unbinder;
    private Company mSlectedControl;
    private OriganSelectorAdapter mAdapter;
    private IAddDelecationOriganSelectorContainer mContainerView;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

        // Clears flags left on these Company objects so no row starts out marked; this runs before
        // the adapter receives the list.
        resetSelected();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OriganSelectorAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mCanSelectControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes mCanSelectControls directly by the clicked position, which assumes the
                // adapter's rows follow the same order as this list.
                mSlectedControl = mCanSelectControls.get(position);
                refreshSelected();
                // mContainerView is called without a null check, so setContainerView must be
                // called before the first item click.
                mContainerView.goToSelectRulesFragment(mSlectedControl);
            }
        });

        // Consumes clicks on the root so they don't fall through to views beneath
        RxViewUtil.clicks(mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
    }

    private void resetSelected() {
        for (Company company : mCanSelectControls) {
            company.isSelected = false;
        }
    }

    /**
     * Compares companyId with equals, so every entry sharing the chosen id is flagged and all
     * others are cleared; e.g. ids A, B, C with B chosen gives false, true, false, then
     * notifyDataSetChanged redraws the rows.
     */
    private void refreshSelected() {
        for (Company company : mCanSelectControls) {
            if (company.companyId.equals(mSlectedControl.companyId)) {
                company.isSelected = true;
            } else {
                company.isSelected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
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
        // Clears the bound view fields; the unbinder throws if used twice, so this pairs with
        // exactly one bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null, so this screen gives the base class no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_delegation_origan;
    }

    public void setContainerView(IAddDelecationOriganSelectorContainer containerView) {
        this.mContainerView = containerView;
    }
}
