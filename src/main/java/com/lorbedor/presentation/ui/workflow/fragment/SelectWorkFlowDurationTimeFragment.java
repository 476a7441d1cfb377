/*
 * Shows a list of six duration values with a back button, for a parent
 * WorkFlowCompleteFilterContainerFragment. setView fills mDataList with 1 through 6, passes it
 * with the injected mSelectedDurationType to the adapter, and then wires the clicks. A tapped row
 * sends its value to the container's onDurationSelected, and the back icon calls the container's
 * onBack. Both clicks do nothing until setContainerView has supplied the container.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowDurationTimeAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkFlowDurationTimeFragment extends BaseFragmentV2 {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector, and must be set before
     * setView passes it to the adapter.
     */
    @Arg
    int mSelectedDurationType;

    Unbinder unbinder;

    public ArrayList<Integer> mDataList = new ArrayList<>();

    private SelectWorkFlowDurationTimeAdapter mAdapter;
    private WorkFlowCompleteFilterContainerFragment mContainerView;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Clearing first keeps the list at exactly six entries when setView runs again on the same
        // instance.
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
        }
        mDataList.add(1);
        mDataList.add(2);
        mDataList.add(3);
        mDataList.add(4);
        mDataList.add(5);
        mDataList.add(6);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWorkFlowDurationTimeAdapter(mDataList, mSelectedDurationType);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainerView != null) {
                            mContainerView.onBack();
                        }
                    }
                });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter position indexes mDataList directly, so position 0 sends 1 and
                // position 5 sends 6.
                if (mContainerView != null) {
                    mContainerView.onDurationSelected(mDataList.get(position));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the view returned by the superclass, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_workflow_duration_time;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setContainerView(WorkFlowCompleteFilterContainerFragment containerView) {
        mContainerView = containerView;
    }

}
