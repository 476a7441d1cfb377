/*
 * Shows every task tag as a list in which tapping a row toggles that tag's selection and reports
 * the change to an attached container view; the back image asks the same container to go back.
 * Dagger fills the presenter in initInjector, setView builds the adapter over mAllTagList, and
 * initData asks the presenter for tags. updateTagList calls mAdapter, so it needs setView to have
 * run first. Tags picked earlier arrive through setSelectedTagList or the bundler's Parser and are
 * marked when the full list arrives.
 */
package com.lorbedor.presentation.ui.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class TaskFilterTagFragment extends BaseFragmentV2 implements ITaskTagFilterView {

    public static final String TAG = TaskFilterTagFragment.class.getSimpleName();

    @Inject
    ITaskFilterTagPresenter mPresenter;

    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    ImageView mIvBack;

    /**
     * Here it is read only in updateTagList, so it must be filled before the tag list arrives to
     * affect the check marks.
     */
    ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private ArrayList<TaskTagVM> mAllTagList = new ArrayList<>();

    private ITaskFilterContainerView mContainerView;

    private TagPickerListAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TagPickerListAdapter(mAllTagList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selected flag lives on the TaskTagVM, so flipping it here is what the row's
                // bind reads on the redraw below.
                TaskTagVM taskTagVM = mAllTagList.get(position);
                taskTagVM.setSelected(!taskTagVM.isSelected());
                // With no container attached, the toggle still shows on screen but nothing else is
                // told.
                if (mContainerView != null) {
                    if (taskTagVM.isSelected()) {
                        mContainerView.onTagSelected(taskTagVM);
                    } else {
                        mContainerView.onTagCanceled(taskTagVM);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.gotoPreviousPage();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAllTaskTag();
    }

    @Override
    public void updateTagList(List<TaskTagVM> tagVMList) {
        // Example: the selected list holds tags A and C and the incoming list is A, B, C; after
        // the loop, A and C are marked selected, and B keeps whatever flag it arrived with,
        // because the loop only ever sets the flag to true.
        mAllTagList.clear();
        mAllTagList.addAll(tagVMList);
        //如果有已经选择的适应根据已经选择的更新当前液的的选中状态
        for(TaskTagVM taskTagVM : mAllTagList){
            // indexOf compares with equals, so a tag counts as picked only if TaskTagVM treats the
            // two objects as equal.
            if(mSelectedTagList.indexOf(taskTagVM) != -1){
                taskTagVM.setSelected(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedTagList(List<TaskTagVM> tagVMList) {
        // This only stores the selection; rows already on screen are not re-marked until the next
        // updateTagList.
        mSelectedTagList.clear();
        mSelectedTagList.addAll(tagVMList);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_tag;
    }

    @Override
    public void setTaskFilterContainerView(ITaskFilterContainerView taskFilterContainerView) {
        // May be null; every use of mContainerView checks for null first.
        mContainerView = taskFilterContainerView;
    }

    final static class TagPickerListAdapter extends RecyclerView.Adapter<TagViewHolder> {

        private List<TaskTagVM> mTagVMList;

        private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

        public TagPickerListAdapter(List<TaskTagVM> tagVMList) {
            this.mTagVMList = tagVMList;
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The listener is captured when each holder is created, so it must be set before the
            // first rows are built; earlier holders keep a null listener.
            return new TagViewHolder(parent, mOnRecyclerItemClickListener);
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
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

    final static class TagViewHolder extends RecyclerView.ViewHolder {

        TagCircleView mTcvTagColor;

        TextView mTvTagName;

        ImageView mIvTagSelected;

        /**
         * Inflates item_task_tag without attaching it to parent, because RecyclerView attaches
         * rows itself, and then binds the row views.
         */
        public TagViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag,
                    parent, false));
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (onRecyclerItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so a recycled holder reports the
                        // row it currently shows.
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
}
