/*
 * Shows the members of a folder as a selectable list and reports the chosen member ids to a
 * ProjectFilterChangeListener as one comma-separated string. initInjector reads the arguments into
 * mFolderId and the starting mChargeIds before Dagger supplies the presenter. setView parses those
 * ids into mSelectChargeIds and wires the refresh, back and item-click handlers, while initData
 * and pull-to-refresh ask the presenter for the folder's members, which are shown through
 * renderTaskCharges. Each click toggles both the member's mIsSelected flag and its id in
 * mSelectChargeIds, then reports the whole selection, and setChargeIds lets the host merge more
 * ids in after creation.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectFilterChargerAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterChargerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectFilterChargerFragment extends BaseFragmentV2 implements IProjectFilterChargerView {

    Unbinder unbinder;
    /**
     * These are the rows shown by the adapter, and renderTaskCharges replaces this list with the
     * one the presenter returns.
     */
    private ArrayList<TaskMember> mDataList = new ArrayList<>();
    /**
     * Holds the selected contact ids without duplicates and in the order chosen. Clicks report
     * this list, not mChargeIds.
     */
    private ArrayList<String> mSelectChargeIds = new ArrayList<>();

    ImageView mIvBack;
    FrameLayout mFlTop;
    View mVDivider;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSw;
    TextView mTvEmpty;

    @Inject
    IPresenterFilterChargePresenter mPresenter;

    private ProjectFilterChangeListener mFilterChangerListener;
    private ProjectFilterChargerAdapter mAdapter;
    public String mFolderId;
    /**
     * Holds the comma-separated ids of the members selected at start. It is filled from the
     * arguments or by setChargeIds, and clicks never rewrite it.
     */
    public String mChargeIds;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter_charger;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject reads this fragment's arguments into mFolderId and mChargeIds.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }
    @Override
    protected void setView() {
        if (!TextUtils.isEmpty(mChargeIds)) {
            // Ids are trimmed and deduplicated, so "a, b,a" yields [a, b].
            String[] split = mChargeIds.split(",");
            for (String assignId : split) {
                if (!mSelectChargeIds.contains(assignId.trim())) {
                    mSelectChargeIds.add(assignId.trim());
                }
            }
        }

        mSw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getFolderCharges(mFolderId);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new ProjectFilterChargerAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mFilterChangerListener != null) {
                    mFilterChangerListener.goBack();
                }
            }
        });

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's flag drives the display, while the id list below is toggled on its own
                // and is not derived from the flags.
                mDataList.get(position).mIsSelected = !mDataList.get(position).mIsSelected;
                mAdapter.notifyDataSetChanged();

                if (mSelectChargeIds.contains(mDataList.get(position).contactId)) {
                    mSelectChargeIds.remove(mDataList.get(position).contactId);
                } else {
                    mSelectChargeIds.add(mDataList.get(position).contactId);
                }
                if (mFilterChangerListener != null) {
                    // The list's toString gives "[a, b]", and stripping brackets and spaces yields
                    // "a,b". An empty selection yields an empty string.
                    mFilterChangerListener.onChargesChanged(mSelectChargeIds.toString()
                            .replace("[", "")
                            .replace("]","")
                            .replace(" ", ""));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the members for mFolderId, the same call the refresh listener repeats.
        mPresenter.getFolderCharges(mFolderId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView, so they are null after this.
        unbinder.unbind();
    }

    private void showRefreshing(final boolean isRefreshing) {
        mSw.post(new Runnable() {
            public void run() {
                mSw.setRefreshing(isRefreshing);
            }
        });
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Stops the refresh spinner so a failed load does not leave it spinning.
        mSw.setRefreshing(false);
    }

    @Override
    public void renderTaskCharges(List<TaskMember> data) {
        mSw.setRefreshing(false);

        // An empty or null result hides the list, shows the empty text and returns before
        // mDataList changes, so the previous rows are kept.
        if (data == null || data.size() == 0) {
            mSw.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            mSw.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
        }

        // The cast requires the presenter to pass an ArrayList, and any other List type throws
        // ClassCastException here.
        mDataList = (ArrayList<TaskMember>) data;

        // Selection marks are rebuilt from the original mChargeIds string, not from later clicks.
        // Each id is trimmed before comparison, so "a, b" matches "b".
        if (!TextUtils.isEmpty(mChargeIds)) {
            String[] split = mChargeIds.split(",");
            for (String assignId : split) {
                for (TaskMember taskMember : data) {
                    if (taskMember.contactId.equals(assignId.trim())) {
                        taskMember.mIsSelected = true;
                    }
                }
            }
        }

        // The adapter is handed the new list because it was built around the earlier one.
        mAdapter.setDataList(mDataList);
    }

    public void setFilterChangeListener(ProjectFilterChangeListener listener) {
        mFilterChangerListener = listener;
    }

    /**
     * Merges the given ids into the selection: each trimmed id is added if absent, and every
     * matching member loaded so far is marked. Ids already selected are never removed. The adapter
     * is refreshed only once setView has created it; before that, setView picks the ids up when it
     * parses mChargeIds.
     */
    public void setChargeIds(String chargeIds) {
        mChargeIds = chargeIds;
        if (!TextUtils.isEmpty(mChargeIds)) {
            String[] split = mChargeIds.split(",");
            for (String assignId : split) {
                if (!mSelectChargeIds.contains(assignId.trim())) {
                    mSelectChargeIds.add(assignId.trim());
                }
                for (TaskMember taskMember : mDataList) {
                    if (taskMember.contactId.equals(assignId.trim())) {
                        taskMember.mIsSelected = true;
                    }
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.setDataList(mDataList);
        }
    }
}
