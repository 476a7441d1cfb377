/*
 * Shows PostGroupVM entries as rows with a name, an optional project name and a selection tick.
 * The adapter inflates item_group_range for each holder, hands the holder its current click
 * listener at creation, and on bind passes the model at that position. The holder fills the views
 * from the model's type and selected flag and reports taps with its layout position and the bound
 * model.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SelectedGroupAdapter extends RecyclerView.Adapter<SelectedGroupAdapter.GroupViewHolder> {
    private List<PostGroupVM> mPostGroupVMList;
    private LayoutInflater mInflater;
    private OnGroupRangeItemClickListener mGroupItemClickListener;

    public SelectedGroupAdapter(Context context, List<PostGroupVM> postGroupVMList){
        mPostGroupVMList = postGroupVMList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout params from the XML apply.
        GroupViewHolder viewHolder = new GroupViewHolder(mInflater.inflate(R.layout.item_group_range, parent, false));
        // The listener is copied into the holder only here, so setGroupItemClickListener must come
        // before the first layout for rows to report taps.
        viewHolder.setGroupItemClickListener(mGroupItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.bind(mPostGroupVMList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostGroupVMList.size();
    }

    public void setGroupItemClickListener(OnGroupRangeItemClickListener listener) {
        mGroupItemClickListener = listener;
    }

    /**
     * Only swaps the reference; getItemCount reads the new list's size, and rows change on screen
     * once the RecyclerView is notified.
     */
    public void setPostGroupVMList(List<PostGroupVM> list) {
        mPostGroupVMList = list;
    }

    public static class GroupViewHolder extends ChildViewHolder {
        private Context mContext;
        LinearLayout mllRoot;
        RoundedImageView mRivGroupAvatar;
        TextView mTvName;
        ImageView mIvSelectTick;
        TextView mTvProjectName;
        private OnGroupRangeItemClickListener mGroupItemClickListener;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // Every row gets a white background and a hidden avatar; bind never changes either.
            mllRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mRivGroupAvatar.setVisibility(View.GONE);
        }

        public void bind(PostGroupVM groupVM) {
            // Only type 1 shows the project line, so a recycled row that showed it for a type 1
            // entry hides it again for any other type.
            if (groupVM.getType() == 1)
                mTvProjectName.setVisibility(View.VISIBLE);
            else
                mTvProjectName.setVisibility(View.GONE);
            // Type 1 puts the all_colleague string in the name line and the model's name in the
            // project line; types 0 and 2 show the model's name; any other type leaves the name
            // text untouched, which on a recycled row is the previous entry's text.
            switch (groupVM.getType()) {
                case 0:
                    mTvName.setText(groupVM.getName());
                    break;
                case 1:
                    mTvName.setText(mContext.getString(R.string.all_colleague));
                    mTvProjectName.setText(groupVM.getName());
                    break;
                case 2:
                    mTvName.setText(groupVM.getName());
                    break;
                default:
                    break;
            }

            // The tap reports getLayoutPosition at tap time rather than the position at bind time,
            // together with the model captured in this call.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mGroupItemClickListener != null)
                        mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), groupVM);
                }
            });

            // INVISIBLE rather than GONE keeps the tick's space in the row whether or not the
            // entry is selected.
            if (groupVM.isSelected()) {
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mIvSelectTick.setVisibility(View.INVISIBLE);
            }
        }

        public void setGroupItemClickListener(OnGroupRangeItemClickListener listener) {
            mGroupItemClickListener = listener;
        }
    }
}
