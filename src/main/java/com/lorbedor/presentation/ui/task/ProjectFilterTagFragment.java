/*
 * Shows a selectable filter list in one of two modes chosen by the isSelectColor argument: project
 * tags fetched through the presenter, or custom options supplied from outside. setView builds the
 * adapter for the active mode, initData requests tags in tag mode, and the presenter answers
 * through updateTagList. A row tap flips that item's selected flag in the shared list, reports it
 * to the ProjectFilterChangeListener and redraws the list; without a listener, taps still toggle
 * rows but nobody is told.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SelectCustomProjectFilterTagAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectFilterTagFragment extends BaseFragmentV2 implements ITaskTagFilterView {

    public static final String TAG = "ProjectFilterTagFragment";

    /**
     * Filled from the fragment arguments; true selects tag mode and false selects custom option
     * mode.
     */
    @Arg boolean isSelectColor;
    @Arg String mProjectId;
    @Arg String mCompanyId;
    /**
     * Tags chosen earlier; in tag mode, fetched tags equal to one of these are shown as selected.
     */
    @Arg ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();
    /**
     * Used directly as the custom adapter's data, so whichever list this field holds when setView
     * runs is the one shown.
     */
    @Arg ArrayList<TaskProjectOption> mSelectedCustomOptionList = new ArrayList<>();

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.no_permission) LinearLayout mNoPermission;

    @Inject ITaskFilterTagPresenter mPresenter;

    private ProjectFilterChangeListener mFilterChangeListener;
    /**
     * Data list of the tag adapter; it is refilled in place and never replaced, so the adapter
     * keeps seeing the current tags.
     */
    private ArrayList<TaskTagVM> mAllTagList = new ArrayList<>();
    private TagPickerListAdapter mAdapter;
    private SelectCustomProjectFilterTagAdapter mCustomAdapter;
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        //删除会出问题
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Every view touched here is a bound field, so this must run after ButterKnife.bind and
        // before unbind, or it dereferences null.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setView creates only one of the two adapters, so only one of the null checks below
        // attaches a click listener.
        if (isSelectColor) {
            mAdapter = new TagPickerListAdapter(mAllTagList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mCustomAdapter = new SelectCustomProjectFilterTagAdapter(mSelectedCustomOptionList);
            mRecyclerView.setAdapter(mCustomAdapter);
        }
        if (mAdapter != null) {
            mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes mAllTagList directly because the adapter renders that
                    // same list, and the flag is flipped on the shared object before the listener
                    // sees it.
                    TaskTagVM taskTagVM = mAllTagList.get(position);
                    taskTagVM.setSelected(!taskTagVM.isSelected());
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onTagChanged(taskTagVM);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        if (mCustomAdapter != null) {
            mCustomAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Same pattern for custom options: the selection is stored on the option
                    // object itself, inside the list the custom adapter renders.
                    TaskProjectOption optionBean = mSelectedCustomOptionList.get(position);
                    optionBean.isSelected = !optionBean.isSelected;
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onCustomTagChanged(optionBean);
                    }
                    mCustomAdapter.notifyDataSetChanged();
                }
            });
        }
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mFilterChangeListener != null) {
                    mFilterChangeListener.goBack();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Custom mode fetches nothing; its rows come from the arguments or from
        // setSelectedCustomOptionList.
        if (isSelectColor) {
            mPresenter.getProjectTags(mCompanyId, mProjectId);
        }
    }

    @Override
    public void updateTagList(List<TaskTagVM> tagList) {
        // Cleared and refilled rather than reassigned, which keeps the reference the tag adapter
        // holds.
        mAllTagList.clear();
        mAllTagList.addAll(tagList);

        // An empty result shows the no-permission panel instead of the list, so zero tags hides
        // the recycler view, while one or more tags show it.
        if (mAllTagList == null || mAllTagList.size() == 0) {
            mNoPermission.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoPermission.setVisibility(View.GONE);
        }
        // Marks tags equal to an earlier selection, using TaskTagVM's equals through indexOf; it
        // only ever sets flags to true, so a tag already flagged stays selected even if it is
        // absent from the selection.
        for (TaskTagVM taskTagVM : mAllTagList) {
            if (mSelectedTagList.indexOf(taskTagVM) != -1) {
                taskTagVM.setSelected(true);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectedTagList(List<TaskTagVM> tagList) {
        // Only records the selection; the rows are marked on the next updateTagList, not here.
        mSelectedTagList.clear();
        mSelectedTagList.addAll(tagList);
    }

    public void setSelectedCustomOptionList(List<TaskProjectOption> optionList) {
        mSelectedCustomOptionList.clear();
        mSelectedCustomOptionList.addAll(optionList);
        // In tag mode, or before setView, there is no custom adapter, and the list is only stored
        // for later.
        if (mCustomAdapter != null) {
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows the base class creating the view, and the unbinder kept here clears the
        // fields again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so a callback arriving later must not touch them.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_tag;
    }

    public void setFilterChangeListener(ProjectFilterChangeListener mFilterChangeListener) {
        this.mFilterChangeListener = mFilterChangeListener;
    }

    /**
     * Holds the list it is given by reference, so edits to that list appear after a notify call;
     * rows are built by TaskFilterTagFragment.TagViewHolder.
     */
    static final class TagPickerListAdapter extends RecyclerView.Adapter<TaskFilterTagFragment.TagViewHolder> {

        private List<TaskTagVM> mTagVMList;
        private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

        public TagPickerListAdapter(List<TaskTagVM> tagVMList) {
            mTagVMList = tagVMList;
        }

        @Override
        public TaskFilterTagFragment.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder receives the click listener when it is created, so the listener has to
            // be set before the first rows are built, or those holders keep null.
            return new TaskFilterTagFragment.TagViewHolder(parent, mOnRecyclerItemClickListener);
        }

        @Override
        public void onBindViewHolder(TaskFilterTagFragment.TagViewHolder holder, int position) {
            holder.bind(mTagVMList.get(position));
        }

        @Override
        public int getItemCount() {
            return mTagVMList.size();
        }

        public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
            mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        }
    }

    static final class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tcv_tag_color) TagCircleView mTcvTagColor;
        @BindView(R.id.tv_tag_name) TextView mTvTagName;
        @BindView(R.id.iv_tag_selected) ImageView mIvTagSelected;

        public TagViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_task_tag, parent, false));
            ButterKnife.bind(this, itemView);

            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }

        public void bind(TaskTagVM taskTagVM) {
            mTvTagName.setText(taskTagVM.getTagName());
            mTcvTagColor.setCircleColor(taskTagVM.getTagColor());
            if (taskTagVM.isSelected()) {
                mIvTagSelected.setVisibility(View.VISIBLE);
            } else {
                mIvTagSelected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTaskFilterContainerView(ITaskFilterContainerView view) {
    }
}
