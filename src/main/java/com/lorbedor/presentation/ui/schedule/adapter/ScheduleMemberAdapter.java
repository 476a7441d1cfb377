/*
 * Shows a schedule's members in a RecyclerView as header rows and member rows: a
 * ScheduleMemberHeaderVM entry becomes a header, any other entry a member row. setDataList copies
 * the users, works out whether the current contact is among the ScheduleUser entries and whether
 * that entry refused, then refreshes. Those two flags decide on each bind whether a member row
 * shows its more-action button, and the ScheduleUser at position 1 is treated as the founder and
 * never gets it. Taps on the button report the row's position to the listener set with
 * setOnMoreActionClickListener.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleThirdUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleMemberHeaderVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ScheduleMemberAdapter extends BaseRecyclerViewAdapter {

    /**
     * Starts empty and is filled only by setDataList, which copies the given users into it.
     */
    private List<IScheduleUser> mList = new ArrayList<>();
    private OnMoreActionClickListener mOnMoreActionClickListener;
    private Context mContext;
    private boolean mIsRefused;
    /**
     * True when a ScheduleUser in the list has the current contact id; with mIsRefused it gates
     * every more-action button.
     */
    private boolean mIsMember;
    /**
     * Compared with each ScheduleUser's contactId to find the current user in the list.
     */
    final private String mCurrentContactId;

    public interface OnMoreActionClickListener {

        void onMoreActionClick(int position);
    }

    public ScheduleMemberAdapter(Context context, List<IScheduleUser> list, String contactId) {
        super(context);
        mContext = context;
        mCurrentContactId = contactId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 is a header and anything else a member row, matching getItemViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_member_item_header, parent, false);
            viewHolder = new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_schedule_member_item_content, parent, false);
            viewHolder = new ItemViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        IScheduleUser data = mList.get(position);
        // A header row gets its label only when the entry is a header view model as well.
        if (holder instanceof HeaderViewHolder && data instanceof ScheduleMemberHeaderVM) {
            HeaderViewHolder itemViewHolder = (HeaderViewHolder) holder;
            itemViewHolder.mLabelView.setText(data.getName());
        }else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mNameTv.setText(data.getName());
            // Only third-party users show the invite tag; it is reset on the others because rows
            // are recycled.
            boolean isThird = (data instanceof ScheduleThirdUser);
            if(isThird){
                itemViewHolder.mTvThirdInvite.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.mTvThirdInvite.setVisibility(View.GONE);
            }

            if (data instanceof ScheduleUser) {
                ScheduleUser itemData = (ScheduleUser) data;
                ImageLoader.displayAvatar(mContext, itemData.getAvatar(), itemViewHolder.mAvatarIv);
                // Position 1 is labelled as founder; with a header at position 0 that is the first
                // member row.
                if (position == 1) {
                    itemViewHolder.mRoleTv.setText(mContext.getString(R.string.schedule_member_founder));
                    itemViewHolder.mIvMoreAction.setVisibility(View.GONE);
                }else {
                    itemViewHolder.mRoleTv.setText(getJoinedUserRole());
                    if(mIsMember && !mIsRefused){
                        itemViewHolder.mIvMoreAction.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.mIvMoreAction.setVisibility(View.GONE);
                    }
                }

            } else if(data instanceof ScheduleEmailUser){
                // Email-only users get the default avatar and an empty role line.
                itemViewHolder.mAvatarIv.setImageResource(R.drawable.default_avatar);
                itemViewHolder.mRoleTv.setText("");
                itemViewHolder.mIvMoreAction.setVisibility(View.VISIBLE);
            }else if(isThird) {
                ScheduleThirdUser itemData = (ScheduleThirdUser) data;
                ImageLoader.displayAvatar(mContext, itemData.getAvatar(), itemViewHolder.mAvatarIv);
                itemViewHolder.mRoleTv.setText(getThirdMemberRole());
                itemViewHolder.mIvMoreAction.setVisibility(View.VISIBLE);
            }

            // This overrides every visibility set above except the founder row, so the more-action
            // button depends only on the current user's membership.
            if(mIsMember && !mIsRefused && !(data instanceof ScheduleUser && position == 1)){
                itemViewHolder.mIvMoreAction.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.mIvMoreAction.setVisibility(View.GONE);
            }

            // The listener is read at tap time, so one set after binding is still used; the
            // position reported is the one passed to this bind.
            RxViewUtil.clicks(itemViewHolder.mIvMoreAction).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnMoreActionClickListener != null) {
                        mOnMoreActionClickListener.onMoreActionClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList != null) return mList.size();
        else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list, or a null list, falls back to the header type 0.
        if (mList != null && position < mList.size() && position >= 0) {
            Object object = mList.get(position);
            if (object instanceof ScheduleMemberHeaderVM)
                return 0;
            else
                return 1;
        }
        return 0;
    }

    private class ItemViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        public RoundedImageView mAvatarIv;
        public ImageView mIvMoreAction;
        public TextView mNameTv;
        public TextView mRoleTv;
        public TextView mTvThirdInvite;
        public ItemViewHolder(View view) {
            super(view);
            mAvatarIv = (RoundedImageView) view.findViewById(R.id.iv_schedule_member_item_avatar);
            mIvMoreAction = (ImageView) view.findViewById(R.id.iv_more_action);
            mNameTv = (TextView) view.findViewById(R.id.tv_schedule_member_item_user);
            mRoleTv = (TextView) view.findViewById(R.id.tv_schedule_member_item_role);
            mTvThirdInvite = (TextView) view.findViewById(R.id.tv_third_invite);
        }
    }

    private class HeaderViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        public TextView mLabelView;

        public HeaderViewHolder(View view) {
            super(view);
            mLabelView = (TextView) view.findViewById(R.id.tv_schedule_member_header_text);
        }
    }

    /**
     * Role text for joined members other than the founder.
     */
    private String getJoinedUserRole() {
        String result = mContext.getString(R.string.schedule_member_joiner);
        return result;
    }

    /**
     * Role text for third-party members.
     */
    private String getThirdMemberRole() {
        String result = mContext.getString(R.string.schedule_member_foreign);
        return result;
    }

    /**
     * Rows appear only after this call, which also recomputes the two membership flags.
     */
    public void setDataList(List<IScheduleUser> data) {
        // The adapter keeps its own copy of the entries, so later changes to data do not show
        // until this is called again.
        mList.clear();
        mList.addAll(data);
        mIsMember = false;
        mIsRefused = false;
        for (IScheduleUser user : mList) {
            if (user instanceof ScheduleUser) {
                ScheduleUser itemData = (ScheduleUser) user;
                // If the contact appears in more than one ScheduleUser, the last match sets the
                // flags; a match with confirmStatus 2 hides every more-action button.
                if (itemData.contactId.equals(mCurrentContactId)) {
                    // The flags are reset before the loop, so a later list without the current
                    // user leaves them false.
                    mIsMember = true;
                    // confirmStatus 2: invitation refused
                    mIsRefused = itemData.confirmStatus == 2;
                }
            }
        }
        // A full refresh is needed because the flags can change the button on every row.
        notifyDataSetChanged();
    }

    public void setOnMoreActionClickListener(OnMoreActionClickListener onMoreActionClickListener) {
        mOnMoreActionClickListener = onMoreActionClickListener;
    }
}
