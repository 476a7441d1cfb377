/*
 * A row in a member picker that shows one Contact with avatar, name, an optional company and
 * profession line and a selected mark, plus a section header when the row starts a new role group.
 * The constructor inflates item_select_at_member, binds views and forwards clicks on the content
 * area to the listener with the row's layout position. bindData fills the row, then picks a header
 * by the Contact's subclass or, for plain contacts, by the type passed at construction. Headers
 * assume that members of one role sit next to each other, because each row compares itself only
 * with the previous element of objects.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectAtMemberViewHolder extends RecyclerView.ViewHolder
{
    LinearLayout mLlTab;
    RoundedImageView mIvAvatar;
    ImageView mIvSelect;
    TextView mTvName;
    TextView mTvDes;
    RelativeLayout mLlContactContent;
    TextView mTvTab;
    private final Context mContext;
    private final int mType;

    public SelectAtMemberViewHolder(ViewGroup parent, int type, final OnRecyclerItemClickListener onRecyclerItemClickListener)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_at_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mType = type;
        RxViewUtil.clicks(mLlContactContent).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                if(onRecyclerItemClickListener != null)
                {
                    // The reported view is the content area, not itemView, so listeners receive
                    // mLlContactContent as the clicked view.
                    onRecyclerItemClickListener.onItemClick(mLlContactContent, getLayoutPosition());
                }
            }
        });
    }

    public void bindData(Contact object, ArrayList<Contact> objects)
    {
        ImageLoader.displayAvatar(mContext, object.avatar, mIvAvatar);
        mTvName.setText(object.fullName);
        // des joins company and profession with one space. With only a company the text ends in a
        // trailing space, for example "X ", and with only a profession there is no space.
        String des = "";
        if(!TextUtils.isEmpty(object.companyName))
        {
            des += object.companyName + " ";
        }
        if(!TextUtils.isEmpty(object.profession))
        {
            des += object.profession;
        }
        // The cast assumes the name view sits in a RelativeLayout, and it throws otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvName.getLayoutParams();
        if(!TextUtils.isEmpty(des))
        {
            // With a description, the name is pinned to the avatar's top so the two lines stack.
            // The opposite rule is removed first because a recycled holder may still carry it from
            // its last bind.
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_avatar);
            mTvDes.setText(des);
            mTvDes.setVisibility(View.VISIBLE);
        }
        else
        {
            // Without a description, the name is centred vertically beside the avatar and the
            // description is hidden, undoing the other branch's rules.
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvDes.setVisibility(View.GONE);
        }
        // The params are set back on the view so the changed rules take effect.
        mTvName.setLayoutParams(layoutParams);
        // The select mark is set on every bind, so recycled rows never keep a stale tick.
        mIvSelect.setVisibility(object.isSelected ? View.VISIBLE : View.GONE);
        if(object instanceof TaskMember)
        {
            // The first row always shows a header, since there is no previous element to compare
            // with.
            if(getLayoutPosition() == 0)
            {
                mLlTab.setVisibility(View.VISIBLE);
                if(((TaskMember) object).isCharger)
                {
                    mTvTab.setText(R.string.task_charger);
                }
                else
                {
                    mTvTab.setText(R.string.project_member);
                }
            }
            else
            {
                // The previous element of objects is treated as the row above. This requires the
                // layout position to equal the index in objects, and the neighbour to be a
                // TaskMember too, or the cast throws.
                Contact c = objects.get(getLayoutPosition() - 1);
                // A header appears only where charger status changes. For example, chargers at
                // positions 0 and 1 and members at 2 to 4 give headers at 0 and 2 only.
                if(((TaskMember) object).isCharger != ((TaskMember) c).isCharger)
                {
                    mLlTab.setVisibility(View.VISIBLE);
                    if(((TaskMember) object).isCharger)
                    {
                        mTvTab.setText(R.string.task_charger);
                    }
                    else
                    {
                        mTvTab.setText(R.string.project_member);
                    }
                }
                else
                {
                    mLlTab.setVisibility(View.GONE);
                }
            }
        }
        else if(object instanceof ProjectMember)
        {
            if(getLayoutPosition() == 0)
            {
                mLlTab.setVisibility(View.VISIBLE);
                // For project members, charger outranks admin when choosing the label, so a member
                // with both flags shows the charger header.
                if(((ProjectMember) object).isCharger)
                {
                    mTvTab.setText(R.string.task_charger);
                }
                else if(((ProjectMember) object).is_admin)
                {
                    mTvTab.setText(R.string.admin);
                }
                else
                {
                    mTvTab.setText(R.string.project_member);
                }
            }
            else
            {
                Contact c = objects.get(getLayoutPosition() - 1);
                // The header is hidden only when both the charger and admin flags match the
                // previous row; a change in either flag starts a new group.
                if(((ProjectMember) object).isCharger == ((ProjectMember) c).isCharger
                        && ((ProjectMember) object).is_admin == ((ProjectMember) c).is_admin)
                {
                    mLlTab.setVisibility(View.GONE);
                }
                else
                {
                    mLlTab.setVisibility(View.VISIBLE);
                    if(((ProjectMember) object).isCharger)
                    {
                        mTvTab.setText(R.string.task_charger);
                    }
                    else if(((ProjectMember) object).is_admin)
                    {
                        mTvTab.setText(R.string.admin);
                    }
                    else
                    {
                        mTvTab.setText(R.string.project_member);
                    }
                }
            }
        }
        else if(object instanceof ScheduleUser)
        {
            if(getLayoutPosition() == 0)
            {
                mLlTab.setVisibility(View.VISIBLE);
                if(((ScheduleUser) object).isCharger)
                {
                    // For schedule users, isCharger selects the creator label instead of the task
                    // charger label.
                    mTvTab.setText(R.string.schedule_creator);
                }
                else
                {
                    mTvTab.setText(R.string.project_member);
                }
            }
            else
            {
                Contact c = objects.get(getLayoutPosition() - 1);
                if(((ScheduleUser) object).isCharger != ((ScheduleUser) c).isCharger)
                {
                    mLlTab.setVisibility(View.VISIBLE);
                    if(((ScheduleUser) object).isCharger)
                    {
                        mTvTab.setText(R.string.schedule_creator);
                    }
                    else
                    {
                        mTvTab.setText(R.string.project_member);
                    }
                }
                else
                {
                    mLlTab.setVisibility(View.GONE);
                }
            }
        }
        else if(mType == 3)
        {
            if(getLayoutPosition() == 0)
            {
                mLlTab.setVisibility(View.VISIBLE);
                if(object.isCharger)
                {
                    mTvTab.setText(R.string.task_charger);
                }
                else if(object.isAdmin)
                {
                    mTvTab.setText(R.string.admin);
                }
                else
                {
                    mTvTab.setText(R.string.project_member);
                }
            }
            else
            {
                Contact c = objects.get(getLayoutPosition() - 1);
                // This uses the same grouping rule as ProjectMember. For example, a previous row
                // with charger false and admin true, followed by one with both false, shows the
                // member header.
                if(object.isCharger == c.isCharger
                        && object.isAdmin == c.isAdmin)
                {
                    mLlTab.setVisibility(View.GONE);
                }
                else
                {
                    mLlTab.setVisibility(View.VISIBLE);
                    if(object.isCharger)
                    {
                        mTvTab.setText(R.string.task_charger);
                    }
                    else if(object.isAdmin)
                    {
                        mTvTab.setText(R.string.admin);
                    }
                    else
                    {
                        mTvTab.setText(R.string.project_member);
                    }
                }
            }
        }
    }
}
