/*
 * Shows the WorkflowFiledLogEntity items passed in as arguments in a vertical list beneath a title
 * bar with a back button. The list and an account name arrive in the @Arg fields through
 * Bundler.inject and go to WorkflowProgressFiledLogAdapter in setView; nothing here reloads them.
 * Views are bound with ButterKnife once the base class has inflated the layout, and they are
 * released in onDestroyView. Back clicks are forwarded to whichever IProgressFragmentView the host
 * registered through the setter.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressFiledLogAdapter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkflowProgressFiledLogFragment extends BaseFragmentV2 {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_bg_app)
    RelativeLayout mRlBgApp;

    @Arg
    ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;
    @Arg
    String mAccountName;

    private WorkflowProgressFiledLogAdapter mAdapter;

    /**
     * Set by the host through setIProgressFragmentView and may stay null, so every use is
     * null-checked.
     */
    private IProgressFragmentView mIProgressFragmentView;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.common_filter_fragment;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // No code here reloads the entries, so refreshing is switched off.
        mRefreshLayout.setEnabled(false);
        mRlBgApp.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reads the @Arg fields, so they must already have been filled from the arguments.
        mAdapter = new WorkflowProgressFiledLogAdapter(getContext(), mWorkflowFiledLogEntities, mAccountName);
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mIProgressFragmentView != null) {
                            mIProgressFragmentView.back();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.modify_content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class has just created; the Unbinder is kept so
        // onDestroyView can clear the references.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views once its view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    public void setIProgressFragmentView(IProgressFragmentView IProgressFragmentView) {
        mIProgressFragmentView = IProgressFragmentView;
    }
}
