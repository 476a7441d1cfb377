/*
 * Lists the workflow processes of one app, with an "all" entry first. It reports a back tap or a
 * tapped process to a WorkFlowToDoFilterContainerFragment. initInjector fills argument fields
 * through Bundler and the presenter through the Dagger component. setView builds the placeholder
 * and the adapter, and initData renders the processes held in the mWorkFlowToDoFilterAppProcess
 * argument. mDataList is rebuilt in place by renderAppProcessData and then redrawn with
 * notifyDataSetChanged.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowAppProcessAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowAppProcessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectWorkFlowAppProcessFragment extends BaseFragmentV2 implements ISelectWorkFlowAppProcessView {

	RecyclerView mRecyclerView;
	ImageView mIvBack;
	TextView mTvApkName;
	LinearLayout mFlTop;

	@Inject
	ISelectWorkFlowAppProcessPresenter mPresenter;

	Unbinder unbinder;
	private SelectWorkFlowAppProcessAdapter mAdapter;
	/**
	 * Kept as one instance and only cleared and refilled, because this object is the one passed to
	 * the adapter's constructor in setView.
	 */
	private ArrayList<WorkFlowProcess> mDataList = new ArrayList<>();
	WorkFlowProcess mDefaultEmptyProcess;
	private WorkFlowToDoFilterContainerFragment mContainerCallBack;

	public String mProjectId;
	public String mAppId;
	public HomeApp mSelectedApp;
	WorkFlowToDoFilterAppProcess mWorkFlowToDoFilterAppProcess;

	@Override
	protected void initInjector() {
		Bundler.inject(this);
		DaggerWorkflowModuleComponent.builder()
				.applicationComponent(getAppComponent())
				.build()
				.inject(this);
	}

	@Override
	protected void setView() {
		// Placeholder entry representing "all processes", shown first in the list
		mDefaultEmptyProcess = new WorkFlowProcess();
		mDefaultEmptyProcess.id = "";
		mDefaultEmptyProcess.processName = res().getString(R.string.all);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// mSelectedApp comes from the arguments and stays null if the builder was given none.
		mAdapter = new SelectWorkFlowAppProcessAdapter(mDataList, mSelectedApp);
		mRecyclerView.setAdapter(mAdapter);
		initClick();
	}

	private void initClick() {
		RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// The container is optional here: without setContainerView, a back tap does
				// nothing.
				if (mContainerCallBack != null) {
					mContainerCallBack.onBack();
				}
			}
		});

		mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (mContainerCallBack != null) {
					// Position maps straight into mDataList, so after any render row 0 is the
					// placeholder; e.g. processes P1, P2 give [all, P1, P2], and tapping row 2
					// sends P2.
					mContainerCallBack.onProcessClick(mDataList.get(position));
				}
			}
		});

	}

	@Override
	protected void initData() {
		// Dereferences the mWorkFlowToDoFilterAppProcess argument without a check, so that
		// argument must have been supplied to the builder.
		renderAppProcessData(mWorkFlowToDoFilterAppProcess.mWorkFlowProcesses);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void renderAppProcessData(ArrayList<WorkFlowProcess> processes) {
		// A null list leaves the current rows as they are, while an empty list still yields the
		// single "all" row.
		if (processes != null) {
			// Clearing first stops the placeholder and old processes from piling up across
			// repeated renders.
			mDataList.clear();
			mDataList.add(mDefaultEmptyProcess);
			mDataList.addAll(processes);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_select_workflow_app_process;
	}

	public void setContainerView(WorkFlowToDoFilterContainerFragment containerView) {
		this.mContainerCallBack = containerView;
	}
}
