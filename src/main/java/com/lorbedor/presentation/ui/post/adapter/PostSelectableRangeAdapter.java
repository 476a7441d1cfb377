/*
 * Feeds a RecyclerView of post filter ranges from one PostSelectableRangeVM, in one of two layouts
 * chosen by whether the VM has projects. With projects the rows are a label, one row per project
 * and a final personal row; without them, a label followed by one row per personal group.
 * getItemViewType maps a position to a row type, onCreateViewHolder inflates the matching holder
 * and hands it the current click listener, and onBindViewHolder fills it from the VM, using
 * position minus one as the list index. Holder clicks are forwarded to the
 * OnPostFilterRangeClickListener.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class PostSelectableRangeAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Source of every row; getItemCount and getItemViewType read its sizes on each call, so a VM
     * swapped in through setSelectableRangeVM changes the layout at the next query.
     */
    private PostSelectableRangeVM mSelectableRangeVM;
    /**
     * May be null: each holder checks it before forwarding a click.
     */
    private OnPostFilterRangeClickListener mRangeClickListener;

    /**
     * Row type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM_TYPE_LABEL_COMMON = 0;
    private static final int ITEM_TYPE_COMMON = 1;
    private static final int ITEM_TYPE_LABEL_PROJECT = 2;
    private static final int ITEM_TYPE_PERSONAL = 3;
    private static final int ITEM_TYPE_PROJECT = 4;
    private static final int ITEM_TYPE_LABEL_PERSONAL = 5;
    private static final int ITEM_TYPE_PERSONAL_GROUP = 6;

    public PostSelectableRangeAdapter(Context context, PostSelectableRangeVM selectableRangeVM) {
        this.mSelectableRangeVM = selectableRangeVM;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three label types share one layout and holder, and the common and personal group
        // types share the group holder; label text is set later, in onBindViewHolder.
        switch (viewType) {
            case ITEM_TYPE_LABEL_COMMON:
            case ITEM_TYPE_LABEL_PROJECT:
            case ITEM_TYPE_LABEL_PERSONAL:
                return new LabelViewHolder(mInflater.inflate(R.layout.item_post_filter_label, parent, false));
            case ITEM_TYPE_PERSONAL:
                PostPersonalViewHolder personalViewHolder = new PostPersonalViewHolder(mInflater.inflate(R.layout.item_post_filter_personal, parent, false));
                personalViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                return personalViewHolder;
            case ITEM_TYPE_PROJECT:
                PostProjectViewHolder projectViewHolder = new PostProjectViewHolder(mInflater.inflate(R.layout.item_post_filter_project, parent, false));
                projectViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                return projectViewHolder;
            case ITEM_TYPE_COMMON:
            case ITEM_TYPE_PERSONAL_GROUP:
                PostGroupViewHolder postGroupViewHolder = new PostGroupViewHolder(mInflater.inflate(R.layout.item_post_filter_group, parent, false));
                postGroupViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                return postGroupViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, and each case
        // checks the holder's class before casting, so a holder of another class is left
        // untouched.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_LABEL_COMMON:
                if (holder instanceof LabelViewHolder) {
                    LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                    labelViewHolder.bind(mContext.getString(R.string.most_common));
                }
                break;
            case ITEM_TYPE_LABEL_PROJECT:
                if (holder instanceof LabelViewHolder) {
                    LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                    labelViewHolder.bind(mContext.getString(R.string.net));
                }
                break;
            case ITEM_TYPE_PERSONAL:
                if (holder instanceof PostPersonalViewHolder) {
                    PostPersonalViewHolder personalViewHolder = (PostPersonalViewHolder) holder;
                    // The personal row's title is fixed text; the VM supplies only the selected
                    // personal group name, which the holder hides when it is empty.
                    personalViewHolder.bind(mContext.getString(R.string.other_group), mSelectableRangeVM.getSelectedPersonGroupName());
                }
                break;
            case ITEM_TYPE_PROJECT:
                if (holder instanceof PostProjectViewHolder) {
                    PostProjectViewHolder projectViewHolder = (PostProjectViewHolder) holder;
                    // Position 0 is the label, so project i sits at position i + 1; with 3
                    // projects, positions 1 to 3 read list indices 0 to 2.
                    projectViewHolder.bind(mSelectableRangeVM.getPostProjectVMList().get(position - 1));
                }
                break;
            case ITEM_TYPE_LABEL_PERSONAL:
                if (holder instanceof LabelViewHolder) {
                    LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                    labelViewHolder.bind(mContext.getString(R.string.personal));
                }
                break;
            case ITEM_TYPE_COMMON:
                if (holder instanceof PostGroupViewHolder) {
                    PostGroupViewHolder postGroupViewHolder = (PostGroupViewHolder) holder;
                    postGroupViewHolder.bind(mSelectableRangeVM.getCommonPostGroupVMList().get(position - 1));
                }
                break;
            case ITEM_TYPE_PERSONAL_GROUP:
                if (holder instanceof PostGroupViewHolder) {
                    PostGroupViewHolder postGroupViewHolder = (PostGroupViewHolder) holder;
                    // Without projects, position 0 is the personal label, so position p reads
                    // personal group p - 1; with 4 groups, positions 1 to 4 read indices 0 to 3.
                    postGroupViewHolder.bind(mSelectableRangeVM.getPersonalPostGroupVMList().get(position - 1));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With projects: one label, the projects and one personal row, so 3 projects give 5 rows.
        // Without: one label plus the personal groups, so 4 groups give 5 rows. With no projects
        // and no groups only the label row remains.
        return mSelectableRangeVM.getProjectSize() > 0 ? mSelectableRangeVM.getProjectSize() + 2 : mSelectableRangeVM.getPersonalSize() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same project-count test as getItemCount, so the two always pick the same
        // layout; the first and last positions are checked before all others fall to the project
        // type.
        if (mSelectableRangeVM.getProjectSize() > 0) {
            if (position == 0) {
                return ITEM_TYPE_LABEL_PROJECT;
            }

            // getItemCount() - 1 is the last row, for example position 4 with 3 projects; it is
            // the only row of the personal type.
            if (position == getItemCount() - 1) {
                return ITEM_TYPE_PERSONAL;
            }

            return ITEM_TYPE_PROJECT;
        }

        if (position == 0) {
            return ITEM_TYPE_LABEL_PERSONAL;
        }
        return ITEM_TYPE_PERSONAL_GROUP;
    }

    /**
     * Affects only holders created after this call, since onCreateViewHolder passes the listener
     * once per holder.
     */
    public void setRangeClickListener(OnPostFilterRangeClickListener rangeClickListener) {
        this.mRangeClickListener = rangeClickListener;
    }

    /**
     * Only swaps the reference; rows on screen keep their old content until the RecyclerView
     * rebinds them.
     */
    public void setSelectableRangeVM(PostSelectableRangeVM selectableRangeVM) {
        this.mSelectableRangeVM = selectableRangeVM;
    }

    /**
     * Shows a single section title whose text the adapter picks per label type.
     */
    public static class LabelViewHolder extends RecyclerView.ViewHolder {

        TextView mTvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            // Fills mTvLabel through its ViewBinder, which assigns the field directly, so the
            // field must not become private.
            ButterKnife.bind(this, itemView);
        }

        public void bind(String string) {
            mTvLabel.setText(string);
        }
    }

    public static class PostProjectViewHolder extends RecyclerView.ViewHolder {

        TextView mTvProjectName;
        TextView mTvSelectedGroupName;
        TextView mTvDueTips;

        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;

        public PostProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind subscribes a click handler that captures this call's project VM, so that
         * handler reports the project just bound.
         */
        public void bind(final PostProjectVM postProjectVM) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void v) {
                    if (null != mPostFilterRangeClickListener)
                        mPostFilterRangeClickListener.onProjectItemClick(postProjectVM);
                }
            });

            // The selected group line appears only for a non-empty name; both branches set
            // visibility so a recycled holder does not keep the previous row's state.
            if (!TextUtils.isEmpty(postProjectVM.getSelectedGroupName())) {
                mTvSelectedGroupName.setVisibility(View.VISIBLE);
                mTvSelectedGroupName.setText(postProjectVM.getSelectedGroupName());
            } else {
                mTvSelectedGroupName.setVisibility(View.GONE);
            }

            if (postProjectVM.isDue()) {
                mTvDueTips.setVisibility(View.VISIBLE);
            } else {
                mTvDueTips.setVisibility(View.GONE);
            }

            mTvProjectName.setText(postProjectVM.getName());
            mTvProjectName.requestLayout();
        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            this.mPostFilterRangeClickListener = postFilterRangeClickListener;
        }
    }

    /**
     * Used for both common and personal group rows; either way a click reaches
     * onCommonGroupItemClick.
     */
    public static class PostGroupViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mRivGroupAvatar;
        TextView mTvName;
        ImageView mIvSelectTick;
        private Context mContext;
        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;

        public PostGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Context of the inflated row, used for the color lookups in bind.
            mContext = itemView.getContext();
        }

        public void bind(final PostGroupVM postGroupVM) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void v) {
                    if (null != mPostFilterRangeClickListener)
                        mPostFilterRangeClickListener.onCommonGroupItemClick(postGroupVM);
                }
            });

            ImageLoader.displayAvatar(itemView.getContext(), postGroupVM.getAvatar(), mRivGroupAvatar);
            mTvName.setText(postGroupVM.getName());

            // Selected groups get the blue_lorbedor color and a visible tick; the else branch
            // restores text_dark and hides the tick, so recycled rows are reset.
            if (postGroupVM.isSelected()) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                mIvSelectTick.setVisibility(View.GONE);
            }
        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            this.mPostFilterRangeClickListener = postFilterRangeClickListener;
        }
    }

    public static class PostPersonalViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvSelectGroupName;
        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;

        public PostPersonalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * labelName is the row title; a null or empty selectedGroupName hides the second line,
         * since TextUtils.isEmpty treats both as empty.
         */
        public void bind(String labelName, String selectedGroupName) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void v) {
                    if (null != mPostFilterRangeClickListener)
                        mPostFilterRangeClickListener.onPersonalItemClick();
                }
            });
            if (!TextUtils.isEmpty(selectedGroupName)) {
                mTvSelectGroupName.setVisibility(View.VISIBLE);
                mTvSelectGroupName.setText(selectedGroupName);
            } else {
                mTvSelectGroupName.setVisibility(View.GONE);
            }
            mTvName.setText(labelName);
        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            this.mPostFilterRangeClickListener = postFilterRangeClickListener;
        }
    }

    /**
     * Callbacks for the three clickable row kinds; the personal row passes no data.
     */
    public interface OnPostFilterRangeClickListener {
        void onPersonalItemClick();

        void onProjectItemClick(PostProjectVM postProjectVM);

        void onCommonGroupItemClick(PostGroupVM postGroupVM);
    }
}
