/*
 * Shows a two-level expandable list whose parent rows are SetRange items and whose child rows are
 * PostGroupVM items. The ExpandDragRecyclerAdapter base requests holders through the onCreate
 * methods and fills them through the onBind methods. Those methods cast each list item to its
 * expected type and delegate to the holder's bind. Clicking a child flips that group's selected
 * flag on the model itself and reports it to the OnGroupRangeItemClickListener. The adapter hands
 * that listener to a child holder only when the holder is created. Parent rows change their arrow
 * icon when expanded, except for ranges marked due.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SendRangeAdapter extends ExpandDragRecyclerAdapter<SendRangeAdapter.SetRangeViewHolder, SendRangeAdapter.GroupRangeViewHolder, LoadMoreViewHolder> {

    private Context mContext;

    private LayoutInflater mInflater;

    private OnGroupRangeItemClickListener mGroupItemClickListener;

    public SendRangeAdapter(Context context, List<SetRange> parentItems) {
        super(parentItems);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SetRangeViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.item_set_range, viewGroup, false);
        return new SetRangeViewHolder(view);
    }

    @Override
    public GroupRangeViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.item_group_range, viewGroup, false);
        GroupRangeViewHolder holder = new GroupRangeViewHolder(view);
        // The listener is copied into the holder here, so setGroupItemClickListener must be called
        // before child holders are first created. Holders made earlier keep the old value, and
        // with null their clicks do nothing.
        holder.setGroupItemClickListener(mGroupItemClickListener);
        return holder;
    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindParentViewHolder(SetRangeViewHolder holder, int position, ParentListItem parentListItem) {
        // The cast requires every parent item passed to the constructor to be a SetRange; any
        // other ParentListItem throws ClassCastException.
        SetRange setRange = (SetRange) parentListItem;
        holder.bind(setRange);
    }

    @Override
    public void onBindChildViewHolder(GroupRangeViewHolder holder, int position, Object childListItem) {
        PostGroupVM groupVM = (PostGroupVM) childListItem;
        holder.bind(groupVM);
        // Removes any long-click listener the item view carries, so a long press on a child row
        // runs no handler of its own.
        holder.itemView.setOnLongClickListener(null);
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder holder, int parentPosition, int childPosition, Object childListItem) {

    }

    public void setGroupItemClickListener(OnGroupRangeItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }

    public static class SetRangeViewHolder extends ParentViewHolder {
        ImageView mIvExpandFlag;

        TextView mTvSetRangeName;

        TextView mTvDueTips;

        private SetRange mSetRange;

        public SetRangeViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SetRange setRange) {
            // The up arrow shows only when the row is expanded and the range is not due. Example:
            // isExpanded true and isDue true still give the triangle.
            if (isExpanded() && !setRange.isDue) {
                mIvExpandFlag.setImageResource(R.drawable.group_drop_up);
            }
            else {
                mIvExpandFlag.setImageResource(R.drawable.contacts_department_triangle);
            }
            // The item is kept so that setExpanded, which receives only a flag, can apply the same
            // due rule later.
            mSetRange = setRange;
            if(mSetRange.isDue) {
                mTvDueTips.setVisibility(View.VISIBLE);
            } else {
                mTvDueTips.setVisibility(View.GONE);
            }
            mTvSetRangeName.setText(setRange.mName);
            mTvSetRangeName.requestLayout();
        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            // This repeats the rule in bind. Before the first bind mSetRange is null, so the
            // triangle is shown.
            if (expanded && mSetRange != null && !mSetRange.isDue) {
                mIvExpandFlag.setImageResource(R.drawable.group_drop_up);
            }
            else {
                mIvExpandFlag.setImageResource(R.drawable.contacts_department_triangle);
            }
        }
    }

    public static class GroupRangeViewHolder extends ChildViewHolder {
        private Context mContext;
        RoundedImageView mRivGroupAvatar;

        TextView mTvName;

        ImageView mIvSelectTick;

        TextView mTvProjectName;

        private OnGroupRangeItemClickListener mGroupItemClickListener;

        public GroupRangeViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bind(final PostGroupVM groupVM) {
            // The project name line shows only for common groups of type 1; case 1 below fills it
            // with the group's name while the main label shows the all-colleague string.
            if(groupVM.isCommon && groupVM.getType() == 1) {
                mTvProjectName.setVisibility(View.VISIBLE);
            } else {
                mTvProjectName.setVisibility(View.GONE);
            }
            // Types other than 0, 1 and 2 leave the name text and avatar visibility as the
            // recycled row last had them.
            switch (groupVM.getType()) {
                case 0:
                    mTvName.setText(groupVM.getName());
                    mRivGroupAvatar.setVisibility(View.VISIBLE);
                    ImageLoader.displayAvatar(mContext, groupVM.getAvatar(), mRivGroupAvatar);
                    break;
                case 1:
                    mTvName.setText(mContext.getString(R.string.all_colleague));
                    mTvProjectName.setText(groupVM.getName());
                    mRivGroupAvatar.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mTvName.setText(groupVM.getName());
                    mRivGroupAvatar.setVisibility(View.INVISIBLE);
                    break;
            }
            // The selected flag is toggled on the PostGroupVM before the listener is called, so
            // the listener sees the new state. The tick and colour below change only when the row
            // is bound again. Without a listener a click changes nothing.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mGroupItemClickListener != null) {
                        groupVM.setSelected(!groupVM.isSelected());
                        mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), groupVM);
                    }
                }
            });

            // INVISIBLE rather than GONE keeps the tick's space reserved, so the row layout stays
            // the same whether or not the group is selected.
            if(groupVM.isSelected()) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                mIvSelectTick.setVisibility(View.INVISIBLE);
            }
        }

        public void setGroupItemClickListener(OnGroupRangeItemClickListener groupItemClickListener) {
            mGroupItemClickListener = groupItemClickListener;
        }

    }

}
